package com.dralero.zmgy.bean;

/**
 * 赠品列表（分页）
 */
public class GiveListBean extends PageBean<GiveBean> {
}
