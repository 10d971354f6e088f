/*
 * Shows one user's evaluation records as a paged list, fetched from the evaluation list endpoint
 * using the "type" and "user_id" arguments as the day filter and user id. initView reads the
 * arguments and builds the list, initData loads the current page, and the refresh listener either
 * resets page to 1 or advances it before calling the same loader. A response with success code 1
 * is passed, with showData, the adapter and the refresh views, to RefreshUtils. Any other outcome
 * sets page to the value RefreshUtils returns for a failed load. A login-timeout message clears
 * the stored token and switches to the login screen.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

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
import com.rentalio.ywyd.databinding.FragmentStudentAllEvaluationBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.bean.TypeModeEnum;
import com.rentalio.ywyd.module.dengji.activity.PreschoolEvaluationDetailsActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentEvaluationDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyLevelEvaluationDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyAllEvaluationAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyEvaluationBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentStudyEvaluationFragment extends BaseFragment {
    private FragmentStudentAllEvaluationBinding binding;
    private StudentStudyAllEvaluationAdapter studentStudyAllEvaluationAdapter;
    /**
     * Backing list the adapter is built on; it stays the same instance so item clicks can index it
     * by adapter position.
     */
    private final List<StudentStudyEvaluationBean.DataBeanX.DataBean> showData = new ArrayList<>();
    private String user_id;
    /**
     * Read from the "type" argument and sent as the "day" request parameter; it stays 0 when no
     * arguments were given.
     */
    private int dayType;
    /**
     * 1-based page number shared by refresh, load-more and failure handling.
     */
    private int page = 1;
    /**
     * Page size sent as "limit" in every request.
     */
    private int limit = 20;

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentAllEvaluationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // Without arguments, user_id stays null and dayType stays 0, and both are still put into
        // the request map.
        if (getArguments() != null) {
            dayType = getArguments().getInt("type");
            user_id = getArguments().getString("user_id");
        }
        Utils.hideSmartFreshFooter(binding.includeRecyclerView.classicsFooter);
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        studentStudyAllEvaluationAdapter = new StudentStudyAllEvaluationAdapter(R.layout.item_study_all_evaluation, showData);
        binding.includeRecyclerView.recyclerView.setAdapter(studentStudyAllEvaluationAdapter);
        studentStudyAllEvaluationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_details) {
                // The paper type picks the detail screen; a null paper counts as 0, and 0 or any
                // value other than 1, 2 or 3 opens nothing. For example, type 3 opens the level
                // evaluation details in STUDENT_INFO mode.
                int type = showData.get(position).getPaper() != null ? showData.get(position).getPaper().getType() : 0;
                if (type == 1) {//幼儿园
                    PreschoolEvaluationDetailsActivity.start(mContext, showData.get(position).getEvaluationId(), showData.get(position).getPaperId());
                } else if (type == 2) {
                    StudentEvaluationDetailsActivity.start(mContext, showData.get(position).getEvaluationId(), showData.get(position).getPaperId());
                } else if (type == 3) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, showData.get(position).getEvaluationId(), showData.get(position).getPaperId(), TypeModeEnum.STUDENT_INFO);
                }
            }
        });
    }

    @Override
    public void initData() {
        initShowData();
    }

    private void initShowData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("user_id", user_id);
        map.put("day", dayType);
        // Authenticated GET; the tag labels this request in the HTTP helper.
        OkGoUtils.getInstance().url("http://api.example/teacher/evaluation/list").tag("测评列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // A body without a "code" field is dropped here with no toast and no
                            // call to RefreshUtils.
                            if (object.has("code")) {
                                StudentStudyEvaluationBean bean = new Gson().fromJson(s, StudentStudyEvaluationBean.class);
                                if (bean.getCode() == 1) {
                                    // True when the server reports the current page as the last
                                    // one, e.g. currentPage 3 and lastPage 3; pages before the
                                    // last give false.
                                    boolean noMoreData = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                    // All paging bookkeeping is delegated: the requested page, the
                                    // server's perPage, the no-more flag, the shared list, the new
                                    // rows, the adapter, the refresh layout and the placeholder
                                    // view.
                                    RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), noMoreData, showData, bean.getData().getData(), studentStudyAllEvaluationAdapter, binding.includeRecyclerView.smartRefresh, binding.includeRecyclerView.llPlaceholder);
                                } else {
                                    // The refresh state is settled first, before the message is
                                    // checked.
                                    onLoadFailed();
                                    // Matches the server's exact login-timeout text; the stored
                                    // token is set to an empty string, the login screen opens, and
                                    // the host activity is finished if still attached.
                                    if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(object.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Only org.json parse failures reach this handler; they show a generic
                            // toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String s) {
                        // The listener's base handling runs first, then the paging state is
                        // updated and the error text is shown.
                        super.onError(rce, s);
                        onLoadFailed();
                        ToastUtils.getInstance().toast(s);
                    }
                });
    }

    private void onLoadFailed() {
        // The current page goes in and the value RefreshUtils returns replaces it, so a later
        // load-more starts from that value.
        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.includeRecyclerView.smartRefresh);
    }

    @Override
    public void initListener() {
        binding.includeRecyclerView.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the loader asks for the next page; a failure
                // passes through onLoadFailed.
                page++;
                initShowData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at the first page.
                page = 1;
                initShowData();
            }
        });
    }
}
