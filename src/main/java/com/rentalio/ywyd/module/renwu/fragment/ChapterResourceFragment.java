/*
 * Shows one chapter's resources in a paged four-column grid loaded from the server, and lets the
 * user add or remove each resource as a task in a local database. initGetIntent reads the task
 * mode, task type, book, chapter and name filter from the fragment arguments. initView builds the
 * adapter over the shared data list, initData fetches the first page, and initListener wires
 * paging and taps. initListener uses the adapter created in initView, so initView must run first.
 * Each loaded item's check flag mirrors whether the local database already holds it for the
 * current task type, and tapping an item flips both the flag and the database row.
 */
package com.rentalio.ywyd.module.renwu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.rentalio.ywyd.databinding.FragmentChapterResourceBinding;
import com.rentalio.ywyd.db.TaskBeanDb;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.activity.ChapterListActivity;
import com.rentalio.ywyd.module.renwu.adapter.ChapterListAdapter;
import com.rentalio.ywyd.module.renwu.bean.ChapterResourceListBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;
import com.rentalio.ywyd.module.renwu.utils.CovertUtils;
import com.rentalio.ywyd.module.renwu.utils.TaskDbUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterResourceFragment extends BaseFragment {

    /**
     * Argument keys: a caller stores values under these names in the fragment's Bundle, and
     * initGetIntent reads them back, with TASK_MODEL and TASK_TYPE holding Serializable enums.
     */
    public static final String TASK_MODEL = "taskModel";
    public static final String TASK_TYPE = "taskType";
    public static final String BOOK_ID = "bookId";
    public static final String BOOK_NAME = "bookName";
    public static final String CHAPTER_ID = "chapterId";
    public static final String CHAPTER_NAME = "chapterName";
    public static final String TASK_NAME = "taskName";
    private FragmentChapterResourceBinding binding;

    /**
     * One-based page number: load more increments it, refresh resets it to 1, and a failed request
     * replaces it with the value RefreshUtils returns.
     */
    private int page = 1;
    private final int limit = 12;
    /**
     * Sent as the "name" query filter; pulling to refresh clears it to an empty string, so later
     * pages are unfiltered.
     */
    private String taskName;
    private int chapterId = 0;

    private TaskModeEnum taskMode;//任务模式
    private TaskTypeEnum taskType;//任务类型：听力、阅读、跟读
    private int bookId;//当前书ID
    private String bookName;//当前书课本名称
    private String chapterName;//当前章节名称

    private ChapterListAdapter adapter;
    /**
     * Backing list shared by the adapter, RefreshUtils and the click handler, which looks items up
     * by adapter position.
     */
    private final List<ChapterResourceListBean.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentChapterResourceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Without arguments the fields keep their defaults: null enums, zero ids and null names.
        if (getArguments() != null) {
            taskMode = (TaskModeEnum) getArguments().getSerializable(TASK_MODEL);
            taskType = (TaskTypeEnum) getArguments().getSerializable(TASK_TYPE);
            bookId = getArguments().getInt(BOOK_ID);
            bookName = getArguments().getString(BOOK_NAME);
            chapterId = getArguments().getInt(CHAPTER_ID);
            chapterName = getArguments().getString(CHAPTER_NAME);
            taskName = getArguments().getString(TASK_NAME);
        }
    }

    @Override
    public void initView() {
        RequestManager manager = Glide.with(this);//设置图片加载管理器
        Utils.hideSmartFreshFooter(binding.classicsFooter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter is given this fragment's data list, so changes to that list followed by a
        // notify call show up in the grid.
        adapter = new ChapterListAdapter(mContext, R.layout.item_chapter_list, data, manager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        initResourceData();
    }

    /**
     * Requests one page of resources for chapterId with the current page and name filter and the
     * user token, then either merges the results or reports the error.
     */
    private void initResourceData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 12);
        map.put("chapter_id", chapterId);
        map.put("name", taskName);
        OkGoUtils.getInstance().url("http://api.example/teacher/chapter/resourceList")
                .tag("资料列表（有分页）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                // The code is checked as a string on the raw JSON before the full
                                // Gson parse. A response with no code field falls through and
                                // shows nothing.
                                if ("1".equals(json.getString("code"))) {
                                    ChapterResourceListBean bean = new Gson().fromJson(result, ChapterResourceListBean.class);
                                    if (bean.getCode() == 1) {
                                        // Paging stops when the current page equals the last page,
                                        // e.g. currentPage 3 and lastPage 3 gives noMore true.
                                        boolean noMore = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                        for (ChapterResourceListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                                            // Marks items added earlier by looking each one up in
                                            // the local task table by task type number, the item's
                                            // chapter id and resource id. This is the same key
                                            // deleteTaskInDB removes by.
                                            int taskTypeInt = CovertUtils.taskTypeToInt(taskType);
                                            boolean exist = TaskDbUtils.getInstance().selectResourceExist(taskTypeInt, dataBean.getChapterId(), dataBean.getResId());
                                            dataBean.setCheck(exist);
                                        }
                                        // RefreshUtils gets the page number, the server's page
                                        // size, noMore, the shared list, the new items, the
                                        // adapter, the refresh layout and the placeholder view,
                                        // and applies this page to them.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(),
                                                noMore, data, bean.getData().getData(), adapter, binding.smartRefresh, binding.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    ChapterListActivity activity = (ChapterListActivity) getActivity();
                                    if (activity != null) {
                                        activity.finishAty();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a missing field read with getString, ends here
                            // with a generic data-error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String errorMsg) {
                        super.onError(rce, errorMsg);
                        // page is reassigned from the helper's result, so the next load more
                        // starts from the page it returns.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.smartRefresh);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the request asks for the next page.
                page++;
                initResourceData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh drops the name filter and starts again from page 1.
                taskName = "";
                page = 1;
                initResourceData();
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ChapterResourceListBean.DataBeanX.DataBean bean = data.get(position);
            // Per the existing comment, type 1 is audio and type 2 is video. LISTEN rejects video,
            // READ rejects audio, and RECORD rejects both, so only other types can be toggled in
            // record mode.
            int resType = bean.getType();//资料类型： 1音频 2视频
            if (taskType == TaskTypeEnum.LISTEN) {//听力
                if (resType == 2) {//视频
                    ToastUtils.getInstance().toast("视频只能添加为阅读任务");
                } else {
                    // Toggling writes the database first and then flips the in-memory flag,
                    // keeping the two in step for this item.
                    if (data.get(position).isCheck()) {
                        deleteTaskInDB(bean);
                        data.get(position).setCheck(false);
                    } else {
                        setTaskInDB(bean);
                        data.get(position).setCheck(true);
                    }
                }
            } else if (taskType == TaskTypeEnum.READ) {//阅读
                if (resType == 1) {//音频
                    ToastUtils.getInstance().toast("音频只能添加为听力任务");
                } else {
                    if (data.get(position).isCheck()) {
                        deleteTaskInDB(bean);
                        data.get(position).setCheck(false);
                    } else {
                        setTaskInDB(bean);
                        data.get(position).setCheck(true);
                    }
                }
            } else if (taskType == TaskTypeEnum.RECORD) {//跟读
                if (resType == 1) {//音频
                    ToastUtils.getInstance().toast("音频只能添加为听力任务");
                } else if (resType == 2) {//视频
                    ToastUtils.getInstance().toast("视频只能添加为阅读任务");
                } else {
                    if (data.get(position).isCheck()) {
                        deleteTaskInDB(bean);
                        data.get(position).setCheck(false);
                    } else {
                        setTaskInDB(bean);
                        data.get(position).setCheck(true);
                    }
                }
            }
            // Redraws the tapped cell on every tap, even when the tap was rejected with a toast.
            adapter.notifyItemChanged(position);
        });
    }

    /**
     * Builds a task row from this fragment's mode, type, book and chapter plus the resource's id,
     * name and cover URL, and inserts it.
     */
    private void setTaskInDB(ChapterResourceListBean.DataBeanX.DataBean bean) {
        TaskBeanDb db = new TaskBeanDb();
        db.setTaskModel(CovertUtils.taskModeToInt(taskMode));
        db.setTaskType(CovertUtils.taskTypeToInt(taskType));
        db.setBookId(bookId);
        db.setBookName(bookName);
        db.setChapterId(chapterId);
        db.setChapterName(chapterName);
        db.setResourceId(bean.getResId());
        db.setResourceName(bean.getName());
        db.setResCoverUrl(bean.getCoverUrl());
        TaskDbUtils.getInstance().insertResource(db);
    }

    /**
     * Deletes by task type number, the resource's own chapter id and its resource id, the same key
     * used to set the check flag after loading.
     */
    private void deleteTaskInDB(ChapterResourceListBean.DataBeanX.DataBean bean) {
        int taskTypeInt = CovertUtils.taskTypeToInt(taskType);
        int chapterId = bean.getChapterId();
        int resourceId = bean.getResId();
        TaskDbUtils.getInstance().deleteResource(taskTypeInt, chapterId, resourceId);
    }
}
