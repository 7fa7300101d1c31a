package com.dralero.zmgy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.util.sp.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class LoginTest extends ShopTest {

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
        assertEquals("13800000003", server.db.byToken(SpUtils.getToken()).phone);
        String[] reply = new String[1];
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
    public void refusesAWrongPasswordAMissingAgreementAndABadFormat() {
        server.db.addUser("13800000004", "abc123");
        LoginActivity login = fill("13800000004", "abc124");
        click(login, R.id.btn_login);
        assertEquals("请阅读并同意青禾农场用户协议", toast());

        click(login, R.id.btn_agree);
        click(login, R.id.btn_login);
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.getToken());

        type(login, R.id.et_psw, "123456");
        click(login, R.id.btn_login);
        assertEquals("密码格式不正确!", toast());
    }

    @Test
    public void socialLoginNeedsThePlatformApp() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_wx);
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

    @Test
    public void agreementLinkShowsTheServersUserText() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.ll_xy);
        XyActivity xy = next(XyActivity.class);

        assertEquals("用户协议", text(xy, R.id.tt_content));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(xy.webview).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains(server.db.seed.getAsJsonObject("texts").get("user_text").getAsString()));
    }
}
