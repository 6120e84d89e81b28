/*
 * Container holding one nullable bean per card type, along with the tab-id constants those beans
 * are matched on. addList and getList gather the non-null beans and order them by their numeric
 * sort string. mergeList works the other way: it copies fresh data from these fields into an
 * existing card list, matching entries by tabId. It then re-sorts that list and returns an index
 * for the interface to refresh.
 */
package com.elrolia.basic.base.card.bean;

import com.elrolia.basic.utils.ParseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * desc ： 通用卡总数据类型
 */

public class AllCardBean implements Serializable{
    public int refreshType;//刷新的类型

    public BaseCardBean<Object> birthday;
    public BaseCardBean<Object> event;  //日程
    public BaseCardBean<Object> calendar;   //日历
    public BaseCardBean<Object> headlines; //头条
    public BaseCardBean<Object> festival;   //节假日
    public BaseCardBean<Object> weather; //天气
    public BaseCardBean<Object> lottery; //彩票
    public BaseCardBean<Object> stagging; //股票
    public BaseCardBean<Object> medicine; //吃药

    public  int cardLength;

    /**
     * Tab ids compared with BaseCardBean.tabId here and in BaseCardView.updateParentView.
     */
    public static final int WEATHER_ID = 1;
    public static final int FESTIVAL_ID = 2;
    public static final int BIRTHDAY_ID = 3;
    public static final int EVENT_ID = 4;
    public static final int CALENDAR_ID = 9;
    public static final int LOTTERY_ID = 11;
    public static final int HEADLINES_ID = 12;
    public static final int NEWSTOCK_ID = 13;
    public static final int MEDICINE_ID = 14;

    /**
     * Clears the caller's list first, then appends in a fixed field order (calendar first,
     * medicine last) before sorting.
     */
    public void addList(List<BaseCardBean> list){
        list.clear();
        if (calendar != null) {
            list.add(calendar);
        }
        if (event != null) {
            list.add(event);
        }
        if (headlines != null) {
            list.add(headlines);
        }
        if (festival != null) {
            list.add(festival);
        }
        if (weather != null) {
            list.add(weather);
        }
        if (birthday != null) {
            list.add(birthday);
        }

        if (lottery  != null ){
            list.add(lottery);
        }

        if (stagging  != null ){
            list.add(stagging);
        }

        if (medicine  != null ){
            list.add(medicine);
        }



        // Collections.sort is stable, so beans with equal parsed sort values keep their append
        // order. For example, sort values "3" and "1" put the second bean first.
        Collections.sort(list, new Comparator<BaseCardBean>() {
            @Override
            public int compare(BaseCardBean o1, BaseCardBean o2) {
                return ParseUtil.parseInt(o1.sort) - ParseUtil.parseInt(o2.sort);
            }
        });
    }
    /**
     * Returns a new list on each call.
     */
    public List<BaseCardBean> getList(){
        List<BaseCardBean> list = new ArrayList<>();
        addList(list);
        return list;
    }
    //update 最新卡更新过的数据位 需要刷新至界面
    public int mergeList(List<BaseCardBean> list ) {
        int update = -1;
        for (BaseCardBean temp : list) {
            switch (temp.tabId) {
                case CALENDAR_ID://日历
                    if (calendar != null && calendar.data != null) {
                        temp.data = calendar.data;
                        temp.baseUrl = calendar.baseUrl;
                        // Stamps the field with the tab id it matched, for example 9 for calendar,
                        // whatever value it held before.
                        calendar.tabId = temp.tabId;
                        // indexOf uses equals, which compares only tabId, so it finds the first
                        // entry of that tab. For a list of [weather, event] where both match,
                        // update ends as 1.
                        update = list.indexOf(temp);
                    }

                    break;
                case WEATHER_ID://天气
                    if (weather != null && weather.data != null) {
                        temp.data = weather.data;
                        temp.baseUrl = weather.baseUrl;
                        weather.tabId = temp.tabId;
                        update = list.indexOf(temp);
                    }
                    break;
                case FESTIVAL_ID://节假日
                    if (festival != null && festival.data != null) {
                        temp.data = festival.data;
                        temp.baseUrl = festival.baseUrl;
                        festival.tabId = temp.tabId;
                        update = list.indexOf(temp);
                    }
                    break;
                // From here on, only data is copied; baseUrl in the list entry is left unchanged,
                // unlike for calendar, weather and festival.
                case BIRTHDAY_ID:
                    if (birthday != null && birthday.data != null) {
                        birthday.tabId = temp.tabId;
                        temp.data = birthday.data;
                        update = list.indexOf(temp);
                    }
                    break;
                case EVENT_ID:
                    if (event != null && event.data != null) {
                        temp.data = event.data;
                        event.tabId = temp.tabId;
                        update = list.indexOf(temp);
                    }
                    break;
                case HEADLINES_ID:
                    if (headlines != null && headlines.data != null) {
                        headlines.tabId = temp.tabId;
                        temp.data = headlines.data;
                        update = list.indexOf(temp);
                        // A count that parses to 0 or less, for example "0", leaves the entry's
                        // existing num in place.
                        if (ParseUtil.parseInt(headlines.num) > 0) {
                            temp.num = headlines.num;
                        }
                    }
                    break;

                case LOTTERY_ID://彩票
                    if (lottery!= null && lottery.data != null) {
                        lottery.tabId = temp.tabId;
                        temp.data = lottery.data;
                        update = list.indexOf(temp);
                    }
                    break;

                case NEWSTOCK_ID://股票
                   if (stagging != null && stagging.data != null) {
                       stagging.tabId = temp.tabId;
                       temp.data = stagging.data;
                       update = list.indexOf(temp);
                   }
                    break;
                case MEDICINE_ID://吃药提醒
                  if (medicine != null && medicine.data != null) {
                      temp.data = medicine.data;
                      medicine.tabId = temp.tabId;
                      update = list.indexOf(temp);
                  }
                    break;
            }
        }
        // Re-sorts with the same stable comparator as addList, because merged entries may carry
        // different sort values.
        Collections.sort(list, new Comparator<BaseCardBean>() {
            @Override
            public int compare(BaseCardBean o1, BaseCardBean o2) {
                return ParseUtil.parseInt(o1.sort) - ParseUtil.parseInt(o2.sort);
            }
        });

        return update;
    }



    /**
     * Creates an empty bean on first access so callers can fill it. Until its data is set, its
     * null data makes mergeList skip the headlines entry.
     */
    public BaseCardBean<Object> getHeadlines() {
        if (headlines == null) {
            headlines = new BaseCardBean<>();
        }
        return headlines;
    }
}
