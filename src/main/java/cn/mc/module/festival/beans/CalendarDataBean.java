/*
 * Holds a calendar response made of a numeric code, a message and a nested payload, and lets it be
 * passed between Android components as a Parcelable. The payload carries a base URL plus lists of
 * Festival and Holiday entries. At each level, writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. Nested objects are handed to
 * their own CREATOR.
 */
package cn.mc.module.festival.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CalendarDataBean implements android.os.Parcelable {

    public int code;
    public String message;
    public CalendarData data;


    /**
     * Reads code, message and data in exactly the order writeToParcel writes them. Swapping any
     * two reads shifts every later value.
     */
    protected CalendarDataBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        // The class loader of CalendarData lets the parcel find the nested type's CREATOR when it
        // rebuilds data.
        data = in.readParcelable(CalendarData.class.getClassLoader());
    }

    public static final Creator<CalendarDataBean> CREATOR = new Creator<CalendarDataBean>() {
        @Override
        public CalendarDataBean createFromParcel(Parcel in) {
            return new CalendarDataBean(in);
        }

        @Override
        public CalendarDataBean[] newArray(int size) {
            return new CalendarDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeParcelable(data, flags);
    }
    public static class CalendarData implements Parcelable {

        public String baseUrl;
        public List<Festival> festival;
        public List<Holiday> holiday;


        /**
         * Reads in the same order as this class's writeToParcel: the string first, then the
         * festival list, then the holiday list.
         */
        protected CalendarData(Parcel in) {
            baseUrl = in.readString();
            // Each list is rebuilt element by element through that element type's CREATOR,
            // matching the writeTypedList calls below.
            festival = in.createTypedArrayList(Festival.CREATOR);
            holiday = in.createTypedArrayList(Holiday.CREATOR);
        }

        public static final Creator<CalendarData> CREATOR = new Creator<CalendarData>() {
            @Override
            public CalendarData createFromParcel(Parcel in) {
                return new CalendarData(in);
            }

            @Override
            public CalendarData[] newArray(int size) {
                return new CalendarData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(baseUrl);
            dest.writeTypedList(festival);
            dest.writeTypedList(holiday);
        }
    }
}
