/*
 * Declares, as a Retrofit interface, the remote endpoints for reminders, birthday and medicine
 * events, notice logs, and account and payment data; each call returns an RxJava Flowable. Every
 * method except getRemindPackage is a POST whose single body is a String the caller has already
 * built. Most responses come wrapped in BaseResultBean with a typed payload, while
 * remindDetailEvent and saveNumberByIndex return their beans directly. EventApiModule supplies the
 * implementation, and with its plain RxJava2 adapter a request is sent only when the Flowable is
 * subscribed.
 */
package cn.mc.module.event.data.api;

import cn.mc.module.event.bean.AccountBean;
import cn.mc.module.event.bean.ActivityGroupBean;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.EventDetailBean;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.EventResult;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.LogCount;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.bean.PayResultBean;
import cn.mc.module.event.bean.request.PresetNameListBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 提醒接口
 */

public interface EventApi {

    /**
     * 设置状态
     *
     * @param json
     * @return
     */
    @POST("event/status")
    Flowable<BaseResultBean> changeStatus(@Body String json);

    /**
     * 删除已结束的提醒
     *
     * @param json
     * @return
     */
    @POST("event/delAllForClosed")
    Flowable<BaseResultBean> delAllForClosed(@Body String json);

    /**
     * 删除全部日志
     *
     * @param json
     * @return
     */
    @POST("notice/log/deleteall")
    Flowable<BaseResultBean> deleteAllLogs(@Body String json);

    /**
     * 删除提醒
     *
     * @param json
     * @return
     */
    @POST("event/delete")
    Flowable<BaseResultBean> deleteEvent(@Body String json);

    /**
     * 删除记录
     *
     * @param json
     * @return
     */
    @POST("notice/log/delete")
    Flowable<BaseResultBean> deletelog(@Body String json);

    /**
     * Posts to rechargeInfo/showAccount, outside the event and notice paths, and yields an
     * AccountBean payload.
     */
    @POST("rechargeInfo/showAccount")
    Flowable<BaseResultBean<AccountBean>> getAccountInfo(@Body String json);

    /**
     * 生日纪念日详情
     *
     * @param json
     * @return
     */
    @POST("event/birthday/detail")
    Flowable<BaseResultBean<BirthdayAniveryDetailResult>> getBirthdayAniversaryDetail(@Body String json);

    /**
     * 吃药提醒详情
     *
     * @param json
     * @return
     */
    @POST("event/medicine/detail")
    Flowable<BaseResultBean<MedicineDetailBean>> getMedicineDetail(@Body String json);

    /**
     * Shares its NotifyMessagesBean payload type with getNoticeLogNewsLog below, so both replies
     * parse into the same bean.
     */
    @POST("notice/log/list")
    Flowable<BaseResultBean<NotifyMessagesBean>> getNoticeLogList(@Body String json);

    /**
     * 获取最新日志
     *
     * @param json
     * @return
     */
    @POST("notice/log/newestLogs")
    Flowable<BaseResultBean<NotifyMessagesBean>> getNoticeLogNewsLog(@Body String json);

    /**
     * The only GET here: it sends no body and yields a list of ActivityGroupBean rather than a
     * single bean.
     */
    @GET("rechargeInfo/setMealTypeListAndroid")
    Flowable<BaseResultBean<List<ActivityGroupBean>>> getRemindPackage();

    /**
     * 处理提醒事件
     *
     * @param json
     * @return
     */
    @POST("event/handle")
    Flowable<BaseResultBean<HandleResultBean>> handle(@Body String json);

    /**
     * 获取日志数量
     *
     * @param json
     * @return
     */
    @POST("notice/log/count")
    Flowable<BaseResultBean<LogCount>> logCount(@Body String json);

    /**
     * 添加分钟提醒
     *
     * @param json
     * @return
     */
    @POST("notice/log/minuteNoticeAdd")
    Flowable<BaseResultBean<MinuteNoticeAddResult>> minuteNoticeAdd(@Body String json);

    /**
     * Posts to noticeWaySetting/unSet and carries a UserBean in its reply.
     */
    @POST("noticeWaySetting/unSet")
    Flowable<BaseResultBean<UserBean>> noticeWaySet(@Body String json);

    /**
     * 创建微信预支付订单
     *
     * @param json
     * @return
     */
    @POST("recharge/wxCreateOrder")
    Flowable<BaseResultBean<PayResultBean>> payWx(@Body String json);

    /**
     * Yields a list of PresetNameListBean, a bean from the request package, unlike the other
     * payloads.
     */
    @POST("event/getPresetNames")
    Flowable<BaseResultBean<List<PresetNameListBean>>> presetNameEvent(@Body String json);

    /**
     * 提醒详情
     *
     * @param json
     * @return
     */
    @POST("event/detail")
    Flowable<EventDetailBean> remindDetailEvent(@Body String json);

    /**
     * 提醒列表
     *
     * @param json
     * @return
     */
    @POST("event/listview")
    Flowable<BaseResultBean<EventListBean>> remindListEvent(@Body String json);

    /**
     * 生日纪念日列表
     *
     * @param json
     * @return
     */
    @POST("event/birthday/list")
    Flowable<BaseResultBean<EventListBean>> remindListEventOfBirthday(@Body String json);

    /**
     * 吃药提醒列表
     *
     * @param json
     * @return
     */
    @POST("event/medicine/list")
    Flowable<BaseResultBean<EventListBean>> remindListEventOfMedicine(@Body String json);

    /**
     * 新增/更新生日纪念日
     *
     * @param json
     * @return
     */
    @POST("event/birthday/save")
    Flowable<BaseResultBean<EventResult>> saveBirthdayEvent(@Body String json);

    /**
     * 新增/更新重要事件
     *
     * @param json
     * @return
     */
    @POST("event/save")
    Flowable<BaseResultBean<EventResult>> saveImportantEvent(@Body String json);

    /**
     * 新增/更新吃药提醒
     *
     * @param json
     * @return
     */
    @POST("event/medicine/save")
    Flowable<BaseResultBean<EventResult>> saveMedicineEvent(@Body String json);

    /**
     * Returns SaveNumberResultBean itself rather than a BaseResultBean wrapper, and posts under
     * the index path rather than event or notice.
     */
    @POST("index/updateTabdataSetting")
    Flowable<SaveNumberResultBean> saveNumberByIndex(@Body String json);

    /**
     * 祝福语
     *
     * @param json
     * @return
     */
    @POST("blessingsText/findAll")
    Flowable<BaseResultBean<List<BlessingsTextData>>> blessingsText(@Body String json);
}
