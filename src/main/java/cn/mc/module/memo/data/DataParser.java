/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.mc.module.memo.data;

public class DataParser {
}
