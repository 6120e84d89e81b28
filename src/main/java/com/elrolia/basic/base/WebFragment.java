package com.elrolia.basic.base;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettings;
import com.just.agentweb.ChromeClientCallbackManager;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.DownLoadResultListener;
import com.just.agentweb.MiddleWareWebChromeBase;
import com.just.agentweb.MiddleWareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebDefaultSettingsManager;
import com.elrolia.basic.R;
import com.elrolia.basic.utils.MiddleWareChromeClient;
import com.elrolia.basic.utils.MiddlewareWebViewClient;

import java.util.HashMap;

/**
 * Fragment that embeds an AgentWeb page whose URL comes from the "commonUrl" argument. The page
 * goes into the activity's ll_content container once the activity has been created. The permission
 * interceptor, download listener, title callback, chrome client, web client and middleware
 * factories are protected hooks that initUI passes into the AgentWeb builder, so subclasses can
 * replace them. onDestroy releases the WebView only if initUI built it.
 */
public class WebFragment extends BaseFragment {
    private String mUrl = "";
    protected AgentWeb mAgentWeb;
    private LinearLayout ll_content;

    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            // Returns false for every permission request.
            return false;
        }
    };

    /**
     * Both download callbacks do nothing, so download results are silently dropped.
     */
    protected DownLoadResultListener mDownLoadResultListener = new DownLoadResultListener() {
        @Override
        public void success(String path) {

        }

        @Override
        public void error(String url, String path, String resId, Throwable e) {
        }
    };

    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_web;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI looks up its container through getActivity(), so it waits for this callback.
        initUI();
    }

    private void initUI() {
        // The container is found in the activity's layout, not in this fragment's own view.
        ll_content = (LinearLayout) getActivity().findViewById(R.id.ll_content);
        // Needs an arguments bundle. A missing "commonUrl" key gives a null URL.
        mUrl = getArguments().getString("commonUrl");
        // -2, -2 is WRAP_CONTENT, so the web view sizes to its content inside ll_content.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(-2, -2))//传入AgentWeb的父控件。
                .setIndicatorColorWithHeight(-1, 3)//设置进度条颜色与高度
                .setAgentWebWebSettings(getSettings())//设置 AgentWebSettings。
                .setWebViewClient(mWebViewClient)//设置 WebViewClient
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setPermissionInterceptor(mPermissionInterceptor) //权限拦截
                .setReceivedTitleCallback(mCallback) //设置 Web 页面的 title 回调
                .setSecurityType(AgentWeb.SecurityType.strict) //严格模式
                .addDownLoadResultListener(mDownLoadResultListener)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //设置错误页布局
                .useMiddleWareWebChrome(getMiddleWareWebChrome()) //设置WebChromeClient中间件
                .useMiddleWareWebClient(getMiddleWareWebClient()) //设置WebViewClient中间件
                .openParallelDownload()//打开并行下载
                .setNotifyIcon(R.drawable.ic_file_download_black_24dp) //下载图标
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用 AlertDialog
                .interceptUnkownScheme()//拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(mUrl);
        // Removes any hardware or software layer from the created WebView.
        mAgentWeb.getWebCreator().get().setLayerType(View.LAYER_TYPE_NONE, null);
    }


    /**
     * Receives page titles and ignores them.
     */
    protected ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    };

    /**
     * Progress updates are ignored.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    protected WebViewClient mWebViewClient = new WebViewClient() {

        // Holds page start times keyed by URL, filled in onPageStarted.
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Turns the request Uri into a string and passes it to the string overload, so both
            // callback versions share one rule.
            String url = ""+request.getUrl();
            return shouldOverrideUrlLoading(view,url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // intent:// 开头的需要处理
            return url.startsWith("intent://") && url.contains("com.youku.phone");

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A later start of the same URL overwrites the earlier time.
            timer.put(url, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs only when onPageStarted recorded a start time for this exact URL.
            if (timer.get(url) != null) {
                long overTime = System.currentTimeMillis();
                Long startTime = timer.get(url);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    };

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Checks for null in case onActivityCreated never ran and the WebView was never built.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().get().destroy();
        }
        super.onDestroy();
    }

    /**
     * Called once during initUI. Override it to supply different WebViewClient middleware.
     */
    protected MiddleWareWebClientBase getMiddleWareWebClient() {
        return new MiddlewareWebViewClient();
    }
    /**
     * Called once during initUI. Override it to supply different WebChromeClient middleware.
     */
    protected MiddleWareWebChromeBase getMiddleWareWebChrome() {
        return new MiddleWareChromeClient();
    }
}
