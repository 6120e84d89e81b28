/*
 * Shows a home-screen card that lists headline news items in a vertical RecyclerView and lets the
 * user change how many items it shows. inflateView builds the layout through getHeadLineCardView
 * and wires up a settings menu. updateView then fills the shared dataBeanList that the adapter
 * reads. Picking a new count in the popup calls save, which sends the count to the server. On
 * success it stores the count in cardBean.num and posts an EventBus event; on failure a toast is
 * routed through handler.
 */
package cn.mc.module.news.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.adapter.NewsAdapter;
import cn.mc.module.news.api.NewsHttpManager;
import cn.mc.module.news.bean.ResultBean;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.json.Json;
import com.elrolia.basic.views.ComplexPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 头条新闻主页卡片视图
 **/
public class HeadLineCardView extends BaseCardView<ResultBean> {

    private RecyclerView newsList;
    private NewsAdapter newsAdapter;

    /**
     * Owned by this card and handed to NewsAdapter once. updateView refills this same instance
     * rather than replacing it, so the adapter always reads the current rows.
     */
    private List<ResultBean.DataBean> dataBeanList = new ArrayList<>();

    private TextView mTvEmpty;
    private RelativeLayout mButtomLine;

    public HeadLineCardView(Context context) {
        super(context);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this view. save's onError sends its message here so the toast appears on that
     * thread. msg.obj must be non-null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showShort(msg.obj.toString());
        }
    };

    @Override
    public void inflateView(ViewGroup container) {
        container.addView(getHeadLineCardView());
        // Menu names come from a string array, and clicks are dispatched on the clicked view's id.
        // Id 0 opens the count picker, 1 opens news settings and 2 opens the full news list; any
        // other id is ignored.
        setSetting(mContext.getResources().getStringArray(R.array.card_news_menu_names), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case 0://显示条数
                        alterShowlength();
                        break;
                    case 1:
                        ActivityUtils.startActivity(AppManager.getAppManager().getCurrentActivity(), NewsSettingActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(AppManager.getAppManager().getCurrentActivity(), TodayNewsActivity.class);
                        break;
                }
            }
        });

    }

    @Override
    public void addEvent() {

    }

    /*修改显示条数*/
    public void alterShowlength() {
        String num = cardBean.num;
        String[] timers = getResources().getStringArray(R.array.new_show_count);
        ComplexPopup complexPopup = new ComplexPopup(AppManager.getAppManager().getCurrentActivity(), Arrays.asList(timers), "条");
        complexPopup.createPopup();
        // The popup is anchored at bottom centre of the card's parent, so getParent() must be a
        // ViewGroup when the picker opens.
        complexPopup.showAtLocation((ViewGroup) getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        complexPopup.setTitle(mContext.getString(R.string.show_number_in_index));
        // Turns the stored count into a 0-based position, e.g. num "5" preselects position 4 of
        // the new_show_count entries.
        complexPopup.setItemSelect(ParseUtil.parseInt(num) - 1);
        complexPopup.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String string) {
                // The chosen entry string is sent as the new count. The id "12" here matches the
                // id posted in the success event, and the json argument is left empty.
                save("12", string, "");
            }
        });


    }

    /*修改显示条数*/

    public void save(String id, final String number, String jsonStr) {
        NewsHttpManager httpManager = new NewsHttpManager(mContext);
        httpManager.saveNumberByIndex(id, number, jsonStr, new Subscriber<SaveNumberResultBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Under Reactive Streams no onNext arrives until request is called. Asking for
                // Integer.MAX_VALUE lets the server reply come through without further requests.
                s.request(Integer.MAX_VALUE);
            }

            @Override
            public void onNext(SaveNumberResultBean saveNumberResultBean) {
                LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                // cardBean.num changes only after the server accepts the value, so a failed save
                // leaves the picker's preselection unchanged the next time it opens.
                cardBean.num = number;
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("12", number));
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.i("saveNumberResultBean", String.valueOf(t));
                handler.sendMessage(handler.obtainMessage(0, "保存失败"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void jumpDetail() {

        ActivityUtils.startActivity(AppManager.getAppManager().getCurrentActivity(), TodayNewsActivity.class);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.news_icon_news);
    }

    @Override
    public int getCardTitle() {
        return R.string.card_headline_title;
    }

    @Override
    public void updateView(ResultBean data) {
        LogUtils.a("HeadLineCardView", String.valueOf(data));
        // Null data or a null item list keeps the current rows. Otherwise the list is cleared and
        // refilled in place. The adapter is created on the first call and only notified on later
        // ones.
        if (data != null && data.getData() != null) {
            dataBeanList.clear();
            dataBeanList.addAll(data.getData());
            if (newsAdapter == null) {
                newsAdapter = new NewsAdapter(mContext, dataBeanList);
                newsList.setAdapter(newsAdapter);
            } else {
                newsAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Passes the item under "newInfo", the key NewDetailOfVideo reads in onCreate. mContext is
     * cast to Activity, so this needs an Activity context.
     */
    private void toVideoPlaery(ResultBean.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("newInfo", data);
        ActivityUtils.startActivity(bundle, (Activity) mContext, NewDetailOfVideo.class);
    }

    public View getHeadLineCardView() {
        // Inflated with a null root; inflateView attaches the result through container.addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_layout_news, null);
        newsList = (RecyclerView) view.findViewById(R.id.news_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the list size itself to its rows. Turning off nested scrolling and
        // focus keeps it scrolling with the card's outer container instead of on its own.
        linearLayoutManager.setAutoMeasureEnabled(true);
        newsList.setLayoutManager(linearLayoutManager);

        newsList.setHasFixedSize(true);
        newsList.setNestedScrollingEnabled(false);
        newsList.setFocusable(false);

        mTvEmpty = view.findViewById(R.id.tv_empty);//无内容
        mButtomLine = view.findViewById(R.id.buttom_line);//底部条
        // Tapping the bottom strip opens the same full list as menu entry 2 and jumpDetail.
        mButtomLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(AppManager.getAppManager().getCurrentActivity(), TodayNewsActivity.class);
            }
        });

        return view;
    }
}
