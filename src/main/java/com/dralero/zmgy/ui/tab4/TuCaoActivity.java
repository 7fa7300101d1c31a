/*
 * Collects feedback text and posts it to the store feedback endpoint as the content parameter. A
 * click on btn_sure trims the input, refuses empty text, then shows a loading dialog while the
 * request runs. Once a reply parses, its message is always toasted; code 0 closes the page and 201
 * sends the user to login.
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
 * 意见反馈
 */
public class TuCaoActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tu_cao;
    }

    @Override
    protected void initData() {
        // The title bar's back icon is only made visible here; its click is handled in
        // onViewClicked.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("意见反馈");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // Trimming first means input of only spaces counts as empty, so it is rejected
                // with a toast before any request is sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入反馈内容");
                    return;
                }
                OkGo.<String>post("https://shop.example/api/store/feedback")
                        .tag(this)
                        .params("content", content)
                        .execute(new StringCallback() {
                            // onStart and onFinish bracket the call, so the loading dialog is
                            // hidden whether the request succeeds or fails.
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
                                // A body that Gson cannot parse yields null, and the click then
                                // ends silently with no toast.
                                BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (bean == null) {
                                    return;
                                }
                                toast(bean.getMsg());
                                if (bean.getCode().equals("0")) {
                                    finish();
                                }
                                // The two code checks are independent: 0 finishes the page, 201
                                // opens login, and any other code only shows the toast.
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        });
                break;
        }
    }
}
