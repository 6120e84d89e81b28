/*
 * Integer constants keyed by name: _all is 0 and viewmodel is 1.
 */
package cn.mc.module.event;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
