/*
 * Shows a paged list of classroom tasks for the class whose id is in ClassDetailsActivity.id,
 * filtered by task type, name, status and an optional today flag. The fields page, task_name,
 * status and today are shared filter state. Pull-to-refresh, load-more, the status popup, an
 * EventBus EbMessage and a successful delete each change some of them and then call initData.
 * initData sends them as a GET and passes the returned page to RefreshUtils, which merges it into
 * data and the adapter. Each row's settings button opens a reused menu leading to check/comment,
 * preview, or a delete confirmation. The adapter and listeners are created in initView, so it must
 * have run before initData's callback or any click touches them.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.rentalio.ywyd.databinding.FragmentClassroomTasksBinding;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.adapter.ClassroomTaskAdapter;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.activity.CheckCommentActivity;
import com.rentalio.ywyd.module.renwu.activity.PreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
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
 * 课堂任务
 */
public class ClassroomTasksFragment extends BaseFragment {

    /**
     * Set in initLayout; every view reference below goes through it.
     */
    private FragmentClassroomTasksBinding binding;
    private PopupListAdapter popupListAdapter;
    /**
     * The five status options, built in initView with exactly one checked. The same list is given
     * to each status popup's adapter, so the checked flag carries over between popups.
     */
    private List<StateDataBean> stateData = new ArrayList<>();
    /**
     * A single menu popup shared by all rows; showPopup reconfigures it on every call.
     */
    private LucklyPopopWindow mLucklyPopopWindow;

    private RequestManager glide;
    private ClassroomTaskAdapter adapter;
    /**
     * Backing list of the task adapter, passed to RefreshUtils together with each new page of
     * rows.
     */
    private List<TaskListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * page is 1-based and is sent with limit on each request. onLoadMore increments it before
     * loading, and the other triggers reset it to 1.
     */
    private int page = 1, limit = 20;
    private String task_name = "";//任务名称
    private int status = 0; //0-全部；1-未开始；2-进行中；3-已过期；4-已关闭
    private String today = "0"; //为"1"时才上传today参数
    /**
     * Sent as the "type" parameter; kept across recreation through the saved-instance bundle.
     */
    private int type = 0;//任务类型
    /**
     * The framework recreates fragments through the no-arg constructor, so type then comes only
     * from the bundle read in onCreate.
     */
    public ClassroomTasksFragment() {
    }

    public ClassroomTasksFragment(Context mContext, int type) {
        this.mContext=mContext;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is only non-null on recreation, so a fresh instance keeps the type given to
        // the constructor.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated instance built with the no-arg constructor still requests the
        // same task type.
        outState.putInt("type", type);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassroomTasksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        //注册
        EventBus.getDefault().register(this);
        // Option ids match the status codes sent to the server, and "全部" (0) starts checked to
        // agree with status = 0.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(1, "未开始", false));
        stateData.add(new StateDataBean(2, "进行中", false));
        stateData.add(new StateDataBean(3, "已过期", false));
        stateData.add(new StateDataBean(4, "已关闭", false));
        mLucklyPopopWindow = new LucklyPopopWindow(getMContext());
        // The array order defines the positions handled in showPopup's click listener: 0 opens
        // check/comment, 1 opens preview, 2 opens delete.
        mLucklyPopopWindow.setData(new String[]{"检查/点评", "预览", "删除"});
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ClassroomTaskAdapter(mContext, R.layout.item_class_task, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When the clicked child is ll_setting itself, findViewById returns that same
                // view, so it becomes the popup's anchor.
                LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
                switch (view.getId()) {
                    case R.id.ll_setting:
                        // The row's own task status is passed on; inside showPopup it shadows the
                        // status filter field.
                        showPopup(data.get(position).getId(), data.get(position).getClassId(), data.get(position).getName(), ll_setting, data.get(position).getStatus());
                        break;
                }
            }
        });

    }

    /**
     * Delivered on the main thread. The message text becomes the name search and its state becomes
     * the today flag; paging and the status filter go back to page 1 and "全部".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage cn) {
        task_name = cn.getMsg();
        today = cn.getState();
        page = 1;
        status = 0;
        // Keeps the popup's check marks in line with the reset of status to 0.
        for (StateDataBean stateDataBean : stateData) {
            stateDataBean.setCheck(stateDataBean.getId() == 0);
        }
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        par.put("limit", limit);
        par.put("name", task_name); //任务名称
        par.put("type", type);
        par.put("teacher_id", "");
        par.put("status", status);
        par.put("is_released", 2);
        par.put("class_id", ClassDetailsActivity.id);
        // The today key is omitted unless the flag is exactly "1". For example, today = "0" sends
        // no today parameter at all.
        if ("1".equals(today)) {
            par.put("today", today);
        }
        OkGoUtils.getInstance().url("https://api.example/teacher/task/list").tag("任务列表").paramsMap(par).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String succeed) {
                try {
                    JSONObject jsonObject = new JSONObject(succeed);
                    // A response without a code key is ignored with no message and no change to
                    // the list.
                    if (jsonObject.has("code")) {
                        // getString also returns a numeric 1 as "1", so both JSON forms of the
                        // success code pass this check.
                        if ("1".equals(jsonObject.getString("code"))) {
                            TaskListBean entity = new Gson().fromJson(succeed, TaskListBean.class);
                            if (entity.getCode() == 1) {
                                // For example, currentPage 3 and lastPage 3 gives true, which
                                // tells RefreshUtils that no further page can be loaded.
                                boolean isLastPage = entity.getData().getCurrentPage() == entity.getData().getLastPage();//true为最后一页
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, entity.getData().getPerPage(), isLastPage, data, entity.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                            } else {
                                ToastUtils.getInstance().toast(entity.getMsg());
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
                    // Reached when the body is not valid JSON or lacks a field read with
                    // getString.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCode, String errorMsg) {
                super.onError(requestCode, errorMsg);
                // onLoadMore has already incremented page before the request, so page takes the
                // value RefreshUtils returns after the failure.
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                ToastUtils.getInstance().toast(errorMsg);
            }
        });
    }

    @Override
    public void initListener() {
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                task_name = "";
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                // Incremented before the request, so initData asks for the next page using the
                // same filters.
                page++;
                initData();

            }
        });
        binding.llState.setOnClickListener(v -> showPopupState());
    }

    /**
     * 显示菜单弹窗
     */
    private void showPopup(int id, String classId, String name, View view, int status) {
        // Size, padding and margin are reapplied on every call because the popup object is shared
        // by all rows. getActivity() must be non-null here, so the fragment has to be attached.
        mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(getActivity().getApplicationContext(), 130));
        mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getActivity().getApplicationContext(), 130));
        mLucklyPopopWindow.setViewPadding(0, 10, 10, 10);
        mLucklyPopopWindow.setViewMargin(false, 27, 27, 10, 1);
        // The listener is replaced on every call so that it captures this row's id, name and
        // status.
        mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mLucklyPopopWindow.dismiss();
                if (position == 0) {
                    // Passes both the task id and the current class id.
                    CheckCommentActivity.start(mContext, id, ClassDetailsActivity.id);
                } else if (position == 1) {
                    PreviewClassRoomTaskActivity.start(mContext, id, name, status);
                } else if (position == 2) {
                    showPopupOperation(id, name);
                }
            }
        });
        mLucklyPopopWindow.addItemDecoration(1, mContext.getColor(R.color.gray_f7f7f7), 2);

        // Anchored to the tapped row's settings view, within the activity's decor view.
        mLucklyPopopWindow.showAtLocation(getActivity().getWindow().getDecorView(), view);
    }

    /**
     * 删除任务确认弹窗
     */
    private void showPopupOperation(int id, String name) {
        // A new confirmation popup is built for each delete request.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText("删除提示");
        tv_msg.setText("请问你确定要删除任务：" + name + "吗？");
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
                basePopuView.dismiss();
                // The dialog is dismissed first; the list reload happens later in del's success
                // callback.
                del(id);//根据id删除
            }
        });
        // Taps outside the dialog do not close it, so only the close buttons or confirm end it.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }


    /**
     * 根据id删除
     */
    private void del(int id) {
        Map<String, Object> par = new HashMap<>();
        par.put("id", id); //任务id
        // Uses the same code/msg handling as the list request, including the expired-login path.
        OkGoUtils.getInstance().url("https://api.example/teacher/task/del").tag("删除任务").paramsMap(par).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String succeed) {
                try {
                    JSONObject jsonObject = new JSONObject(succeed);
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            SuccessStateBean entity = new Gson().fromJson(succeed, SuccessStateBean.class);
                            // After a successful delete, the list is requested again with the
                            // current filters from page 1.
                            if (entity.getCode() == 1) {
                                ToastUtils.getInstance().toast(entity.getMsg());
                                page = 1;
                                initData();
                            } else {
                                ToastUtils.getInstance().toast(entity.getMsg());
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
     * 状态筛选弹窗
     */
    private void showPopupState() {
        // A new popup and adapter are created on each open, over the shared stateData, so the
        // current selection is shown checked.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);
        RecyclerView popup_recycler = basePopuView.findViewById(R.id.popup_recycler);
        popup_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popup_recycler.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//点击
                // All options are cleared first so exactly one remains checked. For example,
                // tapping "已过期" sets status to 3 and reloads from page 1.
                for (StateDataBean firstEntityBean : stateData) {
                    firstEntityBean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                status = stateData.get(position).getId();
                page = 1;
                initData();
                basePopuView.dismiss();
            }
        });
        // Shown as a drop-down anchored to the status button, with a translucent background.
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(binding.llState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
