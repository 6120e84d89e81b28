/*
 * Shows the prize breakdown of one draw, with one row per prize level. Each row puts the prize
 * name, the winner count and the single-prize bonus from the bean into three text views.
 */
package cn.mc.module.lottery.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.beans.SingleLotteryResult.ResultBean.PrizesBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SingleLotteryResultAdapter extends BaseQuickAdapter<PrizesBean, BaseViewHolder> {

    public SingleLotteryResultAdapter(@Nullable List<PrizesBean> data) {
        super(R.layout.singlelotteryresult_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizesBean item) {
        TextView tvPrizeName = helper.getView(R.id.tv_prizename);
        TextView tvCount = helper.getView(R.id.tv_num);
        TextView tvSingleBonus = helper.getView(R.id.tv_singlebonus);
        tvPrizeName.setText(item.getPrizename());
        // The count and bonus are passed straight from the bean's getters to setText.
        tvCount.setText(item.getNum());
        tvSingleBonus.setText(item.getSinglebonus());
    }
}
