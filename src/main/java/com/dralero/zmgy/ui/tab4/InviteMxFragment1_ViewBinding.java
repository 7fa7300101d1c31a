/*
 * Binds InviteMxFragment1's list and refresh layout from the fragment's root view, and clears both
 * on unbind; a second unbind throws because target is already null.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class InviteMxFragment1_ViewBinding implements Unbinder {
  private InviteMxFragment1 target;

  @UiThread
  public InviteMxFragment1_ViewBinding(InviteMxFragment1 target, View source) {
    this.target = target;

    // Both lookups are required, so the fragment layout must contain a RecyclerView and a
    // SmartRefreshLayout with these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMxFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
