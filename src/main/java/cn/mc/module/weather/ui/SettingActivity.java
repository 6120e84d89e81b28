/*
 * A settings screen for two weather reminders: "today" uses the unsuffixed fields and "tomorrow"
 * uses the fields ending in 2. On each resume it asks the view model for the stored settings, and
 * the observer passes them to setData, which fills the views and copies every value into
 * requestWeatherSetBean. Each user change edits that single bean and calls optionsSave, which
 * sends the whole bean as JSON; the changes come from switch toggles, time picks, and city or
 * voice picks that arrive over EventBus. A save response is rebroadcast as RemindSetEvent.
 * remindCity and remindVoice record which reminder the last picker was opened for.
 */
package cn.mc.module.weather.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.SetInfo;
import cn.mc.module.weather.beans.WeatherSetInfoBean;
import cn.mc.module.weather.beans.request.RequestWeatherSetBean;
import cn.mc.module.weather.databinding.WeSettingActivityBinding;
import cn.mc.module.weather.viewmodel.SettingViewModel;

import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.ResponseBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.factory.DoubleDialogFactory;
import com.elrolia.basic.utils.EventHelper;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 天气设置
 */
public class SettingActivity extends BaseMvvmActivity<WeSettingActivityBinding, SettingViewModel> implements View.OnClickListener {

    /**
     * Each save sends the complete bean, so both reminders' values go out even when only one has
     * changed; setData fills it from the server first.
     */
    private RequestWeatherSetBean requestWeatherSetBean = new RequestWeatherSetBean();
    SetInfo setInfo;
    /**
     * "1" means the today reminder and "2" means tomorrow; it is passed to RemindCityActivity, and
     * notifyCity reads the value that comes back in the event.
     */
    private String remindCity = "1";
    /**
     * notifyVoice chooses its target from this field, not from the event, so it must be set just
     * before VoiceActivity is opened.
     */
    private String remindVoice = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.we_setting_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle(R.string.city_setting);

        addObserver();


        // Registration lets notifyCity and notifyVoice receive the picker results posted over
        // EventBus.
        EventBus.getDefault().register(this);

        // A single listener handles all seven rows; onClick tells them apart by view id.
        EventHelper.setClickListener(this,
                mBinding.cvCityManager,
                mBinding.rvRemindTime,
                mBinding.rlVoiceLayout,
                mBinding.rvRemindToday,
                mBinding.rvRemindTomorrow,
                mBinding.rvRemindTomorrowTime,
                mBinding.rlVoiceTomorrowLayout);
    }


    private void addObserver() {

        // Fires each time onResume reloads the settings, so setData runs again after every return
        // to this screen.
        mViewmodel.mWeatherSetInfoBeanRxLiveData.observeData(this, new Observer<WeatherSetInfoBean>() {
            @Override
            public void onChanged(@Nullable WeatherSetInfoBean weatherSetInfoBean) {
                Log.e("weatherdev", " L : " + weatherSetInfoBean);
                setData(weatherSetInfoBean.getData());
            }
        });

        // Any save response, whatever it contains, is rebroadcast as RemindSetEvent so that
        // subscribers elsewhere learn the reminder settings changed.
        mViewmodel.mResponseBeanRxLiveData.observeData(this, new Observer<ResponseBean>() {
            @Override
            public void onChanged(@Nullable ResponseBean responseBean) {

                EventBus.getDefault().post(new RxEvent.RemindSetEvent());
            }
        });


    }

    private void setData(SetInfo setData) {
        setInfo = setData;
        // Status 0 means the reminder is on. On the first load no listener is attached yet; on
        // later reloads the previous listener is still attached and fires only if the checked
        // state actually changes.
        mBinding.sbDefault.setChecked(setData.getStatus() == 0);
        if (setData.getStatus() == 0) {
            setVisibility(0, 0);
        } else {
            setVisibility(0, 1);
        }

        mBinding.tvRemindTime.setText(setData.getBeginTime());
        // The view shows the VoiceUtils.e2c text, while the bean keeps the raw ring value from the
        // server.
        mBinding.tvRemindVoice.setText(VoiceUtils.e2c(setData.getRing()));

        mBinding.sbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Example: switching today on sets status 0, shows llToday and saves; switching it
                // off sets 1, hides llToday and saves.
                if (b) {
                    requestWeatherSetBean.setStatus(0);
                    setVisibility(0, 0);
                } else {
                    requestWeatherSetBean.setStatus(1);
                    setVisibility(0, 1);
                }
                optionsSave();
            }
        });

        mBinding.tvRemindTodayCity.setText(setData.getCityName());
        if (setData.getLocalFlag() == 1) {
            mBinding.ivLocation01.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivLocation01.setVisibility(View.GONE);
        }

        // These are copied so that later saves carry the server values for every field the user
        // has not touched.
        requestWeatherSetBean.setStatus(setData.getStatus());
        requestWeatherSetBean.setTime(setData.getBeginTime());
        requestWeatherSetBean.setRing(setData.getRing());
        requestWeatherSetBean.setCityId(setData.getCityId());
        requestWeatherSetBean.setCityName(setData.getCityName());
        requestWeatherSetBean.setLocalFlag(setData.getLocalFlag());


        // The tomorrow reminder mirrors the today handling above, using the fields with suffix 2
        // and llTomorrow.
        mBinding.sbDefault1.setChecked(setData.getStatus2() == 0);
        mBinding.tvRemindTomorrowTime.setText(setData.getBeginTime2());
        mBinding.tvRemindTomorrowVoice.setText(VoiceUtils.e2c(setData.getRing2()));

        mBinding.sbDefault1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    requestWeatherSetBean.setStatus2(0);
                    setVisibility(1, 0);
                } else {
                    requestWeatherSetBean.setStatus2(1);
                    setVisibility(1, 1);
                }
                optionsSave();
            }
        });


        //明天
        if (setData.getStatus2() == 0) {
            setVisibility(1, 0);
        } else {
            setVisibility(1, 1);
        }

        mBinding.tvRemindTomorrowCity.setText(setData.getCityName2());
        if (setData.getLocalFlag2() == 1) {
            mBinding.ivLocation02.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivLocation02.setVisibility(View.GONE);
        }


        requestWeatherSetBean.setStatus2(setData.getStatus2());
        requestWeatherSetBean.setTime2(setData.getBeginTime2());
        requestWeatherSetBean.setRing2(setData.getRing2());
        requestWeatherSetBean.setCityId2(setData.getCityId2());
        requestWeatherSetBean.setCityName2(setData.getCityName2());
        requestWeatherSetBean.setLocalFlag2(setData.getLocalFlag2());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the city manager, city picker and voice
        // picker screens.
        mViewmodel.getSetInfo();
    }

    private void optionsSave() {
        mViewmodel.saveSetInfo(requestWeatherSetBean.toJson());
    }

    /**
     * @param type   0 今天 1 明天
     * @param status 0：开启 1:关闭
     */
    private void setVisibility(int type, int status) {

        // Type 0 controls llToday and any other type controls llTomorrow. The final branch covers
        // (1,1) and also any unlisted pair; for example (0,2) ends there and hides llTomorrow.
        if (type == 0 && status == 1) {
            mBinding.llToday.setVisibility(View.GONE);
        } else if (type == 0 && status == 0) {
            mBinding.llToday.setVisibility(View.VISIBLE);
        } else if (type == 1 && status == 0) {
            mBinding.llTomorrow.setVisibility(View.VISIBLE);
        } else {
            mBinding.llTomorrow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {


        if (view.getId() == R.id.cv_city_manager) {
            // Both reminders' city ids are passed, together with a true flag.
            CityManagerActivity.startAtCityManager(this,
                    requestWeatherSetBean.getCityId(),
                    requestWeatherSetBean.getCityId2(),
                    true);
        } else if (view.getId() == R.id.rv_remind_today) {
            remindCity = "1";
            RemindCityActivity.startAt(this, requestWeatherSetBean.getCityName(), remindCity);
        } else if (view.getId() == R.id.rv_remind_time) {
            pickTodayTime();
        } else if (view.getId() == R.id.rl_voice_layout) {
            remindVoice = "1";
            // The picker gets the voice text currently shown, plus -1; the result comes back
            // through notifyVoice.
            VoiceActivity.startAct(mActivity, mBinding.tvRemindVoice.getText().toString(), -1);
        } else if (view.getId() == R.id.rv_remind_tomorrow) {
            remindCity = "2";
            RemindCityActivity.startAt(this, requestWeatherSetBean.getCityName2(), remindCity);
        } else if (view.getId() == R.id.rv_remind_tomorrow_time) {
            pickTomorrowTime();
        } else if (view.getId() == R.id.rl_voice_tomorrow_layout) {
            remindVoice = "2";
            VoiceActivity.startAct(mActivity, mBinding.tvRemindTomorrowVoice.getText().toString(), -1);
        }
    }

    private void pickTodayTime() {
        String pickTime = mBinding.tvRemindTime.getText().toString();
        // An empty label falls back to "0:00" so split(":") gives two parts; for example, "7:30"
        // becomes the current value "7点,30分".
        if (TextUtils.isEmpty(pickTime)) pickTime = "0:00";

        BaseDoubleColumnDialog dialog = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_TXSJ);
        dialog.setCurrent(pickTime.split(":")[0] + "点," + pickTime.split(":")[1] + "分");

        dialog.setRightListener(new BaseDoubleColumnDialog.RightListener() {
            @Override
            public void right(String right) {
                // The picker result is split on the comma, each part goes through
                // StringUtils.getNumber, and the parts are joined again as hour:min for both the
                // label and the bean.
                String[] split = right.split(",");
                String hour = StringUtils.getNumber(split[0]);
                String min = StringUtils.getNumber(split[1]);
                mBinding.tvRemindTime.setText(hour + ":" + min);
                requestWeatherSetBean.setTime(hour + ":" + min);
                optionsSave();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The same flow as pickTodayTime, but it reads and writes the tomorrow label and time2.
     */
    private void pickTomorrowTime() {
        String pickTime = mBinding.tvRemindTomorrowTime.getText().toString();
        if (TextUtils.isEmpty(pickTime)) pickTime = "0:00";

        BaseDoubleColumnDialog dialog = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_TXSJ);
        dialog.setCurrent(pickTime.split(":")[0] + "点," + pickTime.split(":")[1] + "分");

        dialog.setRightListener(new BaseDoubleColumnDialog.RightListener() {
            @Override
            public void right(String right) {
                String[] split = right.split(",");
                String hour = StringUtils.getNumber(split[0]);
                String min = StringUtils.getNumber(split[1]);
                mBinding.tvRemindTomorrowTime.setText(hour + ":" + min);
                requestWeatherSetBean.setTime2(hour + ":" + min);
                optionsSave();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    public static void startAt(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }


    /**
     * 接收城市通知刷新
     *
     * @param notifyCityRemind
     */
    @Subscribe()
    public void notifyCity(RxEvent.NotifyCity notifyCityRemind) {

        // A remindCity of "1" updates the today reminder; any other value updates tomorrow. The
        // location icon and localFlag follow isLocation.
        Log.e("cityRemind", notifyCityRemind.remindCity);

        if ("1".equals(notifyCityRemind.remindCity)) {
            if (notifyCityRemind.isLocation) {
                mBinding.ivLocation01.setVisibility(View.VISIBLE);
                requestWeatherSetBean.setLocalFlag(1);
            } else {
                mBinding.ivLocation01.setVisibility(View.GONE);
                requestWeatherSetBean.setLocalFlag(0);
            }
            mBinding.tvRemindTodayCity.setText(notifyCityRemind.city);


            requestWeatherSetBean.setCityId(notifyCityRemind.cityId);
            requestWeatherSetBean.setCityName(notifyCityRemind.city);
        } else {

            if (notifyCityRemind.isLocation) {
                mBinding.ivLocation02.setVisibility(View.VISIBLE);
                requestWeatherSetBean.setLocalFlag2(1);
            } else {
                mBinding.ivLocation02.setVisibility(View.GONE);
                requestWeatherSetBean.setLocalFlag2(0);
            }
            mBinding.tvRemindTomorrowCity.setText(notifyCityRemind.city);


            requestWeatherSetBean.setCityId2(notifyCityRemind.cityId);
            requestWeatherSetBean.setCityName2(notifyCityRemind.city);
        }

        optionsSave();
    }

    /**
     * 接收声音通知刷新
     *
     * @param remindVoice
     */
    @Subscribe()
    public void notifyVoice(RxEvent.RxVoice remindVoice) {


        // This reads the field this.remindVoice, which the parameter of the same name shadows, to
        // choose between the today ("1") and tomorrow rows.
        if ("1".equals(this.remindVoice)) {
            mBinding.tvRemindVoice.setText(remindVoice.cVoice);
            requestWeatherSetBean.setRing(remindVoice.eVoice);
        } else {
            mBinding.tvRemindTomorrowVoice.setText(remindVoice.cVoice);
            requestWeatherSetBean.setRing2(remindVoice.eVoice);
        }

        // The new voice is saved straight away, together with all the other current values in the
        // bean.
        optionsSave();
    }
}
