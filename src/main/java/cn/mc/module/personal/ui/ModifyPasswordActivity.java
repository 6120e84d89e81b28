/*
 * Screen that either sets a first password or changes an existing one, depending on the integer
 * extra read in create. The confirm button runs getRegisterPwd to check the fields. If they pass,
 * modifyPassword shows a loading dialog, packs the fields into a RequestSetPasswordBean as JSON
 * and sends it through the view model: type 0 goes to getPasswordData and type 1 to
 * getModifyPasswordData. One observer per request kind, registered in addObserver, closes the
 * dialog, toasts the returned message and finishes the screen on success.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.requestBean.RequestSetPasswordBean;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.dialog.LoginLoadingDialog;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.XEditText;

public class ModifyPasswordActivity extends BaseAacActivity<ModifyPasswordViewModel> implements View.OnClickListener {

    private XEditText oldPwd, newPwd, confirmNewPwd;
    private Button btnConfirm;
    /**
     * Read from the "user_alter_password" extra and defaults to -1; any value other than 0 or 1
     * leaves the title unset and makes the confirm button do nothing.
     */
    private int type;//0：设置密码 1：修改密码
    /**
     * Created on the first showLoding call and reused for every later submit.
     */
    LoginLoadingDialog loginLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifypassword;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("user_alter_password", -1);
        // initUI must run before initListener and initData, because both use the views it looks
        // up.
        initUI();
        initListener();
        initData();
        addObserver();
    }

    private void addObserver() {
        // Both observers react the same way: the dialog opened in modifyPassword is closed
        // whatever the outcome, and only a successful result leaves the screen; on failure the
        // typed fields stay so the user can retry.
        mViewmodel.mModifyPasswordRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseBean) {
                hideLoding();
                ToastUtils.showShort(baseBean.getMessage());
                if (baseBean.isSuccess()) {
                    finishActivity();
                }
            }
        });
        mViewmodel.mSetPasswordRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseBean) {
                hideLoding();
                ToastUtils.showShort(baseBean.getMessage());
                if (baseBean.isSuccess()) {
                    finishActivity();
                }
            }
        });
    }

    private void initUI() {
        oldPwd = findViewById(R.id.old_pwd);
        newPwd = findViewById(R.id.new_pwd);
        confirmNewPwd = findViewById(R.id.confirm_new_pwd);
        btnConfirm = findViewById(R.id.btn_confirm);
    }

    private void initListener() {
        btnConfirm.setOnClickListener(this);
    }

    private void initData() {
        if (type == 0) {
            setTitle("设置密码");
            oldPwd.setVisibility(View.GONE);
        } else if (type == 1) {
            setTitle("修改密码");
            newPwd.setHint("请输入新密码");
            confirmNewPwd.setHint("请确认新密码");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast for it. The old
     * password is required only when isOldPwd is true. The new password must be 8 to 32
     * characters, contain a letter and a digit, and equal the confirmation. Example: "abc12345"
     * passes both the length and content checks, while "abcdefgh" fails the letter-and-digit
     * check.
     */
    public boolean getRegisterPwd(boolean isOldPwd) {
        String oldPassWord = oldPwd.getText().toString().trim();
        String newPassword = newPwd.getText().toString().trim();
        String newPassWordConfirm = confirmNewPwd.getText().toString().trim();
        if (StringUtils.isEmpty(oldPassWord) && isOldPwd) {
            ToastUtils.showShort(getString(R.string.input_password_please));
            return false;
        }
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(getString(R.string.input_password_please));
            return false;
        }
        if (StringUtils.isEmpty(newPassWordConfirm)) {
            ToastUtils.showShort(getString(R.string.input_password_please));
            return false;
        }
        // Length is measured after trim, so spaces at either end do not count toward the
        // 8-character minimum.
        if (newPassword.length() < 8 || newPassword.length() > 32) {
            ToastUtils.showShort(R.string.pwd_must_length);
            return false;
        }
        // The regex matches when at least one digit appears anywhere in the text; the letter test
        // is left to StringUtils.
        if (!(StringUtils.isContainsLetter(newPassword) && newPassword.matches(".*\\d.*"))) {
            ToastUtils.showShort(R.string.pwd_must_letter_and_number);
            return false;
        }
        if (!newPassword.equals(newPassWordConfirm)) {
            ToastUtils.showShort(R.string.pwd_not_like_pwd);
            return false;
        }
        return true;
    }

    /**
     * The text is set on every call because one dialog instance is shared by all submits.
     */
    public void showLoding(String loadingTip) {
        if (loginLoadingDialog == null) {
            loginLoadingDialog = new LoginLoadingDialog(this);
        }
        loginLoadingDialog.content(loadingTip);
        loginLoadingDialog.showProgress();
    }

    public void hideLoding() {
        if (loginLoadingDialog != null) {
            loginLoadingDialog.closeProgress();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // For type 0 the old-password field is hidden by initData, so its check is skipped.
            if (type == 0 && getRegisterPwd(false)) {
                modifyPassword(type);
            } else if (type == 1 && getRegisterPwd(true)) {
                modifyPassword(type);
            }
        }
    }


    private void modifyPassword(int type) {
        showLoding(getString(R.string.commit_wait));
        RequestSetPasswordBean beanData = new RequestSetPasswordBean();
        // For type 0 the old password is sent as an empty string; for type 1 it is sent without
        // trimming, unlike the two new-password fields.
        beanData.setOldPassword(type == 0 ? "" : oldPwd.getText().toString());
        beanData.setPassword(newPwd.getText().toString().trim());
        beanData.setPasswordConfirm(confirmNewPwd.getText().toString().trim());
        // Picks the view model call whose LiveData is observed in addObserver, so the matching
        // observer closes the dialog.
        if (type == 0) {
            mViewmodel.getPasswordData(beanData.toJson());
        } else if (type == 1) {
            mViewmodel.getModifyPasswordData(beanData.toJson());
        }
    }

}
