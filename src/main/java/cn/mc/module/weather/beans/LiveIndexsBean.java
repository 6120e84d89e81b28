package cn.mc.module.weather.beans;

import java.io.Serializable;

/** A life index (dressing, sports, ...) of the detail page. */
public class LiveIndexsBean implements Serializable {
    private String img, desc, name;

    public String getImg() { return img; }
    public String getDesc() { return desc; }
    public String getName() { return name; }
}
