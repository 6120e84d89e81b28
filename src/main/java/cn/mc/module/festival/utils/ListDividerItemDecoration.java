package cn.mc.module.festival.utils;

import android.content.Context;
import android.graphics.Color;

import com.elrolia.basic.utils.DividerItemDecoration;

/** A 1px light-grey line between list rows (none after the last). */
public class ListDividerItemDecoration extends DividerItemDecoration {

    public ListDividerItemDecoration(Context context, int orientation) {
        super(context, orientation, Color.parseColor("#EEEEEE"), 1, false);
    }
}
