/*
 * Checks the phone-binding step after a social sign-in: a valid phone, the code issued for it and
 * a password bind the openid to that phone's user, open MainActivity and finish both the bind and
 * login screens, while a short phone is refused before any code is stored.
 */
package com.dralero.zmgy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BindPhoneTest extends ShopTest {

    /**
     * Passes a social profile with isWx true and the openid that the bind must store on the user.
     */
    private BindPhoneActivity openBind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        intent.putExtra("name", "微信用户");
        intent.putExtra("image", "");
        intent.putExtra("openid", "wx-openid-1");
        intent.putExtra("unionid", "wx-union-1");
        intent.putExtra("isWx", true);
        return launch(BindPhoneActivity.class, intent);
    }

    @Test
    public void bindsThePhoneOpensMainAndClosesLogin() {
        // Login is opened first so the test can see that a successful bind finishes it too.
        LoginActivity login = launch(LoginActivity.class);
        BindPhoneActivity bind = openBind();
        type(bind, R.id.et_tel, "13800000007");
        click(bind, R.id.btn_code);
        // The code is read back from server.db.codes after btn_code; that is the only way the test
        // learns it.
        type(bind, R.id.et_code, server.db.codes.get("13800000007"));
        type(bind, R.id.et_pwd, "abc123");
        click(bind, R.id.btn_sure);

        next(MainActivity.class);
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(server.db.byPhone("13800000007").openids.contains("wx-openid-1"));
    }

    @Test
    public void refusesAPhoneThatIsNot11Digits() {
        BindPhoneActivity bind = openBind();
        type(bind, R.id.et_tel, "1380000");
        click(bind, R.id.btn_code);
        assertEquals("手机号格式不正确", toast());
        type(bind, R.id.et_pwd, "abc123");
        click(bind, R.id.btn_sure);
        assertEquals("手机号格式不正确", toast());
        // The code button and the submit button both show the same format toast, and no code is
        // stored for 1380000.
        assertNull(server.db.codes.get("1380000"));
    }
}
