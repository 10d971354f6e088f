/*
 * Lists the English text of a reviewed task's paragraphs. The row whose holder position equals the
 * value given to currentPosition is highlighted in purple at size 14, and the others are grey at
 * 12. Setting the position does not rebind rows, so callers refresh the adapter afterwards to move
 * the highlight.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.TaskReviewDetailsBean;

import java.util.List;

public class TeacherCommentParagraphAdapter extends BaseQuickAdapter<TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean, BaseViewHolder> {
    /**
     * Context from the constructor, used in convert to resolve the text colours.
     */
    private Context mContext;

    public TeacherCommentParagraphAdapter(Context mContext,int layoutResId, List<TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Starts at 0, so the first row is highlighted until a position is set.
     */
    private int currentPosition;

    public void currentPosition(int currentPosition) {
        this.currentPosition = currentPosition;

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean item) {

        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getEnglish());

        if (currentPosition == helper.getAbsoluteAdapterPosition()) {
            tv_content.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            // A bare number passed to setTextSize is read in sp, so the highlighted row grows from
            // 12sp to 14sp.
            tv_content.setTextSize(14);
        } else {
            tv_content.setTextColor(mContext.getColor(R.color.gray_333333));
            tv_content.setTextSize(12);
        }
    }
}
