/*
 * Shows one task's details: a header with the task's name, times, assigner and status, a
 * horizontal list of its child items, and a side list that filters those items by kind. The task
 * id arrives as an Intent extra and is read before any request is made. initData starts two
 * independent GET requests, the child list first and the header second. The first child list
 * response also builds the side filter entries from the kinds it contains. Picking a filter sets
 * state and requests the child list again, and a sequence counter lets only the newest response
 * fill the shared data list.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityTaskDetailsListBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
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

public class TaskDetailsListActivity extends BaseActivity {

    /**
     * Extra key used by both start and initGetIntent, so the id written by one is the id read by
     * the other.
     */
    private static String ID = "id";

    private ActivityTaskDetailsListBinding binding;

    private RequestManager glide;

    /**
     * Task id sent as "id" to the header request and as "task_id" to the child list request; it is
     * -1 when the extra is missing.
     */
    private int id;

    private StudentDetailsLeftAdapter studentDetailsLeftAdapter;

    /**
     * Side filter entries. They are filled by the first child list response and read by the click
     * handler to set state.
     */
    private List<StudentDetailsLeftBean> leftData = new ArrayList<>();

    /**
     * The same list instance is handed to taskDetailsListAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<GetTaskInfoListBean.DataBeanX> data = new ArrayList<>();

    private TaskDetailsListAdapter taskDetailsListAdapter;

    private int state = 0;//0：全部   1：听力   2：阅读   3：录音

    /**
     * page and limit are never changed in this class, so every child list request asks for page 1
     * with at most 20 items.
     */
    private int page = 1;

    private int limit = 20;

    /**
     * Incremented on each child list request. A response is applied only if its captured value
     * still equals this field, so an earlier, slower response cannot overwrite a newer filter's
     * results.
     */
    private int listRequestSeq = 0;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, TaskDetailsListActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        id = getIntent().getIntExtra(ID, -1);
    }

    @Override
    public View initLayout() {
        binding = ActivityTaskDetailsListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);

        // The shared title bar's search entry is hidden on this screen.
        binding.titleContent.tvSearch.setVisibility(View.GONE);

        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        studentDetailsLeftAdapter = new StudentDetailsLeftAdapter(R.layout.item_student_details_left, leftData);
        binding.recyclerViewLeft.setAdapter(studentDetailsLeftAdapter);
        // Clearing every check before setting one keeps exactly one filter highlighted. The
        // entry's id becomes state: picking the entry with id 2 makes the next request send c_type
        // 2, and the entry with id 0 sends no c_type at all.
        studentDetailsLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(position).setCheck(true);
            state = leftData.get(position).getId();

            studentDetailsLeftAdapter.notifyDataSetChanged();
            // Type 2 refreshes only the child items; the side list is left as it is, so it is
            // neither rebuilt nor duplicated.
            getTaskList(2);
        });

        // Child items scroll sideways.
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        taskDetailsListAdapter = new TaskDetailsListAdapter(mContext, R.layout.item_task_details_list, data, glide);
        binding.rvTaskList.setAdapter(taskDetailsListAdapter);
    }

    @Override
    public void initData() {
        // The child list request is sent before the header request, but the two run independently
        // and may finish in either order; each fills only its own views.
        getTaskList(1);

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/info")
                .tag("任务详情（主信息）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                // The code is compared as a string before Gson parses the body,
                                // and the parsed code is checked again. A body with no "code" key
                                // is ignored without any message.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    TaskInfoBean taskInfoBean = new Gson().fromJson(result, TaskInfoBean.class);
                                    if (taskInfoBean.getCode() == 1) {
                                        binding.tvTaskName.setText("任务名称：" + taskInfoBean.getData().getName());
                                        binding.tvQzTime.setText("起止时间：" + taskInfoBean.getData().getStartTime() + "——" + taskInfoBean.getData().getEndTime());
                                        binding.tvName.setText("布置人：" + taskInfoBean.getData().getTeacherName());
                                        binding.tvBzTime.setText("布置时间：" + taskInfoBean.getData().getCreateTime());

                                        // Status values 1 to 4 pick the title suffix; any other
                                        // value leaves the title as the layout set it.
                                        int status = taskInfoBean.getData().getStatus();
                                        if (status == 1) {//未开启
                                            binding.titleContent.tvTitle.setText("任务详情（未开启）");
                                        } else if (status == 2) {//进行中
                                            binding.titleContent.tvTitle.setText("任务详情（进行中）");
                                        } else if (status == 3) {//已过期
                                            binding.titleContent.tvTitle.setText("任务详情（已过期）");
                                        } else if (status == 4) {//已关闭
                                            binding.titleContent.tvTitle.setText("任务详情（已关闭）");
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(taskInfoBean.getMsg());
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
                            // Only JSON parsing failures are caught here, and they show a fixed
                            // data-error text.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String s) {
                        super.onError(requestCodeEnum, s);
                        ToastUtils.getInstance().toast(s);
                    }
                });
    }

    /**
     * Type 1 also builds the side filter list from the response. Any other value, such as 2 from a
     * filter click, only refreshes the child items.
     */
    private void getTaskList(int type) {
        // The list is emptied before the request is sent, and only the latest request's response
        // fills it.
        data.clear();
        taskDetailsListAdapter.notifyDataSetChanged();
        // The callbacks compare this captured value with listRequestSeq to tell whether their
        // request is still the newest.
        final int seq = ++listRequestSeq;

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("task_id", id);
        // State 0 stands for all kinds, so c_type is left out and the request carries no kind
        // filter.
        if (state != 0) {
            map.put("c_type", state);
        }

        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/childList")
                .tag("任务详情（子信息）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Responses from superseded requests are dropped here. onError has no such
                        // check, so a failed stale request still shows its toast.
                        if (seq != listRequestSeq) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {

                                    GetTaskInfoListBean getTaskInfoListBean = new Gson().fromJson(result, GetTaskInfoListBean.class);
                                    if (getTaskInfoListBean.getCode() == 1) {

                                        data.addAll(getTaskInfoListBean.getData());
                                        taskDetailsListAdapter.notifyDataSetChanged();

                                        // The filter list starts with a checked entry with id 0,
                                        // followed by one entry per child item for its kind, in
                                        // the order the items arrive. Kinds outside 1 to 3 add
                                        // nothing. For kinds [2, 1, 2] this gives ids 0, 2, 1, 2,
                                        // and getRemoveList drops the second 2.
                                        if (type == 1) {
                                            List<StudentDetailsLeftBean> localBeanList = new ArrayList<>();
                                            localBeanList.add(new StudentDetailsLeftBean(0, "全部", true));

                                            for (GetTaskInfoListBean.DataBeanX dataBeanX : data) {
                                                if (dataBeanX.getCType() == 1) {
                                                    localBeanList.add(new StudentDetailsLeftBean(1, "听力", false));
                                                } else if (dataBeanX.getCType() == 2) {
                                                    localBeanList.add(new StudentDetailsLeftBean(2, "阅读", false));
                                                } else if (dataBeanX.getCType() == 3) {
                                                    localBeanList.add(new StudentDetailsLeftBean(3, "录音", false));
                                                }
                                            }
                                            // addAll appends, so this depends on type 1 being
                                            // requested only once, from initData.
                                            leftData.addAll(getRemoveList(localBeanList));
                                            studentDetailsLeftAdapter.notifyDataSetChanged();
                                        }

                                    } else {
                                        ToastUtils.getInstance().toast(getTaskInfoListBean.getMsg());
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
                    public void onError(RequestCodeEnum requestCodeEnum, String s) {
                        super.onError(requestCodeEnum, s);
                        ToastUtils.getInstance().toast(s);
                    }
                });
    }

    /**
     * This keeps the first copy of each kind (StudentDetailsLeftBean compares by id and name) and
     * the list order.
     */
    private static List<StudentDetailsLeftBean> getRemoveList(List<StudentDetailsLeftBean> list) {
        //set的add方法会去重
        Set<StudentDetailsLeftBean> hs1 = new HashSet<>();
        List<StudentDetailsLeftBean> list1 = new ArrayList<>();
        for (StudentDetailsLeftBean bean : list) {
            // list1 keeps the input order, which the HashSet alone would not; the set only reports
            // whether an equal entry was already seen, and add returns false for a repeat.
            if (hs1.add(bean)) {
                list1.add(bean);
            }
        }
        return list1;
    }

    @Override
    public void initListener() {
        // The back arrow closes this screen.
        binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAty();
            }
        });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
