/*
 * Builds small views for the weather screens. One is a blank spacer of a chosen height. The other
 * is a one- or two-digit number made from per-digit images and followed by a degree image. Both
 * static methods inflate a new layout on each call and return it without a parent, so the caller
 * must attach it. Digit images come from a shared static table by position.
 */
package cn.mc.module.weather.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;

import com.elrolia.basic.utils.SizeUtils;

public class IntervalView {

    /**
     * Only the gap TextView's height changes, using the value returned by SizeUtils.dp2px for the
     * given height, and its width fills the parent.
     */
    public static View getView (Context context, int height){
        View view = View.inflate(context, R.layout.item_gap, null);
        TextView tv_gap = (TextView) view.findViewById(R.id.tv_gap);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(height));
        tv_gap.setLayoutParams(lp);
        return view;
    }

    /**
     * Index i holds the image for digit i, 0 through 9, so parsing one character of the code
     * selects the matching picture.
     */
    static int[] weatherDetailRes = new int[]{R.drawable.weather_detail0, R.drawable.weather_detail1, R.drawable.weather_detail2,
            R.drawable.weather_detail3, R.drawable.weather_detail4, R.drawable.weather_detail5,
            R.drawable.weather_detail6, R.drawable.weather_detail7, R.drawable.weather_detail8,
            R.drawable.weather_detail9};


    /**
     * Both digit images get h and w as given, with no conversion. A code of "7" sets number1 to
     * weather_detail7 and hides number2. A code of "25" sets number1 to weather_detail2 and
     * number2 to weather_detail5. Any other length leaves both digit images unset.
     */
    public static View getNumberByDetailWeather(Context context, String code, int h, int w) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_thin_number, null);
        //获取控件
        ImageView number1 = (ImageView) view.findViewById(R.id.number1);
        ImageView number2 = (ImageView) view.findViewById(R.id.number2);
        ImageView degree = (ImageView) view.findViewById(R.id.degree);
        //设置大小
        ViewGroup.LayoutParams layoutParams = number1.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        number1.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = number2.getLayoutParams();
        layoutParams2.height = h;
        layoutParams2.width = w;
        number2.setLayoutParams(layoutParams2);
        //设置度信号
        degree.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.weather_detail));
        //设置数字图片
        int length = code.length();
        if (length == 1) {
            number1.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                    weatherDetailRes[Integer.parseInt(code)]));
            number2.setVisibility(View.GONE);
        } else if (length == 2) {
            number1.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                    weatherDetailRes[Integer.parseInt(code.substring(0,1))]));
            number2.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                    weatherDetailRes[Integer.parseInt(code.substring(1,2))]));
        }
        return view;
    }
}
