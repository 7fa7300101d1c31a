/*
 * Tests the coupon list and chooser screens against the server's CouponApi. The list screen's tabs
 * each show the user's coupons in one state. An upward drag at the end loads the next page, and a
 * downward drag at the top reloads the first page. Started with an amount, the screen returns a
 * coupon as its result only when the amount reaches that coupon's threshold; started without one,
 * its use button opens the home tab. The chooser takes a handed-in list and returns the clicked
 * entry with the same extras.
 */
package com.dralero.zmgy.ui.tab4.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.bean.CouponBean;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.util.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import shopserver.CouponApi;
import shopserver.Db;

public class CouponTest extends ShopTest {

    /**
     * Reads a row's label; row() must give the view already bound at that position.
     */
    private String label(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private int shown(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id).getVisibility();
    }

    private void tab(CouponListActivity coupons, int position) {
        coupons.tabLayout.getTabAt(position).select();
        settle();
    }

    @Test
    public void eachTabShowsTheUsersCouponsOfThatState() {
        loggedIn("13900000011");
        CouponListActivity coupons = launch(CouponListActivity.class);
        RecyclerView list = coupons.recyclerView;
        // The seed gives this user two coupons in the first tab.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("满99减10", label(list, 1, R.id.tv_name));
        assertEquals("满99元可用", label(list, 1, R.id.tv_size));
        // Row 1 shows its expiry mark while row 0 keeps its space hidden (INVISIBLE rather than
        // GONE).
        assertEquals(View.VISIBLE, shown(list, 1, R.id.tv_outtime));
        assertEquals(View.INVISIBLE, shown(list, 0, R.id.tv_outtime));

        tab(coupons, 1);
        assertEquals("水果节优惠券", label(list, 0, R.id.tv_name));
        assertEquals(View.VISIBLE, shown(list, 0, R.id.tv_used));
        // A used coupon hides its use button entirely with GONE.
        assertEquals(View.GONE, shown(list, 0, R.id.btn_use));

        tab(coupons, 2);
        assertEquals("春季满减券", label(list, 0, R.id.tv_name));
        assertEquals(View.VISIBLE, shown(list, 0, R.id.iv_outtime));
    }

    @Test
    public void loadsMorePagesAndReloadsOnPullDown() {
        Db.User user = loggedIn("13900000012");
        CouponApi api = server.api(CouponApi.class);
        // Ten more coupons on top of the user's two seeded ones make 12, so the first page shows
        // 10.
        for (int i = 0; i < 10; i++) api.add(user, "满20减3", "3", "20", LocalDate.now(), LocalDate.now().plusDays(30));
        CouponListActivity coupons = launch(CouponListActivity.class);
        RecyclerView list = coupons.recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        settle();
        drag(coupons.smartRefresh, -300);
        // The drag past the end fetches page 2, which adds the remaining 2 for 12 in all.
        assertEquals(12, list.getAdapter().getItemCount());

        // Using one of the first page's coupons takes it out of this tab, leaving 11. The
        // pull-down reload then shows a fresh first page of 10.
        api.use(user, api.list(user, 1).get(0).id);
        list.scrollToPosition(0);
        settle();
        drag(coupons.smartRefresh, 300);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("满99减10", label(list, 0, R.id.tv_name));
        leaveAtOnce(CouponListActivity.class, coupons.getIntent());
    }

    @Test
    public void checkoutGetsTheChosenCouponBackAboveItsThreshold() {
        Db.User user = loggedIn("13900000013");
        // A plain FragmentActivity serves as the opener, so the coupon screen can hand a result
        // back to it.
        FragmentActivity checkout = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CouponListActivity.start(checkout, "50.00", 2);
        CouponListActivity coupons = next(CouponListActivity.class);
        // Row 1's threshold is above the 50.00 passed in, so it is refused and the screen stays
        // open.
        click(row(coupons.recyclerView, 1).findViewById(R.id.btn_use));
        assertEquals("未达到满减", toast());
        assertFalse(coupons.isFinishing());

        // Row 0's threshold of 30 is reached by 50.00, so the screen finishes with RESULT_OK. The
        // extras carry the coupon's id, the 5 off as "jian" and the 30 threshold as "man".
        click(row(coupons.recyclerView, 0).findViewById(R.id.btn_use));
        assertTrue(coupons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals(server.api(CouponApi.class).list(user, 1).get(0).id, result.getStringExtra("couponID"));
        assertEquals("5", result.getStringExtra("jian"));
        assertEquals("30", result.getStringExtra("man"));
    }

    @Test
    public void useWithoutAnAmountGoesToTheHomeTab() {
        loggedIn("13900000014");
        CouponListActivity coupons = launch(CouponListActivity.class);
        click(row(coupons.recyclerView, 0).findViewById(R.id.btn_use));
        // With no amount there is no result to return, so the use button starts MainActivity on
        // its home tab instead.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(MainActivity.TAB_HOME, home.getIntExtra(MainActivity.EXTRA_TAB, -1));
    }

    @Test
    public void choosesOneOfAHandedList() {
        FragmentActivity checkout = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gson reads these unquoted keys and single-quoted values leniently; "falg" is the bean's
        // field name as it stands.
        CouponChooseActivity.start(checkout, new ArrayList<>(Arrays.asList(JsonUtils.parseByGson(
                "[{id:'7',money:'5',reduction:'30',title:'新人专享券',falg:'0'},"
                        + "{id:'8',money:'10',reduction:'99',title:'满99减10',falg:'1'}]", CouponBean[].class))));
        CouponChooseActivity choose = next(CouponChooseActivity.class);
        // The threshold label is built from reduction: 99 becomes "满99元可用".
        assertEquals("满99元可用", label(choose.recyclerView, 1, R.id.tv_size));
        // Here the whole row is the choice, not a use button.
        click(row(choose.recyclerView, 1));
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("8", result.getStringExtra("couponID"));
        assertEquals("10", result.getStringExtra("jian"));
        assertEquals("99", result.getStringExtra("man"));
    }
}
