/*
 * Home card listing upcoming festivals. inflateView adds an empty row container and a three-item
 * settings menu. updateView clears the container and inflates one row per FestivalCardBean: icon,
 * name, date text with optional lunar text, holiday text and days left, plus a banner only when
 * the entry falls on today. The row and the banner both open FestivalDetailActivity, in lunar mode
 * when the entry has lunar text and solar mode otherwise. The menu's count option opens a popup.
 * save then posts the chosen count, remembers it in currentNum and posts a HomeByIdEvent so this
 * card is reloaded.
 */
package cn.mc.module.festival.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.festival.R;
import cn.mc.module.festival.beans.FestivalCardBean;
import cn.mc.module.festival.data.api.HttpApi;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.Json;
import com.elrolia.basic.views.ComplexPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class FestivalCardView extends BaseCardView<List<FestivalCardBean>> {
    //循环的外布局
    LinearLayout mLinearLayout;

    /**
     * These view fields are reassigned for every row in updateView, so after a refresh they point
     * at the last row's views.
     */
    ImageView iv_icon_left;
    TextView tv_name;
    TextView tv_time;
    TextView tv_times;
    TextView tv_line;
    TextView tv_holidayText;

    RelativeLayout rl_layout;

    public FestivalCardView(Context context) {
        super(context);
    }

    @Override
    public void inflateView(ViewGroup parentView) {
        mLinearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_layout, null);
        mLinearLayout.setFocusable(false);
        parentView.addView(mLinearLayout);
        // The click handler switches on the clicked view's id: 0 changes the count, 1 opens
        // settings, 2 opens the festival screen. Any other id does nothing.
        setSetting(mContext.getResources().getStringArray(R.array.card_festival_menu_names),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case 0:
                                alterShowlength();
                                break;
                            case 1:
                                SettingActivity.startAt(AppManager.getAppManager().getCurrentActivity());
                                break;
                            case 2:
                                FestivalActivity.startAct(mContext);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Holds the count last saved from this card. alterShowlength uses it once and then clears it.
     */
    private String currentNum = null;

    /**
     * Takes the count from currentNum if one was saved, otherwise from cardBean.num. The popup
     * then preselects item count minus one, so a count of "5" preselects item 4.
     */
    public void alterShowlength() {
        String num;
        if (StringUtils.isEmpty(currentNum)) {
            num = cardBean.num;
        } else {
            num = currentNum + "";
            currentNum = null;
        }
        String[] countArr_new = getResources().getStringArray(R.array.new_show_count);
        ComplexPopup cp = new ComplexPopup(AppManager.getAppManager().getCurrentActivity(), Arrays.asList(countArr_new), "条");
        cp.createPopup();
        cp.showAtLocation((ViewGroup) getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        cp.setTitle(mContext.getString(R.string.show_number_in_index));
        cp.setItemSelect(ParseUtil.parseInt(num) - 1);
        cp.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String num) {
                // Sends the same index "2" that the success handler posts in HomeByIdEvent, and no
                // picture value.
                save("2", num, "");
            }
        });
    }

    /**
     * Posts the card's index, count and pictures as JSON. The request runs and unsubscribes on the
     * IO scheduler, and its callbacks run on the main thread.
     */
    public void save(final String index, final String num, String pics) {
        final SaveCardInfoByIndexBean bean = new SaveCardInfoByIndexBean(index, num, pics);
        HttpManager.getHttpApi(mContext).create(HttpApi.class).saveNumberByIndex(bean.toJson())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveNumberResultBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Integer.MAX_VALUE items lets every response through without
                        // further backpressure requests.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SaveNumberResultBean saveNumberResultBean) {
                        LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                        // Storing the count here lets the next popup preselect it even if cardBean
                        // has not been refreshed yet.
                        currentNum = num;
                        //自己更新自己
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("2"));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure is only logged, so currentNum and the card stay as they were.
                        LogUtils.i("saveNumberResultBean");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("saveNumberResultBean");
                    }
                });

    }

    @Override
    public void jumpDetail() {
        FestivalActivity.startAct(mContext);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_home_festival);
    }

    @Override
    public int getCardTitle() {
        return R.string.home_festival;
    }

    @Override
    public void updateView(List<FestivalCardBean> datas) {
        //清空所有的重新加载
        mLinearLayout.removeAllViews();
        // An empty list leaves the container empty, with no rows and no dividers.
        for (int i = 0; i < datas.size(); i++) {
            final FestivalCardBean festivalCardBean = datas.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_festival_content, null);

            ImageView img_banner = view.findViewById(R.id.img_banner);
            // Today is formatted as "yyyy-M-d", without zero padding. The banner shows only when
            // this string equals the helper's text for the entry's date.
            SimpleDateFormat sdfs2 = new SimpleDateFormat("yyyy-M-d");
            String format = sdfs2.format(new Date());//当天日期
            if (format.equals(TimeUtils.millis6String(festivalCardBean.getDate()))) {
                img_banner.setVisibility(View.VISIBLE);
                ImageGlideUtils.showNoneImage(Utils.getContext(),festivalCardBean.getBanner(), img_banner);
            }
            // The banner's listener is attached even when the banner was not made visible above.
            img_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner opens the detail in lunar mode when the entry has lunar text,
                    // like the row does.
                    FestivalDetailActivity.startAct(mContext, festivalCardBean.getId(), festivalCardBean.getDate(), !TextUtils.isEmpty(festivalCardBean.getLunarChineseText()));
                }
            });


            rl_layout = view.findViewById(R.id.rl_layout);
            iv_icon_left = view.findViewById(R.id.iv_icon_left);
            tv_name = view.findViewById(R.id.tv_name);
            tv_times = view.findViewById(R.id.tv_times);
            tv_time = view.findViewById(R.id.tv_time);
            tv_line = view.findViewById(R.id.tv_line);
            tv_holidayText = view.findViewById(R.id.tv_holidayText);


            // Loads the icon as a rounded image, with the given colour resource as a placeholder.
            ImageGlideUtils.showRoundImage(Utils.getContext(), festivalCardBean.getIcon(),iv_icon_left, R.color.color_0D333333);

            tv_name.setText(festivalCardBean.getName() + "");

            // Without lunar text, the line is the date, two spaces, then the weekday. With lunar
            // text, the lunar text goes in brackets after the date: a date "X", lunar text "Y" and
            // weekday "Z" give "X (Y) Z".
            if (TextUtils.isEmpty(festivalCardBean.getLunarChineseText()))
                tv_time.setText(festivalCardBean.getDateText() + " " + " " + festivalCardBean.getWeekText() + "   " + (festivalCardBean.getLunarChineseText() == null ? "" : festivalCardBean.getLunarChineseText()));
            else
                tv_time.setText(festivalCardBean.getDateText() + " (" + festivalCardBean.getLunarChineseText() + ")" + " " + festivalCardBean.getWeekText());

            // Holiday text is set only when present; otherwise the view keeps whatever the layout
            // gives it.
            if (!TextUtils.isEmpty(festivalCardBean.getHolidayText())) {
                //放假安排
                tv_holidayText.setText(festivalCardBean.getHolidayText());
            }

            if(festivalCardBean.getLeftDay().equals("今天"))
                tv_times.setTextColor(Color.parseColor("#222222"));
            else
                tv_times.setTextColor(Color.parseColor("#222222"));

            tv_times.setText(festivalCardBean.getLeftDay() + "");

            // The row carries its own bean as the tag, and the listener reads the bean back from
            // the clicked view.
            rl_layout.setTag(festivalCardBean);
            rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FestivalCardBean festivalBean = (FestivalCardBean) v.getTag();
                    if (!TextUtils.isEmpty(festivalBean.getLunarChineseText())) {//农历
                        FestivalDetailActivity.startAct(mContext, festivalBean.getId(), festivalBean.getDate(), true);
                    } else {//公历
                        FestivalDetailActivity.startAct(mContext, festivalBean.getId(), festivalBean.getDate(), false);
                    }
                }
            });
            // Each row's divider shows except on the last row, so there is no line under the final
            // entry.
            if (i == datas.size() - 1) {//最后一个隐藏
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line.setVisibility(View.VISIBLE);
            }

            mLinearLayout.addView(view);
        }

    }


    @Override
    public void addEvent() {

    }
}
