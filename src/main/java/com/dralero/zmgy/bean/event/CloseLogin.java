package com.dralero.zmgy.bean.event;

/**
 * 绑定手机号成功后关闭登录页
 */
public class CloseLogin {
}
