/*
 * Shows an anniversary card for one event and lets the user save or share a screenshot of it.
 * start puts an event id into the launch bundle; create runs initView, which binds views and
 * listeners, then initData, which asks the view model for the event's details and fills the card's
 * text, date lines and QR code from the result. The download and share buttons hide the on-screen
 * controls, show the app info block, capture rlayout_share as a bitmap and then restore the
 * controls. Horizontal flings on ll_changebg reach the GestureDetector through onTouch and reload
 * a background image chosen by the screen's aspect ratio.
 */
package cn.mc.module.event.ui.birthday;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.utils.McTimeUtils;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.QRCode;
import com.elrolia.basic.utils.ScreenShotUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.text.MessageFormat;

/**
 * @Description: 分享纪念日
 */

public class ShareAnniversaryActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    private ImageView iv_back, iv_share, iv_download, iv_share_barcode;
    private TextView tv_share_appinfo;
    private RelativeLayout rlayout_share, ll_titlebar;
    private LinearLayout ll_changebg, ll_share_appinfo;
    private TextView tv_anniversary;//公历  农历 周几
    private TextView tv_intervalDay;//xx零xx 周年
    private TextView tv_introduce;//祝你。。。慢慢上涨
    private TextView tv_lunarDate;//二零一八年 四月初四
    private UmengShareDialog umengShareDialog;

    /**
     * Stays null until initView runs, and onTouch uses it, so touches are only handled after
     * create has called initView.
     */
    private GestureDetector mGesture = null;

    protected void initView() {
// 获取手势
        mGesture = new GestureDetector(this, this);
        iv_back = findViewById(R.id.iv_back);
        rlayout_share = findViewById(R.id.rlayout_share);
        tv_share_appinfo = findViewById(R.id.tv_share_appinfo);
        iv_share_barcode = findViewById(R.id.iv_share_barcode);
        ll_share_appinfo = findViewById(R.id.ll_share_appinfo);
        iv_download = findViewById(R.id.iv_download);
        ll_titlebar = findViewById(R.id.ll_titlebar);
        iv_share = findViewById(R.id.iv_share);
        tv_introduce = findViewById(R.id.tv_introduce);
        // createFromAsset throws if this font file is missing from the app's assets, which would
        // stop initView before the rest of the views are bound.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/fzsongkebenxiukais_r_gb.otf");//修改字体库的路径以及名字
        tv_introduce.setTypeface(typeface);
        tv_anniversary = findViewById(R.id.tv_anniversary);
        tv_intervalDay = findViewById(R.id.tv_intervalDay);
        tv_lunarDate = findViewById(R.id.tv_lunarDate);
        ll_changebg = findViewById(R.id.ll_changebg);
        ll_changebg.setOnTouchListener(this);
        // Being long-clickable makes the view's own onTouchEvent claim ACTION_DOWN after onTouch
        // returns false from onDown, so the view keeps receiving the move and up events the
        // detector needs to recognise a fling.
        ll_changebg.setLongClickable(true);
        umengShareDialog = new UmengShareDialog(mActivity);
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_download.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anniversary;
    }

    /**
     * The "eventid" key must match the one initData reads, and the id must be a decimal integer
     * string because initData parses it with Integer.parseInt.
     */
    public static void start(Context context, String eventid){
        Bundle bundle = new Bundle();
        bundle.putString("eventid", eventid);
        ActivityUtils.startActivity(bundle, context, ShareAnniversaryActivity.class);
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        // initView must run first, because the observer set up in initData writes into the views
        // it binds.
        initView();
        initData();
    }
    private void initData() {
        String eventid = getIntent().getStringExtra("eventid");
        EventDetailRequest request = new EventDetailRequest();
        request.setEventId(Integer.parseInt(eventid));
        mViewmodel.getBirthdayAniversaryDetail(request);
        // The state stream drives the base class's loading dialog, and the data stream fills the
        // card once a result arrives.
        mViewmodel.getBirthdayAniversaryDetailRxLiveData
                .observeState(this, loadingDialogObserver)
                .observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> birthdayAniveryDetailResultBaseResultBean) {
                        // A null or unsuccessful result leaves every view as laid out in the
                        // layout file.
                        if (birthdayAniveryDetailResultBaseResultBean != null && birthdayAniveryDetailResultBaseResultBean.isSuccess()){
                            BirthdayAniveryDetailResult data = birthdayAniveryDetailResultBaseResultBean.getData();
                            tv_introduce.setText(data.getIntroduce());
                            boolean ignoreYear = data.isIgnoreYear();
                            int lunar = data.getLunar();
                            int intervalDay = data.getIntervalDay();
                            String intervalDayStr = String.valueOf(intervalDay);
                            int age = data.getAge();
                            // The begin time arrives as a string and must parse as a long, or
                            // parseLong throws inside the observer.
                            long currentTimeMillis = Long.parseLong(data.getBeginTime());
                            //公历  农历
                            if (lunar == 1){//农历
                                String dateString = DateUtil.getDate(currentTimeMillis, true, true);
                                tv_anniversary.setText(dateString);
                            }else if (lunar == 0){
                                tv_anniversary.setText(DateUtil.timeStampToString(currentTimeMillis, "yyyy年M月d日"));
                            }
                            Bitmap bitmap = QRCode.createQRCode(data.getQrCode());
                            iv_share_barcode.setImageBitmap(bitmap);
                            if (ignoreYear){
                                // With the year ignored, the age is left out and only the interval
                                // text and 纪念日 are shown; otherwise the age comes before 周年, as on
                                // the next branch.
                                String s = StringUtils.getAlreadyAddBlank(McTimeUtils.getIntervalDay(intervalDayStr) + "纪念日", 1);
                                tv_intervalDay.setText(s);
                            }else{
                                String s = StringUtils.getAlreadyAddBlank(McTimeUtils.getIntervalDay(intervalDayStr) + age + "周年", 1);
                                tv_intervalDay.setText(s);
                            }
                            //M月d日 EEEE
                            long futureTimeStampByIntervalDay = DateUtil.getfutureTimeStampByIntervalDay(intervalDay);
                            // The next occurrence is intervalDay days ahead, and this text is used
                            // only when that date falls in the current year.
                            String timeStampToString = DateUtil.timeStampToString(futureTimeStampByIntervalDay, "M月d日 EEEE");
                            int year = DateUtil.getYear();
                            String yearM = DateUtil.timeStampToString(futureTimeStampByIntervalDay, "yyyy");
                            // For example, 40 days ahead from late December lands in the following
                            // year, so the server's timeText is shown instead of the locally
                            // formatted date.
                            if (Integer.parseInt(yearM) != year){
                                String timeText = data.getTimeText();
                                // timeText must hold at least three space-separated parts, or
                                // split[2] throws; any parts after the third are dropped.
                                String[] split = timeText.split(" ");
                                String dateTime = MessageFormat.format("{0} {1} {2}", split[0], split[1], split[2]);
                                tv_lunarDate.setText(dateTime);
                            }else{
                                tv_lunarDate.setText(timeStampToString);
                            }
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {

            finishActivity();

        } else if (id == R.id.iv_download) {
            // The capture happens while the controls are set to GONE and the app info to VISIBLE,
            // so the image is meant to carry the QR block and not the buttons; the next call after
            // saving restores the screen.
            controlViewVisiable(View.GONE);
            Bitmap bitmap = ScreenShotUtils.getViewBitmap(rlayout_share);
            if (Utils.saveImageToGallery(mActivity, bitmap)) {
                ToastUtils.showShort("保存成功");
            } else {
                ToastUtils.showShort("保存失败");
            }
            controlViewVisiable(View.VISIBLE);

        } else if (id == R.id.iv_share) {
            controlViewVisiable(View.GONE);
            // The bitmap is captured before show is called, so the dialog holds the image taken
            // with the app info visible, even though the controls are restored straight
            // afterwards.
            umengShareDialog.setSharePic(true).setBitmap(ScreenShotUtils.getViewBitmap(rlayout_share));
            umengShareDialog.show();
            controlViewVisiable(View.VISIBLE);

        }
    }


    private void setBackground() {
        String backgroundStr = getPicUrl();
        // The URL depends only on the screen's shape, so every swipe, in either direction,
        // requests the same address.
        ImageGlideUtils.setBackgroundSkipCache(ll_changebg.getContext(), backgroundStr, ll_changebg);

    }

    @NonNull
    private String getPicUrl() {
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        double a = screenHeight * 1.0;
        double b = screenWidth * 1.0;
        double c = a / b;
        LogUtils.i(c);
        // Height over width picks the 18x9 image when it is nearer 2 than 16/9, else the 16x9
        // image; 2340/1080 is 2.17, which is nearer 2.
        long c1 = Math.round(c);
        double d = 16.0 / 9.0;
        double round = Math.round(2);
        double round1 = Math.round(d);

        String picUrl = ApiConstant.defBaseUrl + "img/birthday/android/";
        // For example, 1920/1080 is 1.78, which is about 0.22 away from 2 and almost exactly 16/9,
        // so the 16x9 image is chosen.
        if (Math.abs(c - 2.0) < Math.abs(c - d)){
            //18:9
            picUrl += "18x9";
        }else{
            picUrl += "16x9";
        }
        return picUrl;
    }

    /**
     * GONE hides the three buttons and shows the app info; VISIBLE shows the buttons and makes the
     * app info INVISIBLE, so it keeps its space in the layout. Any other value changes only the
     * buttons. The method always returns true.
     */
    private boolean controlViewVisiable(int visiable) {
        iv_back.setVisibility(visiable);
        iv_share.setVisibility(visiable);
        iv_download.setVisibility(visiable);
        if (visiable == View.GONE) {
            tv_share_appinfo.setVisibility(View.VISIBLE);
            ll_share_appinfo.setVisibility(View.VISIBLE);
        } else if (visiable == View.VISIBLE) {
            tv_share_appinfo.setVisibility(View.INVISIBLE);
            ll_share_appinfo.setVisibility(View.INVISIBLE);
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false here does not stop fling detection, since the view itself still consumes
        // the gesture because it is long-clickable.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // The sign of the horizontal distance gives the direction. For example, down at x=400 and
        // up at x=250 gives 150, a left swipe, while a 100-pixel swipe or less either way returns
        // false and changes nothing.
        if (e1.getX() - e2.getX() > 100) {
            // 向左侧滑动
            setBackground();
            return true;
        } else if (e1.getX() - e2.getX() < -100) {
            // 向右侧滑动
            setBackground();
            return true;

        }
        return false;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on ll_changebg goes to the detector, and whatever it returns decides whether
        // the view's own touch handling also runs.
        return mGesture.onTouchEvent(event);
    }
}
