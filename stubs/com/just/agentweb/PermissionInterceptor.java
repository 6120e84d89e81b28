// Stand-in for AgentWeb's PermissionInterceptor: may refuse a page's permission request (true = refused).
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
