/*
 * Shows one student's task list to a teacher, paged and filtered by status, and lets the teacher
 * open or check a task. initData sends page, limit, student_id and the filter state to the student
 * task endpoint. Pull-to-refresh, load-more, the status popup, a successful check and every
 * onResume all reach that same call after setting page and state. The page counter, filter state
 * and showData list are shared by these paths, so each reload must set page before it calls
 * initData. Tapping a row's operation area asks the server for review details and starts a detail
 * screen chosen by resource type; for a row waiting to be checked, it also marks the task as
 * checked.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentStudentTodayTaskBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsAudioActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsParagraphActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsVideoActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyTodayTaskAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyTodayTaskBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentStudyTodayTaskFragment extends BaseFragment {
    private FragmentStudentTodayTaskBinding binding;
    /**
     * Rows shown by the adapter. The same list instance goes to the adapter and to RefreshUtils,
     * so it stays final and is changed in place, never replaced.
     */
    private final List<StudentStudyTodayTaskBean.DataBeanX.DataBean> showData = new ArrayList<>();
    private StudentStudyTodayTaskAdapter studentStudyTodayTaskAdapter;
    private PopupListAdapter popupListAdapter;
    private RequestManager glide;
    /**
     * Filter choices for the status popup. The entry whose check flag is set is shown as selected,
     * and its id becomes state.
     */
    private List<StateDataBean> stateData = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. Load-more increments it; every other reload
     * sets it back to 1.
     */
    private int page = 1;
    private int limit = 20;
    private int state = 0;//0 全部 -1 未完成 1待检查 2已检查 3待重做 4已点评
    /**
     * Student whose tasks are listed. It is set by the two-argument constructor and restored from
     * the saved state after the fragment is recreated.
     */
    private String student_id;

    /**
     * The framework uses this constructor to recreate the fragment; student_id is then null until
     * onCreate reads it back from the saved state.
     */
    public StudentStudyTodayTaskFragment() {
    }

    public StudentStudyTodayTaskFragment(Context context, String student_id) {
        this.student_id = student_id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills student_id only when the constructor left it null, so a value passed in directly
        // takes priority over the saved one.
        if (savedInstanceState != null && student_id == null) {
            student_id = savedInstanceState.getString("student_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves student_id so that a fragment recreated after a configuration change or process
        // death queries the same student.
        outState.putString("student_id", student_id);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentTodayTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // This list order is the popup's display order, not the numeric order of the ids. The
        // first entry starts checked to match the initial state of 0.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(-1, "未完成", false));
        stateData.add(new StateDataBean(3, "待重做", false));
        stateData.add(new StateDataBean(1, "待检查", false));
        stateData.add(new StateDataBean(2, "已检查", false));
        stateData.add(new StateDataBean(4, "已点评", false));


        glide = Glide.with(mContext);

        // SmartRefreshLayout 隐藏 没有更多数据的提示
        Utils.hideSmartFreshFooter(binding.includeRecyclerView.classicsFooter);

        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        studentStudyTodayTaskAdapter = new StudentStudyTodayTaskAdapter(R.layout.item_study_today_task, showData, glide);
        binding.includeRecyclerView.recyclerView.setAdapter(studentStudyTodayTaskAdapter);

        // Only the ll_operation child reacts; taps elsewhere in the row do nothing.
        studentStudyTodayTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_operation) {
                    // Ignores a repeat tap within ClickUtils' double-click window, so one tap
                    // sends one set of requests.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Rows with a status of 0 or below open nothing. For status 1, both the check
                    // request and the details request are sent, and each handles its own reply; a
                    // status 2 row, for example, only fetches details.
                    if (showData.get(position).getStudentStatus() > 0) {
                        if (showData.get(position).getStudentStatus() == 1) {
                            setCheck(showData.get(position).getTsId());
                        }
                        reviewDetails(showData.get(position).getTsId(),
                                showData.get(position).getStudentStatus());
                    }
                }
            }
        });


    }

    @Override
    public void initData() {
        initShowData();
    }

    /**
     * Builds the query from the shared page, limit, student_id and state fields, so callers must
     * set those first. For example, after 已检查 is chosen in the popup, the request carries page 1,
     * limit 20 and scr_status 2.
     */
    private void initShowData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("student_id", student_id);
        params.put("scr_status", state);

        OkGoUtils.getInstance()
                .url("https://api.example/teacher/student/studentTask")
                .tag("学员任务")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // A reply without a code key is ignored and shows no message.
                            if (object.has("code")) {
                                // getString turns a numeric code into text, so both 1 and "1" pass
                                // this test. Gson then parses the body, and its code is checked
                                // again.
                                if ("1".equals(object.getString("code"))) {
                                    StudentStudyTodayTaskBean studentStudyTodayTaskBean = new Gson().fromJson(data, StudentStudyTodayTaskBean.class);
                                    if (studentStudyTodayTaskBean.getCode() == 1) {
                                        // The last page is reached when getCurrentPage equals
                                        // getLastPage. For example, 3 and 3 give true, while 2 and
                                        // 3 give false.
                                        boolean lastPage = studentStudyTodayTaskBean.getData().getCurrentPage() == studentStudyTodayTaskBean.getData().getLastPage();
                                        // Passes RefreshUtils the current page, the server's page
                                        // size, the last-page flag, the shown list with the new
                                        // rows, the adapter, the refresh layout and the
                                        // placeholder view.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page,
                                                studentStudyTodayTaskBean.getData().getPerPage(),
                                                lastPage, showData, studentStudyTodayTaskBean.getData().getData(), studentStudyTodayTaskAdapter,
                                                binding.includeRecyclerView.smartRefresh, binding.includeRecyclerView.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(studentStudyTodayTaskBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // When the server returns its login-timeout message, this
                                    // clears the stored token, opens the login screen and closes
                                    // the hosting activity if one is attached.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // A missing key or a malformed body ends here and is shown as a
                            // generic data error.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String data) {
                        super.onError(requestCodeEnum, data);
                        // page is replaced by the value RefreshUtils returns for the failed load;
                        // the refresh layout is passed in with it.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.includeRecyclerView.smartRefresh);
                        ToastUtils.getInstance().toast(data);
                    }
                });

    }


    /**
     * This marks the task as checked. On success the list reloads from the first page with the
     * current filter, so the row shows its new status.
     */
    private void setCheck(int ts_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("ts_id", ts_id);

        OkGoUtils.getInstance()
                .url("https://api.example/teacher/task/setCheck")
                .tag("任务检查")
                .paramsMap(params)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    SuccessStateBean successStateBean = new Gson().fromJson(data, SuccessStateBean.class);
                                    if (successStateBean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                        // page is reset before initData so the reload sends page 1
                                        // rather than whatever page load-more had reached.
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // Same login-timeout handling as the task list request.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String data) {
                        super.onError(requestCodeEnum, data);
                        // A failed check only shows the error text; the list is not reloaded.
                        ToastUtils.getInstance().toast(data);
                    }
                });

    }


    /**
     * Fetches the review details of task ts_id and starts the detail screen that matches the
     * resource type in the reply.
     */
    private void reviewDetails(int ts_id, int studentStatus) {

        Map<String, Object> params = new HashMap<>();
        params.put("ts_id", ts_id);

        OkGoUtils.getInstance()
                .url("https://api.example/teacher/task/reviewDetails")
                .tag("任务点评详情")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    // These lookups use getJSONObject and getString, which throw
                                    // when a key is missing. An incomplete reply therefore ends in
                                    // the data error toast, and no screen opens.
                                    JSONObject bookResObject = object.getJSONObject("data").getJSONObject("child").getJSONObject("book_res");
                                    String avatarUrl = object.getJSONObject("data").getJSONObject("student").getString("avatar_url");
                                    String remarksNickname = object.getJSONObject("data").getJSONObject("student").getString("remarks_nickname");
                                    String nickname = object.getJSONObject("data").getJSONObject("student").getString("nickname");

                                    //1音频  2 视频 3卡片 4段落
                                    int type = bookResObject.getInt("type");

                                    // Types 1 and 2 pass the content, the cover URL, the student's
                                    // avatar and both names from this reply to their screen. Types
                                    // 3 and 4 pass only ts_id. Any other type opens nothing.
                                    if (type == 1) {
                                        String content = bookResObject.getString("content");
                                        String coverUrl = bookResObject.getString("cover_url");
                                        StudentStudyWorksDetailsAudioActivity.start(mContext, content, coverUrl, avatarUrl, remarksNickname, nickname);
                                    } else if (type == 2) {
                                        String content = bookResObject.getString("content");
                                        String coverUrl = bookResObject.getString("cover_url");
                                        StudentStudyWorksDetailsVideoActivity.start(mContext, content, coverUrl, avatarUrl, remarksNickname, nickname);
                                    } else if (type == 3) {
                                        StudentStudyWorksDetailsActivity.start(mContext, ts_id);
                                    } else if (type == 4) {
                                        StudentStudyWorksDetailsParagraphActivity.start(mContext, ts_id);
                                    }


                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // Same login-timeout handling as the task list request.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String data) {
                        super.onError(requestCodeEnum, data);
                        // A failed request only shows the error text; no screen is opened.
                        ToastUtils.getInstance().toast(data);
                    }
                });


    }


    @Override
    public void initListener() {

        // Tapping the status bar opens the filter popup anchored to it.
        binding.llState.setOnClickListener((view) -> {
            showPopupState();
        });


        binding.includeRecyclerView.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves to the next value before the request, so initShowData sends the
                // incremented number, for example 2 after the first page.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over from page 1 and keeps the current filter.
                page = 1;
                initData();
            }
        });


    }


    private void showPopupState() {//状态筛选弹框
        // Each opening builds a new popup and adapter over the shared stateData, so the entry
        // chosen last time is shown checked again.
        BasePopuView popuView = new BasePopuView(this.mContext);
        popuView.setContentView(R.layout.popup_recyclerview);

        RecyclerView popupRecycler = popuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popupRecycler.setAdapter(popupListAdapter);

        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one entry stays checked: all are cleared first, then the tapped one is
                // set.
                for (StateDataBean bean : stateData) {
                    bean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                // The chosen id becomes scr_status, and the list restarts at page 1 before the
                // popup closes. Picking 待重做, for example, sends scr_status 3.
                state = stateData.get(position).getId();
                page = 1;
                initData();
                popuView.dismiss();
            }
        });

        // Shows the popup over the transparent_12 background, anchored to the status bar view.
        popuView.setBackground(R.color.transparent_12).showPopupWindow(binding.llState);

    }

    @Override
    public boolean viewAndData() {
        return false;
    }


    @Override
    public void onResume() {
        // The list reloads each time the fragment resumes, e.g. on return from a detail screen,
        // from the first page with the current filter.
        super.onResume();
        page = 1;
        this.initData();
    }
}
