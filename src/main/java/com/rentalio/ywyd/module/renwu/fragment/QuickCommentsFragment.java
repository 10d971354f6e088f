/*
 * Shows a paged, filterable list of student task submissions and lets the teacher open one for
 * review. initData builds its query from the shared page, limit, state and title fields, then
 * hands each successful response to RefreshUtils together with the list that backs the adapter.
 * For that reason every filter change, pull-to-refresh, load-more, check action and resume first
 * sets those fields and then calls initData. Tapping an item's state button on a task with a
 * status above zero may first mark the task checked through setCheck. It then asks reviewDetails
 * for the task's resource type, and that type picks one of four detail activities. All three
 * requests read the response the same way: code "1" is success, the login-timeout message clears
 * the token and returns to login, and any other message is shown as a toast.
 */
package com.rentalio.ywyd.module.renwu.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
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
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentQuickCommentsBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.QuickCommentsAdapter;
import com.rentalio.ywyd.module.renwu.bean.CommentListBean;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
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

public class QuickCommentsFragment extends BaseFragment {

    /**
     * Assigned in initLayout; every other method reaches its views through this binding.
     */
    private FragmentQuickCommentsBinding binding;
    /**
     * Rows shown in the list. The adapter is built on this list, and the same object is passed to
     * RefreshUtils on each successful load. The field is never reassigned.
     */
    private List<CommentListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Filter choices for the state popup. Each id is sent as the status parameter, and the check
     * flags mark the current choice; they live here so the choice survives between popups.
     */
    private List<StateDataBean> stateData = new ArrayList<>();
    private QuickCommentsAdapter adapter;
    private RequestManager glide;
    private PopupListAdapter popupListAdapter;
    /**
     * One-based page number. It is set back to 1 for every new query and advanced by load-more.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Search filter. It stays "" until a search is confirmed, and only pull-to-refresh clears it
     * again.
     */
    private String title = "";
    /**
     * Selected status id. The default 0 matches the pre-checked "全部" entry and leaves status out
     * of the query.
     */
    private int state;

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = FragmentQuickCommentsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // This order is the order shown in the popup. Id 0 is the only choice that omits status
        // from the request.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(-1, "未提交", false));
        stateData.add(new StateDataBean(3, "待重做", false));
        stateData.add(new StateDataBean(1, "待检查", false));
        stateData.add(new StateDataBean(2, "已检查", false));
        stateData.add(new StateDataBean(4, "已点评", false));

        glide = Glide.with(mContext);

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter renders the shared data list and loads images through the fragment-scoped
        // Glide manager created just above.
        adapter = new QuickCommentsAdapter(mContext, R.layout.item_task_quick_comments, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Only the tv_state_2 child view is handled, and a fast second tap is dropped.
                if (view.getId() == R.id.tv_state_2) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    } else {
                        // Rows with status zero or below, such as -1, do nothing. Status 1 sends
                        // setCheck and then reviewDetails back to back without waiting. The two
                        // requests therefore run at the same time, and the detail screen may open
                        // before the list reloads.
                        if (data.get(i).getStatus() > 0) {
                            if (data.get(i).getStatus() == 1) {
                                setCheck(data.get(i).getId());
                            }
                            reviewDetails(data.get(i).getId(), 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks task ts_id as checked by POST. On success it shows the server message and reloads the
     * list from page 1, so the row's new status appears.
     */
    private void setCheck(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", id);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/setCheck")
                .tag("任务检查")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // A response without a "code" key is ignored completely: no toast and
                            // no reload.
                            if (object.has("code")) {
                                // getString turns a numeric code into text, so both 1 and "1" pass
                                // here. The parsed bean's code is then checked again.
                                if ("1".equals(object.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(data, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // Stores an empty token, opens the login screen and finishes
                                    // the host activity if the fragment is still attached.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a field of the wrong type ends up here as a
                            // generic toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String data) {
                        super.onError(requestCodeEnum, data);
                        ToastUtils.getInstance().toast(data);
                    }
                });
    }

    /**
     * Fetches the review details for ts_id task_id and opens the detail activity that matches the
     * resource type in data.child.book_res.
     */
    private void reviewDetails(int task_id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", task_id);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/reviewDetails")
                .tag("任务点评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    // Every field is read before the type is checked. A missing
                                    // child, book_res or student key therefore fails the whole
                                    // call into the data-exception toast, even for types 3 and 4,
                                    // which do not use the student fields.
                                    JSONObject object1 = object.getJSONObject("data").getJSONObject("child").getJSONObject("book_res");
                                    String url = object.getJSONObject("data").getJSONObject("student").getString("avatar_url");
                                    String name = object.getJSONObject("data").getJSONObject("student").getString("remarks_nickname");
                                    String nickname = object.getJSONObject("data").getJSONObject("student").getString("nickname");
                                    int type = object1.getInt("type");
                                    // Types 1 and 2 pass the resource content, the cover URL and
                                    // the student's avatar and names. Types 3 and 4 pass only the
                                    // task id. Any other type opens nothing.
                                    if (type == 1) {//语音评测
                                        String content = object1.getString("content");
                                        String coverUrl = object1.getString("cover_url");
                                        StudentStudyWorksDetailsAudioActivity.start(mContext, content, coverUrl, url, name, nickname);
                                    } else if (type == 2) {//视频评测
                                        String content = object1.getString("content");
                                        String coverUrl = object1.getString("cover_url");
                                        StudentStudyWorksDetailsVideoActivity.start(mContext, content, coverUrl, url, name, nickname);
                                    } else if (type == 3) {
                                        StudentStudyWorksDetailsActivity.start(mContext, task_id);
                                    } else if (type == 4) {
                                        StudentStudyWorksDetailsParagraphActivity.start(mContext, task_id);
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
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
                    public void onError(RequestCodeEnum requestCodeEnum, String data) {
                        super.onError(requestCodeEnum, data);
                        ToastUtils.getInstance().toast(data);
                    }
                });
    }

    @Override
    public void initData() {

        // Loads one page of the comment list using the current page, limit, state and title.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // With the default state 0 the status key is left out, so the server is not filtered by
        // status. An id of -1 is still sent.
        if (state != 0)
            map.put("status", state);
        // The title is always sent, as "" when no search is active.
        map.put("title", title);
        // When the stored user type is 3, teacher_id is sent empty. Any other type sends the
        // stored user id.
        if (UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0) == 3) {
            map.put("teacher_id", "");
        } else {
            map.put("teacher_id", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
        }
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/commentList")
                .tag("点评列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    CommentListBean bean = new Gson().fromJson(data, CommentListBean.class);
                                    if (bean.getCode() == 1) {
                                        // True exactly when the server reports the current page as
                                        // the last one. For example, currentPage 3 with lastPage 3
                                        // gives true, while 2 with 3 gives false.
                                        boolean is_more = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                        // RefreshUtils receives the page number, the server's
                                        // perPage, the flag, the shared list, the new rows, the
                                        // adapter, the refresh layout and the placeholder view,
                                        // and applies the result to them.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext,
                                                page,
                                                bean.getData().getPerPage(),
                                                is_more,
                                                QuickCommentsFragment.this.data,
                                                bean.getData().getData(),
                                                adapter,
                                                binding.recyclerRefresh.smartRefresh,
                                                binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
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
                    public void onError(RequestCodeEnum requestCodeEnum, String data) {
                        super.onError(requestCodeEnum, data);
                        // The page counter is replaced by whatever RefreshUtils returns, so the
                        // number used by the next load-more is decided there.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(data);
                    }
                });

    }

    @Override
    public void initListener() {

        // The state row opens the status filter popup, anchored to that row.
        binding.llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupState();
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupSearch();
            }
        });

        // Both gestures go through initData. Load-more keeps the filters, and refresh drops the
        // search title.
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed request hands the value to
                // setRefreshSettingFail to adjust.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the search text but keeps the selected state filter.
                title = "";
                page = 1;
                initData();
            }
        });
    }

    /**
     * Centered search dialog. Confirming sets title and reloads from page 1.
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入任务名称进行搜索");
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
                // Input is trimmed first. Blank or whitespace-only text shows a toast and keeps
                // the dialog open.
                if (!"".equals(name)) {
                    title = name;
                    page = 1;
                    initData();
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        // Taps outside the dialog do not close it; the close buttons do.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Drop-down status picker anchored under llState. Choosing an entry sets state and reloads
     * from page 1.
     */
    private void showPopupState() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);

        RecyclerView recyclerView = basePopuView.findViewById(R.id.popup_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on each opening, but over the same stateData list, so the last
        // choice still shows as checked.
        recyclerView.setAdapter(popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData));

        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // All flags are cleared before one is set, so exactly one entry stays checked.
                for (StateDataBean bean : stateData) {
                    bean.setCheck(false);
                }
                stateData.get(i).setCheck(true);
                // The search title is kept, so the state filter and the search combine.
                state = stateData.get(i).getId();
                page = 1;
                initData();
                basePopuView.dismiss();
            }
        });
        basePopuView
                .setBackground(R.color.transparent_12)
                .showPopupWindow(binding.llState);
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment, for example coming back from a detail screen, reloads from
        // page 1 with the current filters.
        page = 1;
        initData();
    }
}
