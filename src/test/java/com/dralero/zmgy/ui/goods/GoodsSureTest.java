/*
 * Robolectric UI tests for GoodsSureActivity, the checkout screen. checkout fills the server cart,
 * opens the cart tab through the application and sends two of its three lines to checkout. slot
 * drives the delivery-time popup, and result feeds the coupon and gift screens' results back to
 * checkout. The tests cover a full order with its prices, the order in which a missing slot,
 * address or goods is reported, and a checkout whose load failed. The last test checks which of
 * today's slots are refused at a set clock time.
 */
package com.dralero.zmgy.ui.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.adapter.FragmentAdapter;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.ui.order.OrderDetailActivity;
import com.dralero.zmgy.ui.tab4.coupon.CouponChooseActivity;
import com.dralero.zmgy.ui.tab4.giveaway.GiveawayActivity;
import com.dralero.zmgy.widget.pop.SendTimePopwindow;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import shopserver.AddressApi;
import shopserver.Db;
import shopserver.GoodsApi;
import shopserver.OrderApi;

public class GoodsSureTest extends ShopTest {

    /** The user's cart (as the favourites screen opens it) holds apples x3, strawberries x1 and oranges x1; the first and last go to checkout. */
    private GoodsSureActivity checkout(Db.User user) {
        // Each pair is a goods id and a quantity, so the line ids become L1, L5 and L3, each with
        // an empty sid.
        for (String[] added : new String[][]{{"1", "3"}, {"5", "1"}, {"3", "1"}}) {
            GoodsApi.CartLine line = new GoodsApi.CartLine();
            line.id = "L" + added[0];
            line.gid = added[0];
            line.sid = "";
            line.number = Integer.parseInt(added[1]);
            server.api(GoodsApi.class).cart(user).add(line);
        }
        MyApplication.getInstance().toCartFragment();
        MainActivity main = next(MainActivity.class);
        RecyclerView lines = main.findViewById(R.id.recyclerView);
        // Rows 0 and 2 are the apples and the oranges. The strawberries stay unselected, so they
        // remain in the cart after an order.
        click(row(lines, 0));
        click(row(lines, 2));
        click(main, R.id.btn_sure);
        return next(GoodsSureActivity.class);
    }

    /** Picks the slot of that row on a day tab of the time popup. */
    private void slot(GoodsSureActivity sure, int day, int position) {
        // day is the id of a day tab in the popup, R.id.tv1 for today and R.id.tv2 for the next
        // day, and position is the slot row on that tab.
        click(sure, R.id.tv_time);
        click(popup(day));
        click(row(popup(R.id.recyclerView), position));
    }

    /** Hands the finished screen's result back to the checkout, as the system does. */
    private void result(Activity sure, Activity done) {
        // The finished screen's own intent identifies the request. settle then lets any loads the
        // result starts complete before the caller asserts.
        shadowOf(sure).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    private List<String> cartGids(Db.User user) {
        List<String> gids = new ArrayList<>();
        for (GoodsApi.CartLine line : server.api(GoodsApi.class).cart(user)) gids.add(line.gid);
        return gids;
    }

    @Test
    public void placesAnOrderWithTheChosenAddressSlotCouponAndGift() {
        Db.User user = loggedIn("13800000061");
        server.api(AddressApi.class).add(user, "张三", "13900000001", "朝阳路1号", true);
        server.api(AddressApi.class).add(user, "李四", "13900000002", "人民路8号", false);
        // The first delivery time is replaced with 00:00-00:00 before checkout loads it; the test
        // expects today's first slot to be refused.
        server.db.seed.getAsJsonObject("delivery").getAsJsonArray("times").set(0, new JsonPrimitive("00:00-00:00"));
        GoodsSureActivity sure = checkout(user);
        assertEquals(2, sure.recyclerView.getAdapter().getItemCount());
        // Goods money is 3 x ¥12.80 + 1 x ¥9.90 = ¥48.30, and with ¥8 freight the order comes to
        // ¥56.30. 4 is the total quantity, and the default address, 张三, is preselected.
        assertEquals(asList("¥48.30", "¥8", "(满50包邮)", "¥56.30", "4", "您有1张优惠券可用", "张三    13900000001"),
                asList(text(sure, R.id.tv_order_goods_money), text(sure, R.id.tv_order_send2), text(sure, R.id.tv_order_send3),
                        text(sure, R.id.tv_order_money), text(sure, R.id.tv_order_num), text(sure, R.id.tv_coupon), text(sure, R.id.tv_address_name)));
        assertEquals("温馨提示:生鲜商品请当面验收，有问题可联系客服", text(sure, R.id.tv_order_attention));

        // Picking the second address in the popup switches the shown address to 李四.
        click(sure, R.id.ll_address_detail);
        click(row(popup(R.id.recyclerView), 1));
        assertEquals("李四    13900000002", text(sure, R.id.tv_address_name));

        slot(sure, R.id.tv1, 0);
        assertEquals("当前时间不可选", toast());
        // The popup is not reopened after the refusal; the next-day tab and its second slot are
        // picked directly.
        click(popup(R.id.tv2));
        click(row(popup(R.id.recyclerView), 1));
        assertEquals(SendTimePopwindow.getmoutianMD(1) + "10:00-12:00", text(sure, R.id.tv_time));

        // Choosing the first coupon, 满30减5, takes off ¥5, giving ¥48.30 - 5 = ¥43.30 for goods and
        // ¥51.30 with freight.
        click(sure, R.id.tv_coupon);
        CouponChooseActivity coupons = next(CouponChooseActivity.class);
        click(row(coupons.findViewById(R.id.recyclerView), 0));
        result(sure, coupons);
        assertEquals(asList("满30减5", "¥43.30", "¥51.30"),
                asList(text(sure, R.id.tv_coupon), text(sure, R.id.tv_order_goods_money), text(sure, R.id.tv_order_money)));

        click(sure, R.id.btn_add_goods);
        GiveawayActivity gifts = next(GiveawayActivity.class);
        // settle lets the gift screen's pager build its first page before that page's list is
        // read; the first gift is then picked and returned.
        settle();
        click(row(((FragmentAdapter) ((ViewPager) gifts.findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView), 0));
        result(sure, gifts);
        assertEquals(View.VISIBLE, sure.llZpGoods.getVisibility());
        assertEquals("精品红富士苹果", text(sure, R.id.tv_zp_name));

        click(sure, R.id.btn_sure);
        assertEquals("下单成功", toast());
        // The saved order keeps money 48.30 before the coupon, freight 8.00, coupon 5.00 and price
        // 51.30. The detail screen that opens is given its id, and only the unselected
        // strawberries stay in the cart.
        OrderApi.Order order = server.api(OrderApi.class).orders(user).get(0);
        assertEquals(order.id, next(OrderDetailActivity.class).getIntent().getStringExtra("oid"));
        assertEquals(asList("1", "李四", "10:00-12:00", "48.30", "8.00", "5.00", "51.30", "精品红富士苹果"),
                asList(order.type, order.name, order.time, order.money, order.freight_price, order.coupon_price, order.price,
                        order.give.get("give_name").getAsString()));
        assertEquals(asList("5"), cartGids(user));
    }

    @Test
    public void anOrderNeedsASlotAnAddressAndLinesStillInTheCart() {
        Db.User user = loggedIn("13800000062");
        GoodsSureActivity sure = checkout(user);
        // The checks report a missing time first, then a missing address, then missing goods.
        click(sure, R.id.btn_sure);
        assertEquals("请选择时间", toast());
        slot(sure, R.id.tv2, 0);
        click(sure, R.id.btn_sure);
        assertEquals("请选择收货地址", toast());

        // An address added on the server after checkout loaded is picked from the popup that
        // tv_address_add opens.
        server.api(AddressApi.class).add(user, "王五", "13900000003", "解放路3号", true);
        click(sure, R.id.tv_address_add);
        click(row(popup(R.id.recyclerView), 0));
        // The server cart is cleared after checkout opened. The order is refused with 请选择商品,
        // nothing is started and no order is saved.
        server.api(GoodsApi.class).cart(user).clear();
        click(sure, R.id.btn_sure);
        assertEquals("请选择商品", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, server.api(OrderApi.class).orders(user).size());
    }

    /** A checkout whose goods never came (no network) takes no coupon tap; one left at once lets its late answers go by. */
    @Test
    public void aCheckoutNeverLoadedOrLeftAtOnceStaysQuiet() {
        loggedIn("13800000064");
        // Checkout is opened directly with cart line id L1 in the ids extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSureActivity.class).putExtra("ids", "L1");
        String address = System.getProperty("okgo.server");
        // Port 1 on the loopback address makes the screen's loads fail while it launches. The old
        // address is restored right after, so later requests reach the test server.
        System.setProperty("okgo.server", "http://127.0.0.1:1");
        GoodsSureActivity sure = launch(GoodsSureActivity.class, intent);
        System.setProperty("okgo.server", address);
        click(sure, R.id.tv_coupon);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        leaveAtOnce(GoodsSureActivity.class, intent);
    }

    /** At 9:20 (the popup's clock is Robolectric's, set here) today's slot ending 9:30 is refused and one ending 10:30 taken. */
    @Test
    @Config(instrumentedPackages = "com.dralero.zmgy.widget.pop")
    public void todayRefusesOnlyTheSlotsEndingWithinTheHour() {
        Db.User user = loggedIn("13800000063");
        JsonArray times = server.db.seed.getAsJsonObject("delivery").getAsJsonArray("times");
        // Today's first two slots are replaced before checkout loads the delivery times.
        times.set(0, new JsonPrimitive("08:30-09:30"));
        times.set(1, new JsonPrimitive("09:30-10:30"));
        GoodsSureActivity sure = checkout(user);
        // The clock is set to 9:20 on a date built in the default time zone. The slot ending at
        // 9:30 falls within the hour and is refused; the one ending at 10:30 is taken.
        SystemClock.setCurrentTimeMillis(new GregorianCalendar(1970, 0, 2, 9, 20).getTimeInMillis());
        slot(sure, R.id.tv1, 0);
        assertEquals("当前时间不可选", toast());
        click(row(popup(R.id.recyclerView), 1));
        assertEquals(SendTimePopwindow.getmoutianMD(0) + "09:30-10:30", text(sure, R.id.tv_time));
    }
}
