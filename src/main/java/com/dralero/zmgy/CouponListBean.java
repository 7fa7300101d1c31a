package com.dralero.zmgy;

import com.dralero.zmgy.bean.CouponBean;
import com.dralero.zmgy.bean.PageBean;

/**
 * 我的优惠券（分页）
 */
public class CouponListBean extends PageBean<CouponBean> {
}
