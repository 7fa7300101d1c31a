/*
 * Holds one page of orders to evaluate, reusing PageBean.Page for the list and last_page; unlike
 * PageBean it carries code but no msg.
 */
package com.dralero.zmgy.bean;

/**
 * 待评价订单分页列表 {code, data:{data:[订单], last_page}}
 */
public class OrderEvaluateBean {
    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO extends PageBean.Page<DataDTO.DataDTOX> {

        public static class DataDTOX extends OrderBean {
        }
    }
}
