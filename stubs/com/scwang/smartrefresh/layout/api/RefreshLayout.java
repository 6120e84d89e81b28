// Stand-in for SmartRefreshLayout's RefreshLayout: the layout handed to listeners, headers and footers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
