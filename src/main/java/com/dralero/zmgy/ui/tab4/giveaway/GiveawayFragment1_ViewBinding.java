/*
 * Fills GiveawayFragment1's RecyclerView and SmartRefreshLayout from the fragment's root view and
 * nulls both in unbind(), which throws if called twice. After unbind() smartRefresh is null, which
 * is what the fragment's reply handlers check before they touch any view.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class GiveawayFragment1_ViewBinding implements Unbinder {
  private GiveawayFragment1 target;

  @UiThread
  public GiveawayFragment1_ViewBinding(GiveawayFragment1 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiveawayFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
