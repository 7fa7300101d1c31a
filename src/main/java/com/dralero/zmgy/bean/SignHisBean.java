/*
 * Holds this week's sign-in state: DataBean carries the seven day entries, the streak and point
 * totals, and the reward rules in HisBean. Every value, statuses and points included, arrives as a
 * String, so status checks are string comparisons and points need parsing before any arithmetic.
 */
package com.dralero.zmgy.bean;

/**
 * 本周签到：七天状态（0 漏签可补签，1 已签，2 今天未签，3 未到），连续天数，总积分，3/5/7 天奖励及补签积分
 */
public class SignHisBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Seven named fields rather than a list, so code that walks the week must call getDay1
         * through getDay7 in turn.
         */
        private SignDaysBean sign_days;
        /**
         * sign_count and score_count are strings; an absent key leaves them null, not zero.
         */
        private String sign_count;
        private String score_count;
        private HisBean score_rule;

        public SignDaysBean getSign_days() {
            return sign_days;
        }

        public String getSign_count() {
            return sign_count;
        }

        public String getScore_count() {
            return score_count;
        }

        public HisBean getScore_rule() {
            return score_rule;
        }
    }

    public static class SignDaysBean {
        private DayBean day1;
        private DayBean day2;
        private DayBean day3;
        private DayBean day4;
        private DayBean day5;
        private DayBean day6;
        private DayBean day7;

        public DayBean getDay1() {
            return day1;
        }

        public DayBean getDay2() {
            return day2;
        }

        public DayBean getDay3() {
            return day3;
        }

        public DayBean getDay4() {
            return day4;
        }

        public DayBean getDay5() {
            return day5;
        }

        public DayBean getDay6() {
            return day6;
        }

        public DayBean getDay7() {
            return day7;
        }
    }

    /**
     * One day of the week: status takes the codes listed on SignHisBean and score is that day's
     * points, both as text.
     */
    public static class DayBean {
        private String status;
        private String score;

        public String getStatus() {
            return status;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * 奖励规则：day3/day5/day7 的积分与状态（0 可领取，1 未满足，2 已领取），repair 为补签积分（负数）
     */
    public static class HisBean {
        private RuleBean day3;
        private RuleBean day5;
        private RuleBean day7;
        private String repair;

        public RuleBean getDay3() {
            return day3;
        }

        public RuleBean getDay5() {
            return day5;
        }

        public RuleBean getDay7() {
            return day7;
        }

        public String getRepair() {
            return repair;
        }
    }

    /**
     * Shared by the day3, day5 and day7 rewards: value holds the points and status the claim
     * state, both strings.
     */
    public static class RuleBean {
        private String value;
        private String status;

        public String getValue() {
            return value;
        }

        public String getStatus() {
            return status;
        }
    }
}
