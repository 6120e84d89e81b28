/*
 * Read-only holder for a list of draw rows from several categories. Fields have no setters and
 * every getter returns the stored value as is.
 */
package cn.mc.module.lottery.beans;

import java.io.Serializable;
import java.util.List;

public class LotteryListBean implements Serializable {
    /**
     * getListBeans returns this list itself, so changes through it change the bean; it may be
     * null.
     */
    private List<ListBean> listBeans;

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String weekend;
        private String issueno;
        private String number;
        private String refernumber;
        /**
         * The only numeric field of a row; it ties the row to its category.
         */
        private int lotteryCategoryId;

        public String getName() {
            return name;
        }

        public String getWeekend() {
            return weekend;
        }

        public String getIssueno() {
            return issueno;
        }

        public String getNumber() {
            return number;
        }

        public String getRefernumber() {
            return refernumber;
        }

        public int getLotteryCategoryId() {
            return lotteryCategoryId;
        }
    }
}
