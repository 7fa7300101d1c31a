/*
 * Shows a membership screen with a header describing the user's membership, a grid of claimable
 * coupons, and two paged product grids that the tvL and tvR tabs switch between. initData builds
 * the adapters, wires pull-to-refresh and load-more, then starts the coupon request and both
 * product requests. onResume refetches the user profile, and initVip uses the result to fill the
 * header and store the membership flag in SpUtils, which later decides whether tapping a coupon
 * opens the claim dialog or the purchase prompt. The page counters page1 and page2 are shared by
 * the refresh listeners and the fetch callbacks, and the visibility of recyclerViewL tells the
 * listeners which list to page. Each server reply is parsed from JSON; code "0" means success and
 * code "201" sends the user to the login screen.
 */
package com.dralero.zmgy.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.ActionBean;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.bean.VipProduct1Bean;
import com.dralero.zmgy.bean.VipProduct2Bean;
import com.dralero.zmgy.bean.VipRedListBean;
import com.dralero.zmgy.bean.event.RefreshCartEvent;
import com.dralero.zmgy.ui.goods.GoodsDetailActivity;
import com.dralero.zmgy.ui.tab4.JifenGoodsActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.dralero.zmgy.widget.dialog.DialogUtils;
import com.dralero.zmgy.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipActivity extends BaseActivity {


    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tv_vip_jifen)
    TextView tvVipJifen;
    @BindView(R.id.ll_vip_num)
    LinearLayout llVipNum;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.ll_vip_comment)
    LinearLayout llVipBg;
    @BindView(R.id.btn_join)
    TextView btnJoin;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.tvL)
    TextView tvL;
    @BindView(R.id.tvR)
    TextView tvR;
    @BindView(R.id.recyclerViewL)
    RecyclerView recyclerViewL;
    @BindView(R.id.recyclerViewR)
    RecyclerView recyclerViewR;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_vip_cm2)
    LinearLayout llVipCm2;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.topView)
    View topView;


    /**
     * Passes an already fetched profile so initData can fill the header at once instead of waiting
     * for the getUserInfo reply started in onResume.
     */
    public static void start(Context context, LoginBean loginBean) {
        Intent starter = new Intent(context, VipActivity.class);
        starter.putExtra("loginBean", loginBean);
        context.startActivity(starter);
    }

    /**
     * Opens the screen without a profile; the header keeps its layout state until getUserInfo gets
     * a reply with code 0.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, VipActivity.class);
        context.startActivity(starter);
    }

    /**
     * Each adapter is created once, in initData; after that the fetch callbacks only replace or
     * extend its data, checking for null first.
     */
    private MyAdapter couponAdapter;
    private ProductAdapter1 adapter1;
    private ProductAdapter2 adapter2;
    /**
     * Profile taken from the "loginBean" extra; null when the screen was opened with
     * start(Context).
     */
    private LoginBean loginBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

        // Sets up the title bar: the back arrow, the title text and the right-hand icon that
        // onViewClicked uses to launch the mini program.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("子麦会员");
        ttIvR.setImageResource(R.mipmap.tt_more);
        ttIvR.setVisibility(View.VISIBLE);
        // The left tab starts selected (bold, 16sp), the same styling onViewClicked gives tvL when
        // it shows recyclerViewL.
        tvL.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvL.setTextSize(16);
        // The adapters are created before any request is sent, so they exist when the fetch
        // callbacks arrive.
        initProductAdapter();
        // Pull-to-refresh resets only the counter of the list on screen. If recyclerViewL is GONE
        // the right tab is showing, so page2 is reset and the exclusive list reloaded; otherwise
        // page1 and the discount list. Setting the counter to 1 makes the callback replace the
        // list instead of appending to it.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (recyclerViewL.getVisibility() == View.GONE) {
                    page2 = 1;
                    getProduct2();
                } else {
                    page1 = 1;
                    getProduct1();
                }
            }
        });
        // Load-more advances the counter of the visible list before fetching. If the fetch fails
        // the callback steps it back: page1 goes from 2 to 3, the request fails, page1 returns to
        // 2, and the next load-more asks for page 3 again.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (recyclerViewL.getVisibility() == View.GONE) {
                    page2++;
                    getProduct2();
                } else {
                    page1++;
                    getProduct1();
                }
            }
        });
        // cancelAll drops every pending OkGo request in the client, not only those tagged with
        // this activity. The coupon and product fetches that follow are started after it, so they
        // are not affected.
        OkGo.getInstance().cancelAll();
        // The coupon request and both product requests run in parallel, and each reply fills only
        // its own adapter.
        initRed();
        getProduct1();
        getProduct2();
        // Fills the header from the passed profile if there is one; the profile fetched in
        // onResume overwrites it when that reply carries code 0.
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginBean");
        if (loginBean != null) {
            initVip(loginBean);
        }
    }

    private void initRed() {
        // Coupons are laid out two per row in a vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        couponAdapter = new MyAdapter();
        recyclerView.setAdapter(couponAdapter);
        getRed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Adapter for the coupon list. Each row shows the amount and the spending threshold, and its
     * type label opens a dialog chosen by the membership flag that initVip stores.
     */
    class MyAdapter extends BaseQuickAdapter<VipRedListBean.DataBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_vip_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, final VipRedListBean.DataBean item) {
            helper.setText(R.id.tv_coupon_money, item.getMoney());
            // The threshold wraps getReduction in the text, so a reduction of 100 is shown as
            // 满100可用.
            helper.setText(R.id.tv_coupon_size, "满" + item.getReduction() + "可用");
            final TextView tv = helper.getView(R.id.tv_coupon_type);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Members get the claim dialog; everyone else is prompted to buy membership.
                    if (SpUtils.isVip()) {
                        showLingDialog(item);
                    } else {
                        showVipTipsDialog();
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.btn_join, R.id.tt_finish, R.id.tvL, R.id.tvR, R.id.tt_iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv1 to tv6 open VipDescActivity at index 0 to 5, so tv4 opens it at index 3.
            case R.id.tv1:
                VipDescActivity.start(this, 0);
                break;
            case R.id.tv2:
                VipDescActivity.start(this, 1);
                break;
            case R.id.tv3:
                VipDescActivity.start(this, 2);
                break;
            case R.id.tv4:
                VipDescActivity.start(this, 3);
                break;
            case R.id.tv5:
                VipDescActivity.start(this, 4);
                break;
            case R.id.tv6:
                VipDescActivity.start(this, 5);
                break;
            case R.id.btn_join:
                toActivity(VipBuyActivity.class);
                break;
            case R.id.tt_finish:
                finish();
                break;
            // A tab switch changes only the text styling and which RecyclerView is visible, and
            // sends no request. The refresh and load-more listeners read this visibility to choose
            // between page1 and page2.
            case R.id.tvL:
                tvL.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvL.setTextSize(16);
                tvR.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvR.setTextSize(13);
                recyclerViewL.setVisibility(View.VISIBLE);
                recyclerViewR.setVisibility(View.GONE);
                break;
            case R.id.tvR:
                tvR.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvR.setTextSize(16);
                tvL.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvL.setTextSize(13);
                recyclerViewR.setVisibility(View.VISIBLE);
                recyclerViewL.setVisibility(View.GONE);
                break;
            // Opens a WeChat mini program page through the Open SDK and puts the stored login
            // token in the query string of the page path.
            case R.id.tt_iv_r:

                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "pages/sonVip/sonVip?token=" + SpUtils.getToken(); // 拉起小程序页面的路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
        }
    }

    /**
     * Fills a dialog with the coupon's amount, threshold, title and validity window (addtime to
     * endtime). Confirming claims the coupon by id and closes the dialog; the close icon only
     * dismisses it.
     */
    private void showLingDialog(final VipRedListBean.DataBean item) {
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_dialog_vip_receive_coupon, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                final TextView money = holder.getView(R.id.money);
                final TextView full = holder.getView(R.id.full);
                money.setText(item.getMoney());
                full.setText("满" + item.getReduction() + "可用");
                Button ok = holder.getView(R.id.recharge);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The claim request starts before the dismiss, and the loading dialog
                        // shown in lingCoupon reports its progress.
                        lingCoupon(item.getId());
                        dialog.dismiss();
                    }
                });
                ImageView cls = holder.getView(R.id.close);
                cls.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final TextView title = holder.getView(R.id.title);
                title.setText(item.getTitle());
                final TextView time = holder.getView(R.id.time);
                time.setText("有效期" + item.getAddtime() + "~" + item.getEndtime());
            }
        });
    }

    /**
     * Shown to non-members. The recharge button opens VipBuyActivity and closes the dialog; the
     * close icon only dismisses it.
     */
    private void showVipTipsDialog() {
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_dialog_vip_recharge, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                Button recharge = holder.getView(R.id.recharge);
                recharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VipBuyActivity.start(VipActivity.this);
                        dialog.dismiss();
                    }
                });
                ImageView close = holder.getView(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Fetches the profile. Code 0 refreshes the header through initVip, and code 201 sends the
     * user to login. Other codes and failed requests leave the header as it was.
     */
    private void getUserInfo() {
        OkGo.<String>post("https://shop.example/api/store/personal").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("tag", "body:" + response.body());
                if (response != null) {
                    LoginBean loginBean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                    if (loginBean != null &&
                            loginBean.getCode().equals("0")) {
                        initVip(loginBean);
                    }
                    if (loginBean != null && loginBean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                    }
                }
            }
        });
    }

    /**
     * A getVip value of "1" marks a member: the header shows purchase count, total spend, points
     * and expiry, and true is stored as the membership flag. Any other value hides those views,
     * stores false and loads a description text to show in their place.
     */
    private void initVip(LoginBean loginBean) {
        if (loginBean.getData().getVip().equals("1")) {
            tips.setVisibility(View.GONE);
            tvVipName.setText("子麦会员");
            tvVipJifen.setVisibility(View.VISIBLE);
            llVipNum.setVisibility(View.VISIBLE);
            tvVipDesc.setVisibility(View.GONE);
            tvVipTime.setVisibility(View.VISIBLE);
            tvBuyNum.setText("已购买" + loginBean.getData().getPay() + "次");
            tvBuyMoney.setText("已消费" + loginBean.getData().getOrder() + "元");
            tvVipJifen.setText("积分" + loginBean.getData().getScore());
            tvVipTime.setText(loginBean.getData().getEndtime() + "到期");
            // MyAdapter's coupon click reads this stored flag.
            SpUtils.setVip(true);
        } else {
            tips.setVisibility(View.GONE);
            tvVipName.setText("普通会员");
            tvVipJifen.setVisibility(View.GONE);
            llVipNum.setVisibility(View.GONE);
            tvVipTime.setVisibility(View.GONE);
            tvVipDesc.setVisibility(View.VISIBLE);
            SpUtils.setVip(false);
            // The description arrives as HTML. It goes through WebViewUtils.parseH5Content and is
            // rendered with Html.fromHtml into tvVipDesc; code 201 routes to login instead.
            OkGo.<String>post("https://shop.example/api/store/vip_text").tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null) {
                        VipDescBean vipDescBean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                        if (vipDescBean != null) {
                            if (vipDescBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                                return;
                            }
                            if (vipDescBean.getCode().equals("0")) {
                                String tiretip = vipDescBean.getData().getVip_referral();
                                tvVipDesc.setText(Html.fromHtml(WebViewUtils.parseH5Content(tiretip)));
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Loads the coupon list in one request with no paging, so pull-to-refresh does not reload it.
     * Code 0 replaces the adapter data, and any other code except 201 shows the server message.
     */
    private void getRed() {
        OkGo.<String>post("https://shop.example/api/store/discounts_list").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    VipRedListBean vipRedListBean = JsonUtils.parseByGson(response.body(), VipRedListBean.class);
                    if (vipRedListBean != null) {
                        if (vipRedListBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (vipRedListBean.getCode().equals("0")) {
                            List<VipRedListBean.DataBean> data = vipRedListBean.getData();
                            if (couponAdapter != null) {
                                couponAdapter.setNewData(data);
                            }
                        } else {
                            ToastUtils.showToast(vipRedListBean.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Current page of each product list, starting at 1. Page 1 replaces the adapter's data and
     * higher pages append to it. A failed request steps the value back, so it keeps pointing at
     * the last page that loaded.
     */
    private int page1 = 1;
    private int page2 = 1;

    /**
     * Each product list uses a two-column grid, and the tabs keep only one of them visible at a
     * time.
     */
    private void initProductAdapter() {
        adapter1 = new ProductAdapter1();
        recyclerViewL.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewL.setAdapter(adapter1);

        adapter2 = new ProductAdapter2();
        recyclerViewR.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewR.setAdapter(adapter2);
    }

    /**
     * Claims an exclusive product by id. The loading dialog is hidden in both onSuccess and
     * onError, so it is cleared whether the request succeeds or fails. Any reply that parses shows
     * its message, and a 201 reply then also opens login.
     */
    private void lingProduct(String id) {
        showLoadingDialog("领取中");
        OkGo.<String>post("https://shop.example/api/store/draw_goods").tag(this).params("ids", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                if (response != null) {
                    ActionBean actionBean = JsonUtils.parseByGson(response.body(), ActionBean.class);
                    if (actionBean != null) {
                        if (actionBean.getCode().equals("0")) {
                            ToastUtils.showToast(actionBean.getMsg());
                        } else {
                            ToastUtils.showToast(actionBean.getMsg());
                        }
                        if (actionBean != null && actionBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Adapter for the discount list in recyclerViewL. Each card shows image, name, intro and a
     * price made of ¥, the money and the sort name, so money 9.9 with sort name "box" gives
     * ¥9.9/box.
     */
    class ProductAdapter1 extends BaseQuickAdapter<VipProduct1Bean.DataBeanX.DataBean, BaseViewHolder> {
        public ProductAdapter1() {
            super(R.layout.item_vip_product1);
        }

        @Override
        protected void convert(BaseViewHolder helper, final VipProduct1Bean.DataBeanX.DataBean item) {
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_name, item.getGoods_name());
            final ImageView img = helper.getView(R.id.add);
            // The add button posts the goods id as gid and the SKU id as sid to the cart endpoint.
            // Inside this listener, tag(this) refers to the anonymous click listener.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OkGo.<String>post("https://shop.example/api/home/car").tag(this).params("gid", item.getGid()).params("sid", item.getSku_id()).execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            // On success a RefreshCartEvent is posted so cart views subscribed on
                            // EventBus reload. The server message is toasted for every code; a
                            // body that does not parse shows nothing.
                            if (baseBean != null && baseBean.getCode().equals("0")) {
                                EventBus.getDefault().post(new RefreshCartEvent());
                            }
                            if (baseBean != null) {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                            if (baseBean != null && baseBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    });
                }
            });
            helper.setText(R.id.tv_desc, item.getIntro());
            helper.setText(R.id.tv_price, "¥" + item.getMoney() + "/" + item.getSort_name());
            // Tapping the card anywhere except the add button opens the goods detail screen for
            // its gid.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailActivity.start(mContext, item.getGid());
                }
            });
        }
    }

    /**
     * Requests page page1 of the discount list. release ends both the refresh and load-more
     * indicators for every reply, good or bad. With code 0, page 1 replaces the data and later
     * pages append; for other codes and network errors the counter is stepped back.
     */
    private void getProduct1() {
        OkGo.<String>post("https://shop.example/api/store/discount_goods").tag(this).params("page", page1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                release();
                if (response != null) {
                    VipProduct1Bean vipProduct1Bean = JsonUtils.parseByGson(response.body(), VipProduct1Bean.class);
                    if (vipProduct1Bean != null) {
                        if (vipProduct1Bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (vipProduct1Bean.getCode().equals("0")) {
                            List<VipProduct1Bean.DataBeanX.DataBean> data = vipProduct1Bean.getData().getData();
                            if (adapter1 != null) {
                                if (page1 == 1) {
                                    adapter1.setNewData(data);
                                } else {
                                    adapter1.addData(data);
                                }
                            }
                        } else {
                            ToastUtils.showToast(vipProduct1Bean.getMsg());
                            // The counter never goes below 1, so a failed first page is requested
                            // again as page 1.
                            if (page1 > 1) page1--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                release();
                if (page1 > 1) page1--;
            }
        });
    }

    /**
     * Adapter for the exclusive list in recyclerViewR. The submit label claims the product through
     * lingProduct, and tapping the card opens JifenGoodsActivity with the item id and true.
     */
    class ProductAdapter2 extends BaseQuickAdapter<VipProduct2Bean.DataBeanX.DataBean, BaseViewHolder> {
        public ProductAdapter2() {
            super(R.layout.item_vip_product2);
        }

        @Override
        protected void convert(BaseViewHolder helper, final VipProduct2Bean.DataBeanX.DataBean item) {
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_name, item.getGoods_name());
            helper.setText(R.id.tv_desc, item.getIntro());
            final TextView tv = helper.getView(R.id.submit);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lingProduct(item.getId());
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JifenGoodsActivity.start(mContext, item.getId(), true);
                }
            });
        }
    }

    /**
     * Same flow as getProduct1, but for page2, adapter2 and the exclusive list.
     */
    private void getProduct2() {
        OkGo.<String>post("https://shop.example/api/store/exclusive_goods").tag(this).params("page", page2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                release();
                if (response != null) {
                    // Carriage-return and line-feed pairs are removed from the body before Gson
                    // parses it; a lone line feed is kept.
                    VipProduct2Bean vipProduct2Bean = JsonUtils.parseByGson(response.body().replaceAll("\r\n", ""), VipProduct2Bean.class);
                    if (vipProduct2Bean != null) {
                        if (vipProduct2Bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (vipProduct2Bean.getCode().equals("0")) {
                            List<VipProduct2Bean.DataBeanX.DataBean> data = vipProduct2Bean.getData().getData();
                            if (adapter2 != null) {
                                if (page2 == 1) {
                                    adapter2.setNewData(data);
                                } else {
                                    adapter2.addData(data);
                                }
                            }
                        } else {
                            ToastUtils.showToast(vipProduct2Bean.getMsg());
                            if (page2 > 1) page2--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                release();
                if (page2 > 1) page2--;
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator, because the fetch callbacks do not
     * record which gesture started the request.
     */
    private void release() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * Claims a coupon by id. Codes 0, 2 and 3 and every other code show the server message the
     * same way. A 201 reply also opens login after the toast. The loading dialog is hidden in both
     * onSuccess and onError.
     */
    private void lingCoupon(String id) {
        showLoadingDialog("领取中");
        OkGo.<String>post("https://shop.example/api/store/get_discounts").tag(this).params("ids", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                if (response != null) {
                    ActionBean bean = JsonUtils.parseByGson(response.body(), ActionBean.class);
                    if (bean != null) {
                        if (bean.getCode().equals("0")) {
                            ToastUtils.showToast(bean.getMsg());
                        } else if (bean.getCode().equals("2")) {
                            ToastUtils.showToast(bean.getMsg());
                        } else if (bean.getCode().equals("3")) {
                            ToastUtils.showToast(bean.getMsg());
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
