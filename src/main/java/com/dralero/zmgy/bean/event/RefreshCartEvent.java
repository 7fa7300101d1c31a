package com.dralero.zmgy.bean.event;

/**
 * 购物车有变化，购物车页重新加载
 */
public class RefreshCartEvent {
}
