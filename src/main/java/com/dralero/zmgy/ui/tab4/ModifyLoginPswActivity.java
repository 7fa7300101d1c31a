/*
 * Changes the login password using a phone number, an SMS code and the new password typed twice.
 * The phone field is prefilled from SpUtils.getTel(). A btn_code click starts timeCount and then
 * posts a code request for the phone field's text. A btn_sure click checks the phone, code,
 * password format and repeat in that order, and stops with a prompt at the first failure. It then
 * posts the password encrypted by RSAUtils. A reply code of "0" closes the screen, and "201" hands
 * off to login.
 */
package com.dralero.zmgy.ui.tab4;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.RSAUtils;
import com.dralero.zmgy.util.StringUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.dralero.zmgy.widget.TimeCount;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 修改登录密码：手机验证码 + 两次新密码
 */
public class ModifyLoginPswActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw2)
    EditText etPsw2;
    /**
     * Created once in initData and reused by every btn_code click.
     */
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_login_psw;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("修改登录密码");
        etTel.setText(SpUtils.getTel());
        // Built from 60000 ms, 1000 ms and the code button, the view this timer is tied to.
        timeCount = new TimeCount(60000L, 1000L, btnCode);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // tel is read before the switch, so every branch trims the phone field, tt_finish
        // included, even though only two branches use it.
        String tel = etTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_code:
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                // The timer starts before the request is sent, so it runs even if the request
                // later fails.
                timeCount.start();
                OkGo.<String>post("https://shop.example/api/login/getcode")
                        .tag(this)
                        .params("phone", tel)
                        .execute(new StringCallback() {
                            // Only onSuccess is overridden. There is no loading dialog, and a
                            // failed request shows nothing.
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (bean != null) {
                                    toast(bean.getMsg());
                                }
                            }
                        });
                break;
            case R.id.btn_sure:
                String psw = etPsw.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                // A true result from regx rejects the password; a false result lets it through.
                if (StringUtils.regx(psw)) {
                    toast("密码格式不正确!");
                    return;
                }
                // Both fields are compared after trimming: "abc123 " and "abc123" match.
                if (!psw.equals(etPsw2.getText().toString().trim())) {
                    toast("密码不一致");
                    return;
                }
                // RSAUtils.encrypt runs while the request is being built. If it or the builder
                // throws, the exception is only printed: execute is never reached, no dialog
                // appears and the user sees no message.
                try {
                    OkGo.<String>post("https://shop.example/api/login/updata_pwd")
                            .tag(this)
                            .params("phone", tel)
                            .params("code", etCode.getText().toString().trim())
                            .params("pwd", RSAUtils.encrypt(psw))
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
                                    // If parsing gives null, nothing is toasted and the screen
                                    // stays open.
                                    BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                    if (bean == null) {
                                        return;
                                    }
                                    toast(bean.getMsg());
                                    // Only code "0" closes the screen. Any other code keeps the
                                    // entered values for another try.
                                    if (bean.getCode().equals("0")) {
                                        finish();
                                    }
                                    // This is checked separately from "0". MyApplication handles
                                    // moving to the login screen.
                                    if (bean.getCode().equals("201")) {
                                        MyApplication.getInstance().toLoginActivity();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
