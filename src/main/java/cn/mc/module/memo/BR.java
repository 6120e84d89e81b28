/*
 * Integer ids for data-binding variables; the viewmodel variable uses id 1.
 */
package cn.mc.module.memo;

public class BR {
    public static final int _all = 0;
    public static final int viewmodel = 1;
}
