/*
 * Shows a teacher's preview of one published classroom task: a header with the task's name, time
 * range, assigner and status, a horizontal list of the task's child items, and a left-hand list of
 * type filters. initData sends two independent GET requests. One fills dataDTO and the header. The
 * other, getTaskList, fills data and, on the first load only, builds the filter list from the
 * types it finds. Tapping a filter stores its id in state and reloads the child list for that
 * type, and a counter discards responses from loads that have since been replaced. The "look all"
 * button opens a popup built from dataDTO, so it does nothing until the detail request has
 * succeeded.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityPublishedPreviewClassroomTaskBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.TaskDetailsListAdapter;
import com.rentalio.ywyd.module.renwu.bean.GetTaskInfoListBean;
import com.rentalio.ywyd.module.renwu.bean.TaskInfoBean;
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
 * @Description： 老师端-课堂任务-已发布的任务-预览
 */
public class PublishedPreviewClassRoomTaskActivity extends BaseActivity {
    /* 固定参数key */
    private static String ID = "id";
    private static String STATUS = "status";
    /* 布局框架 */
    private ActivityPublishedPreviewClassroomTaskBinding binding;
    /* 自定义工具 */
    private RequestManager glide;
    //左侧列表
    private StudentDetailsLeftAdapter studentDetailsLeftAdapter;
    /**
     * Backing list of the left adapter. It is filled from the first child-list response. An entry
     * id of 0 means all types; any other id is a c_type value that is sent to the server.
     */
    private final List<StudentDetailsLeftBean> leftData = new ArrayList<>();
    //右侧列表
    private TaskDetailsListAdapter taskDetailsListAdapter;
    /**
     * Backing list shared with the right adapter. getTaskList clears it before each request and
     * appends the response, so it only ever holds the result of the latest accepted load.
     */
    private List<GetTaskInfoListBean.DataBeanX> data = new ArrayList<>();

    /* 传递进来的参数 */
    private int id;
    private int status;
    private String task_name;
    /**
     * Currently selected type filter. 0 sends no c_type, so the request is unfiltered; any other
     * value is sent as c_type.
     */
    private int state = 0;
    /**
     * Stays null until the detail request succeeds; showPopupDetails checks this before reading
     * any field.
     */
    private TaskInfoBean.DataDTO dataDTO;

    /**
     * Neither value is changed anywhere in this class, so every child-list request asks for page 1
     * with a limit of 20.
     */
    private int page = 1;
    private int limit = 20;
    /* 最近一次任务列表请求的序号 */
    private int taskListRequest = 0;

    /**
     * 跳转至此界面
     *
     * @param mContext 上下文
     */
    public static void start(Context mContext, int id, String task_name, int status) {
        // Extras are keyed by the static ID, STATUS and TASK_NAME keys, which initGetIntent reads
        // back.
        Intent intent = new Intent(mContext, PublishedPreviewClassRoomTaskActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(STATUS, status);
        intent.putExtra(TASK_NAME, task_name);
        mContext.startActivity(intent);
    }

    /**
     * Although this is declared after start, static fields are set when the class initialises,
     * before start can run, so start always sees the key.
     */
    private static String TASK_NAME = "task_name";

    /**
     * 获取接收数据
     */
    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (null != getIntent()) {
            // A missing extra falls back to -1, and that value is then sent as both id and
            // task_id.
            id = getIntent().getIntExtra(ID, -1);
            status = getIntent().getIntExtra(STATUS, -1);
            task_name = getIntent().getStringExtra(TASK_NAME);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityPublishedPreviewClassroomTaskBinding
                .inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // Glide requests are bound to this screen's context; the same manager is handed to the
        // right adapter for image loading.
        glide = Glide.with(this.mContext);
        //左侧列表
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        studentDetailsLeftAdapter = new StudentDetailsLeftAdapter(R.layout.item_student_details_left, leftData);
        binding.recyclerViewLeft.setAdapter(studentDetailsLeftAdapter);
        /** 点击事件 */
        studentDetailsLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry is unchecked before the tapped one is checked. For
                // example, tapping the entry with id 2 sets state to 2 and reloads with c_type=2.
                for (StudentDetailsLeftBean bean : leftData) {
                    bean.setCheck(false);
                }
                leftData.get(position).setCheck(true);
                state = leftData.get(position).getId();
                studentDetailsLeftAdapter.notifyDataSetChanged();
                // Type 2 reloads only the right list; the left filter list is left as it is.
                getTaskList(2);
            }
        });
        //右侧列表
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        taskDetailsListAdapter = new TaskDetailsListAdapter(mContext,R.layout.item_task_details_list, data, glide);
        binding.rvTaskList.setAdapter(taskDetailsListAdapter);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });
        binding.tvLookAll.setOnClickListener(v -> showPopupDetails());
    }

    @Override
    public void initData() {
        //获取任务列表（左侧）
        getTaskList(1);
        //获取任务详情(主信息）
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/info")
                .tag("任务详情（主信息）")
                .paramsMap(paramsMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                // The raw JSON code is compared as the string "1", and the
                                // Gson-parsed code is then checked again as an int; both checks
                                // must pass before the header is filled.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    TaskInfoBean infoBean = new Gson().fromJson(result, TaskInfoBean.class);
                                    if (infoBean.getCode() == 1) {
                                        dataDTO = infoBean.getData();
                                        binding.tvTaskName.setText("任务名称：" + infoBean.getData().getName());
                                        // substring(5, 16) keeps characters 5 to 15 of each time
                                        // string. A string shorter than 16 characters throws
                                        // StringIndexOutOfBoundsException, which the JSONException
                                        // handler below does not catch.
                                        binding.tvQzTime.setText("起止时间：" + dataDTO.getStartTime().substring(5, 16) + "——" + dataDTO.getEndTime().substring(5, 16));
                                        binding.tvName.setText("布置人：" + infoBean.getData().getTeacherName());
                                        // This local shadows the status field. Values 1 to 4
                                        // choose the title; any other value leaves the title as it
                                        // was.
                                        int status = infoBean.getData().getStatus();//状态1未开启，2进行中，3已过期，4已关闭
                                        if (status == 1) {
                                            binding.tvTitle.setText("任务详情（未开启）");
                                        } else if (status == 2) {
                                            binding.tvTitle.setText("任务详情（进行中）");
                                        } else if (status == 3) {
                                            binding.tvTitle.setText("任务详情（已过期）");
                                        } else if (status == 4) {
                                            binding.tvTitle.setText("任务详情（已关闭）");
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(infoBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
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

    /**
     * 获取任务列表
     */
    private void getTaskList(int type) {
        // The old items disappear as soon as a new load starts. If the request then fails or is
        // discarded, the right list stays empty.
        data.clear();
        taskDetailsListAdapter.notifyDataSetChanged();
        // Each call takes the next sequence number. For example, tapping two filters quickly sends
        // requests 1 and 2; if response 1 arrives after the counter has reached 2, it is dropped.
        final int request = ++taskListRequest;
        //获取任务列表（子信息）
        Map<String, Object> paramsMap2 = new HashMap<>();
        paramsMap2.put("page", page);
        paramsMap2.put("limit", limit);
        paramsMap2.put("task_id", id);
        // With state 0 the c_type key is left out entirely, rather than being sent as 0.
        if (state != 0) {
            paramsMap2.put("c_type", state);//任务类型
        }
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/childList")
                .tag("任务详情（子信息）")
                .paramsMap(paramsMap2)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Ignores the response if a newer getTaskList call has started since this
                        // request was sent.
                        if (request != taskListRequest) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    GetTaskInfoListBean infoBean = new Gson().fromJson(result, GetTaskInfoListBean.class);
                                    if (infoBean.getCode() == 1) {
                                        data.addAll(infoBean.getData());
                                        taskDetailsListAdapter.notifyDataSetChanged();
                                        // Only the call from initData passes type 1, so the filter
                                        // list is built once from the first, unfiltered response.
                                        if (type == 1) {
                                            /** 左侧任务列表 */
                                            List<StudentDetailsLeftBean> list = new ArrayList<>();
                                            // The "all" entry always comes first, has id 0 and
                                            // starts checked, which matches the initial state
                                            // value of 0.
                                            list.add(new StudentDetailsLeftBean(0, "全部", true));
                                            //1为听力任务，2为阅读任务，3为录音任务
                                            for (GetTaskInfoListBean.DataBeanX bean : data) {
                                                if (bean.getCType() == 1) {
                                                    list.add(new StudentDetailsLeftBean(1, "听力", false));
                                                } else if (bean.getCType() == 2) {
                                                    list.add(new StudentDetailsLeftBean(2, "阅读", false));
                                                } else if (bean.getCType() == 3) {
                                                    list.add(new StudentDetailsLeftBean(3, "录音", false));
                                                }
                                            }
                                            // Duplicates are removed before the entries are
                                            // appended to leftData, which is added to rather than
                                            // replaced.
                                            leftData.addAll(getRemoveList(list));
                                            studentDetailsLeftAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(infoBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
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
        // HashSet.add returns false for an element that is already present, judged by the bean's
        // equals and hashCode. Only the first occurrence is copied, and the input order is kept,
        // which iterating the set itself would not guarantee.
        Set<StudentDetailsLeftBean> set = new HashSet<>();
        List<StudentDetailsLeftBean> newList = new ArrayList<>();
        for (StudentDetailsLeftBean cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    /**
     * {@link BasePopuView} 显示任务详情
     */
    private void showPopupDetails() {
        // 任务详情尚未加载完成时不显示
        if (dataDTO == null) {
            return;
        }
        // A new popup is built on each tap and filled from the current dataDTO.
        BasePopuView basePopuViewTips = new BasePopuView(mContext);
        basePopuViewTips.setContentView(R.layout.popup_task_details_2);
        TextView tvTaskName = basePopuViewTips.findViewById(R.id.tvTaskName);
        TextView tvName = basePopuViewTips.findViewById(R.id.tvName);
        TextView tvQzTime = basePopuViewTips.findViewById(R.id.tvQzTime);
        TextView tvBzTime = basePopuViewTips.findViewById(R.id.tvBzTime);
        TextView tvTextNum = basePopuViewTips.findViewById(R.id.tvTextNum);
        TextView tvTextStudyNum = basePopuViewTips.findViewById(R.id.tvTextStudyNum);
        TextView tvPublishObject = basePopuViewTips.findViewById(R.id.tvPublishObject);
        TextView tvTaskDescribe = basePopuViewTips.findViewById(R.id.tvTaskDescribe);
        TextView tvRemark = basePopuViewTips.findViewById(R.id.tvRemark);
        tvTaskName.setText("任务名称：" + dataDTO.getName());
        tvName.setText("布置人：" + dataDTO.getTeacherName());
        // Uses the same substring(5, 16) range as the header, so the same length limit applies.
        tvQzTime.setText("起止时间：" + dataDTO.getStartTime().substring(5, 16) + "—" + dataDTO.getEndTime().substring(5, 16));
        tvBzTime.setText("布置时间：" + dataDTO.getCreateTime());
        // When the task has students, their names are listed; otherwise the class names are
        // listed. A student whose remarks nickname is an empty string is shown by nickname.
        if (dataDTO.getStudentList().size() > 0) {
            List<String> list = new ArrayList<>();
            for (TaskInfoBean.DataDTO.StudentListDTO bean : dataDTO.getStudentList()) {
                if ("".equals(bean.getRemarksNickname())) {
                    list.add(bean.getNickname());
                } else {
                    list.add(bean.getRemarksNickname());
                }
            }
            // Names are joined with a full-width comma, for example "A，B"; an empty class list
            // leaves only the label.
            tvPublishObject.setText("发布对象：" + String.join("，", list));
        } else {
            List<String> list = new ArrayList<>();
            for (TaskInfoBean.DataDTO.ClassListDTO bean : dataDTO.getClassList()) {
                list.add(bean.getName());
            }
            tvPublishObject.setText("发布对象：" + String.join("，", list));
        }
        // An empty description is replaced by a placeholder text, and the remarks below are
        // handled the same way.
        if ("".equals(dataDTO.getDescribed())) {
            tvTaskDescribe.setText("任务描述：暂无描述");
        } else {
            tvTaskDescribe.setText("任务描述：" + dataDTO.getDescribed());
        }
        if ("".equals(dataDTO.getRemarks())) {
            tvRemark.setText("备注：暂无描述");
        } else {
            tvRemark.setText("备注：" + dataDTO.getRemarks());
        }
        basePopuViewTips.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuViewTips.dismiss();
            }
        });
        // Tapping outside does not close the popup; only the close icon dismisses it.
        basePopuViewTips.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }
}
