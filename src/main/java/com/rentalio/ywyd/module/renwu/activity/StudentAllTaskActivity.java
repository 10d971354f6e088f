/*
 * Lists all tasks as a paged, pull-to-refresh list. initData requests the page held in page. On
 * success it hands the response, a last-page flag and the shared data list to RefreshUtils, which
 * updates the list, the adapter, the refresh layout and the placeholder. Pulling down resets page
 * to 1 and pulling up increments it. On most failures, finishLoadFailed lets RefreshUtils return
 * the page value to keep. Tapping a row opens its detail screen, and tapping its "more" view shows
 * a popup of that row's class names through classData.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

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
import com.rentalio.ywyd.databinding.ActivityStudentAllTaskBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.ClassListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.StudentAllTaskAdapter;
import com.rentalio.ywyd.module.renwu.bean.StudentAllTaskBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description： 学生任务-全部任务
 */
public class StudentAllTaskActivity extends BaseActivity {
    /* 布局框架 */
    private ActivityStudentAllTaskBinding binding;
    /* 自定义工具 */
    private RequestManager glide;
    private StudentAllTaskAdapter adapter;
    /**
     * Shared by the adapter and RefreshUtils, which receives it together with each new page of
     * items.
     */
    private List<StudentAllTaskBean.DataBeanX.DataBean> data = new ArrayList<>();


    /**
     * 1-based page number. The refresh listeners change it before calling initData, and
     * finishLoadFailed replaces it after a failure.
     */
    private int page = 1;
    private int limit = 20;

    /**
     * 跳转至此界面
     *
     * @param mContext 上下文
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, StudentAllTaskActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Backing list of the class popup's adapter; it is refilled on every child-view click.
     */
    private List<String> classData = new ArrayList<>();

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentAllTaskBinding
                .inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("全部任务");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        glide = Glide.with(this.mContext);
        Utils.hideSmartFreshFooter(binding.includeRecyclerView.classicsFooter);
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudentAllTaskAdapter(mContext, R.layout.item_student_all_task, data, glide);
        binding.includeRecyclerView.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The task id is passed as a string, together with the task's name and type.
                StudentAllTaskDetailsActivity.start(mContext, String.valueOf(data.get(position).getId()),
                        data.get(position).getTask().getName(),data.get(position).getTask().getType());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is refilled for a click on any child view, before the id check, but
                // only a click on tv_more opens the popup.
                classData.clear();
                classData.addAll(data.get(position).getClassName());
                if (view.getId() == R.id.tv_more) {
                        showPopupClass();
                }
            }
        });
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        // page is read when the request is built, so a load-more sends the already-incremented
        // value.
        map.put("page", page);
        map.put("limit", limit);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/student.task/allTasks")
                .tag("全部任务")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    StudentAllTaskBean infoBean = new Gson().fromJson(result, StudentAllTaskBean.class);
                                    if (infoBean.getCode() == 1) {
                                        boolean is_last_page = false;
                                        // The last page is reached when the current page equals
                                        // the last page; for example, current 3 and last 3 gives
                                        // true.
                                        if (infoBean.getData().getCurrentPage() == infoBean.getData().getLastPage()) {
                                            is_last_page = true;
                                        }
                                        // The page size passed here is the server's per-page
                                        // value, not the local limit.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page,
                                                infoBean.getData().getPerPage(), is_last_page, data,
                                                infoBean.getData().getData(), adapter, binding.includeRecyclerView.smartRefresh,
                                                binding.includeRecyclerView.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(infoBean.getMsg());
                                        // Failure paths that reach the server's response, except
                                        // an expired session, report the failure so the refresh
                                        // layout stops loading.
                                        finishLoadFailed();
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    finishLoadFailed();
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String errorMsg) {
                        super.onError(requestCode, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                        finishLoadFailed();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });
        /** 刷新 */
        binding.includeRecyclerView.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request; for example, after page 2 has
                // loaded, pulling up asks for page 3.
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

    private void finishLoadFailed() {
        // The value RefreshUtils returns replaces page, which keeps the next request consistent
        // with the failed one.
        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.includeRecyclerView.smartRefresh);
    }

    /**
     * {@link BasePopuView} 班级列表
     */
    private void showPopupClass() {
        BasePopuView basePopuViewTips = new BasePopuView(mContext);
        basePopuViewTips.setContentView(R.layout.popup_class_list);
        RecyclerView recyclerView = basePopuViewTips.findViewById(R.id.recyclerView_class);
        // The class names are laid out in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(new ClassListAdapter(mContext,R.layout.item_class_list,classData));
        basePopuViewTips.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuViewTips.dismiss();
            }
        });
        // Tapping outside does not close the popup; only the close icon dismisses it.
        basePopuViewTips.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }
}
