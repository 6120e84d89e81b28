/*
 * Renders a home-screen card that lists birthday and anniversary entries and lets the user change
 * how many entries the card shows. The base card calls inflateView to build the layout and the
 * settings menu. It then calls updateView with a list of EventCardBean, which rebuilds one row per
 * entry. Picking a count in the popup opened by alterShowlength sends that count to the server
 * through save. Only when the save succeeds is currentNum updated and a HomeByIdEvent posted,
 * carrying the same id "3" used in the request.
 */
package cn.mc.module.event.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventCardBean;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.ui.EventMainActivity;
import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.Json;
import com.elrolia.basic.views.ComplexPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BirthdayCard extends BaseCardView<List<EventCardBean>>{
    private View inflate;
    private LinearLayout llImportanceList;
    /**
     * Count last chosen for this card. It is null until the popup first opens, when it is seeded
     * from cardBean.num, and after that only a successful save replaces it.
     */
    private String currentNum=null;
    public BirthdayCard(Context context) {
        super(context);
    }
    @Override
    public void inflateView(ViewGroup parent){
        tvEmpty.setText("添加生日纪念日");
        // Inflated with a null root, so the layout's own root parameters are not applied; the view
        // is attached to parent by hand just below. llImportanceList is the container that
        // updateView later fills.
        inflate= LayoutInflater.from(mContext).inflate(R.layout.card_event,null);
        llImportanceList=inflate.findViewById(R.id.ll_importance_list);
        parent.addView(inflate);
        setSetting(getResources().getStringArray(R.array.card_birthday_menu_names),new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked item's id is read as its menu position: 0 adds a birthday, 1 opens
                // the count picker and 2 opens EventMainActivity at index 1. These match addEvent
                // and jumpDetail, and any other id does nothing.
                switch (view.getId()){
                    case 0:
                        AddBirthdayAnniversaryActivity.start(getContext(), null, 1/*生日*/);
                        break;
                    case 1:
                        alterShowlength();
                        break;
                    case 2:
                        EventMainActivity.startAt(mContext, 1);
                        break;
                }
            }
        });

    }

    public void alterShowlength(){
        // Seeds from the card data only while no count has been saved in this view, so a count
        // chosen earlier wins over cardBean.num.
        if(StringUtils.isEmpty(currentNum)){
            currentNum=cardBean.num;
        }
        String[] strings=getResources().getStringArray(R.array.new_show_count);
        // The popup is attached to the activity that AppManager reports as current, not to
        // mContext.
        ComplexPopup complexPopup=new ComplexPopup(AppManager.getAppManager().getCurrentActivity(), Arrays.asList(strings),"条");
        complexPopup.createPopup();
        // getParent() must be a ViewGroup when the popup opens, otherwise this cast throws.
        complexPopup.showAtLocation((ViewGroup) getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        complexPopup.setTitle(mContext.getString(R.string.show_number_in_index));
        // Popup positions are zero-based while counts start at one, so a current count of "5"
        // preselects item 4.
        complexPopup.setItemSelect(ParseUtil.parseInt(currentNum)-1);
        complexPopup.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String count) {
                // The chosen string is forwarded unchanged, with "3" as the card id and an empty
                // icon.
                save("3",count,"");
            }
        });

    }

    /**
     * Sends the card id, count and icon as JSON. The request runs on the io scheduler and its
     * callbacks run on the main thread, so they may touch views and show toasts.
     */
    public void save(String id, String count, String icon) {
        SaveCardInfoByIndexBean bean = new SaveCardInfoByIndexBean(id, count, icon);
        HttpManager.getHttpApi(mContext).create(EventApi.class).saveNumberByIndex(bean.toJson()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SaveNumberResultBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests without limit so that the result reaches onNext.
                s.request(Integer.MAX_VALUE);
            }

            @Override
            public void onNext(SaveNumberResultBean saveNumberResultBean) {
                LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                // Only a successful response updates the local count, so the next popup preselects
                // the value the server accepted.
                currentNum=count;
                // Posts the same id used in the request so home-screen listeners can reload this
                // card.
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("3"));
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.i("saveNumberResultBean", String.valueOf(t));
                // On failure currentNum keeps its previous value and the user sees a short toast.
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                LogUtils.i("saveNumberResultBean");
            }
        });
    }

    @Override
    public void jumpDetail(){
        EventMainActivity.startAt(mContext, 1);
    }

    @Override
    public void addEvent(){
        AddBirthdayAnniversaryActivity.start(getContext(), null, 1/*生日*/);
    }

    @Override
    public Bitmap getCardBitmap(){
        // Decodes a new Bitmap from resources on every call.
        return BitmapFactory.decodeResource(getResources(),R.mipmap.customcard_birthday);
    }

    @Override
    public int getCardTitle() {
        return R.string.card_title_birthday;
    }

    @Override
    public void updateView(final List<EventCardBean> data){
        // Clearing first stops repeated updates from stacking rows; a null list leaves the card
        // with no rows.
        llImportanceList.removeAllViews();
        if(data!=null){
            for(EventCardBean bean:data){
                View view=LayoutInflater.from(mContext).inflate(R.layout.event_item_case,null);
                LinearLayout ll_content=view.findViewById(R.id.ll_content);
                CircleImageView iv_case=view.findViewById(R.id.iv_case);
                TextView tv_case_name=view.findViewById(R.id.tv_case_name);
                TextView tv_time=view.findViewById(R.id.tv_time);
                TextView tv_case_date=view.findViewById(R.id.tv_case_date);
                TextView tv_line=view.findViewById(R.id.tv_line);
                TextView tv_yearsOld=view.findViewById(R.id.tv_yearsOld);

                // The age label is made visible for every row; rows whose type is neither 1 nor 2
                // keep the layout's default text.
                tv_yearsOld.setVisibility(View.VISIBLE);
                // Type 1 rows show a lunar prefix when lunar is 1 and a solar prefix otherwise,
                // then the age unless ignoreYear is set. Type 2 rows show the age with an
                // anniversary suffix.
                if(bean.type==1){
                    if(bean.ignoreYear){
                        tv_yearsOld.setText((bean.lunar==1?"农历":"公历")+"生日");
                    }else{
                        tv_yearsOld.setText((bean.lunar==1?"农历":"公历")+bean.age+"周岁");
                    }
                }else if(bean.type==2){
                    tv_yearsOld.setText(bean.age+"周年");
                }


                // Concatenating with "" turns a null field into the text "null" instead of
                // throwing.
                tv_case_name.setText(""+bean.introduce);
                tv_case_date.setText(""+bean.noticeTimeText);

                // Unlike the other event cards, which pass true here, this card passes the entry's
                // own underway flag.
                TimeUtils.setTvTimeContent(tv_time,""+bean.intervalDay,bean.noticeTimeText,bean.intervalTime,bean.underway);
                // An icon is set only when exactly one source is present: iconBase64 alone goes
                // through Glide, and icon alone is resolved to a drawable id. With both sources or
                // neither, the image keeps the layout default.
                if(!TextUtils.isEmpty(bean.icon)||!TextUtils.isEmpty(bean.iconBase64)){
                    if(TextUtils.isEmpty(bean.icon)&&!TextUtils.isEmpty(bean.iconBase64)){
                        ImageGlideUtils.defaultLoadImageView(iv_case.getContext(),bean.iconBase64,iv_case);
                    }else if(!TextUtils.isEmpty(bean.icon)&&TextUtils.isEmpty(bean.iconBase64)){
                        iv_case.setImageResource(ResourcesUtils.getDrableId(iv_case.getContext(),bean.icon));
                    }
                }
                // Hides the divider on the last row: with three entries, only the one at index 2
                // satisfies 2 >= 3 - 1.
                if(data.indexOf(bean)>=data.size()-1){
                    tv_line.setVisibility(GONE);
                }
                // The bean travels in the view tag so the click listener can read back which entry
                // was tapped.
                view.setTag(bean);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventCardBean data=(EventCardBean)view.getTag();
                        // Opens the detail screen with the entry id converted to a string.
                        BirthdayAnniversaryDetailActivity.start(getContext(), String.valueOf(data.id));
                    }
                });
                llImportanceList.addView(view);
            }
        }
    }



}
