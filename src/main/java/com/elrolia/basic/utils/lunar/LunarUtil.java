package com.elrolia.basic.utils.lunar;

/** Lunar day names; DAY[d] for day d (1-30). */
public class LunarUtil {
    public static final String[] DAY = {"", "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    /** Earthly branches with their animals, in the same order. */
    public static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] SHENGXIAO = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    /** Ganzhi name of a 60-cycle index, 0 = 甲子. */
    public static String ganZhi(long index) {
        int i = (int) Math.floorMod(index, 60L);
        return GAN[i % 10] + ZHI[i % 12];
    }
}
