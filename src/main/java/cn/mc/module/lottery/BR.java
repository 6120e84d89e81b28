/*
 * Holds the integer ids of the data-binding variables: _all is 0 and viewmodel is 1.
 */
package cn.mc.module.lottery;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
