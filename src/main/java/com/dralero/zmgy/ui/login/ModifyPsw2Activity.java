/*
 * Lets a user set a new password once a phone number and code have been obtained. start() packs
 * the phone and code as Intent extras. The confirm click checks the two password fields, then
 * posts the phone, the code and the RSA-encrypted password to updata_pwd.
 * ModifyPsw2Activity_ViewBinding routes all three clickable views to onViewClicked. The reply code
 * decides what happens next: "0" closes this screen, "201" sends the app to login, and the
 * server's message is toasted for every reply that parses.
 */
package com.dralero.zmgy.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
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
import com.lzy.okgo.request.base.Request;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.RSAUtils;
import com.dralero.zmgy.util.StringUtils;

public class ModifyPsw2Activity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw2)
    EditText etPsw2;
    @BindView(R.id.btn_show)
    TextView btnShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_psw2;
    }

    /**
     * This is the only shown way to supply the "tel" and "code" extras that the reset request
     * reads. If the activity is started any other way, getStringExtra returns null for both and
     * those nulls go into the request.
     */
    public static void start(Context context, String tel, String code) {
        Intent starter = new Intent(context, ModifyPsw2Activity.class);
        starter.putExtra("tel", tel);
        starter.putExtra("code", code);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("重置密码");
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.tt_finish, R.id.btn_show, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_show:
                // The selected state of btnShow is the one flag for visibility. Each tap flips it,
                // and both password fields switch together, so they always stay in the same mode.
                btnShow.setSelected(!btnShow.isSelected());
                if (btnShow.isSelected()) {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPsw2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPsw2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.btn_sure:
                // Both entries are trimmed, so leading and trailing spaces are neither checked nor
                // sent. For example, " a1b2 " and "a1b2" count as a match.
                String psw = etPsw.getText().toString().trim();
                String psw2 = etPsw2.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    toast("请输入新密码");
                    return;
                }
                // A true result from StringUtils.regx rejects the password. This test runs before
                // the second field is checked, so a rejected first entry is reported even when the
                // second field is empty.
                if(StringUtils.regx(psw)){
                    toast("密码格式不正确!");
                    return;
                }
                if (TextUtils.isEmpty(psw2)) {
                    toast("请再次输入新密码");
                    return;
                }
                if (!psw.equals(psw2)) {
                    toast("密码不一致");
                    return;
                }
                // The try covers building the request, including RSAUtils.encrypt. If anything
                // throws, the stack trace is printed, no request is sent and the user sees no
                // message.
                try {
                    OkGo.<String>post("https://shop.example/api/login/updata_pwd")
                            .tag(this)
                            .params("phone", getIntent().getStringExtra("tel"))
                            .params("code", getIntent().getStringExtra("code"))
                            .params("pwd", RSAUtils.encrypt(psw))
                            .execute(new StringCallback() {
                                // showLoadingDialog here is paired with hideLoadingDialog in
                                // onFinish, which OkGo calls after either success or error.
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
                                        BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                        // A body that cannot be parsed ends the callback silently,
                                        // with no toast.
                                        if (bean == null) return;
                                        // finish() does not stop this callback, so the server
                                        // message below is still toasted on success.
                                        if (bean.getCode().equals("0")) {
                                            finish();
                                        }
                                        toast(bean.getMsg());
                                        // A "201" code sends the user to the login screen through
                                        // the application object.
                                        if (bean != null && bean.getCode().equals("201")) {
                                            MyApplication.getInstance().toLoginActivity();
                                        }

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
