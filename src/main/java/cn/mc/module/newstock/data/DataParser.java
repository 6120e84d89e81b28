/*
 * Declares a public class with no fields or methods, so it holds no state or behavior.
 */
package cn.mc.module.newstock.data;

public class DataParser {
}
