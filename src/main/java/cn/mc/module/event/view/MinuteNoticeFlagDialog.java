/*
 * Shows a dialog where the user picks one of six reminder offsets (1, 3, 5, 10, 15 or 30 minutes)
 * and then confirms it. onCreateView inflates the layout and caches its views. setUiBeforShow
 * selects 10 and routes every option and both buttons to onClick. onClick stores the tapped value
 * in amount and repaints the options through switchByAmount. Confirm dismisses the dialog and
 * hands amount to the OnClickAmountListener registered with setonSureClickListener, so that
 * listener has to be set before the user can press confirm.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.flyco.dialog.widget.base.BaseDialog;

public class MinuteNoticeFlagDialog extends BaseDialog<MinuteNoticeFlagDialog> implements View.OnClickListener {
    /**
     * 根布局
     */
    private LinearLayout llMinuteNoticeFlag;
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 1分钟后
     */
    private TextView tv1MinuteAfter;
    /**
     * 3分钟后
     */
    private TextView tv3MinuteAfter;
    /**
     * 5分钟后
     */
    private TextView tv5MinuteAfter;
    /**
     * 10分钟后
     */
    private TextView tv10MinuteAfter;
    /**
     * 15分钟后
     */
    private TextView tv15MinuteAfter;
    /**
     * 半小时后
     */
    private TextView tv30MinuteAfter;
    /**
     * 取消
     */
    private TextView tvCancel;
    /**
     * 确定
     */
    private TextView tvSure;
    /**
     * 选中的提醒分钟数
     */
    private int amount;
    /**
     * 点击确定监听器
     */
    OnClickAmountListener onClickAmountListener;

    /**
     * Passes a width scale of 0.8 to the base dialog. All view setup happens later, in
     * onCreateView.
     */
    public MinuteNoticeFlagDialog(Context context) {
        super(context);
        widthScale(0.8f);
    }
    /**
     * Inflates dialog_minutenoticeflag and stores each view it finds by id into a field. The other
     * methods use these fields without null checks, so they rely on this having run first. The
     * casts require each id in the layout to be a TextView, except the LinearLayout root.
     */
    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_minutenoticeflag, null);
        tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        llMinuteNoticeFlag = (LinearLayout) inflate.findViewById(R.id.ll_minuteNoticeFlag);
        tv1MinuteAfter = (TextView) inflate.findViewById(R.id.tv_1_minute_after);
        tv3MinuteAfter = (TextView) inflate.findViewById(R.id.tv_3_minute_after);
        tv5MinuteAfter = (TextView) inflate.findViewById(R.id.tv_5_minute_after);
        tv10MinuteAfter = (TextView) inflate.findViewById(R.id.tv_10_minute_after);
        tv15MinuteAfter = (TextView) inflate.findViewById(R.id.tv_15_minute_after);
        tv30MinuteAfter = (TextView) inflate.findViewById(R.id.tv_30_minute_after);
        tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
        return inflate;
    }

    /**
     * Each call resets the selection to 10, replacing whatever was picked before, and paints that
     * choice. It then makes this dialog the click listener for the six options and both buttons.
     * onClick tells those views apart only by view id.
     */
    @Override
    public void setUiBeforShow() {
        amount = 10;
        switchByAmount(amount);

        tv1MinuteAfter.setOnClickListener(this);
        tv3MinuteAfter.setOnClickListener(this);
        tv5MinuteAfter.setOnClickListener(this);
        tv10MinuteAfter.setOnClickListener(this);
        tv15MinuteAfter.setOnClickListener(this);
        tv30MinuteAfter.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }
    /**
     * Stores the callback that receives the confirmed minutes. Returns this dialog so the call can
     * be chained.
     */
    public MinuteNoticeFlagDialog setonSureClickListener(OnClickAmountListener onClickAmountListener){
        this.onClickAmountListener = onClickAmountListener;
        return this;
    }
    /**
     * Each option tap overwrites amount and repaints, so only the last tap before confirm counts.
     * For example, tapping 3, then 15, then confirm delivers 15. Cancel only dismisses and never
     * calls the listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_1_minute_after) {
            amount = 1;
            switchByAmount(amount);


        } else if (id == R.id.tv_3_minute_after) {
            amount = 3;
            switchByAmount(amount);


        } else if (id == R.id.tv_5_minute_after) {
            amount = 5;
            switchByAmount(amount);


        } else if (id == R.id.tv_10_minute_after) {
            amount = 10;
            switchByAmount(amount);


        } else if (id == R.id.tv_15_minute_after) {
            amount = 15;
            switchByAmount(amount);


        } else if (id == R.id.tv_30_minute_after) {
            amount = 30;
            switchByAmount(amount);

        } else if (id == R.id.tv_cancel) {                  //取消
            dismiss();
        } else if (id == R.id.tv_sure) {                  //确定
            // The dialog is dismissed first and amount is reported afterwards. The listener gets
            // the value that was selected at the moment confirm was tapped.
            dismiss();
            onClickAmountListener.onClickAmountListener(amount);
        }
    }

    /**
     * Highlights exactly one option. The option matching amount gets the shape_circular_ff8000
     * background and white text, and the other five get shape_radius_dddddd_3 with 444444 text.
     * For amount 15, only tv15MinuteAfter is highlighted. A value outside the six cases matches no
     * branch and leaves every option as it was. The parameter shadows the field, so callers can
     * repaint for any value without changing amount.
     */
    public void switchByAmount(int amount)
    {
        //白色
        int white = ContextCompat.getColor(mContext, R.color.color_ffffff);
        //黑色
        int black = ContextCompat.getColor(mContext, R.color.color_444444);

        switch (amount) {
            case 1:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_circular_ff8000);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);

                tv1MinuteAfter.setTextColor(white);
                tv3MinuteAfter.setTextColor(black);
                tv5MinuteAfter.setTextColor(black);
                tv10MinuteAfter.setTextColor(black);
                tv15MinuteAfter.setTextColor(black);
                tv30MinuteAfter.setTextColor(black);
                break;
            case 3:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_circular_ff8000);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);

                tv1MinuteAfter.setTextColor(black);
                tv3MinuteAfter.setTextColor(white);
                tv5MinuteAfter.setTextColor(black);
                tv10MinuteAfter.setTextColor(black);
                tv15MinuteAfter.setTextColor(black);
                tv30MinuteAfter.setTextColor(black);
                break;
            case 5:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_circular_ff8000);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);

                tv1MinuteAfter.setTextColor(black);
                tv3MinuteAfter.setTextColor(black);
                tv5MinuteAfter.setTextColor(white);
                tv10MinuteAfter.setTextColor(black);
                tv15MinuteAfter.setTextColor(black);
                tv30MinuteAfter.setTextColor(black);
                break;
            case 10:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_circular_ff8000);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);

                tv1MinuteAfter.setTextColor(black);
                tv3MinuteAfter.setTextColor(black);
                tv5MinuteAfter.setTextColor(black);
                tv10MinuteAfter.setTextColor(white);
                tv15MinuteAfter.setTextColor(black);
                tv30MinuteAfter.setTextColor(black);
                break;
            case 15:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_circular_ff8000);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);

                tv1MinuteAfter.setTextColor(black);
                tv3MinuteAfter.setTextColor(black);
                tv5MinuteAfter.setTextColor(black);
                tv10MinuteAfter.setTextColor(black);
                tv15MinuteAfter.setTextColor(white);
                tv30MinuteAfter.setTextColor(black);
                break;
            case 30:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_3);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_circular_ff8000);

                tv1MinuteAfter.setTextColor(black);
                tv3MinuteAfter.setTextColor(black);
                tv5MinuteAfter.setTextColor(black);
                tv10MinuteAfter.setTextColor(black);
                tv15MinuteAfter.setTextColor(black);
                tv30MinuteAfter.setTextColor(white);
                break;
        }
    }

    /**
     * Callback for the confirm button. Because amount starts at 10 and onClick sets only the six
     * listed values, the callback always receives 1, 3, 5, 10, 15 or 30.
     */
    public interface OnClickAmountListener{
        void onClickAmountListener(int amount);
    }
}
