/*
 * Turns flat lists of festivals and holidays into date-grouped rows for display. getFestivalYMD
 * and getHolidayYMD bucket records into FestivalDateBean groups keyed by a date string and return
 * the groups newest first. getFestivalList and getHolidayList then reverse that list in place and
 * flatten it into FestivalListBean rows: a header (kind 0) for each group, followed by its items
 * (kind 1). The year, month and day wrappers only pick the bucket size, and all methods share the
 * static formatters declared first.
 */
package cn.mc.module.festival.data;

import cn.mc.module.festival.beans.Festival;
import cn.mc.module.festival.beans.FestivalDateBean;
import cn.mc.module.festival.beans.FestivalListBean;
import cn.mc.module.festival.beans.Holiday;

import com.elrolia.basic.utils.calendar.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FestivalDataUtil {
    /**
     * Shared by every static method; month and year keys are compared as the two- and four-digit
     * strings these patterns produce.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    private static SimpleDateFormat sdfy = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat sdfyM = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat sdfM = new SimpleDateFormat("MM");
    private static SimpleDateFormat sdfd = new SimpleDateFormat("dd");
    private static SimpleDateFormat sdfMd = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat sdfyMd = new SimpleDateFormat("yyyy-MM-dd");

    public static List<FestivalDateBean> getFestivalYear(List<Festival> data) throws ParseException {
        return getFestivalYMD(data, 1);
    }

    public static List<FestivalDateBean> getYear(List<Holiday> data) throws ParseException {
        return getHolidayYMD(data, 1);
    }

    public static List<FestivalDateBean> getMonth(List<Festival> data) throws ParseException {
        return getFestivalYMD(data, 2);
    }

    public static List<FestivalDateBean> getDay(List<Festival> data) throws ParseException {
        return getFestivalYMD(data, 3);
    }

    /**
     * 按日期分组并按日期降序排列
     *
     * @param data
     * @param id   1=yyyy,2=yyyy-MM,isCurrentYear=MM,3=yyyy-MM-dd,isCurrentYear=MM-dd,isCurrentMon =dd
     * @return
     * @throws ParseException
     */
    public static List<FestivalDateBean> getFestivalYMD(List<Festival> data, int id) throws ParseException {
        List<FestivalDateBean> mPresenter = new ArrayList<>();
        for (Festival festival : data) {
            // The time part after '_' is dropped and only the day is parsed back, so dateCurrent
            // below is midnight of that day in the default time zone.
            String date = DateUtil.timeStampToString(festival.date, "yyyyMMdd_HHmmss");
            // Records whose timestamp yields no string are skipped and appear in no group.
            if (date == null || date.equals("")) {
                continue;
            }
            String[] time = date.split("_");
            Date dataFormart = sdf.parse(time[0]);
            String dateTemp = "";
            // For id 3, a festival on the 8th of the current month gets key '08', one elsewhere in
            // the current year gets a month-day key such as '03-08', and one in another year gets
            // the full year-month-day; id 2 does the same at month level. Any id other than 1, 2
            // or 3 leaves the key empty, so all records fall into one group.
            switch (id) {
                case 1:
                    dateTemp = sdfy.format(dataFormart);
                    break;
                case 2:
                    if (sdfy.format(dataFormart).equals(getCurrentYear())) {
                        dateTemp = sdfM.format(dataFormart);
                        break;
                    }
                    dateTemp = sdfyM.format(dataFormart);
                    break;
                case 3:
                    if (sdfy.format(dataFormart).equals(getCurrentYear())) {
                        if (sdfM.format(dataFormart).equals(getCurrentMonth())) {
                            dateTemp = sdfd.format(dataFormart);
                            break;
                        }
                        dateTemp = sdfMd.format(dataFormart);
                        break;
                    }
                    dateTemp = sdfyMd.format(dataFormart);
                    break;
            }
            //初始化存储对象
            FestivalDateBean festivalDateBean = null;
            //如果查询不为空，证明该日期已经存在
            for (FestivalDateBean presenter : mPresenter) {
                // Linear search over the existing groups; keys are unique, so at most one group
                // matches.
                if (dateTemp.equals(presenter.date)) {
                    festivalDateBean = presenter;
                }
            }

            if (festivalDateBean == null) {
                festivalDateBean = new FestivalDateBean();
                festivalDateBean.date = dateTemp;
                // A group's sort time is the date of its first record, not the start of its
                // bucket; because buckets never overlap, groups still sort in the right order.
                festivalDateBean.dateCurrent = dataFormart.getTime();
                festivalDateBean.mDataBeanList = new ArrayList<>();

                mPresenter.add(festivalDateBean);
            }
            // Records keep their input order inside a group.
            festivalDateBean.mDataBeanList.add(festival);
        }
        FestivalDateBean[] mDatas = mPresenter.toArray(new FestivalDateBean[mPresenter.size()]);
        FestivalDateBean mData = null;
        //排序
        for (int i = 0; i < mDatas.length; i++) {
            for (int j = i + 1; j < mDatas.length; j++) {
                // Swaps whenever a later group is newer, which leaves the array in descending
                // dateCurrent order; equal times are not swapped. The cost is quadratic in the
                // number of groups.
                if (mDatas[i].dateCurrent < mDatas[j].dateCurrent) {
                    mData = mDatas[i];
                    mDatas[i] = mDatas[j];
                    mDatas[j] = mData;
                }
            }
        }
        mPresenter.clear();
        Collections.addAll(mPresenter, mDatas);
        return mPresenter;
    }

    /**
     * 按年份分组当年的假日并按日期降序排列
     */
    public static List<FestivalDateBean> getHolidayYMD(List<Holiday> data, int id) throws ParseException {
        List<FestivalDateBean> mPresenter = new ArrayList<>();

        for (Holiday holiday : data) {
            // Uses the year part of the last calendar entry's date string; an empty
            // holidayCalendarList throws IndexOutOfBoundsException here.
            String date = holiday.holidayCalendarList.get(holiday.holidayCalendarList.size() - 1).date.split("-")[0];
            if (date == null || date.equals("")) {
                continue;
            }
            // Only holidays of the current year are kept, so the result holds at most one group,
            // and the id argument does not change the key.
            if (!date.toString().trim().equals(DateUtil.getYear() + ""))
                continue;
            String dateTemp = date;
            //初始化存储对象
            FestivalDateBean festivalDateBean = null;
            //如果查询不为空，证明该年份已经存在
            for (FestivalDateBean presenter : mPresenter) {
                if (dateTemp.equals(presenter.date)) {
                    festivalDateBean = presenter;
                }
            }
            if (festivalDateBean == null) {
                festivalDateBean = new FestivalDateBean();
                festivalDateBean.date = dateTemp;
                // The sort time comes from DateUtil parsing the year string alone.
                festivalDateBean.dateCurrent = DateUtil.date2TimeStamp(dateTemp, "yyyy");
                festivalDateBean.mHolidayBeanList = new ArrayList<>();

                mPresenter.add(festivalDateBean);
            }
            festivalDateBean.mHolidayBeanList.add(holiday);
        }
        FestivalDateBean[] mDatas = mPresenter.toArray(new FestivalDateBean[mPresenter.size()]);
        FestivalDateBean mData = null;
        //排序
        for (int i = 0; i < mDatas.length; i++) {
            for (int j = i + 1; j < mDatas.length; j++) {
                if (mDatas[i].dateCurrent < mDatas[j].dateCurrent) {
                    mData = mDatas[i];
                    mDatas[i] = mDatas[j];
                    mDatas[j] = mData;
                }
            }
        }
        mPresenter.clear();
        Collections.addAll(mPresenter, mDatas);
        return mPresenter;
    }

    /**
     * 按类型筛选节日
     *
     * @param isList
     * @param type   类型
     * @return
     */
    public static List<Festival> getSortList(List<Festival> isList, int type) {
        // Keeps records whose type equals the argument, in input order; no match gives an empty
        // list.
        List<Festival> list = new ArrayList<>();
        for (Festival isListBean : isList) {
            if (isListBean.type == type)
                list.add(isListBean);
        }
        return list;
    }

    public static List<FestivalListBean> getFestivalList(List<FestivalDateBean> mPresenter, String time, int type) {
        List<FestivalListBean> mList = new ArrayList<>();
        // Reverses the caller's list in place, turning the newest-first order from getFestivalYMD
        // into oldest-first; calling this twice on the same list flips it back.
        Collections.reverse(mPresenter);
        for (FestivalDateBean dateBean : mPresenter) {
            // Header row carrying the group's sort time and the caller's type, followed by one row
            // per festival.
            mList.add(new FestivalListBean(0, dateBean.dateCurrent, type));
            for (int i = 0; i < dateBean.mDataBeanList.size(); i++) {
                // The boolean is false only for a group's last item and true for all the others.
                if (i == dateBean.mDataBeanList.size() - 1)
                    mList.add(new FestivalListBean(1, dateBean.mDataBeanList.get(i), false, time));
                else
                    mList.add(new FestivalListBean(1, dateBean.mDataBeanList.get(i), true, time));
            }
        }
        return mList;
    }

    /**
     * Flattens holiday groups from getHolidayYMD in the same way, but the header kind is fixed at
     * 4 and the items come from mHolidayBeanList.
     */
    public static List<FestivalListBean> getHolidayList(List<FestivalDateBean> mPresenter, String time) {
        List<FestivalListBean> mList = new ArrayList<>();
        // This also reverses the caller's list in place.
        Collections.reverse(mPresenter);
        for (FestivalDateBean dateBean : mPresenter) {
            mList.add(new FestivalListBean(0, dateBean.dateCurrent, 4));
            for (int i = 0; i < dateBean.mHolidayBeanList.size(); i++) {
                if (i == dateBean.mHolidayBeanList.size() - 1)
                    mList.add(new FestivalListBean(1, dateBean.mHolidayBeanList.get(i), false, time));
                else
                    mList.add(new FestivalListBean(1, dateBean.mHolidayBeanList.get(i), true, time));
            }
        }
        return mList;
    }

    /**
     * Two-digit current month such as '05', matched against sdfM keys in getFestivalYMD.
     */
    public static String getCurrentMonth() {
        Date date = new Date();
        return sdfM.format(date);
    }

    /**
     * Four-digit current year, taken from the device clock in the default time zone.
     */
    public static String getCurrentYear() {
        Date date = new Date();
        return sdfy.format(date);
    }
}
