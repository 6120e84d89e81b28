/*
 * Lists provinces and marks the selected ones. A row whose name occurs within the selection string
 * gets an accent text colour and a visible iv_select image, while other rows get the default
 * colour and a hidden image. updateProvince replaces that string and rebinds every row.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.dialog.BeProvince;

import java.util.List;

public class RegionProvinceAdapter extends BaseQuickAdapter<BeProvince, BaseViewHolder> {
    private Context mContext;
    private String mSelectProvince;

    public RegionProvinceAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<BeProvince> data, String selectProvince) {
        super(layoutResId, data);
        this.mContext = context;
        this.mSelectProvince = selectProvince;
    }

    public void updateProvince(String selectProvince) {
        this.mSelectProvince = selectProvince;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BeProvince item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_province = helper.getView(R.id.tv_province);
        tv_province.setText(item.getName());

        // This is a substring test, not equality: with a selection of "Hunan Changsha", the row
        // "Hunan" is highlighted, and so is any row whose name is contained in that text.
        if (mSelectProvince.contains(item.getName())) {
            tv_province.setTextColor(ContextCompat.getColor(mContext, R.color.color_e57300));
            iv_select.setVisibility(View.VISIBLE);
        } else {
            // Both branches set colour and visibility because rows are recycled and would
            // otherwise keep an earlier row's highlight.
            tv_province.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
            iv_select.setVisibility(View.GONE);
        }

    }
}
