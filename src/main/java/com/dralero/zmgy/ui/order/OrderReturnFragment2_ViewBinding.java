/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and stores
 * them in its fields, and unbind() clears them again.
 */
package com.dralero.zmgy.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class OrderReturnFragment2_ViewBinding implements Unbinder {
    private OrderReturnFragment2 target;

    public OrderReturnFragment2_ViewBinding(OrderReturnFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderReturnFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind() throw at the check above.
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
    }
}
