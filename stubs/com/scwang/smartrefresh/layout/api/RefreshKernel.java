// Stand-in for SmartRefreshLayout's RefreshKernel: handed to headers/footers when they are laid out.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
