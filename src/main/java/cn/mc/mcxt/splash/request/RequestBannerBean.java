/*
 * Request body naming the business type and key of the splash config to fetch. SplashActivity
 * sends type "1" and key "1".
 */
package cn.mc.mcxt.splash.request;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestBannerBean extends BaseRequstBean{
    public String businessType;
    public String businessKey;

    public RequestBannerBean(String businessType, String businessKey) {
        this.businessType = businessType;
        this.businessKey = businessKey;
    }
}
