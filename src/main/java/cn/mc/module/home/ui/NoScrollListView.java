/*
 * Resolves home card beans into card view classes for a ListView subclass. setAdapter maps each
 * bean's tabId to a fully qualified class name and loads that class by reflection. When loading
 * succeeds, it records the class and the bean at the same index of two parallel lists, then tells
 * the adapter that its data changed.
 */
package cn.mc.module.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.mc.module.home.adapter.HomeAdapter;

import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.base.card.bean.BaseCardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoScrollListView extends ListView {
    private  Map<Integer, BaseCardView> baseCardViewMap = new HashMap<>();
    private List<BaseCardBean> homeCardList;
    private List<Class> cardClasses = new ArrayList<>();   //要显示的卡片类 
    /**
     * Holds only the beans whose card class loaded, in the same order as cardClasses, so index i
     * of both lists describes the same card.
     */
    private List<BaseCardBean>cardList=new ArrayList<>();
    private HomeAdapter homeAdapter;

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Context context, List<BaseCardBean> listCardBean, ScrollView scrollView) {
        // The caller's list is kept as homeCardList, and both derived lists are cleared first so
        // that repeated calls rebuild them rather than append to them.
        homeCardList=listCardBean;
        cardClasses.clear();
        cardList.clear();
        for (BaseCardBean baseCardBean : homeCardList) {
            String cardClassStr="";
            // The tabId checks are independent, so at most one branch sets the name; for example,
            // tabId 3 yields the BirthdayCard class name.
            if(baseCardBean.tabId==4){
                cardClassStr="cn.mc.module.event.ui.card.ImportantCard";
            }
            if(baseCardBean.tabId==3){
                cardClassStr="cn.mc.module.event.ui.card.BirthdayCard";
            }
            if(baseCardBean.tabId==2){
                cardClassStr="cn.mc.module.festival.ui.FestivalCardView";
            }
            if(baseCardBean.tabId==12){
                cardClassStr="cn.mc.module.news.ui.HeadLineCardView";
            }
            if(baseCardBean.tabId==11){
                cardClassStr="cn.mc.module.lottery.ui.LotteryView";
            }
            if(baseCardBean.tabId==13){
                cardClassStr="cn.mc.module.newstock.ui.NewStockView";
            }
            if(baseCardBean.tabId==1){
                cardClassStr="cn.mc.module.weather.ui.WeatherCardView";
            }
            if(baseCardBean.tabId==9){
                cardClassStr="cn.mc.module.calendar.ui.CalendarCardView";
            }
            Class cardClass = null;
            try {
                cardClass = Class.forName(cardClassStr);
                if(cardClass!=null){
                    cardClasses.add(cardClass);
                    cardList.add(baseCardBean);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        homeAdapter.notifyDataSetChanged();
    }
    public void updateView(List<BaseCardBean>cardList){

    }
    public void updateSingleView(BaseCardBean baseCardBean){

    }
}
