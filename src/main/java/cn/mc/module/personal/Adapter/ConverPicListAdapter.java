/*
 * Pages through an array of resource ids, one zoomable PhotoView per page, with Glide loading each
 * id as a bitmap. The pager calls instantiateItem to build and attach a page and destroyItem to
 * detach it; the returned page view doubles as the page key, hence the identity check in
 * isViewFromObject.
 */
package cn.mc.module.personal.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.module.personal.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.photoview.PhotoView;

public class ConverPicListAdapter extends PagerAdapter {

    private int[] images;

    private Context mContext;

    public ConverPicListAdapter(int[] images, Context context) {
        this.images = images;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages, so the pager shows nothing instead of failing.
        if (images != null) {
            return images.length;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the addView call below attaches the page; the container is
        // passed only so its layout params are resolved.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_conver, container, false);
        PhotoView iv = view.findViewById(R.id.iv_conver_pic);
        Glide.with(view.getContext())
                .load(images[position])
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
        container.addView(view, 0);
        return view;
    }
}
