/*
 * Read-only holder for one draw's full result: its identity, the draw's amounts, the drawn numbers
 * and a list of prize tiers. Every value comes back exactly as stored, and result or prizes may be
 * null.
 */
package cn.mc.module.lottery.beans;

import java.io.Serializable;
import java.util.List;

public class SingleLotteryResult implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String name;
        private String issueno;
        private String day;
        private String weekend;
        /**
         * Money and counts (totalmoney, saleamount, and num and singlebonus in prizes) are kept as
         * strings, so sums or sorting need parsing first.
         */
        private String totalmoney;
        private String saleamount;
        private String number;
        private String refernumber;
        private List<PrizesBean> prizes;

        public String getName() {
            return name;
        }

        public String getIssueno() {
            return issueno;
        }

        public String getDay() {
            return day;
        }

        public String getWeekend() {
            return weekend;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getSaleamount() {
            return saleamount;
        }

        public String getNumber() {
            return number;
        }

        public String getRefernumber() {
            return refernumber;
        }

        public List<PrizesBean> getPrizes() {
            return prizes;
        }

        /**
         * One prize tier: its name, how many winners, and the payout for a single win, all as
         * text.
         */
        public static class PrizesBean implements Serializable {
            private String prizename;
            private String num;
            private String singlebonus;

            public String getPrizename() {
                return prizename;
            }

            public String getNum() {
                return num;
            }

            public String getSinglebonus() {
                return singlebonus;
            }
        }
    }
}
