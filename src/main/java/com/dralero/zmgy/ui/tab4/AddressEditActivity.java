/*
 * Lets the user create or edit an address and posts it to add_address or edit_address. The 'isAdd'
 * and 'addressBean' extras from start() decide the title, whether the form is prefilled, and which
 * endpoint and id save() uses. tvDefault's selected state stands for the default flag, sent as
 * is_ture "2" when selected and "1" otherwise. A loading dialog covers the request. The page
 * closes only when the server answers code 0.
 */
package com.dralero.zmgy.ui.tab4;

import android.app.Activity;
import android.content.Intent;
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
import com.dralero.zmgy.bean.AddressBean;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.util.JsonUtils;

/**
 * 新增 / 编辑地址
 */
public class AddressEditActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    /**
     * Defaults to true when the extra is absent, so a bare launch opens in add mode.
     */
    private boolean isAdd;
    /**
     * Read only in edit mode. In add mode it may be null and is never dereferenced.
     */
    private AddressBean addressBean;

    public static void start(Activity activity, boolean isAdd, AddressBean bean) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("addressBean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        addressBean = getIntent().getParcelableExtra("addressBean");
        ttContent.setText(isAdd ? "新增地址" : "编辑地址");
        if (!isAdd) {
            etName.setText(addressBean.getName());
            etPhone.setText(addressBean.getPhone());
            etLocation.setText(addressBean.getLocation());
            // is_ture "2" marks the default address, so the toggle starts selected. Any other
            // value leaves it off.
            tvDefault.setSelected(addressBean.getIs_ture().equals("2"));
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.tv_default, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_default:
                // Changes only local state. The flag reaches the server only when save() runs.
                tvDefault.setSelected(!tvDefault.isSelected());
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // The endpoint and the ids value both follow isAdd: add sends an empty ids, and edit sends
        // the existing address id.
        OkGo.<String>post(isAdd ? "https://shop.example/api/home/add_address" : "https://shop.example/api/home/edit_address")
                .tag(this)
                .params("ids", isAdd ? "" : addressBean.getId())
                .params("name", etName.getText().toString().trim())
                .params("phone", etPhone.getText().toString().trim())
                .params("location", etLocation.getText().toString().trim())
                .params("is_ture", tvDefault.isSelected() ? "2" : "1")
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opens before the request is sent. onFinish closes it.
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            if (bean != null) {
                                // The server's msg is shown for every code, including success.
                                toast(bean.getMsg());
                            }
                            // Only code 0 closes the page. Any other code leaves the form open for
                            // another try.
                            if (bean != null && bean.getCode().equals("0")) {
                                finish();
                            }
                            if (bean != null && bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }
}
