/*
 * Shows one order's details, fetched from the shop API, and offers the actions that fit its state:
 * cancel or pay, confirm receipt, or call the courier or customer service. Each onResume fetches
 * the order again and rebuilds the screen from the type code it returns. That type is kept in a
 * field and later picks what the buttons and the shared post() helper do. Payment goes through a
 * popup that starts a WeChat or Alipay request. Success from either path, and a confirmed receipt,
 * call onResume again so the screen shows the new state. While an order awaits payment, a
 * countdown timer closes the screen when its time runs out.
 */
package com.dralero.zmgy.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.AlipayResponse;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.GiveBean;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.OrderBean;
import com.dralero.zmgy.bean.OrderDetailBean;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.bean.WxPayApiBean;
import com.dralero.zmgy.pay.AlipayUtils;
import com.dralero.zmgy.pay.PayListenerUtils;
import com.dralero.zmgy.pay.PayPopwindow;
import com.dralero.zmgy.pay.PayResultListener;
import com.dralero.zmgy.pay.PayUtils;
import com.dralero.zmgy.pay.WxPayBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.TimeUtils;
import com.dralero.zmgy.util.ToastUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.widget.TimeCount;
import com.dralero.zmgy.widget.dialog.DialogUtils;
import com.dralero.zmgy.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Registers itself as a PayResultListener in initData and unregisters in onDestroy, so payment
 * callbacks only reach a live screen.
 */
public class OrderDetailActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_wuliu_time)
    TextView tvWuliuTime;
    @BindView(R.id.tv_wuliu_status)
    TextView tvWuliuStatus;
    @BindView(R.id.iv_wuliu)
    ImageView ivWuliu;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_createtime)
    TextView tvOrderCreatetime;
    @BindView(R.id.tv_order_paytime)
    TextView tvOrderPaytime;
    @BindView(R.id.tv_order_paytype)
    TextView tvOrderPaytype;
    @BindView(R.id.ll_order_paytime)
    LinearLayout llOrderPaytime;
    @BindView(R.id.ll_order_paytype)
    LinearLayout llOrderPaytype;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_goods_money)
    TextView tvOrderGoodsMoney;
    @BindView(R.id.tv_order_endtime)
    TextView tvOrderEndtime;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_l)
    TextView btnL;
    @BindView(R.id.btn_r)
    TextView btnR;

    /**
     * Read once from the launching intent. It is sent as "oid" to the payment endpoints and as
     * "ids" to the detail, cancel and confirm endpoints.
     */
    private String oid;//订单id
    /**
     * Stays null until the first detail response arrives. onViewClicked and post() compare it
     * against "1" and "3" to decide what the buttons and request results do.
     */
    private String type;//1等待支付  2 待发货  3待收货  4完成
    private ProAdapter mAdapter;
    /**
     * Running only while the order is in state "1". It is replaced on every reload and cancelled
     * in onDestroy.
     */
    MyCountDown countDown;
    /**
     * Copied from the order's price on each reload and handed to the payment popup before it is
     * shown.
     */
    private String payMoney = "";
    /**
     * Built once in initData with an empty amount. The real amount is set just before each show.
     */
    PayPopwindow payPopwindow;
    @BindView(R.id.tv_user)
    TextView tv_user;

    /**
     * The only way shown to open this screen. It passes the order id under the "oid" extra, which
     * initData reads back.
     */
    public static void start(Context context, String oid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("详情");
        // Must be paired with the removeListener call in onDestroy, otherwise the helper keeps a
        // reference to a finished activity.
        PayListenerUtils.getInstance(this).addListener(this);
        // If the extra is missing, oid is null and every request below sends a null id.
        oid = getIntent().getStringExtra("oid");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ProAdapter();
        recyclerView.setAdapter(mAdapter);

        // The listener receives the channel the user picked: 1 starts the WeChat request and 2
        // starts the Alipay request. Any other value does nothing.
        payPopwindow = new PayPopwindow(mContext, "", new PayPopwindow.OnSureClickListener() {
            @Override
            public void onSure(int typePay) {

                switch (typePay) {
                    case 1:
                        // Here `this` is the anonymous listener, not the activity, so this request
                        // carries a different tag from the others.
                        PostRequest request = OkGo.<String>post("https://shop.example/api/wxpay/wxpay").tag(this);
                        request.params("oid",oid)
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
                                        if (response != null) {
                                            WxPayApiBean bean = JsonUtils.parseByGson(response.body(), WxPayApiBean.class);
                                            if (bean != null) {
                                                // Only code "0" builds a WeChat payment. Any other
                                                // code shows the server's message, and code "201"
                                                // also sends the user to login after that toast.
                                                if (bean.getCode().equals("0")) {
                                                    WxPayApiBean.ResultBean result = bean.getResult();
                                                    // Copies each signed field from the server result
                                                    // into the bean the payment helper expects; a field
                                                    // missing here would change the request the payment
                                                    // helper receives.
                                                    WxPayBean wxPayBean = new WxPayBean();
                                                    wxPayBean.setAppid(result.getAppid());
                                                    wxPayBean.setNoncestr(result.getNoncestr());
                                                    wxPayBean.setPackageX(result.getPackageX());
                                                    wxPayBean.setPartnerid(result.getPartnerid());
                                                    wxPayBean.setPrepayid(result.getPrepayid());
                                                    wxPayBean.setSign(result.getSign());
                                                    wxPayBean.setTimestamp(result.getTimestamp());
                                                    PayUtils.getInstance(OrderDetailActivity.this);
                                                    // Nothing is awaited here. The activity learns the
                                                    // outcome only through its PayResultListener
                                                    // methods.
                                                    PayUtils.pay(OrderDetailActivity.this, 1, "", wxPayBean);
                                                } else {
                                                    toast(bean.getMsg());
                                                }
                                                if (bean != null && bean.getCode().equals("201")) {
                                                    MyApplication.getInstance().toLoginActivity();
                                                }
                                            }
                                        }
                                    }
                                });
                        break;
                    case 2:
                        PostRequest request1 = OkGo.<String>post("https://shop.example/api/alpay/alipay").tag(this);
                        request1.params("oid",oid)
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
                                        if (response != null) {
                                            AlipayResponse alipayResponse = JsonUtils.parseByGson(response.body(), AlipayResponse.class);
                                            // A body that does not parse as an AlipayResponse is
                                            // ignored silently, though the loading dialog is still
                                            // hidden by onFinish.
                                            if (alipayResponse == null) {
                                                return;
                                            }
                                            if ("0".equals(alipayResponse.getCode())) {
                                                String result = alipayResponse.getData();
                                                // The 16 passed here must match the case in
                                                // handler.handleMessage, which reads the result map.
                                                AlipayUtils.startAlipay(OrderDetailActivity.this, handler, 16, result);
                                            } else {
                                                toast(alipayResponse.getMsg());
                                            }
                                            if (alipayResponse != null && alipayResponse.getCode().equals("201")) {
                                                MyApplication.getInstance().toLoginActivity();
                                            }
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and is also called directly after payment and
        // confirmation, so the displayed state is always re-fetched, never patched locally.
        PostRequest request = OkGo.<String>post("https://shop.example/api/store/order_details").tag(this);
        request.params("ids", oid).execute(new StringCallback() {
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
                    OrderDetailBean orderDetailBean = JsonUtils.parseByGson(response.body(), OrderDetailBean.class);
                    if (orderDetailBean != null) {
                        if (orderDetailBean.getCode().equals("0")) {
                            OrderBean bean = orderDetailBean.getData();
                            // Stored before the UI is built, because the click handlers and post()
                            // read this field later.
                            type = bean.getType();
                            // In state "1" the deadline line is shown and the pay-time and
                            // pay-type rows are hidden. In every other state the reverse holds.
                            tvOrderEndtime.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
                            llOrderPaytime.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
                            llOrderPaytype.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
                            // onResume runs on every return to this screen and again after
                            // payment or confirmation. The old timer is cancelled first, in every
                            // state, so that two timers never drive the same label, and a stale one
                            // cannot close the screen once the order is paid.
                            if (countDown != null) {
                                countDown.cancel();
                                countDown = null;
                            }
                            switch (bean.getType()) {
                                case "1":
                                    llWuliu.setVisibility(View.GONE);
                                    //等待支付
                                    btnL.setText("取消订单");
                                    btnR.setText("立即支付");
                                    btnL.setVisibility(View.VISIBLE);
                                    btnR.setVisibility(View.VISIBLE);
                                    llBtn.setVisibility(View.VISIBLE);
                                    tvOrderStatus.setText("等待支付");
                                    ivOrderStatus.setImageResource(R.mipmap.order_wait_pay);
                                    // The server end time is in seconds and is scaled to
                                    // milliseconds, ticking once a minute. For example "900"
                                    // becomes 900000 ms with ticks every 60000 ms.
                                    countDown = new MyCountDown(Long.parseLong(bean.getEndtime()) * 1000, 1000 * 60, tvOrderEndtime);
                                    countDown.start();
                                    break;
                                case "2":
                                    //待发货
                                    llWuliu.setVisibility(View.GONE);
                                    llBtn.setVisibility(View.GONE);
                                    tvOrderStatus.setText("买家已支付，等待卖家发货");
                                    ivOrderStatus.setImageResource(R.mipmap.order_wait_send);
                                    break;
                                case "3":
                                    //已发货
                                    llWuliu.setVisibility(View.VISIBLE);
                                    ivWuliu.setVisibility(View.VISIBLE);
                                    tv_user.setVisibility(View.GONE);
                                    tvOrderStatus.setText("卖家已发货");
                                    llBtn.setVisibility(View.VISIBLE);
                                    btnL.setVisibility(View.GONE);
                                    btnR.setVisibility(View.VISIBLE);
                                    btnR.setText("确认收货");
                                    ivOrderStatus.setImageResource(R.mipmap.order_wait_receive);
                                    tvWuliuStatus.setText(bean.getNamed());
                                    tvWuliuTime.setText(bean.getSend_time());
                                    // The dial listener is attached only when a courier number is
                                    // present. Without one, tapping the courier icon does nothing.
                                    if (bean.getMobile() != null && !("").equals(bean.getMobile())) {
                                        tv_user.setText("配送员电话：" + bean.getMobile());
                                        ivWuliu.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_DIAL);
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in. The user still has to place the call.
                                                intent.setData(Uri.parse("tel:" + bean.getMobile()));
                                                startActivity(intent);

                                            }
                                        });
                                    }
                                    break;
                                case "4":
                                    //交易完成
                                    llWuliu.setVisibility(View.VISIBLE);
                                    ivWuliu.setVisibility(View.GONE);
                                    llBtn.setVisibility(View.GONE);
                                    tvOrderStatus.setText("交易成功");
                                    ivOrderStatus.setImageResource(R.mipmap.order_success);
                                    tvWuliuStatus.setText("已经确认签收");
                                    tvWuliuTime.setText(bean.getDelivery_time());
                                    break;
                            }
                            tvAddressDetail.setText(bean.getLocation());
                            // Name and phone are joined by four spaces on one line.
                            tvAddressName.setText(bean.getName() + "    " + bean.getPhone());
                            tvOrderGoodsMoney.setText(getString(R.string.price_rmb, bean.getMoney()));
                            tvSendMoney.setText(getString(R.string.price_rmb, bean.getFreight_price()));
                            tvCouponMoney.setText(getString(R.string.price_rmb, bean.getCoupon_price()));
                            tvPayMoney.setText(getString(R.string.price_rmb, bean.getPrice()));
                            payMoney = bean.getPrice();
                            tvOrderNo.setText(bean.getOrder_num());
                            tvOrderCreatetime.setText(bean.getAddtime());
                            // Only pay_way "2" is labelled as WeChat; every other value, including
                            // an unpaid order's, is labelled Alipay.
                            tvOrderPaytype.setText(bean.getPay_way().equals("2") ? "微信支付" : "支付宝支付");
                            tvOrderPaytime.setText(bean.getPay_time());
                            List<GoodsBean> goods = bean.getGoods();
                            GiveBean giveBean = bean.getGive();
                            if (giveBean != null) {
                                // A gift is shown as an extra row with quantity 1, give type "1"
                                // and the isGive flag set, so the adapter renders it with the gift
                                // mark and its raw price.
                                GoodsBean gift = new GoodsBean();
                                gift.setNumber(1);
                                gift.setGoods_name(giveBean.getGive_name());
                                gift.setPrice(giveBean.getGive_price());
                                gift.setImage(giveBean.getGive_image());
                                gift.setGive_type("1");
                                gift.setNature(giveBean.getGive_nature());
                                gift.setGive(true);
                                // The gift is appended to the list that came from the response, so
                                // it is always the last row.
                                goods.add(gift);
                            }
                            // setNewData replaces the adapter's list, so repeated reloads never
                            // stack duplicate rows.
                            mAdapter.setNewData(goods);
                        }
                        if (orderDetailBean != null && orderDetailBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each button's action depends on the order type loaded by onResume.
     */
    @OnClick({R.id.tt_finish, R.id.btn_l, R.id.btn_r, R.id.fm_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_l:
                // The left button only has an action while awaiting payment; in other states it is
                // hidden or ignored.
                if (type.equals("1")) {
                    //取消订单
                    post("https://shop.example/api/draw/cancel");
                }
                break;
            case R.id.btn_r:
                if (type.equals("1")) {
                    //立即支付
                    payPopwindow.setMoney(payMoney);
                    // The popup is anchored to the activity's root view and shows the latest price
                    // loaded by onResume.
                    payPopwindow.show(mRootView);
                }
                // Both checks run in turn. Type "1" opens payment, type "3" confirms receipt, and
                // "2" or "4" do nothing.
                if (type.equals("3")) {
                    //确认收货
                    post("https://shop.example/api/store/confirm_order");
                }
                break;
            //客服电话
            case R.id.fm_kf:
                // The customer service number is fetched fresh on each tap, with no parameters.
                PostRequest request = OkGo.<String>post("https://shop.example/api/store/vip_text").tag(this);
                request.execute(new StringCallback() {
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
                            VipDescBean bean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                            if (bean != null) {
                                // Code "201" is checked first and returns early, so no toast or
                                // dialog appears before the login screen.
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                    return;
                                }
                                if (bean.getCode().equals("0")) {
                                    String phone = bean.getData().getPhone();
                                    DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_kf, new CommonDialog.ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder viewHolder, BaseDialog baseDialog) {
                                            viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    baseDialog.dismiss();
                                                }
                                            });
                                            // A null phone shows an empty number in the dialog
                                            // instead of the text "null".
                                            viewHolder.setText(R.id.tv_tel, "客服电话：" + (phone == null ? "" : phone));
                                            viewHolder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    baseDialog.dismiss();
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_DIAL);
                                                    // The dial button dismisses the dialog before
                                                    // opening the dialer with the fetched number.
                                                    intent.setData(Uri.parse("tel://" + phone));
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    toast(bean.getMsg());
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shared by cancel and confirm receipt. Both send the order id as "ids", and the current type
     * decides what a success does.
     */
    public void post(String url) {
        PostRequest request = OkGo.<String>post(url).tag(this);
        request.params("ids", oid).execute(new StringCallback() {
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
                    if (bean != null) {
                        if (bean.getCode().equals("0")) {
                            // After confirming receipt (type "3"), the screen reloads to show the
                            // completed order. After cancelling (type "1"), the screen closes.
                            if (type.equals("3")) {
                                onResume();
                            }
                            if (type.equals("1")) {
                                finish();
                            }
                        }
                        // The server message is shown for every code, including failures and
                        // "201".
                        ToastUtils.showToast(bean.getMsg());
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("支付成功!");
        onResume();
    }

    @Override
    public void onPayError() {
        // The order stays in the unpaid state, so the user can retry from the same screen.
        ToastUtils.showToast("支付失败!");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消!");
    }

    /**
     * Binds both ordinary goods and the gift row built in onResume to the same item layout. The
     * isGive flag picks which view rules apply.
     */
    class ProAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public ProAdapter() {
            super(R.layout.item_pro_sure);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_pro_name, item.getGoods_name());
            TextView tvZpMark = helper.getView(R.id.tv_zp_mark);
            TextView tvProJf = helper.getView(R.id.tv_pro_jf);
            TextView tvProRule = helper.getView(R.id.tv_pro_rule);
            LinearLayout llProMoney = helper.getView(R.id.ll_pro_money);
            // The gift mark appears only on gift rows.
            tvZpMark.setVisibility(item.isGive() ? View.VISIBLE : View.GONE);
            if (item.isGive()) {
                //赠品
                llProMoney.setVisibility(item.getGive_type().equals("1") ? View.VISIBLE : View.GONE);
                tvProJf.setVisibility(item.getGive_type().equals("1") ? View.VISIBLE : View.GONE);
                tvProRule.setVisibility(item.getGive_type().equals("1") ? View.VISIBLE : View.GONE);
                // A gift's price is shown as its raw string, without the currency format or
                // trailing slash used for goods.
                helper.setText(R.id.tv_pro_money, item.getPrice());
            } else {
                //商品
                tvProRule.setVisibility(View.VISIBLE);
                llProMoney.setVisibility(View.VISIBLE);
                tvProJf.setVisibility(View.GONE);
                // Goods show the formatted price followed by "/", with the weight shown beside it.
                helper.setText(R.id.tv_pro_money, mContext.getResources().getString(R.string.price_rmb, item.getPrice()) + "/");
            }
            tvProRule.setText("规格：" + item.getNature());
            helper.setText(R.id.tv_pro_kg, item.getWeight());
            // Quantity is prefixed with "x", so a number of 2 reads "x2".
            helper.setText(R.id.tv_pro_num, "x" + item.getNumber());
        }
    }

    // 16：支付宝支付结果
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 16 is handled, matching the value passed to AlipayUtils.startAlipay. Other
            // messages are ignored.
            switch (msg.what) {
                case 16:
                    // The payload is a String-to-String map; resultStatus is the only key read.
                    Map<String, String> maps = (Map<String, String>) msg.obj;
                    String resultStatus = maps.get("resultStatus");
                    // Status "9000" shows success and reloads the order; "4000" and "6001" show
                    // their own toasts. Any other status shows nothing.
                    if ("9000".equals(resultStatus)) {
                        ToastUtils.showToast("支付成功！");
                        onResume();
                    } else if ("4000".equals(resultStatus)) {
                        Toast.makeText(OrderDetailActivity.this, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                    } else if ("6001".equals(resultStatus)) {
                        Toast.makeText(OrderDetailActivity.this, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Drives the "remaining time" line for an unpaid order and closes the screen when the time
     * runs out.
     */
    class MyCountDown extends TimeCount {

        public MyCountDown(long millisInFuture, long countDownInterval, TextView fmCountDown) {
            super(millisInFuture, countDownInterval, fmCountDown);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            // Converts milliseconds to whole seconds for the formatter. For example 540000 ms
            // becomes 540 seconds.
            tvOrderEndtime.setText("剩余：" + TimeUtils.countDown(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // When the countdown ends, the screen closes. A reload cancels this timer first so a
            // stale one cannot fire after payment.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it cannot tick or call finish after the activity is gone.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        // Matches the addListener call in initData, so payment results stop reaching this
        // destroyed screen.
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
