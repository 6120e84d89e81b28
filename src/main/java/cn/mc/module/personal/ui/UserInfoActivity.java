/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, area and
 * signature. Profile data comes from the view model's query result, is saved to the shared
 * UserInfo store, and is copied into commitUser, the draft that every edit changes before
 * changeBaseInfo sends it as JSON. An avatar change runs from a bottom popup through the album
 * camera or gallery, the Durban cropper, a worker thread that base64-encodes the file, and a
 * Handler on the main thread that uploads it. Sex, area and signature are edited in other screens
 * and come back as EventBus events, while the nickname is sent only when leaving through the back
 * button or back key.
 */
package cn.mc.module.personal.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.UserInfoListBean;
import cn.mc.module.personal.beans.requestBean.RefreshBindStatusBean;
import cn.mc.module.personal.beans.requestBean.RequestChangHeadDataBean;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.LoginLoadingDialog;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.factory.DateDialogFactory;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseAacActivity<UserInfoViewModel> implements View.OnClickListener {
    private ImageView ivIcon;
    /**
     * Set to true when a crop result arrives or an upload starts. Nothing here sets it back to
     * false, so after the first avatar crop onResume no longer re-queries the profile.
     */
    private boolean isHeadIcon = false;
    private View rootView;
    private BottomPopupWindow bottomPopupWindow;
    private ImageView ivLeft;
    private UserBean userInfo;
    LoginLoadingDialog loginLoadingDialog;
    private View userBirthdayLayout;
    private View userSignLayout;
    private EditText userNickName;
    private TextView userSex;
    private TextView userBirthday;
    private TextView userLocation;
    private TextView userSign;
    /**
     * Draft of the full profile that is sent to the server. initData seeds it from userInfo, edits
     * change single fields, and after a successful base-info change it is saved as the cached
     * user.
     */
    private UserBean commitUser = new UserBean();
    private String strNikeName;
    /**
     * Becomes true once the trimmed text differs from the stored nickname, and stays true
     * afterwards.
     */
    private boolean isChangerNikeName = false;//判断修改昵称没

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void onResume() {
        // Re-queries the profile on each resume so that the screen shows the server's current
        // values.
        super.onResume();
        if (!isHeadIcon)
            getUserInfo(LoginInfo.getInstance(this).getToken());
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Registers only once because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setTitle("个人信息");
        // The cached profile fills the fields at once, before the query in onResume returns.
        userInfo = UserInfo.getInstance().getUserInfo();
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initUI();
        initListener();
        initData();
        addObserver();
    }

    private void addObserver() {
        // A successful avatar upload triggers a fresh query so that the new head picture URL is
        // loaded and shown.
        mViewmodel.mChangeHeadIconRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> tBaseResultBean) {
                getUserInfo(LoginInfo.getInstance(UserInfoActivity.this).getToken());
            }
        });

        mViewmodel.mQueryUserRxLiveData.observeData(this, new Observer<UserInfoListBean>() {
            @Override
            public void onChanged(@Nullable UserInfoListBean tBaseResultBean) {
                // Closes the upload dialog if it is open, caches the new data, tells other
                // subscribers through RefreshBindStatusBean, and then repaints the screen from the
                // cache.
                hideLoding();
                UserInfo.getInstance().saveUserInfo(tBaseResultBean.data);
                EventBus.getDefault().post(new RefreshBindStatusBean());
                userInfo = UserInfo.getInstance().getUserInfo();
                initData();
            }
        });

        mViewmodel.mChangeBaseInfoRxLiveData.observeData(this, new Observer<UserInfoListBean>() {
            @Override
            public void onChanged(@Nullable UserInfoListBean tBaseResultBean) {
                // The local draft, not the server reply, becomes the cached profile once the
                // change succeeds.
                UserInfo.getInstance().saveUserInfo(commitUser);
                EventBus.getDefault().post(new RefreshBindStatusBean());
            }
        });
    }

    private void initUI() {
        ivIcon = findViewById(R.id.iv_icon);
        userBirthdayLayout = findViewById(R.id.user_birthday_layout);
        userSignLayout = findViewById(R.id.user_sign_layout);
        rootView = findViewById(R.id.rootView);
        ivLeft = findViewById(R.id.back_img);
        userNickName = findViewById(R.id.user_nickName);
        userSex = findViewById(R.id.user_sex);
        userBirthday = findViewById(R.id.user_birthday);
        userLocation = findViewById(R.id.user_location);
        userSign = findViewById(R.id.user_sign);
    }

    private void initListener() {
        userBirthdayLayout.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
        userLocation.setOnClickListener(this);
        userSignLayout.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        findViewById(R.id.user_sex_layout).setOnClickListener(this);
    }

    private void initData() {
        // With no cached profile nothing is copied or shown, and commitUser keeps its empty
        // defaults.
        if (null == userInfo) return;
        // Every field is copied, because changeBaseInfo always sends the whole draft and not just
        // the field that was edited.
        commitUser.setToken(LoginInfo.getInstance(this).getToken());
        commitUser.setHeadPicUrl(userInfo.getHeadPicUrl());
        commitUser.setNickName(userInfo.getNickName());
        commitUser.setSex(userInfo.getSex());
        commitUser.setBirthday(userInfo.getBirthday());
        commitUser.setArea(userInfo.getArea());
        commitUser.setHasSetPassword(userInfo.getHasSetPassword());
        commitUser.setMobile(userInfo.getMobile());
        commitUser.setWeixinNickName(userInfo.getWeixinNickName());
        commitUser.setPersonSign(userInfo.getPersonSign());
        commitUser.setIsLunar(userInfo.getIsLunar());

        ImageGlideUtils.showRoundImage(this, userInfo.getHeadPicUrl(), ivIcon, R.mipmap.default_head_image);
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            userNickName.setText(userInfo.getNickName());
        }
        userSex.setText(TextUtils.isEmpty(userInfo.getSexValue()) ? "未设置" : userInfo.getSexValue());
        // A birthday of 0 means unset. Any other value is formatted as a lunar date only when
        // isLunar is 1.
        userBirthday.setText(userInfo.getBirthday() == 0 ? "未设置" : DateUtil.getDate(userInfo.getBirthday(), userInfo.getIsLunar() == 1, true));
        userLocation.setText(TextUtils.isEmpty(userInfo.getArea()) ? "未设置" : userInfo.getArea());
        userSign.setText(TextUtils.isEmpty(userInfo.getPersonSign()) ? "未设置" : userInfo.getPersonSign().toString().trim());


        userNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, if the stored name is "Tom", typing "Tom " leaves the flag false
                // after trimming, but "Tim" sets it. strNikeName keeps the untrimmed text.
                if (!TextUtils.equals(userInfo.getNickName(), s.toString().trim())) {
                    isChangerNikeName = true;
                }
                strNikeName = s.toString();
            }
        });
        userNickName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement work as usual.
                userNickName.setCursorVisible(true);
                return false;
            }
        });
    }

    /**
     * Hides the keyboard and creates the popup only once. Its items and callback are set again on
     * every call.
     */
    public void showPopup(String[] itmes) {
        Utils.hideSoftInput(this);
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(this, itmes);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(rootView);
    }

    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String result) {
            // The tapped label is matched against these string resources, so showPopup must be
            // passed exactly these strings.
            if (getString(R.string.use_camera).equals(result)) {//拍照
                Album.camera(UserInfoActivity.this)
                        .image()
                        .requestCode(10011)
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                                // The photo path goes straight to the cropper. Cancelling does
                                // nothing.
                                crop(result);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                            }
                        })
                        .start();
            } else if (getString(R.string.select_from_album).equals(result)) {//相册选择
                // Multiple-choice mode is limited to one selection, so the first entry of the
                // result is the chosen image.
                Album.image(UserInfoActivity.this)
                        .multipleChoice()
                        .requestCode(10010)
                        .camera(true)
                        .columnCount(2)
                        .selectCount(1)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                crop(result.get(0).getPath());
                            }

                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                            }
                        })
                        .start();
            }
        }
    };

    /**
     * Marks the avatar flow so that onResume does not start a profile query while the upload is
     * running. The upload result reaches the mChangeHeadIconRxLiveData observer.
     */
    public void alterIcon(String iconBase64) {
        isHeadIcon = true;
        RequestChangHeadDataBean requestChangHeadDataBean = new RequestChangHeadDataBean();
        requestChangHeadDataBean.setIconBase64(iconBase64);
        mViewmodel.getChangeHeadIconData(requestChangHeadDataBean.toJson());
    }

    /**
     * Crops to a 1:1 square of at most 500 by 500 at quality 90 into the app root directory.
     * Request code 200 is the one onActivityResult checks.
     */
    private void crop(String path) {//裁剪
        Durban.with(UserInfoActivity.this)
                .inputImagePaths(path)
                .outputDirectory(Utils.getAppRootPath(this).getAbsolutePath())
                .maxWidthHeight(500, 500)
                .aspectRatio(1, 1)
                .compressFormat(0)
                .compressQuality(90)
                .gesture(3)
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                .requestCode(200)
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's request code is handled here. Album results come back through their
        // own Action callbacks.
        if (requestCode == 200) {//裁剪结果
            isHeadIcon = true;
            if (resultCode == Activity.RESULT_OK) {
                // A single image is passed to the cropper, so the first path is the cropped file.
                ArrayList<String> imagePathList = Durban.parseResult(data);
                // 裁剪后的图片路径
                String path = imagePathList.get(0);
                if (!StringUtils.isEmpty(path)) {
                    //在这里可以显示圈圈
                    showLoding(getString(R.string.upload_wait));
                    // The file is read and encoded on a separate thread so that the main thread
                    // stays free while the loading dialog shows.
                    NewThread newThread = new NewThread(path);
                    newThread.start();
                }
            }
        }
    }

    /**
     * Encodes the cropped file to base64 off the main thread and hands the string to handler, so
     * the upload call runs on the thread that owns handler.
     */
    class NewThread extends Thread {
        private String path;

        public NewThread(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            super.run();
            String iconBase64 = Utils.base64encode(path);

            //发消息
            Message message = handler.obtainMessage();
            message.obj = iconBase64;
            handler.sendMessage(message);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The nickname edit is sent before leaving, because the nickname has no save button of its
        // own.
        if (id == R.id.back_img) {
            updateNickName();
            onBackPressed();
        } else if (id == R.id.user_location) {
            // Passes the current area, or the "未设置" placeholder, to the region screen. The choice
            // returns through a SelectAddressResult event.
            RegionProvinceActivity.startActivity(this, TextUtils.isEmpty(userInfo.getArea()) ? "未设置" : userInfo.getArea());
        } else if (id == R.id.user_birthday_layout) {
            // The picker opens on the draft birthday. Choosing a date updates the draft and the
            // label and sends the change at once.
            EventDialogOfcsrq picker4 = DateDialogFactory.getDialog(DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE5, commitUser.getBirthday(), new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq chooseOfcsrqDialog, Date date, boolean isMonthOfLeap, boolean isLunar, boolean isIncludeTime) {
                    commitUser.setBirthday(date.getTime());
                    commitUser.setIsLunar(isMonthOfLeap ? 1 : 0);
                    userBirthday.setText(DateUtil.getDate(commitUser.getBirthday(), commitUser.getIsLunar() == 1, true));
                    changeBaseInfo();
                }
            });
            // The picker mode follows the stored flag. Values other than 0 and 1 leave the
            // picker's default mode.
            if (commitUser.getIsLunar() == 1) {
                picker4.setLunar(true);
            } else if (commitUser.getIsLunar() == 0) {
                picker4.setLunar(false);
            }
            picker4.show(getSupportFragmentManager(), "");
        } else if (id == R.id.user_sex_layout) {
            // Passes the label currently shown. The choice returns through a GenderResult event.
            PersonalGenderActivity.startActivity(this, userSex.getText().toString());
        } else if (id == R.id.iv_icon) {
            showPopup(new String[]{getString(R.string.use_camera), getString(R.string.select_from_album)});
        } else if (id == R.id.user_sign_layout) {
            PersonalSignActivity.startActivity(this, userInfo.getPersonSign());
        }
    }

    /**
     * Sends a plain BaseRequstBean as the request body. The result arrives in the
     * mQueryUserRxLiveData observer.
     */
    public void getUserInfo(String token) {
        mViewmodel.getQueryUserData(new BaseRequstBean().toJson());
    }

    /**
     * Creates the dialog lazily and reuses it for later uploads.
     */
    public void showLoding(String content) {
        if (null == loginLoadingDialog) {
            loginLoadingDialog = new LoginLoadingDialog(this);
        }
        loginLoadingDialog.content(content);
        loginLoadingDialog.showProgress();
    }

    public void hideLoding() {
        if (null != loginLoadingDialog) {
            loginLoadingDialog.closeProgress();
        }
    }

    /**
     * Sends the whole draft, so every earlier edit to commitUser goes along with the newest one.
     */
    public void changeBaseInfo() {
        mViewmodel.getChangeBaseInfoData(commitUser.toJson());
    }

    /**
     * Area chosen in RegionProvinceActivity. It updates the label and the draft and is sent
     * immediately.
     */
    @Subscribe
    public void getSelectAddress(RxEvent.SelectAddressResult selectAddressResult) {
        userLocation.setText(selectAddressResult.selectAddress);
        commitUser.setArea(selectAddressResult.selectAddress);
        changeBaseInfo();
    }

    /**
     * Signature entered in PersonalSignActivity, handled the same way as the area.
     */
    @Subscribe
    public void getSignResult(RxEvent.SignResult signResult) {
        userSign.setText(signResult.sign);
        commitUser.setPersonSign(signResult.sign);
        changeBaseInfo();
    }

    @Subscribe
    public void getGenderResult(RxEvent.GenderResult genderResult) {
        userSex.setText(genderResult.gender);
        // "男" maps to 1. Any other label, including "未设置", maps to 0.
        commitUser.setSex("男".equals(genderResult.gender) ? 1:0);
        changeBaseInfo();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and alterIcon can
     * start the upload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String iconBase64 = (String) msg.obj;
            alterIcon(iconBase64);
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed after the nickname is flushed, so the default back handling does not
        // run a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            updateNickName();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateNickName() {
        Utils.hideSoftInput(this);
        // Sends only when the name changed and is not empty. For example, clearing the field and
        // leaving sends nothing and keeps the old name.
        if (isChangerNikeName && !TextUtils.isEmpty(strNikeName)) {
            commitUser.setNickName(strNikeName);
            changeBaseInfo();
        }
    }
}
