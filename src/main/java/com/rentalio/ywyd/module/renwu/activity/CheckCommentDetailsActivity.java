/*
 * Shows the paged entries for one row of the check list, identified by cs_id within a task, and
 * reloads from page 1 every time the screen resumes. Tapping a row whose student status is above 0
 * requests that entry's review details and opens a work-details screen chosen by the resource type
 * in the response. Rows with status 1 also post a check for the entry first; that call does not
 * wait for anything, and on success it reloads the list from page 1. Pull-to-refresh and load-more
 * share the page counter with onResume and setCheck. Every response handler applies the same code,
 * login-timeout and JSON-error handling.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.rentalio.ywyd.databinding.ActivityCheckCommentDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.CheckCommentDetailsAdapter;
import com.rentalio.ywyd.module.renwu.bean.QuickCommentsInfoBean;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsAudioActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsParagraphActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsVideoActivity;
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
 * 详情页面
 */
public class CheckCommentDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initGetIntent.
     */
    private static String ID = "id";
    private static String TASK_ID = "task_id";

    private ActivityCheckCommentDetailsBinding binding;
    private CheckCommentDetailsAdapter adapter;
    /**
     * One list instance is shared by the adapter and by setRefreshSettingSuccess.
     */
    private List<QuickCommentsInfoBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * The page is 1-based. It is reset to 1 by onResume, refresh and a successful check, and
     * incremented by load-more.
     */
    private int page = 1;
    private int limit = 20;

    /**
     * The id is the list row's id and is sent as cs_id. The task_id is the parent task, and both
     * are read back as ints.
     */
    public static void start(Context context, int id,int task_id) {
        Intent starter = new Intent(context, CheckCommentDetailsActivity.class);
        starter.putExtra(ID, id);
        starter.putExtra(TASK_ID, task_id);
        context.startActivity(starter);
    }

    private int id;
    private int task_id;

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Missing extras default to 0, and that 0 is then sent as cs_id or task_id.
        id = getIntent().getIntExtra(ID, 0);
        task_id = getIntent().getIntExtra(TASK_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityCheckCommentDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("详情");
        // This page has no one-click action, so the title-bar action text is hidden.
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CheckCommentDetailsAdapter(mContext, R.layout.item_check_comment_details, data);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        // Row child clicks open the review details for the student entry at that position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores rapid repeat taps so the same entry does not trigger duplicate requests or
            // open two screens.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // A status of 0 or below makes the tap do nothing.
            if (data.get(position).getStudentStatus() > 0) {
                // For status 1, the check is posted and the details request is then sent right
                // away without waiting for it. The two responses are therefore handled
                // independently.
                if (data.get(position).getStudentStatus() == 1){
                    setCheck(data.get(position).getTsId());
                }
                reviewDetails(data.get(position).getTsId(),0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page so the list is replaced, not appended to.
        page = 1;
        initData();
    }

    @Override
    public void initData() {
        // Query parameters: paging, plus cs_id and task_id to pick the entries.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("cs_id", id);
        map.put("task_id",task_id);
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/quickReviewInfo").tag("快速点评列表详情信息")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Responses with no "code" field are ignored silently.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    QuickCommentsInfoBean bean = new Gson().fromJson(result, QuickCommentsInfoBean.class);
                                    if (bean.getCode() == 1) {
                                        // True when the current page is the last one. For example,
                                        // page 2 of 2 gives true, and RefreshUtils receives it as
                                        // the end flag.
                                        boolean endValue = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page,
                                                bean.getData().getPerPage(), endValue, data,
                                                bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh,
                                                binding.recyclerRefresh.llPlaceholder);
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
                            // Also covers a non-"1" response that has no "msg" field.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String message) {
                        super.onError(requestCode, message);
                        // On failure, the page counter is taken from setRefreshSettingFail, which
                        // may undo the load-more increment.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(message);
                    }
                });

    }

    private void setCheck(int ts_id) {
        Map<String, Object> map = new HashMap<>();
        // Posts only the entry id; the server decides which check state to set.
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
                                        // A successful check shows no toast here and silently
                                        // reloads from page 1, so the row shows its new status.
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

    //点评详情
    private void reviewDetails(int ts_id,int review_type) {
        Map<String, Object> map = new HashMap<>();
        // Only the entry id is sent, even though a review_type value is passed in.
        map.put("ts_id", ts_id);
        OkGoUtils.getInstance().url("https://app-server.example/teacher/task/reviewDetails").tag("任务点评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    // Reads data.child.book_res. If any of these objects is
                                    // missing, getJSONObject throws and the generic data-error
                                    // toast is shown instead of opening a screen.
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("child")
                                            .getJSONObject("book_res");

                                    // Student avatar and names are read from data.student; the
                                    // audio and video screens receive them.
                                    String avatarUrl = jsonObject.getJSONObject("data").getJSONObject("student").getString("avatar_url");
                                    String remarksNickname  = jsonObject.getJSONObject("data").getJSONObject("student").getString("remarks_nickname");
                                    String nickname  = jsonObject.getJSONObject("data").getJSONObject("student").getString("nickname");
                                    //1=音频，2=视频，4=段落
                                    int type = jsonObject1.getInt("type");
                                    // Audio and video pass the resource content and cover URL plus
                                    // the student fields. Types 3 and 4 pass only the entry id,
                                    // and any other type opens nothing.
                                    if (type == 1) { //音频
                                        String content = jsonObject1.getString("content");
                                        String cover_url = jsonObject1.getString("cover_url");
                                        StudentStudyWorksDetailsAudioActivity.start(mContext,content,cover_url,avatarUrl,remarksNickname,nickname);
                                    } else if (type == 2) { //视频
                                        String content = jsonObject1.getString("content");
                                        String cover_url = jsonObject1.getString("cover_url");
                                        StudentStudyWorksDetailsVideoActivity.start(mContext,content,cover_url,avatarUrl,remarksNickname,nickname);
                                    } else if (type == 3) {
                                        // Type 3 opens the general works-details screen with just
                                        // the entry id.
                                        StudentStudyWorksDetailsActivity.start(mContext,ts_id);
                                    } else if (type == 4) { //段落
                                        StudentStudyWorksDetailsParagraphActivity.start(mContext,ts_id);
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

                    // Network and request errors only toast the message; the list and page counter
                    // are left unchanged.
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
        binding.titleContent.ivBack.setOnClickListener(view -> finishAty());
        // Same paging as the check list: load-more requests page + 1, and refresh restarts at page
        // 1.
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
}
