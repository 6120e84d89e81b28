package cn.mc.module.login;

/**
 * Data binding variable ids. Pass viewmodel when binding the view model; _all stays 0.
 */
public class BR {
  // added to the module
  public static final int viewmodel = 1;

  // default brs
  public static final int _all = 0;
}
