/*
 * Models a festival detail response whose payload holds the id, name, image, countdown, lunar,
 * weekday, introduction, custom and stem-branch texts. The whole tree is Serializable.
 */
package cn.mc.module.festival.beans;

import java.io.Serializable;

public class FestivalDetailsBean implements Serializable {

    public int code;
    public String message;
    public DetailBean data;

    /**
     * Must implement Serializable because the outer bean holds it in a non-transient field.
     * Without it, serializing a response with non-null data throws NotSerializableException.
     */
    public static class DetailBean implements Serializable {

        public int id;
        public String name;
        public String bgImg;
        public String leftDay;
        public String health;
        public String lunarChineseText;
        public String weekText;
        public String introduction;
        public String custom;
        public String dateText;
        public String ganZhi;

        /**
         * String fields are printed inside single quotes, so a null field shows as 'null'.
         */
        @Override
        public String toString() {
            return "DetailBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", bgImg='" + bgImg + '\'' +
                    ", leftDay='" + leftDay + '\'' +
                    ", health='" + health + '\'' +
                    ", lunarChineseText='" + lunarChineseText + '\'' +
                    ", weekText='" + weekText + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", custom='" + custom + '\'' +
                    ", dateText='" + dateText + '\'' +
                    ", ganZhi='" + ganZhi + '\'' +
                    '}';
        }
    }
}
