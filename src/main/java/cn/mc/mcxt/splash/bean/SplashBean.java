/*
 * Server config for one splash image: its URL, size, link, business keys and an isshow flag.
 */
package cn.mc.mcxt.splash.bean;

//首页欢迎图配置
public class SplashBean {
    public String type;
    public String height;
    public String width;
    public String imgUrl;
    public String businessKey;
    public String linkUrl;
    public String dayTimes;
    public String businessType;
    public int isshow;


}
