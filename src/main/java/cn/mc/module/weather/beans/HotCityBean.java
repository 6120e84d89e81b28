package cn.mc.module.weather.beans;

import java.io.Serializable;

/** A city to add (hot list or search result); followFlag 1 when the user already has it. */
public class HotCityBean implements Serializable {
    private int id, localFlag, followFlag;
    private String name, province, city;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getLocalFlag() { return localFlag; }
    public void setLocalFlag(int localFlag) { this.localFlag = localFlag; }
    public int getFollowFlag() { return followFlag; }
    public void setFollowFlag(int followFlag) { this.followFlag = followFlag; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
}
