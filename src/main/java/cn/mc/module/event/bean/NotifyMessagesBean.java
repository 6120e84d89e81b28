/*
 * Extends BaseResultBean with a has count and a list of records; both constructors only forward to
 * the superclass. RecordsBean is mapped by LiteOrm annotations to a table named RecordsBean, keyed
 * by an id that the code must assign itself.
 */
package cn.mc.module.event.bean;

import android.os.Parcel;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class NotifyMessagesBean extends BaseResultBean {
    public int has;

    public List<RecordsBean> records;


    public NotifyMessagesBean(int code, String message) {
        super(code, message);
    }

    /**
     * Forwards the Parcel to BaseResultBean; has and records are not read from it here.
     */
    protected NotifyMessagesBean(Parcel in) {
        super(in);
    }

    @Table("RecordsBean")
    public static class RecordsBean {
        public static class Extra implements Serializable
        {
            public boolean ignoreYear;
            public int lunarYear;
        }
        public static class ExtraAttr implements Serializable
        {
            public String remindTimes;
            public String icon;
        }

        @PrimaryKey(AssignType.BY_MYSELF)
        @Unique
        public long id;
        public long eventTime;
        public boolean minuteNoticeFlag;
        public boolean checkFlag;
        public long noticeTime;
        // 日程id
        public int eventId;
        // 0日程提醒，1纪念日，2自定义提醒，3生日
        public int type;
        public String typeName;
        public String time;
        /**
         * logType uses the same 0 to 3 encoding as type, but the class does not keep the two
         * equal.
         */
        public int logType; // 0日程，1纪念日，2自定义提醒，3生日
        public int isBeginning;
        public int status;
        public String text1; // 提醒主题
        public String text2; // 事件标题
        public String text3; // 时间
        public String text4; // 描述
        public String text5; // 自定义风格
        public String remindTimes;
        public String icon;
        public String iconBase64;

        public String nextTime;
        public int count;
        public int sendCount;
        public int has;
        /**
         * 应该是干支历
         */
        public String myDate = "";
        public String notificationId;

        @Ignore
        public RecordsBean.Extra extra;
        public ExtraAttr extraAttr;
    }
}
