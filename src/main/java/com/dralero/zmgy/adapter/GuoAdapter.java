/*
 * Binds goods into item_guo rows and opens the goods detail screen when a row is tapped.
 */
package com.dralero.zmgy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.zmgy.R;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.ui.goods.GoodsDetailActivity;
import com.dralero.zmgy.util.ViewUtils;

/**
 * 商品列表（两列）：图片、名称、简介、价格、销量，点击进入商品详情
 */
public class GuoAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GuoAdapter() {
        super(R.layout.item_guo);
        // The detail screen is opened with gid, the goods id, not with the row id.
        setOnItemClickListener((adapter, view, position) -> GoodsDetailActivity.start(mContext, getItem(position).getGid()));
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_desc, item.getIntro());
        // Money is formatted by price_rmb and followed by "/" and the sort name, so money 12 with
        // sort name 箱 shows the formatted 12, then /箱.
        helper.setText(R.id.tv_price, mContext.getString(R.string.price_rmb, item.getMoney()) + "/" + item.getSort_name());
        helper.setText(R.id.tv_sales, "已售" + item.getSales());
    }
}
