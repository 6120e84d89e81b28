/*
 * Shows a help page in a WebFragment placed in fl_content, loaded from the "strUrl" intent extra.
 * The right-hand title text opens FeedBackActivity.
 */
package cn.mc.module.personal.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.WebFragment;

public class HelpActivity extends BaseActivity {

    private WebFragment webFragment;
    private String strURL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Passed to the fragment as is, even when the extra is missing and this is null.
        this.strURL = getIntent().getStringExtra("strUrl");
        setTitle("帮助与反馈");
        setLeftText(R.string.my);
        getRightTv().setText("反馈");
        initUI();
        initData();
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.startActivity(mActivity);
            }
        });
    }

    private void initData() {
        replaceViewWebFragment(R.id.fl_content, strURL);
    }

    /**
     * Creates the fragment on first use, hands it the URL under the "commonUrl" argument key, and
     * replaces whatever is in the container with it.
     */
    private void replaceViewWebFragment(int layoutId, String strURL) {
        FragmentManager ft = getSupportFragmentManager();
        if (ft == null) return;
        FragmentTransaction beginTransaction = ft.beginTransaction();
        if (null == webFragment)
            webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("commonUrl", strURL);
        webFragment.setArguments(bundle);
        beginTransaction.replace(layoutId, webFragment);
        beginTransaction.commit();
    }

    private void initUI() {
    }
}
