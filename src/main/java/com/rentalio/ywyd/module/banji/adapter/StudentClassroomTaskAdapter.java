/*
 * Shows a student's classroom tasks. Each StudentClassRoomTaskBean entry gets a cover (a local
 * default image when the URL string is empty), its title and a "MM-dd—MM-dd" date range. The state
 * view is registered for child clicks so the host screen can react to it.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.StudentClassRoomTaskBean;

import java.util.List;

public class StudentClassroomTaskAdapter extends BaseQuickAdapter<StudentClassRoomTaskBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;
    private Context mContext;

    public StudentClassroomTaskAdapter(Context mContext, int layoutId, List<StudentClassRoomTaskBean.DataBeanX.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentClassRoomTaskBean.DataBeanX.DataBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);

        // Only an exact empty string takes the local-resource branch. Null or any other value goes
        // through String.valueOf to the URL overload.
        if ("".equals(item.getCoverUrl())) {
            GlideShowUtils.GlidePicture(glide, R.drawable.ic_task_pic, ivCover);
        } else {
            GlideShowUtils.GlidePicture(glide, String.valueOf(item.getCoverUrl()), ivCover);
        }

        helper.setText(R.id.tv_title, item.getName());
        // Characters 5 to 9 of each time string are shown, so both strings need at least 10
        // characters or substring throws.
        helper.setText(R.id.tv_time, item.getStartTime().substring(5, 10) + "—" + item.getEndTime().substring(5, 10));

        helper.addOnClickListener(R.id.tv_state);
    }
}
