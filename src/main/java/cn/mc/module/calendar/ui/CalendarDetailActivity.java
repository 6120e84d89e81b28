/*
 * Shows a swipeable pager with one detail page per day, and its page count is the number of days
 * between CalendarUtils.initDataOfDay and endDataofDay. CalendarUtils maps each page position to a
 * date and each date back to a position. start passes the opening date as the serializable extra
 * "calendarCurrent", which initData reads to choose the first page. Page changes keep
 * currentPosition, currentDateTime and the title in step. Tapping the title opens a date picker
 * that jumps to the picked page, and the share icon captures the current page as an image.
 */
package cn.mc.module.calendar.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.view.DayDetailView;

import com.gyf.barlibrary.ImmersionBar;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.custome.DelayedViewPager;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.factory.DateDialogFactory;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class CalendarDetailActivity extends BaseActivity  implements View.OnClickListener {

    private LinearLayout linearLayout;
    public int currentPosition;

    public DateTime currentDateTime;
    public DateTime toDayDateTime;


    private RelativeLayout rlTitle;
    private View tvBack;
    private TextView tvTitle;
    private ImageView ivShare;
    private DelayedViewPager viewPagerCustom;

    /**
     * Cache of page views by position; entries are never removed, so a page built once keeps its
     * data when the user scrolls back to it.
     */
    protected SparseArray<DayDetailView> mCalendarViews = new SparseArray<>();
    private int mPageSize;
    private UmengShareDialog umengShareDialog;
    public int toDayPager;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_detail);
        // Called after setContentView so the view lookups in create find the inflated layout.
        create(savedInstanceState);
    }


    protected void create(Bundle savedInstanceState) {
        linearLayout = findViewById(R.id.linear_layout);
        rlTitle = findViewById(R.id.rl_title);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivShare = findViewById(R.id.iv_share);
        viewPagerCustom = findViewById(R.id.view_pager_custom);
        initData();
    }


    private void initData() {
        // The page count equals the day interval of the CalendarUtils range, and positions from
        // getPositionByTime must fall inside it.
        mPageSize = CalendarUtils.getIntervalDay(CalendarUtils.initDataOfDay, CalendarUtils.endDataofDay);
        toDayDateTime = new DateTime(TimeUtils.getDateYYYY_MM_DD(new Date().getTime()));
        // Precondition: the launching intent must carry a DateTime under "calendarCurrent", as
        // start puts it.
        currentDateTime =  (DateTime) getIntent().getSerializableExtra("calendarCurrent");
        // Today's page is computed once here and reused by toDay.
        toDayPager = CalendarUtils.getPositionByTime(toDayDateTime);
        currentPosition =  CalendarUtils.getPositionByTime(currentDateTime);
        // The adapter is set before setCurrentItem so the requested position lies within the page
        // count.
        viewPagerCustom.setAdapter(new CalendarDetailAdapter());
        viewPagerCustom.setCurrentItem(currentPosition);
        tvTitle.setText(TimeUtils.getDate(currentDateTime.getMillis()));

        tvBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        viewPagerCustom.addOnPageChangeListener(new DelayedViewPager.MyOnPageChangeListener(viewPagerCustom){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position, date and title all come from the newly selected page; the second
                // setText leaves the title in the form year年month月day日.
                currentPosition = position;
                String timeString = CalendarUtils.getTimeByPosition(position);
                currentDateTime = CalendarUtils.parseDateTime(timeString);
                tvTitle.setText(TimeUtils.getDate(currentDateTime.getMillis()));

                tvTitle.setText(currentDateTime.getYear() + "年" + currentDateTime.getMonthOfYear() + "月" + currentDateTime.getDayOfMonth() + "日");
            }
        });
    }



    public static void start(CalendarActivity calendarActivity, DateTime dateTime) {
        Class clazz = null;
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("calendarCurrent", dateTime);
            // The target class is resolved by name at run time; if the lookup fails, the stack
            // trace is printed and nothing starts.
            clazz = Class.forName("cn.mc.module.calendar.ui.CalendarDetailActivity");
            if (clazz != null) {
                Intent intent = new Intent(calendarActivity, clazz);
                intent.putExtras(bundle);
                calendarActivity.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public class CalendarDetailAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageSize;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A cached view is reused without calling refreshData again, so only the first visit
            // loads the day's data.
            DayDetailView dayDetailView = mCalendarViews.get(position);
            if (dayDetailView == null) {
                dayDetailView = new DayDetailView(CalendarDetailActivity.this);
                mCalendarViews.put(position, dayDetailView);
                dayDetailView.refreshData(CalendarUtils.getTimeByPosition(position));
            }
            container.addView(dayDetailView);
            return dayDetailView;
        }

        /**
         * 所有的item滑出界面的时候，都会执行的回调
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the instance stays in mCalendarViews for reuse.
            container.removeView((View) object);
        }

        /**
         * 相对应的instantiateItem函数，决定了任何映射对象与对象本身是否是相同的由这方法来判定，这函数需要抽象方法中的重写成
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity decides whether a view
            // belongs to an item.
            return view == object;
        }
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // The status bar is white with dark icons, and the content fits below it.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(com.elrolia.basic.R.color.color_ffffff)
                .statusBarDarkFont(true)
                .init();
    }
    public void toDay(){
        // Jumps without animation to the page for the day on which initData ran.
        viewPagerCustom.setCurrentItem(toDayPager,false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_share) {
            // The back and share icons are hidden while getShareImg draws from rlTitle, and they
            // are shown again when the dialog closes.
            tvBack.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            umengShareDialog = new UmengShareDialog(this);
            umengShareDialog.setSharePic(true);
            // The pager has already instantiated the current page, so its cache entry exists.
            Bitmap shareImg = mCalendarViews.get(viewPagerCustom.getCurrentItem()).getShareImg(rlTitle);
            umengShareDialog.setBitmap(shareImg);
            umengShareDialog.show();
            umengShareDialog.setOnDismissListener(new SuperDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvBack.setVisibility(View.VISIBLE);
                    ivShare.setVisibility(View.VISIBLE);
                }
            });
        } else if (id == R.id.tv_back) {
            finishActivity();
        } else if (id == R.id.tv_title) {
            Calendar calendar = Calendar.getInstance();
            Date current = new Date();
            calendar.setTime(current);
            // The picker opens at the date on display; the picked date is cut to yyyy-MM-dd,
            // mapped to its position, and shown without animation.
            DateDialogFactory.getDialog(DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE1, currentDateTime.getMillis(), new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isLeapMonth, boolean isLunar, boolean canceled) {
                    String timeString = TimeUtils.getDateYYYY_MM_DD(date.getTime());
                    DateTime dateTime = CalendarUtils.parseDateTime(timeString);
                    int  positionToDay = CalendarUtils.getPositionByTime(dateTime);
                    viewPagerCustom.setCurrentItem(positionToDay,false);
                }
            }).show(getSupportFragmentManager(), "singnalevent");
        }
    }

}
