/*
 * Describes one image attached to a shorthand note, stored by LiteOrm in sh_img with an
 * auto-increment key. The constructor records the local path and reads the image's pixel size.
 * getUrl and isExists both check the local file first.
 */
package com.elrolia.basic.table;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.io.File;
import java.io.Serializable;

/**
 * 速记图片
 */
@Table(value = "sh_img")
public class TabShortHandImage implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)  // 自增主键
    private int fileId;
    public int status;  // 1删除  0正常
    public String bigServicePath;  // 大图服务器路径
    public String smallServicePath;
    public String bigLocalPath;
    public String smallLocalPath;
    public String objectKey;
    public int isUpload;//  1 已上传服务器 0  未上传服务器
    public int width;
    public int height;

    /**
     * The local file wins when it is present. Otherwise the server path is returned, with the
     * storage base prefixed unless it already starts with it; for example, "img/a.jpg" becomes the
     * base plus "img/a.jpg". bigLocalPath must be non-null, because new File(null) throws.
     */
    public String getUrl() {
        if (!new File(bigLocalPath).exists()) {
            if (bigServicePath.startsWith("https://storage.example/")) {
                return bigServicePath;
            } else {
                return "https://storage.example/" + bigServicePath;
            }

        } else {
            return bigLocalPath;
        }
    }

    public TabShortHandImage(String bigLocalPath) {
        this.bigLocalPath = bigLocalPath;

        // Element 0 is taken as the width and element 1 as the height.
        int[] widthHeight = ImageGlideUtils.getImageWidthHeight(bigLocalPath);
        this.width = widthHeight[0];
        this.height = widthHeight[1];

    }

    public boolean isExists() {
        File file = new File(bigLocalPath);
        return file.exists();
    }

}
