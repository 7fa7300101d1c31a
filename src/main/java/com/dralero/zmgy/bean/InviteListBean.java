/*
 * Response for the invite screen, with two parts side by side at the top level: data holds the
 * account figures and the QR code, and list wraps the income rows. Every figure is kept as a
 * string.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 邀请有礼：二维码、余额、提现中、累计收益，及邀请收入列表
 */
public class InviteListBean {
    private String code;
    private String msg;
    private DataBean data;
    /**
     * This is a sibling of data, not part of it, so the rows are read through getList().getData().
     */
    private ListBean list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * The QR code string and three amounts: money, deposit and price.
     */
    public static class DataBean {
        private String qrcode;
        private String money;
        private String deposit;
        private String price;

        public String getQrcode() {
            return qrcode;
        }

        public String getMoney() {
            return money;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class ListBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * One income row: a user name and avatar, a time, a goods name and picture, and two
         * amounts, price and money.
         */
        public static class DataBeanX {
            private String username;
            private String addtime;
            private String price;
            private String goods_name;
            private String money;
            private String avatars;
            private String image;

            public String getUsername() {
                return username;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getPrice() {
                return price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getMoney() {
                return money;
            }

            public String getAvatars() {
                return avatars;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
