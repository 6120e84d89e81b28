// Stand-in for PictureSelector's ProgressListener: download progress of one URL, 0..100.
package com.luck.picture.lib.progress;

public interface ProgressListener {
    void onProgress(int progress);
}
