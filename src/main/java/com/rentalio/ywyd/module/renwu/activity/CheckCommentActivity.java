/*
 * Lists the entries of one task for one class, fetched page by page from the quickReviewList
 * endpoint into a list that the adapter and RefreshUtils share. Pull-to-refresh resets the page
 * counter to 1, and load-more advances it; both then call initData, which sends the current page.
 * Title-bar actions open the task preview or post a one-click check for the whole task. A
 * successful check resets the list to page 1. Every response handler follows the same pattern:
 * code "1" is parsed into a bean, the login-timeout message clears the token and returns to login,
 * other messages are toasted, and malformed JSON shows a generic toast.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.rentalio.ywyd.databinding.ActivityCheckCommentBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.CheckCommentAdapter;
import com.rentalio.ywyd.module.renwu.bean.QuickCommentsListBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查及快速点评列表页面
 */
public class CheckCommentActivity extends BaseActivity {

    /**
     * Intent extra keys; start writes them and initGetIntent reads them back, so the two must stay
     * in step.
     */
    private static String ID = "id";
    private static String CLASS_ID = "class_id";

    private ActivityCheckCommentBinding binding;
    private CheckCommentAdapter adapter;
    /**
     * The same list instance goes to the adapter and to setRefreshSettingSuccess, so both work on
     * one backing list rather than copies.
     */
    private List<QuickCommentsListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * The page is 1-based. Load-more increments it, while refresh and a successful check reset it
     * to 1. After a failed load, it is replaced by the value setRefreshSettingFail returns.
     */
    private int page = 1;
    /**
     * Sent as the page size on every list request.
     */
    private int limit = 20;

    /**
     * The task id is passed as an int and the class id as a String, matching how initGetIntent
     * reads them with getIntExtra and getStringExtra.
     */
    public static void start(Context context, int id, String class_id) {
        Intent starter = new Intent(context, CheckCommentActivity.class);
        starter.putExtra(ID, id);
        starter.putExtra(CLASS_ID, class_id);
        context.startActivity(starter);
    }

    private int id;
    private String class_id;

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // A missing extra leaves id at 0, and that 0 is then sent as task_id in every request.
        id = getIntent().getIntExtra(ID, 0);
        class_id = getIntent().getStringExtra(CLASS_ID);
    }

    @Override
    public View initLayout() {
        binding = ActivityCheckCommentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("检查及快速点评");
        binding.titleContent.tvSearch.setText("一键检查");
        binding.titleContent.tvSubmit.setText("任务详情");
        binding.titleContent.tvSubmit.setVisibility(View.VISIBLE);

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CheckCommentAdapter(mContext, R.layout.item_check_comment, data);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        // The only child view handled is btn_details; clicks on any other child view do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_details) {
                    // Opens the details page with the row's own id, which that page sends as
                    // cs_id, plus this page's task id, which it sends as task_id.
                    CheckCommentDetailsActivity.start(mContext, data.get(position).getId(), id);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Query parameters for the list; page and limit control paging, and class_id and task_id
        // select the entries.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("class_id", class_id);
        map.put("task_id", id);
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/quickReviewList").tag("检查及快速点评任务列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A response without a "code" field is dropped silently: no toast, no
                            // list update, and the refresh layout state is left as is.
                            if (jsonObject.has("code")) {
                                // The code is compared as a string first, and after Gson parsing
                                // it is checked again as an int. Only responses that pass both
                                // checks reach the list update.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    QuickCommentsListBean bean = new Gson().fromJson(result, QuickCommentsListBean.class);
                                    if (bean.getCode() == 1) {
                                        // Marks the last page. For example, currentPage 3 with
                                        // lastPage 3 gives true, while 2 of 3 gives false.
                                        // RefreshUtils receives this flag together with the
                                        // server's perPage and the new rows.
                                        boolean endValue = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page,
                                                bean.getData().getPerPage(), endValue, data,
                                                bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh,
                                                binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    // Clears the stored token by setting it to an empty string
                                    // before opening login, then finishes this page so that going
                                    // back does not return to it.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when a non-"1" response has no "msg" field, because
                            // getString throws in that case.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String message) {
                        super.onError(requestCode, message);
                        // The page counter takes the value setRefreshSettingFail returns, so a
                        // failed load-more can roll back the increment made in onLoadMore.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(message);
                    }
                });

    }

    private void setCheck(int ts_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/setCheck").tag("任务检查")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        page = 1;
                                       initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String message) {
                        super.onError(requestCode, message);
                        ToastUtils.getInstance().toast(message);
                    }
                });

    }

    @Override
    public void initListener() {

        //返回
        binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });

        //任务详情
        binding.titleContent.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the task preview for this task id with an empty string and 0 as the
                // remaining arguments.
                PublishedPreviewClassRoomTaskActivity.start(mContext, id, "",0);
            }
        });

        //一键检查
        binding.titleContent.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the one-click check for the whole task; the list reloads only if the
                // server reports success.
                taskClickInspection();
            }
        });

        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before fetching, so initData requests the next page. For example,
                // with page 1 loaded, load-more asks for page 2.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next fetch start from the first page.
                page = 1;
                initData();
            }
        });
    }

    /**
     * One-click check for every entry of this task. On success the server message is shown and the
     * list reloads from the first page.
     */
    private void taskClickInspection() {
        Map<String, Object> map = new HashMap<>();
        // Only the task id is posted; the check is not limited to the class shown on this page.
        map.put("task_id", id);
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/taskClickInspection").tag("任务一键检查")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // Reset before reloading so the refreshed list starts
                                        // again from page 1.
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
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
}
