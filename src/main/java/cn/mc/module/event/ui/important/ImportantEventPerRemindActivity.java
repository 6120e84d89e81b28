/*
 * Lets the user pick pre-reminders for an important event from up to three grid rows of minute,
 * hour and day offsets, then posts the choice on the EventBus and closes. onCreate reads the
 * caller's extras. initUI then picks which rows to show from the pre-remind type, initData fills
 * the rows and restores any saved codes, and initListener attaches the click handlers. That order
 * matters because initData may replace perDayAdapter. Each tap toggles an option, and
 * perRemindSure rebuilds the summary held in three StringBuilders and strSelectResult; confirm
 * turns it into codes, while the no-remind row resets every row through perRemindCancel.
 */
package cn.mc.module.event.ui.important;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.PerRemindAdapter;
import cn.mc.module.event.bean.WeekSelectBean;
import cn.mc.module.event.utils.CustomDateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.MyItemDecoration;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 重要事件预提醒页面
 */

public class ImportantEventPerRemindActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout  rl_no;
    private TextView        tv_no;
    private ImageView       iv_select;
    private TextView        tv_per;
    private RecyclerView    rv_per_minute;
    private RecyclerView    rv_per_hour;
    private RecyclerView    rv_per_day;
    /**
     * Each adapter is built at field init over a list from CustomDateUtil; only perDayAdapter may
     * be replaced later, in getCreateEventPer.
     */
    private PerRemindAdapter    perMinuteAdapter = new PerRemindAdapter(R.layout.item_weeks_repetivemode, CustomDateUtil.getPerMinuteArray());
    private PerRemindAdapter    perHourAdapter   = new PerRemindAdapter(R.layout.item_weeks_repetivemode, CustomDateUtil.getPerHourArray());
    private PerRemindAdapter    perDayAdapter    = new PerRemindAdapter(R.layout.item_weeks_repetivemode, CustomDateUtil.getPerDayArray());
    /**
     * Summary text for each row, with every label followed by "、"; they are kept apart so
     * perRemindSure can rebuild one row's text while keeping the other two.
     */
    private StringBuilder   sbPerMinute      = new StringBuilder();
    private StringBuilder   sbPerHour        = new StringBuilder();
    private StringBuilder   sbPerDay         = new StringBuilder();
    /**
     * Comma-separated saved codes from the caller; TextUtils.isEmpty treats both null and empty as
     * no saved selection.
     */
    private String          strSelectPerRemind;
    /**
     * The three builders joined, ending in "、" when not empty; stays null until perRemindSure
     * first runs.
     */
    private String          strSelectResult;
    /**
     * Overwritten in onCreate by the remindTime extra, which is parsed with ParseUtil.parseLong
     * and compared against System.currentTimeMillis.
     */
    private String          remindTime       = System.currentTimeMillis() + "";
    /**
     * Saved codes sorted by level in initData before getShowPerRemind matches them.
     */
    private List<String>    minuteLists      = new ArrayList<>();
    private List<String>    hourLists        = new ArrayList<>();
    private List<String>    dayLists         = new ArrayList<>();
    private List<WeekSelectBean> testList;
    /**
     * Level code set in initUI: "0" shows the minute row, "1" minute and hour, "2" all three rows,
     * "3" the day row only.
     */
    private String datePoor;
    private String strPerType;
    private boolean isCreateEvent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before initUI and initData, since both use strPerType, remindTime
        // and isCreateEvent.
        super.onCreate(savedInstanceState);
        strSelectPerRemind = getIntent().getStringExtra("selectPerRemind");
        remindTime = getIntent().getStringExtra("remindTime");
        strPerType = getIntent().getStringExtra("strPerType");
        isCreateEvent = getIntent().getBooleanExtra("isCreateEvent", false);
        setContentView(R.layout.activity_important_event_perremind);
        setTitle("预提醒");
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        getRightTv().setText("确定");
        // initListener must run last: getCreateEventPer may replace perDayAdapter, and a listener
        // attached earlier would stay on the old adapter.
        initUI();
        initData();
        initListener();
    }

    /**
     * The extra keys must match those read in onCreate; datas is the comma-separated code string
     * restored by initData.
     */
    public static void startActivity(Context context, String datas, String remindTime, String strPerType, boolean isCreateEvent) {
        Intent intent = new Intent(context, ImportantEventPerRemindActivity.class);
        intent.putExtra("selectPerRemind", datas);
        intent.putExtra("remindTime", remindTime);
        intent.putExtra("strPerType", strPerType);
        intent.putExtra("isCreateEvent", isCreateEvent);
        context.startActivity(intent);
    }

    private void initUI() {
        rl_no = (RelativeLayout) findViewById(R.id.rl_no);
        tv_no = (TextView) findViewById(R.id.tv_no);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        tv_per = (TextView) findViewById(R.id.tv_per);
        rv_per_minute = (RecyclerView) findViewById(R.id.rv_per_minute);
        rv_per_hour = (RecyclerView) findViewById(R.id.rv_per_hour);
        rv_per_day = (RecyclerView) findViewById(R.id.rv_per_day);
        // the pre-remind type decides which time levels are shown
        if (strPerType.equals("1")) {
            datePoor = "3";
        } else if (strPerType.equals("2")) {
            // Type "2" derives the level from the gap between remindTime and now through
            // DateUtil.getDatePoor.
            datePoor = DateUtil.getDatePoor(ParseUtil.parseLong(remindTime), System.currentTimeMillis());
        } else if (strPerType.equals("3")) {
            datePoor = "2";
        }
        // The switch only makes rows visible and never hides one, so rows it does not name keep
        // the visibility set by the layout.
        switch (datePoor) {
            case "0":
                rv_per_minute.setVisibility(View.VISIBLE);
                break;
            case "1":
                rv_per_minute.setVisibility(View.VISIBLE);
                rv_per_hour.setVisibility(View.VISIBLE);
                break;
            case "2":
                rv_per_minute.setVisibility(View.VISIBLE);
                rv_per_hour.setVisibility(View.VISIBLE);
                rv_per_day.setVisibility(View.VISIBLE);
                break;
            case "3":
                rv_per_day.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initData() {
        // An empty selection means "no pre-remind". A new event gets the day choices that still
        // fit before it; any other caller gets the full lists, as with a saved selection.
        if (TextUtils.isEmpty(strSelectPerRemind)) {
            // 0 equals View.VISIBLE, so the no-remind check icon shows and its text turns orange.
            selectNoPerRemind(0, R.color.color_e57300);
            if (isCreateEvent) {
                getCreateEventPer();
            } else {
                getAdapterData(rv_per_minute, perMinuteAdapter);
                getAdapterData(rv_per_hour, perHourAdapter);
                getAdapterData(rv_per_day, perDayAdapter);
            }
        } else {
            getAdapterData(rv_per_minute, perMinuteAdapter);
            getAdapterData(rv_per_hour, perHourAdapter);
            getAdapterData(rv_per_day, perDayAdapter);
            selectNoPerRemind(View.GONE, R.color.color_222222);
            // split drops trailing empty strings, so "a,b," yields two codes.
            String[] selectedArray = strSelectPerRemind.split(",");
            for (int i = 0; i < selectedArray.length; i++) {
                // The first character of each code picks its level: "1" is minute, "2" is hour and
                // "3" day, "4" week and "5" month, the last three all in the day row. Codes with any
                // other prefix are dropped. An empty entry, such as from "a,,b", makes substring throw.
                if (selectedArray[i].substring(0, 1).equals("1")) {
                    minuteLists.add(selectedArray[i]);
                } else if (selectedArray[i].substring(0, 1).equals("2")) {
                    hourLists.add(selectedArray[i]);
                } else if ("345".contains(selectedArray[i].substring(0, 1))) {
                    dayLists.add(selectedArray[i]);
                }
            }
            getShowPerRemind(minuteLists, CustomDateUtil.getPerMinuteArray(), perMinuteAdapter);
            getShowPerRemind(hourLists, CustomDateUtil.getPerHourArray(), perHourAdapter);
            getShowPerRemind(dayLists, CustomDateUtil.getPerDayArray(), perDayAdapter);
        }
    }

    private void getCreateEventPer() {
        // Passes the largest pre-alarm index for the event time and now through CustomDateUtil to
        // build the day options still offered for a new event.
        testList = CustomDateUtil.getStartPerTime(CustomDateUtil.JudeStartPerTime(DateUtil.getMaxIndexInPreAlarm(ParseUtil.parseLong(remindTime), System.currentTimeMillis())));
        switch (datePoor) {
            // Level "0" binds only the minute row; the hour and day rows get no adapter or layout
            // manager.
            case "0":
                getAdapterData(rv_per_minute, perMinuteAdapter);
                break;
            case "1":
                // Replacing perDayAdapter before initListener runs lets both the click listener
                // and the identity checks in perRemindSure use the new adapter.
                perDayAdapter = new PerRemindAdapter(R.layout.item_weeks_repetivemode, testList);
                getAdapterData(rv_per_minute, perMinuteAdapter);
                getAdapterData(rv_per_hour, perHourAdapter);
                break;
            case "2":
                perDayAdapter = new PerRemindAdapter(R.layout.item_weeks_repetivemode, testList);
                getAdapterData(rv_per_minute, perMinuteAdapter);
                getAdapterData(rv_per_hour, perHourAdapter);
                getAdapterData(rv_per_day, perDayAdapter);
                break;
            // Level "3" keeps the full day list, so testList goes unused.
            case "3":
                getAdapterData(rv_per_minute, perMinuteAdapter);
                getAdapterData(rv_per_hour, perHourAdapter);
                getAdapterData(rv_per_day, perDayAdapter);
                break;
        }
    }

    /**
     * 展示预提醒查询返回的数据
     *
     * @param dayList  已选中的预提醒
     * @param dayArray 可选的预提醒
     * @param adapter  对应的适配器
     */
    private void getShowPerRemind(List<String> dayList, List<WeekSelectBean> dayArray, PerRemindAdapter adapter) {
        // An empty list leaves the row and the summary untouched.
        if (dayList.size() > 0) {
            for (int i = 0; i < dayList.size(); i++) {
                for (int j = 0; j < dayArray.size(); j++) {
                    // TimeFormat turns an option label into the code form used by the saved
                    // entries; the first match ends the inner loop.
                    if (CustomDateUtil.TimeFormat(dayArray.get(j).getWeek()).equals(dayList.get(i))) {
                        dayArray.get(j).setSelected(true);
                        // The adapter item at the same index j is toggled, so dayArray and the
                        // adapter's list must share order; a code saved twice toggles its option
                        // back off.
                        adapter.getItem(j).setSelected(!adapter.getItem(j).isSelected());
                        break;
                    }
                }
            }
            // Rebuilds this row's summary so restored selections appear in tv_per.
            perRemindSure(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        getAdapterOnItemClick(perMinuteAdapter);
        getAdapterOnItemClick(perHourAdapter);
        getAdapterOnItemClick(perDayAdapter);
        getRightTv().setOnClickListener(this);
        rl_no.setOnClickListener(this);
    }

    /**
     * 初始化列表数据
     *
     * @param remindRv
     */
    private void getAdapterData(RecyclerView remindRv, RecyclerView.Adapter nermanListAdapter) {
        // Each call adds one more decoration, so each row is set up only once.
        remindRv.addItemDecoration(new MyItemDecoration());
        // Two options per grid line; nested scrolling is turned off below so the rows scroll with
        // the page rather than on their own.
        remindRv.setLayoutManager(new GridLayoutManager(remindRv.getContext(), 2));
        remindRv.setAdapter(nermanListAdapter);
        remindRv.setHasFixedSize(true);
        remindRv.setNestedScrollingEnabled(false);
    }

    /**
     * 获取预提醒点击获得最新状态数据结果
     *
     * @param perRemindAdapter
     */
    private void getAdapterOnItemClick(final PerRemindAdapter perRemindAdapter) {
        perRemindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Options with an empty label are not toggled, but the summary is still rebuilt.
                if (!"".equals(perRemindAdapter.getItem(position).getWeek())) {
                    perRemindAdapter.getItem(position).setSelected(!perRemindAdapter.getItem(position).isSelected());
                    perRemindAdapter.notifyDataSetChanged();
                }
                perRemindSure(perRemindAdapter);
            }
        });
    }

    /**
     * 接收点击的返回数据结果  选中预提醒部分
     *
     * @param perRemindAdapter
     */
    private void perRemindSure(PerRemindAdapter perRemindAdapter) {
        // All three selection lists are fetched, but only the builder of the adapter passed in is
        // rebuilt.
        List<WeekSelectBean> perMinuteRemindList = perMinuteAdapter.getSelectList();
        List<WeekSelectBean> perHourRemindList = perHourAdapter.getSelectList();
        List<WeekSelectBean> perDayRemindList = perDayAdapter.getSelectList();
        if (perRemindAdapter == perMinuteAdapter) {
            sbPerMinute.setLength(0);
            for (int i = 0; i < perMinuteRemindList.size(); i++) {
                // Only labels containing "前" count, and "前" is removed from them; labels "A前" and
                // "B前" give "A、B、".
                if (perMinuteRemindList.get(i).getWeek().contains("前")) {
                    sbPerMinute.append(perMinuteRemindList.get(i).getWeek().replace("前", "")).append("、");
                }
            }
        } else if (perRemindAdapter == perHourAdapter) {
            sbPerHour.setLength(0);
            for (int j = 0; j < perHourRemindList.size(); j++) {
                if (perHourRemindList.get(j).getWeek().contains("前")) {
                    sbPerHour.append(perHourRemindList.get(j).getWeek().replace("前", "")).append("、");
                }
            }
        } else if (perRemindAdapter == perDayAdapter) {
            sbPerDay.setLength(0);
            for (int m = 0; m < perDayRemindList.size(); m++) {
                if (perDayRemindList.get(m).getWeek().contains("前")) {
                    sbPerDay.append(perDayRemindList.get(m).getWeek().replace("前", "")).append("、");
                }
            }
        }
        strSelectResult = sbPerMinute.toString() + sbPerHour.toString() + sbPerDay.toString();
        // The trailing "、" is cut before display: "A、B、" shows as 于事件开始前A、B进行预提醒, and an empty
        // result shows 无预提醒.
        tv_per.setText(!TextUtils.isEmpty(strSelectResult) ? ("于事件开始前" + strSelectResult.substring(0, strSelectResult.length() - 1) + "进行预提醒") : "无预提醒");
        // Any selection hides the check icon on the no-remind row and darkens its text; with none,
        // the icon shows and the text turns orange.
        selectNoPerRemind(!TextUtils.isEmpty(strSelectResult) ? View.GONE : View.VISIBLE, !TextUtils.isEmpty(strSelectResult) ? R.color.color_222222 : R.color.color_e57300);
    }

    /**
     * 选择无预提醒
     *
     * @param visible
     * @param color
     */
    private void selectNoPerRemind(int visible, int color) {
        iv_select.setVisibility(visible);
        tv_no.setTextColor(ContextCompat.getColor(this, color));
    }

    /**
     * 取消选中预提醒
     */
    private void perRemindCancel() {
        // Calls getUnSelectList on each adapter and refreshes them, then rebuilds all three
        // builders so strSelectResult and tv_per match the adapters' new state.
        perMinuteAdapter.getUnSelectList();
        perHourAdapter.getUnSelectList();
        perDayAdapter.getUnSelectList();
        perMinuteAdapter.notifyDataSetChanged();
        perHourAdapter.notifyDataSetChanged();
        perDayAdapter.notifyDataSetChanged();
        perRemindSure(perMinuteAdapter);
        perRemindSure(perHourAdapter);
        perRemindSure(perDayAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.right_tv) {// 预提醒保存
            String perRemind = "";
            // strSelectResult is still null if perRemindSure never ran, as when the user confirms
            // at once with nothing saved; then perRemind stays empty and null is posted as the
            // summary.
            if (!TextUtils.isEmpty(strSelectResult)) {
                // Splitting "A、B、" on "、" yields A and B, since trailing empty strings are
                // dropped; the last character of the converted string is then cut.
                perRemind = CustomDateUtil.getPerRemindArray(strSelectResult.split("、")).toString();
                perRemind = perRemind.substring(0, perRemind.length() - 1);
            }
            // Listeners receive both the readable summary and the code string.
            EventBus.getDefault().post(new RxEvent.PerRemind(strSelectResult, perRemind));
            finish();
        } else if (id == R.id.rl_no) {
            // Shows the no-remind look first; perRemindCancel then rebuilds the summary, which
            // sets the same look again when no selection remains.
            selectNoPerRemind(View.VISIBLE, R.color.color_e57300);
            perRemindCancel();
        }
    }
}
