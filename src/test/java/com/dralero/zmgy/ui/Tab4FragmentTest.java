/*
 * Robolectric UI tests for the "mine" tab of MainActivity. The started helper reads the next
 * intent Robolectric recorded as started and renders it as a short class name or action, appending
 * any tab extra, so each test can check where a tap led. The tests cover a guest being sent to
 * login and the user header and order badges built from server data. They also check every entry's
 * target screen, plus the customer-service dial and the mini-program entry.
 */
package com.dralero.zmgy.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.ui.order.OrderListActivity;
import com.dralero.zmgy.ui.order.OrderReturnActivity;
import com.dralero.zmgy.ui.tab4.CollectActivity;
import com.dralero.zmgy.ui.tab4.CompanyBuyActivity;
import com.dralero.zmgy.ui.tab4.InviteActivity;
import com.dralero.zmgy.ui.tab4.JifenActivity;
import com.dralero.zmgy.ui.tab4.PersonActivity;
import com.dralero.zmgy.ui.tab4.SetActivity;
import com.dralero.zmgy.ui.tab4.SignActivity;
import com.dralero.zmgy.ui.tab4.TuCaoActivity;
import com.dralero.zmgy.ui.tab4.coupon.CouponListActivity;
import com.dralero.zmgy.ui.tab4.giveaway.GiveawayActivity;
import com.dralero.zmgy.ui.vip.VipActivity;
import com.dralero.zmgy.ui.vip.VipCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import shopserver.Db;
import shopserver.OrderApi;

public class Tab4FragmentTest extends ShopTest {

    /**
     * Launches the main screen and switches to the mine tab.
     */
    private MainActivity mine() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        return main;
    }

    /** The class the app started last, and the tab extra it carried. */
    private String started() {
        // getNextStartedActivity consumes the recorded intent, so each call reads the next one. If
        // nothing was started the intent is null and the line below throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Implicit intents have no component, so their action names them instead. An explicit
        // intent gives its class name relative to the package, such as .ui.vip.VipActivity.
        String name = intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
        // A tab extra is read with -1 as the default and appended after a colon, such as
        // .ui.order.OrderListActivity:2.
        return intent.hasExtra("tab") ? name + ":" + intent.getIntExtra("tab", -1) : name;
    }

    @Test
    public void aGuestIsSentToLogin() {
        MainActivity main = mine();
        // Opening the tab as a guest already starts login. tv_b8 then shows a 请先登录 dialog, and its
        // positive button starts login again.
        assertEquals(".ui.login.LoginActivity", started());
        click(main, R.id.tv_b8);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先登录", shadowOf(alert).getMessage());
        click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        next(LoginActivity.class);
    }

    @Test
    public void showsTheUserAndTheOrderBadgesFromTheServerAndOpensTheMemberCentre() {
        Db.User user = loggedIn("13800000091");
        // Setting vip on the stored user before the tab opens makes the header show the member
        // label and a selected vip icon.
        user.vip = "1";
        OrderApi orders = server.api(OrderApi.class);
        // Three orders, two of type 1 and one of type 3, give badge num1 "2" and num3 "1"; types
        // with no orders keep their badges gone. Each id is the list size before the add plus 100,
        // giving 100, 101 and 102.
        for (String type : new String[]{"1", "1", "3"}) {
            OrderApi.Order order = new OrderApi.Order();
            order.id = String.valueOf(orders.orders(user).size() + 100);
            order.type = type;
            orders.orders(user).add(order);
        }
        MainActivity main = mine();

        // The phone number is shown masked to its first three and last four digits.
        assertEquals("138****0091", text(main, R.id.tv_tel));
        ImageView avatar = main.findViewById(R.id.iv_logo);
        assertFalse(loaded(avatar));
        assertNotNull(avatar.getDrawable());
        assertEquals("子麦会员", text(main, R.id.tv_vip));
        assertTrue(main.findViewById(R.id.iv_vip).isSelected());
        assertEquals("2", text(main, R.id.num1));
        assertEquals("1", text(main, R.id.num3));
        assertEquals(View.GONE, main.findViewById(R.id.num2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.num5).getVisibility());
        click(main, R.id.tv_b1);
        assertEquals(".ui.vip.VipActivity", started());
    }

    @Test
    public void everyEntryOpensItsScreen() {
        loggedIn("13800000092");
        MainActivity main = mine();
        // ids and screens are parallel arrays: tapping the entry at index i must start screens[i].
        int[] ids = {R.id.iv_sign, R.id.iv_logo, R.id.tv1, R.id.tv2, R.id.tv4, R.id.tv_b1, R.id.tv_b2, R.id.tv_b3,
                R.id.tv_b4, R.id.tv_b5, R.id.tv_b7, R.id.tv_b8, R.id.tv_order_all, R.id.tv_order1, R.id.tv_order2,
                R.id.tv_order3, R.id.tv_order4, R.id.tv_order5, R.id.iv_to_vip};
        Class<?>[] screens = {SignActivity.class, PersonActivity.class, CouponListActivity.class, JifenActivity.class,
                GiveawayActivity.class, VipCenterActivity.class, CollectActivity.class, InviteActivity.class,
                CouponListActivity.class, CompanyBuyActivity.class, TuCaoActivity.class, SetActivity.class,
                OrderListActivity.class, OrderListActivity.class, OrderListActivity.class, OrderListActivity.class,
                OrderListActivity.class, OrderReturnActivity.class, VipActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            // Dropping the package prefix from the full class name gives the same relative form
            // that started returns.
            String expected = screens[i].getName().substring("com.dralero.zmgy".length());
            // The order entries at indices 12 to 16 are OrderListActivity and carry tabs 0 to 4,
            // so tv_order_all expects :0 and tv_order4 expects :4. tv_order5 opens the returns
            // screen with no tab.
            assertEquals(screens[i] == OrderListActivity.class ? expected + ":" + (i - 12) : expected, started());
        }
    }

    @Test
    public void customerServiceDialsTheServersPhoneAndTv3OpensTheMiniProgram() {
        loggedIn("13800000093");
        MainActivity main = mine();
        click(main, R.id.tv_b6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服电话：400-800-1234", ((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString());
        click(dialog.findViewById(R.id.btn_sure));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(asList(Intent.ACTION_DIAL, "tel://400-800-1234"), asList(dial.getAction(), dial.getDataString()));

        // tv3 is checked only through the SDK's log: some entry under its tag must start with
        // sendReq.
        click(main, R.id.tv3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
        assertTrue(logs.stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }
}
