/*
 * Renders one ranked row per student from StudentClassDetailsBean.DataBean. Each row shows a
 * 1-based rank from the row's adapter position, the student's name and avatar, and
 * completed-over-total task counts. A "me" marker appears on the row whose student id matches the
 * user id held by UserInfoManager.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.StudentClassDetailsBean;

import java.util.List;

public class ClassDetailsAdapter extends BaseQuickAdapter<StudentClassDetailsBean.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public ClassDetailsAdapter(Context mContext, int layoutId, List<StudentClassDetailsBean.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentClassDetailsBean.DataBean item) {
        // The rank comes from the absolute adapter position, not from the data. The first row, at
        // position 0, shows "1", so the list must already be sorted in ranking order.
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
        helper.setText(R.id.tv_name, item.getStudentName());
        // Completed count and total are joined with a slash; 3 done out of 5 displays as "3/5".
        // getStudentTaskChild() must not return null here.
        helper.setText(R.id.tv_num, item.getStudentTaskChild().getCompletedNum() + "/" + item.getTotal());

        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideShowUtils.GlidePicture(glide, item.getAvatarUrl(), ivHead);

        // The student id is turned into a string because the stored user id is compared as text.
        // Both branches set visibility, so a reused row never keeps a stale marker.
        if (UserInfoManager.getInstance().userId(UserInfoMethod.GET, "").equals(String.valueOf(item.getStudentId()))) {
            helper.setVisible(R.id.tv_isMe, true);
        } else {
            helper.setVisible(R.id.tv_isMe, false);
        }
    }
}
