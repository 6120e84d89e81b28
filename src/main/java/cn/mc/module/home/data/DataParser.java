/*
 * An empty class in the data package, with no fields or methods.
 */
package cn.mc.module.home.data;

public class DataParser {
}
