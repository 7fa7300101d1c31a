package com.dralero.zmgy.bean;

/**
 * 订单分页列表
 */
public class OrderListBean extends PageBean<OrderBean> {
}
