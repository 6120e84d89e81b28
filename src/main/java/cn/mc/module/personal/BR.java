/*
 * Integer ids of data-binding variables; viewmodel is referenced by id 1.
 */
package cn.mc.module.personal;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
