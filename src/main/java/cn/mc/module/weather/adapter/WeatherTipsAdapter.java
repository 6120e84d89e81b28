/*
 * Shows each life-index tip with its name and description. Its icon is found by adding "d_" in
 * front of the image file name with the extension removed.
 */
package cn.mc.module.weather.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.LiveIndexsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.utils.ResourcesUtils;

public class WeatherTipsAdapter extends BaseQuickAdapter<LiveIndexsBean, BaseViewHolder> {
    public WeatherTipsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveIndexsBean item) {
        ImageView ivTips = helper.getView(R.id.iv_tips);
        TextView ivContent = helper.getView(R.id.iv_content);
        TextView ivName = helper.getView(R.id.iv_name);

        ivTips.setImageResource(ResourcesUtils.getDrableId(mContext,"d_"+item.getImg().substring(0, item.getImg().lastIndexOf("."))));
        // Concatenating with an empty string means a null description shows as the text "null"
        // rather than throwing.
        ivContent.setText("" + item.getDesc());
        ivName.setText("" + item.getName());
    }
}
