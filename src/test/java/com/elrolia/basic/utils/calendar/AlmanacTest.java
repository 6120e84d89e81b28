/*
 * Checks the ganzhi names and daily almanac rules that LunarCalendar3, ChinaDate and
 * TianGanDiZhiUtils give for 2024-02-10 and a few other instants. A final test makes one lookup in
 * the almanac database that CopyDb copies out. The at helper builds a whole-hour instant in the
 * default time zone, so the month pillar can be probed on either side of 立春 and the hour pillar on
 * either side of the 23:00 day change. The database test splits the "rule-ganzhi" key from
 * getJXGZByYiJi on "-" and feeds both parts to CalendarDBManager.query.
 */
package com.elrolia.basic.utils.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elrolia.basic.bean.HuangLiBean;
import com.elrolia.basic.utils.CopyDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Ganzhi and almanac of 2024-02-10 (春节, a Saturday): 甲辰年 丙寅月 甲辰日, 立春 was 02-04. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlmanacTest {

    /**
     * m is 1-based, as dates are written, while Calendar months are 0-based, hence m - 1. clear()
     * zeroes seconds and milliseconds, so the instant is exact.
     */
    private static LunarCalendar3 at(int y, int m, int d, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, hour, 0);
        return new LunarCalendar3(c.getTimeInMillis());
    }

    @Test
    public void ganzhiOfKnownDays() {
        LunarCalendar3 cny = at(2024, 2, 10, 12).getLunarDateClassObj();
        assertEquals("甲辰", cny.getChineseEra_Day());
        assertEquals("丙寅", cny.getChineseEra_Month());
        // On a 甲 day the 子 hour is 甲子, so 午, the seventh hour, counts on to 庚午.
        assertEquals("庚午", cny.getChineseEra_Time());
        assertEquals("乙丑", at(2024, 2, 3, 12).getChineseEra_Month()); // before 立春: 癸卯年 丑月
        assertEquals("辛巳", at(1970, 1, 1, 0).getChineseEra_Day());
        assertEquals("丙子", at(2024, 2, 10, 23).getChineseEra_Time()); // 23:00 is 子时 of 乙巳 day: 乙庚起丙子
        assertEquals("甲辰年", ChinaDate.getLunarYearText(2024));
        assertEquals("四七二一", ChinaDate.toChinese("" + (cny.getLunarYearInt_Obj_() - 1)));
    }

    @Test
    public void dayRulesOfJiaChenInTheTigerMonth() {
        // jianChu is keyed by month number plus day branch. In the 寅 month, 寅 is 建, 卯 is 除 and 辰
        // is 满.
        assertEquals("满", TianGanDiZhiUtils.jianChu.get(1 + "辰"));
        assertEquals("满-甲辰", TianGanDiZhiUtils.getJXGZByYiJi(1, "甲辰"));
        // For a 寅 month, 青龙 falls on 子 and the cycle runs 明堂, 天刑, 朱雀, so 辰 lands on 金匮.
        assertEquals("金匮", TianGanDiZhiUtils.getTwelvezhiShen("寅", "辰"));
        // 辰 clashes with 戌, the dog, and the 申子辰 group has its 煞 in the south.
        assertEquals("冲狗 煞南", TianGanDiZhiUtils.chongMap.get("辰") + " " + TianGanDiZhiUtils.getChongFx("辰"));
        assertEquals("占门栖房内东", TianGanDiZhiUtils.taiShentian.get("甲") + TianGanDiZhiUtils.taiShendi.get("辰") + TianGanDiZhiUtils.gettaiShen("甲辰"));
        assertEquals("覆灯火", TianGanDiZhiUtils.wuXing.get("甲辰"));
        assertEquals("氐土貉", TianGanDiZhiUtils.getXingxiu("辰", 6));
        assertEquals("甲不开仓财物耗散 辰不哭泣必主重丧", TianGanDiZhiUtils.getPzbj("甲辰"));
        // getShichenJx accepts null as its first argument. The array runs in branch order from 子,
        // so index 4 is 辰, 6 is 午 and 8 is 申.
        String[] hours = TianGanDiZhiUtils.getShichenJx(null, "甲辰");
        assertEquals("子-凶 辰-吉 午-凶 申-吉", hours[0] + " " + hours[4] + " " + hours[6] + " " + hours[8]);
    }

    @Test
    public void almanacQueryReadsTheShippedDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CopyDb.getInstance(app).copyDBManager(app);
        // Waits up to 100 × 50 ms = 5 s for file1 to hold any bytes, so the query does not run
        // against an absent or empty copy.
        for (int i = 0; i < 100 && CopyDb.file1.length() < 1; i++) Thread.sleep(50);
        String[] keys = TianGanDiZhiUtils.getJXGZByYiJi(1, "甲辰").split("-");
        HuangLiBean yiJi = CalendarDBManager.getInstance(app).query(CopyDb.file1, 1, keys[0], keys[1]);
        assertTrue(yiJi.getYi(), yiJi.getYi().startsWith("祭祀 祈福"));
        assertTrue(yiJi.getJi(), yiJi.getJi().endsWith("开仓")); // 彭祖百忌: 甲不开仓
        // Type 0 with key "0" and the day ganzhi reads the day's gods row, which must match the 金匮
        // computed in the rules test.
        HuangLiBean gods = CalendarDBManager.getInstance(app).query(CopyDb.file1, 0, "0", "甲辰");
        assertEquals("金匮", gods.getJs());
    }
}
