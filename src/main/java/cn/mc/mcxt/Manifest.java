/*
 * Constant names of this app's custom permissions, kept in the nested permission class for lookup
 * from code.
 */
package cn.mc.mcxt;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "cn.mc.mcxt.permission.C2D_MESSAGE";
    public static final String MESSAGE = "cn.mc.mcxt.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "cn.mc.mcxt.permission.MIPUSH_RECEIVE";
  }
}
