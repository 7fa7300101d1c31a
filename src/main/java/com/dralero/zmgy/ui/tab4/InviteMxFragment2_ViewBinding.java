/*
 * Wires InviteMxFragment2's two @BindView fields to views found under the given root view, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class InviteMxFragment2_ViewBinding implements Unbinder {
  private InviteMxFragment2 target;

  public InviteMxFragment2_ViewBinding(InviteMxFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteMxFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
