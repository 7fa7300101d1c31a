/*
 * Drives the address list and editor in AddressListActivity and AddressEditActivity against the
 * test server's AddressApi, checking what the server stores and what the list shows. Each test
 * logs in a fresh phone number, seeds addresses through the API, opens the list through one
 * ActivityController, and leaves with back(), which pauses and resumes that same controller so the
 * list reloads. Paging, adding, editing, moving the default, deleting, refusing an empty field and
 * turning a guest away are covered.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.util.sp.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shopserver.AddressApi;
import shopserver.Db;

public class AddressTest extends ShopTest {
    /**
     * Kept so back() can pause and resume the very list that open() built, rather than a new
     * instance.
     */
    private ActivityController<AddressListActivity> controller;

    /** The list as the profile and the checkout popup open it. */
    private AddressListActivity open() {
        // isChoose is false, so a tap on a row is not taken as picking an address to return.
        controller = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("isChoose", false)).setup();
        settle();
        return controller.get();
    }

    /** Back on the list from the editor. */
    private void back() {
        // Resuming is what makes the list fetch again, so edits saved in the editor show only
        // after this call.
        controller.pause().resume();
        settle();
    }

    private View cell(AddressListActivity list, int position, int id) {
        return row(list.recyclerView, position).findViewById(id);
    }

    private String label(AddressListActivity list, int position, int id) {
        return ((TextView) cell(list, position, id)).getText().toString();
    }

    private AddressApi api() {
        return server.api(AddressApi.class);
    }

    @Test
    public void listsPageByPageAndMarksTheDefault() {
        Db.User user = loggedIn("13900000001");
        // Twelve addresses with only the second as default, so one page cannot hold them all and
        // the default mark can be told apart from the first row.
        for (int i = 1; i <= 12; i++) api().add(user, "张三" + i, "13900001111", "朝阳路" + i + "号", i == 2);
        AddressListActivity list = open();
        // The first page holds ten of the twelve.
        assertEquals(10, list.recyclerView.getAdapter().getItemCount());
        // Name and phone share one label, joined by four spaces.
        assertEquals("张三1    13900001111", label(list, 0, R.id.tv_address_name));
        assertFalse(cell(list, 0, R.id.tv_address_mr).isSelected());
        assertTrue(cell(list, 1, R.id.tv_address_mr).isSelected());

        // Scroll to the tenth row first so the upward drag that follows reaches the footer and
        // loads the second page, bringing the count to 12.
        list.recyclerView.scrollToPosition(9);
        settle();
        drag(list.smartRefresh, -300);
        assertEquals(12, list.recyclerView.getAdapter().getItemCount());
        assertEquals("朝阳路12号", label(list, 11, R.id.tv_address_detail));
        // Row 11 is the twelfth address, so it came from the second page.
        leaveAtOnce(AddressListActivity.class, list.getIntent());
    }

    @Test
    public void addsAnAddressThatTheListShows() {
        Db.User user = loggedIn("13900000002");
        AddressListActivity list = open();
        click(list, R.id.btn_add);
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("新增地址", text(edit, R.id.tt_content));
        type(edit, R.id.et_name, "李四");
        type(edit, R.id.et_phone, "13900002222");
        type(edit, R.id.et_location, "人民路8号");
        click(edit, R.id.tv_default);
        click(edit, R.id.btn_save);
        assertEquals("添加成功", toast());
        assertTrue(edit.isFinishing());
        // Tapping tv_default before saving makes the server store is_ture as "2" for the new
        // address.
        assertEquals("2", api().addresses(user).get(0).is_ture);

        back();
        assertEquals("李四    13900002222", label(list, 0, R.id.tv_address_name));
        // The address saved as default is marked selected on the reloaded list.
        assertTrue(cell(list, 0, R.id.tv_address_mr).isSelected());
    }

    @Test
    public void editsAnAddressAndTheListShowsTheChange() {
        Db.User user = loggedIn("13900000003");
        api().add(user, "王五", "13900003333", "解放路1号", false);
        AddressListActivity list = open();
        click(cell(list, 0, R.id.iv_address_edit));
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("编辑地址", text(edit, R.id.tt_content));
        assertEquals("解放路1号", text(edit, R.id.et_location));
        type(edit, R.id.et_location, "解放路2号");
        click(edit, R.id.btn_save);
        assertEquals("修改成功", toast());

        back();
        assertEquals("解放路2号", label(list, 0, R.id.tv_address_detail));
        // Saving from "编辑地址" changes the one stored address rather than adding a second.
        assertEquals(1, api().addresses(user).size());
    }

    @Test
    public void setsTheDefaultAndDeletesOnTheServer() {
        Db.User user = loggedIn("13900000004");
        api().add(user, "赵六", "13900004444", "中山路1号", true);
        api().add(user, "钱七", "13900005555", "中山路2号", false);
        AddressListActivity list = open();
        // Row 1 is the second address, so the default moves away from row 0.
        click(cell(list, 1, R.id.tv_address_mr));
        assertEquals("设置成功", toast());
        // The first address now reads back as "1", and row 1 is shown selected without a reload.
        assertEquals("1", api().addresses(user).get(0).is_ture);
        assertTrue(cell(list, 1, R.id.tv_address_mr).isSelected());

        click(cell(list, 0, R.id.iv_address_del));
        assertEquals("删除成功", toast());
        // Deleting row 0 leaves only the second address on the server, and the adapter drops the
        // row too.
        assertEquals("钱七", api().addresses(user).get(0).name);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void refusesAnEmptyFieldAndSendsAGuestToLogin() {
        Db.User user = loggedIn("13900000005");
        AddressListActivity list = open();
        click(list, R.id.btn_add);
        AddressEditActivity edit = next(AddressEditActivity.class);
        type(edit, R.id.et_name, "孙八");
        click(edit, R.id.btn_save);
        // Phone is the next empty field after the name, so saving stops there and nothing is sent.
        assertEquals("请输入手机号", toast());
        assertFalse(edit.isFinishing());
        assertTrue(api().addresses(user).isEmpty());

        // With the saved token replaced and the HTTP client set up again, the next list request
        // goes out without the login, and the list opens LoginActivity.
        SpUtils.saveToken("");
        MyApplication.getInstance().initOkGo();
        open();
        next(LoginActivity.class);
    }
}
