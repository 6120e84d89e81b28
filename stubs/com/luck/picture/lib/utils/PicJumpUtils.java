// Stand-in for PictureSelector's PicJumpUtils: opens the album picker (result in PictureSelector.obtainMultipleResult)
// or the camera (result code 110 with a picture "path", 111 with a video "path").
package com.luck.picture.lib.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelectorActivity;

public class PicJumpUtils {
    /** selectionMode 1 picks one item, 2 several (up to maxSelectNum); compress adds JPEG copies of pictures. */
    public static void jumpMultChooseAlbum(Activity activity, int maxSelectNum, int selectionMode, int requestCode, boolean compress) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_ALBUM)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, selectionMode == 1 ? 1 : maxSelectNum)
                .putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void jumpTakePhone(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_CAMERA);
        activity.startActivityForResult(intent, requestCode);
    }
}
