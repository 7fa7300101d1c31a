/*
 * Shows one return or exchange request as read-only details. It posts the id extra to
 * return_details, and from a code 0 reply it fills the product views, a status label and a grid of
 * the request's images. It reuses the apply screen's layout and title. The loading dialog is shown
 * in onStart and hidden in onFinish, and only the back icon's click has any effect.
 */
package com.dralero.zmgy.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.OrderReturnBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;

import java.util.ArrayList;

public class OrderReturnDetailActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_rule)
    TextView tvProRule;
    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;
    @BindView(R.id.tv_pro_kg)
    TextView tvProKg;
    @BindView(R.id.tv_pro_num)
    TextView tvProNum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ninePhotoLayout)
    BGANinePhotoLayout ninePhotoLayout;

    /**
     * The id extra is this screen's only input and is sent as the ids parameter.
     */
    public static void start(Context context, String id){
        Intent intent =new Intent(context,OrderReturnDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        // This is the same layout as the apply screen, so it also holds the form fields and
        // buttons; this class binds only the views it fills.
        return R.layout.activity_order_return_apply;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("退换货申请");
        getDetail();
    }

    private void getDetail() {
        PostRequest request = OkGo.post("https://shop.example/api/store/return_details")
                .tag(this)
                .params("ids", getIntent().getStringExtra("id"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    OrderReturnBean bean = JsonUtils.parseByGson(response.body(), OrderReturnBean.class);
                    if (bean != null && bean.getCode().equals("0")) {
                        ViewUtils.loadImage(mContext, bean.getData().getImage(), ivPro);
                        tvOrderNo.setText("订单号：" + bean.getData().getOrder_num());
                        // The status comes from getFalg: 1 clears the text, 2 shows an in-progress
                        // label in orange, and 3 shows a completed label in grey. Any other value
                        // leaves the text and colour as laid out.
                        switch (bean.getData().getFalg()) {
                            case "1":
                                tvOrderStatus.setText("");
                                break;
                            case "2":
                                tvOrderStatus.setText("申请中");
                                tvOrderStatus.setTextColor(Color.parseColor("#FF8C10"));
                                break;
                            case "3":
                                tvOrderStatus.setText("已完成");
                                tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                                break;
                        }
                        tvProName.setText(bean.getData().getGoods_name());
                        tvProRule.setText("规格：" + bean.getData().getNature());
                        tvProMoney.setText(getString(R.string.price_rmb, bean.getData().getPrice()) + "/");
                        tvProKg.setText(bean.getData().getWeight());
                        tvProNum.setText("x" + bean.getData().getNumber());

                        //设置宫格图
                        ninePhotoLayout.setData((ArrayList<String>) bean.getData().getImages());
                    }
                    // Code 201 opens the login screen instead; any other code leaves the views
                    // unchanged.
                    if (bean != null && bean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                    }
                }
            }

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
        });
    }

    /**
     * Bound to the same three ids as the apply screen, but only the back icon is handled; clicks
     * on the code and submit buttons fall through the switch and do nothing.
     */
    @OnClick({R.id.tt_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
        }
    }
}
