/*
 * Serializable festival category with an id, name, sort value and selected count.
 */
package cn.mc.module.festival.beans;

import java.io.Serializable;

public class FestivalTypeBean implements Serializable {
    public int id;
    public String name;
    public int sort;
    public int selectedCount;
}
