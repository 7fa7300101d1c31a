/*
 * Reuses OrderListActivity's layout, binding and setTabs with two pages instead of five. Unlike
 * the parent, it ignores any 'tab' extra and opens on the first page.
 */
package com.dralero.zmgy.ui.order;

import android.view.View;

/**
 * <p>描述：退换货，可申请 / 已申请两个页签<p>
 */
public class OrderReturnActivity extends OrderListActivity {

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("退换货");
        setTabs(new String[]{"可申请", "已申请"}, new OrderReturnFragment1(), new OrderReturnFragment2());
    }
}
