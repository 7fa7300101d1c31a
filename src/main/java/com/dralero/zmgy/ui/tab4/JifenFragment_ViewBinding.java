/*
 * Binds a JifenFragment to its layout. The constructor looks up the recycler and refresh views in
 * the given root view and stores them into the fragment's fields. unbind() clears those fields
 * again so the fragment stops holding the views.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class JifenFragment_ViewBinding implements Unbinder {
  private JifenFragment target;

  @UiThread
  public JifenFragment_ViewBinding(JifenFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JifenFragment target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
