/*
 * Checks moving an account to a new phone number through ModifyPhoneActivity, opened from the
 * person page. A right code moves the user's phone, while a wrong code and a number another
 * account holds are each refused with the phone left as it was.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;

import org.junit.Test;

import shopserver.Db;

public class ModifyPhoneTest extends ShopTest {

    private ModifyPhoneActivity open() {
        PersonActivity person = launch(PersonActivity.class);
        click(person, R.id.ll_phone);
        return next(ModifyPhoneActivity.class);
    }

    @Test
    public void movesTheAccountToTheNewPhone() {
        Db.User user = loggedIn("13800000013");
        ModifyPhoneActivity modify = open();
        type(modify, R.id.et_tel, "13900000013");
        click(modify, R.id.btn_code);
        // The code the server recorded for the new number when btn_code was pressed.
        type(modify, R.id.et_code, server.db.codes.get("13900000013"));
        click(modify, R.id.btn_sure);
        assertEquals("修改成功", toast());
        assertTrue(modify.isFinishing());
        assertEquals("13900000013", user.phone);
    }

    @Test
    public void refusesAWrongCodeAndAPhoneTakenByAnotherAccount() {
        Db.User user = loggedIn("13800000014");
        server.db.addUser("13900000014", "abc123");
        ModifyPhoneActivity modify = open();
        type(modify, R.id.et_tel, "13900000015");
        click(modify, R.id.btn_code);
        // A code that does not match the one issued for 13900000015.
        type(modify, R.id.et_code, "1");
        click(modify, R.id.btn_sure);
        assertEquals("验证码错误", toast());

        type(modify, R.id.et_tel, "13900000014");
        // A fresh, valid code for the taken number, so the only refusal left is that the number
        // belongs to another account.
        type(modify, R.id.et_code, server.db.newCode("13900000014"));
        click(modify, R.id.btn_sure);
        assertEquals("该手机号已注册", toast());
        assertEquals("13800000014", user.phone);
    }
}
