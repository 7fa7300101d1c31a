/*
 * Page of VIP exclusive goods on PageBean; DataBeanX only scopes DataBean, an empty JfGoodsBean
 * subclass.
 */
package com.dralero.zmgy.bean;

/**
 * 会员专享商品分页列表 store/exclusive_goods：data.data 为 DataBeanX.DataBean
 */
public class VipProduct2Bean extends PageBean<VipProduct2Bean.DataBeanX.DataBean> {

    public static class DataBeanX {
        /**
         * 一件会员专享商品：id、图片、名称、简介
         */
        public static class DataBean extends JfGoodsBean {
        }
    }
}
