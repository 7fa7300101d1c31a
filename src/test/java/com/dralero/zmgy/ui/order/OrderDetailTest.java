/*
 * Tests OrderDetailActivity for one order placed through home/place_order, as checkout places it.
 * Each test builds that order, opens the detail by its oid and checks the texts, buttons and popup
 * that the order's type leads to: 1 unpaid with a countdown, cancel and pay, 2 paid, 3 shipped
 * with receipt confirmation, 4 after receipt. Tests change an order's type directly on the server
 * object to move it between states, and check the server's copy after each action.
 */
package com.dralero.zmgy.ui.order;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.util.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import shopserver.AddressApi;
import shopserver.Db;
import shopserver.GoodsApi;
import shopserver.OrderApi;

public class OrderDetailTest extends ShopTest {
    /**
     * Set by order() and kept so later checks look orders up for the same user.
     */
    private Db.User user;

    /** An order of apples x2 with a gift, placed as checkout places it; answers its id. */
    private String order() {
        // Logs the phone in first, since the cart line, address and order all belong to that user.
        user = loggedIn("13800000071");
        GoodsApi.CartLine line = new GoodsApi.CartLine();
        line.id = "L1";
        line.gid = "1";
        line.sid = "101";
        line.number = 2;
        server.api(GoodsApi.class).cart(user).add(line);
        // The address is added as the default and its id is sent as aid.
        String aid = server.api(AddressApi.class).add(user, "张三", "13900000001", "朝阳路1号", true).id;
        String[] id = new String[1];
        // give=1 asks for a gift, which later shows as the second line with tv_zp_mark; car_id
        // names the cart line being ordered.
        OkGo.<String>post("https://shop.example/api/home/place_order").params("car_id", "L1").params("aid", aid)
                .params("date", "3月06日").params("time", "08:00-10:00").params("give", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply's data field is the new order's id.
                        id[0] = (String) JsonUtils.parseByGson(response.body(), BaseBean.class).getData();
                    }
                });
        // The callback runs only once the looper settles, so id[0] is still null before this.
        settle();
        return id[0];
    }

    private OrderDetailActivity detail(String oid) {
        return launch(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("oid", oid));
    }

    /** Pays from the pay popup the way chosen there (tv_wx or tv_ali). */
    private void pay(OrderDetailActivity detail, int way) {
        click(detail, R.id.btn_r);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 33.60 is the goods total 25.60 (two apples at 12.80) plus 8.00 delivery with no coupon,
        // matching the detail's totals.
        assertEquals("¥33.60", ((TextView) popup.getContentView().findViewById(R.id.tv_money)).getText().toString());
        click(popup.getContentView().findViewById(way));
        click(popup.getContentView().findViewById(R.id.btn_sure));
    }

    @Test
    public void anUnpaidOrderShowsItsLinesTotalsAndCountdownAndIsCancelled() {
        String oid = order();
        OrderDetailActivity detail = detail(oid);
        assertEquals("等待支付", text(detail, R.id.tv_order_status));
        // The countdown is read a moment after placing, so either 30 or 29 minutes left is
        // accepted.
        assertTrue(text(detail, R.id.tv_order_endtime).matches("剩余：0天0小时(29|30)分"));
        assertEquals(asList("张三    13900000001", "朝阳路1号", "¥25.60", "¥8.00", "¥0.00", "¥33.60", "取消订单", "立即支付"),
                asList(text(detail, R.id.tv_address_name), text(detail, R.id.tv_address_detail), text(detail, R.id.tv_order_goods_money),
                        text(detail, R.id.tv_send_money), text(detail, R.id.tv_coupon_money), text(detail, R.id.tv_pay_money),
                        text(detail, R.id.btn_l), text(detail, R.id.btn_r)));
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        assertEquals(asList("红富士苹果", "¥12.80/", "约500g", "x2"), asList(text(row(lines, 0), R.id.tv_pro_name),
                text(row(lines, 0), R.id.tv_pro_money), text(row(lines, 0), R.id.tv_pro_kg), text(row(lines, 0), R.id.tv_pro_num)));
        assertEquals(asList("精品红富士苹果", "200", "规格：1kg"), asList(text(row(lines, 1), R.id.tv_pro_name),
                text(row(lines, 1), R.id.tv_pro_money), text(row(lines, 1), R.id.tv_pro_rule)));
        assertEquals(View.VISIBLE, row(lines, 1).findViewById(R.id.tv_zp_mark).getVisibility());

        click(detail, R.id.fm_kf);
        // The service button opens a dialog that shows the phone number.
        assertEquals("客服电话：400-800-1234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tel)).getText().toString());

        click(detail, R.id.btn_l);
        assertEquals("订单已取消", toast());
        assertTrue(detail.isFinishing());
        // After cancelling, the server no longer holds the order at all.
        assertNull(server.api(OrderApi.class).order(user, oid));
    }

    @Test
    public void payingByAlipayOrWeChatLeavesTheOrderUnpaid() {
        String oid = order();
        OrderDetailActivity detail = detail(oid);
        pay(detail, R.id.tv_ali);
        // The tv_ali result needs more than one settle, so the main looper is idled in a loop
        // until a toast appears or five seconds pass.
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付宝支付失败！", toast());

        pay(detail, R.id.tv_wx);
        // Without the app, the SDK logs a failed sendReq and no activity is started.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Neither way changed the order: its type stays 1 and the screen still shows it waiting
        // for payment.
        assertEquals("1", server.api(OrderApi.class).order(user, oid).type);
        assertEquals("等待支付", text(detail, R.id.tv_order_status));
    }

    @Test
    public void aDetailAnsweringOnceTheScreenIsLeftIsDropped() {
        String oid = order();
        // setup() runs create through resume, and the settle that follows delivers the first
        // detail load.
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("oid", oid)).setup();
        settle();
        // Back on the screen (its detail reloads), then left before that answer comes.
        detail.pause().resume().pause().stop().destroy();
        // This settle delivers the reload's answer to a destroyed screen; the test passes if
        // nothing throws.
        settle();
    }

    @Test
    public void paidAndShippedOrdersShowTheirStateAndAShippedOneIsReceived() {
        String oid = order();
        OrderApi.Order order = server.api(OrderApi.class).order(user, oid);
        // Type 2 with pay_way 2 shows as paid and waiting to ship, paid by WeChat, with the button
        // row hidden.
        order.type = "2";
        order.pay_way = "2";
        OrderDetailActivity detail = detail(oid);
        assertEquals(asList("买家已支付，等待卖家发货", "微信支付"), asList(text(detail, R.id.tv_order_status), text(detail, R.id.tv_order_paytype)));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_btn).getVisibility());

        // The same server object is edited, so the reopened detail sees type 3 and shows named as
        // the delivery status.
        order.type = "3";
        order.named = "配送中";
        detail = detail(oid);
        assertEquals(asList("卖家已发货", "配送中", "确认收货"),
                asList(text(detail, R.id.tv_order_status), text(detail, R.id.tv_wuliu_status), text(detail, R.id.btn_r)));
        click(detail, R.id.btn_r);
        assertEquals("确认收货成功", toast());
        // Confirming receipt moves the server's order to type 4, and the open screen reloads to
        // show it.
        assertEquals("4", order.type);
        assertEquals("交易成功", text(detail, R.id.tv_order_status));
    }

    @Test
    public void anOrderPaidMeanwhileIsNeitherCancelledNorPaidAgain() {
        String oid = order();
        OrderDetailActivity detail = detail(oid);
        // The type changes after the screen has loaded, so it still offers cancel and pay, and the
        // server refuses both.
        server.api(OrderApi.class).order(user, oid).type = "2";
        click(detail, R.id.btn_l);
        assertEquals("订单无法取消", toast());
        pay(detail, R.id.tv_wx);
        assertEquals("订单不可支付", toast());
        // Cleared so the second refusal must raise its own toast.
        ShadowToast.reset();
        pay(detail, R.id.tv_ali);
        assertEquals("订单不可支付", toast());
        assertTrue(server.api(OrderApi.class).order(user, oid) != null && !detail.isFinishing());
    }
}
