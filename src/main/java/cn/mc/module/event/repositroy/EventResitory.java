/*
 * Lets view models reach the event endpoints through one injected object. Each public method picks
 * an EventApi call, passes the JSON string on unchanged, and returns that call's Flowable after
 * io() has set its threading. Only remindListEvent chooses between endpoints; every other method
 * maps to exactly one call. The api reference is the only state held, and nothing is cached or
 * transformed.
 */
package cn.mc.module.event.repositroy;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.EventDetailBean;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.EventResult;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.data.api.EventApi;

import com.elrolia.basic.base.BaseResultBean;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * EventApi 的薄封装：请求 JSON 原样传入，请求在 io 线程，结果回到主线程。
 */
public class EventResitory {

    /**
     * Set once by the injected constructor and never reassigned.
     */
    private final EventApi eventApi;

    @Inject
    public EventResitory(EventApi eventApi) {
        this.eventApi = eventApi;
    }

    /**
     * subscribeOn puts the subscription, and so the request work, on the io scheduler. observeOn
     * is applied last, so items, errors and completion all reach the subscriber on the Android
     * main thread, where views may be updated.
     */
    private static <T> Flowable<T> io(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //提醒列表：type 0 重要事件，1 生日纪念日，2 吃药
    public Flowable<BaseResultBean<EventListBean>> remindListEvent(String json, int type) {
        // Type 1 selects the birthday endpoint and type 2 the medicine endpoint; any other value,
        // including 0, a negative number or 3, falls through to the general remind list.
        return io(type == 1 ? eventApi.remindListEventOfBirthday(json)
                : type == 2 ? eventApi.remindListEventOfMedicine(json) : eventApi.remindListEvent(json));
    }

    //提醒详情
    public Flowable<EventDetailBean> remindDetailEvent(String json) {
        return io(eventApi.remindDetailEvent(json));
    }

    //开关提醒
    public Flowable<BaseResultBean> changeStatus(String json) {
        return io(eventApi.changeStatus(json));
    }

    //删除全部日志
    public Flowable<BaseResultBean> deleteAllLogs(String json) {
        return io(eventApi.deleteAllLogs(json));
    }

    //删除日志
    public Flowable<BaseResultBean> deletelog(String json) {
        return io(eventApi.deletelog(json));
    }

    //最新日志
    public Flowable<BaseResultBean<NotifyMessagesBean>> getNoticeLogNewsLog(String json) {
        return io(eventApi.getNoticeLogNewsLog(json));
    }

    //日志列表
    public Flowable<BaseResultBean<NotifyMessagesBean>> getNoticeLogList(String json) {
        return io(eventApi.getNoticeLogList(json));
    }

    //稍后提醒
    public Flowable<BaseResultBean<MinuteNoticeAddResult>> minuteNoticeAdd(String json) {
        return io(eventApi.minuteNoticeAdd(json));
    }

    //标记完成
    public Flowable<BaseResultBean<HandleResultBean>> handle(String json) {
        return io(eventApi.handle(json));
    }

    //预设名称
    public Flowable<BaseResultBean<List<PresetNameListBean>>> getPresetNameEvent(String json) {
        // The list holds the preset names with their sort values as the server returns them; no
        // sorting is done here.
        return io(eventApi.presetNameEvent(json));
    }

    //保存重要事件
    public Flowable<BaseResultBean<EventResult>> saveEvent(String json) {
        // Uses the important-event save endpoint; birthday and medicine events are saved through
        // saveBirthdayEvent and saveMedicineEvent.
        return io(eventApi.saveImportantEvent(json));
    }

    //删除提醒
    public Flowable<BaseResultBean> deleteEvent(String json) {
        return io(eventApi.deleteEvent(json));
    }

    //吃药详情
    public Flowable<BaseResultBean<MedicineDetailBean>> getMedicineDetail(String json) {
        return io(eventApi.getMedicineDetail(json));
    }

    //生日纪念日详情
    public Flowable<BaseResultBean<BirthdayAniveryDetailResult>> getBirthdayAniversaryDetail(String json) {
        return io(eventApi.getBirthdayAniversaryDetail(json));
    }

    //保存生日纪念日
    public Flowable<BaseResultBean<EventResult>> saveBirthdayEvent(String json) {
        return io(eventApi.saveBirthdayEvent(json));
    }

    //保存吃药提醒
    public Flowable<BaseResultBean<EventResult>> saveMedicineEvent(String json) {
        return io(eventApi.saveMedicineEvent(json));
    }

    //祝福语
    public Flowable<BaseResultBean<List<BlessingsTextData>>> blessingsText(String json) {
        return io(eventApi.blessingsText(json));
    }
}
