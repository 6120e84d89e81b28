package cn.mc.module.event.bean;

/**
 * 提醒套餐：leftDesc 次数，rightDesc 价格，type 套餐类型。
 */
public class ActivityGroupBean {
    public String leftDesc;
    public String rightDesc;
    public String type;
}
