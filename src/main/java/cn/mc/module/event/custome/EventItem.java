/*
 * A reusable settings-style row view that inflates event_item_layout into itself and reads its
 * look from XML attributes. It controls a left label, a right text or editable field, a right
 * image, an arrow, a bottom line and a switch. All three constructors go through initView, so
 * every view field is found before any setter or getter runs. The right-hand text uses one of two
 * views, chosen once by the rightTextEnabled attribute, and the tvRight field points at the
 * visible one so later calls reach it. Switch changes reach the registered SwitchCheckedListener
 * only when the user is pressing the switch.
 */
package cn.mc.module.event.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.mc.module.event.R;

public class EventItem extends RelativeLayout {

    /**
     * Forwards switch changes to switchCheckedListener, but only when one is registered and the
     * switch is pressed at that moment.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (switchCheckedListener == null) {
                return;
            }
            // Changes made from code, such as setSwitchChecked, happen while the switch is not
            // pressed and are dropped here, so the listener hears only user taps.
            if (!buttonView.isPressed()) {
                return;
            }
            switchCheckedListener.checked(isChecked);
        }
    };

    private boolean showBottomLine;  //是否显示下划线
    private boolean showRightArrow; //是否显示右箭头
    private boolean showSwitch;  //是否显示开关
    private boolean showRightImg;  //是否显示右图片
    /**
     * Picks the right-hand view in initView: false uses the read-only tv_right, true uses
     * et_right.
     */
    private boolean rightTextEnabled;
    private String leftText; //左边文本
    private String rightText; //右边文本
    /**
     * Drawable resource id from XML; -1 means none was given and the image view is left unset.
     */
    private int rightImg;
    private int rightTextColor; //右边文本颜色
    private int leftTextColor; //左边文本颜色
    private View line;
    private ImageView ivRight;
    private TextView tvLeft;
    /**
     * Points at tv_right or et_right, whichever initView shows, so every right-text setter and
     * getter acts on the visible one.
     */
    private TextView tvRight;
    private ImageView ivArrow;
    private RelativeLayout rlContent;
    private Context mContext;
    /**
     * With the next two fields, a value marks an absent attribute: -1 for the background color and
     * the text size, and 0 for the background resource.
     */
    private int backgroundColor;
    private int backgroundReource;
    private float dimension;
    private Switch switchBtn;
    /**
     * Public and also settable through setSwitchListener; while it is null, switch changes are
     * ignored.
     */
    public SwitchCheckedListener switchCheckedListener;

    public EventItem(Context context) {
        super(context);
        initView(context, null);
    }

    public EventItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EventItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressLint("ResourceAsColor")
    public void initView(Context context,AttributeSet attrs) {
        mContext=context;
        LayoutInflater.from(mContext).inflate(R.layout.event_item_layout, this);
        // When attrs is null, as from the one-argument constructor, every read below falls back to
        // its default.
        TypedArray attributes=context.obtainStyledAttributes(attrs,R.styleable.EventItem);
        showBottomLine=attributes.getBoolean(R.styleable.EventItem_is_show_bottom_line,false);
        showRightArrow=attributes.getBoolean(R.styleable.EventItem_is_show_right_arrow,false);
        showSwitch=attributes.getBoolean(R.styleable.EventItem_is_show_switch,false);
        showRightImg=attributes.getBoolean(R.styleable.EventItem_is_show_right_img,false);
        showRightImg=attributes.getBoolean(R.styleable.EventItem_is_show_right_img,false);
        rightTextEnabled=attributes.getBoolean(R.styleable.EventItem_is_right_text_enabled,false);
        leftText=attributes.getString(R.styleable.EventItem_left_text);
        rightText=attributes.getString(R.styleable.EventItem_right_text);
        rightImg=attributes.getResourceId(R.styleable.EventItem_right_img,-1);
        // Defaults are color_666666 for the right text and color_222222 for the left text.
        rightTextColor=attributes.getColor(R.styleable.EventItem_right_text_color,getResources().getColor(R.color.color_666666));
        leftTextColor=attributes.getColor(R.styleable.EventItem_left_text_color,getResources().getColor(R.color.color_222222));
        backgroundReource=attributes.getResourceId(R.styleable.EventItem_background_resource,0);
        backgroundColor=attributes.getColor(R.styleable.EventItem_background_color,-1);
        // getDimension returns pixels, which is why the size is applied below with COMPLEX_UNIT_PX
        // rather than the default sp unit.
        dimension=attributes.getDimension(R.styleable.EventItem_left_text_size,-1);
        // The TypedArray may not be read after recycle, so all attributes are copied into fields
        // first.
        attributes.recycle();
        tvLeft=findViewById(R.id.tv_left);
        TextView etRight=findViewById(R.id.et_right);
        // This local shadows the tvRight field; the field is assigned only in the branch below.
        TextView tvRight=findViewById(R.id.tv_right);
        ivRight=findViewById(R.id.iv_right);
        ivArrow=findViewById(R.id.iv_arrow);
        line=findViewById(R.id.line);
        switchBtn=findViewById(R.id.switch_btn);
        rlContent=findViewById(R.id.rl_content);
        line.setVisibility(showBottomLine?VISIBLE:GONE);
        ivArrow.setVisibility(showRightArrow?VISIBLE:GONE);
        ivRight.setVisibility(showRightImg?VISIBLE:GONE);
        switchBtn.setVisibility(showSwitch?VISIBLE:GONE);
        switchBtn.setOnCheckedChangeListener(checkedChangeListener);
        tvLeft.setText(leftText);
        tvLeft.setTextColor(leftTextColor);
        if (dimension!=-1){
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        }
        if (backgroundColor!=-1){
            rlContent.setBackgroundColor(backgroundColor);
        }
        // Runs after the color step, so if both attributes are given, the background resource
        // replaces the color.
        if (backgroundReource!=0){
            rlContent.setBackgroundResource(backgroundReource);
        }
        // Exactly one of the two right views stays visible and gets the text and color; the other
        // is set to GONE.
        if (!rightTextEnabled){
            this.tvRight=tvRight;
            tvRight.setText(rightText);
            tvRight.setTextColor(rightTextColor);
            tvRight.setVisibility(VISIBLE);
            etRight.setVisibility(GONE);
        }else {
            this.tvRight=etRight;
            etRight.setText(rightText);
            etRight.setTextColor(rightTextColor);
            tvRight.setVisibility(GONE);
            etRight.setVisibility(VISIBLE);
        }
        if (rightImg!=-1){
            ivRight.setImageResource(rightImg);
        }
    }

    public View getIvArrowView(){
        return ivArrow;
    }


    /**
     * Takes a color resource id, not a color value, and resolves it through getResources.
     */
    public void setTvLeftColor(int colorResId){
        tvLeft.setTextColor(getResources().getColor(colorResId));
    }

    public void setTvRightColor(int colorResId){
        tvRight.setTextColor(getResources().getColor(colorResId));
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvRight(){
        return tvRight;
    }

    /**
     * Returns the trimmed text of whichever right view is active; for example, "  abc " yields
     * "abc".
     */
    public String getTvRightStr(){
        return tvRight.getText().toString().trim();
    }

    public void setTvRight(Spanned text){
        tvRight.setText(text);
    }
    public boolean isSwitchChecked(){
        return switchBtn.isChecked();
    }
    public void setSwitchChecked(boolean isChecked){
        switchBtn.setChecked(isChecked);
    }
    public Switch getSwitchBtn(){
        return switchBtn;
    }

    public void setSwitchListener(SwitchCheckedListener listener) {
        switchCheckedListener = listener;
    }

    public void setTvLeft(String leftText){
        tvLeft.setText(leftText);
    }

    /**
     * The int goes through TextView.setTextSize(float), which uses sp, unlike the pixel-based
     * left_text_size attribute.
     */
    public void setTvLeftSize(int size){
        tvLeft.setTextSize(size);
    }

    public void setTvRight(String rightText){
        tvRight.setText(rightText);
    }

    /**
     * Exactly "未添加" is shown in color_bbbbbb; any other text, null included, is shown in
     * color_666666, the same as the XML default.
     */
    public void setSuperTvRight(String rightText){
        if("未添加".equals(rightText)) {
            setTvRightColor(R.color.color_bbbbbb);
        } else {
            setTvRightColor(R.color.color_666666);
        }
        tvRight.setText(rightText);
    }

    public void setIvRight(int rightImg){
        ivRight.setImageResource(rightImg);
    }

    public void setIvArrow(boolean isVisibility){
        ivArrow.setVisibility(isVisibility?VISIBLE:GONE);
    }

    /**
     * The Boolean is unboxed, so it must not be null.
     */
    public void setLine(Boolean visibility){
        line.setVisibility(visibility?VISIBLE:GONE);
    }

    /**
     * Receives the new checked state, but only for changes made while the user is pressing the
     * switch.
     */
    public interface SwitchCheckedListener {
        void checked(boolean isChecked);
    }

}
