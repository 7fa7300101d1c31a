package com.dralero.zmgy.bean;

/**
 * 商品评价分页列表 draw/evaluate_list
 */
public class EvaluateListBean extends PageBean<EvaluateBean> {
}
