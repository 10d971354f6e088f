/*
 * Shows the signed-in user's works as a paged five-column grid and lets the user open or delete
 * them. initView builds the grid over the shared data list, and initData fetches one page using
 * the current page and limit. The refresh listener moves page forward for load-more or back to 1
 * for pull-to-refresh before each fetch. The title button switches a delete mode that sets every
 * item's check flag. Deleting an item asks for confirmation, calls the delete endpoint, and
 * reloads the list from page 1.
 */
package com.rentalio.ywyd.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.rentalio.ywyd.databinding.ActivityStudentMyWorkBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.mine.adapter.StudentMyWorkAdapter;
import com.rentalio.ywyd.module.mine.bean.StudentWorksListBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentMyWorkActivity extends BaseActivity {

    /**
     * View binding created in initLayout. Every later method reaches the title bar and refresh
     * views through it, so it must be set before initView runs.
     */
    private ActivityStudentMyWorkBinding binding;
    private RequestManager glide;
    /**
     * One-based page number for the next fetch. The refresh listener, the failure handler and a
     * successful delete all change it.
     */
    private int page = 1;
    private int limit = 20;
    private StudentMyWorkAdapter adapter;
    /**
     * The adapter holds this same list, so the click positions reported by the adapter index
     * straight into it.
     */
    private List<StudentWorksListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * True while delete mode is on. Pages that load during delete mode get their check flags set
     * too, so new rows match the rows already shown.
     */
    private boolean isShow = false;


    /**
     * Starts this screen from any Context without extras.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, StudentMyWorkActivity.class));
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentMyWorkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        binding.titleContent.tvTitle.setText("我的作品");
        // The title bar's search text is reused as the delete-mode toggle. Its label flips between
        // the delete and cancel captions in initListener.
        binding.titleContent.tvSearch.setText("删除");
        glide = Glide.with(mContext);

        //先隐藏上拉加载的底部视图
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);

        //设置recyclerview布局
        GridLayoutManager m = new GridLayoutManager(mContext, 5);
        binding.recyclerRefresh.recyclerView.setLayoutManager(m);
        adapter = new StudentMyWorkAdapter(mContext, R.layout.item_student_my_work, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        // Only the delete icon reacts. It passes the work's id and resource name to the
        // confirmation popup.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                showPopupDel(data.get(position).getWId(), data.get(position).getChapterResource().getName());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Resource type 3 opens the graphic detail screen and type 4 opens the paragraph
            // detail screen. Any other type ignores the tap.
            if (data.get(position).getChapterResource().getType() == 3) {
                WorksDetailsGraphicActivity.start(mContext, data.get(position).getWId());
            } else if (data.get(position).getChapterResource().getType() == 4) {
                WorksDetailsParagraphActivity.start(mContext, data.get(position).getWId());
            }
        });

    }

    @Override
    public void initData() {

        // The query sends the current page and the fixed limit of 20.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OkGoUtils.getInstance().url("https://app.example/teacher/works/list")
                .tag("我的作品")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String success) {

                        try {
                            JSONObject myJsonObject = new JSONObject(success);
                            // A response without a code key is dropped with no toast. The code is
                            // checked as the string "1" here and again as the int 1 after Gson
                            // parsing.
                            if (myJsonObject.has("code")) {
                                if ("1".equals(myJsonObject.getString("code"))) {
                                    StudentWorksListBean myDataInfoBean = new Gson().fromJson(success, StudentWorksListBean.class);
                                    if (myDataInfoBean.getCode() == 1) {

                                        // True when the server reports this is the last page. For
                                        // example, currentPage 3 and lastPage 3 gives true, while
                                        // currentPage 2 and lastPage 3 gives false.
                                        boolean pageCount = myDataInfoBean.getData().getCurrentPage() == myDataInfoBean.getData().getLastPage();
                                        if (isShow) {
                                            for (StudentWorksListBean.DataBeanX.DataBean entity : myDataInfoBean.getData().getData()) {
                                                entity.setCheck(true);
                                            }
                                        }
                                        // RefreshUtils receives the page, the server's per-page
                                        // size, the last-page flag, the shared list, the new rows,
                                        // the adapter, the refresh layout and the empty
                                        // placeholder. From these it updates the grid.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, myDataInfoBean.getData().getPerPage(), pageCount, data, myDataInfoBean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);

                                    } else {
                                        ToastUtils.getInstance().toast(myDataInfoBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(myJsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(myJsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException jsonException) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String message) {
                        super.onError(code, message);
                        // The helper's return value replaces page, so it decides which page the
                        // next load or refresh starts from.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(message);
                    }
                });

    }

    @Override
    public void initListener() {

        binding.titleContent.ivBack.setOnClickListener(view -> finishAty());

        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances one page before fetching, so the fetched rows follow the ones already
                // shown.
                page++;
                initData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page so the fetch starts the list over.
                page = 1;
                initData();

            }
        });

        // Each tap inverts isShow, swaps the caption and sets every loaded item's check flag to
        // the new mode.
        binding.titleContent.tvSearch.setOnClickListener(v -> {
            if (isShow) {
                isShow = false;
                binding.titleContent.tvSearch.setText("删除");
                for (StudentWorksListBean.DataBeanX.DataBean dataBean : data) {
                    dataBean.setCheck(false);
                }
            } else {
                isShow = true;
                binding.titleContent.tvSearch.setText("取消");
                for (StudentWorksListBean.DataBeanX.DataBean dataBean : data) {
                    dataBean.setCheck(true);
                }
            }
            // The flags change inside the existing objects with no structural change, so a full
            // rebind is needed for the grid to show them.
            adapter.notifyDataSetChanged();
        });

    }


    /**
     * Builds a centred confirmation dialog naming the work. Both close controls only dismiss it.
     * Only confirm dismisses it and then calls del with the work id.
     */
    private void showPopupDel(int id, String name) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        TextView tvMsg = basePopuView.findViewById(R.id.tv_msg);
        tvTitle.setText("删除提示");
        tvMsg.setText("确定要删除" + name + "？");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            basePopuView.dismiss();
            del(id);
        });
        // Taps outside the dialog do not dismiss it, so the user must pick close or confirm.
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Sends the work id as w_id. It uses the same response handling as initData: code check,
     * login-timeout redirect, and a toast for any other message.
     */
    private void del(int id) {

        Map<String, Object> params = new HashMap<>();
        params.put("w_id", id);
        OkGoUtils.getInstance().url("https://app.example/teacher/works/del")
                .tag("作品删除")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String success) {

                        try {
                            JSONObject myJsonObject = new JSONObject(success);
                            if (myJsonObject.has("code")) {
                                if ("1".equals(myJsonObject.getString("code"))) {
                                    SuccessStateBean myDataInfoBean = new Gson().fromJson(success, SuccessStateBean.class);
                                    if (myDataInfoBean.getCode() == 1) {

                                        // Reloads from the first page so the deleted work
                                        // disappears and paging starts over.
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(myDataInfoBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(myJsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(myJsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException jsonException) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String message) {
                        super.onError(code, message);
                        // A failed delete only shows the message. page and the list stay as they
                        // were.
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
