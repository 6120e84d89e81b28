/*
 * Signature editor that pre-fills the text passed to startActivity, limits input through an
 * InputFilter, and posts the trimmed text as an RxEvent.SignResult on the default EventBus when
 * save is pressed. Save is drawn at half opacity while the field is empty and at full opacity
 * otherwise. A text watcher shows a length notice once 30 characters are reached. Pressing save
 * does nothing when the text is empty after trimming.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.views.XEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑签名界面
 */
public class PersonalSignActivity extends BaseActivity {
    /**
     * Read from the "strSign" extra before the layout is set; it is used only to fill the field
     * and to set the starting save opacity.
     */
    private String strSign;
    private XEditText et_sign;
    private TextView tvMaxInput;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        strSign = getIntent().getStringExtra("strSign");
        setContentView(R.layout.activity_personal_sign);
        getLeftTv().setText(R.string.cancel);
        setTitle("个性签名");
        findViewById(R.id.back_img).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getRightTv().setText(R.string.save);
        // Only the alpha changes here; the button stays enabled, so the click handler itself has
        // to reject blank text.
        getRightTv().setAlpha(.5f);
        intUI();
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is empty after trimming is not posted, whatever the button's opacity.
                if (TextUtils.isEmpty(et_sign.getText().toString().trim())) return;
                EventBus.getDefault().post(new RxEvent.SignResult(et_sign.getText().toString().trim()));
                finish();
            }
        });
    }

    public static void startActivity(Context context, String strSign) {
        Intent intent = new Intent(context, PersonalSignActivity.class);
        intent.putExtra("strSign", strSign);
        context.startActivity(intent);
    }

    private void intUI() {
        et_sign = findViewById(R.id.et_sign);
        tvMaxInput = findViewById(R.id.tv_max_length);
        // The filter is installed before setText, so the pre-filled text passes through it too: a
        // 40-character strSign is cut to its first 30 characters.
        et_sign.setFilters(new InputFilter[]{filter});
        et_sign.setText(strSign);
        // Applies the watcher's rule to the starting text; the watcher does not fire for that
        // setText because it is added afterwards.
        getRightTv().setAlpha(TextUtils.isEmpty(strSign) ? .5f : 1);
        et_sign.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                super.afterTextChanged(edt);
                if (et_sign.getText().toString().length() > 0) {
                    getRightTv().setAlpha(1);
                } else {
                    getRightTv().setAlpha(.5f);
                }
                // Matches the filter's 30-character limit, so the notice appears exactly when the
                // field is full.
                int maxLength = 30;
                if (edt.toString().length() >= maxLength) {
                    tvMaxInput.setVisibility(View.VISIBLE);
                } else {
                    tvMaxInput.setVisibility(View.GONE);
                }
            }
        });
        // Returning false leaves the touch to the edit text's normal handling; this listener only
        // makes the cursor visible again.
        et_sign.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_sign.setCursorVisible(true);
                return false;
            }
        });
    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects input that is exactly one space or one newline, and any edit whose replaced
            // range ends at position 30 or later. Input that would make the text longer than 30
            // characters is cut to fit. Returning null keeps the input as typed.
            if (source.toString().equals(" ") || source.toString().contentEquals("\n") || dend >= 30) {
                return "";
            }
            // Room left once the replaced range is removed. With 25 characters and nothing
            // selected, keep is 30 - 25 = 5, so pasting 8 characters inserts only the first 5.
            int keep = 30 - (dest.length() - (dend - dstart));
            if (keep < end - start) {
                return keep <= 0 ? "" : source.subSequence(start, start + keep);
            }
            return null;
        }
    };

}
