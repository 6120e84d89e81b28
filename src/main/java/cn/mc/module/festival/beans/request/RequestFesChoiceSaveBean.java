package cn.mc.module.festival.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

/**
 * 节日选择 请求: the festival type, and for the save the chosen festival ids joined with commas.
 */
public class RequestFesChoiceSaveBean extends BaseRequstBean {
    private String festivals;
    private String type;

    public void setFestivals(String festivals) {
        this.festivals = festivals;
    }

    public void setType(String type) {
        this.type = type;
    }
}
