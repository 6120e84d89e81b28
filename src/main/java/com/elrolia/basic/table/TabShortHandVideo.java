/*
 * Describes one video attached to a note, together with its cover image, stored by LiteOrm in
 * sh_video with an auto-increment key. The full constructor stores the local video and cover
 * paths, the duration and the cover's pixel size. getUrl and getCover each return the local file
 * when it exists, else the server path with the storage base ensured.
 */
package com.elrolia.basic.table;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.io.File;
import java.io.Serializable;

/**
 * 速记视频
 */
@Table(value = "sh_video")
public class TabShortHandVideo implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)  // 自增主键
    private int  fileId;

    public String servicePath;
    public String serviceImagePath;
    public String localPath;
    public String localImagePath;
    public String objectKey; // 视频上传路径

    @Ignore
    public int uploadType; // 0 正常上传类型  1 导入上传

    public int width;
    public int height;

    public boolean isUploadingVideo; // 是否正在上传

    public int isUpload; // 是否上传

    public long time;   // 视频时长
    public int status;

    public int client_id;
    public boolean isLocalExists() {
        File file = new File(localPath);
        return file.exists();
    }

    public boolean isLocalImageExists() {
        File file = new File(localImagePath);
        return file.exists();
    }

    /**
     * Removes the storage base from servicePath and caches the resulting key in objectKey.
     */
    public String getObjectKey(){
        objectKey = this.servicePath.replace("https://storage.example/","");
        return objectKey;
    }

    //优先本地视频，本地不存在时用服务器地址
    public String getUrl() {
        if (!new File(localPath).exists()) {
            if (servicePath.startsWith("https://storage.example/")) {
                return servicePath;
            } else {
                return "https://storage.example/" + servicePath;
            }

        }
        return localPath;
    }

    /**
     * Same rule as getUrl, applied to the cover; localImagePath and serviceImagePath must be
     * non-null when they are used.
     */
    public String getCover() {
        if (!new File(localImagePath).exists()) {
            if (serviceImagePath.startsWith("https://storage.example/")) {
                return serviceImagePath;
            } else {
                return "https://storage.example/" + serviceImagePath;
            }
        }
        return localImagePath;
    }
    /**
     * Sets only the cover path. localPath stays null, so isLocalExists and getUrl would throw
     * until it is assigned.
     */
    public TabShortHandVideo( String localImagePath) {

        this.localImagePath = localImagePath;
    }
    public TabShortHandVideo(String localPath, String localImagePath, long time) {
        this.localPath = localPath;
        this.localImagePath = localImagePath;
        // Integer division truncates, so 12345 becomes 12.
        this.time = time / 1000;
        // Width and height come from the cover image, not from the video file.
        int[] widthHeight = ImageGlideUtils.getImageWidthHeight(localImagePath);
        this.width = widthHeight[0];
        this.height = widthHeight[1];
    }
}
