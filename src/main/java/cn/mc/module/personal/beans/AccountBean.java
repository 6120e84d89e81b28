/*
 * Serializable account record with public fields; its two getters substitute defaults, "0" for an
 * empty total and "" for a null nickname.
 */
package cn.mc.module.personal.beans;

import com.elrolia.basic.utils.StringUtils;

import java.io.Serializable;

public class AccountBean implements Serializable {

    public String id;
    public String createTime;
    public String updateTime;
    public String userId;
    public String totalNum;
    public String useNum;
    public String income;
    public String payout;
    public String headPicUrl;
    public String nickName;

    public String getTotalNum() {
        return StringUtils.isEmpty(totalNum)?"0":totalNum;
    }

    public String getNickName() {
        // Only null is replaced; an empty nickname is returned as is.
        return nickName==null?"":nickName;
    }
}
