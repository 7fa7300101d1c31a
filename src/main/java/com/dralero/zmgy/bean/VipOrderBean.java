/*
 * Holds a pending VIP order: DataBean gives the order id oid and the amount money, both strings,
 * under code and msg.
 */
package com.dralero.zmgy.bean;

/**
 * 会员订单 store/vip_order：待支付的会员订单 id 和金额
 */
public class VipOrderBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String oid;
        private String money;

        public String getOid() {
            return oid;
        }

        public String getMoney() {
            return money;
        }
    }
}
