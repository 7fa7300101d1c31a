/*
 * Drives the points screens against the shop server that ShopTest exposes as server. Each test
 * logs a user in and writes the score straight onto the returned Db.User record before launching,
 * so the first load already shows that score. After each click the test checks both the views and
 * the same record. Conversion is checked from a grid row's button and from the goods detail
 * screen. The history, rules and login screens are reached by clicks, or by a server reply forced
 * through route.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.ui.login.XyActivity;

import org.junit.Test;

import shopserver.Db;
import shopserver.Reply;

public class PointsTest extends ShopTest {

    /** The goods grid of the points screen's tab (0 普通会员商品, 1 子麦会员商品). */
    private RecyclerView grid(JifenActivity jifen, int tab) {
        // settle() runs the pending work so the selected tab's fragment has its view laid out
        // before the lookup. The fragment list is indexed by tab number, so this relies on
        // fragments being added in tab order.
        jifen.tabLayout.getTabAt(tab).select();
        settle();
        return jifen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void convertsGoodsInTheGridAndListsTheChange() {
        Db.User user = loggedIn("13800000101");
        // Set before launch, since the header reads the score only when the screen loads.
        user.score = 500;
        JifenActivity jifen = launch(JifenActivity.class);
        assertEquals("我的积分  500", text(jifen, R.id.tv_jifen));
        assertEquals("智利车厘子", text(row(grid(jifen, 1), 0), R.id.tv_name));

        View apple = row(grid(jifen, 0), 0);
        assertEquals("红富士苹果", text(apple, R.id.tv_name));
        assertTrue(loaded(apple.findViewById(R.id.iv_pic)));
        assertEquals("200积分", text(apple, R.id.tv_price));
        // The apple costs 200, so 500 − 200 leaves 300, both in the server record and in the
        // header.
        click(apple.findViewById(R.id.dui));
        assertEquals("兑换成功", toast());
        assertEquals(300, user.score);
        assertEquals("我的积分  300", text(jifen, R.id.tv_jifen));

        // The points header doubles as the entry to the change history, whose newest row is the
        // conversion just made.
        click(jifen, R.id.tv_jifen);
        JifenMxActivity history = next(JifenMxActivity.class);
        assertEquals("300", text(history, R.id.tv_jifen));
        View change = row(history.recyclerView, 0);
        assertEquals("兑换红富士苹果", text(change, R.id.tv_name));
        assertEquals("-200", text(change, R.id.tv_jifen));
        // Each screen is opened again with its own intent and left at once, so answers arriving
        // after it is gone must not fail. The history screen still open is then used for the rules
        // link.
        leaveAtOnce(JifenMxActivity.class, history.getIntent());
        leaveAtOnce(JifenActivity.class, jifen.getIntent());
        click(history, R.id.tt_iv_r);
        next(JifenRuleActivity.class);

        click(jifen, R.id.btn_rule);
        XyActivity rules = next(XyActivity.class);
        assertEquals("详细规则", text(rules, R.id.tt_content));
        // The shadow exposes the data last given to loadDataWithBaseURL, which is how the rules
        // page is filled.
        String page = shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("积分兑换规则"));
    }

    @Test
    public void detailShowsTheGoodsAndConvertsIt() {
        Db.User user = loggedIn("13800000102");
        user.score = 200;
        JifenActivity jifen = launch(JifenActivity.class);
        click(row(grid(jifen, 0), 1));
        JifenGoodsActivity detail = next(JifenGoodsActivity.class);
        assertEquals("赣南脐橙", text(detail, R.id.tv_name));
        assertEquals("150积分", text(detail, R.id.tv_money));
        assertEquals("3斤/袋", text(detail, R.id.tv_size));
        assertEquals("立即兑换", text(detail, R.id.btn_sure));
        assertEquals(View.VISIBLE, detail.btnSure.getVisibility());
        click(detail, R.id.btn_sure);
        assertTrue(detail.isFinishing());
        assertEquals(50, user.score);
    }

    @Test
    public void refusesTooFewPointsAndMemberGoods() {
        Db.User user = loggedIn("13800000103");
        user.score = 100;
        JifenActivity jifen = launch(JifenActivity.class);
        // 100 points is below the apple's 200, so the row's button refuses.
        click(row(grid(jifen, 0), 0).findViewById(R.id.dui));
        assertEquals("积分不足", toast());
        // The tab-1 goods are refused for their member status, not their price, and neither
        // refusal touches the score.
        click(row(grid(jifen, 1), 0).findViewById(R.id.dui));
        assertEquals("会员商品请在会员中心免费领取", toast());
        assertEquals(100, user.score);
    }

    /** An expired login, answered with no history, sends the user to log in. */
    @Test
    public void historyWithAnExpiredLoginOpensLogin() {
        loggedIn("13800000104");
        // The route replaces the server's handler; the screen must treat code "201" as an expired
        // login and open the login screen.
        server.route("draw/integral", req -> Reply.map("code", "201", "msg", "请先登录"));
        launch(JifenMxActivity.class);
        next(LoginActivity.class);
    }
}
