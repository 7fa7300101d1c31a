/*
 * Binds the fragment's list and refresh views by id and type from the inflated layout, and clears
 * them on unbind. The constructor sets both fields at once. unbind nulls them so the fragment's
 * null checks can detect a torn-down view. A second unbind throws IllegalStateException, because
 * the target has already been cleared.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class GiveawayFragment5_ViewBinding implements Unbinder {
    private GiveawayFragment5 target;

    public GiveawayFragment5_ViewBinding(GiveawayFragment5 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GiveawayFragment5 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
    }
}
