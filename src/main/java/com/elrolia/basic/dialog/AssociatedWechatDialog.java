/*
 * Dialog that links a WeChat account to the current user from a code the user types in. A watcher
 * on the code field changes only the bind button's color, which goes to full orange at 6 or more
 * characters. Tapping bind with a non-empty trimmed code posts it through bindWechat. On success
 * the returned user is stored in UserInfo, the dialog is dismissed and RxEvent.LoginSuccess is
 * posted; on failure the server message is shown.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AssociatedWechatDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private TextView txtWechatDescriptionOne;
    private ImageView imgPublicSingal;
    private TextView txtWechatDescriptionTwo;
    private EditText edtCode;
    private Button btnCancel;
    private Button btnBindWechat;
    private AssociatedWechatListener listener;

    public AssociatedWechatDialog(@NonNull Context context, AssociatedWechatListener listener) {
        super(context, R.style.verification_dialog);
        // The cast requires the Context to be an Activity, since its resources are used for the
        // button colors.
        activity = (Activity) context;
        this.listener = listener;
        // Runs in the constructor, so the views exist before clearInput or show can be called.
        initView(R.layout.dialog_bind_wechat);
    }

    private EditText inputVerificationCode;
    private ImageView imgVerification;
    private ImageView refreshVerification;
    private TextView tvConfirm;
    private TextView tvCancel;

    private void initView(int layoutID) {
        View view = LayoutInflater.from(getContext()).inflate(layoutID, null);
        setContentView(view);
        txtWechatDescriptionOne = view.findViewById(R.id.txt_wechat_description_one);
        imgPublicSingal = view.findViewById(R.id.img_public_singal);
        txtWechatDescriptionTwo = view.findViewById(R.id.txt_wechat_description_two);
        edtCode = view.findViewById(R.id.edt_code);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnBindWechat = view.findViewById(R.id.btn_bind_wechat);
        btnCancel.setOnClickListener(this);
        btnBindWechat.setOnClickListener(this);

        edtCode.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed length. For example, "12345" keeps the dimmed color and
                // "123456" switches to full orange. Clickability is never changed here.
                if (s.toString().length() >= 6) {
                    btnBindWechat.setTextColor(activity.getResources().getColor(R.color.color_FF8000));
                }else {
                    btnBindWechat.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                }
            }
        });
    }

    public void clearInput() {
        edtCode.setText("");
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are applied after super.show() so the size and gravity take effect
        // for the visible dialog.
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int phoneWidth = AppUtils.getPhoneWidth(getContext());
        // The dialog width is 80% of the screen; for example, 720 pixels gives 576.
        params.width = (int) (0.8f * phoneWidth);
        params.gravity = Gravity.CENTER;
        // ADJUST_PAN shifts the window for the keyboard instead of resizing it. STATE_HIDDEN keeps
        // the keyboard closed when the dialog opens.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(params);
    }

    //刷新验证码
    public void refreshCode(String code) {
        ImageGlideUtils.defaultLoadImageView(activity, code, imgVerification);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_bind_wechat) {
            // This empty check is the only gate on the button, because the watcher changes only
            // its color. A code of spaces is rejected here without a message.
            if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
                return;
            }
            ToastUtils.showLoading("添加中,请稍后");
            // Only the raw, untrimmed code is sent. The call runs on the io scheduler, and results
            // return on the main thread so the callbacks can update views.
            HttpManager.getUserHttpApi(getContext()).create(BasicApi.class).bindWechat(new BindWechat(edtCode.getText().toString()).toJson())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<BaseResultBean<UserBean>>() {
                        @Override
                        public void onNext(BaseResultBean<UserBean> userBeanBaseResultBean) {
                            ToastUtils.closeLoading();
                            if (userBeanBaseResultBean.isSuccess()) {
                                // The new user data is stored before LoginSuccess is posted, so
                                // event handlers read the updated UserInfo.
                                UserInfo.getInstance().saveUserInfo(userBeanBaseResultBean.getData());
                                // The outer class is named explicitly because this call sits
                                // inside the anonymous subscriber.
                                AssociatedWechatDialog.this.dismiss();
                                EventBus.getDefault().post(new RxEvent.LoginSuccess());
                                ToastUtils.showShort("添加微信成功");
                            } else {
                                ToastUtils.showShort(userBeanBaseResultBean.message, getWindow().getDecorView());
                            }
                        }
                    });
        }
    }

    /**
     * Request body holding only the code and serialized with toJson from BaseRequstBean. It is a
     * non-static inner class, so each instance references the dialog.
     */
    public class BindWechat extends BaseRequstBean {
        public BindWechat(String mCode) {
            code = mCode;
        }

        public String code;
    }


    public interface AssociatedWechatListener {
        void commitVerification(String code);
    }
}
