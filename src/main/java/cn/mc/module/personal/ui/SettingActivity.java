/*
 * Settings screen that shows and edits the no-Wi-Fi play reminder preference kept in SPUtils under
 * NO_WIFI_STATUS, and shows and clears the app cache size. onCreate runs initUI, then initData,
 * then initListener; initData and the listeners use the views that initUI looks up, so this order
 * is needed. Clicks go through onClick, either to showPopup for the reminder choice or to
 * cleanCache for the confirm-and-clear flow.
 */
package cn.mc.module.personal.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DataCleanManager;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ToastUtils;

/**
 * desc:   设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Int values stored under NO_WIFI_STATUS; the popup texts are mapped back to these two values
     * when a choice is saved.
     */
    public final static int NOTIFY_ONE = 0;//只提示一次
    public final static int NOTIFY_MULTIPLE = 1;//每次提示
    private BottomPopupWindow bottomPopupWindow;
    private LinearLayout layout_nowifi_remind_play, layoutClearCache;
    private SPUtils spUtils = SPUtils.getInstance();
    private TextView tv_remind_count;
    private View rootView;
    /**
     * Shown when the cache size cannot be read, and right after a clear, instead of measuring the
     * size again.
     */
    private static final String NOCACHE = "0KB";
    private TextView txtTotalcachesize;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("通用设置");
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initUI();
        initData();
        initListener();
    }


    private void initUI() {
        rootView = findViewById(R.id.rootView);
        layoutClearCache = findViewById(R.id.layout_clear_cache);
        layout_nowifi_remind_play = findViewById(R.id.layout_nowifi_remind_play);
        txtTotalcachesize = findViewById(R.id.txt_totalCacheSize);
        tv_remind_count = findViewById(R.id.tv_remind_count);
    }

    private void initData() {
        // A missing key reads as NOTIFY_MULTIPLE. Any stored value other than 0 or 1 is written
        // back as 1, so a stored 5 becomes 1 and the label reads "每次提示".
        int remindStatus = spUtils.getInt(SPUtils.NO_WIFI_STATUS, NOTIFY_MULTIPLE);
        if (remindStatus == NOTIFY_MULTIPLE)
            tv_remind_count.setText("每次提示");
        else if(remindStatus == NOTIFY_ONE) {
            tv_remind_count.setText("仅提示一次");
        }else{
            spUtils.put(SPUtils.NO_WIFI_STATUS,NOTIFY_MULTIPLE);
            tv_remind_count.setText("每次提示");
        }
        try {
            // If measuring the cache throws, the label falls back to NOCACHE rather than staying
            // empty.
            String str = DataCleanManager.getTotalCacheSize(this);
            txtTotalcachesize.setText(str);
        } catch (Exception e) {
            txtTotalcachesize.setText(NOCACHE);
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    private void initListener() {
        layout_nowifi_remind_play.setOnClickListener(this);
        layoutClearCache.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_clear_cache) {
            cleanCache();
        } else if (id == R.id.layout_nowifi_remind_play) {
            showPopup(new String[]{"每次提示", "仅提示一次"});
        }
    }

    public   void showPopup(String[] strings){
        // The popup is built once and then reused. initView and the callback are applied again on
        // every call, so the strings passed in this time are the ones shown.
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(this, strings);
        bottomPopupWindow.setOnclickCallBack(new BottomPopupWindow.OnclickCallBack() {
            @Override
            public void callBack(String strValue) {
                // The label shows the chosen text as it is, and the switch maps that text back to
                // an int. A string that matches neither case changes the label but leaves the
                // stored value as it was.
                tv_remind_count.setText(strValue);
                switch (strValue) {
                    case "每次提示":spUtils.put(SPUtils.NO_WIFI_STATUS,NOTIFY_MULTIPLE);break;
                    case "仅提示一次":spUtils.put(SPUtils.NO_WIFI_STATUS,NOTIFY_ONE);break;
                }
            }
        });
        bottomPopupWindow.showButtom(rootView);
    }
    private void cleanCache() {
        // Asks for confirmation first. The "no" listener does nothing, so cancelling leaves both
        // the cache and the label unchanged.
        DialogUtils.getInstance().showClearCacheDialog(this, "", getString(R.string.clear_app_cache), new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                // The loading dialog is created, the clear runs in this same callback, and the
                // dialog is dismissed before the toast. The label is then set to NOCACHE directly
                // rather than measured again.
                Dialog dialog = WeiboDialogUtils.createOrdinaryLoadingDialog(SettingActivity.this.txtTotalcachesize.getContext());
                DataCleanManager.clearAllCache(SettingActivity.this);
                dialog.dismiss();
                ToastUtils.showShort("清理缓存成功");
                txtTotalcachesize.setText(NOCACHE);
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, false, "清空");
    }
}
