package com.elrolia.basic.utils.calendar;

import android.content.Context;

import com.elrolia.basic.utils.lunar.LunarUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Almanac rules of a day from its ganzhi and the month branch (months counted from 寅). */
public class TianGanDiZhiUtils {
    /** Month branches in month order: index + 1 is the month number from 寅. */
    public static final String[] arrDi2 = {"寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥", "子", "丑"};
    /** Day ganzhi to its 纳音五行. */
    public static final Map<String, String> wuXing = new HashMap<>();
    /** Day branch to the animal it clashes with. */
    public static final Map<String, String> chongMap = new HashMap<>();
    /** 胎神 by day stem and by day branch. */
    public static final Map<String, String> taiShentian = new HashMap<>();
    public static final Map<String, String> taiShendi = new HashMap<>();
    /** Month number (from 寅) + day branch to the 建除 officer of the day. */
    public static final Map<String, String> jianChu = new HashMap<>();
    /** Day ganzhi to the 天干地支 key of the almanac rows. */
    public static final Map<String, String> tiandi = new HashMap<>();

    private static final List<String> ZHI = Arrays.asList(LunarUtil.ZHI);
    private static final String[] NA_YIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土", "白蜡金", "杨柳木",
            "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土", "金箔金",
            "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    private static final String[] JIAN_CHU = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    /** The twelve gods from 青龙; the 黄道 (lucky) ones are at YELLOW. */
    private static final String[] SHEN = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    private static final List<Integer> YELLOW = Arrays.asList(0, 1, 4, 5, 7, 10);
    private static final String[] TAI_GAN = {"占门", "碓磨", "厨灶", "仓库", "房床"};
    private static final String[] TAI_ZHI = {"碓", "厕", "炉", "门", "栖", "床"};
    /** 胎神 positions through the 60 days from 甲子, as runs of {days, position}. */
    private static final String[][] TAI_POS = {{"2", "外东南"}, {"5", "外正南"}, {"6", "外西南"}, {"5", "外正西"}, {"6", "外西北"},
            {"5", "外正北"}, {"5", "房内北"}, {"2", "房内中"}, {"4", "房内南"}, {"5", "房内东"}, {"6", "外东北"}, {"5", "外正东"}, {"4", "外东南"}};
    private static final String[] PZ_GAN = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮", "戊不受田田主不祥",
            "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
    private static final String[] PZ_ZHI = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香", "辰不哭泣必主重丧", "巳不远行财物伏藏",
            "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房", "酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    /** The 28 mansions from 角; 2024-02-10 (甲辰, a Saturday) was 氐. */
    private static final String[] XIU = {"角木蛟", "亢金龙", "氐土貉", "房日兔", "心月狐", "尾火虎", "箕水豹", "斗木獬", "牛金牛", "女土蝠", "虚日鼠", "危月燕", "室火猪", "壁水貐",
            "奎木狼", "娄金狗", "胃土雉", "昴日鸡", "毕月乌", "觜火猴", "参水猿", "井木犴", "鬼金羊", "柳土獐", "星日马", "张月鹿", "翼火蛇", "轸水蚓"};

    static {
        for (int i = 0; i < 60; i++) {
            String gz = LunarUtil.ganZhi(i);
            wuXing.put(gz, NA_YIN[i / 2]);
            tiandi.put(gz, gz);
        }
        for (int b = 0; b < 12; b++) {
            chongMap.put(LunarUtil.ZHI[b], "冲" + LunarUtil.SHENGXIAO[(b + 6) % 12]);
            taiShendi.put(LunarUtil.ZHI[b], TAI_ZHI[b % 6]);
            for (int m = 0; m < 12; m++) {
                // 建 falls on the day whose branch is the month's own
                jianChu.put((m + 1) + LunarUtil.ZHI[b], JIAN_CHU[Math.floorMod(b - (m + 2), 12)]);
            }
        }
        for (int g = 0; g < 10; g++) taiShentian.put(LunarUtil.GAN[g], TAI_GAN[g % 5]);
    }

    /** The direction of 煞: 申子辰 south, 寅午戌 north, 亥卯未 west, 巳酉丑 east. */
    public static String getChongFx(String zhi) {
        return "煞" + new String[]{"南", "东", "北", "西"}[ZHI.indexOf(zhi) % 4];
    }

    /** 值神 of the day: 青龙 starts on 子 in 寅/申 months, on 寅 in 卯/酉, ... (two branches on per month pair). */
    public static String getTwelvezhiShen(String monthZhi, String dayZhi) {
        return SHEN[shenIndex(ZHI.indexOf(monthZhi), ZHI.indexOf(dayZhi))];
    }

    private static int shenIndex(int base, int zhi) {
        return Math.floorMod(zhi - (2 * (base % 6) + 8), 12);
    }

    /** 胎神 position of a day ganzhi. */
    public static String gettaiShen(String gz) {
        int n = ganZhiIndex(gz);
        for (String[] run : TAI_POS) {
            n -= Integer.parseInt(run[0]);
            if (n < 0) return run[1];
        }
        return "";
    }

    /** Day of week, "0" Sunday to "6" Saturday. */
    public static String getWeekOfDate(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** Mansion of the day; its day branch and weekday fix it (the 84-day cycle). */
    public static String getXingxiu(String zhi, int week) {
        int b = ZHI.indexOf(zhi);
        for (int r = 0; r < 84; r++) {
            // r counts days from 1970-01-01, a Thursday (week 4) of branch 巳 (5)
            if ((r + 4) % 7 == week && (r + 5) % 12 == b) return XIU[(r + 7) % 28];
        }
        return "";
    }

    public static String getPzbj(String gz) {
        return PZ_GAN[Arrays.asList(LunarUtil.GAN).indexOf(gz.substring(0, 1))] + " " + PZ_ZHI[ZHI.indexOf(gz.substring(1, 2))];
    }

    /** The twelve hours of a day as "子-吉" / "子-凶" by their 黄道 god. */
    public static String[] getShichenJx(Context context, String gz) {
        String[] result = new String[12];
        int day = ZHI.indexOf(gz.substring(1, 2));
        for (int h = 0; h < 12; h++) {
            result[h] = LunarUtil.ZHI[h] + "-" + (YELLOW.contains(shenIndex(day, h)) ? "吉" : "凶");
        }
        return result;
    }

    /** The almanac row keys "officer-ganzhi" of a day, month given as its number from 寅. */
    public static String getJXGZByYiJi(int month, String gz) {
        return jianChu.get(month + gz.substring(1)) + "-" + tiandi.get(gz);
    }

    private static int ganZhiIndex(String gz) {
        int g = Arrays.asList(LunarUtil.GAN).indexOf(gz.substring(0, 1)), z = ZHI.indexOf(gz.substring(1, 2));
        return (6 * g - 5 * z + 60) % 60;
    }
}
