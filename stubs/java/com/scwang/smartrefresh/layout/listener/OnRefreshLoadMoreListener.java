// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by the registry):
// both listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
