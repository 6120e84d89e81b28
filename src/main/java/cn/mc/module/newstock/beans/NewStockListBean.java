/*
 * Gson-mapped response that holds the upcoming new-stock listings shown by NewStockListAdapter,
 * with one ListBean per row. Both classes implement Serializable, and every setter returns this so
 * calls can be chained.
 */
package cn.mc.module.newstock.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewStockListBean implements Serializable {


    /**
     * Stays null when the JSON has no list field, because nothing initialises it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public NewStockListBean setList(List<ListBean> list) {
        this.list = list;
        return this;
    }

    /**
     * One listing: display fields for date, weekday, code, name, price and limit, plus a detail
     * link, an estimate flag and a numeric market type.
     */
    public static class ListBean implements Serializable{/**
     * 申购日期
     */

    private String day;
    /**
     * Weekday label shown beside day in the row.
     */
    private String week;

    public String getWeek() {
        return week;
    }

    public ListBean setWeek(String week) {
        this.week = week;
        return this;
    }
    /**
     * stockInfoUrl : http://stock.example/cms/front/static/report/stockinfo.html?token=<token>&stockCode=605196&resetMode=false
     * purchaseLimit : 900.0
     * stockCode : 605196
     * purchasePrice : 64.99
     * stockName : 华通线缆
     * estimate : false
     * day : 10-0711
     * stockType : 1
     */

    private String stockInfoUrl;
    /**
     * Limit and price are kept as strings and shown as received, with only a unit appended by the
     * adapter; no arithmetic is done on them.
     */
    private String purchaseLimit;
    private String stockCode;
    private String purchasePrice;
    private String stockName;
    /**
     * Maps the JSON key estimate onto the field isEstimate; without the annotation Gson would look
     * for a key named isEstimate and leave the flag false.
     */
    @SerializedName("estimate")
    private boolean isEstimate;
    /**
     * The adapter reads 1, 2 and 3 as the three market badges; the value stays 0 when the key is
     * missing.
     */
    private int stockType;

        public String getStockInfoUrl() {
            return stockInfoUrl;
        }

        public ListBean setStockInfoUrl(String stockInfoUrl) {
            this.stockInfoUrl = stockInfoUrl;
            return this;
        }

        public String getStockName() {
            return stockName;
        }

        public ListBean setStockName(String stockName) {
            this.stockName = stockName;
            return this;
        }

        public int getStockType() {
            return stockType;
        }

        public ListBean setStockType(int stockType) {
            this.stockType = stockType;
            return this;
        }

        public boolean isEstimate() {
            return isEstimate;
        }

        public ListBean setEstimate(boolean estimate) {
            isEstimate = estimate;
            return this;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public ListBean setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
            return this;
        }

        public String getDay() {
            return day;
        }

        public ListBean setDay(String day) {
            this.day = day;
            return this;
        }



        public String getPurchaseLimit() {
            return purchaseLimit;
        }

        public ListBean setPurchaseLimit(String purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
            return this;
        }

        public String getStockCode() {
            return stockCode;
        }

        public ListBean setStockCode(String stockCode) {
            this.stockCode = stockCode;
            return this;
        }
    }
}
