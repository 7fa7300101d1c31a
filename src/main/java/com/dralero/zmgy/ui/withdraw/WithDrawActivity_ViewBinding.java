/*
 * Looks up WithDrawActivity's views, stores them in its fields and sends clicks on the close icon,
 * the bank row, the "all" label and the submit button to its onViewClicked, which switches on the
 * view id. unbind sets every field back to null and detaches the listeners. Network callbacks in
 * WithDrawActivity can still run after that, which is why they test the balance and bankNo fields
 * for null before writing to them.
 */
package com.dralero.zmgy.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private WithDrawActivity target;

    /**
     * Only the four clickable views are kept, because they are the only ones whose listeners need
     * removing.
     */
    private View viewTtFinish;
    private View viewBankLayout;
    private View viewAll;
    private View viewBtn;

    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        // The root is the decor view, so this must run after the activity has set its layout.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent from the layout, naming the field in the
        // message.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        viewTtFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
        target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
        target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
        target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
        target.bankNo = Utils.findRequiredViewAsType(source, R.id.bankNo, "field 'bankNo'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        // The bank row stays wired in Alipay mode too, but there the activity hides it with GONE,
        // so it gets no clicks.
        view = Utils.findRequiredView(source, R.id.bankLayout, "field 'bankLayout' and method 'onViewClicked'");
        target.bankLayout = Utils.castView(view, R.id.bankLayout, "field 'bankLayout'", LinearLayout.class);
        viewBankLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The amount box gets no click handler here; its text watcher is added by the activity in
        // initData.
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
        // all is used as a plain TextView; the cast throws if the layout holds a different view
        // type under that id.
        target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        viewBtn = view;
        // Debounced like the others, so a fast double tap on submit calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WithDrawActivity target = this.target;
        // Thrown on a second call, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ttFinish = null;
        target.ttContent = null;
        target.ttIvR = null;
        target.ttTvR = null;
        target.rlTt = null;
        target.llTt = null;
        // Once bankNo is null, a late bank-list response skips the default pick because of the
        // null test in getBankList.
        target.bankNo = null;
        target.bankName = null;
        target.bankLayout = null;
        target.account = null;
        target.balance = null;
        target.all = null;
        target.btn = null;

        // Detaching the listeners releases their hold on the activity.
        viewTtFinish.setOnClickListener(null);
        viewTtFinish = null;
        viewBankLayout.setOnClickListener(null);
        viewBankLayout = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewBtn.setOnClickListener(null);
        viewBtn = null;
    }
}
