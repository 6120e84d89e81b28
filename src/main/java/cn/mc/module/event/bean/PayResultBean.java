/*
 * Every field, timestamp included, is a public string, so values pass through unconverted.
 */
package cn.mc.module.event.bean;

/**
 * 微信预支付订单，字段对应 PayReq。
 */
public class PayResultBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String page;
    public String sign;
}
