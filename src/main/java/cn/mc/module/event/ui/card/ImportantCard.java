/*
 * Shows a home-screen card of important events and lets the user change how many the card lists.
 * inflateView builds the layout and a three-item settings menu. updateView turns each
 * EventCardBean into a clickable row inside llImportanceList. The count picker from
 * alterShowlength hands the chosen value to save, which stores it on the server under id "4". On
 * success save records the value in currentNum and posts a HomeByIdEvent with that id.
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
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;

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

public class ImportantCard extends BaseCardView<List<EventCardBean>>{
    private View inflate;
    private LinearLayout llImportanceList;
    /**
     * Holds the count shown as selected in the picker. It starts null, is filled from cardBean.num
     * on first use and changes afterwards only when a save succeeds.
     */
    private String currentNum=null;
    public ImportantCard(Context context) {
        super(context);
    }
    @Override
    public void inflateView(ViewGroup parent){
        tvEmpty.setText("添加重要事件");
        // No root is given to the inflater, so the inflated view is added to parent explicitly on
        // the following lines.
        inflate= LayoutInflater.from(mContext).inflate(R.layout.card_event,null);
        llImportanceList=inflate.findViewById(R.id.ll_importance_list);
        parent.addView(inflate);
        setSetting(getResources().getStringArray(R.array.card_important_menu_names),new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked menu item's id serves as its index: 0 opens the editor with no
                // existing event, 1 opens the count picker and 2 opens EventMainActivity at index
                // 0. Ids outside 0 to 2 are ignored.
                switch (view.getId()){
                    case 0:
                        ImportantEventEditActivity.startAt(getContext(), null, "2");
                        break;
                    case 1:
                        alterShowlength();
                        break;
                    case 2:
                        EventMainActivity.startAt(mContext, 0);
                        break;
                }
            }
        });

    }




    public void alterShowlength(){
        // A saved count takes priority; cardBean.num is used only while currentNum is still empty.
        if(StringUtils.isEmpty(currentNum)){
            currentNum=cardBean.num;
        }
        String[] strings=getResources().getStringArray(R.array.new_show_count);
        // Built on the activity that AppManager currently holds, with the show-count array as its
        // items.
        ComplexPopup popup=new ComplexPopup(AppManager.getAppManager().getCurrentActivity(), Arrays.asList(strings),"条");
        popup.createPopup();
        // The cast requires the card's parent to be a ViewGroup at the moment the picker opens.
        popup.showAtLocation((ViewGroup) getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        popup.setTitle(mContext.getString(R.string.show_number_in_index));
        // Maps the one-based count to a zero-based item, for example "3" selects position 2.
        popup.setItemSelect(ParseUtil.parseInt(currentNum)-1);
        popup.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String count) {
                // "4" is both the card id saved here and the id posted after success.
                save("4",count,"");
            }
        });

    }

    public void save(String id, String count, String icon) {
        // The JSON request is sent on the io scheduler and observed on the main thread, which lets
        // the callbacks touch views and show a toast.
        SaveCardInfoByIndexBean bean = new SaveCardInfoByIndexBean(id, count, icon);
        HttpManager.getHttpApi(mContext).create(EventApi.class).saveNumberByIndex(bean.toJson()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SaveNumberResultBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // An unbounded request so the single result is delivered.
                s.request(Integer.MAX_VALUE);
            }

            @Override
            public void onNext(SaveNumberResultBean saveNumberResultBean) {
                LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                // Recorded only after the server answers, so a failed save leaves the previous
                // selection in place.
                currentNum=count;
                // Tells listeners to refresh the card that uses id "4".
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("4"));
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.i("saveNumberResultBean", String.valueOf(t));
                // On errors the count stays unchanged and the user is told the save failed.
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
        EventMainActivity.startAt(mContext, 0);
    }

    @Override
    public void addEvent(){
        ImportantEventEditActivity.startAt(getContext(), null, "2");
    }

    @Override
    public Bitmap getCardBitmap(){
        // A new Bitmap is decoded on each call.
        return BitmapFactory.decodeResource(getResources(),R.mipmap.customcard_important);
    }

    @Override
    public int getCardTitle() {
        return R.string.card_title_important;
    }

    @Override
    public void updateView(final List<EventCardBean> data){
        // Existing rows are dropped before rebuilding; with null data the list simply stays empty.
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

                // A null introduce or noticeTimeText is shown as the text "null" rather than
                // throwing.
                tv_case_name.setText(""+bean.introduce);
                tv_case_date.setText(""+bean.noticeTimeText);

                // The last argument is always true for this card, whatever the entry holds.
                TimeUtils.setTvTimeContent(tv_time,""+bean.intervalDay,bean.noticeTimeText,bean.intervalTime,true);
                // An image is chosen only when exactly one of icon and iconBase64 is non-empty:
                // the base64 value goes through Glide, and the icon name is resolved to a drawable
                // id. If both are set, the image keeps the layout default.
                if(!TextUtils.isEmpty(bean.icon)||!TextUtils.isEmpty(bean.iconBase64)){
                    if(TextUtils.isEmpty(bean.icon)&&!TextUtils.isEmpty(bean.iconBase64)){
                        ImageGlideUtils.defaultLoadImageView(iv_case.getContext(),bean.iconBase64,iv_case);
                    }else if(!TextUtils.isEmpty(bean.icon)&&TextUtils.isEmpty(bean.iconBase64)){
                        iv_case.setImageResource(ResourcesUtils.getDrableId(iv_case.getContext(),bean.icon));
                    }
                }
                // Only the final row drops its divider; with four entries that is index 3, because
                // 3 >= 4 - 1.
                if(data.indexOf(bean)>=data.size()-1){
                    tv_line.setVisibility(GONE);
                }
                // The tag carries the bean to the click handler, which reads it back instead of
                // capturing the loop variable.
                view.setTag(bean);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventCardBean data=(EventCardBean)view.getTag();
                        // The detail screen receives the entry id as is, not converted to a
                        // string.
                        ImportantEventDetailActivity.startActivity(getContext(),data.id);
                    }
                });
                llImportanceList.addView(view);
            }
        }
    }
}
