// Stand-in for SmartRefreshLayout's SpinnerStyle: how a header/footer moves (Translate: slides in with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
