package com.elrolia.basic.utils.toast;

import android.content.res.TypedArray;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.Utils;

/**
 * Cover pictures of the personal page: a saved skin id n (1-based) is item n-1 of cover_arrays.
 */
public class CoverGalleryUtil {

    public static int getResourceId(int skinId) {
        TypedArray covers = Utils.getContext().getResources().obtainTypedArray(R.array.cover_arrays);
        int resId = covers.getResourceId(skinId - 1, 0);
        covers.recycle();
        return resId;
    }
}
