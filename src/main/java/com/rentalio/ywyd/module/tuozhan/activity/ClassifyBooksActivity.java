/*
 * Shows a grid of books filtered by category, with the categories in a left-hand list. The intent
 * supplies a parent id, and initData uses it to fetch that category list. Choosing a category, or
 * the first one automatically after loading, sets classify_id and calls getBooks for page 1.
 * getBooks sends page, limit, cate_id and the current search name, then passes the reply to
 * RefreshUtils along with the shared data list and the grid adapter. Category clicks,
 * pull-to-refresh, load-more and the search popup all change page, classify_id or task_name before
 * calling getBooks.
 */
package com.rentalio.ywyd.module.tuozhan.activity;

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
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityTaskSelectBooksBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.main.bean.IndexBean;
import com.rentalio.ywyd.module.renwu.adapter.BookListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.TaskSelectBooksClassifyChildAdapter;
import com.rentalio.ywyd.module.renwu.bean.ClassifyListBean;
import com.rentalio.ywyd.module.renwu.bean.GetBookListBean;
import com.rentalio.ywyd.module.tuozhan.adapter.TextBookLeftAdapter;
import com.rentalio.ywyd.module.xueyuan.activity.StudentEvaluationDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyBooksActivity extends BaseActivity {
    private ActivityTaskSelectBooksBinding binding;
    /**
     * Intent extra key written by start and read back in initGetIntent, so both sides must use
     * this same key.
     */
    private static String ID = "id";
    /**
     * Parent category id taken from the intent, or 0 when the extra is missing; it is sent as "id"
     * in the category-list request.
     */
    private int id;
    /**
     * One-based page for getBooks. A new category, a refresh or a search resets it to 1, load-more
     * increments it, and after a failed request it takes the value returned by RefreshUtils.
     */
    private int page = 1;
    /**
     * Page size sent as "limit" with every book request.
     */
    private int limit = 20;
    private List<IndexBean.DataBean> classifyListData = new ArrayList<>();
    private List<ClassifyListBean.DataBean.ChildrenBean> childrenData = new ArrayList<>();
    /**
     * Book rows for the grid. This list goes to the adapter and to RefreshUtils, and the click
     * listeners read it by position, so positions must line up with what is shown.
     */
    private List<GetBookListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private BookListAdapter adapter;
    private RequestManager glide;
    private TextBookLeftAdapter textBookLeftAdapter;
    private TaskSelectBooksClassifyChildAdapter taskSelectBooksClassifyChildAdapter;
    /**
     * Category whose books are listed, sent as "cate_id"; it comes from the first category after
     * loading or from a left-list click.
     */
    private int classify_id;
    /**
     * Search text sent as "name". It is empty until a search is confirmed and is cleared again by
     * pull-to-refresh.
     */
    private String task_name = "";

    /**
     * @param context
     * @param id      分类id
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, ClassifyBooksActivity.class);
        starter.putExtra(ID, id);
        context.startActivity(starter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Falls back to 0 when the activity was started without the extra.
        id = getIntent().getIntExtra(ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityTaskSelectBooksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("教材列表");
        binding.titleContent.tvClassName.setVisibility(View.VISIBLE);
        glide = Glide.with(mContext);
        //设置加载footer不显示
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        // Four books per row.
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new BookListAdapter(mContext, R.layout.item_book_list, data, glide, 2);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the chapter resources of the tapped book, passing its book id and name.
                ChapterResourceActivity.start(mContext, data.get(position).getBookId(), data.get(position).getName());
            }
        });
        // A tap on a view inside a book cell is routed by the book's paper. With evaluationId 0 it
        // opens the evaluation home for the paper id and closes this screen. Otherwise it opens
        // the details screen for that evaluation and paper id and keeps this screen open.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (data.get(position).getPaper().getEvaluationId() == 0) {
                GradeEvaluationHomeActivity.start(mContext, data.get(position).getPaper().getPaperId());
                finishAty();
            } else {
                StudentEvaluationDetailsActivity.start(mContext, data.get(position).getPaper().getEvaluationId(), data.get(position).getPaper().getPaperId());
            }
        });


        //左边列表
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        textBookLeftAdapter = new TextBookLeftAdapter(R.layout.item_task_classify, classifyListData);
        binding.recyclerViewLeft.setAdapter(textBookLeftAdapter);
        // Works like a radio group: every category is unchecked, then the tapped one is checked,
        // so only one row stays marked. notifyDataSetChanged redraws the whole list because the
        // old and new rows both change.
        textBookLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            //全部不选中
            for (IndexBean.DataBean x : classifyListData) {
                x.setCheck(false);
            }
            // The title label shows the name of the chosen category.
            binding.titleContent.tvClassName.setText(classifyListData.get(position).getName());
            //选中当前
            classifyListData.get(position).setCheck(true);
            textBookLeftAdapter.notifyDataSetChanged();
            classify_id = classifyListData.get(position).getId();
            // A new category always starts again from page 1 before its books are requested.
            page = 1;
            getBooks();
        });
    }

    /*** 左边列表点击后的二级分类 */
    private void showPopupClassfiyChild(int width, int height) {
        BasePopuView mChildBuilder = new BasePopuView(mContext);
        mChildBuilder.setContentView(R.layout.popup_recyclerview_right);
        RecyclerView recycler = mChildBuilder.findViewById(R.id.popup_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        taskSelectBooksClassifyChildAdapter = new TaskSelectBooksClassifyChildAdapter(R.layout.item_popup_text, childrenData);
        recycler.setAdapter(taskSelectBooksClassifyChildAdapter);
        taskSelectBooksClassifyChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ClassifyListBean.DataBean.ChildrenBean x : childrenData) {
                    x.setCheck(false);
                }
                childrenData.get(position).setCheck(true);
                mChildBuilder.dismiss();
                binding.titleContent.tvClassName.setText(childrenData.get(position).getName());
                classify_id = childrenData.get(position).getId();
                page = 1;
                getBooks();
            }
        });
        mChildBuilder.setBackground(R.color.transparent_12).
                showPopupWindow(width, height);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initData() {
        // Emptied before the request so that calling initData again does not add the categories
        // twice.
        classifyListData.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkGoUtils.getInstance()
                .url("http://englishread.example/teacher/cate/cateList")
                .tag("分类列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // The code is read as a string with JSONObject before any Gson
                            // parsing, so error replies never become an IndexBean. A reply with no
                            // "code" key is silently ignored.
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    IndexBean indexBean = new Gson().fromJson(result, IndexBean.class);
                                    if (indexBean.getCode() == 1) {
                                        classifyListData.addAll(indexBean.getData());
                                        textBookLeftAdapter.notifyDataSetChanged();
                                        // Only a non-empty list selects the first category and
                                        // loads its books; with no categories no book request is
                                        // made.
                                        if (classifyListData.size() > 0) {
                                            classify_id = classifyListData.get(0).getId();
                                            binding.titleContent.tvClassName.setText(classifyListData.get(0).getName());
                                            getBooks();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(indexBean.getMsg());
                                    }
                                } else {
                                    // When the message is the login-timeout text, the stored token
                                    // is set to an empty string, the login screen opens and this
                                    // screen closes. Any other message is just shown as a toast.
                                    if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(object.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks a field read with
                            // getString, ends up here as a generic toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String errorMsg) {
                        super.onError(requestCodeEnum, errorMsg);
                        // Network or request failures only show the error text; the category list
                        // stays empty.
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    /*** 获取图书具体列表 */
    private void getBooks() {
        // Query parameters for the book list; every call uses the current page, classify_id and
        // task_name fields.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("cate_id", classify_id);
        map.put("name", task_name);
        OkGoUtils.getInstance()
                .url("http://englishread.example/teacher/book/list")
                .tag("获取图书列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    GetBookListBean msg = new Gson().fromJson(result, GetBookListBean.class);
                                    if (msg.getCode() == 1) {
                                        // isLast is true when the current page equals the last
                                        // page, for example currentPage 3 with lastPage 3. It is
                                        // passed to RefreshUtils with the page, perPage, the new
                                        // rows, the adapter, the refresh layout and the
                                        // placeholder view, and RefreshUtils updates the list and
                                        // the refresh state.
                                        boolean isLast = msg.getData().getCurrentPage() == msg.getData().getLastPage();
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, msg.getData().getPerPage(), isLast, data, msg.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh,binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(msg.getMsg());
                                    }
                                } else {
                                    // Same login-timeout handling as in initData: clear the token,
                                    // go to login, close this screen.
                                    if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(object.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String errorMsg) {
                        super.onError(requestCodeEnum, errorMsg);
                        // page is replaced by the value RefreshUtils returns, so the next
                        // load-more asks for whatever page it decides on after this failure.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    @Override
    public void initListener() {
        // The back arrow closes the screen.
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the page before the request. For example, after page 1 of 20
                // books it asks for page 2 with limit 20 and the same category and search text.
                page++;
                getBooks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the search filter and reloads the current category from
                // page 1.
                task_name = "";
                page = 1;
                getBooks();
            }
        });

        binding.titleContent.tvSearch.setOnClickListener(v -> {
            showPopupSearch();
        });
    }

    private void showPopupSearch() {
        // Builds a centered search dialog each time the search button is tapped.
        BasePopuView rebutBuilder = new BasePopuView(mContext);
        rebutBuilder.setContentView(R.layout.popup_serach_teacher);
        final EditText etContent = rebutBuilder.findViewById(R.id.et_content);
        etContent.setHint("请输入书籍名称进行搜索");
        rebutBuilder.findViewById(R.id.iv_close)
                .setOnClickListener(v -> {
                    rebutBuilder.dismiss();
                });
        rebutBuilder.findViewById(R.id.tvClose)
                .setOnClickListener(v -> {
                    rebutBuilder.dismiss();
                });
        rebutBuilder.findViewById(R.id.tvConfirm)
                .setOnClickListener(v -> {
                    // The input is trimmed, so text made only of spaces counts as empty. It then
                    // shows a toast and leaves task_name and the dialog unchanged.
                    String name = etContent.getText().toString().trim();
                    if (!"".equals(name)) {
                        // A confirmed search keeps the current category and starts from page 1
                        // with the new name filter.
                        task_name = name;
                        rebutBuilder.dismiss();
                        page = 1;
                        getBooks();
                    } else {
                        ToastUtils.getInstance().toast("请输入搜索内容");
                    }
                });
        // Tapping outside does not close the dialog. Only the two close controls or a confirmed
        // search dismiss it.
        rebutBuilder.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }
}
