/*
 * Lets the user pick reminder channels (app, phone call, SMS, WeChat) and a voice, starting from
 * the RemindBean passed in the "remind" extra. Each switch change goes through
 * MyOnCheckedChangeListener, which checks login, the account balance, the bound phone or WeChat
 * account, and refuses to turn off the last enabled channel before posting the switch states as
 * RxEvent.MoreRemind on EventBus. Account rows open a bottom popup, then a confirm dialog, then
 * either a binding dialog or a server unbind call. The balance is fetched on resume, on login and
 * after a successful payment, and kept in the static accountBean, which gates enabling call and
 * SMS reminders.
 */
package cn.mc.module.event.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.AccountBean;
import cn.mc.module.event.bean.RemindBean;
import cn.mc.module.event.bean.request.CancelAssociatedRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.data.api.EventApi;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.AssociatedPhoneDialog;
import com.elrolia.basic.dialog.AssociatedWechatDialog;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.UnBindWechatDialog;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提醒设置
 */
public class MoreRemindActivity extends BaseActivity {

    private Switch swSendWecharRemind;
    private EventItem eiWechar;
    private EventItem eiCallPhoneRemind;
    private EventItem eiSendSmsRemind;
    private EventItem eiPhone;
    private EventItem eiVoice;
    private EventItem eiBalance;
    private TextView instructions;
    BottomPopupWindow bottomPopupWindow;
    private EventItem eiAppRemind;
    private RemindBean remind;
    /**
     * Static, so it is shared by every instance and outlives this screen. It stays null until a
     * getAccountInfo response succeeds with data, and while it is null the call and SMS switches
     * cannot be turned on.
     */
    public static AccountBean accountBean = null;//服务包余额；
    /**
     * Last voice choice received in getVoice; null until that event arrives, and sendEventBug
     * passes it on as it stands.
     */
    RxEvent.RxVoice rxVoice;
    /**
     * Set true before the WeChat popup and false before the phone popup.
     */
    private boolean isUpdateWechat;//判断是否更换微信号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_remind);
        // initView must run first because initData sets the checked state of views that initView
        // looks up.
        initView();
        initData();
    }

    /**
     * initData reads this extra and dereferences it without a null check, so callers must pass a
     * non-null RemindBean.
     */
    public static void start(Context context, RemindBean remindBean) {
        Intent intent = new Intent(context, MoreRemindActivity.class);
        intent.putExtra("remind", remindBean);
        context.startActivity(intent);
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded; it
        // is needed for getVoice, refreshLogin and payResult to receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        remind = (RemindBean) getIntent().getSerializableExtra("remind");
        // Only the value 1 turns a switch on; any other value leaves it unchecked. These calls run
        // before the listeners are attached, so they post nothing.
        if (remind.phoneInt == 1) {
            eiCallPhoneRemind.setSwitchChecked(true);
        }
        if (remind.weixinInt == 1) {
            swSendWecharRemind.setChecked(true);
        }
        if (remind.smsInt == 1) {
            eiSendSmsRemind.setSwitchChecked(true);
        }
        if (remind.appInt == 1) {
            eiAppRemind.setSwitchChecked(true);
        }
        eiVoice.setTvRight(remind.voiceName);
        // refreshLogin ignores its argument, so passing null just fills in the account names and
        // requests the balance.
        if (LoginInfo.getInstance(Utils.getContext()).isLogin()) {
            refreshLogin(null);
        } else {
            eiBalance.setTvRight("登录后可见");
        }
    }

    private void initView() {
        setTitle(getString(R.string.title_remind_method));
        swSendWecharRemind = findViewById(R.id.sw_send_wechar_remind);
        eiWechar = findViewById(R.id.ei_wechar);
        eiCallPhoneRemind = findViewById(R.id.ei_call_phone_remind);
        eiSendSmsRemind = findViewById(R.id.ei_send_sms_remind);
        eiPhone = findViewById(R.id.ei_phone);
        eiVoice = findViewById(R.id.ei_voice);
        eiBalance = findViewById(R.id.ei_balance);
        instructions = findViewById(R.id.instructions);
        eiAppRemind = findViewById(R.id.ei_app_remind);
        // These tags match the tag values given to each MyOnCheckedChangeListener below, though
        // the listener reads its own field rather than the view tag.
        eiAppRemind.setTag(-1);
        eiCallPhoneRemind.getSwitchBtn().setTag(1);
        eiSendSmsRemind.getSwitchBtn().setTag(2);
        swSendWecharRemind.setTag(3);

        // 延迟设置监听，避免初始化选中状态时触发回调
        new Handler() {
            // Switch changes made during the first 500 ms after creation do not go through the
            // listener checks.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                eiAppRemind.getSwitchBtn().setOnCheckedChangeListener(new MyOnCheckedChangeListener(-1));
                eiCallPhoneRemind.getSwitchBtn().setOnCheckedChangeListener(new MyOnCheckedChangeListener(1));
                eiSendSmsRemind.getSwitchBtn().setOnCheckedChangeListener(new MyOnCheckedChangeListener(2));
                swSendWecharRemind.setOnCheckedChangeListener(new MyOnCheckedChangeListener(3));
            }
        }.sendEmptyMessageDelayed(0, 500);
        eiAppRemind.setVisibility(View.VISIBLE);
        eiVoice.setOnClickListener(this);
        eiWechar.setOnClickListener(this);
        eiPhone.setOnClickListener(this);
        eiBalance.setOnClickListener(this);
        // The instruction text is HTML markup in a string resource, rendered to styled text here.
        instructions.setText(Html.fromHtml(getString(R.string.html_instructions)));
    }

    @Override
    public void onNoDoubleClick(View v) {
        int i = v.getId();
        // right_tv comes from the base library's title bar and closes this screen.
        if (i == com.elrolia.basic.R.id.right_tv) {
            finishActivity();

        } else if (i == R.id.ei_voice) {
            VoiceActivity.startAct(MoreRemindActivity.this, eiVoice.getTvRight().getText().toString(), remind.voiceType);

        } else if (i == R.id.ei_wechar) {//微信账号
            if (!LoginInfo.getInstance(Utils.getContext()).isLogin()) {
                DialogUtils.getInstance().showClearCacheDialog(this, "", "添加微信和手机号请先登录", new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        JumpUtils.toLoginActivity(Utils.getContext());
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                }, false, "去登录");

                return;
            }

            //未绑定微信的状态
            if (!UserInfo.getInstance().getUserInfo().getBindWeixin()) {
                AssociatedWechatDialog associatedWechatDialog = new AssociatedWechatDialog(this, null);
                associatedWechatDialog.show();
            } else {
                isUpdateWechat = true;
                showPopup(new String[]{"更换微信", getString(R.string.pop_delete_wechar)});
            }

        } else if (i == R.id.ei_phone) {
            if (!LoginInfo.getInstance(Utils.getContext()).isLogin()) {


                DialogUtils.getInstance().showClearCacheDialog(this, "", "添加微信和手机号请先登录", new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        JumpUtils.toLoginActivity(Utils.getContext());
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                }, false, "去登录");

                return;
            }
            // Same pattern as the WeChat row: a bound phone gets the change/delete popup, an
            // unbound one the binding dialog.
            if (UserInfo.getInstance().getUserInfo().getBindPhone()) {//change手机号
                isUpdateWechat = false;
                showPopup(new String[]{"更换手机号", getString(R.string.pop_delete_phone)});
            } else {//添加手机号，弹出dialog
                AssociatedPhoneDialog associatedPhoneDialog = new AssociatedPhoneDialog(this, null);
                associatedPhoneDialog.show();
            }
        } else if (i == R.id.ei_balance) {//服务包余额
            // The balance row needs login; logged-out users are sent straight to login with no
            // prompt.
            if (!LoginInfo.getInstance(Utils.getContext()).isLogin()) {
                JumpUtils.toLoginActivity(Utils.getContext());
                return;
            }
            BuyServicePackageActivity.startAt(Utils.getContext());
        }
    }

    /**
     * Maps a popup label to the confirm dialog's content word. Delete entries reach updatePopup
     * only when the resource strings pop_delete_wechar and pop_delete_phone read exactly 删除微信 and
     * 删除手机号.
     */
    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String str) {
            if ("更换微信".equals(str) || "更换手机号".equals(str)) {
                updatePopup(str, "更换");
            } else if ("删除微信".equals(str) || "删除手机号".equals(str)) {
                updatePopup(str, "删除");
            }
        }
    };

    /**
     * 底部弹框
     */
    public void showPopup(String[] strList) {
        // The popup window is created once and reused; each call reloads its labels and callback
        // so the same window serves both the WeChat and phone rows.
        Utils.hideSoftInput(this);
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(-1, -1);
        }
        bottomPopupWindow.initView(this, strList);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(null);
    }

    /**
     * 更改账号的弹出框
     */
    private void updatePopup(final String strTitle, String content) {


        // On confirm, change titles reopen the matching binding dialog, while delete titles go to
        // the server through changeRelateWechat or changeRelatePhone.
        UnBindWechatDialog.getInstance().showClearCacheDialog(MoreRemindActivity.this, strTitle, content, new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                if ("更换微信".equals(strTitle)) {
                    new AssociatedWechatDialog(mActivity, null).show();
                } else if ("更换手机号".equals(strTitle)) {
                    AssociatedPhoneDialog associatedPhoneDialog = new AssociatedPhoneDialog(mActivity, null);
                    associatedPhoneDialog.show();
                } else if (getString(R.string.pop_delete_wechar).equals(strTitle)) {//删除微信
                    changeRelateWechat();
                } else if (getString(R.string.pop_delete_phone).equals(strTitle)) {
                    changeRelatePhone();
                }
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {
            }
        }, false);
    }

    /**
     * 点击“删除微信”调用接口
     */
    private void changeRelateWechat() {
        // CancelAssociatedRequest(2) is the WeChat unbind; the phone path uses 1. Nothing happens
        // on the screen when the result is not successful.
        HttpManager.getUserHttpApi(this).create(EventApi.class).noticeWaySet(new CancelAssociatedRequest(2).toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<UserBean>>() {

                    @Override
                    public void onNext(BaseResultBean<UserBean> userBeanBaseResultBean) {
                        if (userBeanBaseResultBean.isSuccess()) {
                            eiWechar.setSuperTvRight("未添加");
                            UserInfo.getInstance().getUserInfo().wxNickName = "";
                            UserInfo.getInstance().getUserInfo().bindWeixin = false;
                            refreshLogin(null);
                            //如果所有选项全部为空，则app提醒打开
                            if (!eiAppRemind.getSwitchBtn().isChecked() && !eiCallPhoneRemind.getSwitchBtn().isChecked() && !eiSendSmsRemind.getSwitchBtn().isChecked()) {
                                eiAppRemind.getSwitchBtn().setChecked(true);
                            }
                            // Once listeners are attached, each setChecked here goes through
                            // MyOnCheckedChangeListener, which posts the updated settings.
                            swSendWecharRemind.setChecked(false);
                            ToastUtils.showShort("删除微信号成功");
                        }
                    }
                });
    }

    /**
     * 点击“删除手机号”调用接口
     */
    private void changeRelatePhone() {
        // On success the local user info is cleared, the labels are redrawn and the balance is
        // requested again through refreshLogin.
        HttpManager.getUserHttpApi(this).create(EventApi.class).noticeWaySet(new CancelAssociatedRequest(1).toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<UserBean>>() {
                    @Override
                    public void onNext(BaseResultBean<UserBean> userBeanBaseResultBean) {
                        if (userBeanBaseResultBean.isSuccess()) {
                            eiPhone.setSuperTvRight("未添加");
                            UserInfo.getInstance().getUserInfo().phoneName = "";
                            UserInfo.getInstance().getUserInfo().bindPhone = false;
                            refreshLogin(null);

                            //如果所有选项全部为空，则app提醒打开
                            if (!swSendWecharRemind.isChecked() && !eiAppRemind.getSwitchBtn().isChecked()) {
                                eiAppRemind.getSwitchBtn().setChecked(true);
                            }
                            //phoneMsg，phoneCall自动关闭
                            eiCallPhoneRemind.getSwitchBtn().setChecked(false);
                            eiSendSmsRemind.getSwitchBtn().setChecked(false);
                            ToastUtils.showShort("删除手机号成功");
                        }
                    }
                });
    }

    /**
     * Returns true when at least one of the four channels is still on; the listener uses it after
     * a switch is turned off.
     */
    public boolean isClose() {
        if (swSendWecharRemind.isChecked() || eiCallPhoneRemind.getSwitchBtn().isChecked() || eiSendSmsRemind.getSwitchBtn().isChecked()
                || eiAppRemind.getSwitchBtn().isChecked()
        ) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 语音订阅
     */
    @Subscribe
    public void getVoice(RxEvent.RxVoice rxVoice) {
        // voiceName keeps both parts joined by a comma (cVoice "A", eVoice "B" gives "A,B"), but
        // only cVoice is shown on the row.
        this.rxVoice = rxVoice;
        remind.voiceName = rxVoice.cVoice + "," + rxVoice.eVoice;
        eiVoice.setTvRight(rxVoice.cVoice);
        sendEventBug();
    }

    /**
     * 登录成功订阅方法
     */
    @Subscribe()
    public void refreshLogin(RxEvent.LoginSuccess loginSuccess) {
        // The argument is never read, which lets initData and the unbind callbacks call this with
        // null.
        eiWechar.setSuperTvRight(UserInfo.getInstance().getUserInfo().getWxNickName());
        eiPhone.setSuperTvRight(UserInfo.getInstance().getUserInfo().getPhoneName());
        getAccountInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a logged-in first launch requests the balance twice: once from
        // initData and once here.
        getAccountInfo();
    }

    /**
     * 计费成功刷新余额
     */
    @Subscribe()
    public void payResult(RxEvent.PayResult payResult) {
        // The result message is shown whether or not the payment succeeded; the balance is only
        // refreshed on success.
        ToastUtils.showShort(payResult.resultInfo);
        if (payResult.isSuccess) {
            getAccountInfo();
        }
    }

    /**
     * 获取服务包
     */
    public void getAccountInfo() {
        // Sends a plain BaseRequstBean; a successful response with data replaces the static
        // accountBean and formats getTotalNum into the balance text.
        HttpManager.getUserHttpApi(this).create(EventApi.class).getAccountInfo(new BaseRequstBean().toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<AccountBean>>() {
                    @Override
                    public void onNext(BaseResultBean<AccountBean> accountBeanBaseResultBean) {
                        if (accountBeanBaseResultBean.isSuccess()) {
                            accountBean = accountBeanBaseResultBean.getData();
                            if (accountBean != null) {
                                //服务包余额
                                eiBalance.setTvRight(getResources().getString(R.string.event_account_balance, accountBean.getTotalNum()));
                            }
                        }
                    }
                });
    }

    /**
     * Reads the current state of the four switches as 1 or 0 and posts them in the order weixin,
     * sms, phone, app, together with the last voice event.
     */
    public void sendEventBug() {
        int appInt = eiAppRemind.getSwitchBtn().isChecked() ? 1 : 0;
        int weixinInt = swSendWecharRemind.isChecked() ? 1 : 0;
        int phoneInt = eiCallPhoneRemind.getSwitchBtn().isChecked() ? 1 : 0;
        int smsInt = eiSendSmsRemind.getSwitchBtn().isChecked() ? 1 : 0;
        RxEvent.MoreRemind moreRemind = new RxEvent.MoreRemind(weixinInt, smsInt, phoneInt, appInt, rxVoice);
        EventBus.getDefault().post(moreRemind);

    }

    /**
     * Tag values: -1 app, 1 phone call, 2 SMS, 3 WeChat.
     */
    public class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private int tag = 0;

        public MyOnCheckedChangeListener(int tag) {
            this.tag = tag;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checks apply only when a non-app switch is turned on; turning the app switch on, or
            // any switch off, goes straight to the bottom of the method.
            if (isChecked && tag != -1) {
                //提醒设置必须登录
                if (!LoginInfo.getInstance(Utils.getContext()).isLogin()) {
                    // Turning the switch back off calls this listener again with isChecked false.
                    buttonView.setChecked(false);
                    String remindAction = "";
                    if (tag == 1) {
                        remindAction = "打电话提醒我";
                    } else if (tag == 2) {
                        remindAction = "发短信提醒我";
                    } else if (tag == 3) {
                        remindAction = "发微信提醒我";
                    }
                    DialogUtils.getInstance().showClearCacheDialog(MoreRemindActivity.this, "", "开启“" + remindAction + "”需要登录", new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            JumpUtils.toLoginActivity(Utils.getContext());
                        }
                    }, new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {

                        }
                    }, false, "去登录");

                    return;
                }

                // Until getAccountInfo has stored a balance, the call and SMS switches are turned
                // back off here.
                if (accountBean == null && (tag == 1 || tag == 2)) {
                    buttonView.setChecked(false);
                    return;
                }


                // Call and SMS both need a bound phone and enough balance; each refusal turns the
                // switch back off and returns without posting.
                if (tag == 1 || tag == 2) {//phoneCall and sms
                    //如果没绑定手机号也需要绑定
                    if (!UserInfo.getInstance().getUserInfo().getBindPhone()) {
                        buttonView.setChecked(false);
                        AssociatedPhoneDialog associatedPhoneDialog = new AssociatedPhoneDialog(MoreRemindActivity.this, null);
                        associatedPhoneDialog.show();
                        return;
                    }

                    //开启打电话或短信提醒检测点数
                    if (ParseUtil.parseInt(accountBean.getTotalNum()) < remind.remindNum) {
                        buttonView.setChecked(false);
                        //对话框提示次数不足，点击购买时进入购买界面
                        DialogUtils.getInstance().showClearCacheDialog(MoreRemindActivity.this, "", "当前帐户提醒次数不足", new DialogInterface.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                BuyServicePackageActivity.startAt(Utils.getContext());
                            }
                        }, new DialogInterface.OnClickNoListener() {
                            @Override
                            public void onClickNo() {
                            }
                        }, false, "购买");
                        return;
                    }
                }

                // A WeChat reminder needs a bound WeChat account; otherwise the binding dialog
                // opens and the switch is turned back off.
                if (tag == 3) {//weixinInt
                    if (!UserInfo.getInstance().getUserInfo().getBindWeixin()) {
                        buttonView.setChecked(false);
                        AssociatedWechatDialog associatedWechatDialog = new AssociatedWechatDialog(MoreRemindActivity.this, null);
                        associatedWechatDialog.show();
                        return;
                    }
                }

                //开启打电话提醒前弹出测试版说明
                if (isChecked && tag == 1) {
                    DialogUtils.getInstance().showClearCacheDialog(MoreRemindActivity.this, "测试版说明", getString(R.string.dialog_test_ins), new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            sendEventBug();
                        }
                    }, new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                            buttonView.setChecked(false);
                        }
                    }, true, "确定", "取消", R.color.color_666666 + "");
                    return;
                }


            }

            // Example: only SMS is on and the user turns it off. isClose returns false, so SMS is
            // switched back on with a toast; that re-check re-enters this listener with isChecked
            // true.
            if (!isChecked && !isClose()) {
                buttonView.setChecked(true);
                ToastUtils.showShort(R.string.toast_close_remind);
                return;
            }
            // Reached by every accepted change, including the app switch and turning a channel off
            // while another stays on.
            sendEventBug();
        }
    }
}
