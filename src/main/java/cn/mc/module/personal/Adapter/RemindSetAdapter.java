/*
 * Binds reminder-setting rows, each showing an icon picked from its display name, the name itself
 * and a status text. The divider under a row is hidden only on the last row, so the list ends
 * without a trailing line.
 */
package cn.mc.module.personal.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.ListNoticeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RemindSetAdapter extends BaseQuickAdapter<ListNoticeBean, BaseViewHolder> {

    public RemindSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListNoticeBean item) {

        ImageView imageView = helper.getView(R.id.iv_item_icon);
        TextView name = helper.getView(R.id.tv_item_name);
        TextView status = helper.getView(R.id.tv_noticeStatusDesc);
        View view = helper.getView(R.id.v_divide);

        String titleName = item.getName();

        imageView.setImageResource(getImageResource(titleName));
        name.setText(titleName);
        status.setText(item.getNoticeStatusDesc());

        // With five items, positions 0 to 3 show the divider and position 4 hides it; both
        // branches run because recycled rows keep their earlier visibility.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the six known display names to mipmap icons by exact string match. Any other name
     * returns 0, which setImageResource treats as no image, so the icon is left blank.
     */
    int getImageResource(String typeCode) {
        switch (typeCode) {
            case "天气":
                return R.mipmap.remindset_weather;
            case "彩票开奖号":
                return R.mipmap.remindset_lottery;
            case "新股速递":
                return R.mipmap.remindset_newstock;
            case "节日节气":
                return R.mipmap.remindset_festival;
            case "运动计步":
                return R.mipmap.remindset_sports;
            case "米橙头条":
                return R.mipmap.headline;
            default:
                return 0;
        }
    }
}
