/*
 * Runs the order confirmation screen: start() passes cart line ids and an optional address, and
 * initData shows the address, loads the cart lines from car_list and the delivery time slots from
 * install_list. The car_list reply fills goodsMoney, feeMoney, num and couponList, and the coupon
 * tap and coupon results rely on goodsMoney being set by then. Picking a time, an address, a
 * coupon or a giveaway only changes fields and labels on this screen. Submitting checks the date
 * and address, posts them with car_id, coupon_id and the giveaway id to place_order, and on
 * success opens the order detail, tells the cart to refresh and closes.
 */
package com.dralero.zmgy.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.AddressBean;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.CouponBean;
import com.dralero.zmgy.bean.GiveBean;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.SendTimeBean;
import com.dralero.zmgy.bean.SureListBean;
import com.dralero.zmgy.bean.event.RefreshCartEvent;
import com.dralero.zmgy.ui.order.OrderDetailActivity;
import com.dralero.zmgy.ui.tab4.coupon.CouponChooseActivity;
import com.dralero.zmgy.ui.tab4.coupon.CouponListActivity;
import com.dralero.zmgy.ui.tab4.giveaway.GiveawayActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.StringUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.widget.pop.ChooseAddressPopwindow;
import com.dralero.zmgy.widget.pop.SendTimePopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:确认订单
 */
public class GoodsSureActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_address_add)
    TextView tvAddressAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_order_goods_money)
    TextView tvOrderGoodsMoney;
    @BindView(R.id.tv_order_send2)
    TextView tvOrderSend2;
    @BindView(R.id.tv_order_send3)
    TextView tvOrderSend3;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_zp_goods)
    LinearLayout llZpGoods;
    @BindView(R.id.iv_zp_pro)
    ImageView ivZpPro;
    @BindView(R.id.tv_zp_name)
    TextView tvZpName;
    @BindView(R.id.rl_add_goods)
    RelativeLayout rlAddGoods;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_attention)
    TextView tvOrderAttention;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.tv_order_send1)
    TextView tvOrderSend1;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Filled in initData from the "ids" extra; stays "" only until then.
     */
    private String car_id = "";
    /**
     * Null when the caller passed no address and none has been picked yet; submission is refused
     * while it is null.
     */
    private AddressBean addressBeans;
    /**
     * Boxed so that null can mean the car_list reply has not arrived; it holds the pre-discount
     * goods total once it has.
     */
    private Double goodsMoney;
    /**
     * Delivery fee from car_list, set to 0.0 once the goods total reaches the free-delivery
     * threshold.
     */
    private Double feeMoney;
    private int num;
    /**
     * Stays null until a coupon result passes the threshold check in onActivityResult, and is sent
     * to place_order as it stands.
     */
    private String coupon_id;
    /**
     * Giveaway chosen in the result with request code 1; its id goes to place_order, or "" when
     * none was chosen.
     */
    private GiveBean giveBean;
    /**
     * Replaced by the coupon list from the car_list reply.
     */
    private List<CouponBean> couponList = new ArrayList<>();
    /**
     * Delivery slots from install_list; the time picker only opens when this is non-empty.
     */
    private List<SendTimeBean.TimeBean> timeList = new ArrayList<>();
    /**
     * time1 is the picked date and time2 the picked slot; an empty time1 blocks submission.
     */
    private String time1, time2;
    /**
     * Built on the first time tap and reused after that, so it keeps the timeList reference that
     * was current at that tap.
     */
    private SendTimePopwindow timePopwindow;

    /**
     * The "ids" and "addressBean" extras set here are read back in initData; the bean may be null.
     */
    public static void start(Context context, String ids, AddressBean bean) {
        Intent intent = new Intent(context, GoodsSureActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("addressBean", bean);
        context.startActivity(intent);
    }

    /**
     * Message 0 redraws the address labels from addressBeans; it is sent both at startup and after
     * an address is picked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Without an address (the cart may have none) the labels stay empty.
                    if (addressBeans == null) break;
                    tvAddressDetail.setText(addressBeans.getLocation());
                    // Name and phone share one label, separated by four spaces.
                    tvAddressName.setText(addressBeans.getName() + "    " + addressBeans.getPhone());
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_sure;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("确认订单");
        // The caller's comma-joined cart line ids are passed unchanged to both car_list and
        // place_order as car_id.
        car_id = getIntent().getStringExtra("ids");
        addressBeans = getIntent().getParcelableExtra("addressBean");
        // Runs on the next pass of the main looper, after initData returns, not straight away.
        handler.sendEmptyMessage(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ProAdapter proAdapter = new ProAdapter();
        recyclerView.setAdapter(proAdapter);
        getData(proAdapter);
        getTime();
    }

    /**
     * Code "0" stores the slots and shows the notice text, and "201" sends the user to login; any
     * other code leaves timeList empty, so the time picker stays closed.
     */
    private void getTime() {
        OkGo.<String>post("https://shop.example/api/home/install_list")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            SendTimeBean bean = JsonUtils.parseByGson(response.body(), SendTimeBean.class);
                            if (bean != null && bean.getCode().equals("0")) {
                                timeList = bean.getData();
                                tvOrderAttention.setText("温馨提示:" + bean.getList().getText());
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

    /**
     * Fills the list and every price label from one car_list reply; the adapter is passed in
     * because initData keeps it only as a local.
     */
    private void getData(ProAdapter proAdapter) {
        OkGo.<String>post("https://shop.example/api/store/car_list")
                .tag(this)
                .params("car_id", car_id)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            SureListBean bean = JsonUtils.parseByGson(response.body(), SureListBean.class);
                            if (bean != null && bean.getCode().equals("0")) {
                                couponList = bean.getCoupon();
                                proAdapter.setNewData(bean.getData());
                                goodsMoney = getTotalMoney(bean.getData());
                                num = getAllNum(bean.getData());
                                // Example: delivery money "5" and price "50" with goods at 60.0
                                // give a fee of 0.0 and a total of 60.0; goods at 40.0 give a fee
                                // of 5.0 and a total of 45.0.
                                feeMoney = Double.parseDouble(bean.getDelivery().getMoney());
                                if (goodsMoney >= Double.parseDouble(bean.getDelivery().getPrice())) {
                                    feeMoney = 0.0;
                                }
                                // A waived fee is shown as a literal "0", while a charged fee is
                                // shown with the server's own string.
                                if (feeMoney == 0.0) {
                                    tvOrderSend2.setText(getString(R.string.price_rmb, "0"));
                                } else {
                                    tvOrderSend2.setText(getString(R.string.price_rmb, bean.getDelivery().getMoney()));
                                }
                                tvOrderSend3.setText("(满" + bean.getDelivery().getPrice() + "包邮)");
                                tvOrderGoodsMoney.setText(getString(R.string.price_rmb, StringUtils.formatDoubleScale(goodsMoney)));
                                tvOrderMoney.setText(getString(R.string.price_rmb, StringUtils.formatDoubleScale(goodsMoney + feeMoney)));
                                tvOrderNum.setText("" + num);
                                // The label counts the coupons from this reply, and these are the
                                // ones the coupon tap offers.
                                if (bean.getCoupon().size() == 0) {
                                    tvCoupon.setText("暂无可用优惠券");
                                } else {
                                    tvCoupon.setText("您有" + bean.getCoupon().size() + "张优惠券可用");
                                }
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

    @Override
    protected void setListener() {

    }


    /**
     * Every listed view id is bound here through ButterKnife, so setListener has nothing to
     * register.
     */
    @OnClick({R.id.tt_finish, R.id.tv_coupon, R.id.btn_sure, R.id.btn_add_goods, R.id.ll_zp_goods, R.id.ll_address_detail, R.id.tv_address_add, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Taps are ignored while no slots have loaded.
                if (timeList.size() > 0) {
                    if (timePopwindow == null) {
                        timePopwindow = new SendTimePopwindow(mContext, timeList, new SendTimePopwindow.OnSureClickListener() {
                            @Override
                            public void onSure(String date, String time) {
                                // The popup's date and slot are stored apart because place_order
                                // sends them as separate "date" and "time" params.
                                time1 = date;
                                time2 = time;
                                tvTime.setText(time1 + time2);
                            }
                        });
                    }
                    timePopwindow.show(mRootView);
                }
                break;
            case R.id.tv_address_add:
            case R.id.ll_address_detail:
                String aid;
                // With no current address the popup gets "" as the id.
                if (addressBeans != null) {
                    aid = addressBeans.getId();
                } else {
                    aid = "";
                }
                // A pick replaces addressBeans and reposts message 0, so the labels and the aid
                // sent on submit both follow the latest choice.
                ChooseAddressPopwindow addressPopwindow = new ChooseAddressPopwindow(mContext, aid, new ChooseAddressPopwindow.OnSureClickListener() {
                    @Override
                    public void onSure(AddressBean bean) {
                        addressBeans = bean;
                        handler.sendEmptyMessage(0);
                    }
                });
                addressPopwindow.show(mRootView);
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_coupon:
                // Taps are ignored until the goods have loaded.
                if (goodsMoney == null) break;
                // The coupons car_list found for this order are offered first; with none, the
                // coupon list opens with the goods total before any discount.
                if (couponList.size() > 0) {
                    CouponChooseActivity.start(this, couponList);
                    break;
                }
                CouponListActivity.start(this, "" + StringUtils.formatDoubleScale(goodsMoney), 2);
                break;
            // The time is checked before the address, so with neither set only the time toast
            // appears.
            case R.id.btn_sure:
                if (TextUtils.isEmpty(time1)) {
                    toast("请选择时间");
                    return;
                }
                if (addressBeans == null) {
                    toast("请选择收货地址");
                    return;
                }
                // The coupon_id may still be null here, and the giveaway goes as "" when none was
                // chosen.
                OkGo.<String>post("https://shop.example/api/home/place_order")
                        .tag(this)
                        .params("car_id", car_id)
                        .params("coupon_id", coupon_id)
                        .params("aid", addressBeans.getId())
                        .params("date", time1)
                        .params("time", time2)
                        .params("give", giveBean != null ? giveBean.getId() : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null) {
                                    BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                    if (bean != null) {
                                        // The server message is toasted on every parsed reply,
                                        // success or not.
                                        toast(bean.getMsg());
                                    }
                                    if (bean != null && bean.getCode().equals("0")) {
                                        // On success the data field is taken as the new order's id
                                        // and cast to String for the detail screen.
                                        OrderDetailActivity.start(mContext, (String) bean.getData());
                                        // The cart is told to refresh because the ordered lines
                                        // are gone from it, and this screen then closes.
                                        EventBus.getDefault().post(new RefreshCartEvent());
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
                break;
            case R.id.btn_add_goods:
            case R.id.ll_zp_goods:
                // Both the add button and the chosen-giveaway row open the same giveaway picker,
                // so a pick can be replaced.
                GiveawayActivity.start(this, true);
                break;
        }
    }

    /**
     * Each row shows one cart line's image, name, spec, unit price, weight and count as returned
     * by car_list.
     */
    class ProAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public ProAdapter() {
            super(R.layout.item_pro_sure);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_pro_name, item.getGoods_name());
            TextView textView = helper.getView(R.id.tv_pro_rule);
            textView.setText(item.getSort_name());
            // The price ends in "/" so that it reads together with the weight shown in the next
            // view.
            helper.setText(R.id.tv_pro_money, item.getMoney() + "/");
            helper.setText(R.id.tv_pro_kg, item.getWeight());
            helper.setText(R.id.tv_pro_num, "x" + item.getNumber());
        }
    }

    /**
     * Adds unit price times count for each line, for example "12.5" x 2 and "3" x 1 give 28.0; an
     * empty list gives 0.0, and a money string that is not a number makes parseDouble throw.
     */
    public Double getTotalMoney(List<GoodsBean> list) {
        Double totalPrice = 0.0;
        for (int i = 0; i < list.size(); i++) {
            totalPrice += Double.parseDouble(list.get(i).getMoney()) * list.get(i).getNumber();
        }
        return totalPrice;
    }

    /**
     * Sums the line counts, for example 2 and 1 give 3; an empty list gives 0.
     */
    public int getAllNum(List<GoodsBean> list) {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            num += list.get(i).getNumber();
        }
        return num;
    }

    /**
     * Only RESULT_OK replies that carry data are handled; request code 1 is read as a giveaway and
     * 2 as a coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String manMoney;
            String jianMoney;
            switch (requestCode) {
                case 1:
                    giveBean = data.getParcelableExtra("giveBean");
                    llZpGoods.setVisibility(View.VISIBLE);
                    // The chosen giveaway row takes the place of the add button.
                    rlAddGoods.setVisibility(View.GONE);
                    ViewUtils.loadImage(mContext, giveBean.getGive_image(), ivZpPro);
                    tvZpName.setText(giveBean.getGive_name());
                    break;
                // Example: goods 60.0, man "50", jian "10", fee 0.0 shows goods 50.00 and total
                // 50.00; goods 40.0 with man "50" only toasts and keeps the earlier coupon.
                case 2:
                    manMoney = data.getStringExtra("man");
                    jianMoney = data.getStringExtra("jian");
                    // The discount is always taken from the untouched goodsMoney, so a second
                    // coupon replaces the first one on screen rather than adding to it.
                    if (goodsMoney >= Double.parseDouble(manMoney)) {
                        coupon_id = data.getStringExtra("couponID");
                        tvCoupon.setText("满" + manMoney + "减" + jianMoney);
                        if (Double.parseDouble(jianMoney) <= goodsMoney) {
                            tvOrderGoodsMoney.setText(getString(R.string.price_rmb, StringUtils.formatDoubleScale(goodsMoney - Double.parseDouble(jianMoney))));
                            tvOrderMoney.setText(getString(R.string.price_rmb, StringUtils.formatDoubleScale(goodsMoney + feeMoney - Double.parseDouble(jianMoney))));
                        } else {
                            // When jian is larger than the goods total, both the goods and the
                            // total labels show 0, fee included.
                            tvOrderGoodsMoney.setText(getString(R.string.price_rmb, "0"));
                            tvOrderMoney.setText(getString(R.string.price_rmb, "0"));
                        }
                    } else {
                        toast("暂不支持");
                    }
                    break;
            }
        }
    }
}
