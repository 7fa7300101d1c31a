package com.dralero.zmgy.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 开通会员：会员说明和价格，立即开通后选择微信或支付宝支付会员订单
 */
public class VipBuyActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipBuyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_buy;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("开通会员");
        getDesc();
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
                break;
        }
    }

    private void getDesc() {
        OkGo.<String>post("https://shop.example/api/store/vip_text")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        VipDescBean bean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode().equals("0")) {
                            tvDesc.setText(Html.fromHtml(WebViewUtils.parseH5Content(bean.getData().getVip_referral())));
                        }
                        if (bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                });
    }
}
