/*
 * Binds each student submission row in the teacher's quick-comment list. It sets the avatar and
 * book cover, a display name, the material title and creation time, then a status label plus a
 * matching action text. Only the action text reports clicks, through the adapter's child-click
 * listener, so the owning screen picks the next step from the row's state.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.CommentListBean;

import java.util.List;

/**
 * 老师 -- 快速点评 QuickCommentsAdapter
 */
public class QuickCommentsAdapter extends BaseQuickAdapter<CommentListBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public QuickCommentsAdapter(Context context, int layoutResId, List<CommentListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBeanX.DataBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivCover = helper.getView(R.id.iv_cover);

        GlideShowUtils.GlidePicture(glide, item.getStudent().getAvatarUrl(), ivHead);
        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), ivCover);

        // Falls back to the plain nickname only when the remark name is exactly the empty string.
        // A null remark is not equal to "" and is set as it is.
        if ("".equals(item.getStudent().getRemarksNickname())) {
            helper.setText(R.id.tv_name, item.getStudent().getNickname());
        } else {
            helper.setText(R.id.tv_name, item.getStudent().getRemarksNickname());
        }

        helper.setText(R.id.tv_title, item.getMaterialName());
        helper.setText(R.id.tv_time, item.getCreateTime());

        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tvState2 = helper.getView(R.id.tv_state_2);

        // mContext here is the field inherited from BaseQuickAdapter, since this class keeps no
        // context of its own. Statuses -1 through 4 each set both labels and a color. Any other
        // value keeps whatever the recycled view last showed.
        int status = item.getStatus();
        if (status == -1) {
            tv_state.setText("未提交");
            tvState2.setText("-");
            tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
        } else if (status == 1) {
            tv_state.setText("待检查");
            tvState2.setText("去检查");
            tv_state.setTextColor(mContext.getColor(R.color.yellow_ff750c));
        } else if (status == 2) {
            tv_state.setText("已检查");

            // A checked item whose resource type is 1 or 2 only offers viewing; every other type
            // offers commenting instead.
            if (item.getResourceType() == 1 || item.getResourceType() == 2){
                tvState2.setText("去查看");
            } else {
                tvState2.setText("去点评");
            }
            tv_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
        } else if (status == 3) {
            tv_state.setText("待重做");
            tvState2.setText("去查看");
            tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
        } else if (status == 4) {
            tv_state.setText("已点评");
            tvState2.setText("查看点评");
            tv_state.setTextColor(mContext.getColor(R.color.blue_0c86ff));
        }

        // The action text is the single clickable child, and its meaning depends on the status
        // branch taken above.
        helper.addOnClickListener(R.id.tv_state_2);
    }
}
