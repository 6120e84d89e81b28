// Stand-in for PictureSelector's PicPreListFragmentAdapter: one zoomable picture per page; a tap goes back,
// a long press asks the activity for its options.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PicPreListFragmentAdapter extends PagerAdapter {
    private final List<String> images;
    private final Context context;
    private final OnCallBackActivity callBack;

    public interface OnCallBackActivity {
        void onActivityBackPressed();

        void onLongClick();
    }

    public PicPreListFragmentAdapter(List<String> images, Context context, OnCallBackActivity callBack) {
        this.images = images;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onActivityBackPressed();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callBack.onLongClick();
                return true;
            }
        });
        container.addView(photoView, new ViewGroup.LayoutParams(-1, -1));
        Glide.with(context).load(images.get(position)).into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
