/*
 * Declares an empty interface with no methods for callers to use.
 */
package cn.mc.module.festival.data.api;

public interface NewsApi {
}
