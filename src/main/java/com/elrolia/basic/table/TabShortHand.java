/*
 * Holds one shorthand note row for LiteOrm's sh_shorthand table, with optional one-to-one image,
 * video and sound rows attached through Mapping fields. The @Ignore static strings hold column
 * names for building queries and are not stored themselves. The two argument constructors create a
 * new note with a random UUID key and the logged-in member id. setUpload then marks a note that
 * has no media as uploaded.
 */
package com.elrolia.basic.table;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;
import java.util.UUID;

/**
 * 速记
 */
@Table(value = "sh_shorthand")
public class TabShortHand implements Serializable {
    @Ignore
    public static String COLORTYPE = "colorType";// 颜色
    @Ignore
    public static String CLIENTID = "clientUuid";
    /**
     * The key is assigned by the app, not by the database. Both argument constructors fill it with
     * a random UUID, while the no-argument constructor leaves it null.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    public String id;
    public int clientId;
    public String memberId;
    public int fileType;
    public int colorType;
    @Ignore
    public static String SYSSTATE = "sysState";
    public int sysState;// 0 未同步  1已同步
    @Ignore
    public static String STATUS = "status";
    public int status;// 是否删除
    @Ignore
    public static String UPDATETIME = "updateTime";
    public String updateTime;//更新时间
    @Ignore
    public static String MEMBERID = "memberId";
    @Ignore
    public static String SEARCH = "content";
    public String content; //纯文本  用来搜索的
    public String contentJson;// 数组化   用来复制，显示
    @Mapping(Relation.OneToOne)
    public TabShortHandImage imgFile;
    @Mapping(Relation.OneToOne)
    public TabShortHandVideo videoFile;
    @Mapping(Relation.OneToOne)
    public TabShortHandSound soundFile;
    @Ignore
    public static String CREATETIME = "createTime";
    public String createTime;   // 创建时间
    public int updateState;  // 0 没有更新  1 有更新
    public int deleteState;
    public int isUpload = 0;//是否上传  0 没有 1 有

    /**
     * Only ever sets 1. A note with any media keeps its current isUpload value, which is 0 by
     * default.
     */
    public void setUpload() {
        // 图片、音频、视频都没有的时候才标记为已上传
        if (imgFile == null && soundFile == null && videoFile == null) {
            isUpload = 1;
        }
    }

    public TabShortHand() {
    }

    public TabShortHand(int colorType, String content, String contentJson, String createTime, String updateTime) {
        this.clientUuid = UUID.randomUUID().toString();
        this.colorType = colorType;
        this.contentJson = contentJson;
        this.content = content;
        this.createTime = createTime;
        this.updateTime = updateTime;
        // Reads the member id from the LoginInfo singleton through the application context at
        // construction time.
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * content doubles as contentJson here, and updateTime starts out equal to createTime.
     */
    public TabShortHand(String content, String createTime, int fileType) {

        this.clientUuid = UUID.randomUUID().toString();
        this.contentJson = content;
        this.content = content;
        this.createTime = createTime;
        this.updateTime = createTime;
        this.fileType = fileType;
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();

    }
}
