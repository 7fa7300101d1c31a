package com.dralero.zmgy.bean;

/**
 * 操作结果 {code, msg}：提现、添加银行卡、会员领取
 */
public class ActionBean extends BaseBean {
}
