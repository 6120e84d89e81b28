/*
 * Shows the reminder settings screen: the list of notice types, WeChat and phone binding status,
 * the remaining reminder count and whether notifications are on. create registers with EventBus,
 * finds views, attaches LiveData observers on the view model, wires clicks, then builds the
 * adapter and loads user and account data only when logged in. Tapping a bound WeChat or phone row
 * opens a bottom popup; confirming a change opens the add dialog, and confirming a delete sends an
 * unbind request whose result refreshes the status and shows a toast. Login, payment and
 * reminder-set events reload data; onDestroy unregisters.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.Adapter.RemindSetAdapter;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.AccountBean;
import cn.mc.module.personal.beans.ListNoticeBean;
import cn.mc.module.personal.beans.requestBean.RequestUnBindSetBean;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.viewmodel.RemindSetViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.AssociatedPhoneDialog;
import com.elrolia.basic.dialog.AssociatedWechatDialog;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.UnBindWechatDialog;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RemindSetActivity extends BaseAacActivity<RemindSetViewModel> implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView txt_bind_wechat_staus;
    private TextView txt_bind_phone_staus;

    private LinearLayout layout_bind_wechat;
    private LinearLayout layout_bind_phone;
    private LinearLayout ll_remindSet;
    private TextView tv_Isnotificationenabled;
    // 去购买提示
    private TextView tv_buy_hint;
    private TextView txt_remindbag;
    private LinearLayout layout_current_number;

    private RemindSetAdapter remindSetAdapter;
    private BottomPopupWindow bottomPopupWindow;
    private UserBean mUserBean;
    private AccountBean accountBean;
    /**
     * Toast text for the pending unbind; it stays null until the user confirms a delete, and the
     * unbind observer uses that to skip earlier deliveries.
     */
    private String mUnBindToast;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remindset;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void create(Bundle savedInstanceState) {

        // greenrobot EventBus throws on double registration, so the check guards it; onDestroy
        // removes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTitle("提醒设置");
        TextView mTitleTV = findViewById(R.id.title_tv);
        mTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        initUI();
        // The observers are attached before initData, so the list request starts first;
        // remindSetAdapter is assigned later in initData and must exist before the first list
        // result is handled.
        addObserver();
        addUnBindObserver();
        initListener();
        initData();

    }

    private void initUI() {
        recyclerView = findViewById(R.id.recyclerView);
        txt_bind_wechat_staus = findViewById(R.id.txt_bind_wechat_staus);
        txt_bind_phone_staus = findViewById(R.id.txt_bind_phone_staus);
        layout_bind_wechat = findViewById(R.id.layout_bind_wechat);
        layout_bind_phone = findViewById(R.id.layout_bind_phone);
        ll_remindSet = findViewById(R.id.ll_remindSet);
        tv_Isnotificationenabled = findViewById(R.id.txt_isnotificationenabled);
        tv_buy_hint = findViewById(R.id.tv_buy_hint);
        txt_remindbag = findViewById(R.id.txt_remindbag);
        layout_current_number = findViewById(R.id.layout_current_number);
    }

    private void initListener() {
        layout_bind_wechat.setOnClickListener(this);
        layout_bind_phone.setOnClickListener(this);
        layout_current_number.setOnClickListener(this);
    }

    private void addObserver() {
        // Each call attaches an observer and sends a fresh list request; refreshCardMangerBean
        // calls this again to reload.
        mViewmodel.listNoticeListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<List<ListNoticeBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<ListNoticeBean>> result) {
                // The section is hidden while data is replaced and shown again only if the new
                // list has at least one item.
                ll_remindSet.setVisibility(View.GONE);
                List<ListNoticeBean> list = result.getData();
                remindSetAdapter.replaceData(list);
                ll_remindSet.setVisibility(remindSetAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mViewmodel.getRemindSerData();
    }

    private void getUserInfoData() {

        // Attaches an observer and requests user info on each call; results go through
        // refreshBindStatusData, which also stores mUserBean for click handling.
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> result) {
                UserBean userBean = result.getData();
                refreshBindStatusData(userBean);
            }
        });
        mViewmodel.getUserInfoV2Data();
    }

    private void refreshBindStatusData(UserBean userBean) {
        this.mUserBean = userBean;
        // An unbound account shows "未添加" in color_bbbbbb; a bound one shows the WeChat nickname or
        // phone name in color_666666.
        txt_bind_wechat_staus.setText(!mUserBean.getBindWeixin() ? "未添加" : mUserBean.getWxNickName());
        txt_bind_phone_staus.setText(!mUserBean.getBindPhone() ? "未添加" : mUserBean.getPhoneName());
        txt_bind_wechat_staus.setTextColor(ContextCompat.getColor(this, !mUserBean.getBindWeixin() ? R.color.color_bbbbbb : R.color.color_666666));
        txt_bind_phone_staus.setTextColor(ContextCompat.getColor(this, !mUserBean.getBindPhone() ? R.color.color_bbbbbb : R.color.color_666666));
    }


    private void addUnBindObserver() {
        mViewmodel.userInUnBindSetRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBeanBaseResultBean) {
                // Skips results delivered before the user confirmed a delete on this screen.
                if (mUnBindToast == null) {
                    return;
                }
                refreshBindStatusData(userBeanBaseResultBean.getData());
                ToastUtils.showShort(mUnBindToast);
            }
        });
    }

    private void changeRelateWechat() {

        mUnBindToast = "您已解除微信绑定";
        // Unbind type 2 is sent for WeChat; changeRelatePhone sends 1 for the phone.
        mViewmodel.getUnBindSetData(new RequestUnBindSetBean(2).toJson());
    }

    private void changeRelatePhone() {
        mUnBindToast = "您已解除手机绑定";
        mViewmodel.getUnBindSetData(new RequestUnBindSetBean(1).toJson());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initData() {
        // 加入listdata
        remindSetAdapter = new RemindSetAdapter(R.layout.item_personal_remindset);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(remindSetAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        remindSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListNoticeBean listNoticeBean = remindSetAdapter.getItem(position);
                // Routes by the item's display name; names not listed here do nothing when tapped.
                switch (listNoticeBean.getName()) {
                    case "天气":
                        JumpUtils.toWeatherSetActivity(mActivity);
                        break;
                    case "新股速递":
                        JumpUtils.toNewStockSetActivity(mActivity);
                        break;
                    case "彩票开奖号":
                        JumpUtils.toLotterySetActivity(mActivity);
                        break;
                    case "节日节气":
                        JumpUtils.toFestivalSetActivity(mActivity);
                        break;
                    case "米橙头条":
                        JumpUtils.toNewsSetActivity(mActivity);
                        break;
                }

            }
        });

        // The buy hint appears only while system notifications are enabled for the app.
        if (Utils.isNotificationEnabled(this)) {
            tv_Isnotificationenabled.setText("已开启");
            tv_buy_hint.setVisibility(View.VISIBLE);
        } else {
            tv_Isnotificationenabled.setText("已关闭");
            tv_buy_hint.setVisibility(View.GONE);
        }

        // When logged out, no requests are made and the rows show placeholders until a
        // LoginSuccess event reloads them.
        if (LoginInfo.getInstance(this).isLogin()) {
            getUserInfoData();
            getAccountInfo();
        } else {
            txt_bind_wechat_staus.setText("未添加");
            txt_bind_phone_staus.setText("未添加");
            txt_remindbag.setText("登录后查看");
        }
    }

    public void showPopup(String[] strings) {
        Utils.hideSoftInput(this);
        // The popup is created on first use and reused; its labels and callback are set again on
        // every call.
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(this, strings);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(null);
    }

    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String str) {

            // Matches the labels passed to showPopup: "更换…" choices confirm a change and "删除…"
            // choices confirm a delete.
            if ("更换微信".equals(str) || "更换手机号".equals(str)) {
                updateWechat(str, "更换");
            } else if ("删除微信".equals(str) || "删除手机号".equals(str)) {
                updateWechat(str, "删除");

            }

        }
    };

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.layout_bind_wechat) {  // 关联微信
            if (LoginInfo.getInstance(this).isLogin()) {
                // A null mUserBean (user info not loaded yet) counts as unbound and opens the add
                // dialog.
                if (mUserBean != null && mUserBean.getBindWeixin()) {
                    showPopup(new String[]{"更换微信", "删除微信"});
                } else {
                    new AssociatedWechatDialog(mActivity, null).show();
                }
            } else {
                // Logged-out taps on the binding rows ask through a dialog first; the service row
                // below jumps straight to login.
                toLogin();
            }
        } else if (viewId == R.id.layout_bind_phone) { // 关联手机号
            if (LoginInfo.getInstance(this).isLogin()) {
                if (mUserBean != null && mUserBean.getBindPhone()) {
                    showPopup(new String[]{"更换手机号", "删除手机号"});
                } else {
                    new AssociatedPhoneDialog(this, null).show();
                }
            } else {
                toLogin();
            }
        } else if (viewId == R.id.layout_current_number) { // 购买服务包
            if (LoginInfo.getInstance(this).isLogin()) {
                JumpUtils.toBuyServicePackageActivity(mActivity);
            } else {
                JumpUtils.toLoginActivity(mActivity);
            }
        }

    }

    /**
     * Shows a confirmation titled strTitle for either WeChat or phone; on "yes" a change title
     * opens the add dialog and a delete title starts the unbind request, while "no" does nothing.
     */
    private void updateWechat(final String strTitle, String strTxt) {
        UnBindWechatDialog.getInstance().showClearCacheDialog(this, strTitle, strTxt, new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {

                if ("更换微信".equals(strTitle)) { // "是"更换微信
                    new AssociatedWechatDialog(mActivity, null).show();
                } else if ("更换手机号".equals(strTitle)) {
                    new AssociatedPhoneDialog(mActivity, null).show();
                } else if ("删除微信".equals(strTitle)) // "是"，删除微信
                {
                    changeRelateWechat();
                } else if ("删除手机号".equals(strTitle)) {
                    changeRelatePhone();
                }

            }

        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }

        }, false);
    }

    public void getAccountInfo() {
        // The request runs on the io scheduler and the result is delivered on the main thread;
        // only a successful result updates accountBean and the count.
        HttpManager.getUserHttpApi(this).create(PersonalApi.class).getAccountInfo(new BaseRequstBean().toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<AccountBean>>() {
                    @Override
                    public void onNext(BaseResultBean<AccountBean> bean) {
                        if (bean.isSuccess()) {
                            accountBean = bean.getData();
                            refreshAccount();
                        }

                    }
                });
    }
    /**
     * 刷新账户信息
     */
    public void refreshAccount() {
        // Shows the total count with a unit, for example 12 becomes "12次".
        txt_remindbag.setText(accountBean.getTotalNum()+"次");
    }

    @Subscribe
    public void refreshBindStatusBean(RxEvent.LoginSuccess loginSuccess) {
        // After login both user binding status and the account count are reloaded.
        getUserInfoData();
        getAccountInfo();
    }

    @Subscribe
    public void refreshBuyServiceStatusBean(RxEvent.PayResult payResult) {
        // A payment result reloads only the user info; the count label is not refreshed here.
        getUserInfoData();
    }

    @Subscribe
    public void refreshCardMangerBean(RxEvent.RemindSetEvent cardMangerEvent) { // 刷新消息列表
        // Reloads the notice list through the same observer setup used at creation.
        addObserver();
    }

    public void toLogin() {
        DialogUtils.getInstance().showClearCacheDialog(this, "", getString(R.string.unbind_login), new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                JumpUtils.toLoginActivity(mActivity);
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {
            }
        }, false, "去登录");

    }

    @Override
    public void onDestroy() {
        // Paired with the registration in create so events stop reaching this Activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
