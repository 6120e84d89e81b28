/*
 * Read-only data holder for a lottery category and its list of draws. Fields have no setters, so
 * they are filled only by writing fields directly, as Java deserialization does. Getters hand out
 * the stored objects themselves, and any of them can be null when the data lacks them.
 */
package cn.mc.module.lottery.beans;

import java.io.Serializable;
import java.util.List;

public class ListSingleLotteryResult implements Serializable {
    private LotteryCategoryBean lotteryCategory;
    private List<ListBean> list;

    public LotteryCategoryBean getLotteryCategory() {
        return lotteryCategory;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Category header: a display name and a link; both are plain strings that nothing here checks.
     */
    public static class LotteryCategoryBean implements Serializable {
        private String name;
        private String linkUrl;

        public String getName() {
            return name;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * One draw row. Issue, day, number and refernumber stay strings, so any parsing or splitting
     * of the numbers is left to the caller.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String issueno;
        private String weekend;
        private String day;
        private String number;
        private String refernumber;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIssueno() {
            return issueno;
        }

        public String getWeekend() {
            return weekend;
        }

        public String getDay() {
            return day;
        }

        public String getNumber() {
            return number;
        }

        public String getRefernumber() {
            return refernumber;
        }
    }
}
