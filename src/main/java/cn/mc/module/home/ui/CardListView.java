/*
 * Rebuilds this layout's children from a list of card beans by mapping each bean's tabId to a
 * class name. It creates that class by reflection through a constructor taking one Context and
 * keeps the instance in the shared CardViewUtil cache keyed by tabId, so later rebuilds reuse it.
 * Each card added is tagged with its tabId, given its bean and gets one spacer view appended.
 * updateView and updateSingleView later find children by that tag to push new data into them.
 */
package cn.mc.module.home.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.mc.module.home.R;

import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.base.card.bean.BaseCardBean;
import com.elrolia.basic.utils.BaseUtils;
import com.elrolia.basic.utils.CardViewUtil;

import java.lang.reflect.Constructor;
import java.util.List;

public class CardListView extends LinearLayout {

    /**
     * Shared cache of card views keyed by tabId, taken from the singleton, so a view made once is
     * reused by later setAdapter calls rather than built again.
     */
    private CardViewUtil cardViewUtil = CardViewUtil.getInstance();
    /**
     * Height given to the spacer appended under each card, computed once from 5.0 through dp2px.
     */
    private int interval = BaseUtils.dp2px(5.0F);

    public CardListView(Context context) {
        super(context);
    }

    public CardListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The scroll offset is read before the children are removed so it can be put back after the
     * re-add, which happens once per bean in list order.
     */
    public void setAdapter(Context context, List<BaseCardBean> list, ScrollView scrollView) {
        int scrollY = scrollView.getScrollY();
        removeAllViews();
        for (BaseCardBean card : list) {
            // A tabId with no mapping, for example 5, keeps the empty path, so createBaseCardView
            // fails and returns null and addCardView adds nothing for that card.
            String path = "";
            if (card.tabId == 4) {
                path = "cn.mc.module.event.ui.card.ImportantCard";
            } else if (card.tabId == 3) {
                path = "cn.mc.module.event.ui.card.BirthdayCard";
            } else if (card.tabId == 2) {
                path = "cn.mc.module.festival.ui.FestivalCardView";
            } else if (card.tabId == 12) {
                path = "cn.mc.module.news.ui.HeadLineCardView";
            } else if (card.tabId == 11) {
                path = "cn.mc.module.lottery.ui.LotteryView";
            } else if (card.tabId == 13) {
                path = "cn.mc.module.newstock.ui.NewStockView";
            } else if (card.tabId == 1) {
                path = "cn.mc.module.weather.ui.WeatherCardView";
            } else if (card.tabId == 9) {
                path = "cn.mc.module.calendar.ui.CalendarCardView";
            } else if (card.tabId == 14) {
                path = "cn.mc.module.event.ui.card.MediacineCard";
            }

            // A view is built only when the cache has none for this tabId; otherwise the cached
            // instance is added again with the new bean.
            if (cardViewUtil.get(card.tabId) == null) {
                cardViewUtil.put(card.tabId, createBaseCardView(path, context));
            }
            addCardView(cardViewUtil.get(card.tabId), card);
        }
        scrollView.scrollTo(0, scrollY);
    }

    /**
     * Loads the class named by path and calls its public constructor that takes exactly one
     * Context. Any exception, such as an unknown class, no such constructor, a constructor that
     * throws or a class that is not a BaseCardView, is caught and logged with the path, and null
     * is returned.
     */
    public BaseCardView createBaseCardView(String path, Context context) {
        BaseCardView baseCardView;
        try {
            Class localClass = Class.forName(path);
            Constructor interfaceImplementor
                    = localClass.getConstructor(new Class[]{Context.class});
            baseCardView = (BaseCardView) interfaceImplementor.newInstance(context);
            return baseCardView;
        } catch (Exception e) {
            Log.e("CardListView", "卡片View创建失败" + path);
        }
        return null;
    }

    /**
     * For each child that is a BaseCardView, reads the tabId tag set in addCardView and passes
     * every bean in list with the same tabId to that view. Children with no matching bean keep
     * their old data, and the cost is children times beans.
     */
    public void updateView(List<BaseCardBean> list) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof BaseCardView) {
                BaseCardView baseCardView = (BaseCardView) view;
                Integer tags = (Integer) getChildAt(i).getTag();
                for (BaseCardBean card : list) {
                    if (tags == card.tabId) {
                        baseCardView.updateParentView(card);
                    }
                }
            }

        }

    }

    /**
     * Stops at the first child whose tag matches, so only one view is updated even if several
     * children carry the same tabId.
     */
    public void updateSingleView(BaseCardBean cardBean) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof BaseCardView) {
                BaseCardView baseCardView = (BaseCardView) view;
                Integer tags = (Integer) getChildAt(i).getTag();
                if (tags == cardBean.tabId) {
                    baseCardView.updateParentView(cardBean);
                    return;
                }
            }

        }

    }

    /**
     * The old parent is read before anything changes so that a view cached from an earlier rebuild
     * can be detached. A null view, as returned by a failed creation, is ignored.
     */
    public void addCardView(BaseCardView cardView, BaseCardBean card) {
        ViewGroup viewGroup = cardView != null ? (ViewGroup) cardView.getParent() : null;
        if (cardView != null) {
            // This tag is the key updateView and updateSingleView match against.
            cardView.setTag(card.tabId);
            cardView.updateParentView(card);
            // Because cached views are reused, this id check keeps the spacer to one per view
            // instance; without it each rebuild would append another one.
            if (cardView.findViewById(R.id.id_line) == null) {
                View space = new View(getContext());
                space.setId(R.id.id_line);
                cardView.addView(space);
                // getLayoutParams is not null here because ViewGroup.addView gives default layout
                // params to a child that has none.
                ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                layoutParams.height = interval;
                space.setLayoutParams(layoutParams);
            }
            // Android refuses to add a view that already has a parent, so the old parent is
            // emptied first; this removes all of that parent's children, not only this card.
            if (viewGroup !=null){
                viewGroup.removeAllViews();
            }
            addView(cardView);
        }
    }

}
