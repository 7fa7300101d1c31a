package com.dralero.zmgy.bean;

/**
 * 商品分页列表
 */
public class GoodsListBean extends PageBean<GoodsBean> {
}
