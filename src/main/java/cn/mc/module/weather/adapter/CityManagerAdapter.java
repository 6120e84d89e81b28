/*
 * Binds each CityBean into a draggable list row. A row shows the city name, a "weather
 * low°/high°" summary, an icon resolved from the image file name, and a marker when the local flag
 * is 1. setEditMode toggles an edit mode that shows or hides each row's delete area. Tapping that
 * area forwards the row's adapter position and local flag to the single registered Click callback,
 * if there is one.
 */
package cn.mc.module.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.CityBean;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.utils.ResourcesUtils;

import java.util.List;

/**
 * 城市列表ListAdapter
 *
 */
public class CityManagerAdapter extends BaseItemDraggableAdapter<CityBean, BaseViewHolder> {

    private boolean isEditMode;
    private Click click;

    public CityManagerAdapter(int layoutResId, List<CityBean> dataList) {
        super(layoutResId, dataList);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CityBean item) {
        LinearLayout llControl = helper.getView(R.id.ll_control);
        LinearLayout llDelete = helper.getView(R.id.ll_delete);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivLocalFlag = helper.getView(R.id.iv_localFlag);
        ImageView ivImg = helper.getView(R.id.iv_img);

        tvTitle.setText(item.getCity());
        tvContent.setText(item.getWeather() + "  " + item.getTempLow() + "°" + "/" + item.getTempHigh() + "°");
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    // The position is read from the holder when the tap happens, not captured at
                    // bind time, so it reflects any moves since the row was bound.
                    click.index(helper.getAdapterPosition(), item.getLocalFlag());
                }
            }
        });

        if (isEditMode) {
            llDelete.setVisibility(View.VISIBLE);
        } else {
            llDelete.setVisibility(View.GONE);
        }

        if (item.getLocalFlag() == 1) {
            ivLocalFlag.setVisibility(View.VISIBLE);
        } else {
            ivLocalFlag.setVisibility(View.GONE);
        }
        // Cuts the name at its last dot, so "qing.png" becomes "qing", and looks that drawable up
        // by name; the image name must contain a dot for substring to succeed.
        ivImg.setImageResource(ResourcesUtils.getDrawable(mContext, item.getImg().substring(0, item.getImg().lastIndexOf("."))));


    }

    /**
     * 设置是否是编辑模式
     *
     * @param isEditMode
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // Rebinds every row so all delete areas appear or disappear together.
        notifyDataSetChanged();
    }

    /**
     * 设置删除点击回调
     *
     * @param click
     */
    public void addClick(Click click) {
        this.click = click;

    }

    /**
     * Drops the callback, so later delete taps do nothing.
     */
    public void reMoveClick() {
        if (click != null) {
            click = null;
        }

    }

    public interface Click {
        void index(int pos, int localFlagd);
    }

}
