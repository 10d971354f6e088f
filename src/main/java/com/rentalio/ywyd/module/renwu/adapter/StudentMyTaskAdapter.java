/*
 * Shows a student's task groups as a vertical list where each row holds a horizontal strip of
 * study items bound by SutdentMyTaskChildAdapter, and turns taps on those items into popups or
 * navigation. A tap on an item's details view opens a popup with the group's name, type, time span
 * and description. A tap on an item's state view is debounced. It then either shows the redo
 * reason for an item with student status 3, or, once the item's opening time has come, asks the
 * server for the chapter resource. The returned resource type picks the audio, video, graphic or
 * paragraph screen, or a comment-detail screen for reviewed items.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskCommentDetailsGraphicActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskCommentDetailsParagraphActivity;
import com.rentalio.ywyd.module.renwu.bean.StudentMyTaskListBean;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentMyTaskAdapter extends BaseQuickAdapter<StudentMyTaskListBean.DataBeanX, BaseViewHolder> {
    /**
     * Overwritten each time a row is bound, so it only refers to the last bound row's child
     * adapter; click handling works from each row's captured item and list, not from this field.
     */
    private SutdentMyTaskChildAdapter taskChildAdapter;
    private RequestManager glide;

    public StudentMyTaskAdapter(Context mContext, int layoutResId, @Nullable List<StudentMyTaskListBean.DataBeanX> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    /**
     * Rebuilds a recycled row from scratch: a new layout manager and a new child adapter are
     * created on every bind, and the child adapter gets the group's own list object, so positions
     * from child clicks index straight into dataChild.
     */
    @Override
    protected void convert(BaseViewHolder helper, StudentMyTaskListBean.DataBeanX item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv_task_list_child = helper.getView(R.id.rv_task_list_child);
        List<StudentMyTaskListBean.DataBeanX.DataBean> dataChild = item.getData();
        rv_task_list_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The group status is passed down so untouched child items can be labeled expired when the
        // group status is 3.
        taskChildAdapter = new SutdentMyTaskChildAdapter(mContext, R.layout.item_student_my_task_child, dataChild, glide, item.getStatus());
        rv_task_list_child.setAdapter(taskChildAdapter);
        taskChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_details:
                        showPopupDetails(item);
                        break;
                    case R.id.tv_state:
                        // Returns early on a rapid repeat tap, so quick taps do not fire duplicate
                        // requests or stack popups.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }

                        // Status 3 is the state the child adapter labels as redo; the popup shows
                        // the rejection reason, and only its confirm button goes on to load the
                        // resource.
                        if (dataChild.get(position).getStudentStatus() == 3) {
                            showPopupRedo(dataChild.get(position));
                        } else {
                            try {
                                // A positive day count is the case the child adapter marks as not
                                // started, so the request only runs for zero or negative counts;
                                // an unparseable opening time is logged and the tap does nothing.
                                if (DateUtils.getDaysBetweenTimestamps(DateUtils.dateToStamp2(dataChild.get(position).getOpeningTime())) <= 0) {
                                    getChapterResource(dataChild.get(position).getTextbooksIds(), dataChild.get(position).getId(), dataChild.get(position).getStudentStatus(), dataChild.get(position).getTsId(), dataChild.get(position).getMaterialName());
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fetches one item's resource record with a token-authenticated GET, sending the textbook ids
     * as res_id. On success it opens the screen matching the returned type; the int arguments are
     * only forwarded to that screen.
     */
    private void getChapterResource(String textbooksIds, int id, int studentStatus, int tsId, String materialName) {
        Map<String, Object> map = new HashMap<>();
        map.put("res_id", textbooksIds);

        OkGoUtils.getInstance()
                .url("https://api.example/teacher/student.task/getChapterResource")
                .tag("获取资料信息")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // A response without a code key is ignored silently; code "1" is
                            // success, and any other code is treated as an error carrying a msg.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // Type values other than 1 to 4 match no branch, so nothing
                                    // opens.
                                    int type = data.getInt("type");
                                    if (type == 1) { //音频
                                        String content = data.getString("content");
                                        String cover_url = data.getString("cover_url");
                                        AudioPlayActivity.start(mContext, content, cover_url, id, studentStatus, textbooksIds, 0, materialName);
                                    } else if (type == 2) { //视频
                                        String content = data.getString("content");
                                        String cover_url = data.getString("cover_url");
                                        VideoPlayActivity.start(mContext, content, cover_url, id, studentStatus, textbooksIds, 0, materialName);
                                    } else if (type == 3) { //图文
                                        // For graphic and paragraph items, status 4 opens the
                                        // comment view keyed only by tsId. Otherwise the editor
                                        // gets the textbook ids parsed as an int, and a
                                        // non-numeric value throws NumberFormatException, which is
                                        // caught below.
                                        if (studentStatus == 4) { //已点评
                                            TaskCommentDetailsGraphicActivity.start(mContext, tsId);
                                        } else {
                                            GraphicActivity.start(mContext, Integer.parseInt(textbooksIds), 0, id, studentStatus, tsId);
                                        }
                                    } else if (type == 4) { //段落
                                        if (studentStatus == 4) { //已点评
                                            TaskCommentDetailsParagraphActivity.start(mContext, tsId);
                                        } else {
                                            ParagraphActivity.start(mContext, Integer.parseInt(textbooksIds), 0, id, studentStatus, tsId);
                                        }
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, @Nullable String errorMessage) {
                        super.onError(requestCodeEnum, errorMessage);
                        ToastUtils.getInstance().toast(errorMessage);
                    }
                });
    }

    /**
     * Fills the popup from the group, not the tapped child item, so every item in a row shows the
     * same details.
     */
    private void showPopupDetails(StudentMyTaskListBean.DataBeanX item) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_task_details);
        TextView tvName = basePopuView.findViewById(R.id.tvName);
        TextView tvType = basePopuView.findViewById(R.id.tvType);
        TextView tvTime = basePopuView.findViewById(R.id.tvTime);
        TextView tvDescribe = basePopuView.findViewById(R.id.tvDescribe);
        tvName.setText("名称：" + item.getName());
        // Task type 1 is labeled a classroom task; every other value is labeled a check-in task.
        if (item.getTaskType() == 1) {
            tvType.setText("类型：课堂任务");
        } else {
            tvType.setText("类型：打卡任务");
        }
        // Keeps characters 5 through 15 of each time string; a string shorter than 16 characters
        // throws StringIndexOutOfBoundsException, which nothing here catches.
        tvTime.setText("时间：" + item.getStartTime().substring(5, 16) + "—" + item.getEndTime().substring(5, 16));
        // Only an empty description gets the placeholder; a null one fails this check and is
        // concatenated as the text null.
        if ("".equals(item.getDescribed())) {
            tvDescribe.setText("描述：暂无描述");
        } else {
            tvDescribe.setText("描述：" + item.getDescribed());
        }
        basePopuView
                .findViewById(R.id.iv_close)
                .setOnClickListener(view -> basePopuView.dismiss());
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Confirming dismisses the dialog first, then requests the resource with the item's own
     * fields, so the opened screen receives status 3.
     */
    private void showPopupRedo(StudentMyTaskListBean.DataBeanX.DataBean dataBean) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        TextView tvConfirm = basePopuView.findViewById(R.id.tvConfirm);
        // Lets a long reason scroll inside the message view.
        tv_msg.setMovementMethod(new ScrollingMovementMethod());
        tv_title.setText("重做理由");
        tv_msg.setText(dataBean.getRejectedReason());
        tvConfirm.setText("去重做");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(view -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(view -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            basePopuView.dismiss();
            getChapterResource(dataBean.getTextbooksIds(), dataBean.getId(), dataBean.getStudentStatus(), dataBean.getTsId(), dataBean.getMaterialName());
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }
}
