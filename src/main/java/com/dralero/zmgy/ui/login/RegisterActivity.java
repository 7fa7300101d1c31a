/*
 * Runs the sign-up screen and its two social logins. The code button starts timeCount and asks
 * getcode to send a code to the entered phone. The register button checks the agreement toggle and
 * the fields, then posts the phone, the code and the RSA-encrypted password to register; on "0" it
 * saves the phone and moves to LoginActivity. The WeChat and QQ buttons go through the LoginHelper
 * set up in initData. Its callbacks onWXSuccess and onQQSuccess lead to loginByWx and loginByQQ,
 * which post the openid to app_login and then either open BindPhoneActivity or store the token and
 * open MainActivity.
 */
package com.dralero.zmgy.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.WxLoginResponse;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.LoginHelper;
import com.dralero.zmgy.util.RSAUtils;
import com.dralero.zmgy.util.StringUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.dralero.zmgy.widget.TimeCount;

import java.util.Map;

public class RegisterActivity extends BaseActivity implements LoginHelper.OnLoginSuccessListener {
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_agree)
    TextView btn_agree;
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * Created in initData with 60000 ms, 1000 ms and btnCode, and started on each code request.
     */
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        timeCount = new TimeCount(60000L, 1000L, btnCode);
        // helper must be set here, before any WeChat or QQ click, because those cases call it
        // without checking for null.
        initHelper();
        // The agreement toggle starts unselected and is flipped by its own listener, not by
        // onViewClicked. Registration will not proceed until it is selected.
        btn_agree.setSelected(false);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_agree.setSelected(!btn_agree.isSelected());
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.btn_register, R.id.btn_wx, R.id.btn_qq, R.id.ll_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String tel = etTel.getText().toString().trim();
                // Only the emptiness of the trimmed number is checked before the request is sent.
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                //获取验证码
                timeCount.start();
                // timeCount was started above, so it runs whether or not this request succeeds.
                // The reply's message is toasted whenever it parses, and "201" sends the user to
                // login.
                OkGo.<String>post("https://shop.example/api/login/getcode")
                        .tag(this)
                        .params("phone", tel)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (bean != null) {
                                    toast(bean.getMsg());
                                }
                                if (bean != null && bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        });
                break;
            case R.id.btn_login:
                // Switching to login closes this screen rather than leaving it on the back stack.
                toActivity(LoginActivity.class);
                finish();
                break;
            case R.id.btn_register:
                // The checks run in this order: agreement, phone, code, password, then format.
                // Each stops at the first failure with its own toast.
                if (!btn_agree.isSelected()) {
                    toast("请阅读并同意示例商城用户协议");
                    return;
                }
                // The phone and code are checked trimmed, as the request below sends them.
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    toast("请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    toast("请输入验证码");
                    return;
                }
                String psw = etPsw.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    toast("请输入密码");
                    return;
                }
                // A true result from StringUtils.regx rejects the password; the password-reset
                // screen uses the same test.
                if(StringUtils.regx(psw)){
                    toast("密码格式不正确!");
                    return;
                }
                //注册
                try {
                    // Only the password is encrypted, with RSAUtils.encrypt; the phone and code
                    // are sent as plain parameters. An exception while building the request, such
                    // as one from encryption, is printed and logged with KLog, and no request is
                    // sent.
                    OkGo.<String>post("https://shop.example/api/login/register")
                            .tag(this)
                            .params("phone", etTel.getText().toString().trim())
                            .params("code", etCode.getText().toString().trim())
                            .params("password", RSAUtils.encrypt(etPsw.getText().toString().trim()))
                            .execute(new StringCallback() {
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    showLoadingDialog();
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                        if (baseBean == null) return;
                                        // On "0", the phone is read from the field again at reply
                                        // time, trimmed and saved with SpUtils before moving to
                                        // LoginActivity. The message is toasted afterwards for
                                        // every code that parses.
                                        if (baseBean.getCode().equals("0")) {
                                            SpUtils.saveTel(etTel.getText().toString().trim());
                                            toActivity(LoginActivity.class);
                                            finish();
                                        }
                                        toast(baseBean.getMsg());
                                        if (baseBean != null && baseBean.getCode().equals("201")) {
                                            MyApplication.getInstance().toLoginActivity();
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.e(e.toString());
                }
                break;
            case R.id.btn_wx:
                helper.startPlatformLogin(SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.btn_qq:
                helper.startPlatformLogin(SHARE_MEDIA.QQ, this);
                break;
            case R.id.ll_xy:
                XyActivity.start(mContext, "用户协议", "user_text");
                break;
        }
    }

    //第三方登录
    private LoginHelper helper;

    private void initHelper() {
        helper = LoginHelper.init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is passed to UMShareAPI after the superclass call, so the Umeng SDK can
        // finish a platform authorization it launched.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWXSuccess(String name, final String image, String openid, final String unionid) {
        Log.e("tag", "onWXSuccess");
        loginByWx(name, image, openid, unionid);
    }

    @Override
    public void onSinaSuccess(String name, String image, String openid) {
        // Only logs; no request follows a Sina callback.
        Log.e("tag", "onSinaSuccess");
    }

    @Override
    public void onQQSuccess(String name, String image, String openid, String unionid) {
        Log.e("tag", "onQQSuccess");
        loginByQQ(name, image, openid, unionid);
    }

    /**
     * Posts the QQ openid with type "2" and shows the loading dialog while the request runs. name,
     * url and unionid are used only as extras, and only when the server reports that no phone is
     * bound.
     */
    private void loginByQQ(final String name, final String url, final String openid, final String unionid) {
        OkGo.<String>post("https://shop.example/api/login/app_login")
                .tag(this)
                .params("openid", openid)
                .params("type", "2")//登录类型，1是微信登录，2QQ
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            WxLoginResponse loginResponse = JsonUtils.parseByGson(response.body(), WxLoginResponse.class);
                            if (loginResponse == null) return;
                            // "201" opens the login screen and "0" logs in or asks to bind a
                            // phone.
                            if (loginResponse.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            } else if (loginResponse.getCode().equals("0")) {//登录成功
                                // A mobile_bind of "0" opens BindPhoneActivity with isWx false and
                                // leaves this screen open, so pressing back returns here.
                                if ("0".equals(loginResponse.getData().getMobile_bind())) {//未绑定手机号跳转绑定页面
                                    Intent intent = new Intent(RegisterActivity.this, BindPhoneActivity.class);
                                    intent.putExtra("name", name);
                                    intent.putExtra("image", url);
                                    intent.putExtra("openid", openid);
                                    intent.putExtra("unionid", unionid);
                                    intent.putExtra("isWx", false);
                                    startActivity(intent);
                                } else {//已经绑定手机号
                                    // A bound account clears the saved phone with an empty string
                                    // and stores the token, and only then calls
                                    // MyApplication.initOkGo(). It then opens MainActivity and
                                    // closes this screen.
                                    SpUtils.saveTel("");
                                    SpUtils.saveToken(loginResponse.getData().getToken());
                                    MyApplication.getInstance().initOkGo();
                                    toActivity(MainActivity.class);
                                    finish();
                                }
                            } else {
                                // Any other code is a refusal: its message is shown.
                                toast(loginResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as loginByQQ, except that the login type sent is "1" and the bind screen receives
     * isWx true.
     */
    private void loginByWx(final String name, final String url, final String openid, final String unionid) {
        OkGo.<String>post("https://shop.example/api/login/app_login")
                .tag(this)
                .params("openid", openid)
                .params("type", "1")//登录类型，1是微信登录，2QQ
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            WxLoginResponse loginResponse = JsonUtils.parseByGson(response.body(), WxLoginResponse.class);
                            if (loginResponse == null) return;
                            // A reply that does not parse returns above, so a code is always
                            // present to route on here.
                            if (loginResponse.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            } else if (loginResponse.getCode().equals("0")) {//登录成功
                                if ("0".equals(loginResponse.getData().getMobile_bind())) {//未绑定手机号跳转绑定页面
                                    Intent intent = new Intent(RegisterActivity.this, BindPhoneActivity.class);
                                    intent.putExtra("name", name);
                                    intent.putExtra("image", url);
                                    intent.putExtra("openid", openid);
                                    intent.putExtra("unionid", unionid);
                                    intent.putExtra("isWx", true);
                                    startActivity(intent);
                                } else {//已经绑定手机号
                                    SpUtils.saveTel("");
                                    SpUtils.saveToken(loginResponse.getData().getToken());
                                    MyApplication.getInstance().initOkGo();
                                    toActivity(MainActivity.class);
                                    finish();
                                }
                            } else {
                                // Any other code is a refusal: its message is shown.
                                toast(loginResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Left empty, so nothing here reacts to this SHARE_MEDIA completion callback.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, Map<String, String> map) {

    }
}
