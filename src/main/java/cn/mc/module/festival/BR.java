package cn.mc.module.festival;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public class BR {
  /**
   * Generated binding ids: 0 (_all) notifies every bindable property, 1 names the viewmodel
   * variable.
   */
  public static final int _all = 0;

  public static final int viewmodel = 1;

}
