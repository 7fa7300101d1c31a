/*
 * Checks the membership screens: VipActivity with its figures, member coupons and two goods tabs,
 * plus VipDescActivity, VipCenterActivity and VipBuyActivity with its pay popup. member turns a
 * logged-in user into a member by setting fields on the server record before any screen loads. The
 * two text overrides trim every label read, so padding around a label never affects an assertion.
 * Both pay ways fail in this environment, and the tests check that the user then stays ordinary.
 */
package com.dralero.zmgy.ui.vip;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.ui.goods.GoodsDetailActivity;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.ui.tab4.JifenGoodsActivity;
import com.dralero.zmgy.util.JsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.CouponApi;
import shopserver.Db;
import shopserver.GoodsApi;

public class VipTest extends ShopTest {

    /**
     * vip "1" marks a member. pay, order and score feed the count, spend and points figures, and
     * endtime feeds the expiry line.
     */
    private Db.User member(String phone) {
        Db.User user = loggedIn(phone);
        user.vip = "1";
        user.pay = 3;
        user.order = 256.5;
        user.score = 880;
        user.endtime = "2027-12-31";
        return user;
    }

    @Override
    protected String text(View view, int id) {
        return super.text(view, id).trim();
    }

    @Override
    protected String text(Activity activity, int id) {
        return super.text(activity, id).trim();
    }

    @Test
    public void aMemberSeesTheFiguresAndClaimsAMemberCoupon() {
        Db.User user = member("13800000811");
        VipActivity vip = launch(VipActivity.class);
        assertEquals("子麦会员", text(vip, R.id.tv_vip_name));
        assertEquals("积分880", text(vip, R.id.tv_vip_jifen));
        assertEquals("已购买3次", text(vip, R.id.tv_buy_num));
        // The spend of 256.5 is shown with two decimals.
        assertEquals("已消费256.50元", text(vip, R.id.tv_buy_money));
        assertEquals("2027-12-31到期", text(vip, R.id.tv_vip_time));

        // Row 1 is the member coupon of 30 off from 199.
        View coupon = row(vip.recyclerView, 1);
        assertEquals("30", text(coupon, R.id.tv_coupon_money));
        assertEquals("满199可用", text(coupon, R.id.tv_coupon_size));
        click(coupon.findViewById(R.id.tv_coupon_type));
        assertEquals("会员满199减30", text(dialog(vip), R.id.title));
        click(dialog(vip).findViewById(R.id.recharge));
        assertEquals("领取成功", toast());
        List<CouponApi.Coupon> coupons = server.api(CouponApi.class).list(user, 1);
        // The claim is appended to the user's coupons, so it is the last entry of page 1.
        CouponApi.Coupon claimed = coupons.get(coupons.size() - 1);
        assertEquals(asList("会员满199减30", "30", "199"), asList(claimed.title, claimed.money, claimed.reduction));

        // Claiming the same coupon again is refused with a toast and adds nothing.
        click(row(vip.recyclerView, 1).findViewById(R.id.tv_coupon_type));
        click(dialog(vip).findViewById(R.id.recharge));
        assertEquals("您已领取过该优惠券", toast());
    }

    @Test
    public void theGoodsTabsPageAddToTheCartAndOpenTheGoods() {
        Db.User user = member("13800000812");
        VipActivity vip = launch(VipActivity.class);
        // The left goods list pages by 10; the drag below adds the 11th.
        assertEquals(10, vip.recyclerViewL.getAdapter().getItemCount());
        View apple = row(vip.recyclerViewL, 0);
        assertEquals("红富士苹果", text(apple, R.id.tv_name));
        assertEquals("¥12.80/斤", text(apple, R.id.tv_price));
        // Scrolling the refresh layout's content child far down puts it at its end, so the upward
        // drag loads more instead of being absorbed.
        vip.refresh.getChildAt(1).scrollTo(0, 100000);
        drag(vip.refresh, -300);
        assertEquals(11, vip.recyclerViewL.getAdapter().getItemCount());

        click(apple.findViewById(R.id.add));
        assertEquals("已加入购物车", toast());
        assertEquals("1", server.api(GoodsApi.class).cart(user).get(0).gid);
        // An empty body parses to nothing, so adding to the cart must neither toast nor fail.
        server.route("home/car", req -> new byte[0]); // an empty answer, which parses to nothing
        // The reset makes toast() report only what the next click shows, here nothing.
        ShadowToast.reset();
        click(apple.findViewById(R.id.add));
        assertEquals(null, toast());
        click(apple);
        assertEquals("1", next(GoodsDetailActivity.class).getIntent().getStringExtra("gid"));

        // tvR switches to the member goods, hiding the left list with GONE.
        click(vip, R.id.tvR);
        assertEquals(View.GONE, vip.recyclerViewL.getVisibility());
        assertEquals(2, vip.recyclerViewR.getAdapter().getItemCount());
        View cherry = row(vip.recyclerViewR, 0);
        assertEquals("智利车厘子", text(cherry, R.id.tv_name));
        click(cherry.findViewById(R.id.submit));
        assertEquals("领取成功", toast());
        click(cherry);
        // Member goods open in the points goods screen with the goods id "4".
        assertEquals("4", next(JifenGoodsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void anOrdinaryUserIsOfferedTheMembershipInsteadOfACoupon() {
        Db.User user = loggedIn("13800000813");
        VipActivity vip = launch(VipActivity.class);
        assertEquals("普通会员", text(vip, R.id.tv_vip_name));
        assertEquals("开通会员即享专属商品、会员优惠券、生日福利与积分加倍。", text(vip, R.id.tv_vip_desc));
        assertEquals(View.GONE, vip.findViewById(R.id.ll_vip_num).getVisibility());

        click(row(vip.recyclerView, 0).findViewById(R.id.tv_coupon_type));
        click(dialog(vip).findViewById(R.id.recharge));
        next(VipBuyActivity.class);
        // An ordinary user's coupon button leads to the purchase screen, and the user's coupon
        // count stays at 4, so nothing was claimed.
        assertEquals(4, server.api(CouponApi.class).coupons(user).size());
        click(vip, R.id.btn_join);
        next(VipBuyActivity.class);
    }

    @Test
    public void theBenefitEntriesOpenTheirTabWithItsText() {
        member("13800000814");
        VipActivity vip = launch(VipActivity.class);
        click(vip, R.id.tv1);
        VipDescActivity desc = next(VipDescActivity.class);
        assertEquals("会员商品", desc.tvName.getText().toString());
        assertEquals("会员专享商品，仅限会员购买。", text(desc, R.id.tv_desc));
        click(vip, R.id.tv3);
        desc = next(VipDescActivity.class);
        // tv3 opens the description on its third tab (index 2), with that tab's title and text.
        assertEquals(2, desc.tabLayout.getSelectedTabPosition());
        assertEquals("生日福利", desc.tvName.getText().toString());
        assertEquals("会员生日当月赠送生日礼包。", text(desc, R.id.tv_desc));
    }

    @Test
    public void theOrdinaryMemberCentreShowsTheFiguresAndTexts() {
        Db.User user = loggedIn("13800000815");
        user.score = 120;
        VipCenterActivity center = launch(VipCenterActivity.class);
        assertEquals("积分120", text(center, R.id.tv_jifen));
        assertEquals("已购买0次", text(center, R.id.tv_buy_num));
        assertEquals("开通会员即送会员优惠券。", text(center, R.id.tv_content));
        click(center, R.id.tv2);
        assertEquals("积分奖励", text(center, R.id.tv_name));
        assertEquals("会员消费1元累计2积分。", text(center, R.id.tv_content));
        click(center, R.id.btn_open);
        next(VipBuyActivity.class);
    }

    @Test
    public void buyingTheMembershipReachesThePayStandInsAndTheUserStaysOrdinary() {
        Db.User user = loggedIn("13800000816");
        click(launch(VipCenterActivity.class), R.id.btn_open);
        VipBuyActivity buy = next(VipBuyActivity.class);
        assertEquals("¥99.00/年", text(buy, R.id.tv_money));
        assertEquals("开通会员即享专属商品、会员优惠券、生日福利与积分加倍。", text(buy, R.id.tv_desc));

        pay(buy, R.id.tv_ali);
        // The Alipay failure does not toast within one idle, so the loop keeps idling the main
        // looper until a toast shows or five seconds of wall time pass.
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付宝支付失败！", toast());
        pay(buy, R.id.tv_wx);
        // WeChat pay is judged by the SDK's own log line for a failed sendReq.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // Neither failure changes vip from "0" or closes the buy screen, and a fresh VipActivity
        // still shows an ordinary member.
        assertEquals("0", user.vip);
        assertFalse(buy.isFinishing());
        assertEquals("普通会员", text(launch(VipActivity.class), R.id.tv_vip_name));
    }

    @Test
    public void leavingBeforeTheAnswersComeIsQuiet() {
        loggedIn("13800000817");
        // Opened with the profile the my tab holds, an ordinary user's, so the membership text is
        // asked for at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class).putExtra("loginBean",
                JsonUtils.parseByGson("{\"code\":\"0\",\"data\":{\"vip\":\"0\"}}", LoginBean.class));
        // The loginBean extra with vip "0" makes the screen ask for the membership text at once.
        // Each screen must stay quiet when its answers arrive after it is left.
        leaveAtOnce(VipActivity.class, intent);
        leaveAtOnce(VipDescActivity.class);
    }

    @Test
    public void aGuestIsSentToLogin() {
        // A guest opening either VipActivity or VipBuyActivity is redirected to login.
        launch(VipActivity.class);
        next(LoginActivity.class);
        launch(VipBuyActivity.class);
        next(LoginActivity.class);
    }

    /**
     * Clears old toasts and opens the pay popup, which must show ¥99.00. It then picks the pay way
     * and confirms.
     */
    private void pay(VipBuyActivity buy, int way) {
        ShadowToast.reset();
        click(buy, R.id.btn_sure);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("¥99.00", ((TextView) popup.getContentView().findViewById(R.id.tv_money)).getText().toString());
        click(popup.getContentView().findViewById(way));
        click(popup.getContentView().findViewById(R.id.btn_sure));
    }
}
