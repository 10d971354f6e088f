/*
 * Shows a paged, searchable three-column grid of classes, lets the user tick some, and posts the
 * ticked ones back over EventBus. start() passes previously chosen entries as an extra,
 * initGetIntent() reads them into selectData, and initData() fetches one page and pre-ticks rows
 * whose id matches those entries. The page is then handed, together with data (the list the
 * adapter shows), to RefreshUtils. The submit button rebuilds selectData from the ticked rows in
 * data, posts it, and finishes. Pull-to-refresh clears the search name; the search popup sets it;
 * both restart at page 1.
 */
package com.rentalio.ywyd.module.yuangong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivitySelectClassBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.adapter.SelectClassAdapter;
import com.rentalio.ywyd.module.yuangong.bean.SelectClassBean;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEmployeeSelectClassActivity extends BaseActivity {

    /**
     * Extra key for the incoming list of chosen entries; it is a public static field that is not
     * final.
     */
    public static String CLASS_ID = "class_ids";
    private ActivitySelectClassBinding binding;

    /**
     * Shared with the adapter, so setting a row's check flag and notifying the adapter is enough
     * to redraw it; submit reads the flags from here.
     */
    private List<SelectClassBean.DataBeanX.DataBean> data = new ArrayList<>();//最终集合
    /**
     * Holds only the rows of the latest response, because initData() clears it before each
     * request.
     */
    private List<SelectClassBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    private SelectClassAdapter adapter;
    private RequestManager glide;

    /**
     * Page numbers start at 1; load-more increments this, and a failed request replaces it with
     * the value RefreshUtils returns.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Sent as the name parameter; refresh resets it to empty, and a confirmed search sets it.
     */
    private  String name = "";
    /**
     * Replaced by the extra in initGetIntent(), read by initData() for pre-ticking, and rebuilt on
     * submit.
     */
    private List<SelectedClassBean.DataBean> selectData = new ArrayList<>();
    private List<String> classIds = new ArrayList<>();

    /**
     * The list travels as a Serializable extra, so its runtime class must implement Serializable,
     * as ArrayList does.
     */
    public static void start(Context mContext, List<SelectedClassBean.DataBean> teacherList) {
        Intent intent = new Intent(mContext, AddEmployeeSelectClassActivity.class);
        intent.putExtra(CLASS_ID, (Serializable) teacherList);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayout() {
        binding = ActivitySelectClassBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (getIntent() != null) {
            selectData = (List<SelectedClassBean.DataBean>) getIntent().getSerializableExtra(CLASS_ID);
        }

    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        binding.title.tvTitle.setText("选择班级");
        binding.title.tvSubmit.setText("确定");
        binding.title.tvSubmit.setVisibility(View.VISIBLE);

        glide = Glide.with(mContext);


        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        // Three cells per row.
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new SelectClassAdapter(mContext, R.layout.item_select_class, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the iv_select child toggle the row; notifyItemChanged redraws just
                // that one cell, not the whole grid.
                if (view.getId() == R.id.iv_select) {
                    if (data.get(position).isCheck()) {
                        data.get(position).setCheck(false);
                    } else {
                        data.get(position).setCheck(true);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });


    }

    @Override
    public void initListener() {
        binding.title.ivBack.setOnClickListener(view -> finishAty());

        binding.title.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupSearch();
            }
        });

        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the next page with the current name filter still applied.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh drops any search text as well as returning to the first page.
                name = "";
                page = 1;
                initData();
            }
        });

        binding.title.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectData is emptied first, so the result holds exactly the rows ticked in
                // data. Any incoming entry whose class was never loaded into data is not carried
                // over.
                selectData.clear();
                for (SelectClassBean.DataBeanX.DataBean classDataBean : data) {
                    SelectedClassBean.DataBean dataBean = new SelectedClassBean.DataBean();
                    if (classDataBean.isCheck()) {
                        // Each result entry carries one class id as a string, teacherId taken from
                        // the row's school id, and type 1.
                        dataBean.setClassIds(""+classDataBean.getId());
                        dataBean.setTeacherId(classDataBean.getSchoolId());
                        dataBean.setClassName("" + classDataBean.getName());
                        dataBean.setType(1);

                        selectData.add(dataBean);
                    }
                }

                // The result goes out as an EventBus message with code CHOOSE_CLASS rather than
                // through setResult; the receiver finds the list under the "data" key.
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) selectData);
                EventBus.getDefault().post(new EventMessage(EventMessageCode.CHOOSE_CLASS,intent));
                finishAty();
            }
        });
    }

    @Override
    public void initData() {
        dataList.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("name", name);
        // teacher_id is always sent as 0.
        map.put("teacher_id", 0);
        OkGoUtils.getInstance().url("http://server.example/teacher/teacher/assignedClass")
                .tag("分配班级（指定员工班级列表）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("code")) {
                                // The code is checked twice: as the string "1" in the raw JSON,
                                // then as the int 1 on the Gson-parsed bean.
                                if ("1".equals(object.getString("code"))) {
                                    Gson gson = new Gson();
                                    SelectClassBean bean = gson.fromJson(response, SelectClassBean.class);
                                    if (bean.getCode() == 1) {
                                        dataList.addAll(bean.getData().getData());

                                        // For example, currentPage 3 with lastPage 3 marks the
                                        // final page.
                                        boolean lastPage = bean.getData().getCurrentPage() == bean.getData().getLastPage();

                                        // Pre-ticking is skipped when no entries came in or the
                                        // first entry's teacherId is -1. For each loaded row, the
                                        // inner loop sets the flag false on every non-matching
                                        // entry and breaks on the first match with true. So if
                                        // selectData holds classIds "12", row 12 ends ticked and
                                        // row 7 ends unticked.
                                        if (selectData.size() > 0 && selectData.get(0).getTeacherId() != -1) {
                                            for (SelectClassBean.DataBeanX.DataBean classDataBean : dataList) {
                                                for (SelectedClassBean.DataBean classBean : selectData) {
                                                    if (classBean.getTeacherId() != -1 && classBean.getClassIds() != null) {
                                                        if (classBean.getClassIds().equals(String.valueOf(classDataBean.getId()))) {
                                                            classDataBean.setCheck(true);

                                                            break;
                                                        }else{
                                                            classDataBean.setCheck(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Passes the page number, page size, last-page flag, both
                                        // lists, adapter, refresh layout and placeholder view to
                                        // RefreshUtils, which updates the displayed list and
                                        // refresh state.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext,
                                                page, bean.getData().getPerPage(), lastPage, data,
                                                dataList, adapter, binding.recyclerRefresh.smartRefresh,
                                                binding.recyclerRefresh.llPlaceholder);

                                    } else {
                                        // The returned value becomes the page to use next, so a
                                        // failed load-more does not leave page advanced past what
                                        // was shown.
                                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    // The timeout case is recognised only by this exact message
                                    // text. It clears the stored token, opens the login screen,
                                    // and closes this one.
                                    if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);

                                        LoginActivity.start(mContext);

                                        finishAty();
                                    } else {
                                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                                        ToastUtils.getInstance().toast(object.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Parse errors only show a toast; page and refresh state are left
                            // unchanged.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                        super.onError(requestCodeEnum, msg);
                        // Network failures take the same page-rollback path as a non-success code,
                        // then show the library's message.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * Builds the search popup each time it is called. Confirming non-empty trimmed text sets name,
     * returns to page 1, fetches, and dismisses. Empty text shows a toast and keeps the popup
     * open. Both close controls dismiss it without searching.
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入班级名称");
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
                String input = etContent.getText().toString().trim();
                if (!"".equals(input)) {
                    name = input;
                    page = 1;
                    initData();
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        // Taps outside the popup do not close it; it is shown centred.
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }
}
