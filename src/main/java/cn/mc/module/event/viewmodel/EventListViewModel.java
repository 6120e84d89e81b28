/*
 * Routes requests for event lists, event details, notice logs, quick actions, saving and deleting
 * to the injected EventResitory, giving each call its own public RxLiveData for results. Most
 * methods serialize a request bean with toJson and pass that string to the repository.
 * getRemindListEvent, getRemindDetailEvent, getPresetNameEvent and deleteEvent pass plain ids or
 * numbers instead. Every call hands the repository's result to its field's execute with the flag
 * true, and the only shared state is mResitory. Results land only in this instance's fields, so a
 * call made here never reaches observers of another view model's fields, even same-named ones such
 * as changeStatusRxLiveData.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.EventDetailBean;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.EventResult;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteLogRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.GetNoticeLogNewsLogRequest;
import cn.mc.module.event.bean.request.HandleRequest;
import cn.mc.module.event.bean.request.MinuteNoticeAddRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.bean.request.SaveEventRequest;
import cn.mc.module.event.repositroy.EventResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import javax.inject.Inject;

public class EventListViewModel extends AppViewModel {

    /**
     * Assigned only in the constructor; every public method dereferences it.
     */
    private EventResitory mResitory;

    public RxLiveData<BaseResultBean<EventListBean>> mEventListRxData;//获取事件列表
    /**
     * Unlike its siblings, typed with EventDetailBean directly rather than wrapped in
     * BaseResultBean.
     */
    public RxLiveData<EventDetailBean> mEventDetailRxData;//获取事件详情
    public RxLiveData<BaseResultBean<EventResult>> mSaveRxLiveData;//保存事件
    public RxLiveData<BaseResultBean> deleteAllLogsRxLiveData;

    public RxLiveData<BaseResultBean> changeStatusRxLiveData;

    public RxLiveData<BaseResultBean<NotifyMessagesBean>> getNoticeLogNewsLogRxLiveData;

    public RxLiveData<BaseResultBean<NotifyMessagesBean>> getNoticeLogListRxLiveData;

    public RxLiveData<BaseResultBean<MinuteNoticeAddResult>> minuteNoticeAddRxLiveData;

    public RxLiveData<BaseResultBean<HandleResultBean>> handleRxLiveData;

    public RxLiveData<BaseResultBean<List<PresetNameListBean>>> presetNameListBeanRxLiveData;

    /**
     * Receives the results of deleteEvent(String); despite the generic name, that one method is
     * the only thing that fills it.
     */
    public RxLiveData<BaseResultBean> BaseResultBeanRxLiveData;

    public RxLiveData<BaseResultBean<MedicineDetailBean>> medicineDetailBeanRxLiveData;

    public RxLiveData<BaseResultBean<BirthdayAniveryDetailResult>> birthdayAniversaryDetailRxLiveData;

    public RxLiveData<BaseResultBean> deletelogRxLiveData;

    /**
     * Each field must be created here before its method runs, since execute is called on it and a
     * null field would throw NullPointerException.
     */
    @Inject
    public EventListViewModel(EventResitory mResitory) {
        //Model
        this.mResitory = mResitory;
        //创建LiveData
        mSaveRxLiveData = createRxLiveData();
        mEventListRxData = createRxLiveData();
        mEventDetailRxData = createRxLiveData();
        changeStatusRxLiveData = createRxLiveData();
        getNoticeLogNewsLogRxLiveData = createRxLiveData();
        getNoticeLogListRxLiveData = createRxLiveData();
        minuteNoticeAddRxLiveData = createRxLiveData();
        handleRxLiveData = createRxLiveData();
        presetNameListBeanRxLiveData = createRxLiveData();
        BaseResultBeanRxLiveData = createRxLiveData();
        medicineDetailBeanRxLiveData = createRxLiveData();
        birthdayAniversaryDetailRxLiveData = createRxLiveData();
        deletelogRxLiveData = createRxLiveData();
        deleteAllLogsRxLiveData = createRxLiveData();
    }

    /**
     * 获取事件列表
     *
     * @param userId 用户id
     */
    public void getRemindListEvent(String userId, int weekNum) {
        // weekNum is passed through unchanged; this view model applies no range check, so any int
        // reaches the repository.
        mEventListRxData.execute(mResitory.remindListEvent(userId, weekNum), true);
    }

    /**
     * 获取事件详情
     *
     * @param localId 事件id
     */
    public void getRemindDetailEvent(String localId) {
        // localId goes to the repository as a raw string, not wrapped in a JSON request.
        mEventDetailRxData.execute(mResitory.remindDetailEvent(localId), true);
    }

    /**
     * 改变事件状态
     */
    public void changeStatus(ChangeStatusRequest request) {
        changeStatusRxLiveData.execute(mResitory.changeStatus(request.toJson()), true);
    }

    /**
     * 简单的事件：删除所有消息提醒记录
     */
    public void deleteAllLogs(BaseRequstBean bean) {
        // Accepts the base BaseRequstBean type, so any subclass instance can be passed and its
        // toJson result is sent.
        deleteAllLogsRxLiveData.execute(mResitory.deleteAllLogs(bean.toJson()), true);
    }

    /**
     * 删除消息提醒记录
     */
    public void deletelog(DeleteLogRequest request) {
        deletelogRxLiveData.execute(mResitory.deletelog(request.toJson()), true);
    }

    /**
     * 简单的事件：获取通知记录最新一条
     */
    public void getNoticeLogNewsLog(GetNoticeLogNewsLogRequest request) {
        // Shares GetNoticeLogNewsLogRequest with getNoticeLogList; the two differ only in
        // repository method and result field, and both carry NotifyMessagesBean.
        getNoticeLogNewsLogRxLiveData.execute(mResitory.getNoticeLogNewsLog(request.toJson()), true);
    }

    /**
     * 简单的事件：获取简单事件提醒通知记录列表
     */
    public void getNoticeLogList(GetNoticeLogNewsLogRequest request) {
        getNoticeLogListRxLiveData.execute(mResitory.getNoticeLogList(request.toJson()), true);
    }

    /**
     * 分钟提醒事件快速保存提醒
     */
    public void minuteNoticeAdd(MinuteNoticeAddRequest request) {
        minuteNoticeAddRxLiveData.execute(mResitory.minuteNoticeAdd(request.toJson()), true);
    }

    /**
     * 简单的事件：稍后提醒、标记已完成
     */
    public void handle(HandleRequest request) {
        handleRxLiveData.execute(mResitory.handle(request.toJson()), true);
    }

    /**
     * 获取预设事件名称
     */
    public void getPresetNameEvent(String userId) {
        // Takes a user id string directly, while the other view model's method of the same name
        // sends a PresetNameEventRequest as JSON.
        presetNameListBeanRxLiveData.execute(mResitory.getPresetNameEvent(userId), true);
    }

    /**
     * 保存事件
     */
    public void getSaveEvent(SaveEventRequest request) {
        // Despite the get prefix, this sends a save request; its result goes to mSaveRxLiveData.
        mSaveRxLiveData.execute(mResitory.saveEvent(request.toJson()), true);
    }

    /**
     * 删除事件
     */
    public void deleteEvent(String id) {
        // id is sent as a raw string, unlike the request-bean form used by
        // BirthdayAniversaryMedicineEventViewModel.deleteEvent.
        BaseResultBeanRxLiveData.execute(mResitory.deleteEvent(id), true);
    }

    //吃药事件详情
    public void getMedicineDetail(EventDetailRequest request) {
        medicineDetailBeanRxLiveData.execute(mResitory.getMedicineDetail(request.toJson()), true);
    }

    //生日纪念日详情
    public void getBirthdayAniversaryDetail(EventDetailRequest request) {
        birthdayAniversaryDetailRxLiveData.execute(mResitory.getBirthdayAniversaryDetail(request.toJson()), true);
    }
}
