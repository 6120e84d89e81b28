package com.elrolia.basic.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of the given colour and px thickness between list items (below each item for a
 * vertical list, right of it for a horizontal one); after the last item too when showLast.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final boolean showLast;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int color, int height, boolean showLast) {
        this.orientation = orientation;
        this.height = height;
        this.showLast = showLast;
        paint.setColor(color);
    }

    private boolean hasLine(View view, RecyclerView parent) {
        return showLast || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) return;
        if (orientation == LinearLayoutManager.VERTICAL) outRect.bottom = height;
        else outRect.right = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom(), paint);
            }
        }
    }
}
