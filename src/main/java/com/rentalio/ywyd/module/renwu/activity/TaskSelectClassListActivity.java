/*
 * Lists classes from the class-list endpoint in a paged three-column grid for picking a single
 * class. Tapping a class opens TaskSelectStudentActivity for that class and closes this screen.
 * The id passed to start() marks the matching class as checked when its page loads. A search popup
 * can filter by class name and main teacher name. Search, pull-to-refresh and load-more all change
 * the shared page and filter fields and then reload through initData.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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
import com.rentalio.ywyd.databinding.ActivityClassManagementBinding;
import com.rentalio.ywyd.module.banji.bean.ClassListBean;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.ClassSelectAdapter;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskSelectClassListActivity extends BaseActivity {

    private ActivityClassManagementBinding binding;
    private ClassSelectAdapter adapter;
    private List<ClassListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private RequestManager glide;
    private int page = 1, limit = 20;
    public static String CLASS_ID = "class_id";
    /**
     * Id of the class to show as checked; 0 means none, and it is also what initGetIntent uses
     * when the extra is missing.
     */
    private int classId;
    private String mainTeacherName = "", name = "";
    /**
     * Nothing in this class adds to this list, so an empty list is passed to the student screen.
     */
    private List<SelectedClassBean.DataBean> personnelInfoBean = new ArrayList<>();

    /**
     * 启动页面
     *
     * @param context
     * @param classId 当前选中的班级ID
     */
    public static void start(Context context, int classId) {
        Intent intent = new Intent(context, TaskSelectClassListActivity.class);
        intent.putExtra(CLASS_ID, classId);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (getIntent() != null) {
            // Read with a default of 0, which turns off the check-mark step in initData.
            classId = getIntent().getIntExtra(CLASS_ID, 0);
        }
    }


    @Override
    public View initLayout() {
        binding = ActivityClassManagementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("选择班级");
        glide = Glide.with(mContext);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ClassSelectAdapter(mContext, R.layout.item_select_class, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        // Picking a class goes straight to student selection and finishes this screen, so going
        // back from the student screen skips this list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TaskSelectStudentActivity.start(mContext, data.get(position).getId(), data.get(position).getName(), personnelInfoBean);
            finishAty();
        });
    }

    @Override
    public void initData() {
        // There is no separate page buffer here; the response's own list is handed to the refresh
        // helper.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("name", name);
        // Both filters are always sent, with empty strings when unused.
        map.put("main_teacher_name", mainTeacherName);
        OkGoUtils.getInstance().url("http://api.example/teacher/class/list").tag("班级列表").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            ClassListBean classListBean = new Gson().fromJson(result, ClassListBean.class);
                            if (classListBean.getCode() == 1) {
                                // Set to true when the current page equals the last page, and
                                // passed to the helper unchanged.
                                boolean hasMore = (classListBean.getData().getCurrentPage() == classListBean.getData().getLastPage());
                                // Only the class whose id equals classId is checked; other beans
                                // keep the flag they were parsed with.
                                if (classId != 0) {
                                    //反显班级复选框列表（选中或者没选中）
                                    for (ClassListBean.DataBeanX.DataBean bean : classListBean.getData().getData()) {
                                        if (classId == bean.getId()) {
                                            bean.setCheck(true);
                                        }
                                    }
                                }
                                // The shared helper merges this page into data and drives the
                                // refresh layout and the empty placeholder.
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, classListBean.getData().getPerPage(), hasMore,
                                        data, classListBean.getData().getData(), adapter,
                                        binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);

                            } else {
                                ToastUtils.getInstance().toast(classListBean.getMsg());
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
                    // Malformed JSON only shows a toast; a response without a "code" key does
                    // nothing.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCode, String msg) {
                super.onError(requestCode, msg);
                // page is reset to the helper's return value after a failed request.
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                ToastUtils.getInstance().toast(msg);
            }
        });
    }


    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        binding.titleContent.tvSearch.setOnClickListener(v -> showPopupSearch());
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears only the class-name keyword; a main teacher name filter from the
                // last search is still applied.
                name = "";
                page = 1;
                initData();
            }
        });

    }

    /**
     * 搜索弹框
     */
    private void showPopupSearch() {
        BasePopuView popupSearch = new BasePopuView(mContext);
        popupSearch.setContentView(R.layout.popup_serach);
        TextView etClassName = popupSearch.findViewById(R.id.et_class_name);
        TextView etTeacherName = popupSearch.findViewById(R.id.et_teacher_name);
        popupSearch.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupSearch.dismiss();
            }
        });
        popupSearch.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupSearch.dismiss();
            }
        });
        popupSearch.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed and may be empty, which removes that filter; unlike the
                // multi-select screen, an empty search is allowed.
                name = etClassName.getText().toString().trim();
                mainTeacherName = etTeacherName.getText().toString().trim();
                page = 1;
                initData();
                popupSearch.dismiss();
            }
        });
        // The popup is centered and only its own buttons close it, since outside taps are ignored.
        popupSearch.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
