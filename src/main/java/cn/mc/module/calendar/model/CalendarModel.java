/*
 * View model for the calendar page. Each request method hands a repository Flowable to its own
 * RxLiveData, and the activity observes those two streams. getCalendarInfo needs a Context and a
 * date, while getHoliday takes no arguments.
 */
package cn.mc.module.calendar.model;

import android.content.Context;

import cn.mc.module.calendar.bean.CalendarInfoBean;
import cn.mc.module.calendar.bean.request.BaseHoliday;
import cn.mc.module.calendar.repository.CalendarRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CalendarModel extends AppViewModel {

    public RxLiveData<CalendarInfoBean> calendarInfoBeanRxLiveData;
    public RxLiveData<BaseHoliday> holidayRxLiveData;

    /**
     * Set through the constructor; both request methods delegate to it.
     */
    public CalendarRepository calendarRepository ;
    @Inject
    public CalendarModel(CalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
        // Both RxLiveData come from AppViewModel.createRxLiveData, so they exist before any
        // request method or observer uses them.
        calendarInfoBeanRxLiveData = createRxLiveData();
        holidayRxLiveData = createRxLiveData();
    }

    public void getCalendarInfo(Context context,DateTime time){
        Flowable<CalendarInfoBean> flowable= calendarRepository.getCalendarInfo(context,time);
        calendarInfoBeanRxLiveData.execute(flowable,true);
    }

    public void getHoliday(){
        holidayRxLiveData.execute(calendarRepository.findHoliday(),true);
    }

}
