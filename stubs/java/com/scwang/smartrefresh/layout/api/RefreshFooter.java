// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by the registry):
// a footer shown under the content while more is loading.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Returns whether the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
