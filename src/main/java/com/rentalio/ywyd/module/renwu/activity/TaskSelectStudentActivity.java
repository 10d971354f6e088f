/*
 * Lets the user pick students from one class and hands the picks back over EventBus. A caller
 * opens it with start, passing a class id, a class name and the earlier selection, and
 * initGetIntent reads them back. initView sets up a four-column grid in which tapping a student
 * toggles its check flag. initData then fetches one page of the class's students using the current
 * page, limit and name filter, re-applies the earlier selection to that page, and passes it to
 * RefreshUtils along with the shown list. Refresh, load-more, the search popup and an EbMessage
 * each change page or nick_name and call initData again, and confirm turns the checked rows into
 * SelectedClassBean entries, posts them and closes the screen.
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
import com.rentalio.ywyd.databinding.ActivityChooseTeacherBinding;
import com.rentalio.ywyd.module.banji.bean.StudentTeacherListBean;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.TaskSelectStudentAdapter;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择学员页面
 */
public class TaskSelectStudentActivity extends BaseActivity {


    /**
     * Class id from the launching intent, or -1 if the extra is missing. It is sent as the "id"
     * query parameter and echoed back in the result.
     */
    private int classId;
    private String className;
    private ActivityChooseTeacherBinding binding;
    private TaskSelectStudentAdapter adapter;
    /**
     * data is the list the adapter shows, and confirm reads it. dataList holds only the current
     * response and is cleared at the start of each initData.
     */
    private List<StudentTeacherListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private List<StudentTeacherListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private RequestManager glide;
    /**
     * 1-based page index. It is reset to 1 on refresh, search and the EbMessage reload, and
     * incremented on load-more.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Name filter sent as nick_name. It starts empty, goes back to that on refresh and on the
     * EbMessage reload, and is set from the search popup.
     */
    private String nick_name = "";
    /**
     * Students selected before this screen opened, passed in through start. They pre-check the
     * fetched rows, and the list is replaced with the new selection on confirm.
     */
    private List<SelectedClassBean.DataBean> personnelInfoBean = new ArrayList<>();
    private static String ID = "id";
    public static String CLASS_NAME = "className";
    public static String PERSON_INFO = "person_info";

    public static void start(Context context, int id, String className, List<SelectedClassBean.DataBean> personnelInfoBean) {
        Intent intent = new Intent(context, TaskSelectStudentActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(CLASS_NAME, className);
        // The list is cast to Serializable, so the list the caller passes in must really be
        // serializable for the extra to be written.
        intent.putExtra(PERSON_INFO, (Serializable) personnelInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        classId = getIntent().getIntExtra(ID, -1);
        className = getIntent().getStringExtra(CLASS_NAME);
        // Unchecked cast back to the list type that start wrote.
        personnelInfoBean = (List<SelectedClassBean.DataBean>) getIntent().getSerializableExtra(PERSON_INFO);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout() {
        binding = ActivityChooseTeacherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEvent is only delivered while
        // the activity exists.
        EventBus.getDefault().register(this);
        binding.titleContent.tvTitle.setText("选择学员");
        binding.titleContent.tvSubmit.setVisibility(View.VISIBLE);
        binding.titleContent.tvSubmit.setText("确定");
        glide = Glide.with(mContext);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        // Shows four students per row.
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new TaskSelectStudentAdapter(mContext, R.layout.item_add_student, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        // The check flag is stored on the student object in data, so it persists until confirm
        // reads it. Only the tapped cell is redrawn.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (data.get(position).getStudent().isCheck()) {
                data.get(position).getStudent().setCheck(false);
            } else {
                data.get(position).getStudent().setCheck(true);
            }
            adapter1.notifyItemChanged(position);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage eb) {
        // Only this one message value triggers a reload, and any other EbMessage is ignored.
        if ("R00001".equals(eb.getMsg())) {
            nick_name = "";
            page = 1;
            initData();
        }
    }

    @Override
    public void initData() {
        // Cleared first so that dataList holds only this request's rows when it is passed to
        // RefreshUtils together with data.
        dataList.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("id", classId);
        map.put("nick_name", nick_name);
        map.put("personnel", "student");
        OkGoUtils.getInstance().url("http://api.example/teacher/class/teahcerList").tag("班级人员（教师||学员）列表").paramsMap(map).
                userToken().executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String msg) {
                        try {
                            JSONObject jobj = new JSONObject(msg);
                            if (jobj.has("code")) {
                                // The code is checked as a string in the raw JSON before Gson
                                // parsing, so failure responses are handled from their msg alone.
                                if ("1".equals(jobj.getString("code"))) {
                                    StudentTeacherListBean bean = new Gson().fromJson(msg, StudentTeacherListBean.class);
                                    if (bean.getCode() == 1) {
                                        dataList.addAll(bean.getData().getData());
                                        // True when the server reports that the current page
                                        // equals the last page, e.g. currentPage 3 and lastPage 3.
                                        // This tells RefreshUtils that no more pages remain.
                                        boolean isDone = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                        // If the earlier selection is empty this block is skipped,
                                        // and each row keeps whatever check flag the parsed bean
                                        // gave it.
                                        if (personnelInfoBean.size()>0) {
                                            for (StudentTeacherListBean.DataBeanX.DataBean dataBean : dataList) {
                                                for (SelectedClassBean.DataBean info : personnelInfoBean) {
                                                    // For each non-matching entry the inner loop writes
                                                    // false, and on a match it writes true and breaks,
                                                    // so the final flag is true if any entry matches.
                                                    // For example, entries 5 and 7 checked against
                                                    // student 7 give false and then true.
                                                    if (info.getStudentId() == dataBean.getStudent().getId()) {
                                                        dataBean.getStudent().setCheck(true);
                                                        break;
                                                    }
                                                    dataBean.getStudent().setCheck(false);
                                                }
                                            }
                                        }
                                        // Passes the page, page size, done flag, both lists, the
                                        // adapter, the refresh layout and the placeholder view to
                                        // RefreshUtils to update the screen.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isDone, data,
                                                dataList, adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jobj.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jobj.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum enmu, String msg) {
                        super.onError(enmu, msg);
                        // page is reassigned from RefreshUtils' failure handling instead of
                        // keeping the value onLoadMore or a search set.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        binding.titleContent.tvSearch.setOnClickListener(v -> showPopupSearch());
        binding.titleContent.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt only from rows currently in data, so an earlier pick whose
                // student was never loaded in this session is not carried over.
                personnelInfoBean.clear();
                for (StudentTeacherListBean.DataBeanX.DataBean dataBean : data) {
                    if (dataBean.getStudent().isCheck()) {
                        SelectedClassBean.DataBean bean = new SelectedClassBean.DataBean();
                        bean.setStudentId(dataBean.getStudent().getId());
                        bean.setStudentName(dataBean.getStudent().getNickname());
                        bean.setIsCheck(dataBean.getStudent().isCheck());
                        bean.setClassIds(String.valueOf(classId));
                        bean.setClassName(className);
                        // Each entry records the class id as a string, the class name and type 2.
                        bean.setType(2);
                        personnelInfoBean.add(bean);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) personnelInfoBean);
                intent.putExtra("classId", classId);
                // The result goes out as a CHOOSE_STUDENT EventMessage that carries the intent,
                // not through setResult.
                EventBus.getDefault().post(new EventMessage(EventMessageCode.CHOOSE_STUDENT, intent));
                finishAty();
            }
        });
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page and keeps the current nick_name filter.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh drops any search filter and starts again from page 1.
                nick_name = "";
                page = 1;
                initData();
            }
        });
    }

    /**
     * 显示搜索框
     */
    private void showPopupSearch() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = popuView.findViewById(R.id.et_content);
        popuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuView.dismiss();
            }
        });
        popuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuView.dismiss();
            }
        });
        popuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text made only of spaces counts as empty and shows a
                // prompt instead of searching. The popup stays open in that case.
                nick_name = etContent.getText().toString().trim();
                if (!"".equals(nick_name)) {
                    // A new search always starts from page 1.
                    page = 1;
                    initData();
                    popuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        // Tapping outside does not close the popup, so only the two close views or a confirm with
        // text close it.
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is paired with the register in initView and runs after super.onDestroy.
        EventBus.getDefault().unregister(this);
    }
}
