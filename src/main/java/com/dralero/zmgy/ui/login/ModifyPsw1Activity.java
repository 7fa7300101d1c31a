/*
 * First step of a password reset: the user enters a phone, can request an SMS code from the
 * getcode endpoint, then passes phone and code on to ModifyPsw2Activity. The code button is driven
 * by a TimeCount built in initData, which onViewClicked starts before each code request.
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
import com.lzy.okgo.model.Response;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.widget.TimeCount;

public class ModifyPsw1Activity extends BaseActivity {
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
     * Built in initData with 60000 ms, 1000 ms and btnCode, so initData must run before the code
     * button is tapped.
     */
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_psw1;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("忘记密码");
        timeCount = new TimeCount(60000L, 1000L, btnCode);
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.tt_finish, R.id.btn_code, R.id.btn_next, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_code:
                // Trimmed before the check, so a field of only spaces is rejected.
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                    return;
                }
                // Started before the request is sent, whatever the reply. The server message is
                // toasted, and code "201" hands off to MyApplication.toLoginActivity.
                timeCount.start();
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
                                    return;
                                }
                            }
                        });
                break;
            case R.id.btn_next:
                // Both fields are checked untrimmed but passed on trimmed. The code is not
                // verified here; it goes forward to ModifyPsw2Activity with the phone.
                if (TextUtils.isEmpty(etTel.getText())) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入短信校正码");
                    return;
                }
                ModifyPsw2Activity.start(mContext, etTel.getText().toString().trim(), etCode.getText().toString().trim());
                // Finishing here means pressing back in the second step does not return to this
                // screen.
                finish();
                break;
        }
    }
}
