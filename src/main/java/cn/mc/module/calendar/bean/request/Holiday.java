/*
 * Parcelable holiday record that carries a nested list of calendar entries. writeToParcel and the
 * Parcel constructor handle the fields in one shared order. The CREATOR objects let the framework
 * and createTypedArrayList rebuild single objects and typed lists. The nested HolidayCalendarList
 * follows the same pattern with five fields.
 */
package cn.mc.module.calendar.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Holiday implements Parcelable {
    public int holidayId;
    public String date;
    public int status;
    public String name;
    public String icon;
    public String desc;
    public List<HolidayCalendarList> holidayCalendarList;
    /**
     * Reads must follow writeToParcel's order exactly (int, string, int, three strings, list). Any
     * mismatch shifts every later field.
     */
    protected Holiday(Parcel in) {
        holidayId = in.readInt();
        date = in.readString();
        status = in.readInt();
        name = in.readString();
        icon = in.readString();
        desc = in.readString();
        // Rebuilt through HolidayCalendarList.CREATOR to match the writeTypedList call in
        // writeToParcel.
        holidayCalendarList = in.createTypedArrayList(HolidayCalendarList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holidayId);
        dest.writeString(date);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(desc);
        dest.writeTypedList(holidayCalendarList);
    }

    @Override
    public int describeContents() {
        // Zero, as the contents hold no special objects such as file descriptors.
        return 0;
    }

    /**
     * Used by BaseHoliday's createTypedArrayList and by the framework to rebuild Holiday objects.
     */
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

   /**
    * Has the same fields as Holiday except desc and the nested list. Its constructor and
    * writeToParcel share the order int, string, int, string, string.
    */
   public static class  HolidayCalendarList  implements Parcelable{
        public int holidayId;
        public String date;
        public int status;
        public String name;
        public String icon;

        protected HolidayCalendarList(Parcel in) {
            holidayId = in.readInt();
            date = in.readString();
            status = in.readInt();
            name = in.readString();
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(holidayId);
            dest.writeString(date);
            dest.writeInt(status);
            dest.writeString(name);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Holiday's constructor to rebuild its nested list.
         */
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
    }


}
