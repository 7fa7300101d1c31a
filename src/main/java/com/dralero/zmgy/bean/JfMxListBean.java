/*
 * Pages points records; each JfBean holds a memo, a creation time and a score, all kept as
 * strings.
 */
package com.dralero.zmgy.bean;

/**
 * 积分明细（分页）
 */
public class JfMxListBean extends PageBean<JfMxListBean.JfBean> {

    public static class JfBean {
        private String memo;
        private String createtime;
        private String score;

        public String getMemo() {
            return memo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getScore() {
            return score;
        }
    }
}
