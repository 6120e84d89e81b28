/*
 * Renders each search result as "province,city,name". Cities with follow flag 1 show the text
 * "已添加"; every other row gets a run of spaces, so no stale status text is left on recycled rows.
 */
package cn.mc.module.weather.adapter;

import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.HotCityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchListAdapter extends BaseQuickAdapter<HotCityBean, BaseViewHolder> {
    public SearchListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityBean item) {
        TextView tvCity = helper.getView(R.id.tv_city);
        TextView tvStatus = helper.getView(R.id.tv_status);

        tvCity.setText("" + item.getProvince() + "," + item.getCity() + "," + item.getName());
        tvStatus.setText(item.getFollowFlag() == 1 ? "已添加" : "      ");
    }
}
