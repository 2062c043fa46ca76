// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by the registry):
// how a header or footer moves with the content.
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {

    public static final SpinnerStyle Translate = new SpinnerStyle();
    public static final SpinnerStyle FixedBehind = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
