/*
 * Validates a phone, password and SMS code, then posts them with the social profile to
 * mobile_bind. The code button checks the phone, starts a 60-second countdown and asks the server
 * to send a code. The submit button checks fields in a fixed order and stops at the first failure
 * with a toast. On a successful bind it stores the phone and token, reinitialises OkGo, opens
 * MainActivity, posts CloseLogin and finishes.
 */
package com.dralero.zmgy.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.WxLoginResponse;
import com.dralero.zmgy.bean.event.CloseLogin;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.RSAUtils;
import com.dralero.zmgy.util.StringUtils;
import com.dralero.zmgy.util.ToastUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.dralero.zmgy.widget.TimeCount;

import org.greenrobot.eventbus.EventBus;

/**
 * Links a phone number to an account. It carries the WeChat or QQ profile from the intent (name,
 * image, openid, unionid) into mobile_bind.
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_invate)
    EditText et_invate;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.btn_code)
    TextView btnCode;

    /**
     * Created in initData and bound to btnCode, so the code button shows the countdown.
     */
    private TimeCount timeCount;
    /**
     * initData overwrites these with intent extras; getStringExtra returns null for an absent
     * extra, so the empty defaults do not survive that.
     */
    private String name = "";
    private String image = "";
    private String openid = "";
    private String unionid = "";
    private boolean isWx = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("绑定手机号");
        // A total of 60 000 ms with a 1 000 ms tick gives 60 countdown steps.
        timeCount = new TimeCount(60 * 1000, 1000, btnCode);
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        isWx = getIntent().getBooleanExtra("isWx", false);
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.tt_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_code:
                //获取验证码
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                // Only the length is checked, so any 11 characters pass; "12345" is rejected here.
                if (tel.length() != 11) {
                    ToastUtils.showToast("手机号格式不正确");
                    return;
                }
                // The countdown starts before the request is sent and runs whatever the server
                // answers.
                timeCount.start();
                OkGo.<String>post("https://shop.example/api/login/getcode")
                        .tag(this)
                        .params("phone", tel)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The server message is shown whatever its code; a "201" code then
                                // also opens the login screen.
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
            case R.id.btn_sure:
                //绑定手机号
                if ("".equals(etTel.getText().toString().trim())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (etTel.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast("手机号格式不正确");
                    return;
                }
                if ("".equals(et_pwd.getText().toString().trim())) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                // A true result from regx means the password is rejected.
                if (StringUtils.regx(et_pwd.getText().toString().trim())) {
                    toast("密码格式不正确!");
                    return;
                }
                if ("".equals(etCode.getText().toString().trim())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // The trimmed phone and code are read again from the fields, so edits made after
                // the checks above still reach the request.
                HttpParams params = new HttpParams();
                params.put("phone", etTel.getText().toString().trim());
                params.put("code", etCode.getText().toString().trim());
                params.put("openid", openid);
                params.put("nickname", name);
                params.put("avatars", image);
                try {
                    // If encryption throws, the stack trace is printed, no pwd parameter is added,
                    // and the request is still sent.
                    params.put("pwd", RSAUtils.encrypt(et_pwd.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // type is "1" when the intent flagged WeChat and "2" otherwise.
                params.put("type", isWx ? "1" : "2");
                // The invite code is optional and is sent even when empty.
                params.put("yqm", et_invate.getText().toString().trim());
                params.put("unionid", unionid);
                OkGo.<String>post("https://shop.example/api/login/mobile_bind")
                        .tag(this)
                        .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                WxLoginResponse loginResponse = JsonUtils.parseByGson(response.body(), WxLoginResponse.class);
                                // A body that does not parse is ignored with no message.
                                if (loginResponse == null) {
                                    return;
                                }
                                if (loginResponse.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                    return;
                                } else {
                                    if (loginResponse.getCode().equals("0")) {
                                        // Code "0" with mobile_bind "0" only shows the server
                                        // message and keeps this screen open; any other
                                        // mobile_bind value counts as bound.
                                        if ("0".equals(loginResponse.getData().getMobile_bind())) {
                                            toast(loginResponse.getMsg());
                                        } else {
                                            // Phone and token are stored before initOkGo runs, and
                                            // CloseLogin goes to every subscriber on the default
                                            // EventBus before this screen finishes.
                                            SpUtils.saveTel(etTel.getText().toString().trim());
                                            SpUtils.saveToken(loginResponse.getData().getToken());
                                            MyApplication.getInstance().initOkGo();
                                            toActivity(MainActivity.class);
                                            EventBus.getDefault().post(new CloseLogin());
                                            finish();
                                        }
                                    } else {
                                        toast(loginResponse.getMsg());
                                    }
                                }
                                if (loginResponse != null && loginResponse.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        });
                break;
        }
    }
}
