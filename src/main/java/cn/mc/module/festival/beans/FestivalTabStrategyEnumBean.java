/*
 * Serializable pair of a display text and an option string.
 */
package cn.mc.module.festival.beans;

import java.io.Serializable;

public class FestivalTabStrategyEnumBean implements Serializable {
    public String text;
    public String option;
}
