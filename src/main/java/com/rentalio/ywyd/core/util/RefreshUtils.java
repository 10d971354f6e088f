/*
 * Applies the outcome of one page request to a list screen: on success it merges the page into the
 * adapter's list and closes the refresh or load-more state, on failure it closes that state and
 * rolls the page counter back.
 */
package com.rentalio.ywyd.core.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表请求成功或失败后的统一处理
 */
public class RefreshUtils {
    private static RefreshUtils refreshUtils;

    public static RefreshUtils getInstance() {
        if (refreshUtils == null) {
            synchronized (RefreshUtils.class) {
                if (refreshUtils == null) {
                    refreshUtils = new RefreshUtils();
                }
            }
        }
        return refreshUtils;
    }

    /**
     * 第 1 页替换列表数据，之后的页追加；刷新适配器，结束刷新/加载，最后一页时标记没有更多数据，
     * 列表为空时显示占位图
     *
     * @param data    适配器使用的列表（原地修改）
     * @param newData 本页数据
     */
    public <T> void setRefreshSettingSuccess(Context context, int page, int perPage, boolean isLastPage,
                                             List<T> data, List<? extends T> newData, BaseQuickAdapter adapter,
                                             SmartRefreshLayout smartRefresh, LinearLayout llPlaceholder) {
        if (page == 1) {
            data.clear();
        }
        // The identity check stops a list from being added to itself, which would duplicate its
        // contents.
        if (newData != null && newData != data) {
            data.addAll(newData);
        }
        adapter.notifyDataSetChanged();
        if (page == 1) {
            smartRefresh.finishRefresh();
            // After a pull refresh the no-more-data flag is set from this page, which also clears
            // it if an earlier load had set it.
            smartRefresh.setNoMoreData(isLastPage);
        } else if (isLastPage) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            smartRefresh.finishLoadMore();
        }
        // Decided after the merge, so an empty first page shows the placeholder and any data hides
        // it.
        llPlaceholder.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求失败：结束刷新/加载（showFailed 为 true 时按失败结束），返回下次请求的页码：加载更多失败时
     * 退回一页，第 1 页不变
     */
    public int setRefreshSettingFail(int page, boolean showFailed, SmartRefreshLayout smartRefresh) {
        if (showFailed) {
            smartRefresh.finishRefresh(false);
            smartRefresh.finishLoadMore(false);
        } else {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        // Example: a failed load of page 3 returns 2, the last page that loaded; page 1 and lower
        // values come back unchanged.
        return page > 1 ? page - 1 : page;
    }
}
