/*
 * Lets the user buy membership by fetching the offer text and a pending order, then paying that
 * order by WeChat Pay or Alipay. initData registers the activity with PayListenerUtils as a
 * PayResultListener and starts both requests; onDestroy removes the registration. getOrder stores
 * oid and money. The btn_sure click passes money to the pay popup, and pay later posts oid. The
 * popup calls pay with a type, and the Alipay result comes back to handler, which on success calls
 * the same onPaySuccess the listener interface defines.
 */
package com.dralero.zmgy.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.AlipayResponse;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.bean.VipOrderBean;
import com.dralero.zmgy.bean.WxPayApiBean;
import com.dralero.zmgy.pay.AlipayUtils;
import com.dralero.zmgy.pay.PayListenerUtils;
import com.dralero.zmgy.pay.PayPopwindow;
import com.dralero.zmgy.pay.PayResultListener;
import com.dralero.zmgy.pay.PayUtils;
import com.dralero.zmgy.pay.WxPayBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * 开通会员：会员说明和价格，立即开通后在支付弹窗里选微信或支付宝支付会员订单。支付成功后关闭，
 * 打开它的会员页面回来时重新取会员信息
 */
public class VipBuyActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private String oid;
    private String money;
    private PayPopwindow payPopwindow;

    /**
     * Starts with a bare intent; the page needs no extras because it fetches everything from the
     * server.
     */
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
        PayListenerUtils.getInstance(this).addListener(this);
        // 1 微信支付，2 支付宝支付
        payPopwindow = new PayPopwindow(mContext, "", this::pay);
        // The two requests run independently and may finish in either order; neither reads the
        // other's result.
        getDesc();
        getOrder();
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
                // money and oid are set only when getOrder's reply has code 0, so until then both
                // fields are still null.
                payPopwindow.setMoney(money);
                payPopwindow.show(mRootView);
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
                        // A failed parse or a non-zero code leaves tvDesc as the layout had it,
                        // with no toast.
                        if (bean != null && bean.getCode().equals("0")) {
                            // The server's vip_referral HTML goes through
                            // WebViewUtils.parseH5Content and Html.fromHtml, so tags render as
                            // formatting in the TextView rather than as text.
                            tvDesc.setText(Html.fromHtml(WebViewUtils.parseH5Content(bean.getData().getVip_referral())));
                        }
                    }
                });
    }

    /**
     * 待支付的会员订单：没有时服务器按会员价新建
     */
    private void getOrder() {
        OkGo.<String>post("https://shop.example/api/store/vip_order")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        VipOrderBean bean = JsonUtils.parseByGson(response.body(), VipOrderBean.class);
                        if (bean == null) {
                            return;
                        }
                        // Any non-zero code toasts the server message; 201 also opens login, since
                        // the second check is separate from this if-else.
                        if (bean.getCode().equals("0")) {
                            oid = bean.getData().getOid();
                            money = bean.getData().getMoney();
                            tvMoney.setText(getString(R.string.price_rmb, money) + "/年");
                        } else {
                            toast(bean.getMsg());
                        }
                        if (bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                });
    }

    private void pay(final int type) {
        // Type 1 selects the WeChat Pay endpoint and any other value selects the Alipay one; both
        // receive only the order id.
        OkGo.<String>post(type == 1 ? "https://shop.example/api/wxpay/wxpay" : "https://shop.example/api/alpay/alipay")
                .tag(this)
                .params("oid", oid)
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
                        // code is assigned in both branches before it is read, since each branch
                        // returns early when parsing fails.
                        String code;
                        if (type == 1) {
                            WxPayApiBean bean = JsonUtils.parseByGson(response.body(), WxPayApiBean.class);
                            if (bean == null) {
                                return;
                            }
                            code = bean.getCode();
                            if (code.equals("0")) {
                                WxPayApiBean.ResultBean result = bean.getResult();
                                // The server's result fields are copied one by one into WxPayBean,
                                // the shape PayUtils.pay takes, with 1 as the pay type.
                                WxPayBean wxPayBean = new WxPayBean();
                                wxPayBean.setAppid(result.getAppid());
                                wxPayBean.setNoncestr(result.getNoncestr());
                                wxPayBean.setPackageX(result.getPackageX());
                                wxPayBean.setPartnerid(result.getPartnerid());
                                wxPayBean.setPrepayid(result.getPrepayid());
                                wxPayBean.setSign(result.getSign());
                                wxPayBean.setTimestamp(result.getTimestamp());
                                PayUtils.pay(VipBuyActivity.this, 1, "", wxPayBean);
                            } else {
                                toast(bean.getMsg());
                            }
                        } else {
                            AlipayResponse bean = JsonUtils.parseByGson(response.body(), AlipayResponse.class);
                            if (bean == null) {
                                return;
                            }
                            code = bean.getCode();
                            if (code.equals("0")) {
                                // The Alipay order string from data is handed to AlipayUtils along
                                // with handler, where the outcome is later read.
                                AlipayUtils.startAlipay(VipBuyActivity.this, handler, 16, bean.getData());
                            } else {
                                toast(bean.getMsg());
                            }
                        }
                        if (code.equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                });
    }

    /**
     * 支付宝的结果：resultStatus 9000 成功，4000 失败，6001 取消
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // Runs on the main looper, so the toast and finish happen on the UI thread. msg.obj is
        // read as a map of strings and only its resultStatus is checked. msg.what is not looked
        // at, and a status other than the three listed shows nothing.
        String resultStatus = ((Map<String, String>) msg.obj).get("resultStatus");
        if ("9000".equals(resultStatus)) {
            onPaySuccess();
        } else if ("4000".equals(resultStatus)) {
            toast("支付宝支付失败！");
        } else if ("6001".equals(resultStatus)) {
            toast("支付宝支付取消！");
        }
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    });

    @Override
    public void onPaySuccess() {
        toast("支付成功！");
        // Both the Alipay handler and the listener path end the page the same way, with a toast
        // and finish.
        finish();
    }

    @Override
    public void onPayError() {
        // Failure and cancel only toast and keep the page open, with oid unchanged, so the same
        // order can be paid again.
        toast("支付失败！");
    }

    @Override
    public void onPayCancel() {
        toast("支付取消！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing after super.onDestroy pairs with the addListener in initData, so
        // PayListenerUtils no longer holds this finished activity.
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
