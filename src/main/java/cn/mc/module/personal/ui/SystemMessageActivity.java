/*
 * Shows system messages in an AgentWeb page loaded from ApiConstant.SYSTEM_MESSAGE, passing the
 * JSON of a new BaseRequstBean as the "ud" query parameter. The page calls back through a Java
 * object registered as "jsbridge". Its message count turns the "全部删除" title button on or off, and
 * its buy call opens the service package screen. Pause, resume and destroy are passed on to the
 * underlying WebView.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import cn.mc.module.personal.R;

import com.app.hubert.guide.util.LogUtil;
import com.just.agentweb.AgentWeb;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.JumpUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc:    系统消息
 */
public class SystemMessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llContent;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        setTitle("系统消息");
        // The right button starts disabled (half alpha, not clickable) in initUI and stays so
        // until the page reports a count other than "0".
        getRightTv().setText("全部删除");
        initUI();
        initWebView();
        initListener();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    private void initUI() {
        llContent = findViewById(R.id.agent_web);
        getRightTv().setAlpha(0.5f);
        getRightTv().setClickable(false);
    }

    private void initWebView() {
        // -1, -1 are MATCH_PARENT for width and height, so the web view fills llContent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(ApiConstant.SYSTEM_MESSAGE + "?ud=" + new BaseRequstBean().toJson());
        // The page must call methods on the name "jsbridge"; only the @JavascriptInterface methods
        // of JsObject can be reached from it.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("jsbridge", new JsObject());

    }


    @Override
    public void onPause() {
        // The WebView is paused before super.onPause; mAgentWeb is set in onCreate, so it exists
        // for every later lifecycle call.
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
        // The WebView is destroyed before the activity finishes its own teardown.
        mAgentWeb.getWebCreator().get().destroy();
        super.onDestroy();
    }

    private void initListener() {
        getRightTv().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on the right button is only passed on to BaseActivity's handler.
        super.onClick(v);
    }


    final class JsObject {
        @JavascriptInterface
        public void loaded(String data) {
            // Each bridge method logs its raw argument before doing anything else.
            LogUtil.d(data);
            if (TextUtils.isEmpty(data)) return;
            try {
                synchronized (this) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void messageTotal(String data) {
            LogUtil.d(data);
            // The bridge calls in on its own thread, so the button is changed on the UI thread.
            // Only the exact string "0" disables the button. Null, empty or any other value
            // enables it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if("0".equals(data)){
                        getRightTv().setAlpha(0.5f);
                        getRightTv().setClickable(false);
                    }else{
                        getRightTv().setAlpha(1f);
                        getRightTv().setClickable(true);
                    }
                }
            });
        }

        @JavascriptInterface
        public void goBuy(String data) {
            LogUtil.d(data);
            // Any non-empty argument opens the purchase screen; its content is not otherwise read.
            if (TextUtils.isEmpty(data)) return;
            JumpUtils.toBuyServicePackageActivity(SystemMessageActivity.this);
        }
    }

    @Subscribe
    public void payResult(RxEvent.PayResult payResult) {
    }
}
