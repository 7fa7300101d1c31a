/*
 * Drives the app end to end for one new user against the shop server from ShopTest: registering,
 * logging in, adding an address, ordering the first product of the first category, and finding
 * that order among the unpaid orders. Each step acts on a screen and then takes the activity the
 * app started next, so the steps must run in this order. The test also checks the server's records
 * directly, and finally opens each listed entry on the main screen.
 */
package com.dralero.zmgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.zmgy.adapter.FragmentAdapter;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.ui.Tab3Fragment;
import com.dralero.zmgy.ui.goods.GoodsDetailActivity;
import com.dralero.zmgy.ui.goods.GoodsListActivity;
import com.dralero.zmgy.ui.goods.GoodsSureActivity;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.ui.login.RegisterActivity;
import com.dralero.zmgy.ui.order.OrderDetailActivity;
import com.dralero.zmgy.ui.order.OrderListActivity;
import com.dralero.zmgy.ui.tab4.AddressEditActivity;
import com.dralero.zmgy.ui.tab4.AddressListActivity;
import com.dralero.zmgy.ui.tab4.PersonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopserver.OrderApi;

/** The whole app from its start, as a new user goes through it. */
public class WholeAppTest extends ShopTest {
    private static final String PHONE = "13800000099";

    /**
     * Launches the app the way the launcher does, then follows the path: Mine tab, login screen,
     * register screen, back to login, main screen. The code typed in is read from the server's
     * codes map after the code button was clicked, which makes the server record it. It returns
     * the MainActivity started after login, and later steps act on that instance.
     */
    private MainActivity registerAndLogIn() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = launch(MainActivity.class, launcher);
        click(main, R.id.tab_mine);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_tel, PHONE);
        click(register, R.id.btn_code);
        type(register, R.id.et_code, server.db.codes.get(PHONE));
        type(register, R.id.et_psw, "abc123");
        click(register, R.id.btn_agree);
        click(register, R.id.btn_register);
        login = next(LoginActivity.class);
        type(login, R.id.et_psw, "abc123");
        click(login, R.id.btn_agree);
        click(login, R.id.btn_login);
        return next(MainActivity.class);
    }

    @Test
    public void aNewUserRegistersOrdersAFruitAndFindsItUnpaid() {
        MainActivity main = registerAndLogIn();

        // This adds a default address for the user before the order is placed.
        click(main, R.id.tab_mine);
        click(main, R.id.iv_logo);
        click(next(PersonActivity.class), R.id.ll_address);
        click(next(AddressListActivity.class), R.id.btn_add);
        AddressEditActivity edit = next(AddressEditActivity.class);
        type(edit, R.id.et_name, "张三");
        type(edit, R.id.et_phone, "13900000009");
        type(edit, R.id.et_location, "朝阳路1号");
        click(edit, R.id.tv_default);
        click(edit, R.id.btn_save);

        // The test returns to the main screen it still holds instead of closing the screens opened
        // before.
        click(main, R.id.tab_cate);
        click(row(main.findViewById(R.id.recyclerViewR), 0));
        GoodsListActivity goods = next(GoodsListActivity.class);
        // Records the product name before the click so that both the server order and the unpaid
        // list can be checked against it later.
        String name = ((TextView) row(goods.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_name)).getText().toString();
        click(row(goods.findViewById(R.id.recyclerView), 0));
        click(next(GoodsDetailActivity.class), R.id.btn_cart);

        click(main, R.id.tab_cart);
        View cart = findCart(main);
        click(row(cart.findViewById(R.id.recyclerView), 0));
        click(cart.findViewById(R.id.btn_sure));
        GoodsSureActivity sure = next(GoodsSureActivity.class);
        // Opens the time popup, picks its tv2 option, then the first row of the list in the popup
        // shown last.
        click(sure, R.id.tv_time);
        click(popup(R.id.tv2));
        click(row(popup(R.id.recyclerView), 0));
        click(sure, R.id.btn_sure);
        next(OrderDetailActivity.class);
        // Checks against the server's own record that the user's first order holds the chosen
        // product.
        OrderApi.Order order = server.api(OrderApi.class).orders(server.db.byPhone(PHONE)).get(0);
        assertEquals(name, order.goods.get(0).get("goods_name"));

        click(main, R.id.tv_order1);
        OrderListActivity orders = next(OrderListActivity.class);
        // Looks inside the order list's second page, at index 1, which must hold exactly the one
        // new order.
        RecyclerView unpaid = ((FragmentAdapter) ((ViewPager) orders.findViewById(R.id.viewPager)).getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertEquals(name, ((TextView) row(unpaid, 0).findViewById(R.id.tv_pro_name)).getText().toString());

        // Each entry must start an activity, and that screen must not finish itself while
        // launching; a failure names its class.
        int[] entries = {R.id.iv_sign, R.id.iv_logo, R.id.tv1, R.id.tv2, R.id.tv4, R.id.tv_b1, R.id.tv_b2, R.id.tv_b3,
                R.id.tv_b4, R.id.tv_b5, R.id.tv_b7, R.id.tv_b8, R.id.tv_order_all, R.id.tv_order5, R.id.iv_to_vip};
        for (int id : entries) {
            click(main, id);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity screen = launch(activityClass(intent), intent);
            assertFalse(intent.getComponent().getClassName(), screen.isFinishing());
        }
    }

    /**
     * Fails the test when the main screen has no cart fragment attached.
     */
    private static View findCart(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab3Fragment) return fragment.getView();
        }
        throw new AssertionError("no cart tab");
    }

    /**
     * Turns a bad class name in the Intent into a test failure rather than a checked exception.
     */
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
