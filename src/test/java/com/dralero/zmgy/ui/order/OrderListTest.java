/*
 * Tests the order list and return screens, built on ViewPager tabs of fragment lists: orders
 * placed through home/place_order, then moved between states by editing their type on the server,
 * appear on the tab of that state. Tab 0 lists all orders and tabs 1 to 4 list types 1 to 4;
 * OrderReturnActivity goes through the same tab helper, with tab 0 for received lines and tab 1
 * for returns asked for. Lists load ten rows a page; a drag up at the end loads the next page and
 * a drag down reloads. The return-form tests write a photo, hand it back as the picker's result
 * and check the stored retreat.
 */
package com.dralero.zmgy.ui.order;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.adapter.FragmentAdapter;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import shopserver.AddressApi;
import shopserver.Db;
import shopserver.GoodsApi;
import shopserver.OrderApi;

public class OrderListTest extends ShopTest {
    /**
     * Set by place() and used by the checks that read this user's orders.
     */
    private Db.User user;
    /**
     * The return screen opened by apply(), kept so a test can later switch it to its applied tab.
     */
    private OrderReturnActivity returns;

    /** n orders of apples x2 placed as checkout places them; answers the user's orders, the latest first. */
    private List<OrderApi.Order> place(int n) {
        // Logs in once, then places each order from its own one-line cart with the same address.
        user = loggedIn("13800000061");
        String aid = server.api(AddressApi.class).add(user, "张三", "13900000001", "朝阳路1号", true).id;
        for (int i = 0; i < n; i++) {
            GoodsApi.CartLine line = new GoodsApi.CartLine();
            // Line ids L0, L1 and so on keep each order's cart line apart; every line is two of
            // goods 1 with an empty sid.
            line.id = "L" + i;
            line.gid = "1";
            line.sid = "";
            line.number = 2;
            server.api(GoodsApi.class).cart(user).add(line);
            OkGo.<String>post("https://shop.example/api/home/place_order").params("car_id", line.id).params("aid", aid)
                    .params("date", "3月06日").params("time", "08:00-10:00").execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
            // Each order is settled before the next line is added, so the requests finish one
            // after another.
            settle();
        }
        return server.api(OrderApi.class).orders(user);
    }

    /** The order list opened on a tab, as the profile tab opens it. */
    private OrderListActivity open(int tab) {
        // Started through start() from a bare FragmentActivity, then taken with next().
        OrderListActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get(), tab);
        return next(OrderListActivity.class);
    }

    /** Selects a tab of an order or return screen and answers its list. */
    private RecyclerView tab(OrderListActivity screen, int tab) {
        screen.tabLayout.getTabAt(tab).select();
        settle();
        // Reads the list from the fragment the adapter holds at that index, so the tab's view must
        // exist, which the select and settle before it bring about.
        return ((FragmentAdapter) screen.viewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    private String label(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private void click(RecyclerView list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatePageByPage() {
        List<OrderApi.Order> orders = place(12);
        // Latest first: the newest order becomes shipped and the next received, leaving ten of the
        // twelve unpaid.
        orders.get(0).type = "3";
        orders.get(1).type = "4";
        OrderListActivity list = open(3);
        assertEquals(3, list.viewPager.getCurrentItem());
        RecyclerView shipped = tab(list, 3);
        assertEquals(1, shipped.getAdapter().getItemCount());
        assertEquals(asList("订单号：" + orders.get(0).order_num, "待收货", "红富士苹果", "x2", "共2件商品  实付：¥33.60", "确认收货"),
                asList(label(shipped, 0, R.id.tv_order_no), label(shipped, 0, R.id.tv_order_status), label(shipped, 0, R.id.tv_pro_name),
                        label(shipped, 0, R.id.tv_pro_num), label(shipped, 0, R.id.tv_order_money), label(shipped, 0, R.id.btn_r)));
        // Tab 4 shows the received order, while tab 2 has no orders and shows its empty row.
        assertEquals("待评价", label(tab(list, 4), 0, R.id.tv_order_status));
        assertEquals("暂无订单", label(tab(list, 2), 0, R.id.tv_empty));
        RecyclerView unpaid = tab(list, 1);
        assertEquals(asList(10, "待付款", View.VISIBLE), asList(unpaid.getAdapter().getItemCount(), label(unpaid, 0, R.id.tv_order_status),
                row(unpaid, 0).findViewById(R.id.btn_l).getVisibility()));

        RecyclerView all = tab(list, 0);
        // A page holds ten rows, so all twelve orders need a second page.
        assertEquals(10, all.getAdapter().getItemCount());
        all.scrollToPosition(9);
        settle();
        // Scrolled to the end, a drag up on the list's parent loads page two: 12 rows, the oldest
        // still unpaid.
        drag((View) all.getParent(), -300);
        assertEquals(12, all.getAdapter().getItemCount());
        assertEquals("待付款", label(all, 11, R.id.tv_order_status));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        List<OrderApi.Order> orders = place(55);
        // Type is min(4, 1 + i/11): orders 0 to 10 get 1, 11 to 21 get 2, 22 to 32 get 3, and 33
        // to 54 get 4.
        for (int i = 0; i < 55; i++) orders.get(i).type = String.valueOf(Math.min(4, 1 + i / 11));
        // Orders 44 to 54 get a return keyed by id plus -0, so of the type-4 orders, 33 to 43 can
        // still be applied for and 44 to 54 are applied.
        for (int i = 44; i < 55; i++) server.api(OrderApi.class).retreats.put(orders.get(i).id + "-0", new OrderApi.Retreat());
        OrderListActivity list = open(0);
        OrderReturnActivity returnTabs = launch(OrderReturnActivity.class);
        String address = System.getProperty("okgo.server");
        // The order tabs 全部 to 待收货, then the return tabs 可申请 and 已申请: 11 rows each but 全部's 55.
        for (int t = 0; t < 6; t++) {
            RecyclerView rows = t < 4 ? tab(list, t) : tab(returnTabs, t - 4);
            rows.scrollToPosition(9);
            settle();
            System.setProperty("okgo.server", "http://127.0.0.1:1");
            drag((View) rows.getParent(), -300);
            System.setProperty("okgo.server", address);
            drag((View) rows.getParent(), -300);
            // All has 55 rows, so two pages give 20; every other tab holds 11, so 10 plus 1.
            assertEquals(t == 0 ? 20 : 11, rows.getAdapter().getItemCount());
            // Row 10 must follow row 9 with no page skipped: on all it is orders[10]; for t=2 the
            // group 11 to 21 ends at orders[21], which is t*11-1.
            assertEquals("订单号：" + orders.get(t == 0 ? 10 : t * 11 - 1).order_num, label(rows, 10, R.id.tv_order_no));
        }
    }

    @Test
    public void listsAnsweredOnceTheirPageIsGoneAreLeftAlone() {
        place(1);
        OrderListActivity list = open(0);
        // Each page is shown and at once left for a far one, which unbinds its view before its list comes.
        for (int t = 0; t < 5; t++) {
            // Each page is made current and at once left for a far one (4 for the first three, 0
            // for the rest) before settling, so its list answers after its view is unbound.
            list.viewPager.setCurrentItem(t, false);
            list.viewPager.setCurrentItem(t < 3 ? 4 : 0, false);
            settle();
        }
        // Afterwards the unpaid tab still loads and shows the order normally.
        assertEquals("待付款", label(tab(list, 1), 0, R.id.tv_order_status));
    }

    @Test
    public void rowsCancelPayConfirmReceiptAndOpenTheirOrder() {
        List<OrderApi.Order> orders = place(3);
        // Latest first: orders[0] is shipped, orders[1] unpaid, and orders[2], the oldest, sits in
        // row 2.
        OrderApi.Order shipped = orders.get(0), unpaid = orders.get(1);
        shipped.type = "3";
        OrderListActivity list = open(0);
        RecyclerView all = tab(list, 0);

        // Cancelling row 2 removes orders[2] from the server and from the list, leaving two rows.
        click(all, 2, R.id.btn_l);
        assertEquals("订单已取消", toast());
        assertEquals(asList(shipped, unpaid), server.api(OrderApi.class).orders(user));
        assertEquals(2, all.getAdapter().getItemCount());

        click(all, 1, R.id.btn_r);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("¥33.60", ((TextView) popup.getContentView().findViewById(R.id.tv_money)).getText().toString());
        click(popup.getContentView().findViewById(R.id.tv_ali));
        click(popup.getContentView().findViewById(R.id.btn_sure));
        // Idled until the tv_ali failure toast shows or five seconds pass, since it arrives after
        // more than one settle.
        for (long end = System.currentTimeMillis() + 5000; !"支付宝支付失败！".equals(toast()) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付宝支付失败！", toast());
        assertEquals("1", unpaid.type);

        // Confirming receipt on tab 3 moves the shipped order to type 4.
        click(tab(list, 3), 0, R.id.btn_r);
        assertEquals(asList("确认收货成功", "4"), asList(toast(), shipped.type));
        // Tab 4 is read without being selected, so its list must already hold the received order,
        // shown without buttons.
        RecyclerView toEvaluate = ((FragmentAdapter) list.viewPager.getAdapter()).getItem(4).getView().findViewById(R.id.recyclerView);
        assertEquals(asList("待评价", View.GONE), asList(label(toEvaluate, 0, R.id.tv_order_status),
                row(toEvaluate, 0).findViewById(R.id.ll_btn).getVisibility()));
        click(row(toEvaluate, 0));
        // Tapping the row opens its detail, which shows the server's new state.
        assertEquals("交易成功", text(next(OrderDetailActivity.class), R.id.tv_order_status));
    }

    @Test
    public void listsOpenTheLoginOnceItHasExpired() {
        loggedIn("13800000062");
        // Clearing the server's tokens makes the saved token unknown, so the list must start
        // LoginActivity on launch.
        server.db.tokens.clear();
        launch(OrderListActivity.class);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnTabsListTheReceivedLinesAndTheReturnsAskedFor() {
        List<OrderApi.Order> orders = place(4);
        // Orders 0 to 2 are received; order 1 gets a return in its default state and order 2 one
        // with falg 3.
        for (int i = 0; i < 3; i++) orders.get(i).type = "4";
        server.api(OrderApi.class).retreats.put(orders.get(1).id + "-0", new OrderApi.Retreat());
        OrderApi.Retreat done = new OrderApi.Retreat();
        done.falg = "3";
        server.api(OrderApi.class).retreats.put(orders.get(2).id + "-0", done);
        OrderReturnActivity returns = launch(OrderReturnActivity.class);
        RecyclerView open = tab(returns, 0);
        // A drag down reloads; order 3 is received only between the two reloads, and the second
        // reload must add it after order 0.
        drag((View) open.getParent(), 300);
        orders.get(3).type = "4";
        drag((View) open.getParent(), 300);
        // Orders 1 and 2 are left out of tab 0 because they already have returns.
        assertEquals(2, open.getAdapter().getItemCount());
        assertEquals(asList("订单号：" + orders.get(0).order_num, "红富士苹果", "规格：斤", "x2"), asList(label(open, 0, R.id.tv_order_no),
                label(open, 0, R.id.tv_pro_name), label(open, 0, R.id.tv_pro_rule), label(open, 0, R.id.tv_pro_num)));
        RecyclerView asked = tab(returns, 1);
        // Tab 1 lists the returns: the default falg shows as pending and falg 3 as done.
        assertEquals(asList("申请中", "已完成"), asList(label(asked, 0, R.id.tv_order_status), label(asked, 1, R.id.tv_order_status)));
    }

    /** The return form of the one received order, opened from its 可申请 row. */
    private OrderReturnApplyActivity apply() {
        // One order, made type 4, is the only row on the 可申请 tab.
        place(1).get(0).type = "4";
        returns = launch(OrderReturnActivity.class);
        click(row(tab(returns, 0), 0));
        return next(OrderReturnApplyActivity.class);
    }

    @Test
    public void aReturnIsAskedForWithPhotosAndThenShowsUnderApplied() throws IOException {
        OrderReturnApplyActivity apply = apply();
        assertEquals("红富士苹果", text(apply, R.id.tv_pro_name));
        // Submitting with no reason is refused before anything else is checked.
        click(apply, R.id.btn_sure);
        assertEquals("请输入申请理由~", toast());

        BGASortableNinePhotoLayout photos = apply.findViewById(R.id.ninePhotoLayout);
        // Storage and camera are granted so tapping the tile opens the photo picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(photos.getChildAt(0));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(apply.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 40 PNG is written to the cache so the upload has a file to send.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>(asList(photo.getPath()));
        // The picker's result carries the path under EXTRA_SELECTED_PHOTOS; afterwards the layout
        // has two children.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
        assertEquals(2, photos.getChildCount());

        type(apply, R.id.et_input, "苹果坏了");
        type(apply, R.id.et_tel, "13800000061");
        click(apply, R.id.btn_code);
        // The code requested for this phone is read from server.db.codes.
        type(apply, R.id.et_code, server.db.codes.get("13800000061"));
        click(apply, R.id.btn_sure);
        assertEquals("申请成功", toast());
        assertTrue(apply.isFinishing());
        OrderApi.Retreat retreat = server.api(OrderApi.class).retreats.values().iterator().next();
        // The one stored retreat has the reason and one image, and that image is among the
        // server's files, so the photo was uploaded.
        assertEquals(asList("苹果坏了", 1, true), asList(retreat.reason, retreat.images.size(), server.db.files.containsKey(retreat.images.get(0))));

        RecyclerView asked = tab(returns, 1);
        // The applied tab is reloaded by a drag down before and after falg becomes 3, moving its
        // status from pending to done.
        drag((View) asked.getParent(), 300);
        assertEquals("申请中", label(asked, 0, R.id.tv_order_status));
        retreat.falg = "3";
        drag((View) asked.getParent(), 300);
        assertEquals("已完成", label(asked, 0, R.id.tv_order_status));
        click(row(asked, 0));
        OrderReturnDetailActivity detail = next(OrderReturnDetailActivity.class);
        assertEquals("已完成", text(detail, R.id.tv_order_status));
        // The return detail shows the same single photo.
        assertEquals(1, ((BGASortableNinePhotoLayout) detail.findViewById(R.id.ninePhotoLayout)).getData().size());
    }

    @Test
    public void aReturnNeedsAPhoneAndItsCode() {
        OrderReturnApplyActivity apply = apply();
        type(apply, R.id.et_input, "苹果坏了");
        // Without a phone, the code button and submit stop with the same toast.
        click(apply, R.id.btn_code);
        assertEquals("请输入手机号", toast());
        click(apply, R.id.btn_sure);
        assertEquals("请输入手机号", toast());
        type(apply, R.id.et_tel, "13800000061");
        click(apply, R.id.btn_sure);
        assertEquals("请输入验证码", toast());
        // No code was requested for this phone, so 000000 is rejected and no retreat is stored.
        type(apply, R.id.et_code, "000000");
        click(apply, R.id.btn_sure);
        assertEquals("验证码错误", toast());
        assertTrue(!apply.isFinishing() && server.api(OrderApi.class).retreats.isEmpty());
    }
}
