/*
 * Binds each student row of a teacher's completion-rate ranking: a rank taken from the row's
 * position, the avatar, a display name, the joined class names and the student's total. Only the
 * "more" label forwards clicks to the child-click listener.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.StudentCompletionRateBean;

import java.util.List;

/**
 * 老师 -- 完成率列表 StudentCompletionRateAdapter
 */
public class StudentCompletionRateAdapter extends BaseQuickAdapter<StudentCompletionRateBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context mContext;
    private RequestManager glide;
    public StudentCompletionRateAdapter(Context context, int layoutResId, List<StudentCompletionRateBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.mContext = context;
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentCompletionRateBean.DataBeanX.DataBean item) {
        // The rank is the holder's absolute position plus one, so the first row reads 1. It
        // reflects the order of the data list, not any field of the item.
        int ranking = helper.getAbsoluteAdapterPosition() + 1;
        helper.setText(R.id.tv_ranking, "" + ranking);

        ImageView ivHead = helper.getView(R.id.iv_head);

        GlideShowUtils.GlidePicture(glide, item.getAvatar(), ivHead);

        // As in the comment list, only an exact empty remark name falls back to the nickname; null
        // is set as it is.
        if ("".equals(item.getRemarksNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_name, item.getRemarksNickname());
        }

        List<String> className = item.getClassName();

        // Two or more classes show the "more" label. The names are joined with a full-width comma.
        if (item.getClassName().size() > 1){
            helper.setVisible(R.id.tv_more, true);
        } else {
            helper.setVisible(R.id.tv_more, false);
        }

        helper.setText(R.id.tv_class_name, String.join("，", className));

        // The total is written as its plain decimal string, with no percent sign added.
        helper.setText(R.id.tv_completion, String.valueOf(item.getTotal()));

        helper.addOnClickListener(R.id.tv_more);
    }
}
