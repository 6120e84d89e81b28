/*
 * Declares an empty public class with no fields or methods.
 */
package cn.mc.module.festival.data;

public class DataParser {
}
