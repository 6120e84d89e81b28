/*
 * An about screen that shows the installed version name, a collapsible block of contact details
 * and entries for cache clearing, the user agreement and an external store page. On create it
 * binds the views, fills them in, sends an update-check request through the view model, registers
 * this activity as the click listener and then subscribes to the update result. When the server
 * reports a version code above the installed one, the observer builds an update bean and shows the
 * update dialog fragment. Tapping the update button either reuses the held version bean or repeats
 * the request so the observer decides again.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.McUpdateAppBean;
import cn.mc.module.personal.utils.UpdateAppHttpUtil;
import cn.mc.module.personal.viewmodel.AboutUsViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.base.WebViewFragment;
import com.elrolia.basic.bean.VersionBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.DataCleanManager;
import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;

/**
 * The generic argument lets the base activity supply mViewmodel and mActivity; one onClick serves
 * every clickable view and branches on view id.
 */
public class AboutUsActivity extends BaseAacActivity<AboutUsViewModel> implements View.OnClickListener {

    private ImageView img_arrow;
    private LinearLayout layout_contact_us;
    private TextView txt_telephone;
    private TextView txt_official_website;
    private TextView txt_qq;
    private TextView txt_weibo;
    private TextView txt_wechat;
    private TextView txt_version;
    private Button btn_update;
    private RelativeLayout relayout_clear;
    private RelativeLayout relayout_contact_us;
    private RelativeLayout relayout_user_browser;
    private RelativeLayout relayout_user_agreement;

    /**
     * Read only in the update-button branch, where it must be non-null and carry a number above
     * the installed version code before the update dialog is offered.
     */
    private VersionBean versionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("关于我们");
        // The title view comes from the shared layout, so it is looked up here rather than in
        // initUI.
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initUI();
        initData();
        initListener();
        addObserver();
    }

    /**
     * Static launcher with a plain explicit intent; the screen needs no extras because it loads
     * everything itself.
     */
    public static void startActivity(Context context) {

        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    //UI绑定
    private void initUI() {
        //箭头
        img_arrow = findViewById(R.id.img_arrow);
        //联系我们内容
        layout_contact_us = findViewById(R.id.layout_contact_us);
        //版本号
        txt_version = findViewById(R.id.txt_version);
        //电话
        txt_telephone = findViewById(R.id.txt_telephone);
        //官网
        txt_official_website = findViewById(R.id.txt_official_website);
        //QQ
        txt_qq = findViewById(R.id.txt_qq);
        //weibo
        txt_weibo = findViewById(R.id.txt_weibo);
        //wechat
        txt_wechat = findViewById(R.id.txt_wechat);
        //检测更新
        btn_update = findViewById(R.id.btn_update);
        //relayout_clear
        relayout_clear = findViewById(R.id.relayout_clear);
        //relayout_contact_us
        relayout_contact_us = findViewById(R.id.relayout_contact_us);

        //用户协议
        relayout_user_agreement = findViewById(R.id.relayout_user_agreement);

        //浏览器
        relayout_user_browser = findViewById(R.id.relayout_user_browser);

        //设置联系我们中内容
        txt_telephone.setText(format(R.string.mc_telephone, R.string.mc_telephone_value));
        // Each contact row combines a title template with its value string through format, so
        // every title resource needs a placeholder.
        txt_official_website.setText(format(R.string.mc_official_website, R.string.mc_official_website_value));
        txt_qq.setText(format(R.string.mc_qq, R.string.mc_qq_value));
        txt_weibo.setText(format(R.string.mc_weibo, R.string.mc_weibo_value));
        txt_wechat.setText(format(R.string.mc_wechat, R.string.mc_wechat_value));
    }

    private void initData() {

        //获取版本号
        String localVersion = DeviceUtils.getVersionName(AboutUsActivity.this);
        // The version name is only displayed; update decisions compare integer version codes
        // instead.
        txt_version.setText(localVersion);
        // Fires the update check as the screen opens; any newer version shows up through the
        // observer registered in addObserver.
        checkVersion();
    }

    private void initListener() {
        //检测更新
        btn_update.setOnClickListener(this);
        //清空缓存
        relayout_clear.setOnClickListener(this);
        //联系我们
        relayout_contact_us.setOnClickListener(this);
        //微信
        txt_wechat.setOnClickListener(this);
        //微博
        txt_weibo.setOnClickListener(this);
        //QQ
        txt_qq.setOnClickListener(this);
        //官方网站
        txt_official_website.setOnClickListener(this);
        //电话
        txt_telephone.setOnClickListener(this);
        //用户协议
        relayout_user_agreement.setOnClickListener(this);

        //浏览器
        relayout_user_browser.setOnClickListener(this);
    }

    /**
     * Fills the title's format specifier with the value string; for a title of "QQ: %s" and a
     * value of "12345" the result is "QQ: 12345".
     */
    private String format(int titleResId, int valueResId) {
        return String.format(getString(titleResId), getString(valueResId));
    }

    //打电话
    private void call() {

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; a missing dialer app throws and is caught here.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getString(R.string.mc_telephone_value)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 微信、微博、QQ 点击暂不处理
    @Override
    public void onClick(View v) {
        // The WeChat, Weibo and QQ rows are registered as clickable, but no branch matches their
        // ids, so tapping them does nothing.
        int id = v.getId();
        if (id == R.id.txt_official_website) {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 18);
            webViewFragment.setArguments(bundle);
        } else if (id == R.id.txt_telephone) {
            call();
        } else if (id == R.id.relayout_clear) {
            //清空缓存
            try {
                // Failures while deleting cache files are printed and swallowed, so the screen
                // keeps running.
                DataCleanManager.clearAllCache(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btn_update) {
            //如果有新版本
            if (versionBean!= null && versionBean.getVersionNo() > DeviceUtils.getVersionCode(this)) {
                DialogUtils.getInstance().showDialogUpdate(this, versionBean);
            } else {
                checkVersion();
            }
        } else if (id == R.id.relayout_contact_us) {
            // The arrow's selected state follows the visibility of the contact block, so both flip
            // together on each tap.
            if (layout_contact_us.getVisibility() == View.VISIBLE) {
                img_arrow.setSelected(false);
                layout_contact_us.setVisibility(View.GONE);
            } else {
                img_arrow.setSelected(true);
                layout_contact_us.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.relayout_user_agreement) {
            BaseWebActivity.start(this, ApiConstant.USER_YHXY);
        } else if (id == R.id.relayout_user_browser) {
            // Hands the store-jump web page to whichever app handles ACTION_VIEW for that link.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://app.example/downApp/jumpstore.html"));
            startActivity(intent);
        }
    }

    private void checkVersion() {
        // Sends an empty base request serialized to JSON; the reply arrives only through the
        // LiveData observed in addObserver.
        mViewmodel.getUpdateCheckData(new BaseRequstBean().toJson());
    }

    private void addObserver() {
        mViewmodel.UpdateAppBeanRXLivedata.observeData(this, new Observer<BaseResultBean<McUpdateAppBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<McUpdateAppBean> mcUpdateAppBeanBaseResultBean) {

                // Any missing level of the reply, or an empty list, ends the handler quietly with
                // no dialog.
                if (mcUpdateAppBeanBaseResultBean == null || mcUpdateAppBeanBaseResultBean.getData() == null
                        || mcUpdateAppBeanBaseResultBean.getData().getLists() == null
                        || mcUpdateAppBeanBaseResultBean.getData().getLists().isEmpty()) {
                    return;
                }
                // Only the first list entry is treated as the latest release.
                McUpdateAppBean.ListsBean lsb =
                        mcUpdateAppBeanBaseResultBean.getData().getLists().get(0);
                if (lsb == null || lsb.getVnumber() == null) {
                    return;
                }
                String vnumber = lsb.getVnumber();
                // The server's vnumber is parsed as an int and compared with the installed version
                // code: "42" against installed 41 shows the dialog, while 41 or lower shows
                // nothing.
                if (Integer.parseInt(vnumber) > DeviceUtils.getVersionCode(mActivity)) {
                    UpdateAppBean updateAppBean = new UpdateAppBean();

                    // Only the exact string "1" marks a forced update; any other value, null
                    // included, leaves the update optional.
                    if("1".equals(lsb.getForce_update())){
                        updateAppBean.setConstraint(true);
                    }else {
                        updateAppBean.setConstraint(false);
                    }
                    // The update library downloads through this HTTP helper.
                    updateAppBean.setHttpManager(new UpdateAppHttpUtil());
                    // Size, APK link, version name, change log and download folder all come from
                    // the same first list entry.
                    updateAppBean.setTargetSize(lsb.getFed_appsize()).setApkFileUrl(lsb.getF_app()).setNewVersion(lsb.getVname()).setUpdate("Yes").setUpdateLog(lsb.getFed_uinfo()).setTargetPath(Environment.getExternalStorageDirectory().getAbsolutePath());

                    Bundle bundle = new Bundle();
                    // The dialog reads its settings from its arguments under this key.
                    bundle.putSerializable("update_dialog_values", updateAppBean);

                    UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.newInstance(bundle);
                    // The tag names the fragment inside the support fragment manager.
                    updateDialogFragment.show(AboutUsActivity.this.getSupportFragmentManager(), "updateDialogFragment");
                }
            }
        });
    }
}
