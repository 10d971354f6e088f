/*
 * Shows one user's evaluation records as a paged, pull-to-refresh list, and opens a detail or redo
 * screen when an item's buttons are tapped. initView reads the user and a day filter from the
 * arguments. initData then fetches the first page, and the refresh listener re-runs the same
 * request after resetting or advancing page. Each request sends page, limit, user_id and day. A
 * successful reply goes to the shared refresh helper together with showData, the adapter and the
 * refresh views, while failures go through onLoadFailed. showData is the one list the adapter
 * displays and the click handler indexes.
 */
package com.rentalio.ywyd.module.dengji.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.rentalio.ywyd.databinding.FragmentStudentEvaluationBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.bean.TypeModeEnum;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;
import com.rentalio.ywyd.module.dengji.activity.PreschoolEvaluationDetailsActivity;
import com.rentalio.ywyd.module.dengji.adapter.StudentEvaluationAdapter;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentEvaluationDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyLevelEvaluationDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyEvaluationBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 等级界面学生评测信息
 */

public class StudentEvaluationFragment extends BaseFragment {
    private FragmentStudentEvaluationBinding binding;
    private String user_id;
    /**
     * Read from the "type" argument and sent as the day request parameter.
     */
    private int dayType;
    /**
     * The same list instance is given to the adapter, so a clicked position maps directly to an
     * entry here.
     */
    private final List<StudentStudyEvaluationBean.DataBeanX.DataBean> showData = new ArrayList<>();
    private StudentEvaluationAdapter studentEvaluationAdapter;
    /**
     * page is the page number sent with the next request and starts at 1. limit is only sent to
     * the server; the page size given to the refresh helper comes from the reply's perPage.
     */
    private int page = 1, limit = 20;// 页码数,每页显示的个数

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentEvaluationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // Without arguments, user_id stays null and dayType stays 0, and those values are still
        // sent with every request.
        if (getArguments() != null) {
            dayType = getArguments().getInt("type");
            user_id = getArguments().getString("user_id");
        }

        Utils.hideSmartFreshFooter(binding.includeRecyclerView.classicsFooter);// 隐藏footer
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        studentEvaluationAdapter = new StudentEvaluationAdapter(R.layout.item_student_evaluation, showData);
        binding.includeRecyclerView.recyclerView.setAdapter(studentEvaluationAdapter);
        studentEvaluationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_details) {// 点击明细
                // A missing paper counts as type 0, which matches no branch below, so tapping
                // details then opens nothing.
                int type = showData.get(position).getPaper() != null ? showData.get(position).getPaper().getType() : 0;// 试卷类型，决定打开哪个明细页面
                if (type == 1) {// 1.学龄前评测
                    PreschoolEvaluationDetailsActivity.start(mContext, showData.get(position).getEvaluationId(), showData.get(position).getPaperId());
                } else if (type == 2) {// 2.学生评测
                    StudentEvaluationDetailsActivity.start(mContext, showData.get(position).getEvaluationId(), showData.get(position).getPaperId());
                } else if (type == 3) {// 3.分级评测
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, showData.get(position).getEvaluationId(), showData.get(position).getPaperId(), TypeModeEnum.STUDENT_INFO);
                }
            } else if (view.getId() == R.id.tv_redo) {// 点击重做
                // Redo needs only the paper id, while the detail screens also take the evaluation
                // id.
                GradeEvaluationHomeActivity.start(mContext, showData.get(position).getPaperId());
            }
        });
    }

    @Override
    public void initData() {
        initShowData();
    }

    /**
     * 获取学生评测信息
     */
    private void initShowData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("user_id", user_id);
        map.put("day", dayType);
        // The request carries the stored user token, and the tag labels this request.
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/evaluation/list").tag("测评列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A body without a code field is ignored: no list update, no failure
                            // handling and no toast.
                            if (jsonObject.has("code")) {
                                StudentStudyEvaluationBean studentStudyEvaluationBean = new Gson().fromJson(result, StudentStudyEvaluationBean.class);
                                if (studentStudyEvaluationBean.getCode() == 1) {// 成功
                                    // The last page is detected by equal page numbers; for
                                    // example, currentPage 3 and lastPage 3 gives true. The helper
                                    // receives this flag along with the new rows and the reply's
                                    // perPage.
                                    boolean isLastPage = studentStudyEvaluationBean.getData().getCurrentPage() == studentStudyEvaluationBean.getData().getLastPage();
                                    RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, studentStudyEvaluationBean.getData().getPerPage(), isLastPage, showData, studentStudyEvaluationBean.getData().getData(), studentEvaluationAdapter, binding.includeRecyclerView.smartRefresh, binding.includeRecyclerView.llPlaceholder);
                                } else {
                                    onLoadFailed();
                                    // On this exact login-timeout message, the stored token is set
                                    // to an empty string, the login screen opens and the host
                                    // activity finishes. Any other message is shown as a toast.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {// token失效
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {// 失败
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Raised by the org.json parsing here, for example for a non-JSON body
                            // or a missing msg field on the failure path.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String errorMessage) {
                        // Transport-level failure: the base handling runs first, then the shared
                        // failure handling, then the error text is shown.
                        super.onError(rce, errorMessage);
                        onLoadFailed();
                        ToastUtils.getInstance().toast(errorMessage);
                    }
                });
    }

    private void onLoadFailed() {
        // page is replaced by the helper's return value for the current page, so the next refresh
        // or load-more starts from whatever it returns.
        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.includeRecyclerView.smartRefresh);
    }

    @Override
    public void initListener() {
        // 联网加载
        binding.includeRecyclerView.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before requesting, so the request sends the new page number.
                page = page + 1;
                initShowData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and the helper receives page 1
                // together with the reply.
                page = 1;
                initShowData();
            }
        });
    }

}
