/*
 * Home tab screen built from the fm_tab1 layout, with a search button and four entry labels. It
 * loads no data and registers no extra listeners, so all of its behaviour is the click routing in
 * onViewClicked.
 */
package com.dralero.zmgy.ui;

import android.view.View;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.ui.goods.GoodsNewListActivity;
import com.dralero.zmgy.ui.goods.GoodsNewListActivity2;
import com.dralero.zmgy.ui.goods.SearchActivity;
import com.dralero.zmgy.ui.web.WebViewActivity;

import butterknife.OnClick;

/**
 * 首页：搜索，新品、每周特惠、时令鲜果，子麦会员活动页
 */
public class Tab1Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.btn_search, R.id.tv_new, R.id.tv_weekly, R.id.tv_season, R.id.tv_vip})
    public void onViewClicked(View view) {
        // Routes each tap by view id. Search opens SearchActivity and the new-arrival entry opens
        // GoodsNewListActivity. The weekly and seasonal entries both open GoodsNewListActivity2,
        // each with its own title and type string. The member entry opens an H5 page in
        // WebViewActivity under its title.
        switch (view.getId()) {
            case R.id.btn_search:
                toActivity(SearchActivity.class);
                break;
            case R.id.tv_new:
                GoodsNewListActivity.start(mContext, "新品上市", "1");
                break;
            case R.id.tv_weekly:
                GoodsNewListActivity2.start(mContext, "每周特惠", "3");
                break;
            case R.id.tv_season:
                GoodsNewListActivity2.start(mContext, "时令鲜果", "4");
                break;
            case R.id.tv_vip:
                WebViewActivity.start(mContext, "https://shop.example/h5/#/subPackage/vip/vip", "子麦会员");
                break;
        }
    }
}
