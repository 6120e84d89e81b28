// Stand-in for AgentWeb 2.x: a WebView with a progress line in the given parent that loads the URL and hands the clients on.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AgentWeb {
    public enum SecurityType {
        /** JavaScript interfaces are added only where the system keeps them safe (API 17+) */
        strict
    }

    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#1aad19");
    private static final ExecutorService SERIAL_DOWNLOADS = Executors.newSingleThreadExecutor();

    private final Builder b;
    private final WebView webView;
    private final FrameLayout frame;
    private final ProgressBar indicator;
    private View errorView;
    private final WebCreator webCreator = new WebCreator();
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (b.securityType == SecurityType.strict && android.os.Build.VERSION.SDK_INT < 17) {
                return this;
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor = DEFAULT_INDICATOR_COLOR;
        int indicatorHeightDp = 2;
        AgentWebSettings settings = WebDefaultSettingsManager.getInstance();
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        MiddleWareWebClientBase middleWebClient;
        MiddleWareWebChromeBase middleWebChrome;
        PermissionInterceptor permissionInterceptor;
        ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        SecurityType securityType;
        DownLoadResultListener downLoadResultListener;
        int errorLayout;
        int errorClickId = -1;
        boolean parallelDownload;
        int notifyIcon;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownScheme;
        AgentWeb agentWeb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder defaultProgressBarColor() {
            indicatorColor = DEFAULT_INDICATOR_COLOR;
            return this;
        }

        /** color -1 keeps the default colour; height in dp */
        public Builder setIndicatorColorWithHeight(int color, int heightDp) {
            indicator = true;
            indicatorColor = color == -1 ? DEFAULT_INDICATOR_COLOR : color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public Builder setAgentWebWebSettings(AgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public Builder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public Builder addDownLoadResultListener(DownLoadResultListener listener) {
            this.downLoadResultListener = listener;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public Builder useMiddleWareWebChrome(MiddleWareWebChromeBase middleware) {
            this.middleWebChrome = middleware;
            return this;
        }

        public Builder useMiddleWareWebClient(MiddleWareWebClientBase middleware) {
            this.middleWebClient = middleware;
            return this;
        }

        public Builder openParallelDownload() {
            this.parallelDownload = true;
            return this;
        }

        /** kept only: this stand-in reports downloads through the listener, with no notification */
        public Builder setNotifyIcon(int icon) {
            this.notifyIcon = icon;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public Builder interceptUnkownScheme() {
            this.interceptUnknownScheme = true;
            return this;
        }

        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        /** applies the settings to the WebView */
        public Builder ready() {
            settings.toSetting(agentWeb.webView);
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    private AgentWeb(Builder builder) {
        this.b = builder;
        Context context = builder.activity;
        frame = new FrameLayout(context);
        webView = new WebView(context);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicator) {
            indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressDrawable(new ClipDrawable(new ColorDrawable(builder.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL));
            indicator.setMax(100);
            int h = (int) (builder.indicatorHeightDp * context.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, h, Gravity.TOP));
        } else {
            indicator = null;
        }
        builder.parent.addView(frame, builder.layoutParams);
        webView.setWebViewClient(chain(new AgentClient(), builder.middleWebClient, builder.webViewClient));
        webView.setWebChromeClient(chain(new AgentChrome(), builder.middleWebChrome, builder.webChromeClient));
        webView.setDownloadListener(new AgentDownloads());
    }

    private static MiddleWareWebClientBase chain(MiddleWareWebClientBase head, MiddleWareWebClientBase middle, WebViewClient user) {
        if (middle != null) {
            head.next = middle;
            middle.next = user;
        } else {
            head.next = user;
        }
        return head;
    }

    private static MiddleWareWebChromeBase chain(MiddleWareWebChromeBase head, MiddleWareWebChromeBase middle, WebChromeClient user) {
        if (middle != null) {
            head.next = middle;
            middle.next = user;
        } else {
            head.next = user;
        }
        return head;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    private class AgentChrome extends MiddleWareWebChromeBase {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (b.titleCallback != null) {
                b.titleCallback.onReceivedTitle(view, title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            boolean refused = b.permissionInterceptor != null && b.permissionInterceptor.intercept(webView.getUrl(),
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, "Location");
            // The grant in this stub rests on the interceptor alone, while the library also checks
            // the runtime location permission and asks for it if needed before answering.
            callback.invoke(origin, !refused, false);
        }
    }

    private class AgentClient extends MiddleWareWebClientBase {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, String.valueOf(request.getUrl()));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            if (URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url) || URLUtil.isAboutUrl(url) || URLUtil.isDataUrl(url)) {
                return false;
            }
            final Intent intent;
            try {
                intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } catch (Exception e) {
                return b.interceptUnknownScheme;
            }
            if (b.activity.getPackageManager().resolveActivity(intent, 0) == null) {
                return b.interceptUnknownScheme;
            }
            if (b.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
                new AlertDialog.Builder(b.activity)
                        .setMessage("是否离开当前页面，打开其他应用？")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                b.activity.startActivity(intent);
                            }
                        }).show();
            } else {
                b.activity.startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            if (errorView != null) {
                frame.removeView(errorView);
                errorView = null;
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                showError();
            }
            super.onReceivedError(view, request, error);
        }
    }

    /** The error layout covers the page; a click on it (or on its clickId view) reloads. */
    private void showError() {
        if (b.errorLayout == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(b.activity).inflate(b.errorLayout, frame, false);
        frame.addView(errorView);
        View target = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
        if (target != null) {
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.reload();
                }
            });
        }
    }

    /** Saves a page download into the app's download folder and reports the result on the main thread. */
    private class AgentDownloads implements DownloadListener {
        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // In this stub the file goes straight to the app's external download folder, with no
            // storage permission request and no notification, both of which the library handles
            // before and during a download.
            final File dir = b.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            final File file = new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
            final Handler main = new Handler(Looper.getMainLooper());
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        InputStream in = conn.getInputStream();
                        file.getParentFile().mkdirs();
                        OutputStream out = new FileOutputStream(file);
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                        out.close();
                        in.close();
                        report(null);
                    } catch (final Exception e) {
                        report(e);
                    }
                }

                private void report(final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (b.downLoadResultListener == null) {
                                return;
                            }
                            if (e == null) {
                                b.downLoadResultListener.success(file.getPath());
                            } else {
                                b.downLoadResultListener.error(url, file.getPath(), e.getMessage(), e);
                            }
                        }
                    });
                }
            };
            if (b.parallelDownload) {
                new Thread(task).start();
            } else {
                SERIAL_DOWNLOADS.execute(task);
            }
        }
    }
}
