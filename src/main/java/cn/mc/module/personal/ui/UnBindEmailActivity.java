/*
 * Lets the user unlink the email address from their account. startActivity puts a UserInfoBean
 * under "userInfoBean", and create reads it back, fills the views and registers the result
 * observer last. The unbind button asks the view model for the request. When the LiveData emits,
 * the observer blanks the email in the bean, saves it through UserInfoMananger, posts
 * RefreshBindStatusBean on the default EventBus and closes the screen.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mc.module.personal.Mananger.UserInfoMananger;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.requestBean.RefreshBindStatusBean;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;

import com.elrolia.basic.base.BaseAacActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:    解绑邮箱
 */
public class UnBindEmailActivity extends BaseAacActivity<UnBindEmailViewModel> implements View.OnClickListener {

    private CircleImageView iv_headpic;
    private TextView tv_name, tv_notice_content;
    private Button btn_unbind;
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbindemail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The key must match the one used in startActivity. Without that extra the bean is null,
        // and initData then shows no address.
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("解除关联");
        initUI();
        initData();
        initListener();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.unBindEmailListRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean baseDataBean) {
                // Runs for whatever the LiveData emits, without inspecting the BaseDataBean. The
                // address is set to an empty string before the bean is saved again.
                mUserInfoBean.data.setEmailAddr("");
                UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                // Posted before finish, so EventBus subscribers get it while this screen is still
                // closing.
                EventBus.getDefault().post(new RefreshBindStatusBean());
                UnBindEmailActivity.this.finish();

            }
        });

    }

    private void initUI() {
        iv_headpic = findViewById(R.id.iv_headpic);
        tv_name = findViewById(R.id.tv_name);
        tv_notice_content = findViewById(R.id.tv_notice_content);
        btn_unbind = findViewById(R.id.btn_unbind);
    }

    private void initData() {
        iv_headpic.setImageResource(R.mipmap.related_mail);
        tv_notice_content.setText(getString(R.string.unbind_email_content));
        if (mUserInfoBean != null) {
            // The address is shown only when the bean reports an email binding; otherwise tv_name
            // keeps its layout text.
            if (mUserInfoBean.data.isBindEmail())
                tv_name.setText(mUserInfoBean.data.getEmailAddr());
        }
    }

    private void initListener() {
        btn_unbind.setOnClickListener(this);
    }
    public static void startActivity(Context context, UserInfoBean mUserInfoBean) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfoBean", mUserInfoBean);
            // The screen is found by its class name. On ClassNotFoundException the stack trace is
            // printed and nothing is started.
            Class<?> clazz = Class.forName("cn.mc.module.personal.ui.UnBindEmailActivity");
            if (null != clazz) {
                Intent intent = new Intent(context, clazz);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_unbind) {
            // Only sends the request. The outcome reaches the user through the observer set in
            // addObserver.
            mViewmodel.getUnBindEmailData();
        }
    }
}
