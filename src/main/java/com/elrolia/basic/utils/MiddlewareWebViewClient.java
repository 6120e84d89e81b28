package com.elrolia.basic.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.MiddleWareWebClientBase;

/** Logs page starts, then defers to the rest of the client chain. */
public class MiddlewareWebViewClient extends MiddleWareWebClientBase {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i("Info", "onPageStarted:" + url);
        super.onPageStarted(view, url, favicon);
    }
}
