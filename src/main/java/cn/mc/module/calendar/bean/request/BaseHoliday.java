/*
 * Holds a base URL and a holiday list, which the Parcel constructor reads in that order, building
 * the list through Holiday.CREATOR.
 */
package cn.mc.module.calendar.bean.request;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class BaseHoliday implements Serializable {

    public String baseUrl;
    public List<Holiday> holiday;

    protected BaseHoliday(Parcel in) {
        baseUrl = in.readString();
        holiday = in.createTypedArrayList(Holiday.CREATOR);
    }


    public List<Holiday> getHoliday() {
        return holiday;
    }
}
