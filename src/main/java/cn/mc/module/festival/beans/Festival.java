/*
 * Describes one festival entry as public fields: a long date, display strings, a lunar flag, an id
 * and a type. It is a Parcelable, so the constructor must read the fields in the same order that
 * writeToParcel writes them. The matching order runs from date first to holidayText last, with the
 * boolean carried as a single byte.
 */
package cn.mc.module.festival.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Festival implements android.os.Parcelable {

    public long date;
    public String name;
    public String icon;
    public String leftDay;
    public String banner;
    public String bgimg;
    public boolean containLunar;
    public int id;
    public int type;
    public String desc;
    public String holidayBeginDate;
    public String holidayText;


    /**
     * Any change to the field order here must be repeated in writeToParcel, or every value after
     * the change is read into the wrong field.
     */
    protected Festival(Parcel in) {
        date = in.readLong();
        name = in.readString();
        icon = in.readString();
        leftDay = in.readString();
        banner = in.readString();
        bgimg = in.readString();
        // A byte of 1 is written for true, and any nonzero byte reads back as true.
        containLunar = in.readByte() != 0;
        id = in.readInt();
        type = in.readInt();
        desc = in.readString();
        holidayBeginDate = in.readString();
        holidayText = in.readString();
    }

    public static final Creator<Festival> CREATOR = new Creator<Festival>() {
        @Override
        public Festival createFromParcel(Parcel in) {
            return new Festival(in);
        }

        @Override
        public Festival[] newArray(int size) {
            return new Festival[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(leftDay);
        dest.writeString(banner);
        dest.writeString(bgimg);
        // This is the mirror of the byte read in the constructor: 1 for true, 0 for false.
        dest.writeByte((byte) (containLunar ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(desc);
        dest.writeString(holidayBeginDate);
        dest.writeString(holidayText);
    }
}
