// Stand-in for PictureSelector's LocalMedia: one picked picture or video file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        // Here a non-null path also sets the compressed flag; PictureSelector sets it only through
        // setCompressed.
        this.compressed = compressPath != null;
    }
}
