/*
 * Shows the home cards in a RecyclerView, one card view per entry. Each entry's tabId serves as
 * its view type. onCreateViewHolder maps that type to a card class name and builds the view by
 * reflection, and onBindViewHolder hands the entry's bean to that view so it can fill itself. A
 * card that cannot be built is shown as a plain empty View.
 */
package cn.mc.module.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.base.card.bean.BaseCardBean;
import com.elrolia.basic.utils.BaseUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    private Context context;
    private Map<Integer, BaseCardView> baseCardViewMap = new HashMap<>();
    private List<BaseCardBean> cardList = new ArrayList<>();
    private int interval = BaseUtils.dp2px(5);

    public HomeAdapter(Context context, List<BaseCardBean> cardList) {
        this.context = context;
        this.cardList = cardList;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据卡片类型选择要反射创建的卡片 View 类
        String name = "";
        // A type with no branch here leaves name empty, so Class.forName fails, createBaseCardView
        // returns null and the holder gets a blank View; for example, tabId 5 gives an empty row.
        if (viewType == 4) {
            name = "cn.mc.module.event.ui.card.ImportantCard";
        } else if (viewType == 3) {
            name = "cn.mc.module.event.ui.card.BirthdayCard";
        } else if (viewType == 2) {
            name = "cn.mc.module.festival.ui.FestivalCardView";
        } else if (viewType == 12) {
            name = "cn.mc.module.news.ui.HeadLineCardView";
        } else if (viewType == 11) {
            name = "cn.mc.module.lottery.ui.LotteryView";
        } else if (viewType == 13) {
            name = "cn.mc.module.newstock.ui.NewStockView";
        } else if (viewType == 1) {
            name = "cn.mc.module.weather.ui.WeatherCardView";
        } else if (viewType == 9) {
            name = "cn.mc.module.calendar.ui.CalendarCardView";
        } else if (viewType == 14) {
            name = "cn.mc.module.event.ui.card.MediacineCard";
        }
        // A view that baseCardViewMap already holds for this type is reused; otherwise a new one
        // is built by reflection.
        BaseCardView baseCardView = baseCardViewMap.get(viewType) == null ?
                createBaseCardView(name, context) : baseCardViewMap.get(viewType);
        HomeViewHolder holder = new HomeViewHolder(baseCardView != null ? baseCardView : new View(parent.getContext()));

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read straight from the list, so there must be an entry at every
        // position below getItemCount.
        return cardList.get(position).tabId;
    }

    /**
     * A holder's view is a BaseCardView, which fills itself from the bean at this position, or an empty placeholder if the card could not be created.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        if (holder.rootView instanceof BaseCardView) {
            ((BaseCardView) holder.rootView).updateParentView(cardList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    public static class HomeViewHolder extends BaseViewHolder {
        private View rootView;

        public HomeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    /**
     * Loads the class by its full name and calls its public constructor that takes one Context.
     * Any failure, such as a missing class, no such constructor or a class that is not a
     * BaseCardView, is logged and returns null.
     */
    public BaseCardView createBaseCardView(String name, Context context) {
        try {
            Class clz = Class.forName(name);
            Constructor constructor = clz.getConstructor(Context.class);
            BaseCardView baseCardView = (BaseCardView) constructor.newInstance(context);
            return baseCardView;
        } catch (Exception e) {
            Log.e("CardListView", "卡片View创建失败" + name);
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }
}
