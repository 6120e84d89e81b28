/*
 * Lets the user link or unlink a WeChat account on their profile, starting from a UserInfoBean
 * passed in the launching intent. When the account is unbound the screen shows a verification-code
 * field; when it is bound it shows the WeChat nickname and an unlink button. The main button
 * routes through changeWechatBind, which asks the view model to check a code, bind, or unbind.
 * Results come back on three LiveData streams observed in addObserver. On success each observer
 * updates the cached user info, saves it through the user-info manager, posts a
 * RefreshBindStatusBean on EventBus and closes the screen, so other screens can redraw the bind
 * status.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.Mananger.UserInfoMananger;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.requestBean.RefreshBindStatusBean;
import cn.mc.module.personal.beans.requestBean.RequestBindWeChatBean;
import cn.mc.module.personal.beans.requestBean.RequestCheckWeChatBean;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;

import me.jamesxu.androidspan.AndroidSpan;

import org.greenrobot.eventbus.EventBus;

public class BindWechatActivity extends BaseAacActivity<CheckWechatViewModel> implements View.OnClickListener {

    TextView txt_title;
    TextView tv_wechat;
    TextView txt_wechat_description_one;
    LinearLayout ll_bind_wechat;
    TextView txt_wechat_description_two;
    EditText edt_code;
    TextView txt_wechat_description_three;
    ImageView img_public_singal;
    Button btn_bind_again_no_sync;
    Button btn_bind_wechat;
    /**
     * User info from the caller, or null if the extra was absent; changeWechatBind replaces null
     * with a new bean, and the bind/unbind observers edit and save it.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Set by syncWechat before every bind request and read later by the bind observer; an empty
     * value leaves the stored WeChat id untouched.
     */
    private String mWeixinId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindwechat;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The key must match the one written in startActivity, otherwise this stays null and the
        // screen shows the unbound layout.
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("关联微信");
        setLeftText(R.string.remind_set);
        // initUI has to run first, because initData, initListener and the observers all use the
        // views it looks up.
        initUI();
        initData();
        initListener();
        addObserver();
    }

    private void addObserver() {
        // Result of the code check. code 0 means the request succeeded, and data.getHas() then
        // picks the next step; any other code just shows the server message.
        mViewmodel.checkWeChatListBeanRxLiveData.observeData(this, new Observer<CheckWeChatListBean>() {
            @Override
            public void onChanged(@Nullable CheckWeChatListBean checkWeChatListBean) {
                if (checkWeChatListBean.code == 0) {
                    //请求验证码成功
                    switch (checkWeChatListBean.data.getHas()) {
                        // has == 0: bind at once with sync flag 1, passing the returned weixinId
                        // so the bind observer can store it.
                        case 0:
                            String weixinId = checkWeChatListBean.data.getWeixinId();
                            syncWechat(edt_code.getEditableText().toString().trim(), 1,1,weixinId);
                            break;
                        // has == 1: turn the screen into a warning with the server text, hide the
                        // code field and its hints, and show the extra no-sync button. With
                        // edt_code hidden, the next main-button tap takes the direct-sync branch
                        // in changeWechatBind.
                        case 1:
                            txt_title.setText(R.string.title_warn);
                            txt_wechat_description_one.setText(checkWeChatListBean.data.getText());
                            String weixinId1 = checkWeChatListBean.data.getWeixinId();
                            txt_wechat_description_two.setVisibility(View.GONE);
                            txt_wechat_description_three.setVisibility(View.GONE);
                            img_public_singal.setVisibility(View.GONE);
                            edt_code.setVisibility(View.GONE);
                            btn_bind_again_no_sync.setVisibility(View.VISIBLE);
                            btn_bind_wechat.setText(R.string.bind_again_sync);
                            break;
                        default:

                            break;
                    }
                } else {
                    ToastUtils.showShort(checkWeChatListBean.message);
                }

            }
        });
        // Unbind result: clear all four WeChat fields locally, persist them, notify listeners and
        // close; on failure only a toast is shown and the screen stays.
        mViewmodel.unBindWeChatListBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {

            @Override
            public void onChanged(@Nullable BaseResultBean unBindWeChatListBean) {
                if (unBindWeChatListBean.isSuccess()) {
                    //更新数据
                    mUserInfoBean.data.setWeixinId("");
                    mUserInfoBean.data.setWxNickName("");
                    mUserInfoBean.data.setBindWeixin(0);
                    mUserInfoBean.data.setWxAvatar("");
                    UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                    //刷新数据
                    EventBus.getDefault().post(new RefreshBindStatusBean());
                    BindWechatActivity.this.finish();
                } else {
                    ToastUtils.showShort(unBindWeChatListBean.getMessage());
                }
            }
        });
        // Bind result: the nickname comes from the response, and the WeChat id comes from
        // mWeixinId. For example, the has == 0 path supplies the server's id, while the button
        // paths pass "" and keep whatever id was stored.
        mViewmodel.bindWeChatListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<BindWeChatListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BindWeChatListBean> bindWeChatListBeanBaseResultBean) {
                if (bindWeChatListBeanBaseResultBean.isSuccess()) {
                    //成功后刷新信息
                    String wxName = bindWeChatListBeanBaseResultBean.getData().getWxNickName();
                    if (!StringUtils.isEmpty(mWeixinId))
                        mUserInfoBean.data.setWeixinId(mWeixinId);
                    mUserInfoBean.data.setWxNickName(wxName);
                    mUserInfoBean.data.setBindWeixin(1);
                    UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                    //更新里面的信息
                    EventBus.getDefault().post(new RefreshBindStatusBean());
                    BindWechatActivity.this.finish();
                } else {
                    ToastUtils.showShort(bindWeChatListBeanBaseResultBean.getMessage());
                }
            }
        });
    }


    private void initUI() {
        txt_title = findViewById(R.id.txt_title);
        tv_wechat = findViewById(R.id.tv_wechat);
        txt_wechat_description_one = findViewById(R.id.txt_wechat_description_one);
        ll_bind_wechat = findViewById(R.id.ll_bind_wechat);
        txt_wechat_description_two = findViewById(R.id.txt_wechat_description_two);
        txt_wechat_description_three = findViewById(R.id.txt_wechat_description_three);
        edt_code = findViewById(R.id.edt_code);

        btn_bind_wechat = findViewById(R.id.btn_bind_wechat);
        img_public_singal = findViewById(R.id.img_public_singal);
        btn_bind_again_no_sync = findViewById(R.id.btn_bind_again_no_sync);
    }

    private void initData() {

        // Each hint is built from three spans, grey, orange, grey, so that only the middle phrase
        // stands out.
        AndroidSpan androidSpan = new AndroidSpan();
        int color_666666 = Color.parseColor("#666666");
        int color_ff8000 = Color.parseColor("#FF8000");
        androidSpan.drawForegroundColor("在微信内搜索并关注“", color_666666).drawForegroundColor("米橙提醒", color_ff8000)
                .drawForegroundColor("”公众号", color_666666);
        txt_wechat_description_one.setText(androidSpan.getSpanText());

        AndroidSpan androidSpan2 = new AndroidSpan();
        androidSpan2.drawForegroundColor("在公众号内点“", color_666666).drawForegroundColor("获取验证码", color_ff8000)
                .drawForegroundColor("”，再返回此界面输入验证码以完成关联", color_666666);
        txt_wechat_description_two.setText(androidSpan2.getSpanText());

        // A missing bean counts as unbound. Unbound shows the code field and the add label; bound
        // hides the field and shows the nickname and the cancel-link label. onClick repeats this
        // same test to decide whether a code is required.
        if (mUserInfoBean == null || !mUserInfoBean.data.isBindWeixin()) {
            ll_bind_wechat.setVisibility(View.GONE);
            edt_code.setVisibility(View.VISIBLE);
            btn_bind_wechat.setText("立即添加");
        } else {
            ll_bind_wechat.setVisibility(View.VISIBLE);
            edt_code.setVisibility(View.GONE);
            tv_wechat.setText(mUserInfoBean.data.getWxNickName());
            btn_bind_wechat.setText("取消关联");
        }
    }

    private void initListener() {
        btn_bind_wechat.setOnClickListener(this);
    }

    /**
     * Resolves this activity by its own class name through reflection; if the lookup throws
     * ClassNotFoundException the stack trace is printed and nothing is started.
     */
    public static void startActivity(Context context, UserInfoBean userInfoBean) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfoBean", userInfoBean);
            Class mClass = Class.forName("cn.mc.module.personal.ui.BindWechatActivity");
            if (mClass != null) {
                Intent intent = new Intent(context, mClass);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_bind_wechat) {
            String strCode = edt_code.getEditableText().toString().trim();
            // Unbinding needs no code; the code field is hidden while bound
            boolean needCode = mUserInfoBean == null || !mUserInfoBean.data.isBindWeixin();
            // A code is required only while unbound, and it must be exactly 6 characters after
            // trimming: "12345" or "1234567" gets the toast and no request.
            if (needCode && (TextUtils.isEmpty(strCode) || strCode.length() != 6)) {
                ToastUtils.showShort("请输入正确的验证码");
                return;
            }
            //绑定状态未知，直接请求一次接口查询状态，然后绑定、、或者绑定其他账号请求微信信息、、、或者进行刷新
            changeWechatBind();
        }

    }

    /**
     * Picks one of three requests. Unbound with the code field visible sends a check request.
     * Unbound with the field hidden, which happens after a has == 1 reply, binds with sync 1.
     * Bound sends an unbind request.
     */
    private void changeWechatBind() {
        if (mUserInfoBean == null) mUserInfoBean = new UserInfoBean();
        if (!mUserInfoBean.data.isBindWeixin()) {
            //关联微信验证
            if (edt_code.getVisibility() == View.VISIBLE) {
                String strCode = edt_code.getEditableText().toString().trim();
                mViewmodel.getCheckWeChatData(new RequestCheckWeChatBean(strCode).toJson());
            } else {
                syncWechat(edt_code.getEditableText().toString().trim(),1 ,0,"");
            }
            // The no-sync button only appears after a has == 1 reply; it sends a bind with sync
            // flag 0. Its listener is re-attached on every unbound tap.
            btn_bind_again_no_sync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    syncWechat(edt_code.getEditableText().toString().trim(),0,0,"");
                }
            });
        } else {
            unbindWechat();
        }
    }

    /**
     * Only the code and isSync go into the request; weixinId is kept in mWeixinId for the bind
     * observer.
     */
    private void syncWechat(String strCode, int isSync, int isSync2, String weixinId) {
        mWeixinId = weixinId;
        RequestBindWeChatBean params = new RequestBindWeChatBean();
        params.setCode(strCode);
        params.setSync(isSync);
        mViewmodel.getBindWeChatData(params.toJson());
    }

    /**
     * Unbinding sends an empty RequestBindWeChatBean as JSON, with no code.
     */
    private void unbindWechat() {
        mViewmodel.getUnBindWeChatData(new RequestBindWeChatBean().toJson());
    }
}
