/*
 * Shows a paged class ranking list that is fetched from the server and reloaded when the user
 * pulls to refresh, scrolls for more, or picks a day filter sent over EventBus. initView builds
 * the adapter over the shared data list, and initData builds the request from the current page,
 * limit and day. Each listener only changes page or day and then calls initData again. The
 * response either merges into the list through RefreshUtils, sends the user to login on a session
 * timeout, or shows a toast.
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
import com.rentalio.ywyd.databinding.FragmentClassDetailsRankingStarBinding;
import com.rentalio.ywyd.module.banji.adapter.ClassRankingAdapter;
import com.rentalio.ywyd.module.banji.bean.ClassRankingBean;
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

/**
 * 班级--排行榜
 */
public class ClassDetailsRankingStarFragment extends BaseFragment {
    private FragmentClassDetailsRankingStarBinding binding;
    /**
     * Backing list owned by this fragment and handed to the adapter in initView; RefreshUtils
     * receives the same list, so rows must be changed through it rather than replaced.
     */
    private List<ClassRankingBean.DataBeanX.DataBean> data = new ArrayList<>();
    private ClassRankingAdapter adapter;
    private RequestManager glide;
    /**
     * 1-based page number sent with each request; refresh and day changes reset it to 1, load-more
     * increments it, and a failed request replaces it with what setRefreshSettingFail returns.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Day filter sent as the "day" parameter; starts at "0" and is replaced by the state carried
     * on a "day" EventBus message.
     */
    private String day = "0";

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassDetailsRankingStarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The EventBus registration below is undone in onDestroy; without that, the bus would keep
        // calling onMessageEvent on a destroyed fragment.
        glide = Glide.with(mContext);
        //注册事件总线
        EventBus.getDefault().register(this);

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares the glide RequestManager made from mContext, so image loads follow
        // this fragment's context.
        adapter = new ClassRankingAdapter(mContext, R.layout.item_class_details_rank, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage eb) {
        // Only messages whose text is "day" change the filter; for example a message ("day", "7")
        // sets day to "7" and reloads from page 1.
        if ("day".equals(eb.getMsg())) {
            day = eb.getState();
            page = 1;
            initData();
        }
    }

    @Override
    public void initData() {
        //班级排行榜
        Map<String, Object> map = new HashMap<>();
        // Parameters read at call time, so the page or day set by the caller just before this call
        // is what gets sent.
        map.put("page", page);
        map.put("limit", limit);
        // The class id is read from a static field on ClassDetailsRankingFragment, so it must be
        // set before the first request.
        map.put("class_id", ClassDetailsRankingFragment.class_id);
        map.put("type", 1);
        map.put("day", day);

        OkGoUtils.getInstance().url("http://app.example/teacher/student.class/ranking")
                .tag("班级详情--排行榜")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // A body without a "code" key is silently ignored; malformed JSON
                            // falls to the catch and shows a generic error toast.
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    Gson gson = new Gson();
                                    ClassRankingBean bean = gson.fromJson(result, ClassRankingBean.class);
                                    if (bean.getCode() == 1) {
                                        // True only when the server's current page equals its last
                                        // page, e.g. page 3 of 3; this flag, the per-page size and
                                        // the new rows go to RefreshUtils with the list, adapter
                                        // and placeholder view.
                                        boolean enableLoadMore = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                        //加载数据--刷新控件
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page,
                                                bean.getData().getPerPage(), enableLoadMore, data, bean.getData().getData(), adapter,
                                                binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // On this exact timeout message the stored token is cleared to
                                    // an empty string before the login screen opens.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);

                                    // The hosting activity is finished after starting login so
                                    // back navigation does not return to a screen without a token.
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
                    public void onError(RequestCodeEnum rce, String error) {
                        super.onError(rce, error);
                        // The page counter is replaced by the helper's return value, so a failed
                        // load-more does not leave page pointing past the loaded data.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; the result is appended or handled by the same
                // success path as refresh.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page with the current day filter.
                page = 1;
                initData();
            }
        });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

}
