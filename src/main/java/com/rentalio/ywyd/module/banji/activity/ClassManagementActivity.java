/*
 * Lists classes in a paged three-column grid and lets the user search, create, open or delete
 * them. initData sends the current page, limit and two name filters, then hands the parsed page to
 * RefreshUtils together with the shared data list and adapter. Pull-to-refresh and the R00002
 * event clear both filters and restart at page 1, while load-more advances the page and keeps the
 * filters. Deleting goes through a confirmation popup, then a POST, then an R00002 broadcast and a
 * reload. Item taps open ClassDetailsActivity, and the create button opens AddClassActivity with
 * no bean.
 */
package com.rentalio.ywyd.module.banji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.rentalio.ywyd.databinding.ActivityClassManagementBinding;
import com.rentalio.ywyd.module.banji.adapter.ClassManagementListAdapter;
import com.rentalio.ywyd.module.banji.bean.ClassListBean;
import com.rentalio.ywyd.module.base.BaseActivity;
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

public class ClassManagementActivity extends BaseActivity {

    private ActivityClassManagementBinding binding;
    private RequestManager glide;

    public static void start(Context context) {
        Intent starter = new Intent(context, ClassManagementActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View initLayout() {
        binding = ActivityClassManagementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; while registered, this screen receives its own
        // R00002 posts as well as those from elsewhere.
        EventBus.getDefault().register(this);
        binding.titleContent.tvTitle.setText("班级管理");
        binding.titleContent.tvConfirm.setVisibility(View.VISIBLE);
        binding.titleContent.tvConfirm.setText("创建");
        glide = Glide.with(mContext);

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter and the click handlers below share the data list that initData passes to
        // RefreshUtils, so a clicked position indexes the same list the adapter was given.
        adapter = new ClassManagementListAdapter(mContext, R.layout.item_class_management_list, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        // The integer class id is converted to a string because ClassDetailsActivity.start takes a
        // string id.
        adapter.setOnItemClickListener((adapter, view, position) -> ClassDetailsActivity.start(mContext, String.valueOf(data.get(position).getId())));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the delete icon is handled; clicks on other child views are ignored.
            if (view.getId() == R.id.iv_delete) {
                showPopupDelete(data.get(position).getId());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage eb) {
        if ("R00002".equals(eb.getMsg())) {//班级有变动，刷新列表
            // Filters are cleared before reloading, so the changed list is shown in full from page
            // 1 rather than through the last search.
            name = "";
            mainTeacherName = "";
            page=1;
            initData();
        }
    }

    private ClassManagementListAdapter adapter;
    private List<ClassListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * 1-based page sent to the server; load-more increments it, while refresh, search and R00002
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Page size requested; RefreshUtils is given the server's perPage rather than this value.
     */
    private int limit = 20;
    /**
     * Both filters are sent even when empty; only the search popup sets them, and refresh and
     * R00002 clear them.
     */
    private String mainTeacherName = "";
    private String name = "";

    @Override
    public void initData() {
        // Sends whatever page and filters the fields hold at call time, so callers that want a new
        // search or a reset must set them first.
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("page", page);
        pMap.put("limit", limit);
        pMap.put("name", name);
        pMap.put("main_teacher_name", mainTeacherName);

        OkGoUtils.getInstance()
                .url("http://app-server.example/teacher/class/list")
                .tag("班级列表")
                .paramsMap(pMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                if ("1".equals(code)) {
                                    ClassListBean classListBean = new Gson().fromJson(s, ClassListBean.class);
                                    if (classListBean.getCode() == 1) {
                                        // Compares the server's currentPage and lastPage: on page
                                        // 3 of 3 this is true, on page 2 of 3 false, and the
                                        // result goes to RefreshUtils as isNoMore.
                                        boolean isNoMore = classListBean.getData().getCurrentPage() == classListBean.getData().getLastPage();
                                        RefreshUtils.getInstance()
                                                .setRefreshSettingSuccess(mContext, page, classListBean.getData().getPerPage(), isNoMore,
                                                        data, classListBean.getData().getData(), adapter,
                                                        binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(classListBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //退出登录
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    // Same session-expiry handling as the details screen: matched
                                    // by message text, token set to an empty string, login opened,
                                    // this screen closed.
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when a non-success body lacks msg, because getString
                            // throws for a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String e) {
                        super.onError(requestCode, e);
                        // page is replaced by the value setRefreshSettingFail returns for the
                        // failed page, so a later load-more increments from that value.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(e);
                    }
                });

    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(view -> finishAty());
        binding.titleContent.tvSearch.setOnClickListener(view -> showPopupSearch());
        binding.titleContent.tvConfirm.setOnClickListener(view -> AddClassActivity.start(mContext,null));
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request; the filters stay as set, so paging
                // continues through a search.
                page = page + 1;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any search filters and starts again from page 1.
                name = "";
                mainTeacherName = "";
                page = 1;
                initData();
            }
        });
    }


    //搜索班级
    private void showPopupSearch() {
        // Both fields are read only when confirm is tapped, and their text is trimmed, so input of
        // only spaces becomes an empty filter. With outside dismissal off, only the close icon,
        // the cancel button and confirm close the popup.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach);
        TextView etClassName = basePopuView.findViewById(R.id.et_class_name);
        TextView etTeacherName = basePopuView.findViewById(R.id.et_teacher_name);

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            basePopuView.dismiss();
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(view -> {
            basePopuView.dismiss();
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            name=etClassName.getText().toString().trim();
            mainTeacherName=etTeacherName.getText().toString().trim();
            // A new search always restarts from page 1.
            page=1;
            initData();
            basePopuView.dismiss();
        });
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * id is the tapped item's class id, captured by the confirm lambda below.
     */
    private void showPopupDelete(int id) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        TextView tvMsg = basePopuView.findViewById(R.id.tv_msg);

        tvTitle.setText("删除提示");
        tvMsg.setText("确定要删除此班级吗？");

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            basePopuView.dismiss();
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(view -> {
            basePopuView.dismiss();
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            // The popup is dismissed before the request starts.
            basePopuView.dismiss();
            deleteClass(id);
        });
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * A POST; on code 1 it shows the server message and posts R00002. That post reaches
     * ClassDetailsActivity and this screen's own onMessageEvent, which resets filters and page and
     * reloads. It then also calls initData with whatever page and filters the fields hold at that
     * point.
     */
    private void deleteClass(int id) {
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("id", id);
        OkGoUtils.getInstance()
                .url("http://app-server.example/teacher/class/del")
                .tag("删除班级")
                .paramsMap(pMap)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                if ("1".equals(code)) {
                                    SuccessStateBean successStateBean = new Gson().fromJson(s, SuccessStateBean.class);
                                    if (successStateBean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                        EventBus.getDefault().post(new EbMessage("R00002"));
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //退出登录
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
                    public void onError(RequestCodeEnum requestCode, String e) {
                        super.onError(requestCode, e);
                        // Unlike a failed list request, a failed delete leaves page and the list
                        // untouched and only shows the error.
                        ToastUtils.getInstance().toast(e);
                    }
                });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so this screen stops receiving R00002 once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
