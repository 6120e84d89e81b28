/*
 * Runs a screen for managing saved weather cities. The located city (localFlag 1) sits in a header
 * panel, and the other cities sit in a drag-sortable list whose rows can be deleted in edit mode.
 * When the view model's list arrives, the list observer splits it into locationCityBean and
 * hasList, and the adapter draws its rows from hasList. Drag ends, deletes and the add button
 * build requests or extras from those two. EventBus events tell other screens which city now fills
 * slot "1" or "2" and which cities remain, and both ways out of the screen post the final id list.
 */
package cn.mc.module.weather.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mc.module.weather.R;
import cn.mc.module.weather.adapter.CityManagerAdapter;
import cn.mc.module.weather.beans.CityBean;
import cn.mc.module.weather.beans.CityListBean;
import cn.mc.module.weather.beans.request.RequestCitySortBean;
import cn.mc.module.weather.databinding.WeCityActivityBinding;
import cn.mc.module.weather.viewmodel.ManagerViewModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrolia.basic.adapter.commonadapter.SpacesItemDecoration;
import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.ResponseBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.RequestDelCityBean;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityManagerActivity extends BaseMvvmActivity<WeCityActivityBinding, ManagerViewModel> {

    private CityManagerAdapter cityManagerAdapter;

    /**
     * Non-located cities from the latest list load. Being static, it is shared by every instance
     * of this screen and outlives it; each load clears and refills it.
     */
    public static List<CityBean> mCityList = new ArrayList<>();
    /**
     * Rows of the list; passed to the adapter constructor, and deletes remove from it by adapter
     * position before notifying, so index i here is treated as row i.
     */
    private List<CityBean> hasList = new ArrayList<>();

    /**
     * Reused for every drag; its data is replaced with sortList, which is cleared and rebuilt at
     * each drag end.
     */
    private RequestCitySortBean requestCitySortBean =  new RequestCitySortBean();
    private List<RequestCitySortBean.DataBean> sortList = new ArrayList<RequestCitySortBean.DataBean>();

    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;

    private ImageView back_img;

    private LinearLayout ll_delete;

    /**
     * Flipped by rightClick; true while rows show their delete controls.
     */
    public boolean isEdit;

    /**
     * Not used here except to pass on to AddCityActivity.
     */
    private boolean isSettingJump;

    /**
     * 保存拖拽之前的数据
     */
    private int[] lastIndex;
    /**
     * 保存拖拽之后的数据
     */
    private int[] nowIndex;

    /**
     * Ids of the cities the caller shows in slots "1" and "2", or -1 when the extra is absent (as
     * with startAt); delete handlers compare the deleted id against both.
     */
    private int cityId1;
    private int cityId2;

    /**
     * Comma-joined city ids, rebuilt after a list load (located city included) and after a
     * completed response (list rows only).
     */
    private String cityIds;

    /**
     * Entry with localFlag 1 from the last load; set to null when the user deletes it from the
     * header.
     */
    private CityBean locationCityBean;

    /**
     * Position of the row removed by the last list delete; elsewhere it is only logged.
     */
    private int currentPosition;

    /**
     * City id of the last delete, list row or located city; the normal-state observer compares it
     * with the located city to set isLocationDelete.
     */
    private int delId;

    /**
     * True once the located city has been deleted, so toggling edit mode keeps the header hidden.
     */
    private boolean isLocationDelete = false;

    @Override
    protected int getLayoutId() {
        return R.layout.we_city_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle(R.string.city_manager);
        getRightTv().setText(R.string.edit);
        ll_delete = findViewById(R.id.ll_delete);
        back_img = findViewById(R.id.back_img);
        initRecyclerAndAdapter();
        // Read in create, before any delete dialog can open, because both delete paths compare
        // delId with these ids.
        cityId1 = getIntent().getIntExtra("cityId1", -1);
        cityId2 = getIntent().getIntExtra("cityId2", -1);
        isSettingJump = getIntent().getBooleanExtra("isSettingJump", false);
        Log.e("city1",""+cityId1);
        Log.e("city2",""+cityId2);
        addObserver();
        mViewmodel.getCityList();
        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins ids with the located city first, then rows in list order, e.g. located 101
                // with rows 202, 303 gives "101,202,303" and cityNum 3; with no located city and
                // no rows it gives "" and 0.
                StringBuffer stringBuffer =  new StringBuffer();
                int cityNum = 0;
                if(null!=locationCityBean){
                    stringBuffer.append(locationCityBean.getCityId());
                    if(hasList!=null&&hasList.size()>0) {
                        stringBuffer.append(",");
                        for (int i=0; i< hasList.size(); i++) {
                            if(i==hasList.size()-1){
                                stringBuffer.append(hasList.get(i).getCityId());
                            }else{
                                stringBuffer.append(hasList.get(i).getCityId() + ",");
                            }
                        }
                    }
                    cityNum = hasList.size()+1;
                }else{
                    if(hasList!=null && hasList.size()>0) {

                        for (int i=0; i< hasList.size(); i++) {
                            if(i==hasList.size()-1){
                                stringBuffer.append(hasList.get(i).getCityId());
                            }else{
                                stringBuffer.append(hasList.get(i).getCityId() + ",");
                            }
                        }
                    }
                    cityNum = hasList.size();
                }
                Log.e("wwwwww",stringBuffer.toString());
                Log.e("wwwwww",cityNum+"");
                // AddCityActivity receives the ids already saved and how many there are.
                AddCityActivity.startAt(CityManagerActivity.this,stringBuffer.toString(),cityNum,isSettingJump);
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as onBackPressed minus the super call: post the remaining ids, then
                // close.
                getAllCityIds();
                finishActivity();
            }
        });
    }

    public void checkCitySame() {
    }

    private void initRecyclerAndAdapter(){
        cityManagerAdapter = new CityManagerAdapter(R.layout.item_city_manager, hasList);
        mBinding.rlvWeather.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rlvWeather.addItemDecoration(new SpacesItemDecoration(1));

        // Drag needs the helper attached to the RecyclerView and handed to the adapter; the
        // listener set below then reacts to each drag.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(cityManagerAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mBinding.rlvWeather);
        cityManagerAdapter.enableDragItem(mItemTouchHelper);
        mBinding.rlvWeather.setAdapter(cityManagerAdapter);

        cityManagerAdapter.setOnItemDragListener(listener);

        // Row delete taps report the adapter position and that row's localFlag, which go into the
        // delete request.
        cityManagerAdapter.addClick(new CityManagerAdapter.Click() {
            @Override
            public void index(int position,int localFlag) {
                deleCityDialog(position,localFlag);
            }
        });
        // The separate delete control removes only the located city, so localFlag 1 is fixed here.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleLocalCityDialog(1);
            }
        });

    }


    private OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Snapshots row ids (getId, not getCityId) in their order before the move.
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            //开始拖动
            //记录之前的数据
            lastIndex = new int[cityManagerAdapter.getData().size()];
            for (int i = 0; i < cityManagerAdapter.getData().size(); i++) {
                lastIndex[i] = cityManagerAdapter.getData().get(i).getId();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            //移动结束, 记录最新的位置
            nowIndex = new int[cityManagerAdapter.getData().size()];
            sortList.clear();
            for (int i = 0; i < cityManagerAdapter.getData().size(); i++) {
                nowIndex[i] = cityManagerAdapter.getData().get(i).getId();
                RequestCitySortBean.DataBean dataBean = new RequestCitySortBean.DataBean();
                dataBean.setId(cityManagerAdapter.getData().get(i).getCityId());
                dataBean.setSort( cityManagerAdapter.getData().get(i).getSort());
                dataBean.setLocalFlag(cityManagerAdapter.getData().get(i).getLocalFlag());
                sortList.add(dataBean);
            }
            requestCitySortBean.setData(sortList);
            mViewmodel.sortCity(requestCitySortBean.toJson());
        }
    };

    /**
     * Asks for confirmation; on yes, it hands over slot "1"/"2" if needed, requests the delete,
     * drops the row locally, then fixes the toolbar.
     */
    private void deleCityDialog(int currentPosition,int localFlag){
        DialogUtils.getInstance().showClearCacheDialog(this, "", "      确定要删除吗?      ", new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                // Stored in fields so the state observers and logs can see which delete ran.
                CityManagerActivity.this.currentPosition = currentPosition;
                delId = hasList.get(currentPosition).getCityId();
                Log.e("current_delid",""+delId);
                // The deleted city is the one passed in as cityId1. Slot "1" is told to switch to
                // the located city, or else to the first remaining list row. The fallback needs more than
                // one row, because the deleted row is still in the list at this point.
                if(delId == cityId1){
                    Log.e("delid--1","相同");
                    if(null!=locationCityBean){
                        EventBus.getDefault().post(new RxEvent.NotifyCity(locationCityBean.getCityId(),locationCityBean.getCity(),(locationCityBean.getLocalFlag()==1),"1"));
                    }else if(hasList!=null&&hasList.size()>1){
                        // Skips the row being deleted: deleting row 0 picks row 1, any other
                        // position picks row 0.
                        CityBean next = hasList.get(currentPosition==0?1:0);
                        EventBus.getDefault().post(new RxEvent.NotifyCity(next.getCityId(),next.getCity(),(next.getLocalFlag()==1),"1"));
                    }

                }
                // Same handover for slot "2"; if one city fills both slots, both events are
                // posted.
                if(delId == cityId2){
                    Log.e("delid--2","相同");
                    if(null!=locationCityBean){
                        EventBus.getDefault().post(new RxEvent.NotifyCity(locationCityBean.getCityId(),locationCityBean.getCity(),(locationCityBean.getLocalFlag()==1),"2"));
                    }else if(hasList!=null&&hasList.size()>1){
                        CityBean next = hasList.get(currentPosition==0?1:0);
                        EventBus.getDefault().post(new RxEvent.NotifyCity(next.getCityId(),next.getCity(),(next.getLocalFlag()==1),"2"));
                    }

                }

                // The row's own localFlag goes into the request alongside the city id.
                RequestDelCityBean requestDelCityBean = new RequestDelCityBean(delId,localFlag);

                //删除item对应的城市
                mViewmodel.deleteCity(requestDelCityBean.toJson());
                // The row is removed right after the request is issued, without waiting for its
                // result.
                hasList.remove(CityManagerActivity.this.currentPosition);
                cityManagerAdapter.notifyDataSetChanged();
                // With no located city, one row left is one city overall, so edit mode is left and
                // the edit button greyed out and disabled. With a located city, the button is
                // disabled only when the list empties.
                if(null==locationCityBean){
                    if(hasList.size()==1){
                        getRightTv().setText("编辑");
                        getRightTv().setTextColor(Color.parseColor("#A0A0A0"));
                        getRightTv().setEnabled(false);
                        mBinding.ivAdd.setVisibility(View.VISIBLE);
                        cityManagerAdapter.setEditMode(false);
                        cityManagerAdapter.notifyDataSetChanged();
                    }
                }else{
                    if(hasList.size()==0){
                        ll_delete.setVisibility(View.GONE);
                        getRightTv().setText("编辑");
                        mBinding.ivAdd.setVisibility(View.VISIBLE);
                        getRightTv().setTextColor(Color.parseColor("#A0A0A0"));
                        getRightTv().setEnabled(false);
                    }
                }
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, false, "确定");
    }

    /**
     * Deletes the located city after confirmation; confirming needs locationCityBean to be set,
     * since its id is read first.
     */
    private void deleLocalCityDialog(int localFlag){
        DialogUtils.getInstance().showClearCacheDialog(this, "", "      确定要删除吗?      ", new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                delId = locationCityBean.getCityId();

                // If the located city fills slot "1" or "2", that slot moves to the first list
                // row; with an empty list no event is posted.
                if(delId == cityId1&& hasList!=null&&hasList.size()>0) {
                    EventBus.getDefault().post(new RxEvent.NotifyCity(hasList.get(0).getCityId(),hasList.get(0).getCity(),(hasList.get(0).getLocalFlag()==1),"1"));
                }
                if(delId == cityId2&& hasList!=null&&hasList.size()>0){
                    EventBus.getDefault().post(new RxEvent.NotifyCity(hasList.get(0).getCityId(),hasList.get(0).getCity(),(hasList.get(0).getLocalFlag()==1),"2"));
                }

                RequestDelCityBean requestDelCityBean = new RequestDelCityBean(delId,localFlag);
                //删除定位城市
                mViewmodel.deleteCity(requestDelCityBean.toJson());
                // Clearing locationCityBean makes later id strings, counts and toolbar checks
                // treat the screen as having no located city.
                mBinding.llControl.setVisibility(View.GONE);
                isLocationDelete=true;
                locationCityBean=null;
                // One row left is now the only city, so edit mode ends and the edit button is
                // disabled.
                if(hasList.size()==1){
                    getRightTv().setText("编辑");
                    getRightTv().setTextColor(Color.parseColor("#A0A0A0"));
                    getRightTv().setEnabled(false);
                    mBinding.ivAdd.setVisibility(View.VISIBLE);
                    cityManagerAdapter.setEditMode(false);
                    cityManagerAdapter.notifyDataSetChanged();
                }
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, false, "确定");
    }

    private void addObserver(){
        mViewmodel.mCityListBeanRxLiveData.observeData(this, new Observer<CityListBean>() {
            @Override
            public void onChanged(@Nullable CityListBean data) {
                Log.e("mCityListBeanRxLiveData","mCityListBeanRxLiveData");
                // The adapter data is cleared, then refilled from mCityList through hasList.
                mCityList.clear();
                cityManagerAdapter.getData().clear();
                cityIds="";
                // An entry with localFlag 1 becomes locationCityBean (the last such entry if
                // several); the others go to the list.
                for(int i=0;i<data.data.size();i++){
                    cityIds = cityIds+","+data.data.get(i).getCityId();
                    if(data.data.get(i).getLocalFlag()!=1){
                        mCityList.add(data.data.get(i));
                    }else{
                        locationCityBean = data.data.get(i);
                    }
                }
                // Drops the leading comma, e.g. ids 5 and 7 give ",5,7" then "5,7"; an empty list
                // leaves "".
                if (!cityIds.isEmpty()) cityIds = cityIds.substring(1);
                hasList.addAll(mCityList);
                cityManagerAdapter.notifyDataSetChanged();
                // The count includes the located city, so one city in total greys out and disables
                // the edit button.
                if(data.data.size()==1){
                    getRightTv().setTextColor(Color.parseColor("#A0A0A0"));
                    getRightTv().setEnabled(false);
                }else{
                    getRightTv().setTextColor(Color.parseColor("#FFFFFF"));
                    getRightTv().setEnabled(true);
                }
                if(locationCityBean==null){
                    mBinding.llControl.setVisibility(View.GONE);
                }else{
                    mBinding.llControl.setVisibility(View.VISIBLE);
                    // The image name has its extension cut off before the drawable lookup, e.g.
                    // "cloudy.png" becomes "cloudy".
                    int drawable=ResourcesUtils.getDrawable(CityManagerActivity.this, locationCityBean.getImg().substring(0,locationCityBean.getImg().lastIndexOf(".")));
                    mBinding.ivImg.setImageResource(drawable);
                    mBinding.tvTitle.setText(locationCityBean.getCity());
                    // Shows weather text, then low/high temperatures, e.g. "Sunny  18°/26°".
                    mBinding.tvContent.setText(locationCityBean.getWeather() + "  " + locationCityBean.getTempLow() + "°" + "/" + locationCityBean.getTempHigh() + "°");
                }
            }
        });
        // Runs on every state change. Only completion posts HomeByIdEvent, but isLocationDelete is
        // recomputed each time from delId.
        mViewmodel.mNormalBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State s) {
                Log.e("mNormalBeanRxLiveData","mNormalBeanRxLiveData");
                if(s.isComplete()){
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("1"));
                }
                if(locationCityBean==null){
                    isLocationDelete=false;
                }else{
                    if(delId ==locationCityBean.getCityId()){
                        isLocationDelete=true;
                    }else{
                        Log.e("currentPositon",""+currentPosition);
                        Log.e("mCityList",""+mCityList.size());
                        Log.e("hasList",""+hasList.size());
                        isLocationDelete=false;
                    }
                }
            }
        });

        // On completion, the refresh event lists only the list rows, not the located city, e.g.
        // rows 202 and 303 give "202,303".
        mViewmodel.mResponseBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State s) {
                Log.e("mResponseBeanRxLiveData","mResponseBeanRxLiveData");
                if(s.isComplete()){
                    cityIds="";
                    for(int i=0;i<hasList.size();i++){
                        cityIds = cityIds+","+hasList.get(i).getCityId();
                    }
                    cityIds = cityIds.substring(1);
                    EventBus.getDefault().post(new RxEvent.WeatherRefreshCity(cityIds));
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("1"));
                }
            }
        });
        mViewmodel.mResponseBeanRxLiveData.observeData(this, new Observer<ResponseBean>() {
            @Override
            public void onChanged(@Nullable ResponseBean data) {

            }
        });
    }

    /**
     * Toggles edit mode. Entering hides the add button and shows delete controls. Leaving restores
     * them and sets whether the edit button can be pressed again.
     */
    public void rightClick(View v) {
        isEdit = !isEdit;
        if (isEdit) {
            getRightTv().setText("完成");
            mBinding.ivAdd.setVisibility(View.GONE);
            // The header stays hidden if there is no located city or it has been deleted;
            // otherwise it stays visible during editing.
            if(locationCityBean==null){
                mBinding.llControl.setVisibility(View.GONE);
            }else{
                if(isLocationDelete){
                    mBinding.llControl.setVisibility(View.GONE);
                }else{
                    mBinding.llControl.setVisibility(View.VISIBLE);
                }
            }
            ll_delete.setVisibility(View.VISIBLE);
            cityManagerAdapter.setEditMode(true);
        } else {
            getRightTv().setText("编辑");
            if(locationCityBean==null){
                mBinding.llControl.setVisibility(View.GONE);
                // No located city: a single remaining row disables the edit button.
                if(hasList.size()==1){
                    getRightTv().setTextColor(Color.parseColor("#A0A0A0"));
                    getRightTv().setEnabled(false);
                }else{
                    getRightTv().setTextColor(Color.parseColor("#FFFFFF"));
                    getRightTv().setEnabled(true);
                }
            }else{
                // isLocationDelete with locationCityBean still set follows the same one-row rule
                // as having no located city.
                if(isLocationDelete){
                    if(hasList.size()==1){
                        getRightTv().setTextColor(Color.parseColor("#A0A0A0"));
                        getRightTv().setEnabled(false);
                    }else{
                        getRightTv().setTextColor(Color.parseColor("#FFFFFF"));
                        getRightTv().setEnabled(true);
                    }
                    mBinding.llControl.setVisibility(View.GONE);
                }else{
                    // With a live located city the total is at least one more than the rows, so
                    // only an empty list disables the button.
                    if(hasList.size()==0){
                        getRightTv().setTextColor(Color.parseColor("#A0A0A0"));
                        getRightTv().setEnabled(false);
                    }else{
                        getRightTv().setTextColor(Color.parseColor("#FFFFFF"));
                        getRightTv().setEnabled(true);
                    }
                    mBinding.llControl.setVisibility(View.VISIBLE);
                }
            }

            mBinding.ivAdd.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.GONE);
            cityManagerAdapter.setEditMode(false);
        }
    }

    /**
     * Starts without extras, so cityId1 and cityId2 read as -1 and isSettingJump as false.
     */
    public static void startAt(Context context){
        context.startActivity(new Intent(context, CityManagerActivity.class));
    }

    /**
     * Passes the ids of the cities in slots "1" and "2" so deletes here can hand those slots to
     * another city.
     */
    public static void startAtCityManager(Context context,int cityId1,int cityId2,boolean isSettingJump) {
        Intent intent =  new Intent(context, CityManagerActivity.class);
        intent.putExtra("cityId1", cityId1);
        intent.putExtra("cityId2", cityId2);
        intent.putExtra("isSettingJump", isSettingJump);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The back action runs first, then the remaining ids are posted and finishActivity is
        // called.
        super.onBackPressed();
        Log.e("onBackPressed","onBackPressed");
        getAllCityIds();
        finishActivity();
    }

    /**
     * 拼接当前所有城市id并发送城市变更事件
     */
    private void getAllCityIds( ) {
        // Joins ids as the add button does, located city first; cityNum is only logged, and the
        // event carries 0 and true regardless.
        StringBuffer stringBuffer =  new StringBuffer();
        int cityNum = 0;
        if(null!=locationCityBean){
            stringBuffer.append(locationCityBean.getCityId());
            if(hasList!=null&&hasList.size()>0) {
                stringBuffer.append(",");
                for (int i=0; i< hasList.size(); i++) {
                    if(i==hasList.size()-1){
                        stringBuffer.append(hasList.get(i).getCityId());
                    }else{
                        stringBuffer.append(hasList.get(i).getCityId() + ",");
                    }
                }
            }
            cityNum = hasList.size()+1;
        }else{
            if(hasList!=null && hasList.size()>0) {

                for (int i=0; i< hasList.size(); i++) {
                    if(i==hasList.size()-1){
                        stringBuffer.append(hasList.get(i).getCityId());
                    }else{
                        stringBuffer.append(hasList.get(i).getCityId() + ",");
                    }
                }
            }
            cityNum = hasList.size();
        }
        Log.e("wwwwww",stringBuffer.toString());
        Log.e("wwwwww",cityNum+"");
        EventBus.getDefault().post(new RxEvent.WeatherAddOrDelCity(stringBuffer.toString(),0,true));
    }
}
