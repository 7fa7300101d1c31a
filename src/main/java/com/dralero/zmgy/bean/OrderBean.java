/*
 * One order with its status, address, amounts, times, goods lines and an optional gift; every
 * scalar field is a string. OrderAdapter parses type into an index of its status labels, shows the
 * first goods line, sums the quantities, and passes id and price to its listener.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 订单：状态、收货地址、金额、商品和赠品
 */
public class OrderBean {
    /**
     * OrderAdapter passes this id to the detail screen, to the cancel and confirm calls, and to
     * onPay.
     */
    private String id;
    private String type; // 1 等待支付 2 待发货 3 待收货 4 已完成
    private String endtime; // 剩余支付秒数
    private String named; // 物流状态
    private String send_time; // 发货时间
    private String mobile; // 配送员电话
    private String delivery_time; // 签收时间
    private String location;
    private String name;
    private String phone;
    private String money; // 商品金额
    private String freight_price; // 运费
    private String coupon_price; // 优惠金额
    /**
     * The amount OrderAdapter shows as paid and hands to onPay.
     */
    private String price; // 实付金额
    private String order_num; // 订单号
    private String addtime; // 下单时间
    private String pay_way; // 2 微信支付，其他 支付宝支付
    private String pay_time; // 支付时间
    private List<GoodsBean> goods;
    private GiveBean give; // 赠品，可为空

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getNamed() {
        return named;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMoney() {
        return money;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getPrice() {
        return price;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getPay_time() {
        return pay_time;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public GiveBean getGive() {
        return give;
    }
}
