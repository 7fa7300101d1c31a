/*
 * Shows one gift in detail: a numbered image banner, name, price, description, spec text and an
 * HTML body in a WebView. start() passes the gift id as an extra. initData() sets up the title
 * bar, banner and WebView, hides the action button, reads the id and calls getDetail().
 * getDetail() posts the id and fills the views from the reply. A loading dialog covers the
 * request, and a reply code of "201" sends the user to login.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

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
import com.dralero.zmgy.bean.GiveDetailBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.PicUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.dralero.zmgy.util.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiveawayDetailActivity extends BaseActivity {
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
     * Copy of the banner's image URLs, refilled on each successful reply, so banner clicks can
     * look up every image by position.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Gift id taken from the launching intent and sent as the "ids" parameter.
     */
    private String id;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GiveawayDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("商品");
        ttIvR.setImageResource(R.mipmap.share_icon);
        llTt.setBackgroundColor(getResources().getColor(R.color.yellow_tt));

        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores positions outside imgs. The preview gets its own copy, so a later refill
                // of imgs does not change what it holds.
                if (imgs.size() > position) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < imgs.size(); i++) {
                        list.add(imgs.get(i));
                    }
                    PicUtils.startPrew(GiveawayDetailActivity.this, list, position);
                }
            }
        });
        // Shows a page number instead of dots; the right gravity set above decides where it sits.
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);


        WebViewUtils.init(webview);

        // The action button stays hidden, so this screen only displays the gift.
        btnSure.setVisibility(View.GONE);

        id = getIntent().getStringExtra("id");
        // Called after id is read, because the request sends it.
        getDetail();
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen_goods;
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
        }
    }


    /**
     * Give type from the latest reply, used to choose how the price is formatted.
     */
    private String type;

    private void getDetail() {
        // Tagged with this activity, so the request can be cancelled through OkGo by that tag.
        OkGo.<String>post("https://shop.example/api/draw/goods_details")
                .tag(this)
                .params("ids", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            GiveDetailBean bean = JsonUtils.parseByGson(response.body(), GiveDetailBean.class);
                            // Only code "0" fills the views; any other code leaves them as they
                            // were.
                            if (bean != null && bean.getCode().equals("0")) {
                                GiveDetailBean.DataBean data = bean.getData();

                                imgs.clear();
                                // imgs and the banner get the same list, so banner positions line
                                // up with imgs in the click handler.
                                imgs.addAll(data.getGive_images());
                                banner.setImages(data.getGive_images());
                                // The banner shows the new images only after start() runs
                                // following setImages.
                                banner.start();
                                tvName.setText(data.getGive_name());
                                tvDesc.setText(data.getGive_intro());

                                // Example: with type "1" and a give_price of 50, the text is 50
                                // plus the points suffix; any other type sends 50 through the
                                // price_rmb format string.
                                type = data.getGive_type();
                                if (type.equals("1")) { //1积分
                                    tvMoney.setText(data.getGive_price() + "积分");
                                } else {
                                    tvMoney.setText(getString(R.string.price_rmb, data.getGive_price()));
                                }
                                tvSize.setText(data.getGive_nature());

                                // Loads the HTML detail into the WebView set up earlier by
                                // WebViewUtils.init.
                                WebViewUtils.setH5Data(webview, data.getGive_details());
                            }
                            // Checked apart from "0", so a "201" reply only opens the login
                            // screen.
                            if (bean != null && bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Paired with hideLoadingDialog() in onFinish(), which OkGo calls after
                        // success and after error, so the dialog always closes.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

}
