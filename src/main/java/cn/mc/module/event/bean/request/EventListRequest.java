/*
 * Describes one page of an event list: the page number, the page size in pageSzie, and viewType to
 * pick between the two listings.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class EventListRequest extends BaseRequstBean {

    private int page;
    private int pageSzie;

    /**
     * 0 未过期显示  1 已过期显示
     */
    private int viewType;

    public int getPage() {
        return page;
    }

    /**
     * Unlike most setters in this package, these return void, so they cannot be chained.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSzie() {
        return pageSzie;
    }

    public void setPageSzie(int pageSzie) {
        this.pageSzie = pageSzie;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Leaves page, pageSzie and viewType at 0.
     */
    public EventListRequest() {

    }

    public EventListRequest(int page, int pageSzie, int viewType) {
        this.page = page;
        this.pageSzie = pageSzie;
        this.viewType = viewType;
    }

}
