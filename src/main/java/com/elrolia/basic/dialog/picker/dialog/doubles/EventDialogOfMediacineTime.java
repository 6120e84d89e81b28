/*
 * Four-wheel picker for a reminder: wheels 1 and 2 give hour and minute, wheel 3 a reminder
 * choice, and wheel 4 an interval shown only when wheel 3 is away from its first item. setCurrent
 * must be called before inflation to preselect a four-part comma-separated value. setCompare may
 * be called any time before confirm to supply existing times. On confirm, right() parses hour and
 * minute and checks them against every stored time via compare and getTimeDifference. It then
 * either reports the four values and closes, or shows a toast and stays open.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventDialogOfMediacineTime extends BaseEventDialog {

    private Activity activity;


    private View contentView;

    private List<String> arrays1=null;
    private List<String> arrays2=null ;
    private List<String> arrays3=null ;
    private List<String> arrays4=null ;

    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private WheelView wheelView4;
    private TextView unit3;
    private TextView unit4;
    View tvNull;

    private String current;

    /**
     * Existing times as "hourText,minuteText" strings in the same formats as wheel 1 and wheel 2
     * items; the empty default makes compare accept any time.
     */
    private List<String> compares=new ArrayList<>();
    private int compareh;
    private int comparem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        //设置输入模式
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public View inflateContentView() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.event_dialog_mediacine, null);
        wheelView1 = (WheelView) contentView.findViewById(R.id.wheelView1);
        wheelView2 = (WheelView) contentView.findViewById(R.id.wheelView2);
        wheelView3 = (WheelView) contentView.findViewById(R.id.wheelView3);
        wheelView4 = (WheelView) contentView.findViewById(R.id.wheelView4);
        tvNull = contentView.findViewById(R.id.tv_null);
        unit3 = (TextView) contentView.findViewById(R.id.unit3);
        unit4 = (TextView) contentView.findViewById(R.id.unit4);
        unit3.setText("提醒");
        unit4.setText("间隔");
        arrays1 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj1));
        arrays2 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj2));
        arrays3 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj3));
        arrays4 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj4));
        setAdapter(arrays1,wheelView1);
        setAdapter(arrays2,wheelView2);
        setAdapter(arrays3,wheelView3);
        setAdapter(arrays4,wheelView4);

        // Preselection needs at least four comma-separated parts; with fewer, or without
        // setCurrent, no wheel position is set here. Each part is looked up in its own list, and
        // an unmatched part selects index 0.
        if(current!=null){
            String[] s = current.split(",");
            if(s!=null&&s.length>3) {
                wheelView1.setCurrentItem(arrays1.indexOf(s[0]) == -1 ? 0 : arrays1.indexOf(s[0]));
                wheelView2.setCurrentItem(arrays2.indexOf(s[1]) == -1 ? 0 : arrays2.indexOf(s[1]));
                wheelView3.setCurrentItem(arrays3.indexOf(s[2]) == -1 ? 0 : arrays3.indexOf(s[2]));
                wheelView4.setCurrentItem(arrays4.indexOf(s[3]) == -1 ? 0 : arrays4.indexOf(s[3]));
                // Initial visibility is keyed on the text "1次" in the third part, whereas the
                // scroll listener below and right() key on wheel 3 being at index 0.
                if("1次".equals(s[2])){
                    tvNull.setVisibility(View.VISIBLE);
                    wheelView4.setVisibility(View.INVISIBLE);
                }
                else{
                    tvNull.setVisibility(View.INVISIBLE);
                    wheelView4.setVisibility(View.VISIBLE);
                }
            }
        }

        wheelView3.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if(wheel.getCurrentItem()==0){
                    tvNull.setVisibility(View.VISIBLE);
                    wheelView4.setVisibility(View.INVISIBLE);
                }
                else {
                    tvNull.setVisibility(View.INVISIBLE);
                    wheelView4.setVisibility(View.VISIBLE);
                }
            }
        });


        return contentView;
    }


    public void setCurrent(String current){
        this.current=current;
    }

    public void setCompare(List<String> compares) {
        this.compares = compares;
    }

    /**
     * The adapter reads the given list on every call, so the list must not change while shown; a
     * null list leaves the wheel without an adapter.
     */
    private void setAdapter(final List<String> arrays , WheelView wheelView){
        if (arrays != null) {
            wheelView.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arrays.get(index);
                }

                @Override
                public int getItemsCount() {
                    return arrays.size();
                }
            });
        }
    }


    @Override
    public String getTitle() {
        return getActivity().getResources().getString(R.string.dialog_title_notify_time);
    }

    @Override
    public View getHeadView() {
        return null;
    }

    public BaseSingleColumnDialog.RightListener rightListener;

    public void setRightListener(BaseSingleColumnDialog.RightListener rightListener) {
        this.rightListener = rightListener;
    }

    public interface RightListener {

        void right(String result);

    }

    @Override
    public void right() {
        // Drops the item's last character and parses the rest as an integer, so hour items must be
        // digits followed by exactly one suffix character; anything else throws
        // NumberFormatException.
        int hour=Integer.parseInt(arrays1.get(wheelView1.getCurrentItem()).substring(0,arrays1.get(wheelView1.getCurrentItem()).length()-1));
        // Only the first two characters of the minute item are parsed, so minute items must start
        // with two digits, such as "05" followed by any suffix.
        int min=Integer.parseInt(arrays2.get(wheelView2.getCurrentItem()).substring(0,2));
        if(compare(hour,min)){
            String duration;
            // At wheel 3's first item the interval wheel is hidden, so a fixed "0分钟" is reported
            // instead of wheel 4's selection.
            if(wheelView3.getCurrentItem()==0){
                duration="0分钟";
            }
            else{
                duration=arrays4.get(wheelView4.getCurrentItem());
            }
            rightListener.right(arrays1.get(wheelView1.getCurrentItem())+","
                    +arrays2.get(wheelView2.getCurrentItem())+","
                    +arrays3.get(wheelView3.getCurrentItem())+","
                    +duration);
            this.dismiss();
        }
        else {
            ToastUtils.showShort(activity.getString(R.string.toast_mediacine_remind),getDialog().getWindow().getDecorView());
        }
    }

    public boolean compare(int hour,int min){
        // Checks every stored time without stopping early, and one conflict is enough to return
        // false. Entries are parsed like the wheel items: part 0 without its last character gives
        // the hour, and the first two characters of part 1 give the minute.
        boolean result=true;
        for(int i=0;i<compares.size();i++){
            String[] s1=compares.get(i).split(",");
            int hour2=Integer.parseInt(s1[0].substring(0,s1[0].length()-1));
            int min2=Integer.parseInt(s1[1].substring(0,2));
            if(!getTimeDifference(hour,min,hour2,min2)){
                result=false;
            }
        }

        return  result;
    }

    /**
     * 两个时间相差不少于一小时时返回true（跨零点也计算在内）
     */
    public boolean getTimeDifference(int hour,int min,int hour2,int min2){
            // h is the hour gap ignoring minutes. Only neighbouring hours (1, or 23 across
            // midnight) need the minutes to decide; gaps of 2 to 22 pass outright and equal hours
            // always fail.
            int h=Math.abs(hour-hour2);
            if(h==23||h==1){        //小时相邻：h=1，或跨零点时h=23
                     //h==1且hour在后
                     if(hour>hour2&&h!=23&&(60-min2+min)<60){
                         return  false;
                     }
                    //h==1且hour2在后
                     if(hour2>hour&&h!=23&&(60-min+min2)<60){
                         return false;
                     }
                     //h==23，跨零点的两种情况
                     if(h==23&&hour>hour2&&(60-min+min2)<60){
                         return false;
                     }
                     if(h==23&&hour2>hour&&(min+(60-min2))<60){
                         return false;
                     }

            }else if(h==0){
                return false;   //同一小时
            }
            else {
                return true;   //相差超过一小时，无需比较分钟
            }
        // Reached only for neighbouring hours whose minute gap is at least 60.
        return true;
    }
}
