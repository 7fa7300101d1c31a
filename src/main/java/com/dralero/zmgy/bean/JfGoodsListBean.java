package com.dralero.zmgy.bean;

/**
 * 积分商品列表（分页）
 */
public class JfGoodsListBean extends PageBean<JfGoodsBean> {
}
