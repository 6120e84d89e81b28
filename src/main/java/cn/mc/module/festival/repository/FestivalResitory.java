/*
 * Wraps the festival HttpApi calls into Flowables that send each request on the IO scheduler and
 * deliver results on the Android main thread. The single HttpApi comes in through the injected
 * constructor and is shared by every method. getFestival also turns the raw calendar response into
 * list rows, picking the grouping by its type argument. The other methods pass the server response
 * through unchanged.
 */
package cn.mc.module.festival.repository;

import cn.mc.module.festival.beans.CalendarDataBean;
import cn.mc.module.festival.beans.FestivalChoiceListBean;
import cn.mc.module.festival.beans.FestivalDateBean;
import cn.mc.module.festival.beans.FestivalDetailsBean;
import cn.mc.module.festival.beans.FestivalListBean;
import cn.mc.module.festival.beans.FestivalSetBean;
import cn.mc.module.festival.beans.FestivalSetSaveBean;
import cn.mc.module.festival.data.FestivalDataUtil;
import cn.mc.module.festival.data.api.HttpApi;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class FestivalResitory {

    HttpApi mHttpApi;

    @Inject
    public FestivalResitory(HttpApi httpApi) {
        mHttpApi = httpApi;
    }

    public Flowable<List<FestivalListBean>> getFestival(String data, int type){
        // Because map comes after observeOn, the conversion below runs on the main thread rather
        // than the IO thread.
        return mHttpApi.festivalData(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<CalendarDataBean, List<FestivalListBean>>() {
            @Override
            public List<FestivalListBean> apply(CalendarDataBean calendarDataBean) throws Exception {
                List<FestivalDateBean> dateBeanList = null;
                // Type 0 groups the festival entries by month. Types 1 to 3 first sort the
                // festival entries using the type as the sort key and then group them by year.
                // Type 4 groups the holiday entries instead of the festival entries.
                switch (type){
                    case 0:
                        dateBeanList = FestivalDataUtil.getMonth(calendarDataBean.data.festival);
                        break;
                    case 1:
                        dateBeanList = FestivalDataUtil.getFestivalYear(FestivalDataUtil.getSortList(calendarDataBean.data.festival,1) );
                        break;
                    case 2:
                        dateBeanList = FestivalDataUtil.getFestivalYear(FestivalDataUtil.getSortList(calendarDataBean.data.festival,2) );
                        break;
                    case 3:
                        dateBeanList = FestivalDataUtil.getFestivalYear(FestivalDataUtil.getSortList(calendarDataBean.data.festival,3) );
                        break;
                    case 4:
                        dateBeanList = FestivalDataUtil.getYear(calendarDataBean.data.holiday);
                        break;
                }
                // Only type 4 builds holiday rows. Every other type builds festival rows and
                // passes the type on, so the row builder can tell the groupings apart.
                return type == 4 ? FestivalDataUtil.getHolidayList(dateBeanList,calendarDataBean.data.baseUrl)
                        : FestivalDataUtil.getFestivalList(dateBeanList,calendarDataBean.data.baseUrl,type);
            }
        });
    }

    public Flowable<FestivalSetBean> getFestivalSet(String data){
        return mHttpApi.festivalSet(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<FestivalSetSaveBean> saveFestivalSet(String data){
        return mHttpApi.festivalSetSave(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<FestivalChoiceListBean> getFestivalList(String data){
        return mHttpApi.festivalType(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<FestivalSetSaveBean> saveFestivalList(String data){
        return mHttpApi.festivalSave(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Flowable<FestivalDetailsBean> getFestivalDetail(String data){
        return mHttpApi.festivalDetail(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
