/*
 * Shows a full-screen bottom popup with today's day number, date, weekday and lunar date above a
 * grid of four entry items. The constructor calls initView, which builds the content view and
 * fills mainBeans only once; later calls just refresh the date texts and reset the grid adapter.
 * MainAdapter renders mainBeans in list order, so a grid position maps to a bean through
 * mainBeans. showOrClose either plays hide animations on the popup and two views found in the
 * caller's layout and then dismisses after a delay, or plays show animations and shows the popup.
 */
package cn.mc.mcxt.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.mcxt.R;

import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPopupWindow extends PopupWindow {


    private GridView gridView;

    /**
     * Filled only on the first initView call, in grid order; a click listener can turn a grid
     * position into a MAIN_* type with mainBeans.get(position).type.
     */
    public List<MainBean> mainBeans = new ArrayList<>();

    private Context mContext;
    private View inflate;
    public final static int MAIN_ZYSJ = 1;
    public final static int MAIN_SRJNR = 2;
    public final static int MAIN_ASYY = 3;
    public final static int MAIN_SJ = 4;
    public final static int MAIN_HYL = 5;
    public final static int MAIN_QQD = 6;
    private TextView tvDay,tvDate,tvWeekLunar;
    private View mainPopupLayout;
    private AdapterView.OnItemClickListener onItemClickListener;

    public MainPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Safe to call any time after construction, because the constructor has already run initView
     * and created gridView.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        gridView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The inflate == null guard keeps repeat calls from adding the four beans again. A second call
     * leaves four beans and only updates the texts and adapter.
     */
    public  void initView(){

        if (inflate == null) {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_main_bottom, null);
            gridView = inflate.findViewById(R.id.gv_main);
            tvDay = inflate.findViewById(R.id.tv_day);
            tvDate = inflate.findViewById(R.id.tv_date);
            tvWeekLunar = inflate.findViewById(R.id.tv_week_lunar);
            mainPopupLayout = inflate.findViewById(R.id.main_popup_layout);

            mainBeans.add(new MainBean(MAIN_ZYSJ, R.mipmap.main_important_events, R.string.str_main_important));
            mainBeans.add(new MainBean(MAIN_SRJNR, R.mipmap.main_birthday, R.string.str_main_birthday));
            mainBeans.add(new MainBean(MAIN_ASYY, R.mipmap.main_take_medicine, R.string.str_main_take_medicine));
            mainBeans.add(new MainBean(MAIN_SJ, R.mipmap.main_shorthand, R.string.str_main_shorthand));
            setContentView(inflate);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ScreenUtils.getScreenHeight());
            setBackgroundDrawable(new BitmapDrawable());
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // With clipping off and the height set to the screen height, the popup is allowed to
            // extend past the normal screen bounds.
            setClippingEnabled(false);
            setAnimationStyle(R.style.animation);
        }


        String lunarDate = LunarCalendar.getLunarDate(System.currentTimeMillis(), false);

        tvDay.setText(DateUtil.currentFormatDate("dd"));
        tvDate.setText(DateUtil.currentFormatDate("yyyy-MM-dd"));
        // The weekday name and the lunar date are joined with three spaces.
        tvWeekLunar.setText(DateUtil.currentFormatDate("EEEE") +"   "+lunarDate);
        // A fresh adapter makes the grid rebuild all its item views.
        gridView.setAdapter(new MainPopupWindow.MainAdapter());

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showOrClose(View parent){

        // parent must contain both ids, because these views are animated together with the popup
        // on every call.
        View showLayout = parent.findViewById(R.id.show_popupwindw_layout);
      final  ImageView ivCreate = parent.findViewById(R.id.iv_creatnewevent_black);
        if (isShowing()){
            AnimatorUtils.translateViewHide(mContext,mainPopupLayout,null);
            AnimatorUtils.alphaViewHide(mContext,showLayout);
            AnimatorUtils.alphaViewHide(mContext,inflate);
            AnimatorUtils.alphaAndRotateViewHide(mContext,ivCreate);

          // The Handler sends to the calling thread's looper, so the dismiss runs 500 ms later and
          // the hide animations get time to play before the window is removed.
          new Handler(){
              @Override
              public void handleMessage(Message msg) {
                  super.handleMessage(msg);
                  MainPopupWindow.this.dismiss();
              }
          }.sendEmptyMessageDelayed(0,500);

        }else{

            AnimatorUtils.translateViewShow(mContext,mainPopupLayout,null);
            AnimatorUtils.alphaViewShow(mContext,showLayout);
            AnimatorUtils.alphaViewShow(mContext,inflate);
            AnimatorUtils.alphaAndRotateViewShow(mContext,ivCreate);
            // With Gravity.BOTTOM the y offset is measured upward from the bottom edge. For
            // example, a parent height of 1920 and ScreenUtils.getDaoHangHeight(true) of 126 gives
            // an offset of 2046.
            showAtLocation(parent,Gravity.BOTTOM,0, parent.getHeight()+ScreenUtils.getDaoHangHeight(true));

        }

    }

    /**
     * type holds one of the MAIN_* constants, resId a drawable, and name a string resource id that
     * is passed to setText(int).
     */
    public class MainBean {

        public int type;
        public int resId;
        public int name;

        public MainBean(int type, int resId, int name) {
            this.type = type;
            this.resId = resId;
            this.name = name;
        }
    }
    public class MainAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mainBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mainBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call inflates a new item view.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_main, null);
            ImageView ivIcon = inflate.findViewById(R.id.iv_icon);
            TextView tvName = inflate.findViewById(R.id.tv_name);

            MainBean mainBean = mainBeans.get(position);

            ivIcon.setImageResource(mainBean.resId);
            tvName.setText(mainBean.name);
            return inflate;
        }
    }
}
