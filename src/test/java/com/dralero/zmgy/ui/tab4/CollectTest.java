/*
 * Checks the favourites page, CollectActivity, against the GoodsApi favourites of a logged-in
 * user. The first test seeds favourites straight into the server list and adds one more plus a
 * cart item through the goods detail screen. It then checks the cart count, row content and the
 * paging to a second page, and follows the links to a goods detail and to the cart tab. The second
 * test walks edit mode, whose right title button switches between "全选" and "删除" as rows are
 * chosen. The last test turns the enshrine route into a login error.
 */
package com.dralero.zmgy.ui.tab4;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.ui.goods.GoodsDetailActivity;
import com.dralero.zmgy.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopserver.Db;
import shopserver.GoodsApi;
import shopserver.Reply;

public class CollectTest extends ShopTest {

    @Test
    public void goodsFavouritedOnTheirDetailShowWithPagingAndTheCartCount() {
        Db.User user = loggedIn("13800000821");
        GoodsApi goods = server.api(GoodsApi.class);
        // Ten favourites put straight into the server's list, so with the one added below there
        // are eleven, one more than a page.
        goods.favourites(user).addAll(asList("2", "4", "5", "6", "7", "8", "9", "10", "11", "12"));
        // Favouriting goods 3 on its own detail screen makes it the first row of the favourites
        // list.
        click(launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("gid", "3")), R.id.btn_collect);
        // Putting goods 1 in the cart gives the "1" shown in tv_num.
        click(launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("gid", "1")), R.id.btn_cart);

        CollectActivity collect = launch(CollectActivity.class);
        assertEquals("1", text(collect, R.id.tv_num));
        View orange = row(collect.recyclerView, 0);
        assertEquals(asList("赣南脐橙", "9.90", "斤"), asList(text(orange, R.id.tv_name), text(orange, R.id.tv_money), text(orange, R.id.tv_size)));
        assertEquals(10, collect.recyclerView.getAdapter().getItemCount());
        collect.recyclerView.scrollToPosition(9);
        settle();
        // Dragging up from the tenth row loads the eleventh favourite.
        drag(collect.smartRefresh, -300);
        assertEquals(11, collect.recyclerView.getAdapter().getItemCount());
        // Leaves the detail and cart screens that the clicks below start from being counted
        // against this page.
        leaveAtOnce(CollectActivity.class, collect.getIntent());

        click(row(collect.recyclerView, 0));
        assertEquals("3", next(GoodsDetailActivity.class).getIntent().getStringExtra("gid"));
        click(collect, R.id.rl_cart);
        Intent cart = next(MainActivity.class).getIntent();
        // The cart button opens MainActivity on its cart tab, passed through EXTRA_TAB.
        assertEquals(MainActivity.TAB_CART, cart.getIntExtra(MainActivity.EXTRA_TAB, -1));
    }

    @Test
    public void editModeSelectsAndDeletesFavourites() {
        Db.User user = loggedIn("13800000822");
        // The server's own list, so later asserts see what the deletes removed from it.
        List<String> favourites = server.api(GoodsApi.class).favourites(user);
        favourites.addAll(asList("1", "2", "3"));
        CollectActivity collect = launch(CollectActivity.class);
        // The first tap enters edit mode; with nothing chosen the button offers "全选".
        click(collect, R.id.tt_tv_r);
        assertEquals("全选", text(collect, R.id.tt_tv_r));
        assertEquals(View.VISIBLE, row(collect.recyclerView, 0).findViewById(R.id.iv_choose).getVisibility());
        click(row(collect.recyclerView, 1).findViewById(R.id.iv_choose));
        // Once a row is chosen the same button turns into "删除", and a tap deletes the chosen goods
        // 2.
        assertEquals("删除", text(collect, R.id.tt_tv_r));
        click(collect, R.id.tt_tv_r);
        assertEquals("删除成功", toast());
        assertEquals(asList("1", "3"), favourites);
        assertEquals(2, collect.recyclerView.getAdapter().getItemCount());

        // With nothing chosen again, this tap selects every row and the next one deletes them all.
        click(collect, R.id.tt_tv_r);
        assertTrue(row(collect.recyclerView, 1).findViewById(R.id.iv_choose).isSelected());
        click(collect, R.id.tt_tv_r);
        assertTrue(favourites.isEmpty());
        assertEquals("暂无收藏", text(collect, R.id.tv_empty));
        // In edit mode the left title reads "取消", and tapping it brings back "编辑".
        assertEquals("取消", text(collect, R.id.tt_left));
        click(collect, R.id.tt_left);
        assertEquals("编辑", text(collect, R.id.tt_tv_r));
    }

    /** An expired login, answered with no list, sends the user to log in. */
    @Test
    public void anExpiredLoginOpensLogin() {
        loggedIn("13800000823");
        // Any enshrine request now answers code 201 with a login message and no list.
        server.route("store/enshrine", req -> Reply.map("code", "201", "msg", "请先登录"));
        launch(CollectActivity.class);
        next(LoginActivity.class);
    }
}
