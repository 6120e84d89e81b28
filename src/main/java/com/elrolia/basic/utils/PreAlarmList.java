package com.elrolia.basic.utils;

import com.elrolia.basic.bean.BeginTimeBean;

import java.util.ArrayList;
import java.util.List;

/** The advance-reminder choices for festivals (code = days ahead), none chosen. */
public class PreAlarmList {
    private static final String[][] TIMES = {
            {"当天", "0"}, {"提前1天", "1"}, {"提前2天", "2"}, {"提前3天", "3"},
            {"提前7天", "7"}, {"提前15天", "15"}, {"提前30天", "30"}
    };

    public static List<BeginTimeBean> mList() {
        List<BeginTimeBean> list = new ArrayList<>();
        for (String[] t : TIMES) list.add(new BeginTimeBean(t[0], t[1]));
        return list;
    }
}
