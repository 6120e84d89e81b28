/*
 * Describes a holiday with an id, a date string, a status, texts and a list of per-day calendar
 * entries, and makes it a Parcelable. writeToParcel writes the scalar fields in declaration order
 * and then the typed list. The Parcel constructor reads them back in that same order, building the
 * list through HolidayCalendarList.CREATOR. The nested entry type repeats the same id, date,
 * status, name and icon fields, with daysDesc in place of desc and no list of its own.
 */
package cn.mc.module.festival.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Holiday implements android.os.Parcelable {

    public int holidayId;
    public String date;
    public int status;
    public String name;
    public String icon;
    public String desc;
    public List<HolidayCalendarList> holidayCalendarList;


    /**
     * Reads in the exact order that writeToParcel below writes. Inserting a field on only one side
     * misreads every later field, including the list.
     */
    protected Holiday(Parcel in) {
        holidayId = in.readInt();
        date = in.readString();
        status = in.readInt();
        name = in.readString();
        icon = in.readString();
        desc = in.readString();
        // Rebuilds the list that writeTypedList wrote by calling the nested CREATOR once per
        // element.
        holidayCalendarList = in.createTypedArrayList(HolidayCalendarList.CREATOR);
    }

    public static final Creator<Holiday> CREATOR = new Creator<Holiday>() {
        @Override
        public Holiday createFromParcel(Parcel in) {
            return new Holiday(in);
        }

        @Override
        public Holiday[] newArray(int size) {
            return new Holiday[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holidayId);
        dest.writeString(date);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(desc);
        // Written last, so the constructor must read it last.
        dest.writeTypedList(holidayCalendarList);
    }

    /**
     * One dated entry inside a holiday. Its field order (id, date, status, name, icon, daysDesc)
     * has to stay identical in both the constructor and writeToParcel.
     */
    public static class HolidayCalendarList implements android.os.Parcelable {

        public int holidayId;
        public String date;
        public int status;
        public String name;
        public String icon;
        public String daysDesc;


        /**
         * Reads the six fields in the same order as this class's writeToParcel.
         */
        protected HolidayCalendarList(Parcel in) {
            holidayId = in.readInt();
            date = in.readString();
            status = in.readInt();
            name = in.readString();
            icon = in.readString();
            daysDesc = in.readString();
        }

        public static final Creator<HolidayCalendarList> CREATOR = new Creator<HolidayCalendarList>() {
            @Override
            public HolidayCalendarList createFromParcel(Parcel in) {
                return new HolidayCalendarList(in);
            }

            @Override
            public HolidayCalendarList[] newArray(int size) {
                return new HolidayCalendarList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(holidayId);
            dest.writeString(date);
            dest.writeInt(status);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(daysDesc);
        }
    }
}
