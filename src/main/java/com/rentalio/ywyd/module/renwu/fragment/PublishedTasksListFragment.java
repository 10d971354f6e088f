/*
 * Shows one type of the user's published tasks as a paged, pull-to-refresh list and lets the user
 * filter them, open them, delete them, close them or reopen them. initData builds its query from
 * the shared fields page, limit, task_name, type, status and state, then hands the parsed page to
 * RefreshUtils together with the data list that backs the adapter. Filters change through the
 * status popup and through EventBus messages, and each change resets page to 1 before reloading. A
 * row action opens a popup menu, then a confirmation dialog, then del or updateTask, and a success
 * there reloads the first page.
 */
package com.rentalio.ywyd.module.renwu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.rentalio.ywyd.databinding.FragmentPublishedTasksListBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.activity.CheckCommentActivity;
import com.rentalio.ywyd.module.renwu.activity.PublishedPreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.adapter.ClassListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.PublishedTasksListAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
import com.rentalio.ywyd.module.renwu.bean.TaskListBean;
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
 * 已发布的任务列表
 */

public class PublishedTasksListFragment extends BaseFragment {
    /**
     * Set in initLayout and read by every later step, so the view must be inflated before initView
     * runs.
     */
    private FragmentPublishedTasksListBinding binding;
    /**
     * The same list instance goes to the adapter and to RefreshUtils, so the rows on screen are
     * whatever this list holds.
     */
    private List<TaskListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private PublishedTasksListAdapter adapter;
    /**
     * The page number starts at 1. Load-more increments it. Refresh, a filter change, or a
     * successful delete or update resets it to 1. A failed request replaces it with the value
     * RefreshUtils returns.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Sent as the "name" search keyword. An EventBus "task_name" message sets it, and
     * pull-to-refresh clears it back to empty.
     */
    private String task_name = "";
    private RequestManager glide;
    /**
     * The list type passed to the constructor. It is saved in onSaveInstanceState and restored in
     * onCreate, so a fragment rebuilt through the no-arg constructor still queries the same type.
     */
    private int type;
    /**
     * Rebuilt on every row click with items that match that row's status, then sized and shown by
     * showPopup. showPopup depends on it having been built first.
     */
    private LucklyPopopWindow mLucklyPopopWindow;
    //选择状态
    private int status = 0;
    /**
     * Replaced each time showPopupState opens, bound to the shared stateData list.
     */
    private PopupListAdapter popupListAdapter;
    /**
     * Only matters for users whose userType is 3. While it equals the default literal, initData
     * sends an empty teacher_id; any other value sends the user's own id.
     */
    private String state = "所有发布";
    /**
     * Filled in initView with ids 0 to 4. The id of the chosen entry becomes status, and the check
     * flag marks which entry is highlighted in the popup.
     */
    private List<StateDataBean> stateData = new ArrayList<>();
    /**
     * Holds the class names of the row whose tv_more was tapped. It is cleared and refilled just
     * before showPopupClass builds its adapter on it.
     */
    private List<String> classData = new ArrayList<>();

    /**
     * Lets the system recreate the fragment; type then comes back from the saved bundle in
     * onCreate.
     */
    public PublishedTasksListFragment() {
    }

    public PublishedTasksListFragment(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, and then type keeps the value given to the
        // constructor.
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
        // Inflates with the fragment's own inflater and does not attach to the container; the
        // returned root becomes the fragment's view.
        binding = FragmentPublishedTasksListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // One Glide request manager tied to mContext, shared with the adapter for loading row
        // images.
        glide = Glide.with(mContext);
        // Registered here and unregistered in onDestroy, so filter messages are only received
        // between those two callbacks.
        EventBus.getDefault().register(this);
        // Each entry's id is the status value sent to the server, and 0 means all. The first entry
        // starts checked, so the popup first highlights it. Status 4 is also the value the row
        // menu treats as closed.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(1, "未开始", false));
        stateData.add(new StateDataBean(2, "进行中", false));
        stateData.add(new StateDataBean(3, "已过期", false));
        stateData.add(new StateDataBean(4, "已关闭", false));
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PublishedTasksListAdapter(mContext, R.layout.item_published_task_list, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 4 gets a single reopen item; any other status gets four items. The item
                // order here is the position order that showPopup's click handler maps to actions.
                mLucklyPopopWindow = new LucklyPopopWindow(getMContext());
                if (data.get(position).getStatus() == 4) {
                    mLucklyPopopWindow.setData(new String[]{"开启"});
                } else {
                    mLucklyPopopWindow.setData(new String[]{"检查/点评", "查看详情", "删除", "关闭"});
                }
                // When the tapped view is ll_setting itself, findViewById returns that same view,
                // which then serves as the popup's anchor.
                LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
                switch (view.getId()) {
                    case R.id.ll_setting:
                        showPopup(data.get(position).getId(), data.get(position).getClassId(), data.get(position).getStatus(), data.get(position).getName(), ll_setting);
                        break;
                    case R.id.tv_more:
                        // Cleared before refilling so the class popup never mixes names from an
                        // earlier row.
                        classData.clear();
                        classData.addAll(data.get(position).getClassName());
                        if (view.getId() == R.id.tv_more) {
                            showPopupClass();
                        }
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage ebMessage) {
        // The msg field picks which filter to update. Any other msg still falls through to the
        // reload below.
        if ("state".equals(ebMessage.getMsg())) {
            state = ebMessage.getState();
        } else if ("task_name".equals(ebMessage.getMsg())) {
            task_name = ebMessage.getState();
        }
        // A new filter always restarts from page 1 so old pages are not appended to new results.
        page = 1;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("name", task_name);
        params.put("type", type);
        // For userType 3, the default state lists all publishers through an empty teacher_id, and
        // any other state narrows the list to the user's own tasks. Every other user type always
        // sends its own id.
        if (UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0) == 3) {
            if ("所有发布".equals(state)) {
                params.put("teacher_id", "");
            } else {
                params.put("teacher_id", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
            }
        } else {
            params.put("teacher_id", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
        }
        // status 0 asks for every status. is_released is fixed at 2 and class_id at empty for this
        // list.
        params.put("status", status);
        params.put("is_released", 2);
        params.put("class_id", "");
        // GET request carrying the user token, with the page, filter and type parameters built
        // above.
        OkGoUtils.getInstance().url("https://api.example/teacher/task/list").tag("任务列表").paramsMap(params).userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A response without "code" shows nothing. Code "1" is parsed into
                            // TaskListBean. Any other code shows the server msg, except the
                            // session-timeout message, which logs the user out.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    TaskListBean taskListBean = new Gson().fromJson(result, TaskListBean.class);
                                    if (taskListBean.getCode() == 1) {
                                        // The last page is reached when the current page equals
                                        // the last page. For example, current 3 of last 3 gives
                                        // true, so RefreshUtils can stop further load-more.
                                        boolean is_last_page = taskListBean.getData().getCurrentPage() == taskListBean.getData().getLastPage();
                                        // page, perPage and the last-page flag let RefreshUtils
                                        // decide whether to replace or append rows into data and
                                        // whether to show the placeholder.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page,
                                                taskListBean.getData().getPerPage(), is_last_page,
                                                data, taskListBean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(taskListBean.getMsg());
                                    }
                                } else {
                                    // On the session-timeout message the stored token is
                                    // overwritten with empty, the login screen starts, and the
                                    // host activity is finished if the fragment is still attached.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when a failed response has no "msg" field, since
                            // getString throws for a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String errorMessage) {
                        super.onError(code, errorMessage);
                        // setRefreshSettingFail ends the refresh animation, and its return value
                        // becomes the page number, so the next load-more continues from whatever
                        // page it keeps.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(errorMessage);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps all filters and the keyword and only asks for the next page.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the search keyword but keeps the status and state filters.
                task_name = "";
                page = 1;
                initData();
            }
        });
        // The status bar opens the single-choice status filter popup.
        binding.llState.setOnClickListener(v -> showPopupState());
    }

    /**
     * Shows classData in a two-column grid, centered. Outside taps do not dismiss it, so only
     * iv_close closes it.
     */
    private void showPopupClass() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_class_list);
        RecyclerView recyclerView = basePopuView.findViewById(R.id.recyclerView_class);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        ClassListAdapter classListAdapter = new ClassListAdapter(mContext, R.layout.item_class_list, classData);
        recyclerView.setAdapter(classListAdapter);
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Sizes the menu by item count: 60dp high for the single reopen item and 170dp for four items,
     * both 130dp wide. It needs the fragment attached because it calls getActivity().
     */
    private void showPopup(int task_id, String class_id, int classStatus, String taskName, View view) {
        mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(getActivity().getApplicationContext(), 130));
        if (classStatus == 4) {
            mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getActivity().getApplicationContext(), 60));
            mLucklyPopopWindow.setViewPadding(0, 10, 10, 10);
        } else {
            mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getActivity().getApplicationContext(), 170));
            mLucklyPopopWindow.setViewPadding(0, 10, 10, 10);
        }
        mLucklyPopopWindow.setViewMargin(false, 27, 27, 10, 1);
        mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dismissed before acting so the menu is not left open behind a new screen or
                // dialog.
                mLucklyPopopWindow.dismiss();
                if (classStatus == 4) {
                    //关闭
                    if (position == 0) {
                        //开启
                        showPopupOperation(task_id, 3, "");
                    }
                } else {
                    // Positions 0 to 3 match the four-item array: check and comment, details,
                    // delete, close. Delete and close go through a confirmation dialog first.
                    if (position == 0) {
                        CheckCommentActivity.start(mContext, task_id, class_id);
                    } else if (position == 1) {
                        PublishedPreviewClassRoomTaskActivity.start(mContext, task_id, taskName, classStatus);
                    } else if (position == 2) {
                        //删除
                        showPopupOperation(task_id, 1, taskName);
                    } else if (position == 3) {
                        //关闭
                        showPopupOperation(task_id, 2, "");
                    }
                }
            }
        });
        // Item separators drawn between the menu entries, using the gray_f7f7f7 color.
        mLucklyPopopWindow.addItemDecoration(1, mContext.getColor(R.color.gray_f7f7f7), 2);
        // Shown over the activity's decor view, positioned relative to the row's settings view.
        mLucklyPopopWindow.showAtLocation(getActivity().getWindow().getDecorView(), view);
    }

    /**
     * type 1删除提示 2关闭提示 3开启提示
     */
    private void showPopupOperation(int task_id, int type, String taskName) {
        // Inside this method, type is the parameter (1 delete, 2 close, 3 reopen), which hides the
        // fragment's list-type field.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        // Any other type value leaves the layout's default title and message text.
        if (type == 1) {
            tv_title.setText("删除提示");
            tv_msg.setText("请问你确定要删除任务：" + taskName + "吗？");
        } else if (type == 2) {
            tv_title.setText("关闭提示");
            tv_msg.setText("确定要关闭该任务吗？");
        } else if (type == 3) {
            tv_title.setText("开启提示");
            tv_msg.setText("确定要开启该任务吗？");
        }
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
        // Confirm maps 1 to del, 2 to updateTask with is_closed 2 (close), and 3 to updateTask
        // with is_closed 1 (reopen).
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                if (type == 1) {
                    del(task_id);
                } else if (type == 2) {
                    updateTask(task_id, 2);
                } else if (type == 3) {
                    updateTask(task_id, 1);
                }
            }
        });
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Posts the task id to the delete endpoint. A success shows the server message and reloads
     * from page 1 with the current filters. Failure codes follow the same timeout-or-toast
     * handling as initData.
     */
    private void del(int task_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", task_id);
        OkGoUtils.getInstance().url("https://api.example/teacher/task/del").tag("删除任务").paramsMap(params).userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean successStateBean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (successStateBean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }
                });
    }

    /**
     * Posts the task id with is_closed, where 2 closes the task and 1 reopens it. A success
     * reloads page 1 so the row shows its new status and menu.
     */
    private void updateTask(int task_id, int is_closed) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", task_id);
        params.put("is_closed", is_closed);
        OkGoUtils.getInstance().url("https://api.example/teacher/task/fieldUpdate").tag("开启，关闭任务").paramsMap(params).userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean successStateBean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (successStateBean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }
                });
    }

    /**
     * Anchored under llState with a translucent background; the list is rebuilt from stateData on
     * every open.
     */
    private void showPopupState() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);
        RecyclerView recyclerView = basePopuView.findViewById(R.id.popup_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        recyclerView.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every check flag before setting one, so exactly one status stays
                // highlighted.
                for (StateDataBean stateDataBean : stateData) {
                    stateDataBean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                // Tapping position 3 takes id 3 into status, and the list reloads from page 1 with
                // status 3 sent.
                status = stateData.get(position).getId();
                page = 1;
                initData();
                basePopuView.dismiss();
            }
        });
        basePopuView.setBackground(R.color.transparent_12)
                .showPopupWindow(binding.llState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
