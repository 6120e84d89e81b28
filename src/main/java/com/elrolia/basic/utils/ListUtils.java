package com.elrolia.basic.utils;

import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Appends the items of source that target does not hold yet. */
    public static <T> void addDistinctList(List<T> target, List<T> source) {
        if (target == null || source == null) return;
        for (T item : source) {
            if (!target.contains(item)) target.add(item);
        }
    }
}
