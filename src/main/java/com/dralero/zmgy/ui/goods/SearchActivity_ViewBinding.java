/*
 * Connects SearchActivity's annotated view fields to the inflated layout and sends clicks on the
 * submit, back and clear-all views to onViewClicked. The one-argument constructor uses the
 * window's decor view as the lookup root, so the layout must already be set, or the required
 * lookups fail. unbind reverses everything once, nulling fields and detaching listeners.
 */
package com.dralero.zmgy.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.flowlayout.NestedRecyclerView;
import com.dralero.zmgy.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These three references are held only so unbind can remove their click listeners.
   */
  private View ttTvRView;

  private View ttFinishView;

  private View btnDelAllView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.llHis = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'llHis'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tt_tv_r is both a bound field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap does not
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", NestedRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", NestedRecyclerView.class);
    // The back and clear-all views have click handlers but no fields on the activity.
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_all, "method 'onViewClicked'");
    btnDelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind hits the check above and throws.
    this.target = null;

    target.llHis = null;
    target.etSearch = null;
    target.ttTvR = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;

    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnDelAllView.setOnClickListener(null);
    btnDelAllView = null;
  }
}
