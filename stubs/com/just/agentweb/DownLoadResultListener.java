// Stand-in for AgentWeb's DownLoadResultListener: told where a page download was saved, or why it failed.
package com.just.agentweb;

public interface DownLoadResultListener {
    void success(String path);

    void error(String url, String path, String resId, Throwable e);
}
