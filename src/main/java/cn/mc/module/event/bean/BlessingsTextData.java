/*
 * Data holder for one recipient description and its blessing texts, with each text wrapped in its
 * own object.
 */
package cn.mc.module.event.bean;

import java.util.List;

/**
 * 一组祝福语：对象描述与祝福语列表。
 */
public class BlessingsTextData {
    public String personDesc;
    public List<BlessingsTextListBean> blessingsTextList;

    public static class BlessingsTextListBean {
        public String text;
    }
}
