/*
 * Binds each submission row of a task: an avatar with a default head image, a display name, the
 * creation time, and two status views. The text and colour of those status views depend on the
 * submission status and the resource type. Only the tv_state_2 action view is registered for child
 * clicks, so taps on the action label reach the adapter's child-click listener.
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
import com.rentalio.ywyd.module.renwu.bean.TaskCommitListBean;

import java.util.List;

public class TaskSubmitDetailsAdapter extends BaseQuickAdapter<TaskCommitListBean.DataBeanX.DataBean, BaseViewHolder> {

    private RequestManager glide;

    public TaskSubmitDetailsAdapter(Context mContext, int layoutResId, List<TaskCommitListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskCommitListBean.DataBeanX.DataBean dataBean) {

        ImageView headUrl = holder.getView(R.id.iv_head);
        //加载图片
        GlideShowUtils.GlidePicture(glide, dataBean.getAvatar(), headUrl, R.drawable.ic_head, false);

        // Only an exact empty string falls back to the nickname; a null remark name goes to the
        // else branch and sets null as the text.
        if ("".equals(dataBean.getRemarksNickname())) {
            holder.setText(R.id.tv_name, dataBean.getNickname());
        } else {

            holder.setText(R.id.tv_name, dataBean.getRemarksNickname());
        }

        // The time string is shown as received, with no formatting.
        holder.setText(R.id.tv_time, dataBean.getCreateTime());

        TextView mState = holder.getView(R.id.tv_state);
        TextView mState2 = holder.getView(R.id.tv_state_2);

        // Handled codes are -1, 1, 2, 3 and 4. Any other value sets no text or colour, and the
        // views keep what they already show. The -1 branch sets tv_state_2's white background;
        // codes 1 to 4 clear it again, as the layout has none.
        int status = dataBean.getStatus();
        if (status >= 1 && status <= 4) {
            mState2.setBackground(null);
        }
        if (status == -1) {

            mState.setText("未提交");
            mState2.setText("-");
            mState2.setBackground(mContext.getDrawable(R.drawable.sh_white_10));
            mState.setTextColor(mContext.getColor(R.color.gray_999999));

        } else if (status == 1) {

            mState.setText("待检查");
            mState2.setText("去检查");
            mState.setTextColor(mContext.getColor(R.color.yellow_ff750c));

        } else if (status == 2) {

            mState.setText("已检查");

            // For a checked submission the action label depends on resourceType: 1 or 2 gives
            // "去查看", and any other value, e.g. 3, gives "去点评".
            if (dataBean.getResourceType() == 1 || dataBean.getResourceType() == 2) {

                mState2.setText("去查看");
            } else {
                mState2.setText("去点评");
            }

            mState.setTextColor(mContext.getColor(R.color.purple_9d80ff));

        } else if (status == 3) {

            mState.setText("待重做");
            mState2.setText("去查看");
            mState.setTextColor(mContext.getColor(R.color.red_ff5c55));

        } else if (status == 4) {

            mState.setText("已点评");
            mState2.setText("查看点评");
            mState.setTextColor(mContext.getColor(R.color.blue_0c86ff));

        }


        // Registered for every row, including unknown status codes that leave the action text
        // unchanged.
        holder.addOnClickListener(R.id.tv_state_2);
    }
}
