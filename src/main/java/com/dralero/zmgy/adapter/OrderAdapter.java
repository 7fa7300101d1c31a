/*
 * Binds orders into item_order rows, showing the first goods line and a total item count, and
 * opens the order detail when a row is tapped. Order actions are not run here: the row buttons
 * hand the OnChangeListener either a URL and the order id, or the id and the amount to pay. The
 * listener field is read when a button is clicked, so a listener set after binding still gets the
 * click.
 */
package com.dralero.zmgy.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.zmgy.R;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.OrderBean;
import com.dralero.zmgy.ui.order.OrderDetailActivity;
import com.dralero.zmgy.util.ViewUtils;

/**
 * 订单列表：订单号、状态、第一件商品、件数和实付金额；待付款可取消、支付，待收货可确认收货，
 * 操作交给 OnChangeListener；点击进入订单详情
 */
public class OrderAdapter<T extends OrderBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Indexed by the numeric order type, with slot 0 blank, so type "2" shows 待发货.
     */
    private static final String[] STATES = {"", "待付款", "待发货", "待收货", "待评价"};
    private OnChangeListener onChangeListener;

    public OrderAdapter() {
        super(R.layout.item_order);
        setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.start(mContext, getItem(position).getId()));
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_num());
        helper.setText(R.id.tv_order_status, STATES[Integer.parseInt(item.getType())]);
        // The row's picture, name, spec, price and quantity come from the first goods line only.
        GoodsBean goods = item.getGoods().get(0);
        ViewUtils.loadImage(mContext, goods.getImage(), helper.getView(R.id.iv_pro));
        helper.setText(R.id.tv_pro_name, goods.getGoods_name());
        helper.setText(R.id.tv_pro_rule, "规格：" + goods.getNature());
        helper.setText(R.id.tv_pro_money, mContext.getString(R.string.price_rmb, goods.getPrice()) + "/");
        helper.setText(R.id.tv_pro_kg, goods.getWeight());
        helper.setText(R.id.tv_pro_num, "x" + goods.getNumber());
        // Quantities of all lines are summed, so lines of 2 and 3 show 共5件商品.
        int number = 0;
        for (GoodsBean line : item.getGoods()) {
            number += line.getNumber();
        }
        helper.setText(R.id.tv_order_money, "共" + number + "件商品  实付：" + mContext.getString(R.string.price_rmb, item.getPrice()));

        boolean unpaid = "1".equals(item.getType());
        // The button row shows for types "1" and "3". The left cancel button shows only for "1",
        // where the right button pays instead of confirming receipt.
        helper.getView(R.id.ll_btn).setVisibility(unpaid || "3".equals(item.getType()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.btn_l).setVisibility(unpaid ? View.VISIBLE : View.GONE);
        helper.setText(R.id.btn_r, unpaid ? "立即支付" : "确认收货");
        helper.setOnClickListener(R.id.btn_l, v -> {
            if (onChangeListener != null) {
                onChangeListener.onChanged("https://shop.example/api/draw/cancel", "ids", item.getId());
            }
        });
        // The row is hidden for all other types, so the confirm branch is reached only for type
        // "3".
        helper.setOnClickListener(R.id.btn_r, v -> {
            if (onChangeListener != null && unpaid) {
                onChangeListener.onPay(item.getId(), item.getPrice());
            } else if (onChangeListener != null) {
                onChangeListener.onChanged("https://shop.example/api/store/confirm_order", "ids", item.getId());
            }
        });
    }

    public interface OnChangeListener {
        /**
         * 订单操作：向 url 提交 key=value
         */
        void onChanged(String url, String key, String value);

        void onPay(String oid, String money);
    }
}
