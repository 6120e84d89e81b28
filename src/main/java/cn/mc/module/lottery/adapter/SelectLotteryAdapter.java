/*
 * Lists the lottery categories by name and shows a check image on the ones marked selected.
 * getSelectedStr joins the category ids of the selected items into one comma-separated string.
 */
package cn.mc.module.lottery.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.beans.SelectLotteryBean.DataBean.ListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectLotteryAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public SelectLotteryAdapter(@Nullable List<ListBean> data) {
        super(R.layout.select_lottery_item, data);
    }

    public String getSelectedStr() {
        // getData is read live, so the result reflects any selection flags changed on the beans
        // before this call.
        List<ListBean> list = getData();
        StringBuilder ids = new StringBuilder("");
        for (ListBean item : list) {
            if (item.isSelected()) {
                ids.append(item.getLotteryCategoryId()).append(",");
            }
        }
        // The trailing comma is trimmed only when something was appended. For example, selected
        // ids 3 and 7 build "3,7," and become "3,7", while no selection returns "".
        if (!TextUtils.isEmpty(ids)) {
            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        }
        return ids.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        tvName.setText(item.getName());
        if (item.isSelected()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }
}
