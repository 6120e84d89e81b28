/*
 * Lists the cities of a province by their getName value. Rows whose name is found in the selection
 * string get orange text and a visible tick; the others get dark text and no tick.
 * selectSingleCity replaces that string and redraws the whole list.
 */
package cn.mc.module.personal.Adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.dialog.BeProvince;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RegionCityAdapter extends BaseQuickAdapter<BeProvince.CityBean, BaseViewHolder> {
    private Context mContext;
    private String mSelect;

    public RegionCityAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<BeProvince.CityBean> data, String select) {
        super(layoutResId, data);
        this.mContext = context;
        this.mSelect = select;
    }

    public void selectSingleCity(String select) {
        this.mSelect = select;
        // Rebinds every row, because a new selection string can change the state of any of them.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BeProvince.CityBean item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_city = helper.getView(R.id.tv_city);
        String name = item.getName();
        tv_city.setText(name);
        // Uses contains, so any row whose name appears inside mSelect counts as selected, even as
        // part of a longer name. A null mSelect selects none.
        boolean selected = mSelect != null && mSelect.contains(name);
        tv_city.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_e57300 : R.color.color_222222));
        iv_select.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
