/*
 * Robolectric UI tests for GoodsDetailActivity. The test object itself subscribes to EventBus and
 * counts RefreshCartEvent posts while the cart button is tapped, then checks the server's cart and
 * favourites for the logged-in user. A second test covers cart and favourite taps by a guest and
 * an add for a sold-out goods.
 */
package com.dralero.zmgy.ui.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.bean.event.RefreshCartEvent;
import com.dralero.zmgy.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopserver.Db;
import shopserver.GoodsApi;

public class GoodsDetailTest extends GoodsTest {
    /**
     * Counts RefreshCartEvent deliveries; only events posted while this object is registered are
     * counted.
     */
    private int cartEvents;

    @Subscribe
    public void onRefreshCart(RefreshCartEvent event) {
        cartEvents++;
    }

    private GoodsDetailActivity detail(String gid) {
        return launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("gid", gid));
    }

    @Test
    public void aGoodsCardOpensItsDetailWhichAddsToCartAndFavouritesAndShowsReviews() {
        Db.User user = loggedIn("13800000031");
        // Searching 脐橙 puts goods 3 in the first row, and tapping it opens its detail.
        GoodsSearchActivity results = launch(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class).putExtra("name", "脐橙"));
        click(row(results.findViewById(R.id.recyclerView), 0));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        assertEquals("赣南脐橙", text(detail, R.id.tv_name));
        assertEquals("¥9.90/斤", text(detail, R.id.tv_money));
        assertEquals("果肉饱满，酸甜适中", text(detail, R.id.tv_desc));
        assertEquals("已售520    库存200", text(detail, R.id.tv_sales));

        // Registering only around the two taps makes cartEvents equal the events those taps post,
        // expected to be 2.
        EventBus.getDefault().register(this);
        click(detail, R.id.btn_cart);
        click(detail, R.id.btn_cart);
        EventBus.getDefault().unregister(this);
        assertEquals("已加入购物车", toast());
        assertEquals(2, cartEvents);
        // The two adds merge into one server line of quantity 2 with sid 103.
        GoodsApi.CartLine line = server.api(GoodsApi.class).cart(user).get(0);
        assertEquals(asList("3", "103", 2), asList(line.gid, line.sid, line.number));

        click(detail, R.id.btn_collect);
        assertEquals("收藏成功", toast());
        assertTrue(detail.findViewById(R.id.btn_collect).isSelected());
        assertEquals(asList("3"), server.api(GoodsApi.class).favourites(user));
        // A freshly opened detail of goods 3 also shows the favourite as selected, so the state is
        // not held only by the screen that was tapped.
        assertTrue(detail("3").findViewById(R.id.btn_collect).isSelected());

        click(detail, R.id.ll_evaluate);
        EvaluateListActivity reviews = next(EvaluateListActivity.class);
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        assertEquals("橙子控", text(reviews, R.id.tv_evaluate_nick));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void cartAndFavouritesNeedALoginAndTheCartStock() {
        GoodsDetailActivity detail = detail("6");
        // As a guest, the cart tap shows 请先登录 and starts login; the favourite tap starts login
        // too.
        click(detail, R.id.btn_cart);
        assertEquals("请先登录", toast());
        next(LoginActivity.class);
        click(detail, R.id.btn_collect);
        next(LoginActivity.class);

        Db.User user = loggedIn("13800000032");
        // Goods 6 has no stock, so the add is refused with 商品已售罄 and the server cart stays empty.
        click(detail("6"), R.id.btn_cart);
        assertEquals("商品已售罄", toast());
        assertTrue(server.api(GoodsApi.class).cart(user).isEmpty());
    }
}
