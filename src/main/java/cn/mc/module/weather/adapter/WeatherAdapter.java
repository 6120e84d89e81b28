/*
 * Pages a fixed list of prebuilt views. Each page object is the View itself: it is added to the
 * container when instantiated and removed when destroyed. That is why isViewFromObject is a plain
 * reference comparison.
 */
package cn.mc.module.weather.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class WeatherAdapter extends PagerAdapter {

    private List<View> mList;

    public WeatherAdapter(List<View> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view must have no parent at this point, since ViewGroup.addView throws if the child
        // is already attached elsewhere.
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * * 判断即将要显示的View对象和第一个参数进来的View是不是同一个对象，<br>
     * * 如果是，由于已经在instantiateItem里面显示了，这里就显示就可以了<br>
     * * 不能再去显示一个，否则页面就重复了
     * *
     * * @param arg0
     * * @param arg1
     * * @return
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    /**
     * 返回POSITION_NONE，使notifyDataSetChanged时重新加载所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
