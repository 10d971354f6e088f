/*
 * Shows a task preview as one row per group, each with its title and a horizontal
 * TaskDetailsListChildAdapter over a copy of the group's textbooks. Tapping a card's submit or
 * check label opens TaskSubmitDetailsActivity for that textbook. Tapping the card itself, after a
 * double-click guard, calls getChapterResource. That request fetches the resource and opens the
 * audio, video, graphic or paragraph screen according to the returned type. Server failures appear
 * as toasts, and a login-timeout reply clears the stored token and opens the login screen.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSubmitDetailsActivity;
import com.rentalio.ywyd.module.renwu.bean.GetTaskInfoListBean;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskPreviewListAdapter extends BaseQuickAdapter<GetTaskInfoListBean.DataBeanX, BaseViewHolder> {

    private RequestManager glide;

    /**
     * Overwritten on each bind, so it holds only the copy for the most recently bound row; the
     * click handlers read item.getData() instead.
     */
    private List<GetTaskInfoListBean.DataBeanX.DataBean> dataChild = new ArrayList<>();
    /**
     * Likewise replaced on every bind and refers only to the last bound row's child adapter.
     */
    private TaskDetailsListChildAdapter taskDetailsListChildAdapter;

    public TaskPreviewListAdapter(Context context, int layoutResId, @Nullable List<
            GetTaskInfoListBean.DataBeanX> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable GetTaskInfoListBean.DataBeanX item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The child adapter receives a copy of item.getData() in the same order, so a child
        // position indexes the same textbook in item.getData().
        RecyclerView recyclerView = helper.getView(R.id.rv_task_list_child);
        //每行使用各自的列表
        dataChild = new ArrayList<>(item.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Day count, duration and type belong to the group, so all cards in one row share them; a
        // CType of 1 hides that row in each card.
        taskDetailsListChildAdapter = new TaskDetailsListChildAdapter(mContext, R.layout.item_task_preview_list_child, dataChild, glide, item.getDayClassNum(),
                item.getDurationDays(), item.getCType());
        recyclerView.setAdapter(taskDetailsListChildAdapter);

        taskDetailsListChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both labels open the same screen with the task id, the textbook's id, the
                    // task keys and that textbook's submit total.
                    case R.id.tv_check:
                    case R.id.tv_submit:
                        TaskSubmitDetailsActivity.start(mContext, item.getTaskId(), item.getData().get(position).getTextbooksIds(), item.getTaskKeys(), item.getData().get(position).getSubmitTotal());
                        break;
                }
            }
        });

        taskDetailsListChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that ClickUtils reports as a fast double click return early, and no request is
            // sent for them.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }

            // The constant 8 is passed as sourceType and forwarded unchanged to whichever screen
            // opens.
            getChapterResource(item.getData().get(position).getTextbooksIds(), item.getTaskId(), 8, item.getData().get(position).getMaterialName());

        });


    }

    /**
     * Sends an asynchronous GET with res_id as the only parameter plus the user token; nothing
     * opens until the callback runs.
     */
    private void getChapterResource(String res_id, int task_id, int sourceType, String materialName) {
        Map<String, Object> map = new HashMap<>();
        map.put("res_id", res_id);
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/student.task/getChapterResource")
                .tag("获取资料信息")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A reply without a code key is ignored, with no toast and no
                            // navigation.
                            if (jsonObject.has("code")) {
                                // Only code "1" counts as success; any other code falls through to
                                // the msg checks, and a missing msg throws JSONException, which is
                                // caught below.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    int type = data.getInt("type");
                                    // Types 1 and 2 read content and cover_url, while 3 and 4 open
                                    // by numeric id, so res_id must parse as an int. For example,
                                    // "42" opens id 42. Other type values do nothing.
                                    if (type == 1) {
                                        //音频
                                        String content = data.getString("content");
                                        String cover_url = data.getString("cover_url");
                                        AudioPlayActivity.start(mContext, content, cover_url, task_id, sourceType, res_id, 0, materialName);
                                    } else if (type == 2) {
                                        //视频
                                        String content = data.getString("content");
                                        String cover_url = data.getString("cover_url");
                                        VideoPlayActivity.start(mContext, content, cover_url, task_id, sourceType, res_id, 0, materialName);
                                    } else if (type == 3) {
                                        //图文
                                        GraphicActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, sourceType, 0);
                                    } else if (type == 4) {
                                        //段落
                                        ParagraphActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, sourceType, 0);
                                    }

                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    // The stored token is overwritten with an empty string before
                                    // the login screen opens.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Covers malformed JSON, missing keys and a res_id that cannot parse
                            // as an int for types 3 and 4.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String errorMsg) {
                        // The base handling runs first, then the error message is shown as a
                        // toast.
                        super.onError(rce, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }
}
