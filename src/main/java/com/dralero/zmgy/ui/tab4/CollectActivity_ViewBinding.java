/*
 * Binds CollectActivity's seven view fields and routes four clickable views to its onViewClicked,
 * then clears both in unbind. Views are looked up by id under the source view, and the binding
 * fails if a required one is absent. The four clickable views are also held here so unbind can
 * remove their listeners.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View ttLeftView;

  private View ttFinishView;

  private View ttTvRView;

  private View rlCartView;

  /**
   * Uses the activity's decor view as the lookup root, so the content layout must already be set.
   */
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // tt_left, tt_finish and tt_tv_r are both fields and click targets. Each is found once, cast
    // for its field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tt_left, "field 'tt_left' and method 'onViewClicked'");
    target.tt_left = Utils.castView(view, R.id.tt_left, "field 'tt_left'", TextView.class);
    ttLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Each listener drops clicks that come in quick succession before calling onViewClicked, and
    // it passes the clicked view so its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_cart has no field, so only this local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Calling unbind a second time throws. Afterwards every activity field set here is null, which
    // is why the activity's list callbacks check smartRefresh before using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_left = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvNum = null;
    target.ttTvR = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    ttLeftView.setOnClickListener(null);
    ttLeftView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
  }
}
