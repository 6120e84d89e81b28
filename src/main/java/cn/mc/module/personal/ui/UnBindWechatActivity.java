/*
 * Lets the user unlink their WeChat account. The UserInfoBean arrives under "userInfoBean" from
 * startActivity, and while the account is bound its nickname and avatar are shown. The unbind
 * button asks the view model for the request. When the LiveData emits, the observer clears the
 * WeChat id, nickname and avatar, sets the bind flag to 0 and saves the bean through
 * UserInfoMananger. It then posts RefreshBindStatusBean on the default EventBus and finishes.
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
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.requestBean.RefreshBindStatusBean;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:    微信解绑界面
 */
public class UnBindWechatActivity extends BaseAacActivity<UnBindWeChatViewModel> implements View.OnClickListener {

    private CircleImageView iv_headpic;
    private TextView tv_name, tv_notice_content;
    private Button btn_unbind;
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbindwechat;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Same extra key as the one written in startActivity; it is null if the screen was opened
        // without it.
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("解除关联");
        initUI();
        initData();
        initListener();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.unBindWeChatListBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                // Runs for any emitted value without reading baseResultBean. The cached user info
                // is updated only when a bean was passed in, but the event and finish happen
                // either way.
                if (mUserInfoBean != null) {
                    mUserInfoBean.data.setWeixinId("");
                    mUserInfoBean.data.setWxNickName("");
                    mUserInfoBean.data.setWxAvatar("");
                    // The bind flag is reset together with the three cleared WeChat fields before
                    // one save, so the stored bean is changed in a single write.
                    mUserInfoBean.data.setBindWeixin(0);
                    UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                }
                EventBus.getDefault().post(new RefreshBindStatusBean());
                UnBindWechatActivity.this.finish();
            }
        });

    }

    private void initUI() {
        iv_headpic = findViewById(R.id.iv_headpic);
        tv_name = findViewById(R.id.tv_name);
        tv_notice_content = findViewById(R.id.tv_notice_content);
        // The notice text is set here in initUI, straight after the view is found.
        tv_notice_content.setText(getString(R.string.unbind_wechat_content));
        btn_unbind = findViewById(R.id.btn_unbind);
    }

    private void initData() {
        if (mUserInfoBean != null) {
            if (mUserInfoBean.data.isBindWeixin()) {
                tv_name.setText(mUserInfoBean.data.getWxNickName());
                // The default avatar resource is passed for both image arguments, and the image
                // loads into iv_headpic from the stored avatar URL.
                ImageGlideUtils.lodingOrErrorImage(
                        iv_headpic.getContext(),
                        mUserInfoBean.data.getWxAvatar(),
                        iv_headpic,
                        R.mipmap.melist_related_avatar_default,
                        R.mipmap.melist_related_avatar_default);
            }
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
            Class<?> clazz = Class.forName("cn.mc.module.personal.ui.UnBindWechatActivity");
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
            // Only sends the request. The stored user info is updated and the screen closed in the
            // observer set in addObserver.
            mViewmodel.getUnBindWeChatData();
        }
    }
}
