/*
 * Android screen for choosing how an event repeats, seeded from the SaveEventRequest passed in the
 * intent and sending the choice back through EventBus. Seven fixed rows map by list position to
 * mode types 0–6, the custom row is mode 7, and rows from the repeat string array are modes 8 and
 * up. Each selection path first calls clear() to drop every highlight, then marks the chosen row
 * and updates the shared fields repetitiveModeType, frequency, per, times and lunar. Confirming
 * posts those fields as a RepeatEvent and finishes; a custom choice comes back through the
 * EventCustom subscription.
 */
package cn.mc.module.event.ui.important;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.request.SaveEventRequest;
import cn.mc.module.event.utils.CustomDateUtil;
import cn.mc.module.event.utils.RepeatCalcUtil;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RepeatMethodActivity extends BaseActivity {

    private ListView lvRepeat;
    private View customLayout;
    private ImageView ivMethod18Right;

    //方式1
    private TextView method11;//一次性事件
    private TextView method12;//每天
    private TextView method13;//每星期
    private TextView method14;//每2个星期
    private TextView method15;//每月
    private TextView method16;//每月
    private TextView method17;//每年
    private TextView method181;//自定义重复方式
    private TextView method182;//自定义重复方式

    private String strSelectMethodType;
    private String[] repeatArray;
    private LinearLayout repeatLayout;
    private MyBaseAdapter myBaseAdapter;
    /**
     * Lunar flag taken from the request; 0 selects the solar day-of-month label, other values
     * switch labels to DateUtil's lunar text.
     */
    int lunar;
    /**
     * Event begin time in milliseconds; every row label and every RepeatCalcUtil built in onClick
     * is derived from it.
     */
    long date;
    /**
     * Selected mode: 0–6 index into textViews, 7 is the custom row, 8 and above mean row (value −
     * 8) of the list adapter.
     */
    int repetitiveModeType = 1;
    String times = "";
    int frequency;
    int per;
    String currentStr = "每天";
    long time = System.currentTimeMillis();
    /**
     * Order of insertion in initData defines the mapping from list index to mode type, so
     * reordering it changes what each row means.
     */
    List<TextView> textViews = new ArrayList<>();

    private RepeatCalcUtil repeatCalcUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded so that re-running onCreate on the same instance does not register the
        // subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_repeat_method);
        setTitle(R.string.title_repeat_method);
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        TextView rightTv = getRightTv();
        rightTv.setText(R.string.sure);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts whatever the fields hold at confirm time, together with a readable
                // description built by CustomDateUtil.calcRepeat from the same values.
                EventBus.getDefault().post(new RxEvent.RepeatEvent(
                        repetitiveModeType, frequency, per, times, CustomDateUtil.calcRepeat(frequency, per, times, lunar)
                ));
                finishActivity();
            }
        });
        // The activity must be launched with a SaveEventRequest under "OBJ" (as start() does); if
        // the extra is absent, the call on the next line throws NullPointerException.
        SaveEventRequest request = (SaveEventRequest) getIntent().getSerializableExtra("OBJ");
        repetitiveModeType = request.getRepetitiveModeType();
        frequency = request.getFrequency();
        per = request.getPer();
        times = request.getTimes();
        // Begin time must match "yyyy-MM-dd HH:mm:ss" to be converted into the date anchor.
        date = DateUtil.date2TimeStamp(request.getBeginTime(),"yyyy-MM-dd HH:mm:ss");
        lunar =request.getLunar();
        // initView has to run first, because initData reads the TextViews it looks up.
        initView();
        initData();
    }

    /**
     * Launch helper that stores the request under the "OBJ" key read back in onCreate.
     */
    public static void start(Context context, SaveEventRequest request){
        Intent intent = new Intent(context,RepeatMethodActivity.class);
        intent.putExtra("OBJ",request);
        context.startActivity(intent);
    }

    private void initData() {
        textViews.add(method11);
        textViews.add(method12);
        textViews.add(method13);
        textViews.add(method14);
        textViews.add(method15);
        textViews.add(method16);
        textViews.add(method17);

        // Marks the row whose index equals the incoming mode with the selected icon and orange
        // text, and routes every row's click to onClick.
        for(int i = 0 ; i < textViews.size();i++){
            TextView textView = textViews.get(i);
            String text = textView.getText().toString();
            if(i == repetitiveModeType){
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_selected, 0, 0, 0);
                textView.setTextColor(getResources().getColor(R.color.color_ff8000));

            }
            // The tag keeps the layout's original text, captured before the HTML labels below
            // replace it.
            textView.setTag(text);
            textView.setOnClickListener(this);
        }
        // Each label is the html_repeat_item resource filled with a title and a grey note, e.g.
        // "一次性事件" plus "(不重复)".
        method11.setText(Html.fromHtml(getString(R.string.html_repeat_item,"一次性事件","(不重复)")));
        method12.setText(Html.fromHtml(getString(R.string.html_repeat_item,"每天","")));
        //在这使用date最开始的值
        method13.setText(Html.fromHtml(getString(R.string.html_repeat_item,"每星期","(每个" + DateUtil.timeStampToString(date,"EEEE")+ ")")));
        method14.setText(Html.fromHtml(getString(R.string.html_repeat_item,"每2个星期","(每2个星期的" + DateUtil.timeStampToString(date,"EEEE")+")")));
        if(lunar==0){
            method15.setText(Html.fromHtml(getString(R.string.html_repeat_item,"每月","(每月" + DateUtil.timeStampToString(date,"d号")+")")));
        }else{
            // Lunar case: the label uses the text from the index two characters before the end of
            // the lunar date string, i.e. its last two characters.
            method15.setText(Html.fromHtml(getString(R.string.html_repeat_item,"每月","(每月" + DateUtil.getDate(date,true,false).substring(DateUtil.getDate(date,lunar==1,false).length()-2)+")")));
        }
        // DateUtil.dayOfMonth(date) serves as a 1-based index into calendarWeek1, so it must be at
        // least 1.
        method16.setText(Html.fromHtml(getString(R.string.html_repeat_item,"每月","(每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(date)-1] + "个" +DateUtil.timeStampToString(date,"EEEE")+")")));
        method17.setText(Html.fromHtml(getString(R.string.html_repeat_item,"每年","(每年" + DateUtil.getDate(date,lunar==1,false)+")")));

        repeatArray = getResources().getStringArray(R.array.repeat);
        myBaseAdapter = new MyBaseAdapter();
        lvRepeat.setAdapter(myBaseAdapter);

        // Modes 0–7 belong to the static rows; modes 8 and up are highlighted by the adapter
        // instead.
        if(repetitiveModeType < 8){
            if(repetitiveModeType==7){
                method182.setTextColor(getResources().getColor(R.color.color_ff8000));
                method181.setTextColor(getResources().getColor(R.color.color_ff8000));
                // For a custom repeat, the grey line under the custom title shows the description
                // recomputed from the stored frequency, per, times and lunar.
                method182.setText(CustomDateUtil.calcRepeat(frequency,per,times,lunar));
                ivMethod18Right.setImageResource(R.drawable.icon_selected);
            }else{
                TextView textView = textViews.get(repetitiveModeType);
                textView.setTextColor(getResources().getColor(R.color.color_ff8000));
                textView.setText(textView.getText().toString().replace("#999999","#ff8000"));
            }

        }

    }

    @Override
    public void onClick(View view) {
        // The custom row opens another screen; the outcome returns via getEventCustom, so nothing
        // is changed here.
        if (R.id.custom_layout == view.getId()) {
            ImportantEventCustomActivity.startActivity(mActivity, "");
            return;
        }
        clear();
        // Every other click comes from one of the seven fixed rows, whose position in textViews
        // becomes the new mode.
        TextView textView = (TextView) view;
        textView.setTextColor(getResources().getColor(R.color.color_ff8000));
        textView.setText(textView.getText().toString().replace("#999999","#ff8000"));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_selected, 0, 0, 0);
        repetitiveModeType = textViews.indexOf(textView);
        switch (repetitiveModeType) {
            case 0:
                // One-time events carry no rule, so frequency, per and times are reset and no
                // calculator is built.
                repeatCalcUtil = null;
                frequency = 0;
                per = 0;
                times = "";
                break;
            case 1:
                repeatCalcUtil = new RepeatCalcUtil.Builder().setFrequency("日").setPer(1).build();
                break;
            case 2:
                // Weekday is turned into a 1-based day number from its position in
                // TimeUtils.weeks; an unmatched name gives −1 + 1 = 0.
                repeatCalcUtil = new RepeatCalcUtil.Builder().setFrequency("星期").setPer(1).addDay(Arrays.asList(TimeUtils.weeks).indexOf(DateUtil.timeStampToString(date,"EEEE"))+1).build();
                break;
            case 3:
                repeatCalcUtil = new RepeatCalcUtil.Builder().setFrequency("星期").setPer(2).addDay(Arrays.asList(TimeUtils.weeks).indexOf(DateUtil.timeStampToString(date,"EEEE"))+1).build();
                break;
            case 4:
                // Monthly by date: the day of the month from the "d" pattern, e.g. the 15th gives
                // addDay(15).
                repeatCalcUtil = new RepeatCalcUtil.Builder().setFrequency("月").setPer(1).setWeekOrDay("日期").addDay(ParseUtil.parseInt(DateUtil.timeStampToString(date,"d"))).build();
                break;
            case 5:
                // Monthly by weekday: takes the character at index 2 of the full weekday name (the
                // third character of a name such as 星期三) and finds its 1-based position in
                // DateUtil.calendarWeek.
                repeatCalcUtil = new RepeatCalcUtil.Builder().setFrequency("月").setPer(1).setWeekOrDay("星期")
                        .setWeek(DateUtil.dayOfMonth(date)).setWeekOfDay(Arrays.asList(DateUtil.calendarWeek).indexOf(DateUtil.timeStampToString(date,"EEEE").substring(2,3))+1)
                        .build();
                break;
            case 6:
                // Yearly by date: month and day from the "M" and "d" patterns, e.g. 3 March gives
                // addMonth(3) and addDay(3).
                repeatCalcUtil = new RepeatCalcUtil.Builder().setFrequency("年").setPer(1).setWeekOrDay("日期")
                        .addMonth(ParseUtil.parseInt(DateUtil.timeStampToString(date,"M")))
                        .addDay(ParseUtil.parseInt(DateUtil.timeStampToString(date,"d")))
                        .build();
                break;
        }

        // After case 0 the calculator is null, so the zeros and empty times set there stay;
        // otherwise the built values are copied out.
        if(repeatCalcUtil!=null){
            frequency = repeatCalcUtil.frequency;
            per = repeatCalcUtil.per;
            times = repeatCalcUtil.times;
        }
    }

    /**
     * Resets every row to its unselected look; all three selection paths call this before marking
     * the new choice.
     */
    public void clear(){
        for(int i = 0 ; i < textViews.size();i++){
            TextView textView = textViews.get(i);
            textView.setTextColor(getResources().getColor(R.color.color_222222));
            String text = textView.getText().toString();
            // Re-wraps a row's note in grey from its first "(", e.g. "一次性事件(不重复)" becomes
            // "一次性事件<font color='#999999'>(不重复)</font>"; "每天" has no "(" and is left as is.
            if(text.indexOf("(")!=-1&&i<8){
                StringBuffer sb = new StringBuffer(text);
                sb.insert(text.indexOf("("),"<font color='#999999'>");
                sb.insert(sb.toString().length(),"</font>");
                textView.setText(Html.fromHtml(sb.toString()));
            }

            if(text.indexOf("\n")!=-1&&i>7){
                StringBuffer sb = new StringBuffer(text);
                sb.insert(text.indexOf("\n"),"<font color='#999999'>");
                sb.insert(sb.toString().length(),"</font>");
                textView.setText(Html.fromHtml(sb.toString().replace("\n", "<br>")));
            }

            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.transparent_40, 0, 0, 0);
        }
        method182.setTextColor(getResources().getColor(R.color.color_999999));
        method181.setTextColor(getResources().getColor(R.color.color_222222));
        ivMethod18Right.setImageResource(R.drawable.transparent_40);

        // Reloading the array and notifying the adapter makes the list rows redraw, picking up the
        // current repetitiveModeType.
        repeatArray = getResources().getStringArray(R.array.repeat);
        myBaseAdapter.notifyDataSetChanged();
    }


    private void initView() {
        repeatLayout = (LinearLayout) findViewById(R.id.repeat_layout);
        method11 = (TextView) findViewById(R.id.method1_1);
        method12 = (TextView) findViewById(R.id.method1_2);
        method13 = (TextView) findViewById(R.id.method1_3);
        method14 = (TextView) findViewById(R.id.method1_4);
        method15 = (TextView) findViewById(R.id.method1_5);
        method16 = (TextView) findViewById(R.id.method1_6);
        method17 = (TextView) findViewById(R.id.method1_7);
        method181 = (TextView) findViewById(R.id.method1_8_1);
        method182 = (TextView) findViewById(R.id.method1_8_2);
        ivMethod18Right = (ImageView) findViewById(R.id.iv_method1_8_right);
        customLayout = findViewById(R.id.custom_layout);
        customLayout.setOnClickListener(this);
        lvRepeat = (ListView) findViewById(R.id.lv_repeat);
        lvRepeat.setFocusable(false);
    }

    @Subscribe
    public void getEventCustom(RxEvent.EventCustom repeatEvent){
        // Custom result handler: clear() runs before the custom row is highlighted, so no earlier
        // row stays marked.
        currentStr = CustomDateUtil.calcRepeat(repeatEvent.frequency,repeatEvent.per,repeatEvent.times,repeatEvent.lunar);
        clear();
        method182.setTextColor(getResources().getColor(R.color.color_ff8000));
        method181.setTextColor(getResources().getColor(R.color.color_ff8000));
        // An empty description falls back to showing "每天".
        method182.setText(TextUtils.isEmpty(currentStr)?"每天":currentStr);
        ivMethod18Right.setImageResource(R.drawable.icon_selected);
        // Copies all repeat fields, lunar included, so that confirming sends the custom rule.
        repetitiveModeType = repeatEvent.repetitiveModeType;
        frequency = repeatEvent.frequency;
        per = repeatEvent.per;
        times = repeatEvent.times;
        lunar = repeatEvent.lunar;
    }

    public class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return repeatArray.length;
        }

        @Override
        public Object getItem(int i) {
            return repeatArray[i];
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int i, View view, ViewGroup group) {
            // Each array entry is expected as "title,note"; an entry without a comma makes
            // strings[1] throw.
            String[] strings = repeatArray[i].split(",");
            // A fresh row view is inflated on every call and the recycled view is not reused,
            // which the lint suppression above covers.
            View inflate = LayoutInflater.from(RepeatMethodActivity.this).inflate(R.layout.item_repeat, null);
            ImageView ivRight = (ImageView) inflate.findViewById(R.id.iv_right);
            TextView method11 = (TextView) inflate.findViewById(R.id.method1_1);
            TextView method12 = (TextView) inflate.findViewById(R.id.method2_2);
            View line = inflate.findViewById(R.id.line);
            // Row i is selected only when mode equals i + 8, e.g. mode 10 highlights row 2.
            if (repetitiveModeType >= 8 && i == repetitiveModeType - 8) {
                ivRight.setImageResource(R.drawable.icon_selected);
                method11.setTextColor(getResources().getColor(R.color.color_ff8000));
                method12.setTextColor(getResources().getColor(R.color.color_ff8000));
            } else {
                ivRight.setImageResource(R.drawable.transparent_40);
                method11.setTextColor(getResources().getColor(R.color.color_222222));
                method12.setTextColor(getResources().getColor(R.color.color_999999));
            }
            // The divider is hidden on the last row only.
            if (i >= repeatArray.length-1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);

            }


            method11.setText(strings[0]);
            method12.setText(strings[1]);

            inflate.setTag(i);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting a list row only changes the mode to i + 8 and leaves frequency,
                    // per and times as they were; clear() then refreshes the list so this row
                    // shows as selected.
                    int i1 = (int) view.getTag();
                    repetitiveModeType = i1 + 8;
                    clear();
                }
            });

            return inflate;
        }

    }

}
