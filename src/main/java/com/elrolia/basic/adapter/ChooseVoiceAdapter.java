/*
 * Binds VoiceBean entries to rows that show the voice name and its duration in brackets. Selected
 * rows get other text colors and a check icon, and the divider is hidden on the last row.
 * Selection lives in each bean's isSelected flag: the setSelected variants and setSelectedByRing
 * rewrite the flags across the whole list, then call notifyDataSetChanged so that convert redraws
 * every row from them.
 */
package com.elrolia.basic.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;
import com.elrolia.basic.bean.VoiceBean;
import com.elrolia.basic.utils.StringUtils;

import java.util.List;

public class ChooseVoiceAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {
    /**
     * The same list reference is handed to the base class in the constructor; convert uses it only
     * to find an item's position, while the selection methods go through getData().
     */
    private List<VoiceBean> data;

    public ChooseVoiceAdapter(int layoutResId, @Nullable List<VoiceBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {

        TextView tv_voice = (TextView) helper.getView(R.id.tv_voice);
        final View line = helper.getView(R.id.line);
        // 最后一项不显示分割线
        if (data.indexOf(item) >= data.size() - 1) {
            // indexOf matches by equals and returns the first match, so if the last item equals an
            // earlier one, the earlier index is found and the last row keeps its divider.
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        TextView tv_voice_duration = (TextView) helper.getView(R.id.tv_voice_duration);

        tv_voice.setText(item.boysOrGirlsVoice);
        tv_voice_duration.setText("("+item.duration+")");
        RelativeLayout item_relayout = (RelativeLayout) helper.getView(R.id.relayout_voice);
        int size = getData().size();
        boolean isSelected = item.isSelected;

        if (isSelected) {
            //被选中后一些操作
            tv_voice.setTextColor(mContext.getResources().getColor(R.color.color_ff8000));
            tv_voice_duration.setTextColor(mContext.getResources().getColor(R.color.color_ff8000));
            helper.setVisible(R.id.iv_choosed, true);
        } else {
            //未被选中时的一些操作
            tv_voice.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            tv_voice_duration.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            helper.setVisible(R.id.iv_choosed, false);
        }
    }

    /**
     * 设置指定位置的选中状态，其余项取相反状态
     *
     * @param position
     * @param isSelected
     */
    public void setSelected(int position, boolean isSelected) {
        // With three items, setSelected(1, true) leaves only item 1 selected, while setSelected(1,
        // false) selects items 0 and 2; a position outside the list gives every item !isSelected.
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).isSelected = isSelected;
                continue;
            }
            getData().get(i).isSelected = !isSelected;
        }
        notifyDataSetChanged();
    }

    public void setSelected(boolean isSelected) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelected=isSelected;
        }
        notifyDataSetChanged();
    }

    public void setSelectedByRing(String ringName, boolean isSelected) {
        List<VoiceBean> data = getData();
        // An empty ring name falls back to selecting the first item and clearing the rest.
        if (StringUtils.isEmpty(ringName)){
            setSelected(0, true);
        return;
        }
        // Matching is exact text equality with boysOrGirlsVoice; each matching item gets
        // isSelected and every other item the opposite, so if nothing matches, all items receive
        // !isSelected.
        for (int i = 0; i < data.size(); i++) {
            if (ringName.equals(data.get(i).boysOrGirlsVoice)) {
                data.get(i).isSelected = isSelected;
            } else data.get(i).isSelected = !isSelected;
        }
        notifyDataSetChanged();
    }
}
