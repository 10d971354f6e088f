/*
 * Shows a paged list of classroom tasks for the class whose id is held in
 * StudentClassDetailsActivity.class_id, filtered by a type given at construction and by a name and
 * today value that arrive as EventBus messages. initView builds the list and registers for events,
 * and initData sends a GET request with the page, limit and filter fields, then passes the parsed
 * page to RefreshUtils together with the shared data list, adapter and refresh views.
 * Pull-to-refresh and incoming events restart from page 1, while load-more advances the page.
 * Tapping an item's state view opens the task details screen, and onDestroy releases the EventBus
 * registration made in initView.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentStudentClassroomTasksBinding;
import com.rentalio.ywyd.module.banji.activity.StudentClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.StudentClassDetailsTaskActivity;
import com.rentalio.ywyd.module.banji.adapter.StudentClassroomTaskAdapter;
import com.rentalio.ywyd.module.banji.bean.StudentClassRoomTaskBean;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentClassroomTasksFragment extends BaseFragment {
    private FragmentStudentClassroomTasksBinding binding;
    private StudentClassroomTaskAdapter adapter;
    /**
     * The same list instance is given to the adapter and read by the click handler through
     * data.get(position), so it must stay the list the adapter displays.
     */
    private List<StudentClassRoomTaskBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * One-based page number sent with each request; the failure paths reassign it from
     * RefreshUtils' return value.
     */
    private int page = 1;
    private int limit = 20;
    private RequestManager glide;
    private String task_name = "";

    private int status = 0;
    /**
     * Sent as the "today" parameter; starts as "0" and is replaced by the state of each received
     * event.
     */
    private String today = "0";

    /**
     * Sent as the "type" parameter. It is saved and restored through the bundle because a
     * recreated fragment comes back through the no-argument constructor, which leaves it at 0.
     */
    private int type = 0;

    public StudentClassroomTasksFragment() {
    }

    public StudentClassroomTasksFragment(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept so that initView, the request callbacks and the listeners can reach
        // the refresh layout and the placeholder views.
        binding = FragmentStudentClassroomTasksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // The Glide request manager is tied to the fragment's context and handed to the adapter
        // for image loading.
        glide = Glide.with(mContext);
        EventBus.getDefault().register(this); // 注册Event

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);

        // 列表
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudentClassroomTaskAdapter(mContext, R.layout.item_student_class_task, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the tv_state child open the details screen. The tapped bean and the
                // current class id are passed along.
                if (view.getId() == R.id.tv_state) {
                    StudentClassDetailsTaskActivity.start(mContext, data.get(position), StudentClassDetailsActivity.class_id);
                }
            }
        });

    }

    /* 接收Event */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage msg) {
        // An event replaces both filters and goes back to the first page before reloading.
        task_name = msg.getMsg();
        today = msg.getState();
        page = 1;
        status = 0;

        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // The class id is read from the activity's static field at request time, so it always
        // reflects the value that was last set there.
        map.put("class_id", StudentClassDetailsActivity.class_id);
        map.put("type", type);
        map.put("name", task_name);
        map.put("today", today);

        OkGoUtils.getInstance().url("https://api.example/teacher/student.class/classTaksInfo")
                .tag("班级任务详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A response without a "code" key is ignored: no toast is shown and
                            // the refresh state is not updated.
                            if (jsonObject.has("code")) {
                                // The code is first checked as the string "1" and then, after the
                                // Gson parse, checked again as an int.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    StudentClassRoomTaskBean model = new Gson().fromJson(result, StudentClassRoomTaskBean.class);
                                    if (model.getCode() == 1) {
                                        // For example, current_page 2 with last_page 3 gives
                                        // false, while 3 of 3 gives true, which marks the last
                                        // page.
                                        boolean isEnd = model.getData().getCurrentPage() == model.getData().getLastPage();
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page,
                                                model.getData().getPerPage(),
                                                isEnd, data, model.getData().getData(),
                                                adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(model.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance()
                                            .userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    // On a server-side failure, page takes whatever value
                                    // RefreshUtils returns for the failed request before the
                                    // message is shown.
                                    page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON only produces a toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String msg) {
                        super.onError(code, msg);
                        // Network or HTTP errors use the same page handling as a server-reported
                        // failure.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(msg);
                    }
                });

    }

    @Override
    public void initListener() {
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so initData fetches the next page.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the name filter but keeps the current today value.
                task_name = "";
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so that this fragment stops receiving events after
        // it is destroyed.
        EventBus.getDefault().unregister(this); // 解除注册Event
    }

}
