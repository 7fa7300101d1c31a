/*
 * Connects GoodsNewListActivity2's view fields and click handler to its layout. The constructor
 * finds each view by id under a source view, stores it in the activity field, and routes taps on
 * tt_tv_r and tt_finish through a debouncing listener to onViewClicked. unbind nulls the fields
 * and detaches both listeners; it may run only once per binding.
 */
package com.dralero.zmgy.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class GoodsNewListActivity2_ViewBinding implements Unbinder {
  private GoodsNewListActivity2 target;

  private View ttTvRView;

  private View ttFinishView;

  public GoodsNewListActivity2_ViewBinding(GoodsNewListActivity2 target) {
    // Uses the window's decor view as the source, so views are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsNewListActivity2_ViewBinding(final GoodsNewListActivity2 target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is absent or, for the typed ones, of another class;
    // the quoted text names the field in that error.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRView = view;
    // Both tappable views share onViewClicked, which switches on the view id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsNewListActivity2 target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.llRoot = null;
    target.ttTvR = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ttContent = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
