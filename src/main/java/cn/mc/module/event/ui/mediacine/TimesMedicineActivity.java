/*
 * Lets the user edit a medicine reminder schedule in one of two modes and posts the result on
 * EventBus when saved. The schedule arrives as two intent strings: regular mode uses times such as
 * "0_13:00,17:30" with one "count:interval" pair per time such as "0:60,0:60", and interval mode
 * uses a range such as "1_8:00-20:00" with "0:minutes". initDate parses these either into the row
 * list shared with the recycler adapter or into the start, end and interval items, and
 * selectRegularTime or selectIntervalTime sets flag and chooses which panel shows. Each picker
 * dialog writes back into those views, then regularSure or intervalSure rebuilds a MedicineTime
 * from them and refreshTvMedicineTime renders it as the summary line.
 */
package cn.mc.module.event.ui.mediacine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.MedicineRegularTimeBean;
import cn.mc.module.event.custome.EventItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.doubles.EventDialogOfMediacineTime;
import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.factory.DoubleDialogFactory;
import com.elrolia.basic.dialog.picker.factory.SingleDialogFactory;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.MaxRecyclerView;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimesMedicineActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvRegularTime;
    private TextView tvIntervalTime;
    private RelativeLayout rlayoutRegularTime;
    private RelativeLayout rlayoutIntervalTime;
    private EventItem eiMedicineRemindTime;
    private EventItem eiStartTime;
    private EventItem eiEndTime;
    private EventItem eiIntervalTime;
    private MaxRecyclerView rvRegularTime;
    private LinearLayout llayoutIntervalTime;
    private CommonTitlebar title;
    private TextView tvMedicineTime;
    /**
     * Values for flag; the title bar's save action reads flag to choose which builder's result to
     * post.
     */
    private static final int REGULAR = 0;
    private static final int INTERVAL = 1;
    /**
     * Starts at 0, which equals REGULAR, so it stays regular mode until a select method changes
     * it.
     */
    private int flag;
    /**
     * Declared before the adapter field so it already exists when the adapter's initializer passes
     * it on; clearing or filling this list changes the rows the adapter shows.
     */
    private List<MedicineRegularTimeBean> medicineRegularTimeBeans = new ArrayList<>();
    private MedicineRegularTimeAdapter medicineRegularTimeAdapter = new MedicineRegularTimeAdapter(R.layout.item_times_medicine, medicineRegularTimeBeans);
    private ImageView ivRegularTime;
    private ImageView ivIntervalTime;
    /**
     * Intent extra keys for the two encoded schedule strings read in onCreate.
     */
    public static final String REMIND_TIMES = "remindTimes";
    public static final String REMIND_COUNTS = "remindCounts";

    /**
     * Views are bound before the extras are parsed, because initDate writes straight into them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.times_medicine_activity);
        initView();
        String remindTimes = getIntent().getStringExtra(REMIND_TIMES);
        String remindCounts = getIntent().getStringExtra(REMIND_COUNTS);
        initDate(remindTimes, remindCounts);

    }

    private void initView() {
        title = findViewById(R.id.title);
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                int id = view.getId();
                // The left button only closes the screen, so nothing is posted.
                if (id == R.id.ll_left) {
                    finishActivity();
                } else if (id == R.id.ll_right) {
                    //保存或更新闹钟参数
                    switch (flag) {
                        case REGULAR:
                            // In regular mode a MedicineTime is posted only when there is at least
                            // one row, since regularSure returns null for an empty list.
                            if (regularSure() != null) EventBus.getDefault().post(regularSure());
                            break;
                        case INTERVAL:
                            EventBus.getDefault().post(intervalSure());
                            break;
                    }

                    // Runs after posting in either mode, so the event is on the bus before the
                    // screen closes.
                    finishActivity();
                }
            }
        });
        llayoutIntervalTime = findViewById(R.id.llayout_intervalTime);
        rlayoutRegularTime = findViewById(R.id.rlayout_regularTime);
        tvRegularTime = findViewById(R.id.tv_regularTime);
        ivRegularTime = findViewById(R.id.iv_regularTime);
        rlayoutIntervalTime = findViewById(R.id.rlayout_intervalTime);
        tvIntervalTime = findViewById(R.id.tv_intervalTime);
        ivIntervalTime = findViewById(R.id.iv_intervalTime);
        tvMedicineTime = findViewById(R.id.tv_medicineTime);
        eiMedicineRemindTime = findViewById(R.id.ei_medicineRemindTime);
        rvRegularTime = findViewById(R.id.rv_regularTime);
        eiStartTime = findViewById(R.id.ei_startTime);
        eiEndTime = findViewById(R.id.ei_endTime);
        eiIntervalTime = findViewById(R.id.ei_intervalTime);

        rvRegularTime.setLayoutManager(new LinearLayoutManager(rvRegularTime.getContext(), LinearLayoutManager.VERTICAL, false));
        rvRegularTime.setAdapter(medicineRegularTimeAdapter);
        // Regular mode is the starting layout; initDate or a tab click can switch it.
        llayoutIntervalTime.setVisibility(View.GONE);
        rvRegularTime.setVisibility(View.VISIBLE);

        rlayoutRegularTime.setOnClickListener(this);
        rlayoutIntervalTime.setOnClickListener(this);
        eiMedicineRemindTime.setOnClickListener(this);
        eiStartTime.setOnClickListener(this);
        eiEndTime.setOnClickListener(this);
        eiIntervalTime.setOnClickListener(this);

        medicineRegularTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's position is passed on so the edit dialog can update that row.
                clickToChangeRegularTimeItem(position);
            }
        });
    }

    /**
     * Builds the summary text from a MedicineTime; a null value (an empty regular list) leaves the
     * current text unchanged.
     */
    private void refreshTvMedicineTime(MedicineTime medicineTime) {
        if (null == medicineTime) return;

        String remdCount = medicineTime.getRemindCounts();
        String remindTimes = medicineTime.getRemindTimes();
        // Drops the two-character mode prefix, so "0_12:00,17:00" gives "12:00,17:00".
        String daTime = remindTimes.substring(2, remindTimes.length());
//0_12:00,17:00,23:00    1_12:00-23:00
        // 0:60,0:60,0:60
        //有规律
        if (remindTimes.startsWith("0_")) {
            // Example: "12:00,17:00" becomes "每天12:00、17:00用药".
            tvMedicineTime.setText(MessageFormat.format("每天{0}用药", daTime.replace(",", "、")));
        } else if (remindTimes.startsWith("1_")) {
            // Only the part after the colon is used; for "0:90" hour is 1 and minute is 30, giving
            // "12:00-23:00，每1个小时30分钟用药". Zero-minute and zero-hour parts are left out of the text.
            String arr = remdCount.split(":")[1];
            Integer hour = Integer.parseInt(arr) / 60;
            Integer minute = Integer.parseInt(arr) - hour * 60;
            // The summary is set to two lines only in interval mode.
            tvMedicineTime.setLines(2);
            String s;
            if (hour > 0) {
                if (minute > 0) {
                    s = daTime + "，" + "每" + hour + "个小时" + minute + "分钟用药";
                } else {
                    s = daTime + "，" + "每" + hour + "个小时用药";
                }
            } else {
                s = daTime + "，" + "每" + minute + "分钟用药";
            }
            tvMedicineTime.setText(s);
        }
    }


    /**
     * Turns the interval item's text into minutes and encodes the start, end and interval views as
     * a "1_" MedicineTime.
     */
    private MedicineTime intervalSure() {
        String intervalTime = eiIntervalTime.getTvRightStr();
        Integer interval = 0;
        // For "2个小时12分钟" the split on "个小时" gives "2" and "12分钟", and if StringUtils.getNumbers
        // yields 2 and 12 the interval is 2*60+12 = 132.
        if (intervalTime.contains("个小时") && intervalTime.contains("分钟")) {
            String[] str = intervalTime.split("个小时");
            interval = Integer.parseInt(StringUtils.getNumbers(str[0])) * 60 + Integer.parseInt(StringUtils.getNumbers(str[1]));
        } else if (intervalTime.contains("个小时") && !intervalTime.contains("分钟")) {
            interval = Integer.parseInt(StringUtils.getNumbers(intervalTime)) * 60;
        } else if (!intervalTime.contains("个小时") && intervalTime.contains("分钟")) {
            // If the text matches no branch, interval stays 0 and the counts string becomes "0:0".
            interval = Integer.parseInt(StringUtils.getNumbers(intervalTime));
        }
        //1_12:00-13:00
        String startTime = eiStartTime.getTvRight().getText().toString().trim();
        String endTime = eiEndTime.getTvRight().getText().toString().trim();
        // Example: start "8:00" and end "20:00" give "1_8:00-20:00".
        String remindTimes = "1_" + startTime + "-" + endTime;
        //0:60
        String remindCounts = "0:" + interval;
        return new MedicineTime().setRemindTimes(remindTimes).setRemindCounts(remindCounts);
    }

    /**
     * Encodes the adapter's rows as a "0_" MedicineTime, or returns null when there are no rows.
     */
    private MedicineTime regularSure() {
        List<MedicineRegularTimeBean> list = medicineRegularTimeAdapter.getData();
        // The trailing-comma removal below needs at least one appended entry; with no rows the
        // counts builder would be empty and subSequence(0, -1) would throw.
        if (list.isEmpty()) {
            return null;
        }
        // Sorts the adapter's own data list in place using the bean's natural order, so the
        // encoded times follow that order.
        Collections.sort(list);

        StringBuilder sbTime = new StringBuilder();
        StringBuilder sbTimeCount = new StringBuilder();
        //0_13:00,14:00
//0:60,0:60
        sbTime.append("0_");
        sbTimeCount.append("");
        for (int i = 0; i < list.size(); i++) {
            MedicineRegularTimeBean medicineRegularTimeBean = list.get(i);
            String time = medicineRegularTimeBean.getTime();
            int clockCount = medicineRegularTimeBean.getClockCount();
            int intervalTime = medicineRegularTimeBean.getIntervalTime();
            // Each entry ends with a comma, so rows (7:30, 1, 0) and (15:30, 1, 0) build
            // "0_7:30,15:30," and "1:0,1:0,".
            sbTime.append(time).append(",");
            sbTimeCount.append(clockCount).append(":").append(intervalTime).append(",");
        }
        //去掉最后一个符号
        CharSequence s = sbTime.subSequence(0, sbTime.length() - 1);
        String remindTimes = s.toString().trim();
        CharSequence t = sbTimeCount.subSequence(0, sbTimeCount.length() - 1);
        String remindCounts = t.toString().trim();
        return new MedicineTime().setRemindTimes(remindTimes).setRemindCounts(remindCounts);
    }

    /**
     * Holds the two encoded strings that are posted on EventBus and rendered in the summary; its
     * setters return this so the builders can chain them.
     */
    public class MedicineTime implements Serializable {
        private String remindTimes;
        private String remindCounts;

        public String getRemindTimes() {
            return remindTimes;
        }

        public MedicineTime setRemindTimes(String remindTimes) {
            this.remindTimes = remindTimes;
            return this;
        }

        public String getRemindCounts() {
            return remindCounts;
        }

        public MedicineTime setRemindCounts(String remindCounts) {
            this.remindCounts = remindCounts;
            return this;
        }

        @Override
        public String toString() {
            return "MedicineTime{" +
                    "remindTimes='" + remindTimes + '\'' +
                    ", remindCounts='" + remindCounts + '\'' +
                    '}';
        }
    }

    /**
     * Opens the regular-time dialog for one row, passing the other rows' values as the compare
     * list and this row's value as the current selection.
     */
    private void clickToChangeRegularTimeItem(int position) {
        List<MedicineRegularTimeBean> list = medicineRegularTimeAdapter.getData();
        List<String> compareList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i != position) {
                String str = list.get(i).getTime();
                String[] times = str.split(":");
                // Each row becomes text such as "7点,30分,1次,0分钟"; the time must be "H:mm" so the
                // split on ":" gives hour and minute.
                String time = times[0] + "点," + times[1] + "分," + list.get(i).getClockCount() + "次," + list.get(i).getIntervalTime() + "分钟";
                compareList.add(time);
            }
        }
        //获取待修改项
        String[] times = list.get(position).getTime().split(":");
        String current = times[0] + "点," + times[1] + "分," + list.get(position).getClockCount() + "次," + list.get(position).getIntervalTime() + "分钟";
        //弹出规律用药选择框
        EventDialogOfMediacineTime eventDialogOfMediacineTime = new EventDialogOfMediacineTime();
        eventDialogOfMediacineTime.setCompare(compareList);
        eventDialogOfMediacineTime.setCurrent(current);
        eventDialogOfMediacineTime.setRightListener(new BaseSingleColumnDialog.RightListener() {
            @Override
            public void right(String str) {
                // The dialog returns four comma-separated parts in the same order as the strings
                // built above: hour, minute, count and interval.
                String[] split = str.split(",");
                String hour = StringUtils.getNumber(split[0]);
                String minute = StringUtils.getNumber(split[1]);
                String clockCount = StringUtils.getNumber(split[2]);
                String intervalTime = StringUtils.getNumber(split[3]);
                //更新当前item
                MedicineRegularTimeBean item = medicineRegularTimeAdapter.getItem(position);
                item.setTime(hour + ":" + minute).setClockCount(Integer.parseInt(clockCount)).setIntervalTime(Integer.parseInt(intervalTime));
                medicineRegularTimeAdapter.notifyDataSetChanged();
                //刷新底部tvMedicineTime
                refreshTvMedicineTime(regularSure());
            }
        });
        eventDialogOfMediacineTime.show(getSupportFragmentManager(), "");
    }

    /**
     * Fills the screen from the encoded strings; remindTimes must start with "0_" or "1_",
     * otherwise no view is filled and flag stays as it was.
     */
    private void initDate(String remindTimes, String remindCounts) {
        //0_13:00,17:30   0:60,0:60
        //有规律用药
        if (remindTimes.startsWith("0_")) {
            selectRegularTime();
            // Example: "0_13:00,17:30" with "0:60,0:60" gives two rows, 13:00 and 17:30, each with
            // count 0 and interval 60.
            String daTime = remindTimes.substring(2, remindTimes.length());
            String[] timeArr = daTime.split(",");
            String[] countArr = remindCounts.split(",");
            // Clearing the shared list also empties the adapter before the new rows are added.
            medicineRegularTimeBeans.clear();
            // The loop follows the counts array, so timeArr needs at least as many entries as
            // countArr.
            for (int i = 0; i < countArr.length; i++) {
                //每条
                String c = countArr[i];
                String[] strs = c.split(":");
                MedicineRegularTimeBean medicineRegularTimeBean = new MedicineRegularTimeBean().setTime(timeArr[i]).setClockCount(Integer.parseInt(strs[0])).setIntervalTime(Integer.parseInt(strs[1]));
                medicineRegularTimeBeans.add(medicineRegularTimeBean);
            }
            medicineRegularTimeAdapter.replaceData(medicineRegularTimeBeans);
            // The count item shows the number of rows, for example "2次".
            eiMedicineRemindTime.setTvRight(medicineRegularTimeAdapter.getItemCount() + "次");
            refreshTvMedicineTime(regularSure());
        } else
            //间隔用药
            if (remindTimes.startsWith("1_")) {
                String daTime = remindTimes.substring(2, remindTimes.length());
                // Example: "1_8:00-20:00" gives start "8:00" and end "20:00".
                String[] timeArr = daTime.split("-");
                eiStartTime.setTvRight(timeArr[0]);
                eiEndTime.setTvRight(timeArr[1]);
                // For "0:90" the interval is 90 minutes, split below into hours "1" and minutes
                // "30", which shows as "1个小时30分钟".
                Integer clockCtime = Integer.parseInt(remindCounts.split(":")[1]);
                //0:60
                String hours = (clockCtime / 60) + "";
                String minutes = (clockCtime - Integer.parseInt(hours) * 60) + "";
                seteiIntervalTimeContent(Integer.parseInt(hours), Integer.parseInt(minutes));
                // The interval views are filled before intervalSure reads them for the summary.
                selectIntervalTime();
                refreshTvMedicineTime(intervalSure());
            }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Switches to regular mode; when there are no rows yet, three defaults (7:30, 15:30,
        // 23:30, each with one reminder and no interval) are loaded first.
        if (id == R.id.rlayout_regularTime) {
            //尚无数据时填入默认值
            if (0 == medicineRegularTimeAdapter.getItemCount())
                initDate("0_7:30,15:30,23:30", "1:0,1:0,1:0");

            selectRegularTime();
            refreshTvMedicineTime(regularSure());
        } else if (id == R.id.rlayout_intervalTime) {
            // Switches to interval mode and summarizes whatever the start, end and interval items
            // currently show.
            selectIntervalTime();
            refreshTvMedicineTime(intervalSure());
        } else if (id == R.id.ei_medicineRemindTime) {
            // Picks how many daily reminders to use; the chosen count replaces all rows with the
            // times from the matching string-array resource.
            BaseSingleColumnDialog dialog = SingleDialogFactory.getDiaLoig(SingleDialogFactory.EVENT_SINGLE_DIALOG_COUNT);
            dialog.setCurrent(eiMedicineRemindTime.getTvRight().getText().toString().trim());
            dialog.setRightListener(new BaseSingleColumnDialog.RightListener() {
                @Override
                public void right(String str) {

                    String num = StringUtils.getNumber(str);
                    // The item text is updated before the switch, so a count outside 1 to 8
                    // changes the label but keeps the existing rows.
                    eiMedicineRemindTime.setTvRight(str);
                    switch (Integer.parseInt(num)) {
                        case 1:
                            resetRugularTimeRv(R.array.oneday);
                            break;
                        case 2:
                            resetRugularTimeRv(R.array.twoday);
                            break;
                        case 3:
                            resetRugularTimeRv(R.array.threeday);
                            break;
                        case 4:
                            resetRugularTimeRv(R.array.fourday);
                            break;
                        case 5:
                            resetRugularTimeRv(R.array.fiveday);
                            break;
                        case 6:
                            resetRugularTimeRv(R.array.sixday);
                            break;
                        case 7:
                            resetRugularTimeRv(R.array.sevenday);
                            break;
                        case 8:
                            resetRugularTimeRv(R.array.eightday);
                            break;
                    }
                    //刷新底部tvMedicineTime
                    refreshTvMedicineTime(regularSure());
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.ei_startTime) {
            // The item text is "H:mm"; "8:00" becomes the dialog's current value "8点,00分".
            String ch = eiStartTime.getTvRight().getText().toString().trim();  //格式8:00
            String[] startArr = ch.split(":");
            BaseDoubleColumnDialog diaLoig = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_KSSJ);
            diaLoig.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String str) {
                    String[] str2 = str.split(",");
                    String s1 = StringUtils.getNumbers(str2[0]);
                    String s2 = StringUtils.getNumbers(str2[1]);
                    // The dialog returns text such as "9点,30分", which becomes "9:30" for the check
                    // and for display.
                    String compare = s1 + ":" + s2;
                    // The new start is checked against the current end and interval; if the check
                    // fails a toast is shown and the dialog stays open with nothing changed.
                    if (noticeIntervalTime(compare, eiEndTime.getTvRightStr(), eiIntervalTime.getTvRightStr())) {
                        diaLoig.dismiss();
                        eiStartTime.setTvRight(compare);
                        //刷新底部tvMedicineTime
                        refreshTvMedicineTime(intervalSure());
                    }
                }
            });
            //格式 8点,0分
            diaLoig.setCurrent(startArr[0] + "点," + startArr[1] + "分");
            diaLoig.show(getSupportFragmentManager(), "");
        } else if (id == R.id.ei_endTime) {
            String ch = eiEndTime.getTvRight().getText().toString().trim();  //格式8:00
            String[] endArr = ch.split(":");
            BaseDoubleColumnDialog diaLoig1 = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_JSSJ);
            diaLoig1.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String str) {
                    String[] str2 = str.split(",");
                    String s1 = StringUtils.getNumbers(str2[0]);
                    String s2 = StringUtils.getNumbers(str2[1]);
                    String compare = s1 + ":" + s2;
                    // Same flow as the start picker, with the new value checked as the end time.
                    if (noticeIntervalTime(eiStartTime.getTvRightStr(), compare, eiIntervalTime.getTvRightStr())) {
                        diaLoig1.dismiss();
                        eiEndTime.setTvRight(compare);
                        //刷新底部tvMedicineTime
                        refreshTvMedicineTime(intervalSure());
                    }
                }
            });
            //格式 8点,0分
            diaLoig1.setCurrent(endArr[0] + "点," + endArr[1] + "分");
            diaLoig1.show(getSupportFragmentManager(), "");
        } else if (id == R.id.ei_intervalTime) {
            //选择间隔时间，并校验是否超出开始至结束的时间范围
            BaseDoubleColumnDialog doubleColumnDialog = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_JGSJ);
            doubleColumnDialog.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String str) {
                    // Removing the comma turns "2个小时,12分钟" into "2个小时12分钟", the same form the
                    // interval item shows and noticeIntervalTime parses.
                    String compare = str.replace(",", "");
                    if (noticeIntervalTime(eiStartTime.getTvRightStr(), eiEndTime.getTvRightStr(), compare)) {
                        doubleColumnDialog.dismiss();
                        String[] times = str.split(",");
                        int hour = Integer.parseInt(StringUtils.getNumber(times[0]));
                        int minute = Integer.parseInt(StringUtils.getNumber(times[1]));
                        // The item text drops zero parts, so a choice of 0 hours and 45 minutes
                        // shows as "45分钟".
                        seteiIntervalTimeContent(hour, minute);
                        refreshTvMedicineTime(intervalSure());
                    }
                }
            });
            // The item text may lack one part; the branches below add the missing part as zero so
            // the two-column dialog gets both values, for example "45分钟" becomes "0个小时,45分钟".
            String intervalTime = eiIntervalTime.getTvRightStr();
            // 格式 2个小时,12分钟
            if (intervalTime.contains("个小时") && intervalTime.contains("分钟")) {
                String[] setTime = intervalTime.split("个小时");
                doubleColumnDialog.setCurrent(StringUtils.getNumber(setTime[0]) + "个小时" + "," + StringUtils.getNumber(setTime[1]) + "分钟");
            } else if (!intervalTime.contains("个小时") && intervalTime.contains("分钟")) {
                doubleColumnDialog.setCurrent("0个小时" + "," + intervalTime);
            } else if (intervalTime.contains("个小时") && !intervalTime.contains("分钟")) {
                doubleColumnDialog.setCurrent(intervalTime + "," + "0分钟");

            }
            doubleColumnDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 根据传入内容设置间隔时间
     */
    private void seteiIntervalTimeContent(int hour, int minute) {
        // A non-positive hour gives minutes only, even when minute is 0, which shows "0分钟"; a
        // positive hour with zero minutes gives hours only.
        if (hour <= 0) {
            eiIntervalTime.setTvRight(minute + "分钟");
        } else if (minute <= 0) {
            eiIntervalTime.setTvRight(hour + "个小时");
        } else {
            eiIntervalTime.setTvRight(hour + "个小时" + minute + "分钟");
        }
    }

    /**
     * 校验开始、结束及间隔时间，不合法时提示并返回false
     */
    private boolean noticeIntervalTime(String startTime, String endTime, String intervalTime) {
        // The interval text is converted to minutes with the same rules as intervalSure; text
        // matching no branch counts as 0.
        Integer intervalt = 0;
        if (intervalTime.contains("个小时") && intervalTime.contains("分钟")) {
            String[] str = intervalTime.split("个小时");
            intervalt = Integer.parseInt(StringUtils.getNumbers(str[0])) * 60 + Integer.parseInt(StringUtils.getNumbers(str[1]));
        } else if (intervalTime.contains("个小时") && !intervalTime.contains("分钟")) {
            intervalt = Integer.parseInt(StringUtils.getNumbers(intervalTime)) * 60;
        } else if (!intervalTime.contains("个小时") && intervalTime.contains("分钟")) {
            intervalt = Integer.parseInt(StringUtils.getNumbers(intervalTime));
        }

        String[] t = endTime.split(":");
        // Start and end are converted to minutes since midnight; "20:00" is 1200 and "8:00" is
        // 480.
        Integer t1 = Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);

        String[] t0 = startTime.split(":");
        Integer t2 = Integer.parseInt(t0[0]) * 60 + Integer.parseInt(t0[1]);

        //开始时间不能晚于结束时间
        Integer i2 = t1 - t2;
        // A span of zero or less is rejected, so an end equal to the start also fails.
        if (i2 <= 0) {
            ToastUtils.showShort("开始时间不能晚于结束时间");
            return false;
        }

        //间隔时间不能超过开始时间-结束时间
        else if (intervalt > i2) {
            ToastUtils.showShort("间隔时间不能超出开始至结束的时间范围");
            return false;
        }

        return true;
    }

    /**
     * Renders each regular row as an EventItem with a 1-based label and the time, count and
     * optional interval.
     */
    public class MedicineRegularTimeAdapter extends BaseQuickAdapter<MedicineRegularTimeBean, BaseViewHolder> {
        public MedicineRegularTimeAdapter(int layoutResId, List<MedicineRegularTimeBean> list) {
            // The superclass receives the activity's medicineRegularTimeBeans rather than the list
            // argument, so the adapter's data is that shared list.
            super(layoutResId, medicineRegularTimeBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, MedicineRegularTimeBean medicineRegularTimeBean) {
            EventItem eiRegularTime = helper.getView(R.id.ei_times_medicine);
            View devide_line = helper.getView(R.id.devide_line);

            // Layout position 0 is shown as "第1次".
            eiRegularTime.setTvLeft("第" + (helper.getLayoutPosition() + 1) + "次");
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(medicineRegularTimeBean.getTime());
            sb.append("，");
            sb.append("提醒");
            sb.append(medicineRegularTimeBean.getClockCount());
            sb.append("次");
            // The interval part is added only when it is positive, for example "7:30，提醒1次，间隔60分钟".
            if (medicineRegularTimeBean.getIntervalTime() > 0) {
                sb.append("，");
                sb.append("间隔");
                sb.append(medicineRegularTimeBean.getIntervalTime());
                sb.append("分钟");
            }
            eiRegularTime.setTvRight(sb.toString().trim());
            LogUtils.i("holder.getLayoutPosition() - 1" + (helper.getLayoutPosition() - 1));
            LogUtils.i("getItemCount()" + getItemCount());
            // The divider is hidden only under the last row.
            if (helper.getLayoutPosition() + 1 == getItemCount()) {
                devide_line.setVisibility(View.GONE);
            } else {
                devide_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the rows from a string-array resource, each time with one reminder and no interval.
     */
    private void resetRugularTimeRv(int arr_res) {
        String[] timeArray = getResources().getStringArray(arr_res);
        medicineRegularTimeBeans.clear();
        for (String t : timeArray) {
            MedicineRegularTimeBean medicineRegularTimeBean = new MedicineRegularTimeBean().setClockCount(1).setIntervalTime(0);
            medicineRegularTimeBeans.add(medicineRegularTimeBean.setTime(t));
        }
        medicineRegularTimeAdapter.replaceData(medicineRegularTimeBeans);
    }


    /**
     * Marks interval mode: highlights its tab, shows the interval panel, and hides the row list
     * and the count item.
     */
    private void selectIntervalTime() {
        flag = INTERVAL;
        tvRegularTime.setTextColor(ContextCompat.getColor(tvRegularTime.getContext(), R.color.color_222222));
        tvIntervalTime.setTextColor(ContextCompat.getColor(tvRegularTime.getContext(), R.color.color_ff8000));
        ivRegularTime.setVisibility(View.GONE);
        ivIntervalTime.setVisibility(View.VISIBLE);
        llayoutIntervalTime.setVisibility(View.VISIBLE);
        rvRegularTime.setVisibility(View.GONE);
        eiMedicineRemindTime.setVisibility(View.GONE);
    }

    /**
     * Marks regular mode, the reverse of selectIntervalTime, and shows the count item again.
     */
    private void selectRegularTime() {
        flag = REGULAR;
        tvRegularTime.setTextColor(ContextCompat.getColor(tvRegularTime.getContext(), R.color.color_ff8000));
        tvIntervalTime.setTextColor(ContextCompat.getColor(tvRegularTime.getContext(), R.color.color_222222));
        ivRegularTime.setVisibility(View.VISIBLE);
        ivIntervalTime.setVisibility(View.GONE);
        llayoutIntervalTime.setVisibility(View.GONE);
        rvRegularTime.setVisibility(View.VISIBLE);
        eiMedicineRemindTime.setVisibility(View.VISIBLE);
    }
}
