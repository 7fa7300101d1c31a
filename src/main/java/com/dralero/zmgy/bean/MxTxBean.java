/*
 * Response for withdrawal records nested two levels deep, so the rows are read through
 * getData().getData().
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 提现明细（分页）
 */
public class MxTxBean {
    private String code;
    private String msg;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Wraps only the list of rows.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One row: a number, a time, an amount and a falg status, all kept as strings.
         */
        public static class DataBean {
            private String number;
            private String addtime;
            private String price;
            private String falg;

            public String getNumber() {
                return number;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getPrice() {
                return price;
            }

            public String getFalg() {
                return falg;
            }
        }
    }
}
