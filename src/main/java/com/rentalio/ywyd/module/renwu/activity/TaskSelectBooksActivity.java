/*
 * Lets the user pick a book for a task: a left list of top-level categories, a popup of the chosen
 * category's subcategories, and a four-column grid of books loaded page by page from the server.
 * initData fetches the categories, picks the first subcategory of the first category and calls
 * getBooks; choosing a category in the left list opens the subcategory popup, and choosing a
 * subcategory reloads the grid. getBooks reads the shared fields page, classify_id and task_name,
 * which are changed by the popup, pull-to-refresh, load-more and the search dialog. Tapping a book
 * opens ChapterListActivity with the mode and type enums received in the start intent.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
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
import com.rentalio.ywyd.core.util.ScreenUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityTaskSelectBooksBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.BookListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.TaskSelectBooksClassifyAdapter;
import com.rentalio.ywyd.module.renwu.adapter.TaskSelectBooksClassifyChildAdapter;
import com.rentalio.ywyd.module.renwu.bean.ClassifyListBean;
import com.rentalio.ywyd.module.renwu.bean.GetBookListBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskSelectBooksActivity extends BaseActivity {
    /**
     * Intent extra keys. start writes them and initGetIntent reads them back, so both must use the
     * same constant.
     */
    private static final String TYPE = "type";
    private static final String TASK_MODE = "taskMode";
    private ActivityTaskSelectBooksBinding binding;
    /* 左边 菜单 */
    private TaskSelectBooksClassifyAdapter taskSelectBooksClassifyAdapter;

    /* 分页框内容 */
    private TaskSelectBooksClassifyChildAdapter taskSelectBooksClassifyChildAdapter;

    private BookListAdapter bookListAdapter;
    /**
     * One-based page number sent to the server. Load-more increments it before requesting, and
     * every new filter (subcategory, search, refresh) resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent as limit. With the four-column grid, one full page fills three rows (12 / 4 =
     * 3).
     */
    private final int limit = 12;

    /**
     * Subcategory id sent as cate_id. It holds the int default 0 until initData or the subcategory
     * popup sets it.
     */
    private int classify_id;

    /* 一级标签 */
    private final List<ClassifyListBean.DataBean> classifyListData = new ArrayList<>();
    /* 二级标签 */
    private final List<ClassifyListBean.DataBean.ChildrenBean> childrenData = new ArrayList<>();
    /* 书籍列表 */
    private final List<GetBookListBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * Name filter sent with every book request. It is empty at start and cleared again by
     * pull-to-refresh, so refreshing drops any active search.
     */
    private String task_name = "";

    /**
     * Both enums stay null if the intent is missing. They are not used here except to be forwarded
     * unchanged to ChapterListActivity.
     */
    private TaskTypeEnum taskTypeEnum;
    private TaskModeEnum taskModeEnum;

    public static void start(Context mContext, TaskModeEnum taskModeEnum, TaskTypeEnum taskTypeEnum) {
        Intent intent = new Intent(mContext, TaskSelectBooksActivity.class);
        // Enum constants are Serializable, which is why they can travel as extras and be cast back
        // after getSerializableExtra.
        intent.putExtra(TYPE, taskTypeEnum);
        intent.putExtra(TASK_MODE, taskModeEnum);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (getIntent() != null) {
            taskTypeEnum = (TaskTypeEnum) getIntent().getSerializableExtra(TYPE);
            taskModeEnum = (TaskModeEnum) getIntent().getSerializableExtra(TASK_MODE);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityTaskSelectBooksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("选择书");
        binding.titleContent.tvClassName.setVisibility(View.VISIBLE);
        RequestManager manager = Glide.with(mContext);
        //隐藏加载底部
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter is given the same data list that the click listener below indexes by
        // position, so the position of a tapped item maps directly to its book.
        bookListAdapter = new BookListAdapter(mContext, R.layout.item_book_list, data, manager, 1);
        binding.recyclerRefresh.recyclerView.setAdapter(bookListAdapter);
        bookListAdapter.setOnItemClickListener((adapter, view, position) -> ChapterListActivity.start(mContext, taskModeEnum, taskTypeEnum, data.get(position).getBookId(), data.get(position).getName()));

        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // The left list shares classifyListData with initData, which fills it and then notifies
        // this adapter.
        taskSelectBooksClassifyAdapter = new TaskSelectBooksClassifyAdapter(R.layout.item_task_classify, classifyListData);
        binding.recyclerViewLeft.setAdapter(taskSelectBooksClassifyAdapter);
        // Clearing every check flag before setting one keeps exactly one category highlighted.
        // childrenData is cleared before addAll, so the popup lists only the tapped category's
        // subcategories.
        taskSelectBooksClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            childrenData.clear();
            for (ClassifyListBean.DataBean dataBean : classifyListData) {
                dataBean.setCheck(false);
            }
            childrenData.addAll(classifyListData.get(position).getChildren());
            classifyListData.get(position).setCheck(true);
            taskSelectBooksClassifyAdapter.notifyDataSetChanged();
            //已知点击的view
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int offsetX;
            int offsetY;
            int height = ScreenUtils.getWindowWH(TaskSelectBooksActivity.this)[1];
            if (height < 1080) {
                offsetX = location[0] + 170;//计算基于当前点击的view的x
                offsetY = location[1];//计算基于当前点击的view的y
            } else {
                offsetX = location[0] + 260;//计算基于当前点击的view的x
                offsetY = location[1];//计算基于当前点击的view的y
            }
            showPopupClassifyChild(offsetX, offsetY);
        });
    }

    /**
     * Each call builds a fresh popup and a fresh subcategory adapter over the shared childrenData
     * list, which the caller must fill before calling.
     */
    private void showPopupClassifyChild(int offsetX, int offsetY) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview_right);
        RecyclerView popupRecycler = basePopuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        taskSelectBooksClassifyChildAdapter = new TaskSelectBooksClassifyChildAdapter(R.layout.item_popup_text, childrenData);
        popupRecycler.setAdapter(taskSelectBooksClassifyChildAdapter);
        taskSelectBooksClassifyChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection again: all subcategories are unchecked, then the tapped one is
                // marked. Its name goes into the title and its id into classify_id. Resetting page
                // to 1 makes the reload start from the first page of the new subcategory.
                for (ClassifyListBean.DataBean.ChildrenBean childrenBean : childrenData) {
                    childrenBean.setCheck(false);
                }
                childrenData.get(position).setCheck(true);
                basePopuView.dismiss();
                binding.titleContent.tvClassName.setText(childrenData.get(position).getName());
                classify_id = childrenData.get(position).getId();
                page = 1;
                getBooks();
            }
        });
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(offsetX, offsetY);
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated initData from appending a second copy of the categories.
        classifyListData.clear();
        Map<String, Object> map = new HashMap<>();
        OkGoUtils.getInstance().url("https://api.example/teacher/cate/list").tag("分类列表").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A success needs both the raw "code" field equal to the string "1" and the
                    // Gson-parsed getCode() equal to 1. A response without a "code" key falls
                    // through every branch and shows nothing.
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            ClassifyListBean classifyListBean = new Gson().fromJson(result, ClassifyListBean.class);
                            if (classifyListBean.getCode() == 1) {
                                classifyListData.addAll(classifyListBean.getData());
                                taskSelectBooksClassifyAdapter.notifyDataSetChanged();
                                // The first subcategory of the first category is auto-selected. If
                                // there are no categories, or the first one has no children, no
                                // book request is made and the title is left unchanged.
                                if (classifyListData.size() > 0) {
                                    if (classifyListData.get(0).getChildren().size() > 0) {
                                        binding.titleContent.tvClassName.setText(classifyListData.get(0).getChildren().get(0).getName());
                                        classify_id = classifyListData.get(0).getChildren().get(0).getId();
                                        getBooks();
                                    }
                                }
                            } else {
                                ToastUtils.getInstance().toast(classifyListBean.getMsg());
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
            public void onError(RequestCodeEnum rce, String error) {
                super.onError(rce, error);
                ToastUtils.getInstance().toast(error);
            }
        });
    }

    /**
     * Called for the initial load, subcategory choice, search, refresh and load-more. The request
     * parameters come entirely from the fields page, limit, classify_id and task_name at the
     * moment of the call.
     */
    private void getBooks() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("cate_id", classify_id);
        map.put("name", task_name);
        OkGoUtils.getInstance().url("https://api.example/teacher/book/list").tag("获取图书列表").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            GetBookListBean getBookListBean = new Gson().fromJson(result, GetBookListBean.class);
                            if (getBookListBean.getCode() == 1) {
                                // The server's own paging decides the end of the list. For
                                // example, currentPage 3 with lastPage 3 gives is_last true.
                                boolean is_last = getBookListBean.getData().getCurrentPage() == getBookListBean.getData().getLastPage();
                                // This is the only place the book list is updated. RefreshUtils
                                // receives the current page, the server's perPage, the last-page
                                // flag, the shared data list and the new items, together with the
                                // adapter, refresh layout and placeholder view.
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, getBookListBean.getData().getPerPage(), is_last, data, getBookListBean.getData().getData(),
                                        bookListAdapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                            } else {
                                ToastUtils.getInstance().toast(getBookListBean.getMsg());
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
            public void onError(RequestCodeEnum rce, String error) {
                super.onError(rce, error);
                // page is reassigned from the value setRefreshSettingFail returns, so the next
                // getBooks call uses that number.
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                ToastUtils.getInstance().toast(error);
            }
        });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(view -> finishAty());
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the call means the request asks for the next page; a failure
                // is handled by the page reassignment in getBooks' onError.
                page++;
                getBooks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the name filter but keeps classify_id, reloading page 1
                // of the current subcategory.
                task_name = "";
                page = 1;
                getBooks();
            }
        });

        binding.titleContent.tvSearch.setOnClickListener(view -> {
            showPopupSearch();
        });
    }

    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入任务名称进行搜索");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so input made only of spaces counts as empty and the
                // dialog stays open with a prompt. A valid name reloads page 1 filtered by both
                // this name and the current classify_id.
                task_name = etContent.getText().toString().trim();
                if ("".equals(task_name)) {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                } else {
                    basePopuView.dismiss();
                    page = 1;
                    getBooks();
                }
            }
        });
        // Opened with setOutSideDismiss(false). The handlers here dismiss it only through
        // iv_close, tvClose, or a confirm with non-empty input.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
