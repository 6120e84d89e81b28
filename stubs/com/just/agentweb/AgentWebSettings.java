// Stand-in for AgentWeb's AgentWebSettings: applies WebSettings to the WebView AgentWeb creates.
package com.just.agentweb;

import android.webkit.WebView;

public interface AgentWebSettings {
    AgentWebSettings toSetting(WebView webView);
}
