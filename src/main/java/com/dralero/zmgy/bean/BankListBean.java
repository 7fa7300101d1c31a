/*
 * Response carrying a code, a message and a list of bank cards.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One card: its id, card number, bank name and a name, all kept as strings.
     */
    public static class DataBean {
        private String id;
        private String bank_num;
        private String bank_name;
        private String name;

        public String getId() {
            return id;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getName() {
            return name;
        }
    }
}
