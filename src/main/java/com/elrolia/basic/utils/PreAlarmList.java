package com.elrolia.basic.utils;

import com.elrolia.basic.bean.BeginTimeBean;

import java.util.ArrayList;
import java.util.List;

/** The advance-reminder choices for festivals, coded as the pre-remind screen sends them ("3:1" = 1 day, CustomDateUtil), none chosen. */
public class PreAlarmList {
    private static final String[][] TIMES = {
            {"1天前", "3:1"}, {"2天前", "3:2"}, {"3天前", "3:3"},
            {"1个星期前", "4:1"}, {"2个星期前", "4:2"}, {"1个月前", "5:1"}
    };

    public static List<BeginTimeBean> mList() {
        List<BeginTimeBean> list = new ArrayList<>();
        for (String[] t : TIMES) list.add(new BeginTimeBean(t[0], t[1]));
        return list;
    }
}
