/*
 * An empty utility class with no fields or methods.
 */
package cn.mc.module.theme.utils;

public class ThemeUtils {
}
