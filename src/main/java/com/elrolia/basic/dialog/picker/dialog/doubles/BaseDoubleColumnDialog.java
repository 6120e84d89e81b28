/*
 * Shows a picker with two wheel columns whose items, optional unit labels and first-column scroll
 * reaction come from subclasses through the abstract getters. Callers pass the preselected pair to
 * setCurrent as "first,second" before the view is inflated. inflateContentView then fills both
 * wheels and selects the matching items, or index 0 when a value is absent. It also hides the
 * second wheel behind tvNull for certain placeholder or empty values. Confirming joins the two
 * selected items with a comma for the RightListener and closes the dialog.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public abstract class BaseDoubleColumnDialog extends BaseEventDialog {
    private View content;
    public WheelView wheelView1;
    public WheelView wheelView2;
    public List<String> arrays1=null;
    public    List<String> arrays2=null;
    public String current1;//第一列当前值
    public String current2;//第二列当前值
    public TextView tvNull;
    private TextView unit2;
    private TextView unit1;
    /**
     * Subclass listener created in inflateContentView; each scroll of the first wheel is forwarded
     * to it as the item string at the wheel's current position.
     */
    private MyOnWheelScrollListener myOnWheelScrollListener;
    public RightListener rightListener;

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    public interface RightListener {

        void right(String result);

    }

    @Override
    public void right() {
        if (rightListener != null) {
            // Result is the two selected item texts joined by a comma, e.g. items "a" and "b" give
            // "a,b", the same shape setCurrent accepts.
            rightListener.right(arrays1.get(wheelView1.getCurrentItem())+","+arrays2.get(wheelView2.getCurrentItem()));
        }
        dismiss();
    }


    /**
     * 绑定WheelView时间改变监听
     * @return 第一列滚动时回调的监听
     */
    public abstract MyOnWheelScrollListener addScrollingListener();
    public abstract String[] getArrays1();
    public abstract String[] getArrays2();
    public abstract String getUnit1();
    public abstract String getUnit2();

    @Override
    public View inflateContentView() {
        content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_double_column, null);
        wheelView1= (WheelView) content.findViewById(R.id.wheelView1);
        wheelView2= (WheelView) content.findViewById(R.id.wheelView2);
        tvNull = (TextView) content.findViewById(R.id.tv_null);
        unit2 = (TextView) content.findViewById(R.id.unit2);
        unit1 = (TextView) content.findViewById(R.id.unit1);
       if(getUnit2()==null){
           unit2.setVisibility(View.GONE);
       }
        else {
           unit2.setText(getUnit2());
       }
        if(getUnit1()==null){
            unit1.setVisibility(View.GONE);
        }
        else {
            unit1.setText(getUnit1());
        }
        arrays1=Arrays.asList(getArrays1());
        if (arrays1 != null) {
            wheelView1.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arrays1.get(index);
                }

                @Override
                public int getItemsCount() {
                    return arrays1.size();
                }
            });
            // Fetched before the wrapper below is attached, because the wrapper calls it on every
            // scroll of the first wheel; both wheels are already bound at this point, so subclass
            // listeners may use them.
            this.myOnWheelScrollListener = addScrollingListener();
            wheelView1.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                    myOnWheelScrollListener.onScrollingStarted(arrays1.get(wheel.getCurrentItem()));
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    myOnWheelScrollListener.onScrollingFinished(arrays1.get(wheel.getCurrentItem()));
                }
            });
            // current1 has to be set through setCurrent before inflation; a value not in the list,
            // or null, selects the first item.
            wheelView1.setCurrentItem(arrays1.indexOf(current1)==-1?0:arrays1.indexOf(current1));
        }
        arrays2=Arrays.asList(getArrays2());
        if (arrays2 != null) {
            wheelView2.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arrays2.get(index);
                }

                @Override
                public int getItemsCount() {
                    return arrays2.size();
                }
            });
            wheelView2.setCurrentItem(arrays2.indexOf(current2)==-1?0:arrays2.indexOf(current2));
        }
        // A placeholder or empty value in either column hides the second wheel and shows tvNull;
        // INVISIBLE keeps the wheel's space in the layout. Nothing here makes the wheel visible
        // again, so a subclass that needs that does it in its scroll listener.
        if ("无".equals(current1) || "0次".equals(current1)|| StringUtils.isEmpty(current1)) {
            tvNull.setVisibility(View.VISIBLE);
            wheelView2.setVisibility(View.INVISIBLE);
        }
        if ("无".equals(current2) || "0分钟".equals(current2)||StringUtils.isEmpty(current2)) {
            tvNull.setVisibility(View.VISIBLE);
            wheelView2.setVisibility(View.INVISIBLE);
        }

        return content;
    }

    /**
     * 接口：监听WheelView选择改变监听事件
     */
     public  interface MyOnWheelScrollListener {
         void onScrollingStarted(String currentValue);
         void onScrollingFinished(String currentValue);
    }



    public void setCurrent(String currentValue) {
           // Expects at least one comma: "x,y" sets current1 to "x" and current2 to "y"; a value
           // without a comma has no second element, and reading s[1] throws
           // ArrayIndexOutOfBoundsException.
           String s[]=currentValue.split(",");
           this.current1=s[0];
           this.current2=s[1];
    }


}
