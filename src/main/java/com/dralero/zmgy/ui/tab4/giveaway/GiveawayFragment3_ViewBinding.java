/*
 * Connects GiveawayFragment3's recyclerView and smartRefresh fields to views found by id in the
 * given layout. unbind later nulls both fields and forgets the target, so calling it twice throws
 * IllegalStateException.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class GiveawayFragment3_ViewBinding implements Unbinder {
  private GiveawayFragment3 target;

  public GiveawayFragment3_ViewBinding(GiveawayFragment3 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiveawayFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
