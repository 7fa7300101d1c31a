/*
 * Product detail screen opened with a goods id. initData reads the id and loads the detail, which
 * fills the banner, text fields, collect state and H5 details. The collect and add-to-cart buttons
 * both post through send, which shows a loading dialog, runs a success action on code "0", toasts
 * the server message and opens login on "201". A successful add posts RefreshCartEvent, so a
 * registered cart screen reloads its list.
 */
package com.dralero.zmgy.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.GoodsDetailBean;
import com.dralero.zmgy.bean.event.RefreshCartEvent;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.dralero.zmgy.util.banner.GlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商品详情：图片、名称、价格、简介、详情；加入购物车、收藏、查看评价
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_collect)
    TextView btnCollect;

    private String gid;
    private GoodsBean goods;

    public static void start(Context context, String gid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The id travels in the "gid" extra, which initData reads back before requesting the
        // detail.
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("商品详情");
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // The banner shows a numeric page indicator on the right; it gets its images only after
        // the detail loads.
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        WebViewUtils.init(webview);
        gid = getIntent().getStringExtra("gid");
        getDetail();
    }

    @Override
    protected void setListener() {

    }

    private void getDetail() {
        OkGo.<String>post("https://shop.example/api/home/goods_detail")
                .tag(this)
                .params("gid", gid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsDetailBean bean = JsonUtils.parseByGson(response.body(), GoodsDetailBean.class);
                        if (bean != null && bean.getCode().equals("0")) {
                            // goods is kept because the cart button needs its sku id; until it is
                            // set, cart taps are ignored.
                            goods = bean.getData();
                            banner.setImages(goods.getImages());
                            // start is called after setImages so the banner begins showing the
                            // newly loaded images.
                            banner.start();
                            tvName.setText(goods.getGoods_name());
                            tvMoney.setText(getString(R.string.price_rmb, goods.getMoney()) + "/" + goods.getSort_name());
                            tvDesc.setText(goods.getIntro());
                            tvSales.setText("已售" + goods.getSales() + "    库存" + goods.getStock());
                            // The button is marked collected only when collect is exactly "1"; any
                            // other value, including null, leaves it unselected.
                            btnCollect.setSelected("1".equals(goods.getCollect()));
                            WebViewUtils.setH5Data(webview, goods.getDetails());
                        } else if (bean != null) {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.tt_finish, R.id.ll_evaluate, R.id.btn_collect, R.id.btn_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.ll_evaluate:
                EvaluateListActivity.start(mContext, gid);
                break;
            case R.id.btn_collect:
                // On success the collect button is marked selected.
                send(OkGo.<String>post("https://shop.example/api/home/collect").params("gid", gid),
                        () -> btnCollect.setSelected(true));
                break;
            case R.id.btn_cart:
                // Adding needs the sku id from the loaded detail, so taps made before the detail
                // arrives do nothing.
                if (goods != null) {
                    send(OkGo.<String>post("https://shop.example/api/home/car").params("gid", gid).params("sid", goods.getSku_id()),
                            () -> EventBus.getDefault().post(new RefreshCartEvent()));
                }
                break;
        }
    }

    /**
     * 收藏、加入购物车：成功后执行 onSuccess，提示后台返回的信息
     */
    private void send(PostRequest<String> request, Runnable onSuccess) {
        // The tag is applied here, so callers pass an untagged request. The success action runs
        // before the toast, and a "201" response both shows the message and opens login.
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                if (bean != null && bean.getCode().equals("0")) {
                    onSuccess.run();
                }
                if (bean != null) {
                    toast(bean.getMsg());
                }
                if (bean != null && bean.getCode().equals("201")) {
                    MyApplication.getInstance().toLoginActivity();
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
}
