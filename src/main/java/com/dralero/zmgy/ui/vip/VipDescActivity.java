/*
 * Shows one of six membership benefits in a TabLayout, opened at the index passed to start. Tabs
 * are built from the parallel titles and images arrays, each with a custom view whose icon's
 * selected state follows the tab's. One request fills the description list in tab order, and
 * refreshUI draws the entry for the selected tab. refreshUI runs both on tab selection and when
 * the response arrives, so whichever happens last shows the right text.
 */
package com.dralero.zmgy.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

public class VipDescActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Tab index to open on, read from the "initPosition" extra and defaulting to 0.
     */
    private int initPosition;

    /**
     * titles and images are indexed together by tab position and must keep the same order as the
     * desc list built in getDesc.
     */
    private String[] titles = new String[]{"会员商品", "全品优惠券", "生日福利", "每月尝鲜", "专属客服", "会员积分"};
    private int[] images = new int[]{R.drawable.selector_d_vip1, R.drawable.selector_d_vip2, R.drawable.selector_d_vip3, R.drawable.selector_d_vip4, R.drawable.selector_d_vip5, R.drawable.selector_d_vip6};

    /**
     * Empty until getDesc succeeds; refreshUI shows an empty description for any index the list
     * does not yet hold.
     */
    private List<String> desc = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_desc;
    }

    @Override
    protected void setListener() {

    }

    /**
     * position indexes titles, so 0 to 5 selects an existing tab.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, VipDescActivity.class);
        intent.putExtra("initPosition", position);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initPosition = getIntent().getIntExtra("initPosition", 0);
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("权益介绍");
        // Tabs are built before the fetch so refreshUI has a selected position to read when the
        // response arrives.
        initTabLayout();
        getDesc();
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    private void initTabLayout() {
        for (int i = 0; i < titles.length; i++) {
            // Adding the first tab to an empty TabLayout selects it, which is why only index 0
            // starts with a selected icon.
            tabLayout.addTab(tabLayout.newTab());
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_vip_tt);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_name);
            ImageView iv = tab.getCustomView().findViewById(R.id.iv);
            tv.setText(titles[i]);
            iv.setImageResource(images[i]);
            iv.setSelected(i == 0);
        }

        // Attached after the loop so building the tabs fires no callbacks; the first heading and
        // description therefore come from selectTab.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        selectTab(initPosition);
    }

    private void selectTab(final int position) {
        // Deferred with post so selection happens after initData has returned. For example,
        // start(context, 3) then selects the fourth tab and runs onTabSelected for it.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tabLayout.selectTab(tab);
            }
        });
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Guards the findViewById calls below against a tab that has no custom view.
            if (tab.getCustomView() == null) {
                return;
            }
            ImageView iv = tab.getCustomView().findViewById(R.id.iv);
            iv.setSelected(true);

            // Sets the heading from titles by tab index and redraws the description, which stays
            // blank until the fetch has filled desc.
            tvName.setText(titles[tab.getPosition()]);
            refreshUI();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                return;
            }
            ImageView iv = tab.getCustomView().findViewById(R.id.iv);
            iv.setSelected(false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Tab 0 is already selected when the listener is attached, so opening on it lands here.
            onTabSelected(tab);
        }
    };

    private void getDesc() {
        // Same endpoint as the member centre, but this screen keeps six fields, in tab order.
        OkGo.<String>post("https://shop.example/api/store/vip_text")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) {
                            return;
                        }
                        VipDescBean vipDescBean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                        if (vipDescBean == null) {
                            return;
                        }

                        if (vipDescBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (vipDescBean.getCode().equals("0")) {
                            VipDescBean.DataBean data = vipDescBean.getData();
                            // Cleared before refilling so a repeated success replaces the six
                            // entries instead of appending, keeping entry i aligned with tab i.
                            desc.clear();
                            String vip_goods = data.getVip_goods();
                            String vip_discounts = data.getVip_discounts();
                            String vip_welfare = data.getVip_welfare();
                            String vip_month = data.getVip_month();
                            String vip_phone = data.getVip_phone();
                            String vip_integral = data.getVip_integral();
                            desc.add(vip_goods);
                            desc.add(vip_discounts);
                            desc.add(vip_welfare);
                            desc.add(vip_month);
                            desc.add(vip_phone);
                            desc.add(vip_integral);

                            // Draws for whatever tab is selected by now, which covers a tab chosen
                            // before the response arrived.
                            refreshUI();
                        }

                    }
                });
    }

    private void refreshUI() {
        // The size check covers the period before the fetch completes: while desc is empty, a
        // selected tab shows an empty description.
        int pos = tabLayout.getSelectedTabPosition();
        if (desc.size() > pos) {
            tvDesc.setText(Html.fromHtml(WebViewUtils.parseH5Content(desc.get(pos))));
        }else{
            tvDesc.setText("");
        }
    }
}
