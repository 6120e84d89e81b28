/*
 * Activity that shows a single web page in an AgentWeb view, with a back button and a title bar.
 * start puts the URL into the "news_url" extra, and onCreate reads it back. initView binds the
 * views before initWebView runs, because llContent becomes the parent of the web view. The pause,
 * resume and destroy lifecycle calls are forwarded to the underlying WebView before the superclass
 * handles them.
 */
package com.elrolia.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettings;
import com.just.agentweb.ChromeClientCallbackManager;
import com.just.agentweb.WebDefaultSettingsManager;
import com.elrolia.basic.R;

public class BaseWebActivity extends BaseActivity {

    private RelativeLayout toolbar;
    private TextView tvBack;
    private TextView tvTabTitle;
    private LinearLayout llContent;
    private String url;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_activity_web);
        // Null when the activity was launched without this extra.
        url = getIntent().getStringExtra("news_url");
        initView();
        initWebView();
    }

    /**
     * Field initializer, so the callback exists before onCreate. tvTabTitle is already bound in
     * initView by the time any title can arrive.
     */
    ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The title bar text follows whatever title the loaded page reports.
            tvTabTitle.setText(title);
        }
    };

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Fits the content to the system windows and colours the status bar with color_222222.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.color_222222).init();
    }



    private void initWebView() {
        // -1, -1 is MATCH_PARENT for both width and height, so the web view fills llContent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent( llContent,new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(titleCallback)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void initView() {
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTabTitle = (TextView) findViewById(R.id.tv_tab_title);
        llContent = (LinearLayout) findViewById(R.id.agent_web);
        // The activity itself handles the click in onClick.
        tvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            // Only the back view closes the screen. Other clicks are ignored.
            finishActivity();
        }
    }


    public static void start(Context context, String url) {
        Intent starter = new Intent(context, BaseWebActivity.class);
        starter.putExtra("news_url", url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int setStatusColor() {
        return R.color.white;
    }

    @Override
    protected boolean statusBarDarkFont() {//字体颜色
        return true;
    }

    @Override
    public void onPause() {
        // Assumes onCreate has built mAgentWeb.
        mAgentWeb.getWebCreator().get().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebCreator().get().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base activity tears down.
        mAgentWeb.getWebCreator().get().destroy();
        super.onDestroy();
    }

    /**
     * Returns the shared settings instance from WebDefaultSettingsManager.
     */
    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }



}
