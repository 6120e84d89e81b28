/*
 * Lets the user build a custom repeat rule for an important event by choosing a cycle (DAY, WEEK,
 * MONTH or YEAR), an interval, and the days, dates or months it falls on, then posts that rule
 * over EventBus and closes. Taps on the four selectable grids and the picker dialogs feed two
 * shared pieces of state. One is a RepeatCalcUtil.Builder that gathers the numeric rule. The other
 * is the StringBuilders plus strSelectResult, which make up the readable summary shown in
 * tv_event_choice. getRepeat shows one of the three rl_part panels for the chosen cycle, or none
 * for DAY. onCreate runs initUI first because the other init methods use the views it finds.
 */
package cn.mc.module.event.ui.important;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import cn.mc.module.event.adapter.CustomAdapter;
import cn.mc.module.event.bean.WeekSelectBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.utils.CustomDateUtil;
import cn.mc.module.event.utils.RepeatCalcUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.MyItemDecoration;
import com.elrolia.basic.custome.MyTextView;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.single.SingleColumnDialogOfcffs;
import com.elrolia.basic.dialog.picker.factory.DoubleDialogFactory;
import com.elrolia.basic.dialog.picker.factory.SingleDialogFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImportantEventCustomActivity extends BaseActivity implements View.OnClickListener {
    private MyTextView tv_event_choice;
    private EventItem ei_every, ei_repeat;
    private RelativeLayout rl_part_one, rl_part_two, rl_part_three, rl_date_month, rl_week_month, rl_date_year, rl_week_year, rl_datac_content;
    private RecyclerView rv_week, rv_data_month, rv_month_year, rv_data_year;
    private TextView tv_date_month, tv_week_month, tv_date_year, tv_week_year;
    private ImageView iv_date_month, iv_week_month, iv_date_year, iv_week_year;
    private MyTextView tv_prompt_month, tv_prompt_year;
    private EventItem ei_calendar_month, ei_calendar_year;
    /**
     * Each cycle constant is compared against strRepeatCycle and also pasted into the summary
     * text, so its value is also what the user reads.
     */
    public static final String DAY = "天";
    public static final String WEEK = "星期";
    public static final String MONTH = "月";
    public static final String YEAR = "年";
    /**
     * Number of selected items in the tapped grid, counted again on every item click before the
     * toggle.
     */
    int count;
    private String strSelectCuston;
    /**
     * Lunar flag for the panel on screen, shared by the month and year panels. isLunarMonth and
     * isLunarYear keep each panel's own switch state, and getRepeat copies the right one back when
     * the cycle changes.
     */
    private boolean isLunar = false;
    private boolean isLunarMonth = false;
    private boolean isLunarYear = false;
    /**
     * Starts equal to DAY, so getRepeat ignores a request for DAY until another cycle has been
     * picked, and the first getRepeat(WEEK) from initJudge always takes effect.
     */
    private String strRepeatCycle = "天";
    /**
     * Summary placed between the fixed prefix and suffix of tv_event_choice, and also posted as
     * the first value of the result event. clearData empties it.
     */
    private String strSelectResult;
    /**
     * Collects the rule across many calls (setFrequency, setPer, setLunar, addDay, addMonth,
     * setWeek, setWeekOfDay) and is built only when the confirm button is tapped.
     */
    private RepeatCalcUtil.Builder repeatCalcUtil;
    /**
     * Each builder holds one grid's selected labels, each followed by the separator "、".
     * perRemindSure trims that last character before using the text.
     */
    private StringBuilder sbWeek = new StringBuilder();
    private StringBuilder sbDateMonth = new StringBuilder();
    private StringBuilder sbMonthYear = new StringBuilder();
    private StringBuilder sbDateYear = new StringBuilder();
    /**
     * Repeat interval from the interval dialog. A value of 1 is left out of the summary, and any
     * other value is written in front of it.
     */
    private int per = 1;
    private String times="";
    /**
     * True while the year panel is in week mode, as set by setYearVisibility. perRemindSure then
     * takes the year's day part from strDate instead of from the date grid.
     */
    private boolean isLunarWeek = false;
    /**
     * True when the month or year panel is in date mode and false in week mode. ParameTransform
     * reads it to decide how a solar year selection feeds the builder.
     */
    private boolean isDateTag = true;
    /**
     * The four grids are filled once here from CustomDateUtil. The calendar switches later swap
     * the month and year data between solar and lunar sets through updateDate.
     */
    private CustomAdapter weeksAdapter = new CustomAdapter(R.layout.item_weeks_repetivemode, CustomDateUtil.getWeekArray());
    private CustomAdapter dateMonthAdapter = new CustomAdapter(R.layout.item_weeks_repetivemode, CustomDateUtil.getSolarDateArray());
    private CustomAdapter monthYearAdapter = new CustomAdapter(R.layout.item_weeks_repetivemode, CustomDateUtil.getSolarMonthArray());
    private CustomAdapter dateYearAdapter = new CustomAdapter(R.layout.item_weeks_repetivemode, CustomDateUtil.getSolarDateArray());
    private int frequency;
    /**
     * Parts of the last week-dialog answer: week is the first comma part and weekOfDay the second,
     * later turned into numbers through CustomDateUtil.
     */
    private String week;
    private String weekOfDay;
    /**
     * Last week-dialog answer in "first,second" form. The default "0,0" is not empty, so it is
     * always passed to the dialog as its preset.
     */
    String strDate = "0,0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder must exist before initListener and initJudge run, because their callbacks
        // and getRepeat write into it.
        repeatCalcUtil = new RepeatCalcUtil.Builder();
        // A null or empty extra makes initJudge switch the screen to the week cycle.
        strSelectCuston = getIntent().getStringExtra("selectCuston");
        setContentView(R.layout.activity_important_event_custom);
        setTitle("自定义");
        ((TextView) findViewById(R.id.title_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The back arrow is hidden. The left text serves as cancel and the right text as confirm,
        // whose click is wired in initListener.
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        getRightTv().setText(R.string.sure);
        initUI();
        initListener();
        initData();
        // Runs last because getRepeat changes panel visibility and refreshes the grids that initUI
        // and initData set up.
        initJudge();
    }

    /**
     * When no selectCuston value was passed (null or empty), the screen opens on the week cycle.
     * With a value, strRepeatCycle keeps its DAY default and no panel visibility is changed here.
     */
    private void initJudge() {
        if (TextUtils.isEmpty(strSelectCuston)) {
            getRepeat(WEEK);
        }
    }

    /**
     * Static launcher that stores strSelectCuston under the "selectCuston" key that onCreate reads
     * back.
     */
    public static void startActivity(Context context, String strSelectCuston) {
        Intent intent = new Intent(context, ImportantEventCustomActivity.class);
        intent.putExtra("selectCuston", strSelectCuston);
        context.startActivity(intent);
    }

    /**
     * Looks up every view the other methods use. rl_part_one, rl_part_two and rl_part_three are
     * the panels setVisiBility shows or hides for each cycle.
     */
    private void initUI() {
        ei_repeat = findViewById(R.id.ei_repeat);
        ei_every = findViewById(R.id.ei_every);
        tv_event_choice = findViewById(R.id.tv_event_choice);
        rl_part_one = findViewById(R.id.rl_part_one);
        rv_week = findViewById(R.id.rv_week);

        rl_part_two = findViewById(R.id.rl_part_two);

        rl_date_month = findViewById(R.id.rl_date_month);
        tv_date_month = findViewById(R.id.tv_date_month);
        iv_date_month = findViewById(R.id.iv_date_month);
        rl_week_month = findViewById(R.id.rl_week_month);
        tv_week_month = findViewById(R.id.tv_week_month);
        iv_week_month = findViewById(R.id.iv_week_month);
        ei_calendar_month = findViewById(R.id.ei_calendar_month);
        rv_data_month = findViewById(R.id.rv_data_month);
        tv_prompt_month = findViewById(R.id.tv_prompt_month);

        rl_part_three = findViewById(R.id.rl_part_three);

        ei_calendar_year = findViewById(R.id.ei_calendar_year);
        rv_month_year = findViewById(R.id.rv_month_year);
        rl_date_year = findViewById(R.id.rl_date_year);
        tv_date_year = findViewById(R.id.tv_date_year);
        iv_date_year = findViewById(R.id.iv_date_year);
        rl_week_year = findViewById(R.id.rl_week_year);
        tv_week_year = findViewById(R.id.tv_week_year);
        iv_week_year = findViewById(R.id.iv_week_year);
        rv_data_year = findViewById(R.id.rv_data_year);
        tv_prompt_year = findViewById(R.id.tv_prompt_year);
        rl_datac_content=findViewById(R.id.rl_datac_content);
    }

    /**
     * View clicks all go to this activity's onClick. Grid taps go through getAdapterOnItemClick,
     * and the two calendar switches get their own listeners here.
     */
    private void initListener() {
        getRightTv().setOnClickListener(this);
        ei_repeat.setOnClickListener(this);
        ei_every.setOnClickListener(this);
        rl_date_month.setOnClickListener(this);
        rl_week_month.setOnClickListener(this);
        rl_date_year.setOnClickListener(this);
        rl_week_year.setOnClickListener(this);
        getAdapterOnItemClick(weeksAdapter);
        getAdapterOnItemClick(dateMonthAdapter);
        getAdapterOnItemClick(monthYearAdapter);
        getAdapterOnItemClick(dateYearAdapter);
        // Month calendar switch: clears all selection text, records the lunar choice in both
        // isLunar and isLunarMonth, and swaps the date grid to the lunar or solar set. It then
        // shows a default summary for the first day.
        ei_calendar_month.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean isChecked) {
                clearData();
                isLunar = isChecked;
                isLunarMonth = isChecked;
                if (isChecked) {
                    dateMonthAdapter.updateDate(CustomDateUtil.getLunarDateArray());
                    tv_event_choice.setText("事件将于每" + strRepeatCycle + "初一重复");
                    tv_prompt_month.setText(R.string.lunar_prompt);
                } else {
                    dateMonthAdapter.updateDate(CustomDateUtil.getSolarDateArray());
                    tv_event_choice.setText("事件将于每" + strRepeatCycle + "日重复");
                    tv_prompt_month.setText(R.string.solar_prompt);
                }
                // setLunar takes 1 for lunar and 0 for solar. addDay(1) matches the first-day
                // default shown in the summary just above.
                repeatCalcUtil.setLunar(isLunar ? 1 : 0)
                        .addDay(1);
                // perRemindSure replaces the text set above only if it produces a non-empty
                // summary.
                perRemindCancel();
            }
        });
        // Year calendar switch: same steps as the month switch, but it swaps both the month and
        // date grids and hides rl_datac_content in lunar mode. The builder gets month 1 and day 1.
        ei_calendar_year.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean isChecked) {
                clearData();
                isLunar = isChecked;
                isLunarYear = isChecked;
                if (isChecked) {
                    monthYearAdapter.updateDate(CustomDateUtil.getLunarMonthArray());
                    dateYearAdapter.updateDate(CustomDateUtil.getLunarDateArray());
                    tv_event_choice.setText("事件将于每" + strRepeatCycle + "正月初一重复");
                    rl_datac_content.setVisibility(View.GONE);
                    tv_prompt_year.setText(R.string.lunar_prompt);
                } else {
                    monthYearAdapter.updateDate(CustomDateUtil.getSolarMonthArray());
                    dateYearAdapter.updateDate(CustomDateUtil.getSolarDateArray());
                    tv_event_choice.setText("事件将于每" + strRepeatCycle + "1月1日重复");
                    rl_datac_content.setVisibility(View.VISIBLE);
                    tv_prompt_year.setText(R.string.solar_prompt);
                }
                repeatCalcUtil.setLunar(isLunar ? 1 : 0)
                        .addMonth(1)
                        .addDay(1);
                perRemindCancel();
            }
        });
    }

    /**
     * Empties the summary and all four selection builders. It leaves the grids' own selection
     * state and the RepeatCalcUtil builder untouched.
     */
    private void clearData() {
        strSelectResult = "";
        sbWeek.setLength(0);
        sbDateMonth.setLength(0);
        sbMonthYear.setLength(0);
        sbDateYear.setLength(0);
    }

    /**
     * The week and year-month grids use 4 columns, and the two date grids use 7.
     */
    private void initData() {
        getAdapterData(rv_week, weeksAdapter, 4);
        getAdapterData(rv_data_month, dateMonthAdapter, 7);
        getAdapterData(rv_month_year, monthYearAdapter, 4);
        getAdapterData(rv_data_year, dateYearAdapter, 7);
    }

    /**
     * Gives a grid its decoration, a GridLayoutManager with spanCount columns, and its adapter.
     * Nested scrolling is turned off so the grid does not take part in nested scrolls with a
     * parent. Fixed size tells RecyclerView that adapter changes do not alter its size.
     */
    private void getAdapterData(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount) {
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Shared click handler for all four grids: counts the selected items, toggles the tapped one,
     * sends its value into the builder through ParameTransform, then rebuilds the summary for that
     * grid.
     */
    private void getAdapterOnItemClick(CustomAdapter customAdapter) {
        customAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Counted before the toggle, so count includes the tapped item if it is already
                // selected.
                count = 0;
                for (int i = 0; i < customAdapter.getItemCount(); i++) {
                    if (customAdapter.getItem(i).isSelected()) {
                        count++;
                    }
                }
                // Items whose label is an empty string are never toggled or passed to
                // ParameTransform, though the summary below is still rebuilt.
                if (!"".equals(customAdapter.getItem(position).getWeek())) {
                    // the last remaining selection cannot be deselected
                    customAdapter.getItem(position).setSelected(count != 1 && customAdapter.getItem(position).isSelected() ? false : true);
                    // Redraws the whole grid rather than only the tapped position.
                    customAdapter.notifyDataSetChanged();
                    // Runs after the toggle with the tapped position, whether that item was just
                    // selected or just unselected.
                    ParameTransform(customAdapter, position);
                }
                // Runs even when the tapped label is empty.
                perRemindSure(customAdapter);
            }
        });
    }

    /**
     * Turns one tapped label into builder calls according to strRepeatCycle. DAY only sets the
     * interval, and WEEK adds the day number from WeekMonthFormat. MONTH adds a date, converted
     * through LunarDateFormat when lunar and otherwise parsed as is. YEAR adds a month or a day
     * depending on which year grid was tapped. Integer.valueOf throws NumberFormatException if the
     * label or its converted form is not a whole number.
     */
    public void ParameTransform(CustomAdapter customAdapter, int position) {
        if (DAY.equals(strRepeatCycle)) {
            repeatCalcUtil.setPer(per);
        } else if (WEEK.equals(strRepeatCycle)) {
            repeatCalcUtil.setPer(per).addDay(Integer.valueOf(CustomDateUtil.WeekMonthFormat(customAdapter.getItem(position).getWeek())));
        } else if (MONTH.equals(strRepeatCycle)) {
            repeatCalcUtil.setPer(per).setWeekOrDay("日期").addDay(Integer.valueOf(isLunar ? CustomDateUtil.LunarDateFormat(customAdapter.getItem(position).getWeek())
                    : customAdapter.getItem(position).getWeek()));
        } else if (YEAR.equals(strRepeatCycle)) {
            // Lunar year: the month grid adds a month through LunarMonthYearFormat and the date
            // grid adds a day through LunarDateFormat. setPer runs afterwards, and setWeekOrDay is
            // not called in this branch.
            if (isLunar) {
                if (customAdapter == monthYearAdapter) {
                    repeatCalcUtil.addMonth(Integer.valueOf(isLunar ? CustomDateUtil.LunarMonthYearFormat((customAdapter.getItem(position).getWeek())) : CustomDateUtil.SolarMonthYearFormat((customAdapter.getItem(position).getWeek()))));
                } else if (customAdapter == dateYearAdapter) {
                    repeatCalcUtil.addDay(Integer.valueOf(isLunar ? CustomDateUtil.LunarDateFormat(customAdapter.getItem(position).getWeek()) : customAdapter.getItem(position).getWeek()));
                }
                repeatCalcUtil.setPer(per);
            } else {
                // Solar year in date mode: the same month-or-day split as the lunar case, but with
                // SolarMonthYearFormat for months and the raw label for days, and the builder is
                // marked "日期".
                if (isDateTag) {
                    repeatCalcUtil.setPer(per).setWeekOrDay(isDateTag ? "日期" : "星期");
                    if (customAdapter == monthYearAdapter) {
                        repeatCalcUtil.addMonth(Integer.valueOf(isLunar ? CustomDateUtil.LunarMonthYearFormat((customAdapter.getItem(position).getWeek())) : CustomDateUtil.SolarMonthYearFormat((customAdapter.getItem(position).getWeek()))));
                    } else if (customAdapter == dateYearAdapter) {
                        repeatCalcUtil.addDay(Integer.valueOf(isLunar ? CustomDateUtil.LunarDateFormat(customAdapter.getItem(position).getWeek()) : customAdapter.getItem(position).getWeek()));
                    }
                } else {
                    // Solar year in week mode: whichever grid was tapped, its label is read as a
                    // month. The week and weekOfDay fields are converted again, and they are
                    // assigned only in the week-dialog listeners in onClick.
                    repeatCalcUtil.setPer(per).setWeekOrDay(isDateTag ? "日期" : "星期").setWeek(Integer.valueOf(CustomDateUtil.WeekNumberFormat(week))).setWeekOfDay(Integer.valueOf(CustomDateUtil.WeekMonthFormat(weekOfDay)))
                            .addMonth(Integer.valueOf(isLunar ? CustomDateUtil.LunarMonthYearFormat((customAdapter.getItem(position).getWeek())) : CustomDateUtil.SolarMonthYearFormat((customAdapter.getItem(position).getWeek()))));
                }
            }
        }
    }

    /**
     * Switches the cycle only when it differs from strRepeatCycle, so choosing the current cycle
     * again keeps all selections and builder values. Each case sets the builder frequency, saves
     * the new cycle, refreshes grids and summary, then shows only the matching panel. A value that
     * matches no case does nothing.
     */
    private void getRepeat(String repeatCycle) {
        switch (repeatCycle) {
            case "天":
                if (!strRepeatCycle.equals(repeatCycle)) {
                    repeatCalcUtil.setFrequency(repeatCycle);
                    strRepeatCycle = repeatCycle;
                    perRemindCancel();
                    setVisiBility(View.GONE, View.GONE, View.GONE);
                }
                break;
            case "星期":
                if (!strRepeatCycle.equals(repeatCycle)) {
                    // The week cycle starts the builder with addDay(2).
                    repeatCalcUtil.setFrequency(repeatCycle).addDay(2);
                    strRepeatCycle = repeatCycle;
                    perRemindCancel();
                    setVisiBility(View.VISIBLE, View.GONE, View.GONE);
                    // Both row labels are set here because initJudge reaches this case without
                    // going through the cycle dialog, which otherwise sets them.
                    ei_repeat.setTvRight(WEEK);
                    ei_every.setTvRight(WEEK);
                }
                break;
            case "月":
                if (!strRepeatCycle.equals(repeatCycle)) {
                    // Restores the month panel's own lunar switch state, since isLunar may still
                    // hold the year panel's value.
                    isLunar = isLunarMonth;
                    repeatCalcUtil.setFrequency(repeatCycle).setLunar(isLunar ? 1 : 0).setWeekOrDay("日期").addMonth(1).addDay(1);
                    strRepeatCycle = repeatCycle;
                    perRemindCancel();
                    setVisiBility(View.GONE, View.VISIBLE, View.GONE);
                }
                break;
            case "年":
                if (!strRepeatCycle.equals(repeatCycle)) {
                    isLunar = isLunarYear;
                    // When arriving from the cycle dialog, isLunarWeek was just cleared, so the
                    // year panel starts in date mode.
                    isDateTag = !isLunarWeek;
                    // Month and year cycles both start in date mode from month 1, day 1.
                    repeatCalcUtil.setFrequency(repeatCycle).setLunar(isLunar ? 1 : 0).setWeekOrDay("日期").addMonth(1).addDay(1);
                    strRepeatCycle = repeatCycle;
                    perRemindCancel();
                    setVisiBility(View.GONE, View.GONE, View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Takes View visibility constants for parts one, two and three, in that order.
     */
    private void setVisiBility(int partOne, int partTwo, int partThress) {
        rl_part_one.setVisibility(partOne);
        rl_part_two.setVisibility(partTwo);
        rl_part_three.setVisibility(partThress);
    }

    /**
     * Calls getUnSelectList on every grid, redraws all four, then rebuilds each grid's selection
     * text. Because perRemindSure reads strRepeatCycle, the summary ends up matching the current
     * cycle. It is called after every change of cycle, interval, calendar or mode.
     */
    private void perRemindCancel() {
        weeksAdapter.getUnSelectList();
        dateMonthAdapter.getUnSelectList();
        monthYearAdapter.getUnSelectList();
        dateYearAdapter.getUnSelectList();
        weeksAdapter.notifyDataSetChanged();
        dateMonthAdapter.notifyDataSetChanged();
        monthYearAdapter.notifyDataSetChanged();
        dateYearAdapter.notifyDataSetChanged();
        perRemindSure(weeksAdapter);
        perRemindSure(dateMonthAdapter);
        perRemindSure(monthYearAdapter);
        perRemindSure(dateYearAdapter);
    }

    /**
     * Rebuilds only the selection text of the grid passed in, then recomposes strSelectResult for
     * the current cycle from all four builders and shows it. For WEEK and MONTH, an empty builder
     * leaves strSelectResult as it was; DAY and YEAR always set it.
     */
    private void perRemindSure(CustomAdapter adapter) {
        List<WeekSelectBean> weekSelectBeanList = weeksAdapter.getSelectList();
        List<WeekSelectBean> weekDateSelectBeanList = dateMonthAdapter.getSelectList();
        List<WeekSelectBean> weekMonthSelectBeanList = monthYearAdapter.getSelectList();
        List<WeekSelectBean> weekYearSelectBeanList = dateYearAdapter.getSelectList();
        if (adapter == weeksAdapter) {
            sbWeek.setLength(0);
            for (int i = 0; i < weekSelectBeanList.size(); i++) {
                sbWeek.append(weekSelectBeanList.get(i).getWeek()).append("、");
            }
        } else if (adapter == dateMonthAdapter) {
            sbDateMonth.setLength(0);
            for (int i = 0; i < weekDateSelectBeanList.size(); i++) {
                sbDateMonth.append(weekDateSelectBeanList.get(i).getWeek()).append("、");
            }
        } else if (adapter == monthYearAdapter) {
            sbMonthYear.setLength(0);
            for (int i = 0; i < weekMonthSelectBeanList.size(); i++) {
                sbMonthYear.append(weekMonthSelectBeanList.get(i).getWeek()).append("、");
            }
        } else if (adapter == dateYearAdapter) {
            sbDateYear.setLength(0);
            for (int i = 0; i < weekYearSelectBeanList.size(); i++) {
                sbDateYear.append(weekYearSelectBeanList.get(i).getWeek()).append("、");
            }
        }
        // These stay empty when the year builders are empty, which leaves only YEAR + "的" plus any
        // week text.
        String strYearAll = "";
        String strDateYearAll = "";
        if (DAY.equals(strRepeatCycle)) {
            strSelectResult = strRepeatCycle;
        } else if (WEEK.equals(strRepeatCycle)) {
            if (!TextUtils.isEmpty(sbWeek)) {
                // Drops the trailing "、" separator.
                strSelectResult = sbWeek.toString().substring(0, sbWeek.toString().length() - 1);
                // Example with labels "星期一" and "星期三": the joined text "星期一、星期三" becomes WEEK +
                // "一、三", so the word appears only once, in front.
                if (strSelectResult.contains(WEEK)) {
                    strSelectResult = WEEK + strSelectResult.replace(WEEK, "");
                }
                // All seven days selected reads as every day, so the summary becomes DAY.
                if (weeksAdapter.getSelectList().size()==7){
                    strSelectResult= DAY;
                }
            }
        } else if (MONTH.equals(strRepeatCycle)) {
            if (!TextUtils.isEmpty(sbDateMonth)) {
                // Example with solar dates 1 and 15: MONTH + "1、15" + "日". Lunar labels get no "日"
                // suffix.
                strSelectResult = strRepeatCycle + sbDateMonth.toString().substring(0, sbDateMonth.toString().length() - 1) + (isLunar ? "" : "日");
            }
        } else if (YEAR.equals(strRepeatCycle)) {
            if (!TextUtils.isEmpty(sbMonthYear)) {
                strYearAll = sbMonthYear.toString().substring(0, sbMonthYear.toString().length() - 1);
            }
            if (!TextUtils.isEmpty(sbDateYear)) {
                strDateYearAll = sbDateYear.toString().substring(0, sbDateYear.toString().length() - 1) + (isLunar ? "" : "日");
            }
            // The year summary is the months, then "的", then either the week-dialog answer with
            // its comma removed (week mode) or the selected dates.
            strSelectResult = strRepeatCycle + strYearAll + "的" + (isLunarWeek ? strDate.replace(",", "") : strDateYearAll);
        }
        if (!TextUtils.isEmpty(strSelectResult)) {
            // Example: per 3 and summary MONTH + "1日" shows "事件将于每3月1日重复". With per 1 the number
            // is left out.
            tv_event_choice.setText("事件将于每" + (per == 1 ? strSelectResult : per + strSelectResult) + "重复");
        }
    }

    /**
     * Handles each click wired in initListener by comparing view ids.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_tv) {
            // The builder is built only here. The posted event carries strSelectResult, the
            // constant 7, and the built frequency, per, times and lunar values, and the activity
            // closes right after.
            RepeatCalcUtil repeatCalcUtil1 = repeatCalcUtil.build();
            EventBus.getDefault().post(new RxEvent.EventCustom(strSelectResult, 7, repeatCalcUtil1.frequency, repeatCalcUtil1.per, repeatCalcUtil1.times, repeatCalcUtil1.lunar));
            finish();
        } else if (id == R.id.ei_repeat) {
            // Cycle picker preset to the current cycle. On confirm it resets the interval to 1,
            // puts the cycle in both row labels, turns off year week mode, and hands the cycle to
            // getRepeat.
            BaseSingleColumnDialog singleColumnDialog =
                    SingleDialogFactory.getDiaLoig(SingleDialogFactory.EVENT_SINGLE_DIALOG_CYCLE);
            singleColumnDialog.setRightListener(new BaseSingleColumnDialog.RightListener() {
                @Override
                public void right(String str) {
                    per=1;
                    ei_repeat.setTvRight(str);
                    ei_every.setTvRight(str);
                    // Cleared before getRepeat so that a switch to YEAR starts in date mode.
                    isLunarWeek=false;
                    getRepeat(str);
                }
            });
            singleColumnDialog.setCurrent(strRepeatCycle);
            singleColumnDialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.ei_every) {
            // Interval picker. The cast requires the factory to return a SingleColumnDialogOfcffs
            // for this key.
            SingleColumnDialogOfcffs dialog = (SingleColumnDialogOfcffs) SingleDialogFactory.getDiaLoig(SingleDialogFactory.EVENT_SINGLE_DIALOG_CFFS);
            dialog.setRightListener(new BaseSingleColumnDialog.RightListener() {
                @Override
                public void right(String str) {
                    // Example: answer "3" in the month cycle shows "3月", while answer "1" shows
                    // the cycle word alone.
                    ei_every.setTvRight(str.equals("1") ? strRepeatCycle : str + strRepeatCycle);
                    per = Integer.valueOf(str);
                    repeatCalcUtil.setPer(per);
                    // Refreshes so the summary picks up the new interval.
                    perRemindCancel();
                }
            });
            // Largest interval for each cycle: 99 for DAY, 52 for WEEK, 24 for MONTH, 5 for YEAR.
            if (DAY.equals(strRepeatCycle)) {
                dialog.setMaxValue(99);
            } else if (WEEK.equals(strRepeatCycle)) {
                dialog.setMaxValue(52);
            } else if (MONTH.equals(strRepeatCycle)) {
                dialog.setMaxValue(24);
            } else if (YEAR.equals(strRepeatCycle)) {
                dialog.setMaxValue(5);
            }
            dialog.setUnit(strRepeatCycle);
            dialog.setCurrent(per + "");
            dialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.rl_date_month) {
            // Puts the month panel back in date mode: the week label returns to plain WEEK, and
            // the date grid, prompt and calendar switch reappear.
            setMonthVisibility(WEEK, R.color.color_e57300, R.color.color_222222, true);
            perRemindCancel();
        } else if (id == R.id.rl_week_month) {
            // Week picker for the month panel. Its answer is split on a comma, and split[1] throws
            // ArrayIndexOutOfBoundsException if the answer has no comma.
            BaseDoubleColumnDialog doubleColumnDialog =
                    DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_WEEK);
            doubleColumnDialog.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String str) {
                    strDate = str;
                    String[] split = str.split(",");
                    week = split[0];
                    weekOfDay = split[1];
                    // clearData empties the summary, so the text is set directly two lines down
                    // instead of through perRemindSure.
                    clearData();
                    // Example: answer "a,b" gives the label WEEK + "(ab)".
                    setMonthVisibility(WEEK + "(" + str.replace(",", "") + ")", R.color.color_222222, R.color.color_e57300, false);
                    tv_event_choice.setText("事件将于每" + strRepeatCycle + str.replace(",", "") + "重复");
                    // Puts the builder into week mode with both parts turned into numbers; no day
                    // or month is added here.
                    repeatCalcUtil.setPer(per).setWeekOrDay("星期").setWeek(Integer.valueOf(CustomDateUtil.WeekNumberFormat(week))).setWeekOfDay(Integer.valueOf(CustomDateUtil.WeekMonthFormat(weekOfDay)));
                }
            });
            if (!TextUtils.isEmpty(strDate)) {
                doubleColumnDialog.setCurrent(strDate);
            }
            doubleColumnDialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.rl_date_year) {
            setYearVisibility(WEEK, R.color.color_e57300, R.color.color_222222, true);
            perRemindCancel();
        } else if (id == R.id.rl_week_year) {
            // The same week picker, for the year panel.
            BaseDoubleColumnDialog doubleColumnDialogs =
                    DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_WEEK);
            doubleColumnDialogs.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String str) {
                    strDate = str;
                    String[] split = str.split(",");
                    week = split[0];
                    weekOfDay = split[1];
                    clearData();
                    // Runs before perRemindCancel so that isLunarWeek is already true and
                    // perRemindSure builds the year summary from strDate.
                    setYearVisibility(WEEK + "(" + str.replace(",", "") + ")", R.color.color_222222, R.color.color_e57300, false);
                    perRemindCancel();
                    // Sets only week and weekOfDay. In solar mode the month comes from a later tap
                    // on the month grid, through ParameTransform's week-mode branch.
                    repeatCalcUtil.setWeek(Integer.valueOf(CustomDateUtil.WeekNumberFormat(week))).setWeekOfDay(Integer.valueOf(CustomDateUtil.WeekMonthFormat(weekOfDay)));
                }
            });
            if (!TextUtils.isEmpty(strDate)) {
                doubleColumnDialogs.setCurrent(strDate);
            }
            doubleColumnDialogs.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Switches the month panel between date mode (date arrow, calendar switch, date grid and
     * prompt shown) and week mode (only the week arrow). It colours the two tab labels and records
     * the mode in isDateTag.
     */
    private void setMonthVisibility(String weeks, int dateColor, int weekColor, boolean isVisiDate) {
        tv_week_month.setText(weeks);
        tv_date_month.setTextColor(ContextCompat.getColor(mActivity, dateColor));
        tv_week_month.setTextColor(ContextCompat.getColor(mActivity, weekColor));
        iv_date_month.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        iv_week_month.setVisibility(isVisiDate ? View.GONE : View.VISIBLE);
        ei_calendar_month.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        rv_data_month.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        tv_prompt_month.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        isDateTag = isVisiDate;
    }

    /**
     * Same switch for the year panel, except that the month grid stays visible in both modes. It
     * also sets isLunarWeek to the opposite of isVisiDate, which perRemindSure and getRepeat read.
     */
    private void setYearVisibility(String weeks, int dateColor, int weekColor, boolean isVisiDate) {
        tv_week_year.setText(weeks);
        tv_date_year.setTextColor(ContextCompat.getColor(mActivity, dateColor));
        tv_week_year.setTextColor(ContextCompat.getColor(mActivity, weekColor));
        iv_date_year.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        iv_week_year.setVisibility(isVisiDate ? View.GONE : View.VISIBLE);
        rv_data_year.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        tv_prompt_year.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        ei_calendar_year.setVisibility(isVisiDate ? View.VISIBLE : View.GONE);
        isLunarWeek = !isVisiDate;
        // In week mode the month grid gets a top margin of 40, and 0 in date mode. Layout-param
        // margins are in pixels, and the cast needs rv_month_year's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_month_year.getLayoutParams();
        layoutParams.topMargin = isVisiDate ? 0 : 40;
        rv_month_year.setLayoutParams(layoutParams);
        isDateTag = isVisiDate;
    }
}
