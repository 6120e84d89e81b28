/*
 * Orders PresetNameListBean ascending by getSort(), using the difference of the two values, so
 * equal sorts compare as 0.
 */
package cn.mc.module.event.utils;

import cn.mc.module.event.bean.request.PresetNameListBean;

import java.util.Comparator;

public class PresetNameListBeanComparator implements Comparator<PresetNameListBean> {
    /**
     * 比较函数
     * @param bean1 第1个比较元素
     * @param bean2 第2个比较元素
     */
    @Override
    public int compare(PresetNameListBean bean1, PresetNameListBean bean2) {
        return bean1.getSort() - bean2.getSort();
    }
}
