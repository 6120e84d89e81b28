/*
 * Carries one public int id, which reads 0 until it is assigned.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class SaveEventBean implements Serializable{
    public int id;
}
