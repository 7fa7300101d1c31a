/*
 * Robolectric UI tests for the cart tab of MainActivity, run against the test shop server that
 * ShopTest provides. One test logs a user in and adds goods from the detail screen. It then drives
 * row selection, select-all, the edit toggle and delete, and checks both the shown list and the
 * server's stored cart. The other test opens the cart as a guest and expects the login screen.
 */
package com.dralero.zmgy.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.goods.GoodsDetailActivity;
import com.dralero.zmgy.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import shopserver.Db;
import shopserver.GoodsApi;

public class CartTest extends ShopTest {

    /**
     * Launches the main screen and switches to the cart tab; both tests start here.
     */
    private MainActivity cart() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_cart);
        return main;
    }

    /**
     * Each call opens a fresh detail screen for the goods id and taps its add-to-cart button once,
     * so repeated calls for one id add to the same cart line.
     */
    private void addOnDetail(String gid) {
        click(launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("gid", gid)), R.id.btn_cart);
    }

    @Test
    public void goodsAddedOnTheirDetailAreSelectedTotalledAndDeletedInTheCart() {
        Db.User user = loggedIn("13800000051");
        MainActivity main = cart();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals("购物车还是空的", text(row(list, 0), R.id.tv_empty));
        // Goods 1 twice and goods 3 once give two cart lines, the first with quantity 2.
        addOnDetail("1");
        addOnDetail("1");
        addOnDetail("3");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(asList("红富士苹果", "¥12.80/斤", "x2"),
                asList(text(row(list, 0), R.id.tv_pro_name), text(row(list, 0), R.id.tv_pro_money), text(row(list, 0), R.id.tv_pro_num)));
        assertEquals("您有1张优惠券可用", text(main, R.id.tv_coupon));
        assertEquals("满50元包邮", text(main, R.id.tv_cuxiao));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_address_add).getVisibility());
        assertEquals("¥0.00", text(main, R.id.tv_all_money));

        // Checkout with nothing selected is refused with a toast.
        click(main, R.id.btn_sure);
        assertEquals("请选择商品", toast());
        // Selecting the apple row alone totals 2 x ¥12.80 = ¥25.60. Select-all adds the orange
        // line at ¥9.90, giving ¥35.50, and a second tap on select-all clears the total back to
        // ¥0.00.
        click(row(list, 0));
        assertEquals("¥25.60", text(main, R.id.tv_all_money));
        assertTrue(row(list, 0).findViewById(R.id.iv_choose).isSelected());
        click(main, R.id.tv_all_choose);
        assertEquals("¥35.50", text(main, R.id.tv_all_money));
        assertTrue(main.findViewById(R.id.tv_all_choose).isSelected());
        click(main, R.id.tv_all_choose);
        assertEquals("¥0.00", text(main, R.id.tv_all_money));

        // The title's right button switches to edit mode and relabels the bottom button to 删除.
        // Deleting the first row must remove goods 1 from the server cart and leave only goods 3
        // shown. Tapping the title button again restores checkout mode.
        click(main, R.id.tt_tv_r);
        assertEquals("删除", text(main, R.id.btn_sure));
        click(row(list, 0));
        click(main, R.id.btn_sure);
        assertEquals("删除成功", toast());
        List<String> left = new ArrayList<>();
        for (GoodsApi.CartLine line : server.api(GoodsApi.class).cart(user)) left.add(line.gid);
        assertEquals(asList("3"), left);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("赣南脐橙", text(row(list, 0), R.id.tv_pro_name));
        click(main, R.id.tt_tv_r);
        assertEquals("结算", text(main, R.id.btn_sure));
    }

    @Test
    public void aGuestIsSentToLogin() {
        // No loggedIn call precedes this, so the cart tab is opened as a guest.
        cart();
        next(LoginActivity.class);
    }
}
