/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package cn.mc.module.weather.data;

public class X {
}
