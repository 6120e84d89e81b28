/*
 * Lazy singleton holding a map from card type number to card view, where each card class is loaded
 * by name and built through its Context constructor. init fills the map on a pool thread, so get
 * may return null until that task has run.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.util.Log;

import com.elrolia.basic.base.card.BaseCardView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class CardViewUtil {

    //单例
    private static CardViewUtil instance;
    /**
     * Keyed by card type number; a card whose creation failed is stored as a null value under its
     * key.
     */
    private Map<Integer, BaseCardView> baseCardViewMap = new HashMap();

    private CardViewUtil() {
    }

    public static CardViewUtil getInstance() {
        if (null == instance) {
            instance = new CardViewUtil();
        }
        return instance;
    }

    /**
     * 反射创建各卡片
     */
    public void init(Context context) {
        // Creation runs off the calling thread; init returns before the map holds any entries.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                baseCardViewMap.put(4, createBaseCardView("cn.mc.module.event.ui.card.ImportantCard", context));
                baseCardViewMap.put(3, createBaseCardView("cn.mc.module.event.ui.card.BirthdayCard", context));
                baseCardViewMap.put(2, createBaseCardView("cn.mc.module.festival.ui.FestivalCardView", context));
                baseCardViewMap.put(12, createBaseCardView("cn.mc.module.news.ui.HeadLineCardView", context));
                baseCardViewMap.put(11, createBaseCardView("cn.mc.module.lottery.ui.LotteryView", context));
                baseCardViewMap.put(13, createBaseCardView("cn.mc.module.newstock.ui.NewStockView", context));
                baseCardViewMap.put(1, createBaseCardView("cn.mc.module.weather.ui.WeatherCardView", context));
                baseCardViewMap.put(9, createBaseCardView("cn.mc.module.calendar.ui.CalendarCardView", context));
                baseCardViewMap.put(14, createBaseCardView("cn.mc.module.event.ui.card.MediacineCard", context));
            }
        });
    }

    /**
     * 反射创建卡片View
     */
    public BaseCardView createBaseCardView(String className, Context context) {
        try {
            Class<?> cl = Class.forName(className);
            // The class must have a public constructor taking only a Context.
            Constructor<?> constructor = cl.getConstructor(Context.class);
            return (BaseCardView) constructor.newInstance(context);
        } catch (Exception e) {
            Log.e("CardListView", "卡片View创建失败" + className);
            return null;
        }
    }

    public Map<Integer, BaseCardView> getCardViewMap() {
        // Returns the live map itself, so changes by the caller show up in this singleton.
        return baseCardViewMap;
    }

    public void put(int key, BaseCardView cardView) {
        // An existing entry with the same key is replaced.
        baseCardViewMap.put(key, cardView);
    }

    public BaseCardView get(int key) {
        return baseCardViewMap.get(key);
    }
}
