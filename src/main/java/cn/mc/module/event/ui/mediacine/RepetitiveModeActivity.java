/*
 * Lets the user pick how an event repeats: every N days (frequency 3) or on chosen weekdays
 * (frequency 4). A RepetitiveMode read from the intent sets the starting panel, the day count and
 * the weekday grid. Each tab, grid or picker change updates the shared repetitiveMode field and
 * the summary text in tvRepetitive. The title bar's right action posts the result on the default
 * EventBus and closes the screen. onCreate runs initView before initData because initData writes
 * to views that initView looks up.
 */
package cn.mc.module.event.ui.mediacine;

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
import cn.mc.module.event.bean.RepetitiveMode;
import cn.mc.module.event.bean.WeekSelectBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.utils.WeekUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.custome.MyItemDecoration;
import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.factory.SingleDialogFactory;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.views.CommonTitlebar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RepetitiveModeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvDay, tvWeek;
    private ImageView ivDay, ivWeek;

    private RelativeLayout rlayoutDay, rlayoutWeek;

    private EventItem eiByday;
    private RecyclerView rvWeeks;
    /**
     * Backing list of the weekday grid; weeksAdapter is built with this same list object, so the
     * eight items added in initData are the ones the grid shows and getSelectList scans.
     */
    private List<WeekSelectBean> weeks = new ArrayList<>();
    private WeeksAdapter weeksAdapter = new WeeksAdapter(R.layout.item_weeks_repetivemode, weeks);
    /**
     * Placeholder until initData swaps in the caller's instance; after that, day mode edits and
     * posts this object directly.
     */
    private RepetitiveMode repetitiveMode = new RepetitiveMode();
    private TextView tvRepetitive;
    private CommonTitlebar title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repetitivemode_activity);
        initView();
        initData();
    }


    private void initData() {
        // Precondition: the caller must pass a RepetitiveMode under the key "repetitiveMode" with
        // a non-null frequency, because the switch below unboxes it.
        repetitiveMode = (RepetitiveMode) getIntent().getSerializableExtra("repetitiveMode");
        Integer frequency = repetitiveMode.getFrequency();
        Integer per = repetitiveMode.getPer();
        String times = repetitiveMode.getTimes();
        // Index 0 to 6 are Monday to Sunday. Index 7 is a blank cell that fills the 4-column grid
        // to two full rows of four. Monday starts selected unless the caller's days replace it, so
        // weekly mode never opens with no day chosen.
        weeks.add(new WeekSelectBean(true, "星期一"));
        weeks.add(new WeekSelectBean(false, "星期二"));
        weeks.add(new WeekSelectBean(false, "星期三"));
        weeks.add(new WeekSelectBean(false, "星期四"));
        weeks.add(new WeekSelectBean(false, "星期五"));
        weeks.add(new WeekSelectBean(false, "星期六"));
        weeks.add(new WeekSelectBean(false, "星期日"));
        weeks.add(new WeekSelectBean(false, ""));

        // Frequency 3 opens the day panel and 4 the week panel; any other value changes neither
        // panel, and refreshTvRepetitive then leaves the summary as laid out.
        switch (frequency) {
            case 3:
                setEiByDay(per);
                selectDay();
                break;
            case 4:
                LogUtils.i("times", times);
                if (!TextUtils.isEmpty(times)) {
                    // Day numbers: 1 is Sunday, 2 is Monday ... 7 is Saturday
                    String[] split = times.split(",");
                    // Monday is cleared only when saved days exist, so an empty times keeps the
                    // Monday default. For example, "1,3" selects index 6 (Sunday) and index 1
                    // (Tuesday); tokens other than "1" to "7" are skipped.
                    weeks.get(0).setSelected(false);
                    for (String s : split) {
                        switch (s) {
                            case "1":
                                weeks.get(6).setSelected(true);
                                break;
                            case "2":
                                weeks.get(0).setSelected(true);

                                break;
                            case "3":

                                weeks.get(1).setSelected(true);
                                break;
                            case "4":

                                weeks.get(2).setSelected(true);
                                break;
                            case "5":

                                weeks.get(3).setSelected(true);
                                break;
                            case "6":

                                weeks.get(4).setSelected(true);
                                break;
                            case "7":
                                weeks.get(5).setSelected(true);

                                break;
                            default:
                                break;
                        }
                    }
                }
                // selectWeek also resets per to 1, whatever the caller sent.
                selectWeek();
                break;
            default:
                break;
        }
        refreshTvRepetitive();

    }


    /**
     * A count of 1 shows only the unit; refreshTvRepetitive reads the count back from this text
     * and uses 1 when no number comes out of it. For example, 3 shows "3天", which is read back as
     * 3.
     */
    private void setEiByDay(Integer integer) {
        if (integer == 1) {
            eiByday.setTvRight("天");
        }else{
            eiByday.setTvRight(integer + "天");
        }
    }

    /**
     * Only panels and mode change here; the weekday selections persist, so switching tabs back and
     * forth keeps the chosen days.
     */
    private void selectWeek() {
        repetitiveMode.setFrequency(4);
        repetitiveMode.setPer(1);
        tvDay.setTextColor(ContextCompat.getColor(tvDay.getContext(), R.color.color_222222));
        tvWeek.setTextColor(ContextCompat.getColor(tvDay.getContext(), R.color.color_ff8000));
        ivDay.setVisibility(View.GONE);
        ivWeek.setVisibility(View.VISIBLE);
        eiByday.setVisibility(View.GONE);
        rvWeeks.setVisibility(View.VISIBLE);

    }

    /**
     * per is not set here. After week mode has forced per to 1, refreshTvRepetitive restores the
     * day count by reading it back from eiByday's text.
     */
    private void selectDay() {
        repetitiveMode.setFrequency(3);

        tvDay.setTextColor(ContextCompat.getColor(tvDay.getContext(), R.color.color_ff8000));
        tvWeek.setTextColor(ContextCompat.getColor(tvDay.getContext(), R.color.color_222222));
        ivDay.setVisibility(View.VISIBLE);
        ivWeek.setVisibility(View.GONE);
        eiByday.setVisibility(View.VISIBLE);
        rvWeeks.setVisibility(View.GONE);

    }

    private void initView() {
        tvRepetitive = findViewById(R.id.tv_repetitive);
        title = findViewById(R.id.title);
        // The left action closes without posting anything. The right action posts and closes only
        // for frequency 3 or 4; for any other value it does nothing.
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                int id = view.getId();
                if (id == R.id.ll_left) {
                    finishActivity();
                } else if (id == R.id.ll_right) {
                    switch (repetitiveMode.getFrequency()) {
                        case 3:
                            // Day mode posts the activity's own instance, with per and times
                            // already kept current by refreshTvRepetitive.
                            EventBus.getDefault().post(repetitiveMode);
                            finishActivity();
                            break;
                        case 4:
                            // Week mode posts a new object rebuilt from the grid, so times matches
                            // the cells selected at the moment of confirming.
                            RepetitiveMode weekRepetitiveMode = getWeekRepetitiveMode();
                            EventBus.getDefault().post(weekRepetitiveMode);
                            finishActivity();
                            break;
                    }
                }
            }
        });
        tvDay = findViewById(R.id.tv_day);
        tvWeek = findViewById(R.id.tv_week);
        ivDay = findViewById(R.id.iv_day);
        ivWeek = findViewById(R.id.iv_week);
        rlayoutDay = findViewById(R.id.rlayout_day);
        rlayoutWeek = findViewById(R.id.rlayout_week);
        eiByday = findViewById(R.id.ei_byday);
        rvWeeks = findViewById(R.id.rv_weeks);


        rlayoutDay.setOnClickListener(this);
        rlayoutWeek.setOnClickListener(this);
        MyItemDecoration myItemDecoration = new MyItemDecoration();
        rvWeeks.addItemDecoration(myItemDecoration);
        // Four columns with eight items give two rows of four; the blank eighth item completes the
        // second row.
        rvWeeks.setLayoutManager(new GridLayoutManager(rvWeeks.getContext(), 4));
        rvWeeks.setAdapter(weeksAdapter);
        weeksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The final position is the blank cell, so taps on it are ignored; this also means
                // it can never become selected or be counted by getSelectList.
                if(position<weeksAdapter.getItemCount()-1){
                    WeekSelectBean weekSelectBean = weeksAdapter.getItem(position);
                    // The last selected day cannot be deselected
                    if(weeksAdapter.getSelectList().size()==1&&weekSelectBean.isSelected()){
                        return;
                    }
                    weekSelectBean.setSelected(!weekSelectBean.isSelected());
                    // Rebinding every cell lets convert recolour the tapped cell; the summary is
                    // then rebuilt from the new selection.
                    weeksAdapter.notifyDataSetChanged();
                    refreshTvRepetitive();
                }
            }
        });
        eiByday.setOnClickListener(this);
    }


    /**
     * Turns the grid's selected labels into day numbers (Sunday 1, Monday 2 ... Saturday 7) joined
     * by commas in grid order. For example, Monday and Sunday selected give "2,1", since Monday is
     * first in the grid and Sunday is seventh. The local variable shadows the field, so the
     * activity's repetitiveMode is left untouched.
     */
    private RepetitiveMode getWeekRepetitiveMode() {
        RepetitiveMode repetitiveMode = new RepetitiveMode();
        List<WeekSelectBean> selectList = weeksAdapter.getSelectList();
        StringBuilder result = new StringBuilder("");
        for (WeekSelectBean week : selectList) {
            int i = 0;
            switch (week.getWeek()) {
                case "星期一":
                    i = 2;
                    break;
                case "星期二":
                    i = 3;
                    break;
                case "星期三":
                    i = 4;
                    break;
                case "星期四":
                    i = 5;
                    break;
                case "星期五":
                    i = 6;
                    break;
                case "星期六":
                    i = 7;
                    break;
                case "星期日":
                    i = 1;
                    break;
                default:
                    // The blank placeholder label maps to -1, which the next switch skips.
                    i = -1;
                    break;
            }
            switch (i) {
                case 1:
                    result.append(1);
                    result.append(",");
                    break;
                case 2:
                    result.append(2);
                    result.append(",");
                    break;
                case 3:
                    result.append(3);
                    result.append(",");
                    break;
                case 4:
                    result.append(4);
                    result.append(",");
                    break;
                case 5:
                    result.append(5);
                    result.append(",");
                    break;
                case 6:
                    result.append(6);
                    result.append(",");
                    break;
                case 7:
                    result.append(7);
                    result.append(",");
                    break;
                default:
                    break;
            }
        }
        // With no day selected nothing is set, and the caller gets a freshly constructed
        // RepetitiveMode.
        if (!TextUtils.isEmpty(result)) {
            // The slice drops the trailing comma that every appended number leaves behind, for
            // example "2,1," becomes "2,1".
            repetitiveMode.setTimes(result.subSequence(0, result.length() - 1).toString())
                    .setPer(1)
                    .setFrequency(4);
        }
        return repetitiveMode;
    }


    /**
     * Rebuilds the summary line from the current mode and, in day mode, also writes the count back
     * into repetitiveMode.
     */
    private void refreshTvRepetitive() {
        Integer per;
        switch (repetitiveMode.getFrequency()){
            case 3:
                // The count comes from the label set by setEiByDay rather than from
                // repetitiveMode. This lets it survive a trip through week mode, which sets per to
                // 1.
                String numbers = StringUtils.getNumbers(eiByday.getTvRightStr());
                per = TextUtils.isEmpty(numbers)?1:Integer.parseInt(numbers);
                // Clearing times keeps a day-mode result from carrying weekday numbers left over
                // from the caller or from week mode.
                repetitiveMode.setPer(per).setFrequency(3).setTimes("");
                per = repetitiveMode.getPer();
                if(per==1){
                    tvRepetitive.setText("每天重复");
                }else{
                    // For example, a per of 3 gives "每3天重复".
                    tvRepetitive.setText(MessageFormat.format("每{0}天重复",per));
                }
                break;
            case 4:
                // Week mode only reads a rebuilt value and never writes times back into the field;
                // the confirm handler rebuilds it again.
                RepetitiveMode weekRepetitiveMode = getWeekRepetitiveMode();
                per = weekRepetitiveMode.getPer();
                if(per==1){
                    String times = weekRepetitiveMode.getTimes();
                    String[] split = times.split(",");
                    // All seven days selected produce seven tokens, which are summarised as daily
                    // rather than listed.
                    if(split.length==7){
                        tvRepetitive.setText("每天重复");
                    }else{
                        // The comma-separated day numbers go through WeekUtils.replaceNumberByStr
                        // before being placed in the sentence.
                        tvRepetitive.setText(MessageFormat.format("每个星期{0}重复", WeekUtils.replaceNumberByStr(times)));
                    }
                }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlayout_day) {
            selectDay();
            refreshTvRepetitive();
        } else if (id == R.id.rlayout_week) {
            selectWeek();
            refreshTvRepetitive();
        } else if (id == R.id.ei_byday) {
            // The count row opens a single-column picker, preset to the current per, to choose the
            // number of days.
            BaseSingleColumnDialog diaLoig = SingleDialogFactory.getDiaLoig(SingleDialogFactory.EVENT_SINGLE_DIALOG_CFFS);

            diaLoig.setCurrent(repetitiveMode.getPer() + "");
            diaLoig.setRightListener(new BaseSingleColumnDialog.RightListener() {
                @Override
                public void right(String current) {
                    // The picked string is parsed twice: once for the label and once for the
                    // model. Both must agree, because refreshTvRepetitive reads the count back
                    // from the label.
                    setEiByDay(Integer.parseInt(current));
                    diaLoig.dismiss();
                    // Choosing a count always puts the model in day mode and clears times.
                    repetitiveMode.setPer(Integer.parseInt(current)).setFrequency(3).setTimes("");
                    refreshTvRepetitive();
                }
            });

            diaLoig.show(getSupportFragmentManager(), "");
        }
    }


    /**
     * Inner class, because convert uses the activity's weeksAdapter field to find the last
     * position; the activity builds only this one adapter, so that is the same object.
     */
    class WeeksAdapter extends BaseQuickAdapter<WeekSelectBean, BaseViewHolder> {
        private List<WeekSelectBean> weeks;
        public WeeksAdapter(int layoutResId, @Nullable List<WeekSelectBean> data) {
            super(layoutResId, data);
            this.weeks = data;
        }

        /**
         * Returns the selected items in grid order as a new list. It serves both the keep-one-day
         * rule in the click handler and the day numbers built by getWeekRepetitiveMode.
         */
        public List<WeekSelectBean> getSelectList(){
            List<WeekSelectBean> list = new ArrayList<>();
            for (WeekSelectBean week : weeks) {
                if(week.isSelected()){
                    list.add(week);
                }
            }
            return list;
        }

        @Override
        protected void convert(BaseViewHolder helper, WeekSelectBean item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getWeek());
            int layoutPosition = helper.getLayoutPosition();
            // The last cell is an empty placeholder
            if(layoutPosition==weeksAdapter.getItemCount()-1){
                tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
            }else{
                // Both branches set text and background colours because recycled views would
                // otherwise keep the colours of a previous binding.
                if(item.isSelected()){
                    tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_ffffff));
                    tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_e57300));
                }else{
                    tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_222222));
                    tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
                }
            }

        }
    }


}
