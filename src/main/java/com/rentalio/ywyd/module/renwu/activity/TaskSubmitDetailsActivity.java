/*
 * Shows one task's student submissions to a teacher, with a header of counts, a status filter
 * popup and a one-click check. initData sends two independent GET requests. One fills the header
 * from the task statistics. The other loads one page of the submission list, filtered by the state
 * field and paged by the page field. The row status button, the filter popup, pull-to-refresh,
 * load-more and the one-click check each change page or state and then call initData again. Every
 * response handler treats code "1" as success, sends a login-timeout message to the login screen
 * and shows any other message as a toast.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityTaskSubmitDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.TaskSubmitDetailsAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
import com.rentalio.ywyd.module.renwu.bean.TaskCommitListBean;
import com.rentalio.ywyd.module.renwu.bean.TaskSubmitDetailsLeftBean;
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
 * The activity keeps one list of rows, data, which the adapter displays and which the list request
 * callback passes to RefreshUtils on every successful page, so both work on the same list
 * instance.
 */
public class TaskSubmitDetailsActivity extends BaseActivity {

    private ActivityTaskSubmitDetailsBinding binding;
    /**
     * These keys are shared by start and initGetIntent. Renaming one side only would make
     * initGetIntent fall back to 0 for the ints and null for the strings.
     */
    private static String TASK_ID = "task_id";
    private static String BOOKS_ID = "textbooks_ids";
    private static String TASK_KEYS = "task_keys";
    private static String SUBMIT_TOTAL = "submit_total";

    private RequestManager glide;
    private TaskSubmitDetailsAdapter adapter;
    /**
     * This is the same list object handed to TaskSubmitDetailsAdapter in initView, so it must not
     * be replaced with a new list, only changed in place.
     */
    private List<TaskCommitListBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * task_id is used only by the one-click check. textbooks_ids and task_keys identify the task
     * in the statistics and list requests. submitTotal is never fetched from the server and only
     * serves as the denominator of the header's submitted count.
     */
    private int task_id;
    private String textbooks_ids;
    private String task_keys;
    private int submitTotal;

    //分页
    private int page = 1;
    /**
     * page is 1-based. It goes up by one on load-more and is set back to 1 whenever the filter
     * changes, after a successful check and on pull-to-refresh. limit asks the server for 20 rows
     * per page.
     */
    private int limit = 20;

    //下拉状态栏
    private List<StateDataBean> stateData = new ArrayList<>();
    private PopupListAdapter popupListAdapter;
    /**
     * The values match the ids of the StateDataBean entries built in initView. 0 is never sent to
     * the server; the list request leaves out the status parameter instead.
     */
    private int state = 0;//状态(0全部,-1未提交,1待检查,2已检查,3待重做,4已点评)

    /**
     * Packs the four launch values into the intent under the shared keys. For example, start(ctx,
     * 7, ids, keys, 30) makes the header show submitted counts as "x/30".
     */
    public static void start(Context context, int task_id, String textbooks_ids, String task_keys, int submitTotal) {
        Intent intent = new Intent(context, TaskSubmitDetailsActivity.class);
        intent.putExtra(TASK_ID, task_id);
        intent.putExtra(BOOKS_ID, textbooks_ids);
        intent.putExtra(TASK_KEYS, task_keys);
        intent.putExtra(SUBMIT_TOTAL, submitTotal);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Missing extras give 0 for the ints and null for the strings, and the null strings are
        // put into the request maps as they are.
        task_id = getIntent().getIntExtra(TASK_ID, 0);
        textbooks_ids = getIntent().getStringExtra(BOOKS_ID);
        task_keys = getIntent().getStringExtra(TASK_KEYS);
        submitTotal = getIntent().getIntExtra(SUBMIT_TOTAL, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityTaskSubmitDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // One RequestManager tied to mContext loads the header cover and is also passed to the
        // adapter for row images.
        glide = Glide.with(mContext);

        // The title reads "task submission details". The right-hand search text view is relabelled
        // "one-click check" and acts as that button in initListener.
        binding.titleContent.tvTitle.setText("任务提交详情");
        binding.titleContent.tvSearch.setText("一键检查");

        //下拉栏
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(-1, "未提交", false));
        stateData.add(new StateDataBean(3, "待重做", false));
        stateData.add(new StateDataBean(1, "待检查", false));
        stateData.add(new StateDataBean(2, "已检查", false));
        stateData.add(new StateDataBean(4, "已点评", false));

        glide = Glide.with(mContext);

        //是否隐藏上拉加载
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);

        //列表
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are inflated from item_task_submit_details and bound from the shared data list.
        adapter = new TaskSubmitDetailsAdapter(mContext, R.layout.item_task_submit_details, data,glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        //item的子view的点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_state_2:
                    // The fast-double-click guard stops a double tap from sending the requests
                    // twice and opening two detail screens.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Only rows with a positive status react. A row at -1 (not submitted) does
                    // nothing. A row at 1 (to check) first posts setCheck and then opens the work
                    // details, with both requests sent back to back. Rows at 2, 3 or 4 only open
                    // the details. For example, status 1 leads to two requests and status 2 leads
                    // to one.
                    if (data.get(position).getStatus()>0){
                        if (data.get(position).getStatus()==1){
                            //如果是待检查状态进行检查
                            setCheck(data.get(position).getTaskStudentId());
                        }
                        // Opens the detail screen for this student task. The screen to open is
                        // chosen from the work type in the response.
                        reviewDetails(data.get(position).getTaskStudentId(),0);
                    }
                    break;
            }
        });
    }

    /**
     * 设置检查状态
     * ts_id 学生任务id
     */
    private void setCheck(int ts_id) {
        // Marks one student task as checked by posting its ts_id. On success the toast shows the
        // server's message and the page is reloaded.
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/task/setCheck")
                .tag("任务检查")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String successData) {
                        try {
                            // The body is parsed twice: first as a JSONObject to read code and
                            // msg, then with Gson into a bean. A body without a "code" key
                            // produces no toast and no reload.
                            JSONObject jsonObject = new JSONObject(successData);
                            if (jsonObject.has("code")) {
                                // code is compared as text. JSONObject.getString turns a numeric 1
                                // into "1", so both forms of the value match.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(successData, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        //成功
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // Reloads both the header counts and the list from page 1
                                        // with the current filter, so the checked row's status
                                        // updates.
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    // The server's login-timeout text ("login timed out, please
                                    // log in again") clears the stored token, opens the login
                                    // screen and finishes this activity. The other handlers in
                                    // this class repeat the same branch.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a missing "msg" when code is not "1", lands here
                            // and shows a generic "data error" toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String message) {
                        // Transport or HTTP failures show the listener's message after the base
                        // handling.
                        super.onError(code, message);
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }

    /**
     * 任务点评详情，按作品类型跳转到对应的详情页
     * ts_id 学生任务id
     */
    private void reviewDetails(int ts_id, int cwfw_status) {
        // Fetches the review details for one student task. It reads data.child.book_res for the
        // work type and content, and data.student for the avatar, remark name and nickname.
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/task/reviewDetails")
                .tag("任务点评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String successData) {
                        try {
                            JSONObject jsonObject = new JSONObject(successData);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // Every nested object and field here is required. Any missing
                                    // key throws a JSONException, which is caught and shown as the
                                    // "data error" toast.
                                    JSONObject jsonObject1 = data.getJSONObject("child")
                                            .getJSONObject("book_res");
                                    String avatar_url = data.getJSONObject("student").getString("avatar_url");
                                    String remarks_nickname = data.getJSONObject("student").getString("remarks_nickname");
                                    String nickname = data.getJSONObject("student").getString("nickname");
                                    int type = jsonObject1.getInt("type");
                                    // The type selects the screen. Types 1 (audio) and 2 (video)
                                    // receive the content and cover URLs plus the student fields.
                                    // Types 3 (words) and 4 (paragraph reading) receive only
                                    // ts_id. Any other type opens nothing.
                                    if (type == 1) {
                                        //音频
                                        String url = jsonObject1.getString("content");
                                        String jpg = jsonObject1.getString("cover_url");
                                        StudentStudyWorksDetailsAudioActivity.start(mContext, url, jpg,avatar_url,remarks_nickname,nickname);
                                    } else if (type == 2) {
                                        //视频
                                        String url = jsonObject1.getString("content");
                                        String jpg = jsonObject1.getString("cover_url");
                                        StudentStudyWorksDetailsVideoActivity.start(mContext, url, jpg,avatar_url,remarks_nickname,nickname);
                                    } else if (type == 3) {
                                        //单词
                                        StudentStudyWorksDetailsActivity.start(mContext, ts_id);
                                    } else if (type == 4) {
                                        //段落朗读
                                        StudentStudyWorksDetailsParagraphActivity.start(mContext, ts_id);
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String message) {
                        super.onError(code, message);
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }

    @Override
    public void initData() {
        /**
         * 统计信息以及左侧详情
         * textbooks_ids 任务的教材id
         * task_keys 任务的task_keys
         */
        Map<String, Object> map1 = new HashMap<>();
        // The statistics request sends task_keys and textbooks_ids but no page or status, so the
        // header counts do not depend on the filter.
        map1.put("task_keys", task_keys);
        map1.put("textbooks_ids", textbooks_ids);
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/task/taskCommitListStatistics")
                .tag("任务提交详情左侧详情以及统计信息")
                .paramsMap(map1)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String successData) {
                        try {
                            JSONObject jsonObject = new JSONObject(successData);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    TaskSubmitDetailsLeftBean bean = new Gson().fromJson(successData, TaskSubmitDetailsLeftBean.class);
                                    if (bean.getCode() == 1) {
                                        binding.tvName.setText(bean.getData().getName());
                                        GlideShowUtils.GlidePicture(glide, bean.getData().getCover(), binding.ivCover);
                                        binding.tvChapterName.setText(bean.getData().getMaterialName());
                                        // The submitted count mixes a server figure with the
                                        // launch value. A submittedSum of 12 with a submitTotal of
                                        // 30 shows "提交：12/30". Both numbers of the check count
                                        // come from the server.
                                        binding.tvSubmitNum.setText("提交：" + bean.getData().getSubmittedSum() + "/" + submitTotal);
                                        binding.tvCheckNum.setText("检查：" + bean.getData().getCheckSum() + "/" + bean.getData().getCheckTotal());
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String message) {
                        super.onError(code, message);
                        ToastUtils.getInstance().toast(message);
                    }
                });

        /**
         * 列表页面
         * page 页码
         * limit 每页条数
         * textbooks_ids 教材id
         * status 状态(-1未提交,1待检查,2已检查,3待重做,4已点评)
         * task_keys 关联任务key
         */
        Map<String, Object> map2 = new HashMap<>();
        // Each call asks for exactly one page of limit rows, using the current page and state
        // fields.
        map2.put("page", page);
        map2.put("limit", limit);
        map2.put("textbooks_ids", textbooks_ids);
        map2.put("task_keys", task_keys);
        // For example, choosing "to check" sends status=1, while "all" (0) sends no status key at
        // all.
        if (state != 0) {
            //全部状态时不传状态码
            map2.put("status", state);
        }

        OkGoUtils.getInstance()
                .url("https://api.example/teacher/task/taskCommitList")
                .tag("任务提交详情(列表)")
                .paramsMap(map2)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String successData) {
                        try {
                            JSONObject jsonObject = new JSONObject(successData);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    TaskCommitListBean bean = new Gson().fromJson(successData, TaskCommitListBean.class);
                                    if (bean.getCode() == 1) {

                                        // Despite its name, this holds the page number the server
                                        // reports as current. It is compared with lastPage:
                                        // current 2 with last 3 is not the last page, and 3 with 3
                                        // is. A single page (1 of 1) counts as last.
                                        int nextPageUrl = bean.getData().getCurrentPage();
                                        int lastPage = bean.getData().getLastPage();

                                        boolean isLastPage;
                                        if (nextPageUrl != lastPage) {
                                            //如果请求的页码不是最后一页
                                            isLastPage = false;
                                        } else {
                                            //如果请求的页码是最后一页
                                            isLastPage = true;
                                        }

                                        // The current page, the server's perPage and the last-page
                                        // flag are passed together with the shared data list, the
                                        // new rows, the adapter, the refresh layout and the
                                        // empty-list placeholder, so one call updates the list for
                                        // first pages and later pages alike.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isLastPage, data, bean.getData().getData(), adapter
                                                , binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String message) {
                        super.onError(code, message);
                        // page takes whatever value RefreshUtils returns, so the counter that
                        // onLoadMore raised is settled there rather than kept as it was.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }

    @Override
    public void initListener() {
        //返回
        binding.titleContent.ivBack.setOnClickListener(v -> {
            // Closes the screen through BaseActivity's finishAty, the same call the login-timeout
            // branches use.
            finishAty();
        });

        //下拉框
        binding.llState.setOnClickListener(v -> {
            // Opens the status filter popup anchored under the state bar.
            showPopupState();
        });

        //检查
        binding.titleContent.tvSearch.setOnClickListener(v -> {
            // Runs the one-click check for the whole task.
            taskClickInspection();
        });

        //刷新
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                state = 0;
                for (StateDataBean bean : stateData) {
                    bean.setCheck(bean.getId() == state);
                }
                page = 1;
                initData();
            }
        });
    }

    /**
     * 任务一键检查
     */
    private void taskClickInspection() {
        // Posts task_id from the intent, not the textbook ids or task keys. On success it shows
        // the server's message and reloads like setCheck does.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/task/taskClickInspection")
                .tag("任务一键检查")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String successData) {
                        try {
                            JSONObject jsonObject = new JSONObject(successData);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(successData, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        //成功
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // The one-click check changes many rows, so the header and
                                        // list are reloaded from page 1 with the current filter.
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }
                });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    /**
     * 状态下拉栏
     */
    private void showPopupState() {
        // A new popup and a new adapter are built on each opening, but both read the same
        // stateData list, so the checked flags carry over between openings.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);
        RecyclerView popupRecycler = basePopuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popupRecycler.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag before setting the tapped one leaves exactly one entry
                // checked, so the popup shows a single active filter.
                for (StateDataBean bean : stateData) {
                    bean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                // The tapped entry's id becomes the status filter. page is reset and the popup is
                // closed before initData requests page 1 with the new status.
                state = stateData.get(position).getId();
                //切换状态后从第一页重新加载
                page = 1;
                basePopuView.dismiss();
                initData();
            }
        });
        // The popup uses a translucent background colour and is shown anchored to the llState bar
        // that opened it.
        basePopuView.setBackground(R.color.transparent_12)
                .showPopupWindow(binding.llState);
    }
}
