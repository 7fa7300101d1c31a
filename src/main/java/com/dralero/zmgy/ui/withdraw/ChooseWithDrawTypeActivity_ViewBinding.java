/*
 * Looks up the views of ChooseWithDrawTypeActivity's layout, stores them in the activity's fields
 * and sends clicks on the close icon and both menu entries to the activity's single onViewClicked,
 * which has to tell them apart by view id. The constructor must run once the layout is in place,
 * and unbind undoes every assignment and listener. A binding can be unbound only once.
 */
package com.dralero.zmgy.ui.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class ChooseWithDrawTypeActivity_ViewBinding implements Unbinder {
    private ChooseWithDrawTypeActivity target;

    /**
     * Kept only so that unbind can detach the click listeners that the constructor set.
     */
    private View viewTtFinish;
    private View viewMenu1;
    private View viewMenu2;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public ChooseWithDrawTypeActivity_ViewBinding(ChooseWithDrawTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseWithDrawTypeActivity_ViewBinding(final ChooseWithDrawTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the layout,
        // and the message names the field that needed it.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        viewTtFinish = view;
        // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a quick double tap reaches onViewClicked once.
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
        // menu1 and menu2 share the one handler with the close icon.
        view = Utils.findRequiredView(source, R.id.menu1, "field 'menu1' and method 'onViewClicked'");
        target.menu1 = Utils.castView(view, R.id.menu1, "field 'menu1'", LinearLayout.class);
        viewMenu1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu2, "field 'menu2' and method 'onViewClicked'");
        // menu2 is cast to TextView but menu1 to LinearLayout, and castView throws if the view
        // found is not of the requested type.
        target.menu2 = Utils.castView(view, R.id.menu2, "field 'menu2'", TextView.class);
        viewMenu2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseWithDrawTypeActivity target = this.target;
        // A second unbind fails here before anything is touched, because target was set to null by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ttFinish = null;
        target.ttContent = null;
        target.ttIvR = null;
        target.ttTvR = null;
        target.rlTt = null;
        target.llTt = null;
        target.menu1 = null;
        target.menu2 = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        viewTtFinish.setOnClickListener(null);
        viewTtFinish = null;
        viewMenu1.setOnClickListener(null);
        viewMenu1 = null;
        viewMenu2.setOnClickListener(null);
        viewMenu2 = null;
    }
}
