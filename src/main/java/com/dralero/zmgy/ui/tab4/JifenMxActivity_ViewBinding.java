/*
 * Connects JifenMxActivity to its layout. The constructor finds the top view, title bar, balance
 * text, list and refresh layout in the source root and stores them into the activity's fields. It
 * also wires debounced clicks on the back arrow and the right-hand icon to onViewClicked. unbind()
 * nulls every field, removes both listeners, and throws if it is called twice.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class JifenMxActivity_ViewBinding implements Unbinder {
  private JifenMxActivity target;

  /**
   * Saved so that unbind can remove the listener after it has nulled the activity's field.
   */
  private View ttFinishView;

  private View ttIvRView;

  @UiThread
  public JifenMxActivity_ViewBinding(JifenMxActivity target) {
    // Searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenMxActivity_ViewBinding(final JifenMxActivity target, View source) {
    this.target = target;

    View view;
    // topView is bound without a cast, since its field is declared as a plain View.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    // The right-hand icon shares onViewClicked with the back arrow. The handler tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenMxActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.ttIvR = null;
    target.rlTt = null;
    target.tvJifen = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // The listeners are removed last through the saved views, because the target's fields are
    // already null at this point.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
  }
}
