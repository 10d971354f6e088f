/*
 * Shows a paged three-column grid of classes from the assigned-class endpoint and lets the user
 * tick several of them, then hands the ticked classes back to whoever listens for CHOOSE_CLASS.
 * The caller's earlier picks arrive through start() as a serialized list in selectData, and
 * initData uses them to pre-tick matching classes on each loaded page. Paging, pull-to-refresh and
 * the search popup all feed the shared page and name fields and then call initData again. On
 * submit, selectData is rebuilt from the ticked entries in data and posted on EventBus before the
 * screen closes.
 */
package com.rentalio.ywyd.module.renwu.activity;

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
import com.rentalio.ywyd.module.renwu.adapter.TaskSelectClassAdapter;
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

public class TaskSelectClassActivity extends BaseActivity {

    private ActivitySelectClassBinding binding;
    private TaskSelectClassAdapter adapter;
    public static String CLASS_ID = "class_ids";
    /**
     * Backing list shared by reference with the adapter, so toggling a bean's check flag here
     * followed by a notify call is what the grid shows; it holds every page loaded so far.
     */
    private List<SelectClassBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Buffer for the single page being fetched; initData empties it before each request and the
     * response fills it.
     */
    private List<SelectClassBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private RequestManager glide;
    private int page = 1, limit = 20;
    /**
     * Class-name search keyword sent as the "name" parameter; empty means no filter.
     */
    private String name = "";
    /**
     * Classes the caller had already picked; read from the intent, used to restore ticks, then
     * replaced with the new picks on submit.
     */
    private List<SelectedClassBean.DataBean> selectData = new ArrayList<>();
    private List<String> classIds = new ArrayList<>();


    /**
     * 启动页面
     *
     * @param context
     * @param extras  已选班级
     */
    public static void start(Context context, List<SelectedClassBean.DataBean> extras) {
        Intent intent = new Intent(context, TaskSelectClassActivity.class);
        // The list is cast to Serializable, so the caller must pass a serializable List
        // implementation such as ArrayList; initGetIntent reads it back under the same key.
        intent.putExtra(CLASS_ID, (Serializable) extras);
        context.startActivity(intent);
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
            // Replaces the empty default with the caller's list, which initData then compares
            // against each loaded page.
            selectData = (List<SelectedClassBean.DataBean>) getIntent().getSerializableExtra(CLASS_ID);
        }
    }

    @Override
    public void initView() {
        binding.title.tvTitle.setText("选择班级");
        binding.title.tvSubmit.setText("确定");
        binding.title.tvSubmit.setVisibility(View.VISIBLE);
        glide = Glide.with(mContext);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter gets the same data list instance that the click handler and RefreshUtils
        // work on.
        adapter = new TaskSelectClassAdapter(mContext, R.layout.item_select_class, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the select icon toggles the tick; the flag lives on the bean in data, so it
                // survives further pages being loaded.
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
        binding.title.ivBack.setOnClickListener(v -> finishAty());
        binding.title.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSearch();
            }
        });
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page but keeps the current keyword.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any search keyword and starts again at page one.
                name = "";
                page = 1;
                initData();
            }
        });
        binding.title.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old picks are discarded, so the result contains only classes currently
                // loaded and ticked, in list order.
                selectData.clear();
                for (SelectClassBean.DataBeanX.DataBean dataBean : data) {
                    SelectedClassBean.DataBean bean = new SelectedClassBean.DataBean();
                    // A bean is built for every item, but only ticked ones are added to the
                    // result.
                    if (dataBean.isCheck()) {
                        //班级ID
                        bean.setClassIds(String.valueOf(dataBean.getId()));
                        //老师ID
                        bean.setTeacherId(dataBean.getSchoolId());
                        bean.setClassName(String.valueOf(dataBean.getName()));
                        // Every returned entry gets the fixed type 1.
                        bean.setType(1);
                        selectData.add(bean);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) selectData);
                // The result is delivered by EventBus rather than an activity result; the receiver
                // reads the list from the intent's "data" extra.
                EventBus.getDefault().post(new EventMessage(EventMessageCode.CHOOSE_CLASS, intent));
                finishAty();
            }
        });
    }

    @Override
    public void initData() {
        // Clearing here means each response adds only its own page to dataList before being merged
        // into data.
        dataList.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("name", name);
        // Fixed filter values sent with every request.
        map.put("teacher_id", 0);
        map.put("is_only", 1);
        OkGoUtils.getInstance().url("http://api.example/teacher/teacher/assignedClass").tag("分配班级（指定员工班级列表）").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("code")) {
                        // The code is compared as a string, so getString turns a numeric 1 and a
                        // string "1" into the same "1".
                        if ("1".equals(jsonObject.getString("code"))) {
                            SelectClassBean selectClassBean = new Gson().fromJson(result, SelectClassBean.class);
                            if (selectClassBean.getCode() == 1) {
                                dataList.addAll(selectClassBean.getData().getData());
                                // Set to true when the current page equals the last page, and
                                // passed to the helper as is.
                                boolean hasMore = (selectClassBean.getData().getCurrentPage() == selectClassBean.getData().getLastPage());
                                // Ticks are restored only when prior picks exist and the first one
                                // does not carry -1 as its teacher id.
                                if (selectData.size() > 0 && selectData.get(0).getTeacherId() != -1) {
                                    //反显班级复选框列表（选中或者没选中）
                                    for (SelectClassBean.DataBeanX.DataBean bean : dataList) {
                                        for (SelectedClassBean.DataBean dataBean : selectData) {
                                            if (dataBean.getTeacherId() != -1 && dataBean.getClassIds() != null) {
                                                // A mismatch unticks and a match ticks and stops the
                                                // inner loop, so any match wins. For example, with
                                                // picks "5" and "7", class 7 is unticked by "5" and
                                                // then ticked by "7", while class 9 ends up
                                                // unticked.
                                                if (dataBean.getClassIds().equals(String.valueOf(bean.getId()))) {
                                                    bean.setCheck(true);
                                                    break;
                                                } else {
                                                    bean.setCheck(false);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Hands the page number, page size, the more flag, both lists, the
                                // adapter, the refresh layout and the empty placeholder to the
                                // shared helper, which merges the page and updates the UI.
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, selectClassBean.getData().getPerPage(), hasMore,
                                        data, dataList, adapter,
                                        binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                            } else {
                                ToastUtils.getInstance().toast(selectClassBean.getMsg());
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
                    // Unparseable JSON only shows a toast. A response without a "code" key is
                    // silently ignored.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCode, String msg) {
                super.onError(requestCode, msg);
                // page takes whatever value the helper returns for the failed request, so a failed
                // load-more does not leave it wrongly advanced.
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                ToastUtils.getInstance().toast(msg);
            }
        });
    }

    /**
     * 搜索弹框
     */
    private void showPopupSearch() {
        BasePopuView popupSearch = new BasePopuView(mContext);
        popupSearch.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = popupSearch.findViewById(R.id.et_content);
        etContent.setHint("请输入班级名称");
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
                name = etContent.getText().toString().trim();
                // An empty keyword is rejected with a toast and the popup stays open; clearing the
                // filter is done by pull-to-refresh instead.
                if ("".equals(name)) {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                } else {
                    // A new search restarts from page one.
                    page = 1;
                    initData();
                    popupSearch.dismiss();
                }
            }
        });
        // The popup is centered and ignores taps outside it, so only its close and confirm buttons
        // dismiss it.
        popupSearch.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
