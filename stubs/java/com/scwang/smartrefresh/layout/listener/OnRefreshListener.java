// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by the registry):
// called when a refresh starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
