/*
 * Connects Tab2Fragment's view fields and its search-button handler to views found in a layout,
 * and undoes that on unbind. The constructor looks up each required view by id and assigns it to
 * the fragment. unbind clears those fields and the click listener, and works only once.
 */
package com.dralero.zmgy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  private View btnSearchView;

  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewL = Utils.findRequiredViewAsType(source, R.id.recyclerViewL, "field 'recyclerViewL'", RecyclerView.class);
    target.recyclerViewR = Utils.findRequiredViewAsType(source, R.id.recyclerViewR, "field 'recyclerViewR'", RecyclerView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener.
    btnSearchView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Tab2Fragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewL = null;
    target.recyclerViewR = null;
    target.label = null;
    target.smartRefresh = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
