/*
 * Two-column picker whose second column's list depends on the first column's position: position 0,
 * or an unmatched current value, uses one resource array and any later position uses the other.
 * getArrays2 applies this rule once at inflation from current1. The scroll listener reapplies it
 * from the live wheel position each time the first wheel stops. Because it swaps arrays2, the
 * inherited right() reports from whichever list is shown.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;

import java.util.Arrays;

public class DoubleColumnDialogjgsj extends BaseDoubleColumnDialog {



    @Override
    public String[] getArrays1() {
        return  getActivity().getResources().getStringArray(R.array.double_jgsh1);
    }

    @Override
    public String[] getArrays2() {
        // indexOf returns -1 when current1 is null or not listed, so that case picks the same list
        // as position 0.
        if(Arrays.asList(getArrays1()).indexOf(current1)<1){    //注意current1的值要与arrays1的值一一匹配。
            return  getActivity().getResources().getStringArray(R.array.double_jgsh3);
        }
        else {
            return  getActivity().getResources().getStringArray(R.array.double_jgsh2);
        }

    }

    @Override
    public MyOnWheelScrollListener addScrollingListener() {
       return new MyOnWheelScrollListener() {
           @Override
           public void onScrollingStarted(String currentValue) {

           }

           @Override
           public void onScrollingFinished(String currentValue) {
               int selectedIndex1 = wheelView1.getCurrentItem();
               int selectedIndex2 = wheelView2.getCurrentItem();
               if(selectedIndex1<1){
                   arrays2 = Arrays.asList(getActivity().getResources().getStringArray(R.array.double_jgsh3));
               }
               else {
                   arrays2 = Arrays.asList(getActivity().getResources().getStringArray(R.array.double_jgsh2));
               }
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

               // Keeps the previous second-column position when it still fits and otherwise clamps
               // to the last item; e.g. position 5 with a new 3-item list selects index 2.
               if(selectedIndex2<arrays2.size()){
                   wheelView2.setCurrentItem(selectedIndex2);
               }
               else{
                   wheelView2.setCurrentItem(arrays2.size() - 1);
               }
           }
       };
    }

    @Override
    public String getUnit1() {
        return null;
    }

    @Override
    public String getUnit2() {
        return null;
    }

    @Override
    public String getTitle() {
        return getActivity().getResources().getString(R.string.double_dialog_title_jgsj);
    }

    @Override
    public View getHeadView() {
        return null;
    }

}
