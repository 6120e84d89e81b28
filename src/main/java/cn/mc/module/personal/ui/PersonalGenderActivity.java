/*
 * Gender picker that starts from the value passed to startActivity, highlights the chosen row, and
 * posts the selection as an RxEvent.GenderResult on the default EventBus when save is pressed.
 * strGender keeps the original value and selectGender the current choice. setVisibility restyles
 * the rows and enables save only when the two differ. Row taps update selectGender before
 * restyling, so the comparison sees the new choice.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择性别界面
 */
public class PersonalGenderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * strGender is the incoming value and never changes after initUI; selectGender follows taps.
     */
    private String strGender, selectGender;
    private RelativeLayout rl_male, rl_female;
    private TextView tv_male, tv_female;
    private ImageView iv_male, iv_female;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_gender);
        getLeftTv().setText(R.string.cancel);
        setTitle("性别");
        findViewById(R.id.back_img).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getRightTv().setText(R.string.save);
        initUI();
        // initUI must run first, because initDate reads strGender and the views that initUI sets.
        initDate();
        initListener();
    }

    public static void startActivity(Context context, String strGender) {
        Intent intent = new Intent(context, PersonalGenderActivity.class);
        intent.putExtra("strGender", strGender);
        context.startActivity(intent);
    }

    private void initUI() {
        strGender = getIntent().getStringExtra("strGender");
        rl_male = findViewById(R.id.rl_male);
        rl_female = findViewById(R.id.rl_female);
        tv_male = findViewById(R.id.tv_male);
        tv_female = findViewById(R.id.tv_female);
        iv_male = findViewById(R.id.iv_male);
        iv_female = findViewById(R.id.iv_female);
    }

    /**
     * Only the exact strings "男" and "女" get a highlight; any other value, including null, leaves
     * both rows unstyled and save in its layout state.
     */
    private void initDate() {
        selectGender = strGender;
        if ("男".equals(strGender)) {
            setVisibility(tv_male, tv_female, iv_male, iv_female);
        } else if ("女".equals(strGender)) {
            setVisibility(tv_female, tv_male, iv_female, iv_male);
        }
    }

    /**
     * The parameters are named for the male case, but callers swap the arguments to highlight the
     * female row: the first text and image are always the selected ones. Save is dimmed to half
     * opacity and disabled while the choice equals the original; for example, opening with "男" and
     * tapping the male row keeps save disabled.
     */
    private void setVisibility(TextView tv_male, TextView tv_female, ImageView iv_male, ImageView iv_female) {
        tv_male.setTextColor(ContextCompat.getColor(this, R.color.color_ff8000));
        tv_female.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        iv_male.setVisibility(View.VISIBLE);
        iv_female.setVisibility(View.GONE);
        if (selectGender.equals(strGender)) {
            getRightTv().setAlpha(.5f);
            getRightTv().setEnabled(false);
        } else {
            getRightTv().setAlpha(1);
            getRightTv().setEnabled(true);
        }
    }

    private void initListener() {
        rl_male.setOnClickListener(this);
        rl_female.setOnClickListener(this);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result goes back through EventBus rather than an activity result, so the
                // caller needs a registered subscriber to receive it.
                EventBus.getDefault().post(new RxEvent.GenderResult(selectGender));
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The base class handles its own click ids first; only the two row ids are handled here.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.rl_male) {
            selectGender = "男";
            setVisibility(tv_male, tv_female, iv_male, iv_female);
        } else if (id == R.id.rl_female) {
            selectGender = "女";
            setVisibility(tv_female, tv_male, iv_female, iv_male);
        }
    }
}
