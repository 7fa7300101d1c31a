/*
 * Shows one shop item that is claimed or exchanged with 积分. The launcher passes an item id and a
 * VIP flag. initData sets up the title bar, image banner and web view, then getDetail posts the id
 * and fills the banner, name, price, description, spec text and HTML details from the reply. That
 * reply also stores the item type, which the button later reads: the VIP flag picks a free-claim
 * request, otherwise type "1" picks an exchange request. Each request shows a loading dialog while
 * it runs, and a "201" code in any reply sends the user to the login screen.
 */
package com.dralero.zmgy.ui.tab4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.JfGoodsBean;
import com.dralero.zmgy.bean.JfGoodsDetail;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.PicUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.dralero.zmgy.util.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class JifenGoodsActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    /**
     * Set from the launching intent in initData. True labels the button 免费领取 and makes it send the
     * free-claim request instead of the exchange request.
     */
    boolean isVip = false;

    /**
     * Image URLs of the loaded item, kept for the full-screen preview. Each detail reply clears
     * the list before adding, so a repeat load doesn't duplicate entries.
     */
    List<String> imgs = new ArrayList<>();

    /**
     * Launches the page. id is posted as the "ids" parameter of every request here, and isVip sets
     * the button label and chooses which request the button sends.
     */
    public static void start(Context context, String id, boolean isVip) {
        Intent intent = new Intent(context, JifenGoodsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isVip", isVip);
        context.startActivity(intent);
    }

    /**
     * The banner and web view are configured before getDetail runs, so the reply can fill them
     * straight away.
     */
    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("商品");
        ttIvR.setImageResource(R.mipmap.share_icon);
        ttIvR.setVisibility(View.VISIBLE);
        llTt.setBackgroundColor(getResources().getColor(R.color.yellow_tt));
        /**
         * 广告
         */
        banner.setImageLoader(new GlideImageLoader());
        //设置指示器的位置，小点的位置，这里是右下角
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // Tapping a banner image opens a preview of all the item's images, starting at the tapped
        // one.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps are ignored until a detail reply has filled imgs. For example, position 2
                // with three images previews the third image.
                if (imgs.size() > position) {
                    // The preview gets its own ArrayList copy rather than the activity's list.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < imgs.size(); i++) {
                        list.add(imgs.get(i));
                    }
                    PicUtils.startPrew(JifenGoodsActivity.this, list, position);
                }
            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        WebViewUtils.init(webview);

        // Both extras are read before getDetail, because the request needs id and the button label
        // depends on isVip.
        isVip = getIntent().getBooleanExtra("isVip", false);
        btnSure.setText(isVip ? "免费领取" : "立即兑换");
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    /**
     * The item id from the launching intent, which is sent with the detail, claim and exchange
     * requests.
     */
    private String id;
    /**
     * Stored from a successful detail reply and null until then. The non-VIP branch of
     * onViewClicked switches on it.
     */
    private String type;

    /**
     * Requests the item detail, tagged with this activity. On code "0" it fills the page, on "201"
     * it opens login, and any other code leaves the page unchanged.
     */
    private void getDetail() {
        OkGo.<String>post("https://shop.example/api/draw/store")
                .tag(this)
                .params("ids", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JfGoodsDetail detail = JsonUtils.parseByGson(response.body(), JfGoodsDetail.class);
                            if (detail != null && detail.getCode().equals("0")) {
                                JfGoodsBean data = detail.getData();
                                imgs.clear();
                                // The banner and imgs get the same list, so a banner position
                                // indexes imgs directly.
                                imgs.addAll(data.getGoods_image());
                                banner.setImages(data.getGoods_image());
                                banner.start();
                                tvName.setText(data.getGoods_name());
                                tvDesc.setText(data.getIntro());
                                type = data.getType();
                                // Type "1" shows the price with the 积分 unit, and any other type
                                // formats the price through the price_rmb string. For example,
                                // price 500 with type "1" shows 500积分.
                                if (data.getType().equals("1")) {
                                    tvMoney.setText(data.getPrice() + "积分");
                                } else {
                                    tvMoney.setText(getString(R.string.price_rmb, data.getPrice()));
                                }
                                // The button is visible only when give is "1". Otherwise it is
                                // hidden, and no claim or exchange can be started from this page.
                                btnSure.setVisibility(data.getGive().equals("1") ? View.VISIBLE : View.GONE);
                                tvSize.setText(data.getGoods_nature());
                                WebViewUtils.setH5Data(webview, data.getDetails());
                            }
                            // Checked apart from "0", so a login-expired reply opens login without
                            // filling any views.
                            if (detail != null && detail.getCode().equals("201")) {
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

    @Override
    protected void setListener() {

    }

    /**
     * Handles the back arrow and the buy button. The ViewBinding class wires both clicks to this
     * method.
     */
    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // VIP users claim the item for free. The page closes on code "0", and the server
                // message is toasted for every parsed reply, success included.
                if (isVip) {
                    OkGo.<String>post("https://shop.example/api/store/draw_goods")
                            .tag(this)
                            .params("ids", id)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                        if (baseBean != null && baseBean.getCode().equals("0")) {
                                            finish();
                                        }
                                        if (baseBean != null) {
                                            toast(baseBean.getMsg());
                                        }
                                        // A "201" reply also opens the login screen, after its
                                        // message has been toasted.
                                        if (baseBean != null && baseBean.getCode().equals("201")) {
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
                } else {
                    // Non-VIP users exchange the item according to its type, and only type "1"
                    // sends a request. type must already be set by a successful detail reply,
                    // because a Java switch on a null String throws.
                    switch (type) {
                        case "1":
                            OkGo.<String>post("https://shop.example/api/store/convert")
                                    .tag(this)
                                    .params("ids", id)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (response != null) {
                                                BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                                // Unlike the claim branch, this branch toasts the
                                                // message only when the exchange fails. On success
                                                // it just closes the page.
                                                if (baseBean != null && baseBean.getCode().equals("0")) {
                                                    finish();
                                                } else if (baseBean != null) {
                                                    toast(baseBean.getMsg());
                                                }

                                                // A "201" reply is toasted by the branch above and
                                                // then opens login.
                                                if (baseBean != null && baseBean.getCode().equals("201")) {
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
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen_goods;
    }

}
