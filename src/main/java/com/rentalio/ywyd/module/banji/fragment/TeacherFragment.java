/*
 * Shows a paged, filterable list of the teachers in the class whose id is held in
 * ClassDetailsActivity.id, and lets a row's settings button remove that teacher. initData builds
 * the query from the shared page, nick_name and status fields, then hands the response to
 * RefreshUtils together with the backing list, adapter and refresh views. Every filter change,
 * pull-to-refresh, EventBus message and successful removal resets page to 1 before calling it,
 * while load-more advances page first. EventBus registration happens in initView and is undone in
 * onDestroy, so onMessageEvent only fires between them.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mrgao.luckly_popupwindow.LucklyPopopWindow;
import com.mrgao.luckly_popupwindow.utils.ScreenUtils;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentTeacherBinding;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.StudentClassMemberInfoActivity;
import com.rentalio.ywyd.module.banji.adapter.StudentTearcherListAdapter;
import com.rentalio.ywyd.module.banji.bean.StudentTeacherListBean;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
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

public class TeacherFragment extends BaseFragment {
    /**
     * Set in initLayout; initView and initListener read its views, so they need initLayout to have
     * run first.
     */
    private FragmentTeacherBinding binding;
    /**
     * The adapter is built over this same list, so positions from click callbacks index straight
     * into it; it holds the rows loaded so far across pages.
     */
    private List<StudentTeacherListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private StudentTearcherListAdapter adapter;
    /**
     * 1-based page number sent as "page"; load-more raises it before the request and onError
     * lowers it back when it is above 1.
     */
    private int page = 1;
    /**
     * Rows per page requested from the server.
     */
    private int limit = 20;
    private RequestManager glide;
    /**
     * One popup instance is kept for the fragment's life; showPopup reconfigures it and replaces
     * its item listener on each show.
     */
    private LucklyPopopWindow mLucklyPopopWindow;
    /**
     * Name filter sent as "nick_name"; empty means no name filter. It is set from EventBus
     * messages and cleared by pull-to-refresh and by every status choice.
     */
    private String nick_name = "";
    /**
     * Status filter: "" for all, "1" for the tv_open choice, "2" for the tv_deactivate choice.
     */
    private String status = "";

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTeacherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registration must come before any EbMessage post meant for this fragment; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        glide = Glide.with(mContext);
        mLucklyPopopWindow = new LucklyPopopWindow(getMContext());
        // Single-entry menu, so the only item position showPopup reacts to is 0.
        mLucklyPopopWindow.setData(new String[]{"删除"});
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudentTearcherListAdapter(mContext, R.layout.item_class_details_tearch, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayout ll_setting2 = view.findViewById(R.id.ll_setting2);
                if (view.getId() == R.id.ll_setting2) {
                    // Passes the row's class and teacher ids, read from the list at click time,
                    // plus the settings view as the popup anchor.
                    showPopup(data.get(position).getClassId(),data.get(position).getTeacherId(), ll_setting2);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens member details for the tapped row's teacher, with 0 as the third argument.
            StudentClassMemberInfoActivity.start(mContext,data.get(position).getTeacherId(),0);
        });
    }

    /**
     * Delivered on the main thread, so changing fields and starting a request here needs no thread
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage event) {
        // Any message other than the "R00002" marker is taken as the name filter text; the marker
        // clears it. Either way the list reloads from page 1 and the status filter is kept.
        if(!"R00002".equals(event.getMsg())){
            nick_name = event.getMsg();
        }else {
            nick_name = "";
        }
        page = 1;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // The class id is read from the static field at each request, so it reflects whatever
        // ClassDetailsActivity holds at that moment.
        params.put("id", ClassDetailsActivity.id);
        params.put("nick_name", nick_name);
        params.put("personnel", "teacher");
        params.put("status", status);
        OkGoUtils.getInstance()
                .url("https://app.example/teacher/class/teahcerList")
                .tag("班级人员（教师||学员）列表")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String jsonResult) {
                        try {
                            JSONObject object = new JSONObject(jsonResult);
                            // A body without "code" is ignored with no toast; unparseable JSON
                            // falls to the catch and shows a generic error toast.
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    Gson gson = new Gson();
                                    StudentTeacherListBean bean = gson.fromJson(jsonResult, StudentTeacherListBean.class);
                                    if (bean.getCode() == 1) {
                                        // Example: currentPage 5 and lastPage 5 gives true,
                                        // telling RefreshUtils no further page exists; currentPage
                                        // 2 of 5 gives false.
                                        boolean IsAllLoaded = bean.getData().getCurrentPage() == bean.getData().getLastPage() ;
                                        // page lets the helper tell a first-page load from an
                                        // appended one; it also receives the shared list, the new
                                        // rows, the adapter and the refresh and placeholder views.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext,page,bean.getData().getPerPage(),IsAllLoaded, data, bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    }else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET,"",false);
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
                    public void onError(RequestCodeEnum requestCodeEnum, String message) {
                        super.onError(requestCodeEnum, message);
                        // Undoes the increment made by onLoadMore so the next load-more asks for
                        // the same page again: a failed request for page 3 leaves page at 2, and
                        // the retry asks for 3. Page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.llState.setOnClickListener(v -> {
            showPopupState(status);
        });
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request because initData reads the field, not an
                // argument.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the name filter but keeps the status filter.
                nick_name = "";
                page = 1;
                initData();
            }
        });
    }

    /**
     * The parameter shadows the field, so it is used only to pick the highlight; the click
     * handlers write the field through TeacherFragment.this.
     */
    private void showPopupState(String status) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_teacher_state);
        TextView tv_all = basePopuView.findViewById(R.id.tv_all);
        TextView tv_open = basePopuView.findViewById(R.id.tv_open);
        TextView tv_deactivate = basePopuView.findViewById(R.id.tv_deactivate);
        // Highlights the current choice in purple bold and leaves the other two black and regular;
        // any value other than "1" or "2", including "", marks tv_all.
        if("1".equals(status)){
            tv_all.setTextColor(getActivity().getColor(R.color.black_141414));
            tv_open.setTextColor(getActivity().getColor(R.color.purple_9d80ff));
            tv_deactivate.setTextColor(getActivity().getColor(R.color.black_141414));
            tv_all.setTypeface(Typeface.DEFAULT);
            tv_open.setTypeface(Typeface.DEFAULT_BOLD);
            tv_deactivate.setTypeface(Typeface.DEFAULT);
        } else if ("2".equals(status)) {
            tv_all.setTextColor(getActivity().getColor(R.color.black_141414));
            tv_open.setTextColor(getActivity().getColor(R.color.black_141414));
            tv_deactivate.setTextColor(getActivity().getColor(R.color.purple_9d80ff));
            tv_all.setTypeface(Typeface.DEFAULT);
            tv_open.setTypeface(Typeface.DEFAULT);
            tv_deactivate.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv_all.setTextColor(getActivity().getColor(R.color.purple_9d80ff));
            tv_open.setTextColor(getActivity().getColor(R.color.black_141414));
            tv_deactivate.setTextColor(getActivity().getColor(R.color.black_141414));
            tv_all.setTypeface(Typeface.DEFAULT_BOLD);
            tv_open.setTypeface(Typeface.DEFAULT);
            tv_deactivate.setTypeface(Typeface.DEFAULT);
        }
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice dismisses the popup, sets status, clears nick_name and reloads from
                // page 1; the three handlers differ only in the status value.
                basePopuView.dismiss();
                TeacherFragment.this.status = "";
                nick_name = "";
                page = 1;
                initData();
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                TeacherFragment.this.status = "1";
                nick_name = "";
                page = 1;
                initData();
            }
        });
        tv_deactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                TeacherFragment.this.status = "2";
                nick_name = "";
                page = 1;
                initData();
            }
        });
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(binding.llState);
    }

    private void showPopup(int class_id, int student_id, View view) {
        // Size and spacing are reapplied on each call because the same popup instance is reused
        // for every row.
        mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(getActivity().getApplicationContext(), 140));
        mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getActivity().getApplicationContext(), 60));
        mLucklyPopopWindow.setViewPadding(0, 10, 10, 10);
        mLucklyPopopWindow.setViewMargin(false, 27, 27, 10, 1);
        // The listener is replaced on each show so it captures the ids of the row just tapped;
        // position 0 is the single menu entry.
        mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mLucklyPopopWindow.dismiss();
                if (position == 0) {
                    deleteStudent(class_id, student_id);
                }
            }
        });
        mLucklyPopopWindow.addItemDecoration(1, mContext.getColor(R.color.gray_f7f7f7), 2);
        // Shown over the window's decor view, anchored to the row's settings view.
        mLucklyPopopWindow.showAtLocation(getActivity().getWindow().getDecorView(), view);
    }

    /**
     * Sends the class id and teacher id as "class_id" and "techer_id" in a POST; response handling
     * follows the same code and msg checks as initData.
     */
    private void deleteStudent(int class_id, int techer_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", class_id);
        params.put("techer_id", techer_id);
        OkGoUtils.getInstance()
                .url("https://app.example/teacher/class/teacherRemoved")
                .tag("班级下教师移除")
                .paramsMap(params)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String jsonResult) {
                        try {
                            JSONObject object = new JSONObject(jsonResult);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    Gson gson = new Gson();
                                    SuccessStateBean bean = gson.fromJson(jsonResult, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // The post reaches every EbMessage subscriber, including
                                        // this fragment's own onMessageEvent, which clears the
                                        // name filter and reloads page 1, in addition to the
                                        // direct reload that follows.
                                        EventBus.getDefault().post(new EbMessage("R00002"));
                                        page = 1;
                                        initData();
                                    }else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET,"",false);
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
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it EventBus would keep holding and
        // delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
