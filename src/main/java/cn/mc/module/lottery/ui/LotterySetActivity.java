/*
 * Edits the lottery reminder card settings: the on/off state, the reminder sound, and the chosen
 * lotteries. Current values are loaded through the view model and copied into fields. Each change
 * (toggle, sound picked in `VoiceActivity`, lotteries picked in `SelectLotteryActivity`, the last
 * two arriving as `EventBus` events) updates a field and saves all four fields together. A
 * successful save posts a `RemindSetEvent` for other listeners.
 */
package cn.mc.module.lottery.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.beans.LotterySetInfo;
import cn.mc.module.lottery.beans.request.RequestSaveLotterySetBean;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotterySetActivity extends BaseAacActivity<LotteryViewModel> implements View.OnClickListener {
    
    private RelativeLayout rl_remind,rl_voice,rl_customcard;
    private TextView tv_remind_voice, tv_select_lottery;
    /**
     * 0 means enabled (switch on) and 1 means disabled, as both the loader and the switch listener
     * map it.
     */
    private int status;
    /**
     * lottery and lotteryShow hold comma-separated selections, and voiceStr is the ring value
     * saved to the server; every save sends all of them.
     */
    private String lottery,lotteryShow,voiceStr;
    private SwitchButton sb_enable;
    private LinearLayout ll_set_content;
    /**
     * This flag picks which selection a returned lottery choice overwrites: true writes
     * lotteryShow and false writes lottery.
     */
    public boolean fromHomeRemind=false;//判断从哪里跳转过来

    public static void startActivity(Context context) {
        Intent intent=new Intent(context, LotterySetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lotteryset_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("卡片设置");
        setLeftText(R.string.remind_set);
        initUI();
        initListener();
        initData();
        addobserver();
    }

    private void addobserver() {
        mViewmodel.mLotterySetInfoRXData.observeData(this, new Observer<BaseResultBean<LotterySetInfo>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LotterySetInfo> lotterySetInfoBaseResultBean) {
                LotterySetInfo data = lotterySetInfoBaseResultBean.getData();
                //语音
                String ring = data.getRing();
                voiceStr = ring;
                //开奖彩票
                lottery = data.getLottery();
                status = data.getStatus();
                lotteryShow = data.getLotteryShow();
                // The switch shows checked only for status 0; any other value shows it unchecked.
                if (status==0)sb_enable.setChecked(true);
                else sb_enable.setChecked(false);

                // Only the lottery string updates the count label; with ctype true, lotteryShow
                // passes through without changing any text.
                setTvSelectLotteryContent(lottery,false);
                setTvSelectLotteryContent(lotteryShow,true);
                // The ring value is displayed through VoiceUtils.e2c.
                tv_remind_voice.setText(VoiceUtils.e2c(ring));
            }
        });
        mViewmodel.mNormalBeanRXData.observeData(this, new Observer<NormalBean>() {
            @Override
            public void onChanged(@Nullable NormalBean normalBean) {
                // Other screens listening for RemindSetEvent are told that a save has completed.
                EventBus.getDefault().post(new RxEvent.RemindSetEvent());
                LogUtils.i(normalBean.getMessage());
            }
        });
    }

    private void initUI() {
        // The check keeps the activity from being registered twice on the default bus.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        tv_remind_voice = (TextView) findViewById(R.id.tv_issuering);
        tv_select_lottery =(TextView) findViewById(R.id.tv_select_lottery);
        sb_enable = (SwitchButton) findViewById(R.id.sb_enable);
        ll_set_content = (LinearLayout) findViewById(R.id.ll_set_content);
        rl_remind = (RelativeLayout) findViewById(R.id.rl_remind);
        rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
        rl_customcard = (RelativeLayout) findViewById(R.id.rl_customcard);
        // This placeholder label stays until the loaded ring value replaces it.
        tv_remind_voice.setText("Cricket");


    }
    private void initListener() {
        rl_voice.setOnClickListener(this);
        rl_remind.setOnClickListener(this);
        rl_customcard.setOnClickListener(this);
        sb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if(isChecked){
                   status = 0;
                   ll_set_content.setVisibility(View.VISIBLE);
               }else {
                   status = 1;
                   ll_set_content.setVisibility(View.GONE);
               }
               // Each toggle saves immediately with the current values of the other three fields.
               getSaveLotteryData();
            }
        });
    }

    private void initData(){
        getRefreshData();
    }

    private void getRefreshData(){
        mViewmodel.getLotterySetInfoSetData(new BaseRequstBean().toJson());
    }
    
    private void getSaveLotteryData(){
        RequestSaveLotterySetBean requestSaveLotterySetBean=new RequestSaveLotterySetBean();
        // Status is sent as a string, so 0 becomes "0".
        requestSaveLotterySetBean
                .setRing(voiceStr)
                .setStatus(status+"")
                .setLottery(lottery)
                .setLotteryShow(lotteryShow);

        mViewmodel.getSaveLotterySetData(requestSaveLotterySetBean.toJson());
    }

    private void setTvSelectLotteryContent(String lotteryStr,boolean ctype){
        // An empty string would split into one empty element and read as 1, so it gets its own
        // branch; for example "a,b,c" gives 3 and shows "已选3个".
        if (lotteryStr.length()>0){
            int lengths = lotteryStr.split(",").length;
            if (!ctype)tv_select_lottery.setText("已选"+lengths+"个");
        }else {
            if (!ctype)tv_select_lottery.setText("已选0个");
        }
    }

    /**
     * With no thread mode given, this runs on whichever thread posted the event.
     */
    @Subscribe
    public void getVoice(RxEvent.RxVoice rxVoice){
        // The event's cVoice value is what the label shows, while its eVoice value is stored and
        // saved.
        tv_remind_voice.setText(rxVoice.cVoice);
        voiceStr = rxVoice.eVoice;
        getSaveLotteryData();
    }
    
    //主线程接收使用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedLottery(SelectLotteryActivity.SelectedLotteryStrBean selectedLotteryStrBean){
        // Both branches update their field, refresh the label through setTvSelectLotteryContent,
        // and save.
        if (fromHomeRemind){
            lotteryShow = selectedLotteryStrBean.getSelectedStr();
            setTvSelectLotteryContent(lotteryShow,fromHomeRemind);
            getSaveLotteryData();
        }else {
            lottery = selectedLotteryStrBean.getSelectedStr();
            setTvSelectLotteryContent(lottery,fromHomeRemind);
            getSaveLotteryData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_voice) { //提示语音
            // The sound picker receives the label as currently shown, along with -1.
            VoiceActivity.startAct(this, tv_remind_voice.getText().toString(), -1);
        } else if (id == R.id.rl_remind) { //提醒彩票
            // The current lottery selection is passed so the selection screen can start from it;
            // the false flag matches the non-home branch in getSelectedLottery.
            SelectLotteryActivity.startActivity(mActivity,lottery,false);
        } else if (id == R.id.rl_customcard) { //自定义卡片
        }


    }
}
