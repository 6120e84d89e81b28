package com.elrolia.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

/**
 * A title bar: left part (ll_left with tv_left), title, right part (ll_right with its text). The
 * texts come from the ctb_* attributes; taps on either part go to the action listener.
 */
public class CommonTitlebar extends LinearLayout implements View.OnClickListener {
    public interface TitleBarOnClickListener {
        void performAction(View view);
    }

    private final TextView tvTitle;
    private final TextView tvRight;
    private final View llRight;
    private TitleBarOnClickListener action;

    public CommonTitlebar(Context context) {
        this(context, null);
    }

    public CommonTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        if (getBackground() == null) setBackgroundColor(0xFF222222);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        LayoutInflater.from(context).inflate(R.layout.basic_common_titlebar, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        llRight = findViewById(R.id.ll_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitlebar);
        tvTitle.setText(a.getString(R.styleable.CommonTitlebar_ctb_title));
        ((TextView) findViewById(R.id.tv_left)).setText(a.getString(R.styleable.CommonTitlebar_ctb_left_text));
        tvRight.setText(a.getString(R.styleable.CommonTitlebar_ctb_right_text));
        a.recycle();
        findViewById(R.id.ll_left).setOnClickListener(this);
        llRight.setOnClickListener(this);
    }

    public void setAction(TitleBarOnClickListener action) {
        this.action = action;
    }

    public void setTilte(String title) {
        tvTitle.setText(title);
    }

    public View getTitleRight() {
        return llRight;
    }

    public void setTvRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (action != null) action.performAction(v);
    }
}
