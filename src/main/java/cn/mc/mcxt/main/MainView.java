/*
 * A RelativeLayout panel that shows today's date, weekday and lunar date, a grid of three entry
 * items, and a label naming the default method for adding an event. Tapping tvAlertEvent dims the
 * current activity and opens a small popup with four options; the popup is built on the first tap
 * and then reused. Choosing an option stores its index, 0 to 3, under "event_start_method" through
 * SPUtils and updates the label. setText reads that stored index back to tick the matching option
 * and set the label. showOrClose toggles the panel's visibility, either with animations or
 * directly.
 */
package cn.mc.mcxt.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.R;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MainView extends RelativeLayout {


    private GridView gridView;

    /**
     * Filled once in initView, in grid order; MainAdapter reads it by position.
     */
    public List<MainBean> mainBeans = new ArrayList<>();

    private Context mContext;
    public final static int MAIN_ZYSJ = 1;
    public final static int MAIN_SRJNR = 2;
    public final static int MAIN_ASYY = 3;
    public final static int MAIN_SJ = 4;
    public final static int MAIN_HYL = 5;
    public final static int MAIN_QQD = 6;
    private TextView tvDay, tvDate, tvWeekLunar;
    private View mainPopupLayout;
    private AdapterView.OnItemClickListener onItemClickListener;
    private TextView bottomView;
    private TextView tvAlertEvent;
    /**
     * Stays null until the first tap on tvAlertEvent. The popup is then built once, and popupWidth
     * and popupHeight are measured at that time.
     */
    PopupWindow popupWindow;
    int popupWidth;
    int popupHeight;
    /**
     * These four fields stay null until the popup is built, which is why setText checks them
     * before drawing ticks.
     */
    private TextView tvEvent1;
    private TextView tvEvent2;
    private TextView tvEvent3;
    private TextView tvEvent4;

    public MainView(Context context) {
        this(context, null);
    }

    public MainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView always runs during construction and every
     * child view exists before any setter is called.
     */
    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Replaces the listener that initView attached during construction.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        gridView.setOnItemClickListener(onItemClickListener);
    }

    private void initView(){
        // Passing this as the root attaches the layout's children to this view, so the
        // findViewById calls that follow search this view's own tree.
        LayoutInflater.from(mContext).inflate(R.layout.view_main, this);
        gridView = findViewById(R.id.gv_main);
        tvDay = findViewById(R.id.tv_day);
        tvDate = findViewById(R.id.tv_date);
        bottomView = findViewById(R.id.bottom_view);
        tvAlertEvent = findViewById(R.id.tv_alert_event);
        tvWeekLunar = findViewById(R.id.tv_week_lunar);
        mainPopupLayout = findViewById(R.id.main_popup_layout);

        mainBeans.add(new MainBean(MAIN_ZYSJ, R.mipmap.main_important_events, R.string.str_main_important));
        mainBeans.add(new MainBean(MAIN_SRJNR, R.mipmap.main_birthday, R.string.str_main_birthday));
        mainBeans.add(new MainBean(MAIN_ASYY, R.mipmap.main_take_medicine, R.string.str_main_take_medicine));

        String lunarDate = LunarCalendar.getLunarDate(System.currentTimeMillis(), false);

        tvDay.setText(DateUtil.currentFormatDate("dd"));
        // The date and the full weekday name are separated by two spaces.
        tvDate.setText(DateUtil.currentFormatDate("yyyy.MM.dd")+"  "+DateUtil.currentFormatDate("EEEE") );
        tvWeekLunar.setText("农历" + lunarDate);
        // Stops the grid from taking focus.
        gridView.setFocusable(false);
        gridView.setAdapter(new MainView.MainAdapter());

        tvAlertEvent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupWindow == null) {
                    View popuView = LayoutInflater.from(mContext).inflate(R.layout.popup_alert_event, null);

                    // A tap on view1 inside the popup closes it.
                    popuView.findViewById(R.id.view1).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    tvEvent1 = (TextView) popuView.findViewById(R.id.tv_event1);
                    tvEvent2 = (TextView) popuView.findViewById(R.id.tv_event2);
                    tvEvent3 = (TextView) popuView.findViewById(R.id.tv_event3);
                    tvEvent4 = (TextView) popuView.findViewById(R.id.tv_event4);

                    tvEvent1.setOnClickListener(evevtOnclick);
                    tvEvent2.setOnClickListener(evevtOnclick);
                    tvEvent3.setOnClickListener(evevtOnclick);
                    tvEvent4.setOnClickListener(evevtOnclick);


                    // The width is fixed at 170dp and the height wraps the content.
                    popupWindow = new PopupWindow(popuView, SizeUtils.dp2px(170), ViewGroup.LayoutParams.WRAP_CONTENT);

                    // measure(0, 0) passes UNSPECIFIED specs, which gives the natural size of the
                    // content; that height is used to place the popup above the anchor.
                    popuView.measure(0, 0);

                    popupHeight = popuView.getMeasuredHeight();
                    popupWidth = popuView.getMeasuredWidth();

                    popupWindow.setOutsideTouchable(true);
                    // 设置允许在外点击消失
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());

                    popupWindow.setOutsideTouchable(true);


                    // An ACTION_OUTSIDE touch closes the popup and is consumed only while the
                    // popup is not focusable; other events pass through.
                    popupWindow.setTouchInterceptor(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });

                    // Restores full activity alpha, undoing the 0.5f dim that is applied on every
                    // open.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Utils.setBackgroundAlpha(AppManager.getAppManager().getCurrentActivity(), 1f);
                        }
                    });
                }

                // Runs on every open so the tick follows the stored choice. On the first open the
                // tvEvent fields have just been assigned, so the tick is drawn.
                setText();

                Utils.setBackgroundAlpha(AppManager.getAppManager().getCurrentActivity(), 0.5f);


                int[] location = new int[2];
                // 获取控件在屏幕的绝对位置
                tvAlertEvent.getLocationOnScreen(location);
                // x centres on the anchor minus 140dp; y puts the popup's bottom 30dp below the
                // anchor's top. For example, at density 3 with the anchor at (500, 1600), anchor
                // width 200 and popupHeight 600: x = 500 + 100 - 420 = 180 and y = 1600 - 600 + 90
                // = 1090.
                popupWindow.showAtLocation(tvAlertEvent, Gravity.NO_GRAVITY, location[0] + tvAlertEvent.getWidth() / 2 - SizeUtils.dp2px(140), location[1] - popupHeight + SizeUtils.dp2px(30));


            }
        });

        // At construction the popup views are still null, so this call only sets bottomView's
        // label from the stored index.
        setText();

        gridView.setOnItemClickListener(onItemClickListener);

        // An empty click listener makes the panel clickable, so taps on its empty areas are
        // consumed here instead of reaching views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Maps the tapped option to an index from 0 to 3, closes the popup and updates the label. An
     * id that matches no option stores 0 and leaves the label unchanged.
     */
    View.OnClickListener evevtOnclick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            popupWindow.dismiss();
            int num = 0;
            if (id == R.id.tv_event1) {
                bottomView.setText(R.string.event_add_methad_event);
            } else if (id == R.id.tv_event2) {
                num = 1;
                bottomView.setText(R.string.event_add_methad_birthday);
            } else if (id == R.id.tv_event3) {
                num = 2;
                bottomView.setText(R.string.event_add_methad_medicine);
            } else if (id == R.id.tv_event4) {
                num = 3;
                bottomView.setText(R.string.event_add_methad_shorthand);
            }
            // setText reads this value back on later opens and after the next construction.
            SPUtils.getInstance().put("event_start_method",num);
        }
    };


    /**
     * Clears every tick first so that only one option is ticked at a time. Any stored value other
     * than 0, 1 or 2 falls into the last branch, so both 3 and 7 show the shorthand label.
     */
    public void setText(){
        int method = SPUtils.getInstance().getInt("event_start_method", 0);
        if (tvEvent1 != null) {
            tvEvent1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvEvent2.setCompoundDrawablesWithIntrinsicBounds(0, 0,  0, 0);
            tvEvent3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvEvent4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (method == 0) {
            if (tvEvent1 != null) {
                tvEvent1.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.list_checked, 0);
            }
            bottomView.setText(R.string.event_add_methad_event);
        } else if (method == 1) {
            if (tvEvent1 != null) {
                tvEvent2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            }
            bottomView.setText(R.string.event_add_methad_birthday);

        } else if (method == 2) {
            if (tvEvent1 != null) {
                tvEvent3.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.list_checked, 0);
            }
            bottomView.setText(R.string.event_add_methad_medicine);

        }else {
            if (tvEvent3 != null) {
                tvEvent4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            }
            bottomView.setText(R.string.event_add_methad_shorthand);
        }
    }

    @SuppressLint("NewApi")
    public void showOrClose(View parent,boolean isAnim){

        View showLayout = parent.findViewById(R.id.show_popupwindw_layout);
        final ImageView ivCreate = parent.findViewById(R.id.iv_creatnewevent_black);
        // The toggle follows this view's own visibility. In both branches the visibility is set
        // before any animation starts.
        if (getVisibility() == View.VISIBLE) {

            if (isAnim) {
                setVisibility(View.GONE);
                AnimatorUtils.translateViewHide(mContext, mainPopupLayout, null);
                AnimatorUtils.alphaViewHide(mContext, showLayout);
                AnimatorUtils.alphaViewHide(mContext, this);
                AnimatorUtils.alphaAndRotateViewHide(mContext, ivCreate);
            }else{
                setVisibility(View.GONE);
                showLayout.setVisibility(View.GONE);
                ivCreate.setVisibility(View.GONE);
            }

        } else {

            if (isAnim) {
                setVisibility(View.VISIBLE);
                AnimatorUtils.translateViewShow(mContext, mainPopupLayout, null);
                AnimatorUtils.alphaViewShow(mContext, showLayout);
                AnimatorUtils.alphaViewShow(mContext, this);
                AnimatorUtils.alphaAndRotateViewShow(mContext, ivCreate);
            }else{
                setVisibility(View.VISIBLE);
                showLayout.setVisibility(View.VISIBLE);
                ivCreate.setVisibility(View.VISIBLE);
            }



        }

    }


    /**
     * type holds one of the MAIN_* constants, resId a drawable, and name a string resource id.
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

            // The icon is set as the ImageView's background, not as its image source.
            ivIcon.setBackgroundResource(mainBean.resId);
            tvName.setText(mainBean.name);
            return inflate;
        }
    }
}
