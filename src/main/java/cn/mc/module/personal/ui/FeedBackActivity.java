/*
 * Collects a feedback message and contact details and submits them through FeedBackViewModel.
 * While the user types, a max-length hint appears once the content reaches 140 characters, and
 * part of the contact label is coloured orange. On submit, feedbackUtils checks the two inputs. If
 * they pass, a reused request bean is filled with content, contact and the app versionCode, and
 * sent as JSON. The view-model observer hides the keyboard, shows a thank-you toast and closes the
 * screen.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.beans.requestBean.RequestFeedBackDateBean;
import cn.mc.module.personal.utils.feedbackUtils;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

public class FeedBackActivity extends BaseAacActivity<FeedBackViewModel> implements View.OnClickListener {


    private EditText et_content;
    private EditText et_content_way;
    private Button btn_submit;
    private TextView tv_connnect;
    /**
     * Reused for every submit; each field is overwritten just before sending.
     */
    private RequestFeedBackDateBean mRequestFeedBackDateBean = new RequestFeedBackDateBean();
    private TextView tvMaxInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("问题反馈");
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initUI();
        initData();
        initListener();
        addObserver();
    }

    public static void startActivity(Context mActivity) {
        Intent intent = new Intent(mActivity, FeedBackActivity.class);
        mActivity.startActivity(intent);
    }

    private void addObserver() {
        mViewmodel.feedBackListBeanRxLiveData.observeData(this, new Observer<FeedBackListBean>() {
            @Override
            public void onChanged(@Nullable FeedBackListBean feedBackListBean) {
                // Every emitted value is handled the same way; the bean's contents are not
                // inspected.
                Utils.hideSoftInput(FeedBackActivity.this);
                ToastUtils.showShort(R.string.thanks_feedback);
                finish();
            }
        });
    }

    private void initUI() {
        et_content = findViewById(R.id.edt_content);
        et_content_way = findViewById(R.id.edt_contact_way);
        btn_submit = findViewById(R.id.btn_submit);
        tv_connnect = findViewById(R.id.txt_connect);
        tvMaxInput = findViewById(R.id.tv_max_length);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 139 characters keeps the hint INVISIBLE, which still takes up
                // space, and 140 shows it.
                if (s.toString().length() >= 140) {
                    FeedBackActivity.this.tvMaxInput.setVisibility(View.VISIBLE);
                } else {
                    FeedBackActivity.this.tvMaxInput.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_connnect.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff8000));
        // Colours characters 4 to 10 of the label (the end index 11 is exclusive). The label text
        // must be at least 11 characters long, or setSpan throws.
        builder.setSpan(colorSpan, 4, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_connnect.setText(builder);
    }

    private void initListener() {
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            String content = et_content.getEditableText().toString().trim();
            String contentWay = et_content_way.getEditableText().toString().trim();
            // Requests are sent only when the check accepts content and contact.
            if (feedbackUtils.getInstance().check(mActivity, content, contentWay)) {
                mRequestFeedBackDateBean.setContent(content);
                mRequestFeedBackDateBean.setContactWay(contentWay);
                try {
                    // versionCode is sent as a string. If the package lookup fails, the request
                    // still goes out with appVersion left as it was.
                    mRequestFeedBackDateBean.setAppVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                mViewmodel.getFeedBackData(mRequestFeedBackDateBean.toJson());
            }
        }
    }
}
