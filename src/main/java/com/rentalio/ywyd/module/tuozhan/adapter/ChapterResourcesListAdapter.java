/*
 * Shows chapters as expandable groups. Each row has the chapter name, an arrow, and a nested list
 * of that chapter's resources, and the nested list is visible only while the item's check flag is
 * set. A tap on a nested resource is passed to OnCheckListener with the group position, the child
 * position and the resource id. A tap on the arrow is reported through the base adapter's
 * item-child click listener.
 */
package com.rentalio.ywyd.module.tuozhan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.tuozhan.bean.ChapterResourcesBean;

import java.util.List;

public class ChapterResourcesListAdapter extends BaseQuickAdapter<ChapterResourcesBean.DataBean, BaseViewHolder> {

    private OnCheckListener onCheckListener;

    public ChapterResourcesListAdapter(int layoutResId, List<ChapterResourcesBean.DataBean> data, OnCheckListener onCheckListener) {
        super(layoutResId, data);
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChapterResourcesBean.DataBean item) {
        //章节名称
        helper.setText(R.id.tv_chapter_name, item.getName());
        ImageView ivLook = helper.getView(R.id.iv_look);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_child);

        //显示或者隐藏
        if (item.isCheck()) {
            ivLook.setImageResource(R.drawable.ic_top_black);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ivLook.setImageResource(R.drawable.ic_down_black);
            recyclerView.setVisibility(View.GONE);
        }

        final List<ChapterResourcesBean.DataBean.ChapterResourceBean> chapterResource = item.getChapterResource();

        //章节下的资源列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Builds a new child adapter and layout manager on every bind, over the resource list
        // captured for this chapter.
        ChapterResourcesListChildAdapter childAdapter = new ChapterResourcesListChildAdapter(R.layout.item_chapter_resourde_list_child, chapterResource);
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onCheckListener != null) {
                    // Reads the group position when the tap happens, not at bind time, so it
                    // matches the row's current place in the list.
                    onCheckListener.onCheck(helper.getAbsoluteAdapterPosition(), position, chapterResource.get(position).getResId());
                }
            }
        });
        helper.addOnClickListener(R.id.iv_look);
    }

    public interface OnCheckListener {
        void onCheck(int groupPosition, int childPosition, int resId);
    }
}
