package com.dralero.zmgy.bean;

/**
 * 地址列表（分页）
 */
public class AddressListBean extends PageBean<AddressBean> {
}
