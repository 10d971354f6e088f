/*
 * Fills each row of a chapter's nested resource list with the resource name. The list comes from
 * the constructor and is held by the base adapter, and taps are wired by
 * ChapterResourcesListAdapter.
 */
package com.rentalio.ywyd.module.tuozhan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.tuozhan.bean.ChapterResourcesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节下的资源子列表adapter
 */
public class ChapterResourcesListChildAdapter extends BaseQuickAdapter<ChapterResourcesBean.DataBean.ChapterResourceBean, BaseViewHolder> {

    private List<ChapterResourcesBean.DataBean.ChapterResourceBean> chapterResource = new ArrayList<>();

    public ChapterResourcesListChildAdapter(int layoutResId, List<ChapterResourcesBean.DataBean.ChapterResourceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChapterResourcesBean.DataBean.ChapterResourceBean item) {
        //每个子的名称
        helper.setText(R.id.tv_name, item.getName());
    }
}
