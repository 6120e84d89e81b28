/*
 * Empty serializable class with no fields or methods of its own.
 */
package cn.mc.module.personal.beans.requestBean;

import java.io.Serializable;

public class RefreshBindStatusBean implements Serializable {
}
