/*
 * Serializable user profile that Gson converts to and from JSON. Several getters supply display
 * defaults instead of raw values: null binding flags read as false, empty phone and WeChat names
 * become "未添加", an empty mobile becomes "", and the sex code maps to a label. The binding,
 * nickname, sign and lunar fields are public, so direct reads bypass these defaults.
 */
package com.elrolia.basic.bean;

import com.google.gson.Gson;
import com.elrolia.basic.utils.StringUtils;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String nickName;//昵称
    private int sex;//性别1男0女
    private String headPicUrl;//头像url
    private String mobile;//手机号
    private String weixinNickName;//微信名
    private int hasSetPassword;//是否设置密码
    private String token;
    private String area;
    private long birthday;
    public String personSign;//个性签名
    public int isLunar;//是否农历

    /**
     * Boxed so that a value absent from the JSON stays null; the getters below turn null into
     * false.
     */
    public Boolean bindPhone;//是否绑定手机
    public Boolean bindWeixin;//是否绑定微信
    public Boolean getBindWeixin() {
        return bindWeixin==null?false:bindWeixin;
    }

    public Boolean getBindPhone() {
        return bindPhone==null?false:bindPhone;
    }

    /**
     * getPhoneName and getWxNickName return "未添加" when these are empty; qqNickName and
     * weiboNickName have no such fallback.
     */
    public String phoneName;

    public String wxNickName;

    public String qqNickName;
    public String weiboNickName;


    public String getWxNickName() {
        return StringUtils.isEmpty(wxNickName)?"未添加":wxNickName;
    }

    public String getPhoneName() {
        return StringUtils.isEmpty(phoneName)?"未添加":phoneName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHasSetPassword() {
        return hasSetPassword;
    }

    public void setHasSetPassword(int hasSetPassword) {
        this.hasSetPassword = hasSetPassword;
    }

    public String getWeixinNickName() {
        return weixinNickName;
    }

    public void setWeixinNickName(String weixinNickName) {
        this.weixinNickName = weixinNickName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    /**
     * 1 maps to 男, 0 to 女, and anything else to "". Since an int defaults to 0, a profile whose
     * JSON has no sex value reads as 女.
     */
    public String getSexValue() {
        return sex == 1 ? "男" : sex == 0 ? "女" : "";
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Turns an empty mobile into "", so callers never get null from this getter.
     */
    public String getMobile() {
        return StringUtils.isEmpty(mobile)?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Serializes every field, including token, with a new Gson instance on each call.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getPersonSign() {
        return personSign;
    }

    public void setPersonSign(String personSign) {
        this.personSign = personSign;
    }

    public int getIsLunar() {
        return isLunar;
    }

    public void setIsLunar(int isLunar) {
        this.isLunar = isLunar;
    }


    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }
}
