/*
 * Settings payload made of an id, the current field values, strategy options and festival
 * categories.
 */
package cn.mc.module.festival.beans;

import java.util.List;

public class SetDataBean {
    public int setId;
    public SetFieldsBean setFields;
    public List<FestivalTabStrategyEnumBean> festivalTabStrategyEnum;
    public List<FestivalTypeBean> festivalType;
}
