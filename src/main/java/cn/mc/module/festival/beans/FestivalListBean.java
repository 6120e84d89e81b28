/*
 * Single list row that holds either a date entry, a Holiday or a Festival, with type telling rows
 * apart.
 */
package cn.mc.module.festival.beans;

public class FestivalListBean {
    public long date;
    public Holiday holidayBean;
    public Festival dataBean;
    public boolean hasLine;
    public String baseUrl;
    public int timeType;
    public int type;

    /**
     * Date-only row: holidayBean and dataBean stay null, hasLine is false and baseUrl is null.
     */
    public FestivalListBean(int type, long date, int timeType) {
        this.type = type;
        this.date = date;
        this.timeType = timeType;
    }

    /**
     * Holiday row: date and timeType stay 0 and dataBean stays null.
     */
    public FestivalListBean(int type, Holiday holidayBean, boolean hasLine, String baseUrl) {
        this.type = type;
        this.holidayBean = holidayBean;
        this.hasLine = hasLine;
        this.baseUrl = baseUrl;
    }

    public FestivalListBean(int type, Festival dataBean, boolean hasLine, String baseUrl) {
        this.type = type;
        this.dataBean = dataBean;
        this.hasLine = hasLine;
        this.baseUrl = baseUrl;
    }
}
