/*
 * Exercises daily sign-in by pinning SignApi's clock to a chosen day of one week. The sign screen
 * is launched afresh for each day, so every launch loads that day's state from the server. The
 * tests cover a first sign with its reward dialog, a repeat sign, paid re-signing of a missed day,
 * the reward promised for tomorrow along a seven-day streak, and a streak bonus that can be
 * claimed once.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;



import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;

import org.junit.Test;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import shopserver.Db;
import shopserver.SignApi;

public class SignTest extends ShopTest {

    /** Sets the server's day: 0 Monday 2024-06-10 ... 6 Sunday. */
    private void day(int day) {
        // Each step adds a whole day of 86400 seconds to a fixed UTC instant, so days 0 to 6 stay
        // within one week. The server's today cannot drift during a test.
        server.api(SignApi.class).clock = Clock.fixed(Instant.parse("2024-06-10T04:00:00Z").plusSeconds(86400L * day), ZoneOffset.UTC);
    }

    @Test
    public void signsTodayForPointsAndOpensTheRules() {
        Db.User user = loggedIn("13800000401");
        day(0);
        SignActivity sign = launch(SignActivity.class);
        assertEquals("已连续签到0天", text(sign, R.id.tv_days));
        assertEquals("明日签到可获得5积分", text(sign, R.id.tv_desc));
        assertEquals("第1天", text(row(sign.recyclerView, 0), R.id.tv_name));
        assertEquals("签到3天额外获得20积分", text(sign, R.id.tv_desc1));

        // The rows follow the days of the week, so row 0 on day 0 is today; signing it grants 5
        // and opens the reward dialog.
        click(row(sign.recyclerView, 0));
        assertEquals("恭喜获得5积分", text(dialog(sign), R.id.tv_jifen));
        assertEquals(5, user.score);
        assertEquals("已连续签到1天", text(sign, R.id.tv_days));
        assertEquals("5", text(sign, R.id.tv_jifen));
        // Today is already signed, so a second click is refused with a toast.
        click(row(sign.recyclerView, 0));
        assertEquals("已签到", toast());

        click(sign, R.id.title_tv_r);
        SignRulesActivity rules = next(SignRulesActivity.class);
        assertEquals("签到规则", text(rules, R.id.tt_content));
        assertTrue(shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("漏签可消耗积分补签"));
    }

    @Test
    public void reSignsAMissedDayForPoints() {
        Db.User user = loggedIn("13800000402");
        user.score = 50;
        day(2);
        SignActivity sign = launch(SignActivity.class);
        // On day 2 nothing has been signed, so day 0's row offers a re-sign instead.
        assertEquals("补签", text(row(sign.recyclerView, 0), R.id.tv_name));
        click(row(sign.recyclerView, 0));
        assertEquals("补签需要消耗10积分", text(dialog(sign), R.id.tv_name));
        click(dialog(sign).findViewById(R.id.btn_again));
        assertEquals("补签成功", toast());
        // A re-sign costs 10, so 50 − 10 leaves 40, and the row then reads as signed.
        assertEquals(40, user.score);
        assertEquals("已签到", text(row(sign.recyclerView, 0), R.id.tv_name));
    }

    @Test
    public void tellsTheNextDaysPointsAfterEachDayOfTheStreak() {
        loggedIn("13800000404");
        // next[d] is the reward promised after signing day d. After the seventh sign the promise
        // drops back to 5.
        String[] next = {"5", "10", "10", "15", "15", "20", "5"};
        for (int day = 0; day < 7; day++) {
            day(day);
            SignActivity sign = launch(SignActivity.class);
            // Row index equals the day, so each click signs today and extends the streak by one.
            click(row(sign.recyclerView, day));
            assertEquals("明日签到可获得" + next[day] + "积分", text(sign, R.id.tv_desc));
        }
    }

    @Test
    public void claimsABonusOnceTheStreakIsLongEnough() {
        Db.User user = loggedIn("13800000403");
        SignActivity sign = null;
        for (int day = 0; day < 3; day++) {
            day(day);
            sign = launch(SignActivity.class);
            click(row(sign.recyclerView, day));
        }
        assertEquals("已连续签到3天", text(sign, R.id.tv_days));
        click(sign, R.id.tv_jifen1);
        assertEquals("领取成功", toast());
        // Days 0, 1 and 2 give 5, 5 and 10 (the promises after days −, 0 and 1), plus the 20-point
        // bonus for a 3-day streak, making 40.
        assertEquals(5 + 5 + 10 + 20, user.score);
        click(sign, R.id.tv_jifen1);
        assertEquals("已经领取过", toast());
        click(sign, R.id.tv_jifen2);
        // The second bonus needs a longer streak than 3 days, so it is refused.
        assertEquals("不满足条件", toast());
    }
}
