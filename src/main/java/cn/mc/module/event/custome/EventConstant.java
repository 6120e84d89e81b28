/*
 * Enumerates three event constants, all grouped under the single-reminder heading.
 */
package cn.mc.module.event.custome;

/**
 * 定义事件
 */
public enum EventConstant {
    // =====单次提醒开始======================================================================
    EVENT_SINGLE_CFFS,
    EVENT_SINGLE_CFZQ,
    EVENT_SINGLE_YYCS
}
