package com.elrolia.basic.utils.toast;

import android.content.Context;
import android.content.res.TypedArray;

import com.elrolia.basic.utils.Utils;

/**
 * Cover pictures of the personal page: a saved skin id n (1-based) is item n-1 of cover_arrays.
 */
public class CoverGalleryUtil {

    public static int getResourceId(int skinId) {
        Context context = Utils.getContext();
        // By name: cover_arrays is the personal module's array.
        TypedArray covers = context.getResources().obtainTypedArray(
                context.getResources().getIdentifier("cover_arrays", "array", context.getPackageName()));
        int resId = covers.getResourceId(skinId - 1, 0);
        covers.recycle();
        return resId;
    }
}
