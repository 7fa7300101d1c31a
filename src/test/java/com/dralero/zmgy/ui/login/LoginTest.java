/*
 * Covers LoginActivity and its neighbours: password login stores a token that later requests
 * carry, the order of its refusals, the password eye, the social buttons with their apps absent, a
 * social sign-in the server refuses, and the user agreement page. Tests set up users and route
 * answers on the shared server object, act through the base helpers, then check toasts, finishing
 * screens and SpUtils.getToken().
 */
package com.dralero.zmgy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.widget.EditText;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.util.sp.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import shopserver.Reply;

public class LoginTest extends ShopTest {

    /**
     * Opens a fresh LoginActivity with both fields filled but the agreement unticked, so each test
     * decides whether to tick it.
     */
    private LoginActivity fill(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_psw, password);
        return login;
    }

    @Test
    public void passwordLoginSavesTheTokenAndSendsItLater() {
        server.db.addUser("13800000003", "abc123");
        LoginActivity login = fill("13800000003", "abc123");
        click(login, R.id.btn_agree);
        click(login, R.id.btn_login);

        next(MainActivity.class);
        assertTrue(login.isFinishing());
        // The saved token must map back to this phone on the server, so it is the token that login
        // issued.
        assertEquals("13800000003", server.db.byToken(SpUtils.getToken()).phone);
        String[] reply = new String[1];
        // The test adds no token to this request, so code 0 from personal shows that the saved
        // token goes out with later requests.
        OkGo.<String>post("https://shop.example/api/store/personal").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                reply[0] = response.body();
            }
        });
        settle();
        assertTrue(reply[0], reply[0].contains("\"code\":\"0\""));
    }

    @Test
    public void refusesAWrongPasswordAMissingAgreementABadFormatAndABrokenAnswer() {
        server.db.addUser("13800000004", "abc123");
        LoginActivity login = fill("13800000004", "abc124");
        click(login, R.id.btn_login);
        assertEquals("请阅读并同意青禾农场用户协议", toast());

        click(login, R.id.btn_agree);
        click(login, R.id.btn_login);
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        // A refused login leaves the token empty, the same value checked after the refused social
        // sign-ins.
        assertEquals("", SpUtils.getToken());

        type(login, R.id.et_psw, "123456");
        click(login, R.id.btn_login);
        assertEquals("密码格式不正确!", toast());

        // login/login now answers a bare string, and the screen must stay open instead of moving
        // on.
        server.route("login/login", req -> "系统维护中");
        type(login, R.id.et_psw, "abc123");
        click(login, R.id.btn_login);
        assertFalse(login.isFinishing());
    }

    @Test
    public void eyeShowsThePasswordAsText() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.iv_psw);
        // The eye switches et_psw to the visible-password text type, the exact flag pair compared
        // here.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) login.findViewById(R.id.et_psw)).getInputType());
    }

    @Test
    public void socialLoginNeedsThePlatformApp() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_wx);
        // With neither app installed under Robolectric, both buttons stop with a toast, on login
        // and on register alike.
        assertEquals("请安装微信！", toast());
        click(login, R.id.btn_qq);
        assertEquals("请安装QQ！", toast());

        click(login, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.btn_wx);
        assertEquals("请安装微信！", toast());
        click(register, R.id.btn_qq);
        assertEquals("请安装QQ！", toast());
    }

    /** A platform sign-in that the server refuses shows its message and logs nobody in. */
    @Test
    public void socialLoginRefusedByTheServerShowsItsMessage() {
        // login/app_login answers Reply.fail, and each screen must show that message unchanged.
        server.route("login/app_login", req -> Reply.fail("授权已失效"));
        LoginActivity login = launch(LoginActivity.class);
        RegisterActivity register = launch(RegisterActivity.class);
        // The success callbacks are invoked directly with a fixed profile, for QQ and WeChat on
        // both screens.
        Runnable[] signIns = {() -> login.onQQSuccess("小明", "", "qq-openid", "qq-unionid"),
                () -> login.onWXSuccess("小明", "", "wx-openid", "wx-unionid"),
                () -> register.onQQSuccess("小明", "", "qq-openid", "qq-unionid"),
                () -> register.onWXSuccess("小明", "", "wx-openid", "wx-unionid")};
        for (Runnable signIn : signIns) {
            // Toasts are reset so each loop turn reads the toast raised by its own sign-in, not
            // the previous one.
            ShadowToast.reset();
            signIn.run();
            settle();
            assertEquals("授权已失效", toast());
        }
        assertFalse(login.isFinishing());
        assertFalse(register.isFinishing());
        assertEquals("", SpUtils.getToken());
    }

    @Test
    public void agreementLinkShowsTheServersUserText() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.ll_xy);
        XyActivity xy = next(XyActivity.class);

        assertEquals("用户协议", text(xy, R.id.tt_content));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(xy.webview).getLastLoadDataWithBaseURL();
        // The web view must have been loaded with data that contains the seed's texts.user_text
        // entry.
        assertTrue(page.data, page.data.contains(server.db.seed.getAsJsonObject("texts").get("user_text").getAsString()));
    }
}
