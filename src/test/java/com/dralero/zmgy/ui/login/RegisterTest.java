/*
 * Exercises RegisterActivity, opened from login: a phone, the server's code, a password and the
 * ticked agreement register the user, toast success and reopen login with the phone filled in. The
 * refusal test walks the checks in the order the screen makes them and ends with a non-JSON answer
 * from login/register.
 */
package com.dralero.zmgy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;

import org.junit.Test;

public class RegisterTest extends ShopTest {

    /**
     * Register is reached through login's btn_register, the same path a user takes.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_register);
        return next(RegisterActivity.class);
    }

    @Test
    public void registersWithTheServersCodeAndOpensLoginWithThePhone() {
        RegisterActivity register = openRegister();
        type(register, R.id.et_tel, "13800000001");
        click(register, R.id.btn_code);
        // A code exists only after btn_code, so it is read here and asserted not null.
        String code = server.db.codes.get("13800000001");
        assertNotNull(code);
        type(register, R.id.et_code, code);
        type(register, R.id.et_psw, "abc123");
        click(register, R.id.btn_agree);
        click(register, R.id.btn_register);

        assertEquals("注册成功", toast());
        assertEquals("abc123", server.db.byPhone("13800000001").password);
        LoginActivity login = next(LoginActivity.class);
        assertEquals("13800000001", text(login, R.id.et_tel));
    }

    @Test
    public void refusesMissingAgreementPhoneCodeAndAWrongCode() {
        // Code and password are filled but no phone and no agreement, so each click exposes one
        // check: agreement, then phone, then code, then the code's value.
        RegisterActivity register = openRegister();
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_psw, "abc123");
        click(register, R.id.btn_register);
        assertEquals("请阅读并同意示例商城用户协议", toast());

        click(register, R.id.btn_agree);
        click(register, R.id.btn_register);
        assertEquals("请输入您的手机号", toast());

        type(register, R.id.et_tel, "13800000002");
        type(register, R.id.et_code, "");
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", toast());

        click(register, R.id.btn_code);
        // Picks a code sure to be wrong: if the server issued 000000, 111111 is typed, otherwise
        // 000000.
        type(register, R.id.et_code, "000000".equals(server.db.codes.get("13800000002")) ? "111111" : "000000");
        click(register, R.id.btn_register);
        assertEquals("验证码错误", toast());
        assertNull(server.db.byPhone("13800000002"));

        // login/register now answers plain text; the register screen must still stay open.
        server.route("login/register", req -> "系统维护中");
        click(register, R.id.btn_register);
        assertFalse(register.isFinishing());
    }
}
