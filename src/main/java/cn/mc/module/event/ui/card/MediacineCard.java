/*
 * Provides a home-screen card for medication events with an adjustable number of visible entries.
 * inflateView sets up the layout and a settings menu. updateView renders one tappable row per
 * EventCardBean. The count chosen in the alterShowlength popup flows into save, which posts it to
 * the server under id "14". Only a successful save updates currentNum and sends a HomeByIdEvent
 * for that id.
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
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;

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

public class MediacineCard extends BaseCardView<List<EventCardBean>>{
    private View inflate;
    private LinearLayout llImportanceList;
    /**
     * Selection shown in the count picker. It stays null until the picker first opens and takes
     * cardBean.num, and it is later overwritten only by successful saves.
     */
    private String currentNum=null;
    public MediacineCard(Context context) {
        super(context);
    }
    @Override
    public void inflateView(ViewGroup parent){
        tvEmpty.setText("添加用药事件");
        // Inflated without a parent, so it has to be added to parent by hand right after.
        inflate= LayoutInflater.from(mContext).inflate(R.layout.card_event,null);
        llImportanceList=inflate.findViewById(R.id.ll_importance_list);
        parent.addView(inflate);
        setSetting(getResources().getStringArray(R.array.card_mediacine_menu_names),new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu item ids double as positions: 0 starts TakeMedicineEventActivity with no
                // event, 1 opens the count picker and 2 opens EventMainActivity at index 2. Other
                // ids have no effect.
                switch (view.getId()){
                    case 0:
                        // Started from AppManager's current activity rather than from this view's
                        // context.
                        TakeMedicineEventActivity.start(AppManager.getAppManager().getCurrentActivity(), null, 1);
                        break;
                    case 1:
                        alterShowlength();
                        break;
                    case 2:
                        EventMainActivity.startAt(mContext, 2);
                        break;
                }
            }
        });

    }


    public void alterShowlength(){
        // cardBean.num is used only until a count has been saved from this card.
        if(StringUtils.isEmpty(currentNum)){
            currentNum=cardBean.num;
        }
        String[] strings=getResources().getStringArray(R.array.new_show_count);
        // The picker items come from the shared show-count array, and the popup is anchored to the
        // current activity.
        ComplexPopup popup=new ComplexPopup(AppManager.getAppManager().getCurrentActivity(), Arrays.asList(strings),"条");
        popup.createPopup();
        // Fails with a cast error if the card's parent is not a ViewGroup.
        popup.showAtLocation((ViewGroup) getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        popup.setTitle(mContext.getString(R.string.show_number_in_index));
        // Counts start at one but items start at zero: a saved "10" selects item 9.
        popup.setItemSelect(ParseUtil.parseInt(currentNum)-1);
        popup.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String count) {
                // "14" is the id sent to the server and later posted to listeners.
                save("14",count,"");
            }
        });

    }

    public void save(String id, String count, String icon) {
        SaveCardInfoByIndexBean bean = new SaveCardInfoByIndexBean(id, count, icon);
        // The request is serialized to JSON and runs on the io scheduler; results come back on the
        // main thread for the toast and the event post.
        HttpManager.getHttpApi(mContext).create(EventApi.class).saveNumberByIndex(bean.toJson()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SaveNumberResultBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Asks for every item so onNext receives the response.
                s.request(Integer.MAX_VALUE);
            }

            @Override
            public void onNext(SaveNumberResultBean saveNumberResultBean) {
                LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                // Updated only on success, so a later picker opens on the value the server stored.
                currentNum=count;
                // Lets listeners reload the card registered under "14".
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("14"));
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.i("saveNumberResultBean", String.valueOf(t));
                // A failed save leaves currentNum as it was and shows a short toast.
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
        EventMainActivity.startAt(mContext, 2);
    }

    @Override
    public void addEvent(){
        TakeMedicineEventActivity.start(AppManager.getAppManager().getCurrentActivity(), null, 1);
    }

    @Override
    public Bitmap getCardBitmap(){
        // Decoded from the shared library's resources, not this module's, and a new Bitmap is made
        // each call.
        return BitmapFactory.decodeResource(getResources(), com.elrolia.basic.R.mipmap.customcard_mediacine);
    }

    @Override
    public int getCardTitle() {
        return R.string.card_title_mediacine;
    }

    @Override
    public void updateView(final List<EventCardBean> data){
        // Rows are cleared before the list is rebuilt; a null list produces an empty card.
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

                // String concatenation shows a null field as "null" instead of throwing.
                tv_case_name.setText(""+bean.introduce);
                tv_case_date.setText(""+bean.noticeTimeText);

                // Always passes true as the last argument, whatever the entry's own fields are.
                TimeUtils.setTvTimeContent(tv_time,""+bean.intervalDay,bean.noticeTimeText,bean.intervalTime,true);
                // A picture is applied only when exactly one source is set: iconBase64 is loaded
                // with Glide, and icon is resolved to a drawable id. Entries with both or neither
                // keep the default image.
                if(!TextUtils.isEmpty(bean.icon)||!TextUtils.isEmpty(bean.iconBase64)){
                    if(TextUtils.isEmpty(bean.icon)&&!TextUtils.isEmpty(bean.iconBase64)){
                        ImageGlideUtils.defaultLoadImageView(iv_case.getContext(),bean.iconBase64,iv_case);
                    }else if(!TextUtils.isEmpty(bean.icon)&&TextUtils.isEmpty(bean.iconBase64)){
                        iv_case.setImageResource(ResourcesUtils.getDrableId(iv_case.getContext(),bean.icon));
                    }
                }
                // The divider is hidden only for the final row; for two entries that is index 1,
                // since 1 >= 2 - 1.
                if(data.indexOf(bean)>=data.size()-1){
                    tv_line.setVisibility(GONE);
                }
                // Each row carries its bean in the tag so the click handler can identify the
                // tapped entry.
                view.setTag(bean);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventCardBean data=(EventCardBean)view.getTag();
                        // Opens the medication screen with the entry id converted to a string.
                        MediacineAcitvity.start(getContext(), String.valueOf(data.id));
                    }
                });
                llImportanceList.addView(view);
            }
        }
    }



}
