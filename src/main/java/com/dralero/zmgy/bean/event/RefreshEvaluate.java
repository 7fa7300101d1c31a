package com.dralero.zmgy.bean.event;

/**
 * 订单操作成功后刷新待评价列表
 */
public class RefreshEvaluate {
}
