package com.dralero.zmgy.adapter;

import com.dralero.zmgy.bean.OrderEvaluateBean;

/**
 * 待评价订单列表，行与订单列表相同
 */
public class OrderEvaluateAdapter extends OrderAdapter<OrderEvaluateBean.DataDTO.DataDTOX> {
}
