/*
 * Request body holding a list of DataBean entries, each with a city id, its new sort position and
 * its local flag. All accessors are setters, so the bean is only filled in and sent.
 */
package cn.mc.module.weather.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

import java.util.List;

/** Body of weather/city/sort: the followed cities in their new order. */
public class RequestCitySortBean extends BaseRequstBean {
    private List<DataBean> data;

    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id, sort, localFlag;

        public void setId(int id) { this.id = id; }
        public void setSort(int sort) { this.sort = sort; }
        public void setLocalFlag(int localFlag) { this.localFlag = localFlag; }
    }
}
