/*
 * Collects bank card details, requests a verification code for the entered phone, and posts the
 * card to the server, returning RESULT_OK to the caller on success. Clicks on the back button,
 * code button, submit button and agreement link all go through onViewClicked(View), which
 * dispatches by view id. Every request is an OkGo POST tagged with this activity. A reply whose
 * code is "201" sends the user to login through MyApplication. The agreement text is fetched by
 * getDesc() and cached in privacy for later taps.
 */
package com.dralero.zmgy.ui.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.ActionBean;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.ui.login.XyActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;
import com.dralero.zmgy.widget.TimeCount;

public class AddBankActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.bankAddress)
    EditText bankAddress;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.bankNo)
    EditText bankNo;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Countdown bound to the getCode view, built in initData() with a 60 000 ms total and a 1 000
     * ms step, and started on each accepted code request.
     */
    private TimeCount timeCount;
    /**
     * Agreement text from the last successful getDesc() reply. It is null until then, which makes
     * a tap on xieyi fetch it first.
     */
    private String privacy;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("添加银行卡");

        timeCount = new TimeCount(60 * 1000, 1000, getCode);
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult is needed. The caller
     * gets RESULT_OK with its requestCode once addBank() succeeds.
     */
    public static void start(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, AddBankActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.getCode, R.id.submit, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.getCode:
                String phone = this.phone.getText().toString().trim();
                // An empty or all-space number stops here, before timeCount.start(), so no
                // countdown runs and no request is sent.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // The countdown starts as the request is sent, whatever the server later answers.
                timeCount.start();
                OkGo.<String>post("https://fruitshop.example/api/login/getcode").tag(this)
                        .params("phone", phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The server's msg is shown for every parsed reply, success or
                                // not, and a "201" code also redirects to login.
                                BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (baseBean!=null){
                                    toast(baseBean.getMsg());
                                }
                                if (baseBean != null && baseBean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        });
                break;
            case R.id.submit:
                addBank();
                break;
            case R.id.xieyi:
                // Example: the first tap finds privacy null and calls getDesc(true, 1), which
                // opens XyActivity once the reply arrives. Later taps open it straight from the
                // cache.
                if (privacy != null) {
                    XyActivity.startContent(this, "用户协议", privacy);
                } else {
                    getDesc(true, 1);
                }
                break;
        }
    }

    /**
     * Fetches the agreement text and caches it. XyActivity is opened afterwards only when open is
     * true and type is non-zero, as with the (true, 1) call in onViewClicked.
     */
    private void getDesc(boolean open, final int type) {
        OkGo.<String>post("https://fruitshop.example/api/store/vip_text").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            VipDescBean bean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                            if (bean != null) {
                                // Codes other than "201" and "0", and bodies that parse to null,
                                // are ignored without any message.
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                } else if (bean.getCode().equals("0")) {
                                    VipDescBean.DataBean data = bean.getData();
                                    // Caching happens before the open check, so a call with open
                                    // false or type 0 still fills privacy for the next tap.
                                    privacy = data.getUser_text();
                                    if (open && type != 0) {
                                        XyActivity.startContent(AddBankActivity.this, "用户协议", privacy);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fields are checked in a fixed order: bank name, holder name, card number, phone, then code.
     * The first empty trimmed field shows its toast and nothing is sent. Example: a form filled
     * except for the code stops at the last check.
     */
    private void addBank() {
        if ("".equals(bankName.getText().toString().trim())) {
            ToastUtils.showToast("请输入银行名称");
            return;
        }
        if ("".equals(name.getText().toString().trim())) {
            ToastUtils.showToast("请输入您的姓名");
            return;
        }
        if ("".equals(bankNo.getText().toString().trim())) {
            ToastUtils.showToast("请输入您的银行卡卡号");
            return;
        }
        if ("".equals(phone.getText().toString().trim())) {
            ToastUtils.showToast("请输入银行预留手机号");
            return;
        }
        if ("".equals(code.getText().toString().trim())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        OkGo.<String>post("https://fruitshop.example/api/draw/bank_add")
                .params("bank_name", bankName.getText().toString().trim())
                .params("name", name.getText().toString().trim())
                .params("bank_num", bankNo.getText().toString().trim())
                .params("phone", phone.getText().toString().trim())
                .params("code", code.getText().toString().trim())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            ActionBean bean = JsonUtils.parseByGson(response.body(), ActionBean.class);
                            if (bean != null) {
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                } else if (bean.getCode().equals("0")) {
                                    ToastUtils.showToast(bean.getMsg());
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
