/*
 * Shows the detail page for one festival. The launching intent supplies a festival id, a date in
 * milliseconds and a lunar flag. create fills the date labels from these values, asks the view
 * model for the detail by id, and shows a loading animation until the observer receives the bean.
 * setData then overwrites the labels from the bean and loads the background image through Glide
 * into simpleTarget, which shows the download and share buttons once the image arrives. Both click
 * actions hide the on-screen buttons before capturing the page as an image, then show them again.
 */
package cn.mc.module.festival.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.mc.module.festival.R;
import cn.mc.module.festival.beans.FestivalDetailsBean;
import cn.mc.module.festival.databinding.FeDetailActivityBinding;
import cn.mc.module.festival.viewmodel.DetailViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.utils.ScreenShotUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.GapView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FestivalDetailActivity extends BaseMvvmActivity<FeDetailActivityBinding, DetailViewModel> implements View.OnClickListener {

    private int festivalId;
    /**
     * Background image URL from the latest detail bean; it starts empty and is replaced in setData
     * before either download begins.
     */
    private String url = "";
    private UmengShareDialog umengShareDialog;
    private LottieAnimationView animation_view;
    private boolean containLunar = false;
    /**
     * Epoch milliseconds from the intent. create and setData both format the month and day labels
     * from it, and it is read from the intent before addObserver runs.
     */
    private long mDate;

    /**
     *  跳转
     * @param context
     * @param id 节日ID
     * @param date 日期
     * @param containLunar  是否有农历
     */
    public static void startAct(Context context, int id, long date, boolean containLunar) {
        Intent intent = new Intent(context, FestivalDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("date", date);
        intent.putExtra("containLunar", containLunar);
        // NEW_TASK lets this be started from a Context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fe_detail_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Missing extras default to id 0, date 0 (the epoch) and no lunar line.
        festivalId = getIntent().getIntExtra("id", 0);
        mDate = getIntent().getLongExtra("date", 0);
        containLunar = getIntent().getBooleanExtra("containLunar", false);
        mViewmodel.getFestivalDetailById(festivalId);

        umengShareDialog = new UmengShareDialog(mActivity);


        // The loading animation stays up until the observer hides it after applying a detail bean.
        mBinding.animationView.setVisibility(View.VISIBLE);
        addObserver();

        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivDownload.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);

        // These labels come from the intent values so the page has dates at once; setData rewrites
        // them when the detail arrives.
        if (containLunar) {
            mBinding.tvLunarDate.setText("农历" + DateUtil.getLunarDate(mDate));
            mBinding.tvMonth.setText(TimeUtils.millis12String(mDate));
            mBinding.tvDay.setText(TimeUtils.millis13String(mDate));
            mBinding.tvWeek.setText(DateUtil.getChineseWeek2(mDate));
        } else {
            mBinding.tvLunarDate.setVisibility(View.GONE);
            mBinding.tvMonth.setText(TimeUtils.millis12String(mDate));
            mBinding.tvDay.setText(TimeUtils.millis13String(mDate));
            mBinding.tvWeek.setText(DateUtil.getChineseWeek2(mDate));
        }

        mImmersionBar.titleBar(mBinding.toolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .transparentBar()
                .init();
    }

    private void addObserver() {
        // The animation is hidden only after setData has applied the bean.
        mViewmodel.mDetailsBeanRxLiveData.observeData(this, new Observer<FestivalDetailsBean>() {
            @Override
            public void onChanged(@Nullable FestivalDetailsBean festivalDetailsBean) {
                setData(festivalDetailsBean);
                mBinding.animationView.setVisibility(View.GONE);
            }
        });
    }

    private void setData(FestivalDetailsBean festivalDetailsBean) {
        // Expects a non-null bean whose data is non-null; both are dereferenced without checks.
        url = festivalDetailsBean.data.bgImg;
        // Glide decodes asynchronously and then calls simpleTarget, which sets the background and
        // shows the download and share buttons.
        Glide.with(mActivity).load(url).asBitmap().into(simpleTarget);

        // A second, independent download of the same URL runs on a new thread and stores its
        // result in the bitmap field; nothing here waits for it.
        Thread t = new Thread() {
            public void run() {
                bitmap = getBitmap(url);
                super.run();
            }
        };
        t.start();
        // The bean's lunar text now decides the lunar label, replacing the choice create made from
        // the intent flag, and the week text also comes from the bean.
        if (!TextUtils.isEmpty(festivalDetailsBean.data.lunarChineseText)) {
            mBinding.tvLunarDate.setVisibility(View.VISIBLE);
            mBinding.tvLunarDate.setText("农历"+festivalDetailsBean.data.lunarChineseText);
            mBinding.tvMonth.setText(TimeUtils.millis12String(mDate));
            mBinding.tvDay.setText(TimeUtils.millis13String(mDate));
            mBinding.tvWeek.setText(festivalDetailsBean.data.weekText);
        } else {
            mBinding.tvLunarDate.setVisibility(View.GONE);
            mBinding.tvMonth.setText(TimeUtils.millis12String(mDate));
            mBinding.tvDay.setText(TimeUtils.millis13String(mDate));
            mBinding.tvWeek.setText(festivalDetailsBean.data.weekText);
        }


    }

    /**
     * Written by the worker thread started in setData.
     */
    private Bitmap bitmap;

    /**
     * Returns null on any exception. For example, with no Content-Length header getContentLength
     * gives -1, the BufferedInputStream constructor rejects that size with
     * IllegalArgumentException, and the catch returns null. A non-HTTP URL fails the cast the same
     * way.
     */
    public Bitmap getBitmap(String url) {

        URL myFileUrl = null;
        Bitmap bitmap = null;

        try {
            myFileUrl = new URL(url);

            URLConnection conn = myFileUrl.openConnection();
            HttpURLConnection httpConnection = (HttpURLConnection) conn;
            // getContentLength already opens the connection, so the explicit connect below has no
            // further effect.
            int length = httpConnection.getContentLength();

            conn.connect();
            InputStream is = conn.getInputStream();

            BufferedInputStream bis = new BufferedInputStream(is, length);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();


        } catch (Exception e) {
            e.printStackTrace();

        }
        return bitmap;

    }
    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // The download and share buttons stay hidden until this runs, so they only become
            // usable once a background image exists.
            mBinding.ivBg.setImageBitmap(resource);
            mBinding.ivDownload.setVisibility(View.VISIBLE);
            mBinding.ivShare.setVisibility(View.VISIBLE);
        }


    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_download) {

            // The three buttons are hidden before the screenshot and shown again after it, in the
            // same click handler.
            mBinding.ivBack.setVisibility(View.GONE);
            mBinding.ivDownload.setVisibility(View.GONE);
            mBinding.ivShare.setVisibility(View.GONE);
            // The boolean from saveImageToGallery picks the toast: 保存成功 on success, 保存失败
            // otherwise.
            if (Utils.saveImageToGallery(mActivity, ScreenShotUtils.takeScreenShot((Activity) mActivity))) {
                ToastUtils.showShort("保存成功");
            } else {
                ToastUtils.showShort("保存失败");
            }
            mBinding.ivBack.setVisibility(View.VISIBLE);
            mBinding.ivDownload.setVisibility(View.VISIBLE);
            mBinding.ivShare.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_share) {
            // The share layout is shown and the toolbar hidden before rootLayout is captured as
            // the share picture. The dismiss listener restores those two, while the buttons are
            // restored right after show().
            mBinding.shareLayout.setVisibility(View.VISIBLE);
            mBinding.toolbar.setVisibility(View.INVISIBLE);
            mBinding.ivBack.setVisibility(View.GONE);
            mBinding.ivDownload.setVisibility(View.GONE);
            mBinding.ivShare.setVisibility(View.GONE);
            umengShareDialog.setSharePic(true).
                    setBitmap(GapView.getBitmap(mBinding.rootLayout));
            umengShareDialog.setOnDismissListener(new SuperDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.shareLayout.setVisibility(View.GONE);
                    mBinding.toolbar.setVisibility(View.VISIBLE);
                }
            });
            umengShareDialog.show();
            mBinding.ivBack.setVisibility(View.VISIBLE);
            mBinding.ivDownload.setVisibility(View.VISIBLE);
            mBinding.ivShare.setVisibility(View.VISIBLE);
        }
    }
}
