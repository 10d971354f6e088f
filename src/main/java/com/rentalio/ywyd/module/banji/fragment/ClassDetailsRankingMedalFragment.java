/*
 * Shows one page-by-page ranking list for the class, asking the ranking endpoint with type 2 and
 * the currently chosen period. Results come back through RefreshUtils, which gets the shared data
 * list, the adapter and the refresh layout, while pull-to-refresh and load-more only change page
 * and call initData again. It listens on EventBus for "day" messages from the parent's period
 * popup and reloads from page 1 when one arrives. It registers for events in initView and
 * unregisters in onDestroy.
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
import com.rentalio.ywyd.databinding.FragmentClassDetailsRankingMedalBinding;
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

public class ClassDetailsRankingMedalFragment extends BaseFragment {

    private FragmentClassDetailsRankingMedalBinding binding;
    private ClassRankingAdapter adapter;
    private RequestManager glide;
    /**
     * Same list instance is given to the adapter and to RefreshUtils, so rows loaded into it are
     * the rows the adapter shows.
     */
    private List<ClassRankingBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * Page currently asked for; refresh and a new period reset it to 1, load-more raises it by
     * one.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Period id from the parent's popup, sent as the day parameter; "0" matches the overall entry
     * checked by default there.
     */
    private String day = "0";

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassDetailsRankingMedalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // Must be balanced by the unregister in onDestroy, or EventBus keeps delivering to this
        // instance.
        EventBus.getDefault().register(this);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ClassRankingAdapter(mContext, R.layout.item_class_details_rank, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage message) {
        if ("day".equals(message.getMsg())) {
            day = message.getState();
            page = 1;
            initData();
        }
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // Read from the parent's static field, so the parent must have been constructed or
        // restored with the class id before this runs.
        map.put("class_id", ClassDetailsRankingFragment.class_id);
        // Fixed ranking type for this list; the red flower list sends 3 to the same endpoint.
        map.put("type", 2);
        map.put("day", day);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/student.class/ranking")
                .tag("班级详情--排行榜")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // A reply with no code field is dropped silently: no toast and no
                            // change to the list or refresh state.
                            if (object.has("code")) {
                                // The code is compared as a string here and again as a number
                                // after Gson parsing; both must be 1 for rows to be applied.
                                if ("1".equals(object.getString("code"))) {
                                    ClassRankingBean classRankingBean = new Gson().fromJson(result, ClassRankingBean.class);
                                    if (classRankingBean.getCode() == 1) {
                                        boolean lastData;
                                        // The last page is reached when the current page equals
                                        // the last page, for example page 3 of 3, and that flag is
                                        // passed on with the new rows.
                                        if (classRankingBean.getData().getCurrentPage() == classRankingBean.getData().getLastPage()) {
                                            lastData = true;
                                        } else {
                                            lastData = false;
                                        }
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, classRankingBean.getData().getPerPage(),
                                                lastData, data, classRankingBean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(classRankingBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    // getString throws JSONException when msg is missing, which
                                    // lands in the catch below and shows the generic data error
                                    // toast.
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum codeEnum, String msg) {
                        super.onError(codeEnum, msg);
                        // The page counter takes whatever value setRefreshSettingFail returns, so
                        // the next load-more or refresh starts from there.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so initData asks for the next page with the current
                // day and limit.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
