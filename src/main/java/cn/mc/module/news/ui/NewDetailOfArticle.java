/*
 * Opens the URL passed as the "news_url" extra in an AgentWeb browser embedded in the agent_web
 * container, with a default progress indicator. onCreate runs initView before initWebView because
 * the web view needs llContent as its parent. Activity pause, resume and destroy are forwarded to
 * the underlying WebView.
 */
package cn.mc.module.news.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.news.R;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettings;
import com.just.agentweb.ChromeClientCallbackManager;
import com.just.agentweb.WebDefaultSettingsManager;
import com.elrolia.basic.base.BaseActivity;

public class NewDetailOfArticle extends BaseActivity implements View.OnClickListener {

    private TextView tvBack;
    private ImageView ivShare;
    private RelativeLayout toolbar;
    private AgentWeb mAgentWeb;
    private String url;
    private LinearLayout llContent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_new_detail_of_article);
        url=getIntent().getStringExtra("news_url");
        initView();
        initWebView();
    }

    private void initWebView() {
        // -1 for both sizes is MATCH_PARENT, so the page fills the container. The chain ends by
        // loading url exactly as read from the intent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1))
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
        ivShare = (ImageView) findViewById(R.id.iv_share);
        llContent = (LinearLayout) findViewById(R.id.agent_web);
        tvBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back control is matched here; it closes the screen through
        // BaseActivity.finishActivity.
        if (v.getId() == R.id.tv_back) {
            finishActivity();
        }
    }

    /**
     * 获取浏览器 title
     */
    ChromeClientCallbackManager.ReceivedTitleCallback  titleCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {

        }
    };

    @Override
    public void onPause() {
        // Passes the pause to the WebView so it can suspend page processing while the activity is
        // hidden; onResume undoes this.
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
        // The WebView is destroyed before super.onDestroy, while the activity is still alive.
        mAgentWeb.getWebCreator().get().destroy();
        super.onDestroy();
    }

    @Override
    protected int setStatusColor() {
        return R.color.white;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }


    /**
     * Returns the shared default settings instance from WebDefaultSettingsManager.
     */
    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }
}
