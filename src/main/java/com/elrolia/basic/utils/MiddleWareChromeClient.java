/*
 * A WebView chrome-client middleware for AgentWeb that logs JS alerts and progress changes with
 * the tag Info, then defers to the superclass so the middleware chain continues.
 */
package com.elrolia.basic.utils;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddleWareWebChromeBase;

public class MiddleWareChromeClient extends MiddleWareWebChromeBase {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.i("Info","onJsAlert:"+url);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The progress value itself is not logged.
        Log.i("Info", "onProgressChanged:");
    }
}
