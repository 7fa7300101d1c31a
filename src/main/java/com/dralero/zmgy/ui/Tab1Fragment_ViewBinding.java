/*
 * Connects Tab1Fragment's five clickable views to its onViewClicked handler and later detaches
 * them. The constructor looks up each view under the fragment's root, keeps a reference to it and
 * installs a debouncing listener that forwards the clicked view. unbind clears the target and
 * every listener, and it can succeed only once.
 */
package com.dralero.zmgy.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
  private Tab1Fragment target;

  private View btnSearchView;

  private View tvNewView;

  private View tvWeeklyView;

  private View tvSeasonView;

  private View tvVipView;

  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // method that needed it. The same lookup, store and listen steps repeat for each of the five
    // ids.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "method 'onViewClicked'");
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekly, "method 'onViewClicked'");
    tvWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_season, "method 'onViewClicked'");
    tvSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views stop
    // keeping it reachable.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvWeeklyView.setOnClickListener(null);
    tvWeeklyView = null;
    tvSeasonView.setOnClickListener(null);
    tvSeasonView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
