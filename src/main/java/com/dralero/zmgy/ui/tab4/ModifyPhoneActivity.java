/*
 * Changes the account's phone number. The user types a number, requests an SMS code for it via
 * btn_code, and submits number and code to edit_phone. timeCount is started before each code
 * request. Both buttons stop with a prompt if the phone field is empty, and submit also requires a
 * code. On reply code "0" the number is stored through SpUtils.saveTel and the screen closes;
 * "201" hands off to login.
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
import com.dralero.zmgy.util.sp.SpUtils;
import com.dralero.zmgy.widget.TimeCount;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 修改手机号：新手机号收验证码后提交
 */
public class ModifyPhoneActivity extends BaseActivity {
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
    /**
     * Created once in initData and reused by every btn_code click.
     */
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("修改手机号");
        // Built from 60000 ms, 1000 ms and btnCode. The phone field is not prefilled, unlike on
        // the password screen.
        timeCount = new TimeCount(60000L, 1000L, btnCode);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // tel is final because the edit_phone callback reads it in saveTel after this handler has
        // returned.
        final String tel = etTel.getText().toString().trim();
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
                // fails.
                timeCount.start();
                OkGo.<String>post("https://shop.example/api/login/getcode")
                        .tag(this)
                        .params("phone", tel)
                        .execute(new StringCallback() {
                            // Only onSuccess is overridden: there is no loading dialog, and a
                            // failure shows nothing.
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
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                // tel is read from the field at this click. If the user edits it after requesting
                // a code, the new text is what gets sent and saved.
                OkGo.<String>post("https://shop.example/api/store/edit_phone")
                        .tag(this)
                        .params("phone", tel)
                        .params("code", etCode.getText().toString().trim())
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
                                BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (bean == null) {
                                    return;
                                }
                                toast(bean.getMsg());
                                // Only code "0" stores tel locally; any other code leaves the
                                // saved number unchanged.
                                if (bean.getCode().equals("0")) {
                                    // 下次登录时填入新手机号
                                    SpUtils.saveTel(tel);
                                    finish();
                                }
                                // This is checked separately from "0". MyApplication handles
                                // moving to the login screen.
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        });
                break;
        }
    }
}
