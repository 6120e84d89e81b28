/*
 * Lays out hot-city choices by name. Cities already followed are dimmed and deselected, and the
 * located city shows a location icon.
 */
package cn.mc.module.weather.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.HotCityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WeatherAddAdapter extends BaseQuickAdapter<HotCityBean, BaseViewHolder> {
    public WeatherAddAdapter(int layoutResId, @Nullable List<HotCityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityBean item) {
        ImageView ivLocation = helper.getView(R.id.iv_location);
        TextView tvCity = helper.getView(R.id.tv_city);
        LinearLayout cvCityManager = helper.getView(R.id.cv_city_manager);

        tvCity.setText(item.getName());
        // Followed cities (flag 1) get the unselected background and text with alpha 0x4d, which
        // is 77 of 255 or about 30%; other cities are selected with fully opaque text.
        if (item.getFollowFlag() == 1) {
            cvCityManager.setSelected(false);
            tvCity.setTextColor(Color.parseColor("#4d333333"));
        } else {
            cvCityManager.setSelected(true);
            tvCity.setTextColor(Color.parseColor("#333333"));
        }
        if (item.getLocalFlag() == 1) {
            ivLocation.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so names sit in the same place
            // whether or not the icon shows.
            ivLocation.setVisibility(View.INVISIBLE);
        }
    }
}
