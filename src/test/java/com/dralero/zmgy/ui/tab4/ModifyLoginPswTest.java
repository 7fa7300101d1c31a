/*
 * Checks changing the login password from the person page through ModifyLoginPswActivity. open()
 * logs in, saves the phone so the form shows it, requests a code and types the one the server
 * issued. One test then logs in with the new password; the other is refused first for unequal
 * passwords and then for a wrong code.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.util.sp.SpUtils;

import org.junit.Test;

public class ModifyLoginPswTest extends ShopTest {

    private ModifyLoginPswActivity open(String phone) {
        loggedIn(phone);
        // Saving the phone is what fills et_tel, checked just below.
        SpUtils.saveTel(phone);
        PersonActivity person = launch(PersonActivity.class);
        click(person, R.id.ll_psw);
        ModifyLoginPswActivity modify = next(ModifyLoginPswActivity.class);
        assertEquals(phone, text(modify, R.id.et_tel));
        click(modify, R.id.btn_code);
        // The code the server recorded for this phone after btn_code.
        type(modify, R.id.et_code, server.db.codes.get(phone));
        return modify;
    }

    @Test
    public void changesThePasswordSoTheNewOneLogsIn() {
        ModifyLoginPswActivity modify = open("13800000016");
        type(modify, R.id.et_psw, "new456");
        type(modify, R.id.et_psw2, "new456");
        click(modify, R.id.btn_sure);
        assertEquals("密码修改成功", toast());
        assertTrue(modify.isFinishing());

        // Only the password is typed and the agreement ticked before logging in, and reaching
        // MainActivity proves the new password works.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_psw, "new456");
        click(login, R.id.btn_agree);
        click(login, R.id.btn_login);
        next(MainActivity.class);
    }

    @Test
    public void refusesTwoDifferentPasswordsAndAWrongCode() {
        ModifyLoginPswActivity modify = open("13800000017");
        type(modify, R.id.et_psw, "new456");
        type(modify, R.id.et_psw2, "new789");
        click(modify, R.id.btn_sure);
        assertEquals("密码不一致", toast());

        type(modify, R.id.et_psw2, "new456");
        // The passwords match now, so the only fault left is the code.
        type(modify, R.id.et_code, "1");
        click(modify, R.id.btn_sure);
        assertEquals("验证码错误", toast());
        // After both refusals the stored password is still abc123.
        assertEquals("abc123", server.db.byPhone("13800000017").password);
    }
}
