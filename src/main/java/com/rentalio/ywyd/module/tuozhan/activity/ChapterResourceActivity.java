/*
 * Shows the resources of one book, with its chapters in a left list and the current chapter's
 * resources in a four-column grid on the right. start puts the book id and name into the Intent
 * and initGetIntent reads them back. initView builds both lists before initData fetches the
 * chapters, marks the first one checked and asks for its resources. getChapter reads the shared
 * fields page, chapter_id and task_name, which chapter clicks, pull-to-refresh, load-more and the
 * search popup change before each request. Either request ends the screen and opens login when the
 * server answers with the session-timeout message.
 */
package com.rentalio.ywyd.module.tuozhan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityChapterResourceBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.TaskSelectBooksChapterAdapter;
import com.rentalio.ywyd.module.renwu.bean.ChapterListBean;
import com.rentalio.ywyd.module.renwu.bean.ChapterResourceListBean;
import com.rentalio.ywyd.module.tuozhan.adapter.ChapterResourceListAdapter;
import com.rentalio.ywyd.module.xueyuan.activity.StudentEvaluationDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterResourceActivity extends BaseActivity {

//    章节资料
    private ActivityChapterResourceBinding binding;
    private RequestManager glide;
    /**
     * Extra keys shared by start and initGetIntent, so both sides read and write the same names.
     */
    private static String ID = "id";
    private static String BOOK_NAME = "book_name";
    /**
     * The book id, 0 when the extra is missing; it is sent as book_id and also passed to every
     * player or reader screen opened from the grid.
     */
    private int id;
    private String book_name;
    /**
     * page is 1-based: chapter switch, refresh and search set it to 1, and load-more raises it by
     * one before the request; limit asks for 20 items per page.
     */
    private int page = 1, limit = 20;
    /**
     * The name filter for resources; empty means no filter, pull-to-refresh clears it, while
     * switching chapters keeps it.
     */
    private String task_name = "";

    //    左侧列表
    private List<ChapterListBean.DataBean> chapterListData = new ArrayList<>();
    private TaskSelectBooksChapterAdapter chapterAdapter;
    /**
     * Stays 0 until a chapter is selected, and no resource request is made before that.
     */
    private int chapter_id;

    //    资料列表
    private ChapterResourceListAdapter adapter;
    /**
     * Backs the grid adapter, and the click handler reads items by position, so it must stay in
     * step with what the adapter shows.
     */
    private List<ChapterResourceListBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * paperId, type and evaluationId hold the current chapter's paper; they are only written when
     * that chapter has a paper, and the button that reads them is hidden otherwise.
     */
    private int paperId = 0;
    private int type = 0;
    private int evaluationId = 0;

    /**
     * Entry point: the book id and name travel as Intent extras under the keys above.
     */
    public static void start(Context context, int id, String book_name) {
        Intent intent = new Intent(context, ChapterResourceActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(BOOK_NAME, book_name);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Without an Intent the fields keep their defaults, id 0 and a null title.
        if (getIntent() != null) {
            id = getIntent().getIntExtra(ID, 0);
            book_name = getIntent().getStringExtra(BOOK_NAME);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityChapterResourceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(book_name);
        glide = Glide.with(mContext);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        // Resources are laid out four per row.
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        adapter = new ChapterResourceListAdapter(mContext, R.layout.item_chapter_resourse_list,data,glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap within ClickUtils' fast-click window is ignored, so one tap opens
                // only one screen.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (data.get(position).getType() == 1){
                    AudioPlayActivity.start(mContext, "https://res.readapp.example/" + data.get(position).getContent(),data.get(position).getCoverUrl(), 0, 0,String.valueOf(data.get(position).getResId()),id,data.get(position).getName());
                }else  if (data.get(position).getType() == 2){
                    VideoPlayActivity.start(mContext, "https://res.readapp.example/" + data.get(position).getContent(),data.get(position).getCoverUrl(), 0, 0,String.valueOf(data.get(position).getResId()),id,data.get(position).getName());
                }else  if (data.get(position).getType() == 3){
                    GraphicActivity.start(mContext,data.get(position).getResId(),id,0,9,0);
                }else {
                    ParagraphActivity.start(mContext ,data.get(position).getResId(),id,0,9,0);
                }
            }
        });

//        左侧列表
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        chapterAdapter = new TaskSelectBooksChapterAdapter(R.layout.item_task_classify, chapterListData);
        binding.recyclerViewLeft.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // A chapter without a paper hides the evaluation button; otherwise the button is shown
            // and the paper's ids and type are stored for its click handler.
            if (chapterListData.get(position).getPaper() == null){
                binding.ivChapterEvaluation.setVisibility(View.GONE);
            }else {
                binding .ivChapterEvaluation.setVisibility(View.VISIBLE);
                evaluationId = chapterListData.get(position).getPaper().getEvaluationId();
                paperId = chapterListData.get(position).getPaper().getPaperId();
                type = chapterListData.get(position).getPaper().getType();
            }
            // Clearing every flag before checking the tapped row keeps exactly one chapter
            // highlighted.
            for (ChapterListBean.DataBean listBean : chapterListData) {
                listBean.setCheck(false);
            }
            chapterListData.get(position).setCheck(true);
            chapterAdapter.notifyDataSetChanged();
            chapter_id = chapterListData.get(position).getChapterId();
            // A new chapter starts again from page 1 but keeps any search name already entered.
            page = 1;
            getChapter();
        });


    }

    @Override
    public void initData() {
        // Clearing first keeps chapters from doubling if this runs more than once.
        chapterListData.clear();
//        获取章节列表
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("book_id", id);
        // An empty name asks for all chapters of the book.
        paramsMap.put("name", "");
        OkGoUtils.getInstance().url("https://api.readapp.example/teacher/chapter/list").tag("章节列表").paramsMap(paramsMap).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A reply without a code field is dropped with no message.
                    if (json.has("code")) {
                        // The code is checked twice: first as the string "1" in the raw JSON, then
                        // as the int on the Gson bean.
                        if ("1".equals(json.getString("code"))) {
                            ChapterListBean bean = new Gson().fromJson(result, ChapterListBean.class);
                            if (bean.getCode() == 1) {
                                chapterListData.addAll(bean.getData());
                                chapterAdapter.notifyDataSetChanged();
                                // With no chapters, none is selected, chapter_id stays 0 and no
                                // resource request follows.
                                if (bean.getData().size() > 0) {
                                    // The first chapter becomes the current one and is shown
                                    // as checked.
                                    chapterListData.get(0).setCheck(true);
                                    chapterAdapter.notifyDataSetChanged();
                                    chapter_id = chapterListData.get(0).getChapterId();
                                    // Same paper handling as a chapter click, applied to the first
                                    // chapter.
                                    if (chapterListData.get(0).getPaper() == null){
                                        binding.ivChapterEvaluation.setVisibility(View.GONE);
                                    }else {
                                        binding .ivChapterEvaluation.setVisibility(View.VISIBLE);
                                        paperId = chapterListData.get(0).getPaper().getPaperId();
                                        evaluationId = chapterListData.get(0).getPaper().getEvaluationId();
                                        type = chapterListData.get(0).getPaper().getType();
                                    }
                                    getChapter();
                                }
                            } else {
                                ToastUtils.getInstance().toast(bean.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
//                                    清除本地token
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            // Reached only when the code is not "1" and msg exactly equals the
                            // timeout text; the stored token has been set to empty just before
                            // login opens and this screen closes.
                            LoginActivity.start(mContext);
                            finishAty();
                        } else {
                            ToastUtils.getInstance().toast(json.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON shows a generic data-error toast.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum rce, String result) {
                super.onError(rce, result);
                // Network or server failures show the error text passed to onError.
                ToastUtils.getInstance().toast(result);
            }
        });
    }

    private void getChapter(){
//        获取资料列表
        Map<String,Object> params = new HashMap<>();
        // Each request carries the current page, size, chapter and name filter, so callers set
        // those fields before calling.
        params.put("page",page);
        params.put("limit",limit);
        params.put("chapter_id",chapter_id);
        params.put("name",task_name);
        OkGoUtils.getInstance().url("https://api.readapp.example/teacher/chapter/resourceList").tag("资料列表（有分页）").paramsMap(params).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("code")) {
                        if ("1".equals(json.getString("code"))) {
                            ChapterResourceListBean bean = new Gson().fromJson(result, ChapterResourceListBean.class);
                            if (bean.getCode() == 1) {
                                boolean isLastPage;
                                // The last page is reached when the current page equals the last
                                // page, e.g. current 3 and last 3 gives true.
                                isLastPage = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                // Every new item starts unchecked.
                                for (ChapterResourceListBean.DataBeanX.DataBean listBean : bean.getData().getData()) {
                                    listBean.setCheck(false);
                                }
                                // The new items are not added to data here; page, per-page size,
                                // the last-page flag, the shared list, the new items, the adapter
                                // and the refresh and placeholder views all go to RefreshUtils.
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isLastPage
                                        ,data, bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                            } else {
                                ToastUtils.getInstance().toast(bean.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
//                                    清除本地token
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            finishAty();
                        } else {
                            ToastUtils.getInstance().toast(json.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum rce, String result) {
                super.onError(rce, result);
                // page takes the value returned from setRefreshSettingFail for the current page,
                // so the next load-more counts on from that value.
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                ToastUtils.getInstance().toast(result);
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finishAty();
        });
        //        上拉加载
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so a failed load-more relies on the error
                // path above to set it again.
                page++;
                getChapter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any search filter and reloads the current chapter from
                // page 1.
                task_name = "";
                page = 1;
                getChapter();
            }
        });
        binding.tvSearch.setOnClickListener(view -> showPopupSearch());
        binding .ivChapterEvaluation.setOnClickListener(view -> {
            // With no evaluation yet (id 0) the evaluation screen opens for paperId and this
            // screen closes; otherwise the details of the existing evaluation open and this screen
            // stays.
            if (evaluationId == 0) {
//               评测
                GradeEvaluationHomeActivity.start(mContext,paperId);
                finishAty();
            } else {
                StudentEvaluationDetailsActivity.start(mContext, evaluationId, paperId);
            }
        });
    }

    /**
     * Builds the name-search popup; both close controls only dismiss it, and the confirm button
     * runs the search.
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView .setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入名称进行搜索");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = etContent.getText().toString().trim();
                // A blank or whitespace-only entry is refused with a toast and the popup stays
                // open.
                if (!"".equals(name)) {
                    task_name = name;
                    basePopuView.dismiss();
                    // A search restarts paging within the current chapter, using the new name.
                    page = 1;
                    getChapter();
                }else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        // Taps outside do not close the popup, so it ends only through close or a valid search.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
