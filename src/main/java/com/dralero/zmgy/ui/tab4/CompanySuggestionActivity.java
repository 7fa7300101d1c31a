/*
 * Collects a company purchase request from four text fields and posts it to the company_buy
 * endpoint. A btn_sure click trims all four inputs and checks them in a fixed order. At the first
 * empty one it shows a prompt and returns without sending. While the request runs, a loading
 * dialog is shown. The reply is parsed into BaseBean and its message is toasted. Code "0" closes
 * the screen, and code "201" hands off to MyApplication's login route.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 企业采购申请：公司、联系人、电话、采购需求
 */
public class CompanySuggestionActivity extends BaseActivity {
    /**
     * These fields are filled by CompanySuggestionActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_suggestion;
    }

    /**
     * Only shows the back icon and sets the title; no data is loaded here.
     */
    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("企业采购");
    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves both ids. The binding passes in the clicked view, so the switch picks the
     * branch by its id.
     */
    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // Each input is trimmed before the checks, so a field holding only spaces counts
                // as empty: "  " becomes "" and fails isEmpty.
                String company = etCompany.getText().toString().trim();
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(company)) {
                    toast("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    toast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    toast("请输入采购需求");
                    return;
                }
                // tag(this) marks the request with this activity, so OkGo can cancel it by that
                // tag. Each params call adds one form field.
                OkGo.<String>post("https://shop.example/api/store/company_buy")
                        .tag(this)
                        .params("company", company)
                        .params("name", name)
                        .params("phone", phone)
                        .params("content", content)
                        .execute(new StringCallback() {
                            // onStart and onFinish wrap the request with the loading dialog. OkGo
                            // calls onFinish after both success and error, so the dialog is hidden
                            // either way.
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
                                // If parsing gives null, nothing is toasted and the form stays
                                // open.
                                if (bean == null) {
                                    return;
                                }
                                toast(bean.getMsg());
                                // Only code "0" closes the form. Any other code leaves the inputs
                                // as they are, so the user can change them and submit again.
                                if (bean.getCode().equals("0")) {
                                    finish();
                                }
                                // This is checked separately from the "0" branch, not as an else.
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        });
                break;
        }
    }
}
