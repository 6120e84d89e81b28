/*
 * Shows a birthday card for one event and lets the user save it to the gallery or share it as an
 * image. The static start method passes the event id under "eventid". Once the activity is
 * created, initView binds the views and listeners, registers the observer on the view model's
 * detail data and then sends the detail request. When the result arrives, the observer fills the
 * text views and the QR code. Saving and sharing both capture rlayout_share as a bitmap between
 * two showView calls, and horizontal swipes on ll_changebg reach onFling through a
 * GestureDetector.
 */
package cn.mc.module.event.ui.birthday;

import android.app.Dialog;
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.request.EventDetailRequest;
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

import java.text.MessageFormat;

public class ShareBirthdayActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener, GestureDetector.OnGestureListener,View.OnTouchListener {


    private TextView tv_intervalDay,tv_introduce,tv_birthday,tv_lunarDate;
    private ScrollView scroll_view;
    private ImageView iv_back,iv_download,iv_share;
    private RelativeLayout  rlayout_share;

    private ImageView iv_share_barcode;//扫码下载二维码
    private LinearLayout ll_share_appinfo;//二维码位置布局
    private LinearLayout ll_titlebar;//分享控件
    private LinearLayout ll_changebg,ll_company_info,llayout_right;

    /**
     * Created once in initView and reused for every share tap; each tap replaces its bitmap before
     * showing it.
     */
    private UmengShareDialog umengShareDialog;
    private Dialog mDialogUtils;
    /**
     * Stays null until initView runs; onTouch dereferences it, which works because the touch
     * listener is attached in that same method.
     */
    private GestureDetector mGesture = null;

    /**
     * Binds the views before addObserve and initData run, because the observer writes straight
     * into these fields when the detail result arrives.
     */
    private void initView() {
        mGesture = new GestureDetector(this, this);

        iv_back = findViewById(R.id.iv_back);
        rlayout_share = findViewById(R.id.rlayout_share);
        ll_company_info= findViewById(R.id.ll_company_info);
        llayout_right = findViewById(R.id.llayout_right);
        iv_share_barcode = findViewById(R.id.iv_share_barcode);
        ll_share_appinfo = findViewById(R.id.ll_share_appinfo);
        iv_download = findViewById(R.id.iv_download);
        ll_titlebar = findViewById(R.id.ll_titlebar);
        iv_share = findViewById(R.id.iv_share);
        tv_introduce = findViewById(R.id.tv_introduce);
        tv_birthday = findViewById(R.id.tv_anniversary);
        tv_intervalDay = findViewById(R.id.tv_intervalDay);

        tv_lunarDate = findViewById(R.id.tv_lunarDate);

        // The asset font is applied only to the introduction and interval-day texts; the other
        // text views keep their layout font.
        Typeface fontBold = android.graphics.Typeface.createFromAsset(getAssets(), "fonts/fzsongkebenxiukais_r_gb.otf");

        tv_introduce.setTypeface(fontBold);
        tv_intervalDay.setTypeface(fontBold);

        ll_changebg = findViewById(R.id.ll_changebg);

        // Making the view long-clickable makes it claim the down event when onTouch returns false
        // (onDown returns false). That keeps the rest of the gesture flowing to the detector, so
        // onFling can fire.
        ll_changebg.setOnTouchListener(this);
        ll_changebg.setLongClickable(true);

        umengShareDialog = new UmengShareDialog(this);
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_download.setOnClickListener(this);


        // The observer is registered before initData sends the request, so the loading state and
        // the result of that request are both observed.
        addObserve();

        initData();

    }

    private void addObserve() {
        // Loading-state changes go to loadingDialogObserver and the data to the observer below. A
        // null or unsuccessful result leaves every view as laid out.
        mViewmodel.getBirthdayAniversaryDetailRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> baseResultBean) {
                if (baseResultBean != null&&baseResultBean.isSuccess()){
                    BirthdayAniveryDetailResult birthdayAniveryDetailResult = baseResultBean.getData();

                    String zodiac = birthdayAniveryDetailResult.getZodiac();//属相
                    String introduce = birthdayAniveryDetailResult.getIntroduce();//介绍
                    int textCount = introduce.length();

                    // Font size shrinks as the introduction gets longer: 1–2 characters (or an
                    // empty string) give 70, 3–4 give 60, exactly 5 gives 55, and 6 or more give
                    // 35.
                    if (textCount<=2){
                        tv_introduce.setTextSize(70);
                    }else if (textCount<=4){
                        tv_introduce.setTextSize(60);
                    }else if (5==textCount){
                        tv_introduce.setTextSize(55);
                    }else {
                        tv_introduce.setTextSize(35);
                    }
                    tv_introduce.setText(introduce);

                    // The start time arrives as a string and is parsed into a millisecond
                    // timestamp; a non-numeric value throws here before any date text is set.
                    Long beginTime = Long.parseLong(birthdayAniveryDetailResult.getBeginTime());//阳历当前生日的时间戳
                    Integer lunar = birthdayAniveryDetailResult.getLunar();//1:是农历,0:是公历
                    String constellation = birthdayAniveryDetailResult.getConstellation();//星座
                    int age = birthdayAniveryDetailResult.getAge();//周岁
                    int intervalDay = birthdayAniveryDetailResult.getIntervalDay();//距下一次生日相隔的天数（0是今天，大于0是未来，小于0是过去天数）
                    int birthdayType = birthdayAniveryDetailResult.getBirthdayType();//使用的是公历还是农历，1：公历，2：农历
                    String timeText = birthdayAniveryDetailResult.getTimeText();//原生日
                    // With an unknown birth year no age is shown. Type 2 prints the lunar date,
                    // and type 1 prints the solar date followed by the constellation. Any other
                    // type leaves both text views unchanged.
                    if (birthdayAniveryDetailResult.isIgnoreYear()){//未知年
                        if (birthdayType==2){
                            tv_intervalDay.setText( StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay)+"农历生日",1));
                            tv_birthday.setText(MessageFormat.format("农历 {0}", DateUtil.getDate(beginTime,true,false)));
                        }else if (birthdayType==1){
                            tv_intervalDay.setText( StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay)+"公历生日",1));
                            tv_birthday.setText(MessageFormat.format("公历 {0} . {1}",DateUtil.getDate(beginTime,false,false),constellation));
                        }
                    }else {//已知年份
                        // timeText is split on "|" into a solar half and a lunar half, and each
                        // half is split on spaces. When their first tokens match, the card shows
                        // the year of beginTime, the first two lunar tokens, the zodiac and the
                        // constellation. The lunar half therefore needs at least two tokens.
                        if (birthdayAniveryDetailResult.isDoubleBirthday()){//农历公历生日在一天
                            String str[] = timeText.split("\\|");
                            String[] gonglishengri = str[0].split(" ");
                            String[] nonglishengri = str[1].split(" ");
                            if (gonglishengri[0].equals(nonglishengri[0])){
                                String year= DateUtil.timeStampToString(beginTime, "yyyy年");
                                tv_birthday.setText(MessageFormat.format("{0}{1}{2} · 属{3} · {4}", year, nonglishengri[0], nonglishengri[1], zodiac, constellation));
                                tv_intervalDay.setText( StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay)+""+age+"周岁生日",1));
                            }else {
                                // The constants 2 and 1 match the lunar and solar birthdayType
                                // codes tested by the helper.
                                setTvIntervalDayAndTvBirthday(zodiac, beginTime, constellation, age, intervalDay, birthdayType, 2, 1);
                            }
                        }else {//单一生日
                            setTvIntervalDayAndTvBirthday(zodiac, beginTime, constellation, age, intervalDay, birthdayType, 2, 1);
                        }
                    }

                    // Formats the date intervalDay days from now with a weekday. The space before
                    // the weekday is what the later split on " " relies on to separate the date
                    // from the weekday.
                    String  yanglishengri = DateUtil.timeStampToString(DateUtil.getfutureTimeStampByIntervalDay(intervalDay), "yyyy年M月d日 EEEE");
                    DateUtil.timeStampToString(DateUtil.getfutureTimeStampByIntervalDay(intervalDay), "M月d日 EEEE");

                    int yangliCurrentyear = DateUtil.getYear();
                    // When the next occurrence falls in another calendar year, the computed date
                    // is shown with its year. Otherwise the tokens of timeText are shown as they
                    // came.
                    int yearpan=Integer.parseInt(DateUtil.timeStampToString(DateUtil.getfutureTimeStampByIntervalDay(intervalDay),"yyyy"));

                    if (yearpan!=yangliCurrentyear){
                        // lunar is an Integer and is unboxed for these comparisons. For lunar
                        // birthdays the lunar date from beginTime is put in parentheses between
                        // the solar date and the weekday.
                        if (lunar==1){
                            String nonglishengri=DateUtil.getDate(beginTime, true, false);
                            String[] datepan = yanglishengri.split(" ");
                            String yanlishengrishijian=datepan[0];
                            String xinqi=datepan[1];
                            tv_lunarDate.setText(MessageFormat.format("{0}({1}) {2}", yanlishengrishijian, nonglishengri, xinqi));
                        }else if (lunar==0){
                            tv_lunarDate.setText(yanglishengri);
                        }
                    }else {
                        if (lunar==1){
                            // Within the current year a lunar birthday shows the first three
                            // space-separated tokens of timeText and a solar one the first two, so
                            // timeText must contain at least that many.
                            String[] nongliPan = timeText.split(" ");
                            tv_lunarDate.setText(MessageFormat.format("{0} {1} {2}", nongliPan[0], nongliPan[1], nongliPan[2]));
                        }else if (lunar==0){
                            String[] nongliPan = timeText.split(" ");
                            tv_lunarDate.setText(MessageFormat.format("{0} {1}", nongliPan[0], nongliPan[1]));
                        }
                    }

                    // The QR image is built from the result's qrCode string. It sits inside
                    // ll_share_appinfo, which showView makes visible only while a capture is
                    // taken.
                    Bitmap qrCodeBitmap = QRCode.createQRCode(birthdayAniveryDetailResult.getQrCode());

                    iv_share_barcode.setImageBitmap(qrCodeBitmap);

                }
            }
        });
    }

    /**
     * i is the lunar type code and j the solar one; the only caller passes 2 and 1. An intervalDay
     * of 0 shows a "today" line without the age, and any other value shows the interval phrase
     * plus the age. A type matching neither leaves both views unchanged.
     */
    private void setTvIntervalDayAndTvBirthday(String zodiac, Long beginTime, String constellation, int age, int intervalDay, int birthdayType, int i, int j) {
        if (birthdayType==i){
            if (intervalDay==0){
                tv_intervalDay.setText(StringUtils.getAlreadyAddBlank("今天农历生日",1));
            }else {
                tv_intervalDay.setText(StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay)+"农历"+age+"周岁生日",1));
            }
            tv_birthday.setText("农历 "+DateUtil.getDate(beginTime, true,true)+" · 属" + zodiac + " · " + constellation);
        }else if(birthdayType==j){
            if (intervalDay==0){
                tv_intervalDay.setText(StringUtils.getAlreadyAddBlank("今天公历生日",1));
            }else {
                tv_intervalDay.setText(StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay)+"公历"+age+"周岁生日",1));
            }
            tv_birthday.setText("公历 "+DateUtil.getDate(beginTime, false,true) + " · 属" + zodiac + " · " + constellation);
        }
    }


    /**
     * The id is stored under "eventid", the same key initData reads back, so it must be a decimal
     * integer string.
     */
    public static void start(Context context,String eventId) {
        Bundle bundle = new Bundle();
        bundle.putString("eventid", eventId);
        ActivityUtils.startActivity(bundle, context,ShareBirthdayActivity.class);
    }

    private void initData() {
        String eventid = getIntent().getStringExtra("eventid");
        EventDetailRequest eventDetailRequest = new EventDetailRequest();
        // A missing or non-numeric id makes parseInt throw, and then no request is sent.
        eventDetailRequest.setEventId(Integer.parseInt(eventid));
        mViewmodel.getBirthdayAniversaryDetail(eventDetailRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_birthday;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initView();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finishActivity();
        } else if (id == R.id.iv_download) {
            // Hides the controls and reveals the company info and QR code before capturing
            // rlayout_share, so the saved image shows the app details instead of buttons. The
            // controls are restored afterwards whether the save succeeds or fails.
            showView(View.GONE);
            if (Utils.saveImageToGallery(rlayout_share.getContext(), ScreenShotUtils.getViewBitmap(rlayout_share))) {
                ToastUtils.showShort("保存成功");
            } else {
                ToastUtils.showShort("保存失败");
            }
            showView(View.VISIBLE);
        } else if (id == R.id.iv_share) {
            showView(View.GONE);
            // The bitmap is captured before the dialog is shown, so restoring the controls right
            // after show() does not change the shared image.
            umengShareDialog.setSharePic(true).setBitmap(ScreenShotUtils.getViewBitmap(rlayout_share));
            umengShareDialog.show();
            showView(View.VISIBLE);
        }
    }

    /**
     * GONE hides the back button, right-hand actions and title bar and reveals the company and
     * app-info blocks. VISIBLE reverses this, setting those blocks to INVISIBLE so they keep their
     * layout space. Any other value changes only the three controls.
     */
    private void showView(int visible) {
        iv_back.setVisibility(visible);
        llayout_right.setVisibility(visible);
        ll_titlebar.setVisibility(visible);
        if (visible == View.GONE) {
            ll_company_info.setVisibility(View.VISIBLE);
            ll_share_appinfo.setVisibility(View.VISIBLE);
        } else if (visible == View.VISIBLE) {
            ll_share_appinfo.setVisibility(View.INVISIBLE);
            ll_company_info.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    private String getPicUrl() {
        // The height-to-width ratio picks "18x9" when it is nearer 2 than 16/9, else "16x9". For
        // example, 2340/1080 ≈ 2.17 is nearer 2.
        double ratio = ScreenUtils.getScreenHeight() * 1.0 / (ScreenUtils.getScreenWidth() * 1.0);

        LogUtils.i(ratio);

        long roundedRatio = Math.round(ratio);
        double ratio18x9 = (double) Math.round(2.0);
        Math.round(1.7777777777777777);
        // The image folder is built on the app's base URL, and the returned path ends in a folder
        // named for the screen ratio.
        String originUrlPique = ApiConstant.defBaseUrl + "img/birthday/android/";
        return Math.abs(ratio - 2.0) < Math.abs(ratio - 16.0 / 9.0) ? originUrlPique + "18x9" : originUrlPique + "16x9";
    }


    @Override
    public boolean onDown(MotionEvent e) {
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
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Compares horizontal start and end positions with a 100-pixel threshold. For example, a
        // swipe from x=400 to x=250 gives 150, which counts as a left swipe, and 250 to 400 gives
        // −150, a right swipe. Swipes within ±100 return false and are not consumed.
        if (e1.getX() - e2.getX() > 100f) {
            // 向左手势操作
            setBackground();
            return true;

        } else if (e1.getX() - e2.getX() < -100f) {
            // 向右手势操作
            setBackground();
            return true;
        }

        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch on ll_changebg goes to the detector, and its result decides whether the
        // view's own touch handling also runs.
        return mGesture.onTouchEvent(motionEvent);
    }


    /**
     * Reached from onFling for swipes in either direction.
     */
    private void setBackground() {
    }
}
