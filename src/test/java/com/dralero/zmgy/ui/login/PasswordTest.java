/*
 * Tests password reset: login's btn_psw opens step one, which takes a phone and the code the
 * server issued, and step two sets the new password. A reset is proved by logging in with the new
 * password; mismatched entries and a non-JSON answer from login/updata_pwd must leave step two
 * open, and the show button reveals both fields.
 */
package com.dralero.zmgy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.MainActivity;

import org.junit.Test;

public class PasswordTest extends ShopTest {

    /**
     * Walks from login to step one, asks for a code, reads it from server.db.codes, moves on and
     * answers the ModifyPsw2Activity that opens.
     */
    private ModifyPsw2Activity openStepTwo(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_psw);
        ModifyPsw1Activity step1 = next(ModifyPsw1Activity.class);
        type(step1, R.id.et_tel, phone);
        click(step1, R.id.btn_code);
        type(step1, R.id.et_code, server.db.codes.get(phone));
        click(step1, R.id.btn_next);
        return next(ModifyPsw2Activity.class);
    }

    @Test
    public void resetsThePasswordSoTheNewOneLogsIn() {
        server.db.addUser("13800000005", "abc123");
        ModifyPsw2Activity step2 = openStepTwo("13800000005");
        type(step2, R.id.et_psw, "new456");
        type(step2, R.id.et_psw2, "new456");
        click(step2, R.id.btn_sure);
        assertEquals("密码修改成功", toast());
        assertTrue(step2.isFinishing());

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_tel, "13800000005");
        type(login, R.id.et_psw, "new456");
        click(login, R.id.btn_agree);
        click(login, R.id.btn_login);
        next(MainActivity.class);
    }

    @Test
    public void refusesTwoDifferentPasswordsAndStaysOnABrokenAnswer() {
        server.db.addUser("13800000006", "abc123");
        ModifyPsw2Activity step2 = openStepTwo("13800000006");
        type(step2, R.id.et_psw, "new456");
        type(step2, R.id.et_psw2, "new789");
        click(step2, R.id.btn_sure);
        assertEquals("密码不一致", toast());
        // The mismatch is caught before anything changes on the server, so the stored password is
        // still abc123.
        assertEquals("abc123", server.db.byPhone("13800000006").password);

        // updata_pwd now answers plain text; with matching passwords the request goes out, but the
        // screen must not finish.
        server.route("login/updata_pwd", req -> "系统维护中");
        type(step2, R.id.et_psw2, "new456");
        click(step2, R.id.btn_sure);
        assertFalse(step2.isFinishing());
    }

    @Test
    public void showButtonRevealsBothPasswordsAsText() {
        // No user is added for this phone, yet step two is still expected to open; only the show
        // button is checked.
        ModifyPsw2Activity step2 = openStepTwo("13800000007");
        click(step2, R.id.btn_show);
        for (int id : new int[]{R.id.et_psw, R.id.et_psw2}) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                    ((EditText) step2.findViewById(id)).getInputType());
        }
    }
}
