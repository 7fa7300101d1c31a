/*
 * Connects AddressListActivity's annotated view fields and its onViewClicked handler to views in
 * the activity's layout, and undoes that in unbind. The constructor looks up each id under the
 * source view and stores the typed view on the target. It also keeps the two clickable views so
 * their listeners can be removed later.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View ttFinishView;

  private View btnAddView;

  /**
   * Uses the activity's whole decor view as the lookup root, so the content layout must already be
   * set.
   */
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Each click passes through DebouncingOnClickListener, which drops clicks that come in quick
    // succession. It then reaches onViewClicked with the clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Calling unbind a second time throws. Afterwards the activity's bound fields are null, which
    // is why its response callbacks check smartRefresh.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
