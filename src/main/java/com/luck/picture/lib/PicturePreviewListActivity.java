/*
 * Full-screen pager that previews a set of image paths and lets the user save the shown one to the
 * device. start packs the paths and the starting index into the intent, and onCreate reads them
 * back, builds the fragment adapter and keeps position in step with the page shown. A long press
 * reported by the adapter opens a bottom popup with a save item. Choosing it downloads the image
 * at position through Glide on a worker thread, copies it into DCIM/Camera under a
 * millisecond-timestamp name and reports the outcome in a toast.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.adapter.PicPreListFragmentAdapter;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PicturePreviewListActivity extends BaseActivity implements View.OnClickListener, PicPreListFragmentAdapter.OnCallBackActivity {
    private int position;
    private PreviewViewPager viewPager;
    private LinearLayout ll_pic_pre;
    private ImmersionBar immersionBar;
    private PicPreListFragmentAdapter adapter;
    private BottomPopupWindow bottomPopupWindow;
    private String[] selectImageArrays;
    private List<String> imageList = new ArrayList<>();

    /**
     * 一次性初始化多张图片
     * 跳转参数
     */
    public static void start(Context context, String[] list, int pos) {
        Intent intent = new Intent(context, PicturePreviewListActivity.class);
        intent.putExtra("position", pos);
        // The array is read back in onCreate through getSerializableExtra and cast to String[].
        intent.putExtra("selectList", list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_preview_list);
        viewPager = findViewById(R.id.preview_pager);
        ll_pic_pre = findViewById(R.id.ll_pic_pre);
        position = getIntent().getIntExtra("position", 0);
        // A missing selectList yields null here, and Arrays.asList then throws a
        // NullPointerException.
        selectImageArrays = (String[]) getIntent().getSerializableExtra("selectList");
        // Arrays.asList gives a fixed-size view backed by the array, so imageList cannot grow or
        // shrink.
        imageList = Arrays.asList(selectImageArrays);
        initViewPageAdapterData();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracking the selected page lets a later save pick the image now on screen, not
                // the one opened first.
                PicturePreviewListActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        // The status and navigation bars are hidden for an unobstructed preview.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    private void initViewPageAdapterData() {
        adapter = new PicPreListFragmentAdapter(imageList, this,this);
        viewPager.setAdapter(adapter);
        // ViewPager clamps the index, so a pos below 0 shows the first page and one past the end
        // shows the last.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityBackPressed() {
        // The adapter's back request goes to onBackPressed, which only finishes.
        onBackPressed();
    }

    @Override
    public void onLongClick() {
        showPopup(new String[]{getString(R.string.picture_save)});
    }

    /**
     * One popup is reused, but initView and setOnclickCallBack run on every show, so the items
     * passed now replace the earlier ones.
     */
    public void showPopup(String[] items) {
        Utils.hideSoftInput(this);
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(this, items);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(ll_pic_pre);
    }

    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String content) {
            // The choice is matched by its display text, so only an item whose text equals
            // picture_save starts a save, for the image at the current position.
            if (getString(R.string.picture_save).equals(content)) {
                //保存到本地
                downloadImage(imageList.get(position));
            }
        }
    };


    public void downloadImage(final String loadPath) {
        //保存到本地
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // FutureTarget.get blocks until the original-size file is downloaded, which is
                    // why this runs on a new Thread and not the UI thread.
                    FutureTarget<File> f = Glide.with(PicturePreviewListActivity.this)
                            .load(loadPath)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    final File imageFile = f.get();
                    // The copy and the toast are posted back to the UI thread. The target name is
                    // the current time in milliseconds plus .jpg, and copyFile's boolean result
                    // picks the success or failure text.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String fileName = System.currentTimeMillis() + ".jpg";
                            File mFile = new File(FileConstant.getDir("DCIM/Camera"), fileName);
                            if (FileUtils.copyFile(imageFile, mFile)) {
                                ToastUtils.showShort("保存成功");
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Download failures are printed and reported with a toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("保存失败");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
