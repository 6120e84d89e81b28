/*
 * Adds nothing to BaseBean; it is judged by code and message alone.
 */
package cn.mc.module.personal.beans;

public class FeedBackListBean extends BaseBean {
}
