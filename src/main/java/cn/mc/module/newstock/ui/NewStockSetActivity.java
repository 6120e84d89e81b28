/*
 * Shows and edits the reminder settings for new stock issues and purchases. On create it asks
 * NewStockViewModel for the current settings, and the first observer copies the reply into the
 * shared requestSaveNewStockSetBean and into the switches and text views. Each later edit (a
 * switch toggle, a time picked in the two-column dialog, or a ring chosen in VoiceActivity and
 * delivered by EventBus) updates that same bean and sends it straight back to the view model to be
 * saved. Each save result then posts a RemindSetEvent on EventBus. The activity registers with
 * EventBus in initUI and unregisters in onDestroy.
 */
package cn.mc.module.newstock.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.newstock.R;
import cn.mc.module.newstock.beans.request.NewStockBean;
import cn.mc.module.newstock.beans.request.RequestSaveNewStockSetBean;
import cn.mc.module.newstock.viewmodel.NewStockViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.factory.DoubleDialogFactory;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewStockSetActivity extends BaseAacActivity<NewStockViewModel> {

    /**
     * PURCHASE and ISSUE tell pickHolidayTime which remind time text view to read from and which
     * bean field to write back to.
     */
    public static final int PURCHASE = 1;
    public static final int ISSUE = 2;


    private LinearLayout ll_content_layout;
    private TextView tv_issuering, tv_purchaseremindtime, tv_purchasering, tv_issueremindtime;

    private RelativeLayout rl_issuering, rl_remind_time_purchase, rl_purchasering, rl_remind_time_issue,
            rl_customcard;

    private SwitchButton sb_enable_issueStatus, sb_enable_purchaseStatus;
    private LinearLayout ll_purchase;

    /**
     * Records which ring row was tapped last: "1" sends the next RxVoice event to the issue ring,
     * and any other value (onNoDoubleClick sets "2") sends it to the purchase ring.
     */
    private String remindVoice = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.newstockset_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle(R.string.card_setting1);
        setLeftText(R.string.remind_set);
        initUI();
        initListener();
        initData();
        addObserver();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewStockSetActivity.class);
        context.startActivity(intent);
    }

    private void addObserver() {
        mViewmodel.mNewStockBeanRxData.observeData(this, new Observer<BaseResultBean<NewStockBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<NewStockBean> bean) {
                NewStockBean data = bean.getData();
                Integer issueStatus = data.getIssueStatus();
                Integer purchaseStatus = data.getPurchaseStatus();
                String issueRing = data.getIssueRing();
                String purchaseRing = data.getPurchaseRing();
                String purchaseRemindTime = data.getPurchaseRemindTime();
                String issueRemindTime = data.getIssueRemindTime();
                data.getUserId();

                // Seeds the save bean with the server's current values, so a later single edit
                // still sends a complete set of settings; the statuses become strings by
                // concatenation, e.g. 0 becomes "0".
                requestSaveNewStockSetBean
                        .setIssueRing(issueRing)
                        .setIssueStatus(issueStatus + "")
                        .setPurchaseRemindTime(purchaseRemindTime)
                        .setIssueRemindTime(issueRemindTime)
                        .setPurchaseRing(purchaseRing)
                        .setPurchaseStatus(purchaseStatus + "")
                ;

                //获取数据展示
                if (issueStatus == 0) {
                    // Status 0 turns the switch on and 1 turns it off, matching the "0"/"1" that
                    // the switch listeners store; any other value leaves the switch as it is.
                    sb_enable_issueStatus.setChecked(true);
                } else if (issueStatus == 1) {
                    sb_enable_issueStatus.setChecked(false);
                }

                // The bean keeps the ring in the form sent to the server, and VoiceUtils.e2c gives
                // the text to display, the same split getVoice makes between eVoice (saved) and
                // cVoice (shown).
                tv_issuering.setText(VoiceUtils.e2c(issueRing));


                if (purchaseStatus == 0) {
                    sb_enable_purchaseStatus.setChecked(true);
                } else if (purchaseStatus == 1) {
                    sb_enable_purchaseStatus.setChecked(false);
                }
                // The purchase time is split on ":" and the hour is parsed as an int, so "09:05"
                // shows an hour of 9; the minute part is passed through DateUtil.getYMD before the
                // two are joined again.
                String[] purchaseRemindTimes = purchaseRemindTime.split(":");
                int hous = Integer.valueOf(purchaseRemindTimes[0]);
                String min = DateUtil.getYMD(purchaseRemindTimes[1]);
                String purchaseRemindTimeStr = hous + ":" + min;

                tv_purchasering.setText(VoiceUtils.e2c(purchaseRing));
                tv_purchaseremindtime.setText(purchaseRemindTimeStr);
                // The issue time is shown exactly as received, unlike the purchase time, which is
                // rebuilt above.
                tv_issueremindtime.setText(issueRemindTime);




            }
        });
        mViewmodel.mSaveNewStockBeanRxData.observeData(this, new Observer<NormalBean>() {
            @Override
            public void onChanged(@Nullable NormalBean bean) {
                // Any save result posts a RemindSetEvent, without looking at the returned bean, so
                // other EventBus subscribers can react to the changed settings.
                EventBus.getDefault().post(new RxEvent.RemindSetEvent());
            }
        });

    }

    private void initUI() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initUI call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_content_layout = (LinearLayout) findViewById(R.id.ll_content_layout);

        tv_issuering = (TextView) findViewById(R.id.tv_issuering);
        tv_purchaseremindtime = (TextView) findViewById(R.id.tv_purchaseremindtime);
        tv_purchasering = (TextView) findViewById(R.id.tv_purchasering);
        sb_enable_issueStatus = (SwitchButton) findViewById(R.id.sb_enable_issueStatus);
        sb_enable_purchaseStatus = (SwitchButton) findViewById(R.id.sb_enable_purchaseStatus);


        rl_issuering = (RelativeLayout) findViewById(R.id.rl_issuering);

        rl_remind_time_purchase = (RelativeLayout) findViewById(R.id.rl_remind_time_purchase);
        rl_purchasering = (RelativeLayout) findViewById(R.id.rl_purchasering);
        rl_remind_time_issue = (RelativeLayout) findViewById(R.id.rl_remind_time_issue);

        ll_purchase = (LinearLayout) findViewById(R.id.ll_purchase);


        tv_issueremindtime = (TextView) findViewById(R.id.tv_issueremindtime);
        rl_customcard = (RelativeLayout) findViewById(R.id.rl_customcard);


    }

    private void initListener() {
        // The activity itself is the click listener; clicks arrive in onNoDoubleClick, which
        // dispatches on the view id.
        rl_issuering.setOnClickListener(this);
        rl_purchasering.setOnClickListener(this);
        rl_remind_time_purchase.setOnClickListener(this);
        rl_remind_time_issue.setOnClickListener(this);
        rl_customcard.setOnClickListener(this);
        sb_enable_issueStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means reminders are enabled: the issue ring row, the issue time row and
                // the view1 divider are shown and status "0" is stored; unchecked hides them and
                // stores "1". The change is saved at once.
                if (isChecked) {
                    rl_issuering.setVisibility(View.VISIBLE);
                    rl_remind_time_issue.setVisibility(View.VISIBLE);
                    findViewById(R.id.view1).setVisibility(View.VISIBLE);
                    requestSaveNewStockSetBean.setIssueStatus("0");
                } else {
                    rl_issuering.setVisibility(View.GONE);
                    rl_remind_time_issue.setVisibility(View.GONE);
                    findViewById(R.id.view1).setVisibility(View.GONE);
                    requestSaveNewStockSetBean.setIssueStatus("1");
                }
                getSaveNewStockHttpData();
            }
        });
        sb_enable_purchaseStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same scheme for purchases, except the whole ll_purchase group is shown or
                // hidden.
                if (isChecked) {
                    ll_purchase.setVisibility(View.VISIBLE);
                    requestSaveNewStockSetBean.setPurchaseStatus("0");
                } else {
                    ll_purchase.setVisibility(View.GONE);
                    requestSaveNewStockSetBean.setPurchaseStatus("1");
                }
                getSaveNewStockHttpData();
            }
        });
    }

    private void initData() {
        getNewStockHttpData();
    }

    private void getNewStockHttpData() {
        // The fetch sends a bare BaseRequstBean with no fields of its own.
        BaseRequstBean requestBean = new BaseRequstBean();
        mViewmodel.getNewStockData(requestBean.toJson());
    }

    private void getSaveNewStockHttpData() {
        // Sends the whole shared bean, so each save carries every setting as currently held, not
        // just the one that changed.
        mViewmodel.getSaveNewStockData(requestSaveNewStockSetBean.toJson());
    }

    @Override
    public void onNoDoubleClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_issuering) {
            // remindVoice is set before VoiceActivity starts so that getVoice later knows which
            // ring to update; the current ring text is passed along to the picker.
            remindVoice = "1";
            String text = tv_issuering.getText().toString();
            VoiceActivity.startAct(this, text,-1);
        } else if (id == R.id.rl_purchasering) {
            remindVoice = "2";
            String text = tv_purchasering.getText().toString();
            VoiceActivity.startAct(this, text,-1);
        } else if (id == R.id.rl_remind_time_purchase) {
            pickHolidayTime(PURCHASE);
        } else if (id == R.id.rl_remind_time_issue) {
            pickHolidayTime(ISSUE);
        } else if (id == R.id.rl_customcard) {
            //自定义卡片
        }
    }

    /**
     * Shared by the fetch observer, the switch listeners, the time pickers and getVoice; each one
     * mutates it and then saves it whole.
     */
    RequestSaveNewStockSetBean requestSaveNewStockSetBean = new RequestSaveNewStockSetBean();

    private void pickHolidayTime(int type) {
        if (type == PURCHASE) {
            String str = tv_purchaseremindtime.getText().toString();
            BaseDoubleColumnDialog diaLoig = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_TXSJ);
            // Preselects the dialog with the shown time in "hour点,minute分" form, e.g. "9:30" gives
            // "9点," followed by getYMD's result for "30" and "分".
            diaLoig.setCurrent(Integer.valueOf(str.split(":")[0]) + "点," + DateUtil.getYMD(str.split(":")[1]) + "分");
            diaLoig.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String item) {
                    // The picked item is split on the comma into its hour and minute parts; each
                    // part goes through StringUtils.getNumber, and the results are joined with
                    // ":".
                    String[] split = item.split(",");
                    String hours = StringUtils.getNumber(split[0]);
                    String minute = StringUtils.getNumber(split[1]);
                    tv_purchaseremindtime.setText(hours + ":" + minute);

                    // The text view and the bean are both updated, so the next dialog opens at the
                    // new time and the save carries it.
                    requestSaveNewStockSetBean.setPurchaseRemindTime(hours + ":" + minute);
                    getSaveNewStockHttpData();
                }
            });
            diaLoig.show(getSupportFragmentManager(), "");
        } else if (type == ISSUE) {
            String str = tv_issueremindtime.getText().toString();
            Log.e("time===", str);
            BaseDoubleColumnDialog diaLoig = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_TXSJ);
            // Same preselection and write-back as the purchase branch, targeting the issue time
            // view and bean field.
            diaLoig.setCurrent(Integer.valueOf(str.split(":")[0]) + "点," + DateUtil.getYMD(str.split(":")[1]) + "分");
            diaLoig.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String item) {
                    String[] split = item.split(",");
                    String hours = StringUtils.getNumber(split[0]);
                    String minute = StringUtils.getNumber(split[1]);
                    tv_issueremindtime.setText(hours + ":" + minute);
                    requestSaveNewStockSetBean.setIssueRemindTime(hours + ":" + minute);
                    getSaveNewStockHttpData();
                }
            });
            diaLoig.show(getSupportFragmentManager(), "");
        }
    }

    @Subscribe
    public void getVoice(RxEvent.RxVoice voice) {
        // Whichever row was tapped last gets the chosen ring: the display text goes to its text
        // view and eVoice goes into the bean, which is then saved.
        if (remindVoice.equals("1")) {
            tv_issuering.setText(voice.cVoice);
            requestSaveNewStockSetBean.setIssueRing(voice.eVoice);
        } else {
            tv_purchasering.setText(voice.cVoice);
            requestSaveNewStockSetBean.setPurchaseRing(voice.eVoice);
        }
        getSaveNewStockHttpData();
    }


    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initUI, so EventBus keeps no reference
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
