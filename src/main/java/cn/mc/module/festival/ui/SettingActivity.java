/*
 * Shows and edits festival reminder settings, loading them through SettingViewModel and saving
 * each change back straight away. create requests the settings, and the observer passes any
 * non-empty result to setData, which fills the views and copies every server field into
 * fieldsBean. Click handlers, popups, the time dialog and EventBus subscribers then each change
 * one field in fieldsBean and call saveOptions, which sends the whole fieldsBean as JSON. A
 * finished save posts RemindSetEvent, and a FestivalModify event fetches the settings again, so
 * setData can run more than once.
 */
package cn.mc.module.festival.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import cn.mc.module.festival.R;
import cn.mc.module.festival.beans.FestivalSetBean;
import cn.mc.module.festival.beans.FestivalSetSaveBean;
import cn.mc.module.festival.beans.FestivalTabStrategyEnumBean;
import cn.mc.module.festival.beans.SetDataBean;
import cn.mc.module.festival.beans.request.RequestFestivalSetBean;
import cn.mc.module.festival.databinding.FeSettingActivityBinding;
import cn.mc.module.festival.viewmodel.SettingViewModel;

import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.BeginTimeBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.factory.DoubleDialogFactory;
import com.elrolia.basic.utils.EventHelper;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.PreAlarmList;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.views.ComplexPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseMvvmActivity<FeSettingActivityBinding, SettingViewModel> implements View.OnClickListener {


    /**
     * Last settings payload passed to setData; kept here but not read elsewhere in this class.
     */
    private SetDataBean setDataBean;

    /**
     * Ids of the first three festivalType entries, which the three choice rows pass to
     * ChoiceActivity.
     */
    private int type1;
    private int type2;
    private int type3;

    /**
     * beginTimes holds the raw comma-separated pre-alert codes and chineseTimes their display
     * names; both are handed to the pre-remind screen, and "" means none selected.
     */
    private String beginTimes = "";
    private String chineseTimes = "";

    private List<String> showList = new ArrayList<>();
    /**
     * Options for the home-page count, refilled on each setData; showHomeHide matches labels
     * against their text and saves their option.
     */
    private List<FestivalTabStrategyEnumBean> alString = new ArrayList<>();

    /**
     * fieldsBean collects every setting the screen edits and is attached to requestFestivalSetBean
     * on each save, so one save always sends the full set of fields.
     */
    private RequestFestivalSetBean requestFestivalSetBean = new RequestFestivalSetBean();
    private RequestFestivalSetBean.SetFieldsBean fieldsBean = new RequestFestivalSetBean.SetFieldsBean();


    @Override
    protected int getLayoutId() {
        return R.layout.fe_setting_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The fetch is started before the observer is attached; the result still reaches it, as
        // shown by setData being fed from this observer.
        setTitle(R.string.card_setting1);
        mViewmodel.getFestivalSet();
        addObserver();
        EventHelper.setClickListener(this, mBinding.cvHome, mBinding.rlChoice01, mBinding.rlChoice02, mBinding.rlChoice03,mBinding.tvRemindLayout,mBinding.remindPreLayout,mBinding.rlVoiceLayout);
        // Locks the WeChat and email switches before server data arrives; setData later only sets
        // their checked state.
        initDataMy();
        // Registers the @Subscribe methods below (refresh, notifyVoice, getBiginTime,
        // getPerRemindMode).
        EventBus.getDefault().register(this);
    }


    private void addObserver() {
        mViewmodel.mFestivalSetBeanRxLiveData.observeData(this, new Observer<FestivalSetBean>() {
            @Override
            public void onChanged(@Nullable FestivalSetBean setBean) {
                // Payloads with null data or an empty strategy list are dropped, so the screen
                // keeps its previous values.
                if (setBean.data != null) {
                    if (setBean.data.festivalTabStrategyEnum != null && setBean.data.festivalTabStrategyEnum.size() > 0) {
                        setData(setBean.data);
                    }
                }
            }
        });

        mViewmodel.mSaveBeanRxLiveData.observeData(this, new Observer<FestivalSetSaveBean>() {
            @Override
            public void onChanged(@Nullable FestivalSetSaveBean festivalSetBean) {
                // Posted after every save result, whatever it contains.
                EventBus.getDefault().post(new RxEvent.RemindSetEvent());
            }
        });
    }

    private void setData(SetDataBean setDataBean) {
        this.setDataBean = setDataBean;
        alString.clear();
        // Copies the options so later refreshes replace the list instead of appending to it.
        alString.addAll(setDataBean.festivalTabStrategyEnum);

        // Requires at least three festivalType entries; a shorter list throws
        // IndexOutOfBoundsException.
        type1 = setDataBean.festivalType.get(0).id;
        type2 = setDataBean.festivalType.get(1).id;
        type3 = setDataBean.festivalType.get(2).id;

        // No break, so if several options match the saved strategy the last one wins; if none
        // match, the label and strategy stay unchanged.
        for (FestivalTabStrategyEnumBean fst : setDataBean.festivalTabStrategyEnum) {
            if (fst.option.equals(setDataBean.setFields.strategy)) {
                mBinding.tvStrategyEnum.setText(fst.text + "个");
                fieldsBean.setStrategy(fst.option);
            }
        }

        mBinding.tvFestival01.setText("已选" + setDataBean.festivalType.get(0).selectedCount + "个");
        mBinding.tvFestival02.setText("已选" + setDataBean.festivalType.get(1).selectedCount + "个");
        mBinding.tvFestival03.setText("已选" + setDataBean.festivalType.get(2).selectedCount + "个");


        // The switch is set before its listener is attached at 130, so on the first load this does
        // not trigger a save.
        mBinding.sbDefault.setChecked(setDataBean.setFields.enable);
        if (!setDataBean.setFields.enable) {
            setVisibility(0);
            fieldsBean.setEnable(false);
        } else {
            setVisibility(1);
            fieldsBean.setEnable(true);
        }
        mBinding.sbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fieldsBean.setEnable(isChecked);
                if (isChecked) {
                    setVisibility(1);
                } else {
                    setVisibility(0);
                }
                saveOptions(true);
            }
        });

        mBinding.tvRemindTime.setText(setDataBean.setFields.times);

        try {
            // Turns stored codes into display names. Names follow PreAlarmList order, not stored
            // order; codes with no match are skipped. E.g. two matches named A and B give " A,B,"
            // and then " A,B" after the trailing comma is cut.
            String[] strings = setDataBean.setFields.prealertTimes.split(",");
            List<BeginTimeBean> times = PreAlarmList.mList();
            String strTimes = " ";
            for (BeginTimeBean beginTimeBean : times) {
                for (int i = 0; i < strings.length; i++) {
                    if (beginTimeBean.beginString.equals(strings[i])) {
                        strTimes += beginTimeBean.name + ",";
                        break;
                    }
                }
            }
            // strTimes starts as " ", so trimming tells whether any name was appended.
            if (!TextUtils.isEmpty(strTimes.trim())) {
                strTimes = strTimes.substring(0, strTimes.length() - 1);
                mBinding.tvRemindPre.setText("" + strTimes);
                beginTimes = strTimes;
                chineseTimes = strTimes;
            } else {
                mBinding.tvRemindPre.setText("无");
                beginTimes = "";
                chineseTimes = "";
            }
        } catch (Exception e) {
            beginTimes = "";
            chineseTimes = "";
            mBinding.tvRemindPre.setText("无");
        }


        // Stored ring value is converted by VoiceUtils.e2c for display; notifyVoice receives both
        // forms from the voice picker.
        mBinding.tvRemindVoice.setText(VoiceUtils.e2c(setDataBean.setFields.ring));


        mBinding.sbWxButton.setChecked(setDataBean.setFields.byWeixin);
        mBinding.sbEmailButton.setChecked(setDataBean.setFields.byEmail);

        if (setDataBean.setFields.byWeixin) {
            mBinding.tvWechatName.setVisibility(View.VISIBLE);
            mBinding.tvWechatName.setText("" + setDataBean.setFields.wxNickName);
        } else {
            mBinding.tvWechatName.setVisibility(View.GONE);
        }

        if (setDataBean.setFields.byEmail) {
            mBinding.tvEmailName.setVisibility(View.VISIBLE);
            mBinding.tvEmailName.setText("" + setDataBean.setFields.email);
        } else {
            mBinding.tvEmailName.setVisibility(View.GONE);
        }

        // setId has to be set here before any save; saveOptions sends whatever this request holds.
        requestFestivalSetBean.setSetId(setDataBean.setId);
        fieldsBean.setEnable(setDataBean.setFields.enable);
        fieldsBean.setTimes(setDataBean.setFields.times);
        fieldsBean.setCount(setDataBean.setFields.count);
        fieldsBean.setInterval(setDataBean.setFields.interval);
        fieldsBean.setPrealertTimes(setDataBean.setFields.prealertTimes);
        fieldsBean.setRing(setDataBean.setFields.ring);
        fieldsBean.setByWeixin(setDataBean.setFields.byWeixin);
        fieldsBean.setByEmail(setDataBean.setFields.byEmail);


        // Replaces the display names written at 160 with the raw codes, so beginTimes holds codes
        // while chineseTimes holds names.
        beginTimes = setDataBean.setFields.prealertTimes == null ? "" : setDataBean.setFields.prealertTimes;

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv_home) {
            //首页展示类型
            showHomeHide();
        } else if (view.getId() == R.id.rl_choice_01) {
            // Each row opens ChoiceActivity with its category title and the matching festivalType
            // id.
            ChoiceActivity.startAct(this, "中国节日", type1);
        } else if (view.getId() == R.id.rl_choice_02) {
            ChoiceActivity.startAct(this, "世界节日", type2);
        } else if (view.getId() == R.id.rl_choice_03) {
            ChoiceActivity.startAct(this, "二十四节气", type3);
        }else  if(view.getId()== R.id.tv_remind_layout)
        {
            pickTime();
        }else if(view.getId()==R.id.remind_pre_layout)
        {
            Log.e("beginTimes",beginTimes);
            Log.e("chineseTimes",chineseTimes);
            // Passes both the raw codes and the display names so the pre-remind screen can show
            // the current selection.
            JumpUtils.toImportantEventPerRemindActivity(this, beginTimes, chineseTimes, "1",false);
        }else if(view.getId()==R.id.rl_voice_layout)
        {
            // The voice picker gets the current display text; its choice returns through
            // notifyVoice.
            VoiceActivity.startAct(mActivity,mBinding.tvRemindVoice.getText().toString(),-1);
        }
    }

    /**
     * Static launcher that needs no extras; settings are fetched in create.
     */
    public static void startAt(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    private void showHomeHide() {
        // Rebuilds the shared list from the current options each time the popup opens.
        showList.clear();
        for (FestivalTabStrategyEnumBean string : alString) {
            showList.add(string.text);
        }
        ComplexPopup complexPopup = new ComplexPopup(mActivity, showList, "个");
        complexPopup.createPopup();
        complexPopup.showAtLocation(mBinding.llContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        int pos = 0;
        // Preselects the current option by comparing StringUtils.getNumber of the label (which has
        // "个" appended) with each option text without spaces; it falls back to index 0 if none
        // match.
        for (int i = 0; i < alString.size(); i++) {
            if (StringUtils.getNumber(mBinding.tvStrategyEnum.getText().toString()).equals(alString.get(i).text.replace(" ", ""))) {
                pos = i;
                break;
            }
        }
        complexPopup.setTitle("首页显示个数");
        complexPopup.setItemSelect(pos);
        complexPopup.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String string) {
                // Maps the chosen text back to its option code, since the server stores the option
                // and not the label.
                for (int i = 0; i < alString.size(); i++) {
                    if (string.equals(alString.get(i).text)) {
                        fieldsBean.setStrategy(alString.get(i).option);
                        break;
                    }
                }
                mBinding.tvStrategyEnum.setText(string + "个");
                saveOptions(false);
            }
        });
    }

    private void pickTime() {
        String nowTime = mBinding.tvRemindTime.getText().toString();
        // A blank label gets "0:00" so the split on ":" below has two parts.
        if (TextUtils.isEmpty(nowTime)) {
            nowTime = "0:00";
        }

        BaseDoubleColumnDialog diaLoig = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_TXSJ);
        // Formats the current time for the dialog, e.g. "8:30" becomes "8点,30分".
        diaLoig.setCurrent(nowTime.split(":")[0] + "点," + nowTime.split(":")[1] + "分");
        diaLoig.setRightListener(new BaseDoubleColumnDialog.RightListener() {
            @Override
            public void right(String data) {
                // The dialog's value is split on the comma into hour and minute parts, each is
                // passed through StringUtils.getNumber, and the results are joined with ":" for
                // both the label and the saved field.
                String[] ss = data.split(",");
                String h = StringUtils.getNumber(ss[0]);
                String m = StringUtils.getNumber(ss[1]);
                mBinding.tvRemindTime.setText(h + ":" + m);
                fieldsBean.setTimes(h + ":" + m);
                saveOptions(false);
            }
        });
        diaLoig.show(getSupportFragmentManager(), "");
    }

    private void showTimes() {
        List<String> showList = new ArrayList<>();
        showList.clear();
        // Offers 5 to 60 minutes in steps of 5 (twelve entries).
        for (int i = 1; i < 13; i++) {
            showList.add((5 * i) + "");
        }
        ComplexPopup complexPopup = new ComplexPopup(mActivity, showList, "分钟");
        complexPopup.createPopup();
        complexPopup.showAtLocation(mBinding.llContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        complexPopup.setTitle("间隔时间");
        complexPopup.setItemSelect(0);
        complexPopup.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String string) {
                // The popup returns one of the number strings built above, so Integer.valueOf
                // parses it.
                fieldsBean.setInterval(Integer.valueOf(string));
                saveOptions(false);
            }
        });
    }

    private void showCount() {
        List<String> showList = new ArrayList<>();
        showList.clear();
        // Offers counts 1 to 12.
        for (int i = 1; i < 13; i++) {
            showList.add((i) + "");
        }
        ComplexPopup complexPopup = new ComplexPopup(mActivity, showList, "次");
        complexPopup.createPopup();
        complexPopup.showAtLocation(mBinding.llContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        complexPopup.setTitle("提醒次数");
        complexPopup.setItemSelect(0);
        complexPopup.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String string) {
                fieldsBean.setCount(Integer.valueOf(string));
                // A single reminder gets interval 0; more than one gets a fixed 5-minute interval.
                if (Integer.valueOf(string) == 1) {
                    fieldsBean.setInterval(0);
                } else {
                    fieldsBean.setInterval(5);
                }
                saveOptions(false);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initDataMy() {
        setmSbStatus(mBinding.sbWxButton, false, false, false);
        setmSbStatus(mBinding.sbEmailButton, false, false, false);
    }

    /**
     * Set on any touch of a clickable switch, so that switch's change listener acts only after the
     * user has touched it and not on the first programmatic set.
     */
    private boolean checkChage = false;

    /**
     * 设置开关是否可用
     */
    public void setmSbStatus(final SwitchButton switchButton, boolean clickable, boolean checked, final boolean fromSever) {
        // Only when clickable is the server value applied (if fromSever), the active background
        // set and the listeners attached; otherwise the switch is forced off and made unclickable.
        if (clickable) {//可点击设置开关
            if (fromSever) {
                switchButton.setChecked(checked);
            }
            switchButton.setClickable(clickable);
            switchButton.setBackDrawableRes(R.drawable.selector_sb_back);
            switchButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    checkChage = true;
                    // Returning false lets the switch go on handling the touch itself.
                    return false;
                }
            });

            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!checkChage) {
                        return;
                    }
                    if (buttonView.getId() == R.id.sb_wx_button) {
                    } else if (buttonView.getId() == R.id.sb_email_button) {
                    }
                }
            });
        } else {//不可点击设置开关
            // Used by initDataMy to lock both the WeChat and email switches in the off state.
            switchButton.setChecked(false, 10);
            switchButton.setClickable(clickable);
        }
    }


    /**
     * 0 hides the reminder details and any other value shows them; callers pass 0 or 1 from the
     * enable switch.
     */
    private void setVisibility(int vis) {
        if (vis == 0) {
            mBinding.notifyContent.setVisibility(View.GONE);
        } else {
            mBinding.notifyContent.setVisibility(View.VISIBLE);
        }
    }

    private void saveOptions(boolean isRemind) {
        // Re-attaches fieldsBean each time so the JSON holds every current field, not only the one
        // just changed.
        requestFestivalSetBean.setSetFields(fieldsBean);
        mViewmodel.saveSet(requestFestivalSetBean.toJson());
    }


    /**
     * 这里刷新提醒设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RxEvent.FestivalModify event) {
        // Only fetches again; the observer then runs setData, which rewrites the views and
        // fieldsBean from the server.
        mViewmodel.getFestivalSet();
    }



    //设置提醒声音
    @Subscribe
    public void notifyVoice(RxEvent.RxVoice r){
        // No threadMode is given, so EventBus runs this on the posting thread. The picker sends a
        // display name and a stored value, and only the stored value is saved.
        mBinding.tvRemindVoice.setText(r.cVoice);
        fieldsBean.setRing(r.eVoice);
        saveOptions(true);
    }



    //设置提前提醒的时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBiginTime(List<BeginTimeBean> times)
    {
        // Both builders start as " " so an empty list can be detected after trimming. E.g. codes
        // p,q named N,M give " p,q," and " N,M,", which become "p,q" and " N,M".
        String strBegin=" ";
        String strBiginTime=" ";
        for (int i = 0; i <times.size() ; i++) {
            strBegin += times.get(i).beginString+",";
            strBiginTime+=times.get(i).name+",";
        }
        // An empty selection clears both strings, shows "无" and saves an empty pre-alert field.
        if (TextUtils.isEmpty(strBegin.trim().replace(" ",""))) {
            mBinding.tvRemindPre.setText("无");
            beginTimes ="";
            chineseTimes="";
            fieldsBean.setPrealertTimes(strBegin.trim().replace(" ",""));
            saveOptions(true);
        }else {
            // Spaces are removed from the codes but not from the names, so the names keep their
            // leading space.
            strBegin=strBegin.substring(0, strBegin.length() - 1).replace(" ","");
            strBiginTime=strBiginTime.substring(0, strBiginTime.length() - 1);
            beginTimes=strBegin;
            mBinding.tvRemindPre.setText(strBiginTime);
            chineseTimes=strBiginTime;
            fieldsBean.setPrealertTimes(strBegin);
            saveOptions(true);
        }
    }


    @Subscribe
    public void getPerRemindMode(RxEvent.PerRemind perRemind) {
        String strPerRemind = perRemind.strPerRemind;
        String strPerResult = perRemind.strPerResult;
        Log.e("strPerRemind",strPerRemind);
        Log.e("strPerResult",strPerResult);
        try {
            // Same code-to-name mapping as in setData, but beginTimes keeps the raw strPerResult,
            // codes with no match included.
            String[] strings = strPerResult.split(",");
            List<BeginTimeBean> times = PreAlarmList.mList();
            String strTimes = " ";
            for (BeginTimeBean beginTimeBean : times) {
                for (int i = 0; i < strings.length; i++) {
                    if (beginTimeBean.beginString.equals(strings[i])) {
                        strTimes += beginTimeBean.name + ",";
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(strTimes.trim())) {
                strTimes = strTimes.substring(0, strTimes.length() - 1);
                mBinding.tvRemindPre.setText("" + strTimes);
                beginTimes = strPerResult;
                chineseTimes=strTimes;
                fieldsBean.setPrealertTimes(strPerResult);
                saveOptions(true);
            } else {
                // When no code matches, the pre-alert is still saved, as strPerResult with spaces
                // removed, while the screen shows "无".
                mBinding.tvRemindPre.setText("无");
                beginTimes = "";
                chineseTimes="";
                fieldsBean.setPrealertTimes(strPerResult.trim().replace(" ","") );
                saveOptions(true);
            }
        } catch (Exception e) {
            // Any failure, such as a null strPerResult during the split, clears both strings and
            // shows "无". The save below then calls trim on strPerResult, so a null still throws
            // here.
            beginTimes = "";
            chineseTimes="";
            mBinding.tvRemindPre.setText("无");
            fieldsBean.setPrealertTimes(strPerResult.trim().replace(" ",""));
            saveOptions(true);
        }
    }
}
