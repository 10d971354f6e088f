/*
 * Shows a paged class ranking by completion. It loads from a teacher or student endpoint depending
 * on ClassDetailsRankingFragment.activity_type, using that fragment's static class id and this
 * fragment's day. page, limit and day are shared state: pull-to-refresh resets page to 1,
 * load-more increments it, and a "day" EventBus message replaces day and reloads from page 1.
 * Successful responses go to RefreshUtils with the backing list, adapter and refresh layout.
 * Server-side failures step page back so the same page is asked for again. A login-timeout message
 * clears the stored token and opens the login screen.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentClassDetailsRankingCompleteBinding;
import com.rentalio.ywyd.module.banji.adapter.ClassRankingCompleteAdapter;
import com.rentalio.ywyd.module.banji.bean.ClassRankingCompleteBean;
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

public class ClassDetailsRankingCompleteFragment extends BaseFragment {

    private FragmentClassDetailsRankingCompleteBinding binding;

    /**
     * Backing list shared with the adapter and handed to RefreshUtils on every successful load.
     */
    private List<ClassRankingCompleteBean.DataBeanX.DataBean> data = new ArrayList<>();
    private ClassRankingCompleteAdapter adapter;
    /**
     * 1-based page number sent with each request; limit is the page size asked of the server.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Sent as the "type" parameter. It starts at "0" and is replaced by the state of a "day"
     * message.
     */
    private String day = "0";
    private RequestManager glide;


    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassDetailsRankingCompleteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // This registration pairs with the unregister in onDestroy; without it onMessageEvent
        // never receives the day change.
        EventBus.getDefault().register(this);//注册event事件
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);

        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ClassRankingCompleteAdapter(mContext, R.layout.item_class_details_rank, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

    }


    /**
     * Runs on the main thread, so it can start a request and touch views. Messages with any other
     * text are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage messageEvent) {
        if ("day".equals(messageEvent.getMsg())) {
            day = messageEvent.getState();
            // Resets to the first page because the range changed. For example, after page 3 has
            // loaded, choosing a new day asks for page 1 again.
            page = 1;
            initData();
        }
    }

    @Override
    public void initData() {
        // activity_type 1 uses the teacher endpoint; every other value uses the student endpoint.
        if (ClassDetailsRankingFragment.activity_type == 1) {
            //老师
            getTeacherComplete();
        } else {
            //学生
            getStudentComplete();
        }
    }

    /**
     * 老师班级详情（排行榜（完成度））
     */
    private void getTeacherComplete() {
        // Request body: page, limit, the class id under the key "calss_id", and day under "type".
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("calss_id", ClassDetailsRankingFragment.class_id);
        map.put("type", day);

        OkGoUtils.getInstance().url("https://englishread.example/teacher/class/classRankListTask")
                .tag("班级详情-排行榜(完成度) ")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject obj1 = new JSONObject(result);
                            // A response without a "code" key is dropped with no toast and no
                            // change to the list or to page.
                            if (obj1.has("code")) {
                                // code is read as a string, so both a numeric 1 and the string "1"
                                // from the server pass.
                                if ("1".equals(obj1.getString("code"))) {
                                    ClassRankingCompleteBean classRankingCompleteBean = new Gson().fromJson(result, ClassRankingCompleteBean.class);
                                    if (classRankingCompleteBean.getCode() == 1) {
                                        // It is the last page when the current page equals the
                                        // last page, for example page 4 of 4. This flag goes to
                                        // RefreshUtils together with perPage and the new rows.
                                        boolean isLastPage = classRankingCompleteBean.getData().getCurrentPage() == classRankingCompleteBean.getData().getLastPage();
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, classRankingCompleteBean.getData().getPerPage(), isLastPage, data, classRankingCompleteBean.getData().getData(),
                                                adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        // Undoes the increment made by onLoadMore. For example, a
                                        // failed page 3 goes back to 2, so the next load-more asks
                                        // for 3 again; page 1 is never lowered.
                                        if (page > 1) page--;
                                        ToastUtils.getInstance().toast(classRankingCompleteBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(obj1.getString("msg"))) {
                                    // On login timeout the stored token is set to empty, the login
                                    // screen opens and the host activity is finished if it is
                                    // still attached.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    if (page > 1) page--;
                                    ToastUtils.getInstance().toast(obj1.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON only shows a toast; page is not stepped back on this
                            // path.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String results) {
                        super.onError(rce, results);
                        // page takes whatever RefreshUtils returns for the failed request, and the
                        // error text is shown as a toast.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(results);
                    }
                });
    }

    /**
     * 学生班级详情（排行榜（完成度））
     */
    private void getStudentComplete() {
        // Same parameters and response handling as getTeacherComplete; only the endpoint path
        // differs.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("calss_id", ClassDetailsRankingFragment.class_id);
        map.put("type", day);

        OkGoUtils.getInstance().url("https://englishread.example/teacher/student.class/classRankListTask")
                .tag("班级详情-排行榜(完成度) ")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject obj1 = new JSONObject(result);
                            if (obj1.has("code")) {
                                if ("1".equals(obj1.getString("code"))) {
                                    ClassRankingCompleteBean classRankingCompleteBean = new Gson().fromJson(result, ClassRankingCompleteBean.class);
                                    if (classRankingCompleteBean.getCode() == 1) {
                                        boolean isLastPage = classRankingCompleteBean.getData().getCurrentPage() == classRankingCompleteBean.getData().getLastPage();
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, classRankingCompleteBean.getData().getPerPage(), isLastPage, data, classRankingCompleteBean.getData().getData(),
                                                adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        if (page > 1) page--;
                                        ToastUtils.getInstance().toast(classRankingCompleteBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(obj1.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    if (page > 1) page--;
                                    ToastUtils.getInstance().toast(obj1.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String results) {
                        super.onError(rce, results);
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(results);
                    }
                });
    }


    @Override
    public void initListener() {
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances page before the request; the failure paths step it back.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, whatever page was loaded before.
                page = 1;
                initData();
            }

        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, matching the register call in
        // initView.
        EventBus.getDefault().unregister(this);//解除注册
    }


    @Override
    public boolean viewAndData() {
        return true;
    }
}
