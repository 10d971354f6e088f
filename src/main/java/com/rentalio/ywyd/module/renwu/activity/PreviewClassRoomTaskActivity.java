/*
 * Shows a read-only preview of a task's child resources: a vertical list of task types on the left
 * and a horizontal list of resource items on the right. The task id, status and name arrive as
 * start() extras; status only adds a suffix to the title. initData loads the first page unfiltered
 * with type 1, which also builds the left list from the c_type values found. Tapping a left item
 * stores that item's id in state and reloads with type 2, which filters by c_type and leaves the
 * left list alone. A response is dropped if state changed while it was in flight.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.ApiManager;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityPreviewClassroomTaskBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.TaskPreviewListAdapter;
import com.rentalio.ywyd.module.renwu.bean.GetTaskInfoListBean;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentDetailsLeftAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentDetailsLeftBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description： 老师端-任务预览（草稿、班级任务）：左侧任务类型，右侧各图书的资料
 */
public class PreviewClassRoomTaskActivity extends BaseActivity {
    private static final String ID = "id";
    private static final String STATUS = "status";
    private static final String TASK_NAME = "task_name";

    private ActivityPreviewClassroomTaskBinding binding;
    //左侧列表
    private StudentDetailsLeftAdapter studentDetailsLeftAdapter;
    /**
     * Kept as one final list handed to the adapter and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private final List<StudentDetailsLeftBean> leftData = new ArrayList<>();
    //右侧列表
    private TaskPreviewListAdapter taskPreviewListAdapter;
    /**
     * Likewise shared with the right-hand adapter; it is cleared and refilled on every accepted
     * response.
     */
    private final List<GetTaskInfoListBean.DataBeanX> data = new ArrayList<>();

    private int id;
    private int status;
    private String task_name;
    /**
     * 0 全部，1 听力，2 阅读，3 录音
     */
    private int state = 0;
    /**
     * page and limit never change in this class, so only page 1 with at most 20 child items is
     * ever requested.
     */
    private int page = 1;
    private int limit = 20;

    public static void start(Context mContext, int id, String task_name, int status) {
        Intent intent = new Intent(mContext, PreviewClassRoomTaskActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(STATUS, status);
        intent.putExtra(TASK_NAME, task_name);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (null != getIntent()) {
            // Defaults to -1 when the extra is missing, and the request then sends task_id -1.
            id = getIntent().getIntExtra(ID, -1);
            status = getIntent().getIntExtra(STATUS, 0);
            task_name = getIntent().getStringExtra(TASK_NAME);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityPreviewClassroomTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        //状态1未开启，2进行中，3已过期，4已关闭；草稿为0
        String title = task_name == null || "".equals(task_name) ? "任务预览" : task_name;
        if (status == 1) {
            title += "（未开启）";
        } else if (status == 2) {
            title += "（进行中）";
        } else if (status == 3) {
            title += "（已过期）";
        } else if (status == 4) {
            title += "（已关闭）";
        }
        binding.titleContent.tvTitle.setText(title);
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        //左侧列表
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        studentDetailsLeftAdapter = new StudentDetailsLeftAdapter(R.layout.item_student_details_left, leftData);
        binding.recyclerViewLeft.setAdapter(studentDetailsLeftAdapter);
        // Exactly one item ends up checked. Its id (0 for all, 1-3 for a type) becomes the filter,
        // and tapping the already checked item reloads again.
        studentDetailsLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(position).setCheck(true);
            state = leftData.get(position).getId();
            studentDetailsLeftAdapter.notifyDataSetChanged();
            getTaskList(2);
        });
        //右侧列表
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        taskPreviewListAdapter = new TaskPreviewListAdapter(mContext, R.layout.item_task_details_list, data, Glide.with(mContext));
        binding.rvTaskList.setAdapter(taskPreviewListAdapter);
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
    }

    @Override
    public void initData() {
        getTaskList(1);
    }

    /**
     * @param type 1 首次加载（同时生成左侧类型列表），2 按类型筛选
     */
    private void getTaskList(int type) {
        // The filter is captured at request time so the callback can tell whether the user picked
        // another type before this response arrived.
        final int reqState = state;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);
        paramsMap.put("task_id", id);
        // state 0 sends no c_type, which requests every type.
        if (state != 0) {
            paramsMap.put("c_type", state);//任务类型
        }
        OkGoUtils.getInstance()
                .url(ApiManager.Task.GET_TASK_CHILD_LIST)
                .tag("任务详情（子信息）")
                .paramsMap(paramsMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    GetTaskInfoListBean infoBean = new Gson().fromJson(result, GetTaskInfoListBean.class);
                                    if (infoBean.getCode() == 1) {
                                        // This drops stale responses. For example, if the user
                                        // taps 听力 (1) and then 阅读 (2), the late reply for 1 is
                                        // ignored and cannot overwrite the list for 2.
                                        if (reqState != state) {
                                            return;
                                        }
                                        data.clear();
                                        if (infoBean.getData() != null) {
                                            data.addAll(infoBean.getData());
                                        }
                                        taskPreviewListAdapter.notifyDataSetChanged();
                                        // Only the first, unfiltered load builds the left list, so
                                        // it offers just the types present among the returned
                                        // items.
                                        if (type == 1) {
                                            //1为听力任务，2为阅读任务，3为录音任务
                                            List<StudentDetailsLeftBean> list = new ArrayList<>();
                                            // 全部 (id 0) is always first and checked, matching the
                                            // initial state of 0.
                                            list.add(new StudentDetailsLeftBean(0, "全部", true));
                                            // One entry is added per item, so repeats are expected
                                            // and removed below. A c_type other than 1-3 adds no
                                            // entry.
                                            for (GetTaskInfoListBean.DataBeanX bean : data) {
                                                if (bean.getCType() == 1) {
                                                    list.add(new StudentDetailsLeftBean(1, "听力", false));
                                                } else if (bean.getCType() == 2) {
                                                    list.add(new StudentDetailsLeftBean(2, "阅读", false));
                                                } else if (bean.getCType() == 3) {
                                                    list.add(new StudentDetailsLeftBean(3, "录音", false));
                                                }
                                            }
                                            leftData.clear();
                                            // Removing repeats works only as far as
                                            // StudentDetailsLeftBean's equals and hashCode treat
                                            // entries with the same id as equal.
                                            leftData.addAll(getRemoveList(list));
                                            studentDetailsLeftAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(infoBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    // The login-timeout path clears the token, opens the login
                                    // screen and closes this preview.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // This is also reached when a non-"1" reply lacks msg, because
                            // getString throws on a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String errorMsg) {
                        super.onError(requestCode, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    //去掉重复数据
    private static List<StudentDetailsLeftBean> getRemoveList(List<StudentDetailsLeftBean> list) {
        Set<StudentDetailsLeftBean> set = new HashSet<>();
        List<StudentDetailsLeftBean> newList = new ArrayList<>();
        for (StudentDetailsLeftBean cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }
}
