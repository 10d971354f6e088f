/*
 * Lists released classroom or clock-in tasks in a paged list with pull-to-refresh and load-more,
 * and lets the user preview, edit, rename, delete or publish a row. initData builds its query from
 * the shared fields page, limit, taskName and taskModeEnum. Refresh, load-more, EventBus messages
 * and a successful delete or publish each set page first and then call initData. Row taps open
 * either an action menu or a confirm dialog, and confirming leads to del or taskReleased. The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.rentalio.ywyd.module.renwu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mrgao.luckly_popupwindow.LucklyPopopWindow;
import com.mrgao.luckly_popupwindow.utils.ScreenUtils;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentPublishClassroomTasksBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.activity.CreateTaskDetailsActivity;
import com.rentalio.ywyd.module.renwu.activity.EditTasksNameActivity;
import com.rentalio.ywyd.module.renwu.activity.PreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.adapter.PublishTasksListAdapter;
import com.rentalio.ywyd.module.renwu.bean.TaskListBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskShowEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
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

/**
 * 用途：  已发布-课堂任务/ 打卡任务
 */
public class PublishClassroomClockInTasksFragment extends BaseFragment {
    /**
     * View binding set in initLayout; every view lookup below goes through it, so it must not be
     * used before initLayout has run.
     */
    private FragmentPublishClassroomTasksBinding binding;
    /**
     * Row source handed to the adapter as this same list object. The row click handlers index into
     * it by adapter position, so it has to stay in step with what the adapter shows.
     */
    private List<TaskListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private PublishTasksListAdapter adapter;
    private RequestManager glide;
    /**
     * One-based page sent with each list request. It is reset to 1 for any fresh load and
     * incremented only by load-more.
     */
    private int page = 1;
    /**
     * Page size sent to the server. The refresh helper is given the server's own per-page value,
     * not this one.
     */
    private int limit = 20;
    /**
     * Decides the type parameter of the list query and is passed on to the edit screen. A null
     * value sends no type at all.
     */
    private TaskModeEnum taskModeEnum;
    /**
     * Name filter for the list query. An empty string is sent when there is no filter; an EventBus
     * message sets it and pull-to-refresh clears it.
     */
    private String taskName = "";
    /**
     * Last parsed list response, overwritten on each successful load.
     */
    private TaskListBean taskListBean;
    /**
     * Action-menu popup created once in initView and reused for every row; showPopup swaps in a
     * fresh item listener for the row that was tapped.
     */
    private LucklyPopopWindow mLucklyPopopWindow;

    /**
     * No-argument constructor used when the system recreates the fragment. It leaves taskModeEnum
     * null, which onCreate then restores from saved state.
     */
    public PublishClassroomClockInTasksFragment() {
    }

    /**
     * Sets both the context and the task mode up front, so neither waits for saved state.
     */
    public PublishClassroomClockInTasksFragment(Context mContext, TaskModeEnum taskModeEnum) {
        this.mContext = mContext;
        this.taskModeEnum = taskModeEnum;
    }

    /**
     * Restores the task mode only when it is still null and a saved bundle exists, so a value
     * given through the two-argument constructor is never overwritten.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && taskModeEnum == null) {
            taskModeEnum = (TaskModeEnum) savedInstanceState.getSerializable("taskModeEnum");
        }
    }

    /**
     * Saves the task mode under the same key onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("taskModeEnum", taskModeEnum);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPublishClassroomTasksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Wires the list, the adapter and the action menu. It must run before initData, because the
     * response handler touches the adapter and the refresh views.
     */
    @Override
    public void initView() {
        this.glide = Glide.with(mContext);
        // Registration is matched by the unregister in onDestroy; without that, events would keep
        // reaching this fragment after it is gone.
        EventBus.getDefault().register(this);
        mLucklyPopopWindow = new LucklyPopopWindow(getMContext());
        // Menu entries in this order map to indices 0 to 3 in the item listener set in showPopup.
        mLucklyPopopWindow.setData(new String[]{"预览", "编辑", "修改名称", "删除"});

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PublishTasksListAdapter(mContext, R.layout.item_publish_task_list, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The settings control opens the action menu and the publish control opens a
                // publish confirmation, both for the row's task id. Any other child id is ignored.
                switch (view.getId()) {
                    case R.id.ll_setting:
                        showPopup(data.get(position).getId(), data.get(position).getName(), position, view, data.get(position).getStatus());
                        break;
                    case R.id.ll_publish:
                        showPopupPublish(data.get(position).getId());
                        break;
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage event) {
        // The exact message "R00004" reloads from page 1 with the name filter left as it is. Any
        // other message text becomes the name filter, and paging restarts at page 1 as well.
        if (event.getMsg().equals("R00004")) {
            page = 1;
            initData();
        } else {
            taskName = event.getMsg();
            page = 1;
            initData();
        }
    }

    /**
     * Requests one page of released tasks and hands the result to the refresh helper, which
     * receives the page number, so page must already be set before each call.
     */
    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("name", taskName);
        // Classroom mode sends type 1 and clock-in mode sends type 2; any other mode, null
        // included, sends no type key.
        if (taskModeEnum == TaskModeEnum.CLASSROOM_TASK) {
            params.put("type", 1);
        } else if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
            params.put("type", 2);
        }

        // For user type 3 the teacher filter is sent empty; for anyone else it is the stored user
        // id, with an empty fallback.
        if (UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0) == 3) {
            params.put("teacher_id", "");
        } else {
            params.put("teacher_id", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
        }
        // Status and class filters are always sent empty, while is_released is fixed at 1.
        params.put("status", "");
        params.put("is_released", 1);
        params.put("class_id", "");

        // GET request carrying the user token. The tag is a label attached to the request.
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/list").tag("任务列表").paramsMap(params).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body with no code key does nothing at all: no toast, and the refresh views
                    // are left as they are.
                    if (jsonObject.has("code")) {
                        // The code is read as a string, so a numeric 1 in the JSON also matches.
                        if ("1".equals(jsonObject.getString("code"))) {
                            taskListBean = new Gson().fromJson(response, TaskListBean.class);
                            if (taskListBean.getCode() == 1) {
                                // The last-page flag is true only when the current page equals the
                                // last page; with lastPage 3, page 3 gives true and page 2 gives
                                // false.
                                boolean last = taskListBean.getData().getCurrentPage() == taskListBean.getData().getLastPage();
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, taskListBean.getData().getPerPage(),
                                        last, data, taskListBean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                            } else {
                                ToastUtils.getInstance().toast(taskListBean.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                            // A login-timeout message clears the stored token, opens the login
                            // screen and finishes the host activity if it is still attached.
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON, or lacks an expected key, ends up here as a
                    // generic toast.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                super.onError(requestCodeEnum, msg);
                // page takes whatever the fail helper returns, so a failed load does not leave the
                // counter advanced by this code alone.
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                ToastUtils.getInstance().toast(msg);
            }
        });
    }

    /**
     * Sets what the refresh layout's two gestures do to the query state before reloading.
     */
    @Override
    public void initListener() {
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and keeps the current name filter.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any name filter as well as returning to page 1.
                taskName = "";
                page = 1;
                initData();
            }
        });
    }


    /**
     * Sizes the shared menu to 130 by 170 dp, binds its item actions to this row's id, name and
     * position, and shows it anchored to the tapped view. It needs an attached activity, since it
     * reads the activity's application context and window.
     */
    private void showPopup(int id, String task_name, int pos, View view, int status) {
        mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(getActivity().getApplicationContext(), 130));
        mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getActivity().getApplicationContext(), 170));
        mLucklyPopopWindow.setViewPadding(0, 10, 10, 10);
        mLucklyPopopWindow.setViewMargin(false, 27, 27, 10, 1);
        // The popup is dismissed before any action, so it is already closed when the next screen
        // or dialog opens.
        mLucklyPopopWindow.setOnItemClickListener(index -> {
                    mLucklyPopopWindow.dismiss();
                    if (index == 0) {
                        PreviewClassRoomTaskActivity.start(mContext, id, task_name, 0);
                    } else if (index == 1) {
                        // Edit opens the task editor for this task id with the current task mode.
                        CreateTaskDetailsActivity.start(mContext, TaskTypeEnum.LISTEN, taskModeEnum, TaskShowEnum.CREATE, id, false);
                    } else if (index == 2) {
                        // Rename passes the whole row object, looked up by the position captured
                        // when the menu was opened.
                        EditTasksNameActivity.start(mContext, data.get(pos));
                    } else if (index == 3) {
                        showPopupOperation(id, task_name);
                    }
                }
        );

        // Adds the divider between menu items, set again each time the menu is shown.
        mLucklyPopopWindow.addItemDecoration(1, mContext.getColor(R.color.gray_f7f7f7), 2);
        mLucklyPopopWindow.showAtLocation(getActivity().getWindow().getDecorView(), view);
    }

    /**
     * Asks the user to confirm deleting the named task; only the confirm button goes on to del.
     * Both close controls just dismiss the dialog.
     */
    private void showPopupOperation(int id, String s) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText("删除提示");
        tv_msg.setText("请问你确定要删除任务：" + s + "吗？");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so the result toast shows
                // with no dialog on screen.
                basePopuView.dismiss();
                del(id);
            }
        });
        // Taps outside do not close the dialog, so only the three buttons can end it.
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Same dialog layout and behaviour as the delete confirmation, but confirming calls
     * taskReleased for the row's task id.
     */
    private void showPopupPublish(int id) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText("发布提示");
        tv_msg.setText("请问你确定要发布该任务吗？");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        // Confirm is the only control here that triggers the publish request.
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                taskReleased(id);
            }
        });
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }


    /**
     * Sends a POST delete for one task id. Its reply is handled in the same order as the list
     * reply: success code, then the login timeout, then any other message shown as a toast.
     */
    private void del(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // No error callback is overridden here, so on a failed request this code shows nothing of
        // its own.
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/del").tag("删除任务").paramsMap(params).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // As in initData, a body with no code key is ignored without any toast.
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            SuccessStateBean successStateBean = new Gson().fromJson(response, SuccessStateBean.class);
                            if (successStateBean.getCode() == 1) {
                                ToastUtils.getInstance().toast(successStateBean.getMsg());
                                // After a successful delete, the list reloads from page 1 with
                                // the current name filter.
                                page = 1;
                                initData();
                            } else {
                                ToastUtils.getInstance().toast(successStateBean.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }
        });
    }

    /**
     * Sends a POST publish request for one task id, and handles the reply the same way del does.
     */
    private void taskReleased(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Like del, this request has no error handler of its own.
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/taskReleased").tag("发布任务").paramsMap(params).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            SuccessStateBean successStateBean = new Gson().fromJson(response, SuccessStateBean.class);
                            if (successStateBean.getCode() == 1) {
                                ToastUtils.getInstance().toast(successStateBean.getMsg());
                                // After a successful publish, the list reloads from page 1 with
                                // the current name filter.
                                page = 1;
                                initData();
                            } else {
                                ToastUtils.getInstance().toast(successStateBean.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }
        });
    }

    /**
     * Unregisters from EventBus, which balances the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
