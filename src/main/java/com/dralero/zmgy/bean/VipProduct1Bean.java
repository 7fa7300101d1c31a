/*
 * Page of VIP discount goods built on PageBean; DataBeanX only scopes DataBean, which adds nothing
 * to GoodsBean.
 */
package com.dralero.zmgy.bean;

/**
 * 会员折扣商品分页列表 store/discount_goods：data.data 为 DataBeanX.DataBean
 */
public class VipProduct1Bean extends PageBean<VipProduct1Bean.DataBeanX.DataBean> {

    public static class DataBeanX {
        /**
         * 一件折扣商品：gid、sku_id、图片、名称、简介、价格、规格名
         */
        public static class DataBean extends GoodsBean {
        }
    }
}
