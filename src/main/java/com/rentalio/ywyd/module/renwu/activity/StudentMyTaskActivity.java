/*
 * Shows the student's own tasks in a horizontal list, filtered by a module category picked in a
 * left-hand list and by a status picked from a popup. Both pickers write their choice into c_type
 * or scr_status and then call initData, which clears the list, sends a GET with those filters and
 * refills the list from the reply. A REFRESH_TASK event from EventBus starts the same reload.
 * initView must build taskAdapter before initData runs, since initData notifies the adapter as its
 * first step.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ScreenUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityStudentMyTaskBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.StudentMyTaskAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
import com.rentalio.ywyd.module.renwu.bean.StudentMyTaskListBean;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentDetailsLeftAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentDetailsLeftBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:我的任务
 */
public class StudentMyTaskActivity extends BaseActivity {

    private ActivityStudentMyTaskBinding binding;

    private StudentDetailsLeftAdapter studentDetailsLeftAdapter;
    private List<StudentDetailsLeftBean> leftData = new ArrayList<>();//左侧分类列表
    private StudentMyTaskAdapter taskAdapter;
    /**
     * The list given to taskAdapter; initData clears and refills this same object and then
     * notifies the adapter, rather than building a new list.
     */
    private List<StudentMyTaskListBean.DataBeanX> data = new ArrayList<>();
    private PopupListAdapter popupListAdapter;
    private int c_type = 0;//0全部，1听力，2阅读，3录音
    private int page = 1;
    private int limit = 20;
    private int scr_status = 0;//0全部，1未完成，2待重做，3已点评，4待检查，5已检查
    /**
     * Each initData call increments this and keeps the new value; a reply whose kept value no
     * longer matches is dropped, so a slow earlier reply cannot add its tasks after a newer filter
     * has cleared the list.
     */
    private int taskListRequest = 0;//最近一次任务列表请求的序号
    /**
     * Options for the status popup. Their ids are the values scr_status takes. Their check flags
     * carry over between popups because every popup reuses this list.
     */
    private List<StateDataBean> stateData = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentMyTaskActivity.class));
    }

    private RequestManager glide;

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentMyTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        EventBus.getDefault().register(this);
        // Entry 0 starts checked to match the initial scr_status of 0. Ids 0 to 5 are also the
        // valid indexes into the array the details button uses.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(1, "未完成", false));
        stateData.add(new StateDataBean(2, "待重做", false));
        stateData.add(new StateDataBean(3, "已点评", false));
        stateData.add(new StateDataBean(4, "待检查", false));
        stateData.add(new StateDataBean(5, "已检查", false));
        initLeftData();
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        studentDetailsLeftAdapter = new StudentDetailsLeftAdapter(R.layout.item_student_details_left, leftData);
        binding.recyclerViewLeft.setAdapter(studentDetailsLeftAdapter);
        // Clears every flag, checks only the tapped row and reloads with that row's id as c_type;
        // tapping 阅读 at position 2 gives c_type 2.
        studentDetailsLeftAdapter.setOnItemClickListener((adapter, view, i) -> {
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(i).setCheck(true);
            c_type = leftData.get(i).getId();
            studentDetailsLeftAdapter.notifyDataSetChanged();
            initData();
        });

        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        taskAdapter = new StudentMyTaskAdapter(mContext, R.layout.item_task_details_list, data, glide);
        binding.rvTaskList.setAdapter(taskAdapter);


    }

    /**
     * 构建任务模块分类数据
     */
    private void initLeftData() {
        leftData.add(new StudentDetailsLeftBean(0, "全部", true));
        leftData.add(new StudentDetailsLeftBean(1, "听力", false));
        leftData.add(new StudentDetailsLeftBean(2, "阅读", false));
        leftData.add(new StudentDetailsLeftBean(3, "录音", false));

    }

    /**
     * Delivered on the main thread, so initData can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == EventMessageCode.REFRESH_TASK) {//刷新界面
            initData();
        }
    }

    @Override
    public void initData() {
        // Each load replaces the list instead of appending. The adapter is notified when the list
        // is cleared and again when at least one task comes back; if none come back, the list is
        // hidden and the empty image is shown.
        data.clear();
        taskAdapter.notifyDataSetChanged();
        final int request = ++taskListRequest;
        Map<String, Object> map = new HashMap<>();
        map.put("scr_status", scr_status);
        // Category 0 means all, so the parameter is left out, while scr_status is always sent,
        // even when it is 0. For example, 听力 with 未完成 sends c_type=1 and scr_status=1.
        if (c_type != 0) {
            map.put("c_type", c_type);
        }
        OkGoUtils.getInstance().url("https://api.example/teacher/student.task/myTasks").tag("我的任务").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String json) {
                // A newer initData has started since this request was sent, so its reply is the
                // one that fills the list.
                if (request != taskListRequest) {
                    return;
                }
                try {
                    JSONObject jsonO = new JSONObject(json);
                    // A body without a code field is ignored without any message. Code is compared
                    // here as the string "1", and compared again as an int after Gson parses the
                    // same JSON into the bean.
                    if (jsonO.has("code")) {
                        if ("1".equals(jsonO.getString("code"))) {
                            StudentMyTaskListBean taskListBean = new Gson().fromJson(json, StudentMyTaskListBean.class);
                            if (taskListBean.getCode() == 1) {
                                if (taskListBean.getData().size() > 0) {
                                    binding.rvTaskList.setVisibility(View.VISIBLE);
                                    binding.ivEmptyData.setVisibility(View.GONE);
                                    // Added to the list that was cleared at the start of this
                                    // call, so the list holds only this reply's tasks.
                                    data.addAll(taskListBean.getData());
                                    taskAdapter.notifyDataSetChanged();
                                } else {
                                    binding.rvTaskList.setVisibility(View.GONE);
                                    binding.ivEmptyData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.getInstance().toast(taskListBean.getMsg());
                            }
                        } else {
                            // Only this exact message counts as an expired session: the stored
                            // token is set to an empty value, the login screen opens and this
                            // activity finishes. Any other message is only shown as a toast.
                            if ("登录超时，请重新登录".equals(jsonO.getString("msg"))) {
                                UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                LoginActivity.start(mContext);
                                finishAty();
                            } else {
                                ToastUtils.getInstance().toast(jsonO.getString("msg"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum rce, String message) {
                super.onError(rce, message);
                ToastUtils.getInstance().toast(message);
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        binding.tvState.setOnClickListener(v -> showPopupState());
        // The details screen gets the status filter currently selected here, as the student status it filters by.
        binding.tvDetails.setOnClickListener(v -> StudentMyTaskDetailsActivity.start(mContext, new int[]{0, -1, 3, 4, 1, 2}[scr_status]));
        binding.tvAll.setOnClickListener(v -> StudentAllTaskActivity.start(mContext));
    }

    /**
     * 任务状态popup
     */
    private void showPopupState() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);
        RecyclerView popupRecycler = basePopuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popupRecycler.setAdapter(popupListAdapter);
        // The popup is rebuilt on every tap of tvState, but it reads and writes the shared
        // stateData, so the last choice stays checked. Picking a row also resets page to 1 before
        // reloading.
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (StateDataBean bean : stateData) {
                    bean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                scr_status = stateData.get(position).getId();
                binding.tvState.setText(stateData.get(position).getName());
                page = 1;
                initData();
                basePopuView.dismiss();
            }
        });

        int[] xy = new int[2];
        binding.tvState.getLocationOnScreen(xy);
        //设置位置
        int lX;
        int lY;
        // The offsets from tvState's screen position depend on whether the second value from
        // ScreenUtils.getWindowWH is below 1080. For example, with tvState at (600, 200) the popup
        // shows at (550, 270) below that threshold and at (520, 310) otherwise.
        if (ScreenUtils.getWindowWH(this)[1] < 1080) {
            lX = xy[0] - 50;
            lY = xy[1] + 70;
        } else {
            lX = xy[0] - 80;
            lY = xy[1] + 110;
        }
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(lX, lY);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
