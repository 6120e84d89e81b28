/*
 * Holds a profit-sharing account's values as public strings; two getters replace missing values so
 * display code gets "0" or "" instead of null.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.utils.StringUtils;

import java.io.Serializable;

/**
 * Discribution: 分润账户详情
 */
public class AccountBean implements Serializable {
    public String id;//主键id
    public String useNum;//未到账的金额
    public String headPicUrl;// 头像
    public String nickName;//昵称
    public String userId;//用户id
    public String createTime;//创建时间
    public String updateTime;//更新时间
    public String income;//进账
    public String payout;//出账
    public String totalNum;//余额

    /**
     * Yields "0" whenever StringUtils.isEmpty flags the balance.
     */
    public String getTotalNum() {
        return StringUtils.isEmpty(totalNum)?"0":totalNum;
    }


    public String getNickName() {
        return nickName==null?"":nickName;
    }
}
