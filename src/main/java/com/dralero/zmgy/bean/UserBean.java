/*
 * Holds the user profile and account state: token, avatar, name, VIP data, balances as strings,
 * and per-status order counts as ints. Being Serializable, a whole instance can be put into an
 * Intent extra or a Bundle.
 */
package com.dralero.zmgy.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserBean implements Serializable {
    private String token;
    private String avatars;
    private String username;
    private String vip;
    private String sex;
    private String birthday;
    private String invite_code;
    private String endtime;
    /**
     * score, money, deposits and pay are text amounts and must be converted before arithmetic.
     */
    private String score;
    private String money;
    private String deposits;
    private String pay;
    private String order;
    /**
     * The order counts are ints, so a missing key reads as 0, while the String fields above stay
     * null.
     */
    private int dfk_order;
    private int dfh_order;
    private int dsh_order;
    private int dpj_order;
    private int tk_order;

    public String getToken() {
        return token;
    }

    public String getAvatars() {
        return avatars;
    }

    public String getUsername() {
        return username;
    }

    public String getVip() {
        return vip;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getScore() {
        return score;
    }

    public String getMoney() {
        return money;
    }

    public String getDeposits() {
        return deposits;
    }

    public String getPay() {
        return pay;
    }

    public String getOrder() {
        return order;
    }

    public int getDfk_order() {
        return dfk_order;
    }

    public int getDfh_order() {
        return dfh_order;
    }

    public int getDsh_order() {
        return dsh_order;
    }

    public int getDpj_order() {
        return dpj_order;
    }

    public int getTk_order() {
        return tk_order;
    }
}
