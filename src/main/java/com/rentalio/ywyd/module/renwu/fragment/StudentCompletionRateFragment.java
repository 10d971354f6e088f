/*
 * Shows a paged, searchable list of students' task completion in a pull-to-refresh list, loading
 * rows from the task statistics endpoint. The fields page and nickname are shared state: initData
 * reads them, and they are changed by load-more, refresh and the search popup before each call to
 * initData. Each response either passes its rows to RefreshUtils, or goes through onLoadFailed and
 * shows a toast. A session-timeout message instead clears the token and sends the user to login.
 * Tapping a row's "more" child refills classData and opens a two-column popup of that row's
 * classes.
 */
package com.rentalio.ywyd.module.renwu.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentStudentCompletionRateBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.ClassListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.StudentCompletionRateAdapter;
import com.rentalio.ywyd.module.renwu.bean.StudentCompletionRateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  学员完成度表
 */
public class StudentCompletionRateFragment extends BaseFragment {

    private FragmentStudentCompletionRateBinding binding;
    /**
     * Backing list shared with the adapter and passed to RefreshUtils as the destination list, so
     * the adapter shows whatever RefreshUtils puts here.
     */
    private List<StudentCompletionRateBean.DataBeanX.DataBean> data = new ArrayList<>();
    private StudentCompletionRateAdapter adapter;
    /**
     * Holds only the class names of the most recently tapped row; the class popup's adapter is
     * built on this same list.
     */
    private List<String> classData = new ArrayList<>();
    /**
     * page is 1-based and is sent with each request; limit fixes 20 rows per request.
     */
    private int page = 1,limit = 20;
    /**
     * Empty string means no name filter; it is still sent as a parameter.
     */
    private String nickname = "";
    private RequestManager glide;

    public StudentCompletionRateFragment() { }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentCompletionRateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudentCompletionRateAdapter(mContext,R.layout.item_student_completion_rate,data,glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is refilled before the view id is checked, so it is replaced on any
                // child click, even one that is not on tv_more.
                classData.clear();
                classData.addAll(data.get(position).getClassName());
                int id = view.getId();
                if (id == R.id.tv_more) {
                    showPopupClass();
                }
            }
        });

    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("limit",limit);
        params.put("nickname",nickname);
        // When userType returns 3, an empty teacher_id is sent; any other type sends the logged-in
        // user's id as teacher_id.
        if (UserInfoManager.getInstance().userType(UserInfoMethod.GET,0) == 3) {
            params.put("teacher_id","");
        } else {
            params.put("teacher_id",UserInfoManager.getInstance().userId(UserInfoMethod.GET,""));
        }

        OkGoUtils.getInstance().url("http://api.example/teacher/task/studentTaskStatistics")
                .tag("学员完成度列表")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.has("code")) {
                                // The code is compared as a string here, before Gson parses the
                                // body, so a non-"1" code skips bean parsing entirely.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    StudentCompletionRateBean bean = new Gson().fromJson(data,StudentCompletionRateBean.class);
                                    if (bean.getCode() == 1) {
                                        // The last page is detected by equal page numbers; for
                                        // example, currentPage 3 with lastPage 3 gives true, while
                                        // 2 with 3 gives false.
                                        boolean noMore = (bean.getData().getCurrentPage() ==  bean.getData().getLastPage());
                                        // RefreshUtils is given the requested page, the server's
                                        // page size, the no-more flag, the shared list, the new
                                        // rows, the adapter, the refresh layout and the
                                        // placeholder view.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext,page,bean.getData().getPerPage(),noMore,
                                                StudentCompletionRateFragment.this.data,bean.getData().getData(),adapter,binding.recyclerRefresh.smartRefresh,binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        onLoadFailed();
                                    }
                                } else {
                                    // The timeout is recognised only by this exact message text.
                                    // The token is cleared before login is started, and the host
                                    // activity is finished so the user cannot go back to it.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                        onLoadFailed();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON shows a toast; a raised page is stepped back.
                            ToastUtils.getInstance().toast("数据异常");
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String msg) {
                        // The base listener's handling runs first; then the message is toasted and
                        // the page counter goes through the shared failure path.
                        super.onError(rce, msg);
                        ToastUtils.getInstance().toast(msg);
                        onLoadFailed();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.tvSearch.setOnClickListener(v -> showPopupSearch());

        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so a failed load-more relies on
                // onLoadFailed to adjust it.
                page ++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh drops any active search filter as well as going back to page
                // 1.
                nickname = "";
                page = 1;
                initData();
            }
        });
    }

    private void onLoadFailed() {
        // The value returned by RefreshUtils replaces page, so the next request uses the page that
        // the utility hands back.
        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
    }

    private void showPopupClass() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_class_list);
        RecyclerView recyclerViewClass = popuView.findViewById(R.id.recyclerView_class);
        recyclerViewClass.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerViewClass.setAdapter(new ClassListAdapter(mContext,R.layout.item_class_list,classData));
        popuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuView.dismiss();
            }
        });
        // Tapping outside the popup does not close it, so only iv_close dismisses it.
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    private void showPopupSearch() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = popuView.findViewById(R.id.et_content);
        etContent.setHint("请输入学员名称进行搜索");
        popuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuView.dismiss();
            }
        });
        // tvClose and iv_close both just dismiss, leaving nickname and page unchanged.
        popuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuView.dismiss();
            }
        });
        popuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is only stored after the blank check, so a blank entry keeps it
                // for later page loads.
                String name = etContent.getText().toString().trim();
                if (!"".equals(name)) {
                    // A new search always starts from page 1, so the results are not loaded at the
                    // offset of an earlier list.
                    nickname = name;
                    page = 1;
                    initData();
                    popuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
