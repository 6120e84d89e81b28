/*
 * Describes one audio clip attached to a note, stored by LiteOrm in sh_sound with an
 * auto-increment key. It resolves a playable path, local file first, and derives the upload key
 * from the server path.
 */
package com.elrolia.basic.table;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.File;
import java.io.Serializable;

/**
 * 速记音频
 */
@Table(value = "sh_sound")
public class TabShortHandSound implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)  // 自增主键
    private int fileId;
    public int status;  // 1删除  0正常
    public String servicePath;
    public String localPath;
    public String objectKey;
    public int time;
    public int isUpload;
    public int changeState;


    public TabShortHandSound(String localPath, int time) {
        this.time = time;
        this.localPath = localPath;
    }
    public boolean isExists(){
        File file = new File(localPath);
        return file.exists();
    }

    /**
     * Strips every occurrence of the storage base from servicePath and caches the result in
     * objectKey; for example, the base plus "a.amr" gives "a.amr". servicePath must be non-null.
     */
    public String getObjectKey(){
       objectKey = this.servicePath.replace("https://storage.example/","");
       return objectKey;
    }


    /**
     * Same rule as the image getUrl: the local file if it exists, else servicePath with the base
     * added when it is missing.
     */
    public String getFileUrl() {
        if (!new File(localPath).exists()) {
            if (servicePath.startsWith("https://storage.example/")) {
                return servicePath;
            } else {
                return "https://storage.example/" + servicePath;
            }

        }
        return localPath;
    }

}
