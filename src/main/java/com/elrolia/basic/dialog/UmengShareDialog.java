/*
 * Presents a full-width bottom sheet of share targets and sends the app's share link, or an
 * optional bitmap, through the Umeng share SDK. onCreate builds a single ShareAction that carries
 * the share text and uses this dialog as its callback. Each tap in onClick builds a link card from
 * mUrl, title, content and the launcher icon, checks that the target client is installed and
 * passes the card to share(). share() picks the bitmap or the card, fires the share and dismisses
 * the sheet; outcomes return through the UMShareListener methods, and only onError shows anything.
 * The host Activity must forward onActivityResult so the SDK receives results.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.UMengShareBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareDialog extends SuperDialog implements UMShareListener, View.OnClickListener {
    public boolean isSharePic = false;
    public Bitmap bitmap;
    private Activity mContext;
    private TextView tvShare;
    private ShareAction shareAction;
    private String content;
    private String title;
    /**
     * Header text, replaced by show(String) before the dialog is displayed.
     */
    private String shareContent = "分享到";
    private String mUrl;

    private UMengShareBean mUMengShare;

    public UmengShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // The context is cast to Activity, so any other Context throws ClassCastException here.
        mContext = ((Activity) context);
        mUrl = ApiConstant.SHARE_URL;
        content = mContext.getString(R.string.share_content);
        title = mContext.getString(R.string.share_content_title);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public UmengShareDialog setSharePic(boolean set) {
        isSharePic = set;
        return this;
    }

    public UmengShareDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is set to the whole display width so the sheet spans the screen along the bottom
        // edge.
        params.width = d.getWidth();
        window.setAttributes(params);

        tvShare = (TextView) findViewById(R.id.tv_share);
        // onCreate runs once, before the first display. Only the text given to the first
        // show(String) reaches the header; later calls change the field but not the view.
        tvShare.setText(shareContent);

        findViewById(R.id.txt_share_sina).setOnClickListener(this);
        findViewById(R.id.txt_share_qq).setOnClickListener(this);
        findViewById(R.id.txt_share_qqzone).setOnClickListener(this);
        findViewById(R.id.txt_share_group).setOnClickListener(this);
        findViewById(R.id.txt_share_wechat).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Built once here. onClick uses it, which is possible because the buttons only exist after
        // this method has run.
        shareAction = new ShareAction(mContext).setCallback(this).withText(content);
    }

    public void show(String content) {
        shareContent = content;
        super.show();
    }

    /**
     * 设置要分享的友盟参数
     */
    public void setUMengShare(UMengShareBean UMengShare) {
        this.mUMengShare = UMengShare;
    }

    /**
     * 将回调结果转交给友盟
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The card is rebuilt on every tap, so a setUrl call made before the tap takes effect.
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb(mUrl);//连接地址
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(image);  //本地缩略图
        SHARE_MEDIA platform = null;
        int i = v.getId();
        if (i == R.id.txt_share_sina) {
            // A missing client closes the sheet and shows a toast without calling the SDK.
            if (!Utils.isSinaClientAvailable(mContext)) {
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_sina), null);
                return;
            }
            platform = SHARE_MEDIA.SINA;
            share(web, platform);

        } else if (i == R.id.txt_share_wechat) {
            if (!Utils.isWeChatAppInstalled(mContext)) {
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
                return;
            }
            platform = SHARE_MEDIA.WEIXIN;
            share(web, platform);

        } else if (i == R.id.txt_share_group) {
            // WEIXIN_CIRCLE uses the same WeChat install check as WEIXIN, just as QZONE below
            // reuses the QQ check.
            if (!Utils.isWeChatAppInstalled(mContext)) {
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
                return;
            }
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
            share(web, platform);

        } else if (i == R.id.txt_share_qq) {
            if (!Utils.isQQClientAvailable(mContext)) {
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
                return;
            }
            platform = SHARE_MEDIA.QQ;
            share(web, platform);
        } else if (i == R.id.txt_share_qqzone) {
            if (!Utils.isQQClientAvailable(mContext)) {
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
                return;
            }
            platform = SHARE_MEDIA.QZONE;
            share(web, platform);

        } else if (i == R.id.btn_cancel) {
            dismiss();
        }
    }

    private void share(UMWeb web, SHARE_MEDIA platform) {
        // The bitmap is used only when isSharePic is true and a bitmap has been set; otherwise the
        // link card is shared.
        if (isSharePic && bitmap != null) {
            UMImage image = new UMImage(mContext, bitmap);//图片文件
            shareAction.withMedia(image);
        } else {
            shareAction.withMedia(web);
        }
        shareAction.setPlatform(platform).share();
        dismiss();
    }

    //分享出错
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // An error whose text holds either marker is treated as an uninstalled client and mapped
        // to the toast for that platform family; for any other platform that branch shows nothing.
        // All other errors show a generic failure toast.
        if (t.toString().contains("2008") || t.toString().contains("没有安装应用")){
            if(platform.equals(SHARE_MEDIA.WEIXIN)||platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                ToastUtils.showShort(R.string.no_install_weixin);
            }else if(platform.equals(SHARE_MEDIA.QQ)||platform.equals(SHARE_MEDIA.QZONE)){
                ToastUtils.showShort(R.string.no_install_qq);
            }else if (platform.equals(SHARE_MEDIA.SINA)){
                ToastUtils.showShort(R.string.no_install_sina);
            }
        }else{
            ToastUtils.showShort("分享失败");
        }
    }

    /**
     * Success, cancel and start give no feedback, since share() has already dismissed the sheet.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    //分享取消
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    //分享开始执行
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

}
