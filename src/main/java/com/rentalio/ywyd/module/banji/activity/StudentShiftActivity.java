/*
 * Lets the user move one student to a different class and submit the move. The intent supplies
 * `student_id` and the current `class_id`. initData loads a paged class list by GET, 20 rows at a
 * time and filtered by name and teacher, ticks the current class, and hands the merging of rows
 * into `data` to RefreshUtils. Tapping a row's select icon records a single target class; the
 * submit button requires one, shows a confirm popup, and distribution POSTs the move. After a
 * successful move it posts "R00002" over EventBus, so a registered StudentMyClassActivity reloads,
 * and this screen closes about a second later.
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
import com.rentalio.ywyd.databinding.ActivityStudentShiftBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.adapter.SelectClassAdapter;
import com.rentalio.ywyd.module.yuangong.bean.SelectClassBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentShiftActivity extends BaseActivity {

    /**
     * Intent extra key for the student id, read back in initGetIntent.
     */
    public static String STUDENT_ID = "student_id";
    /**
     * Intent extra key for the student's current class id.
     */
    public static String CLASS_ID = "class_id";

    /**
     * Both ids travel as ints, which is why initGetIntent reads them with getIntExtra.
     */
    public static void start(Context context, int student_id,int class_id) {
        Intent starter = new Intent(context, StudentShiftActivity.class);
        starter.putExtra(STUDENT_ID, student_id);
        starter.putExtra(CLASS_ID, class_id);
        context.startActivity(starter);
    }

    ActivityStudentShiftBinding binding;

    private List<SelectClassBean.DataBeanX.DataBean> data = new ArrayList<>();

    private SelectClassAdapter adapter;
    private RequestManager glide;

    /**
     * The 1-based page to fetch next. Refresh and search reset it to 1, and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Page size sent to the server. The server's own per-page value is what gets passed to
     * RefreshUtils.
     */
    private int limit = 20;

    private String mainTeacherName = "";//主教老师
    private String name = "";//班级名字
    private int student_id = 0;
    private int type = 1;
    private int class_id = 0;
    /**
     * Id of the chosen target class as a string. It is null until a select tap sets it, and the
     * submit button checks for that.
     */
    private String add_class_ids;
    /**
     * Name of the chosen class, shown in the confirm popup text.
     */
    private String add_class_name;
    
    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Falls back to -1 if an extra is missing, although start always puts both extras.
        student_id = getIntent().getIntExtra(STUDENT_ID, -1);
        class_id = getIntent().getIntExtra(CLASS_ID, -1);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentShiftBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {

        binding.title.tvTitle.setText("更换班级");
        binding.title.tvSubmit.setText("确定");
        binding.title.tvSubmit.setVisibility(View.VISIBLE);

        glide = Glide.with(mContext);
        // Hides the refresh layout's classic footer.
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new SelectClassAdapter(mContext, R.layout.item_select_class, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the select icon reacts; taps elsewhere in the row do nothing here.
                if (view.getId() == R.id.iv_select) {

                    // Rows whose isIn is non-null are ignored without feedback. For example, if
                    // row 0 is ticked and row 2 (isIn null) is tapped, every row is unticked, row
                    // 2 is ticked, and add_class_ids becomes row 2's id.
                    if (data.get(position).getIsIn() == null) {

                        // Clearing every row first keeps at most one row ticked.
                        for (SelectClassBean.DataBeanX.DataBean h : data) {
                            h.setCheck(false);
                        }
                        data.get(position).setCheck(true);
                        add_class_ids = String.valueOf(data.get(position).getId());
                        add_class_name = data.get(position).getName();
                        // A full refresh, because any row's tick may have changed.
                        adapter.notifyDataSetChanged();

                    }
                }


            }
        });

    }

    @Override
    public void initListener() {

        binding.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAty();
            }
        });

        binding.title.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSearch();
            }
        });

        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before loading. On failure, onError replaces page with whatever
                // RefreshUtils.setRefreshSettingFail returns.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again from page 1 and clears both search filters.
                name = "";
                mainTeacherName = "";
                page = 1;
                initData();
            }
        });

        // add_class_ids survives refreshes and searches, because only the select handler writes
        // it.
        binding.title.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (add_class_ids == null) {
                    ToastUtils.getInstance().toast("请选择班级");
                    return;
                }
                showPopupSubmit();
            }
        });


    }

    /**
     * Confirmation popup for the move. Both close buttons only dismiss it, and Confirm calls
     * distribution without dismissing.
     */
    private void showPopupSubmit() {
        final BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);

        TextView title = basePopuView.findViewById(R.id.tv_title);
        TextView content = basePopuView.findViewById(R.id.tv_msg);
        title.setText("更换班级");
        // Embeds add_class_name, which is non-null here whenever a select tap has set both fields.
        content.setText("是否将已选择的用户更换之 [" + add_class_name + "] 班级更换班级成功后，学生将不在当前班级");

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
                distribution();
            }
        });

        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();

    }

    private void distribution() {

        Map<String, Object> map = new HashMap<>();
        // The student and their current class come from the intent, and the target class comes
        // from the select tap.
        map.put("student_id", student_id);
        map.put("class_id", class_id);
        map.put("add_class_ids", add_class_ids);

        OkGoUtils.getInstance()
                .url("http://api.example/teacher/class/studentShift")
                .tag("换班")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String strData) {
                        try {
                            JSONObject object = new JSONObject(strData);
                            if (object.has("code")) {
                                // Same two-step code check as initData: the string "1" in the raw
                                // JSON, then the int 1 in the parsed bean.
                                if ("1".equals(object.getString("code"))) {

                                    SuccessStateBean bean = new Gson().fromJson(strData, SuccessStateBean.class);

                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // Posted before the screen closes, so a registered
                                        // StudentMyClassActivity clears its filters and reloads.
                                        EventBus.getDefault().post(new EbMessage("R00002"));

                                        // The screen is finished from a new thread after a 1000 ms
                                        // sleep. If the sleep is interrupted, finishAty is
                                        // skipped.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {

                                                try {
                                                    Thread.sleep(1000);
                                                    finishAty();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }).start();

                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }

                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {

                                    // Session timeout: the stored token is emptied, the login
                                    // screen opens, and this screen closes.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();

                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when "msg" is missing, because getString throws for an
                            // absent key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                        super.onError(requestCodeEnum, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });

    }

    @Override
    public void initData() {

        Map<String, Object> map = new HashMap<>();

        // page and limit drive the paging, and student_id scopes the list to this student.
        map.put("page", page);
        map.put("limit", limit);
        map.put("name", name);
        map.put("teacher_name", mainTeacherName);
        map.put("student_id", student_id);

        OkGoUtils.getInstance()
                .url("http://api.example/teacher/class/studentClass")
                .tag("指定学生班级列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String strData) {

                        try {
                            JSONObject object = new JSONObject(strData);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {

                                    SelectClassBean bean = new Gson().fromJson(strData, SelectClassBean.class);

                                    if (bean.getCode() == 1) {

                                        // True when the fetched page is the last one. For example,
                                        // currentPage 3 and lastPage 3 give true, so no more pages
                                        // are expected.
                                        boolean isRecycle = bean.getData().getCurrentPage() == bean.getData().getLastPage();

                                        // Ticks the student's current class on each fetched page
                                        // and unticks every other row. add_class_ids is left
                                        // untouched, so submit still needs an explicit select tap.
                                        for (SelectClassBean.DataBeanX.DataBean h : bean.getData().getData()) {

                                            if (h.getId() == class_id) {
                                                h.setCheck(true);
                                            } else {
                                                h.setCheck(false);
                                            }

                                        }

                                        // Hands the list update to RefreshUtils with the page
                                        // number, the server's per-page size, the last-page flag,
                                        // the shared list, the new rows, the adapter, the refresh
                                        // layout and the placeholder view.
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isRecycle, data, bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);

                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }

                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {

                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();

                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }

                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                        super.onError(requestCodeEnum, msg);
                        // Stores the page value returned by RefreshUtils, so the next load-more or
                        // refresh uses it.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(msg);
                    }
                });

    }

    /**
     * Same search popup as StudentMyClassActivity, except Confirm also resets paging.
     */
    private void showPopupSearch() {
        final BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach);

        TextView etClassName = basePopuView.findViewById(R.id.et_class_name);
        TextView etTeacherName = basePopuView.findViewById(R.id.et_teacher_name);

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
                name = etClassName.getText().toString().trim();
                mainTeacherName = etTeacherName.getText().toString().trim();
                // Resets to page 1 so the filtered list starts from its first page.
                page = 1;
                initData();
                basePopuView.dismiss();
            }
        });

        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();

    }

}
