/*
 * Binding variable ids; each value is an index into the mapper's name table.
 */
package cn.mc.mcxt;

public class BR {
    public static final int _all = 0;
    public static final int viewmodel = 1;
}
