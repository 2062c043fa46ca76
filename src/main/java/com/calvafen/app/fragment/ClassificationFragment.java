/*
 * A two-level category browser that loads the whole product category tree in one request. The left
 * list shows the top-level categories. Picking one builds a row of tab TextViews in llTable for
 * its second-level children, with a synthetic "全部" (all) tab first. The grid on the right shows
 * the third-level entries of the chosen tab, and tapping one opens ProductDetailsActivity with its
 * id. The lists tableOneData, tableTwoData and contentData are shared by every step; setContent
 * appends, so each path that changes the selection clears contentData first. setSelect lets a
 * caller pick a top-level category by title, and the choice is applied again once the tree
 * arrives.
 */
package com.calvafen.app.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.app.R;
import com.calvafen.app.adapter.ClassContentAdapter;
import com.calvafen.app.adapter.ClassLeftAdapter;
import com.calvafen.app.base.BaseFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.CategoryResponse;
import com.calvafen.app.net.response.HomeDataBean;
import com.calvafen.app.net.response.MCategoryRequest;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.utils.LogUitl;
import com.calvafen.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ClassificationFragment extends BaseFragment {

    private RecyclerView rlLeft;
    private RecyclerView rvContent;
    private ClassLeftAdapter leftAdapter;
    private ClassContentAdapter contentAdapter;
    private LinearLayout llTable;


    /**
     * Selection indexes: initData resets both to 0, the left-list click sets firstSelect and a tab
     * click sets secondSelect.
     */
    private int firstSelect = 0;
    private int secondSelect = 0;
    /**
     * Top-level categories as returned by the server; the left adapter receives this same list.
     */
    private List<CategoryResponse.DataDTO> tableOneData = new ArrayList<>();
    /**
     * The tab row: index 0 is the synthetic all-tab, and the selected category's children follow
     * in server order.
     */
    private List<CategoryResponse.DataDTO.ChildrenDTO> tableTwoData = new ArrayList<>();
    /**
     * Third-level entries currently shown in the grid, built up by setContent.
     */
    private List<CategoryResponse.DataDTO.ChildrenDTO> contentData = new ArrayList<>();
    /**
     * Page counter that starts at 1, is reset to 1 on every category or tab change, and is
     * advanced by the scroll listener.
     */
    private int MyPage = 1;
    private int total = 0;
    /**
     * A single LayoutParams object shared by every tab TextView: wrap-content in both directions,
     * with 4 px margins on the left and right.
     */
    private RelativeLayout.LayoutParams layoutParams;

    private static final int PAGE_SIZE = 10;
    /**
     * The category last chosen on the home page, selected again once the tree has loaded.
     */
    private HomeDataBean.DataDTO.CategoriesDTO selectCategory;


    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initViews(View view) {
        ImmersionBar.setTitleBar(this, view.findViewById(R.id.fragment_classification_title));
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT); // 设置视图的宽度和高度
        layoutParams.setMargins(4, 0, 4, 0);
        rlLeft = view.findViewById(R.id.fragment_classification_root_menu_recyclerview);
        rlLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftAdapter = new ClassLeftAdapter(getActivity());
        rlLeft.setAdapter(leftAdapter);
        llTable = view.findViewById(R.id.ll_cla_f_table);

        rvContent = view.findViewById(R.id.fragment_classification_commodity_recyclerview);
        // The content list is a vertical staggered grid with two columns.
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        contentAdapter = new ClassContentAdapter(getActivity());
        rvContent.setAdapter(contentAdapter);
        initListener();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_classification;
    }

    /**
     * The tree is fetched only while tableOneData is empty, so coming back to the fragment reloads
     * it only if no categories were loaded before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tableOneData.size() == 0) {
            initData();
        }
    }

    private void initListener() {

        // Left-list clicks go through clickListener, which is the same handler setSelect calls for
        // a matched title.
        leftAdapter.setOnItemClickListener(clickListener);

        contentAdapter.setListener(new ClassContentAdapter.onClickListener() {
            @Override
            public void onItemClick(int position, String id) {


                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                // The product id is passed under the extra key "PDId".
                intent.putExtra("PDId", id);
                startActivity(intent);

            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isSlidingUpward = isSlideToBottom(recyclerView);
                if (isSlidingUpward) {
                    // Paging stops once the pages seen cover total. For example, with total 25 and
                    // PAGE_SIZE 10, page 3 gives 30 >= 25, so MyPage stays at 3.
                    if (MyPage * PAGE_SIZE >= total) {
                        return;
                    }
                    MyPage++;
                }
            }
        });

    }

    /**
     * At the bottom when the visible extent plus the scroll offset reaches the full range. For
     * example, extent 800 plus offset 1200 against range 2000 returns true. A null view returns
     * false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Both selection indexes are cleared before the tree is requested again.
        firstSelect = 0;
        secondSelect = 0;
        getHttpData();
    }


    private void getHttpData() {
        // An empty MCategoryRequest is sent, and the response carries the whole tree, with
        // top-level data whose children hold their own children.
        HttpClient.getApi().getProductCategory(new MCategoryRequest())
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<CategoryResponse>() {
                    @Override
                    public void onFail(String errorCode, String message) {
                        isFirst = true;
                        ToastUtil.showCenter(mActivity, message);
                    }

                    @Override
                    public void onSuccess(CategoryResponse response) {
                        LogUitl.i("请求成功：" + JSON.toJSONString(response.data));
                        // An ErrorCode of 0 counts as success; any other code is shown as a toast
                        // with the server's Msg.
                        if (response.ErrorCode == 0) {
                            setTableOne(response, true);
                            // A selection saved by an earlier setSelect is applied once the tree
                            // is present. selectCategory is not cleared, so later reloads apply it
                            // again.
                            if (selectCategory != null && !tableOneData.isEmpty()) setSelect(selectCategory);
                        } else {
                            ToastUtil.showCenter(getActivity(), "请求失败：" + response.Msg);
                        }
                    }
                });

    }

    /**
     * 设置一级数据表
     */
    private void setTableOne(CategoryResponse mData, boolean isFirst) {
        // Both lists are cleared before refilling. Only when isFirst is set and the list is
        // non-empty are the first category marked selected and its tabs built.
        tableOneData.clear();
        contentData.clear();
        tableOneData.addAll(mData.data);
        if (isFirst && !tableOneData.isEmpty()) {
            tableOneData.get(0).isSelect = true;
        }
        leftAdapter.setData(tableOneData);
        if (isFirst && !tableOneData.isEmpty()) {
            setTableTwoData(mData.data.get(0), true);
        }
    }

    /**
     * 设置二级数据表
     */
    private void setTableTwoData(CategoryResponse.DataDTO dataDTO, boolean isFirstClick) {
        tableTwoData.clear();
        // The all-tab gathers the children of every second-level category. For example,
        // subcategories with 3 and 2 entries give an all-tab with 5 entries.
        CategoryResponse.DataDTO.ChildrenDTO all = new CategoryResponse.DataDTO.ChildrenDTO();
        all.title = "全部";
        all.children = new ArrayList<>();
        dataDTO.children.forEach(children -> {
            all.children.addAll(children.children);
        });
        // Both callers pass true, so the all-tab starts selected each time the tabs are rebuilt.
        if (isFirstClick) {
            all.isSelect = true;
        }
        tableTwoData.add(all);
        // Any exception here is only printed, which leaves the tab row holding the all-tab alone.
        try {
            tableTwoData.addAll(dataDTO.children);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the tab row with tab 0 highlighted and fills the grid from the all-tab.
        setTableTwoText(0, true);
    }

    /**
     * 追加三级数据并刷新内容列表
     */
    private void setContent(List<CategoryResponse.DataDTO.ChildrenDTO> children) {
        // Appends rather than replaces; callers clear contentData first when switching tabs or
        // loading the tree.
        contentData.addAll(children);
        // The adapter is given the whole accumulated list, not just the children that were
        // appended.
        contentAdapter.setData(contentData);
    }

    private void setTableTwoText(int position, boolean isAll) {
        // With no activity, or one that is finishing, it returns before touching views or
        // resources, so neither the tabs nor the grid are updated.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        LogUitl.i("setTableTwoText:" + position);
        // The row is rebuilt from scratch on each call. Only the tab at position gets the selected
        // background and white text.
        llTable.removeAllViews();
        for (int i = 0; i < tableTwoData.size(); i++) {
            TextView textView = new TextView(mActivity);
            textView.setText(tableTwoData.get(i).title);
            textView.setTextSize(13);
            if (i == position) {
                textView.setBackgroundResource(R.drawable.shape_table_select);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.shape_table_un_select);
                textView.setTextColor(getResources().getColor(R.color.color_text_black));
            }
            textView.setPadding(15, 10, 15, 10);
            textView.setLayoutParams(layoutParams);
            // A copy of the loop index, so that each click listener captures its own tab index.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tab click resets paging and clears contentData, so that setContent
                    // replaces the grid rather than appending to it. It then rebuilds the row with
                    // this tab selected.
                    MyPage = 1;
                    contentData.clear();
                    secondSelect = finalI;
                    setTableTwoText(finalI, false);
                }
            });
            llTable.addView(textView);
        }

        // When isAll is true the entries of tab 0 are shown, whatever position is.
        if (isAll) {
            setContent(tableTwoData.get(0).children);
        } else {
            setContent(tableTwoData.get(position).children);
        }
    }


    /**
     * Stores the category, then starts a fetch if no tree has been loaded yet. In that case the
     * loop below does nothing now, and the fetch's success handler calls setSelect again.
     * Otherwise every top-level item is deselected, and each one whose title equals the category's
     * title is selected and sent through clickListener.
     */
    public void setSelect(HomeDataBean.DataDTO.CategoriesDTO category) {
        selectCategory = category;
        if (tableOneData.size() == 0) {
            getHttpData();
        }
        tableOneData.forEach(new Consumer<CategoryResponse.DataDTO>() {
            @Override
            public void accept(CategoryResponse.DataDTO item) {
                item.isSelect = false;
                if (item.title.equals(category.title)) {
                    item.isSelect = true;
                    clickListener.onClick(tableOneData.indexOf(item));
                }
            }
        });
    }

    /**
     * Handles a top-level pick: clears the grid, resets paging, records the position, redraws the
     * left list and builds that category's tabs with the all-tab selected. It does not change the
     * isSelect flags; setSelect sets them before calling it.
     */
    private ClassLeftAdapter.onItemClickListener clickListener = new ClassLeftAdapter.onItemClickListener() {
        @Override
        public void onClick(int position) {
            contentData.clear();
            MyPage = 1;
            firstSelect = position;
            leftAdapter.notifyDataSetChanged();
            setTableTwoData(tableOneData.get(position), true);
        }
    };
}
