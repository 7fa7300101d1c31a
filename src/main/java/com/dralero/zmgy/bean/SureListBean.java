/*
 * Holds the checkout data: the cart goods, the available coupons and a single DeliveryBean with
 * the fee and the free-shipping amount.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 购物车里的商品，可用的优惠券，运费（money）和包邮金额（price）
 */
public class SureListBean {
    private String code;
    private String msg;
    private List<GoodsBean> data;
    private List<CouponBean> coupon;
    private DeliveryBean delivery;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GoodsBean> getData() {
        return data;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    /**
     * Both amounts are strings; they must be parsed before the goods total is compared with price
     * or money is added to it.
     */
    public static class DeliveryBean {
        private String money;
        private String price;

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }
    }
}
