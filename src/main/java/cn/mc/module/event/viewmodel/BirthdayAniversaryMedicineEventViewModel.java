/*
 * Forwards birthday/anniversary and medicine-event requests from UI code to the injected
 * EventResitory and routes each reply into its own public RxLiveData. Every method follows one
 * path: the request bean is turned into JSON with toJson, the matching repository method is called
 * with that string, and its result is passed to the paired field's execute along with the flag
 * true. The repository is the only shared state. Each field fed here carries the results of a
 * single method, so UI code reads the field that matches the call it made.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.EventResult;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.bean.request.BlessingsTextRequest;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.PresetNameEventRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.repositroy.EventResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import javax.inject.Inject;

public class BirthdayAniversaryMedicineEventViewModel extends AppViewModel {
    private final EventResitory eventResitory;//依赖注入的仓库

    /**
     * Filled by saveMedicineEvent; each field below is likewise paired with the method of matching
     * name.
     */
    public RxLiveData<BaseResultBean<EventResult>> saveMedicineEventRxLiveData;

    public RxLiveData<BaseResultBean<EventResult>> saveBirthdayEventRxLiveData;

    public RxLiveData<BaseResultBean<MedicineDetailBean>> getMedicineDetailRxLiveData;

    public RxLiveData<BaseResultBean<BirthdayAniveryDetailResult>> getBirthdayAniversaryDetailRxLiveData;

    public RxLiveData<BaseResultBean> deleteEventRxLiveData;

    public RxLiveData<BaseResultBean> changeStatusRxLiveData;

    public RxLiveData<BaseResultBean<List<BlessingsTextData>>> blessingsTextRxLiveData;

    public RxLiveData<BaseResultBean<EventResult>> eventResultRxLiveData;

    public RxLiveData<BaseResultBean<List<PresetNameListBean>>> getPresetNameEventRxLiveData;


    /**
     * Every RxLiveData must be assigned here before any public method runs, since each method
     * calls execute on its field and a null field would throw NullPointerException.
     */
    @Inject
    public BirthdayAniversaryMedicineEventViewModel(EventResitory eventResitory) {
        this.eventResitory = eventResitory;
        //创建LiveData
        eventResultRxLiveData = createRxLiveData();
        saveMedicineEventRxLiveData = createRxLiveData();
        saveBirthdayEventRxLiveData = createRxLiveData();
        getMedicineDetailRxLiveData = createRxLiveData();
        deleteEventRxLiveData = createRxLiveData();
        getBirthdayAniversaryDetailRxLiveData = createRxLiveData();
        changeStatusRxLiveData = createRxLiveData();
        getPresetNameEventRxLiveData = createRxLiveData();
        blessingsTextRxLiveData = createRxLiveData();
    }


    //生日纪念日提醒事件
    public void saveBirthdayEvent(BirthdayJiNianRiRequestBean request) {
        // A null request throws NullPointerException at toJson before the repository is reached;
        // the same holds for every method here.
        saveBirthdayEventRxLiveData.execute(eventResitory.saveBirthdayEvent(request.toJson()), true);
    }

    //吃药事件
    public void saveMedicineEvent(TakeMedicineRequestBean request) {
        saveMedicineEventRxLiveData.execute(eventResitory.saveMedicineEvent(request.toJson()), true);
    }

    //吃药事件详情
    public void getMedicineDetail(EventDetailRequest request) {
        getMedicineDetailRxLiveData.execute(eventResitory.getMedicineDetail(request.toJson()), true);
    }

    //生日纪念日详情
    public void getBirthdayAniversaryDetail(EventDetailRequest request) {
        // Shares EventDetailRequest with getMedicineDetail; only the repository method called and
        // the field filled differ.
        getBirthdayAniversaryDetailRxLiveData.execute(eventResitory.getBirthdayAniversaryDetail(request.toJson()), true);
    }

    /**
     * 删除事件
     */
    public void deleteEvent(DeleteEventRequest request) {
        deleteEventRxLiveData.execute(eventResitory.deleteEvent(request.toJson()), true);
    }

    /**
     * 改变事件状态
     */
    public void changeStatus(ChangeStatusRequest request) {
        changeStatusRxLiveData.execute(eventResitory.changeStatus(request.toJson()), true);
    }

    public void getPresetNameEvent(PresetNameEventRequest request) {
        getPresetNameEventRxLiveData.execute(eventResitory.getPresetNameEvent(request.toJson()), true);
    }

    /**
     * Fills blessingsTextRxLiveData, whose payload is a list of BlessingsTextData rather than a
     * single bean.
     */
    public void blessingsText(BlessingsTextRequest request) {
        blessingsTextRxLiveData.execute(eventResitory.blessingsText(request.toJson()), true);
    }
}
