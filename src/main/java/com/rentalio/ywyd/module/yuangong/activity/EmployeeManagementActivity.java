/*
 * Shows a paged employee list with counts of active and deactivated accounts, and lets the user
 * search, filter, refresh and run account actions on each row. The fields page, limit, nickname
 * and status hold the query state; search, the status filter, pull-to-refresh, load-more, the
 * EventBus message and a successful account action all change these fields and then call initData,
 * which sends one request for the list and one for the counts. List results go through
 * RefreshUtils into the data list that the adapter also holds. Each row's settings button opens a
 * four-item menu; items after the first open a confirm dialog that calls accountOperation. When a
 * response's msg is the login-timeout text, the stored token is cleared, the login screen opens
 * and this screen closes.
 */
package com.rentalio.ywyd.module.yuangong.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.rentalio.ywyd.databinding.ActivityEmployeeManagementListBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.adapter.EmployeeManagementAdapter;
import com.rentalio.ywyd.module.yuangong.bean.EmployeeInfoStatisticsBean;
import com.rentalio.ywyd.module.yuangong.bean.EmployeeListBean;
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

// 员工管理
public class EmployeeManagementActivity extends BaseActivity {

    private ActivityEmployeeManagementListBinding binding;

    /**
     * Static launcher, so callers need no knowledge of the Intent; no extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EmployeeManagementActivity.class));
    }

    /**
     * Created once in initView and handed to the adapter, so every row shares one Glide request
     * manager tied to this context.
     */
    private RequestManager glide;

    @Override
    public View initLayout() {
        binding = ActivityEmployeeManagementListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The same list object is given to the adapter and to RefreshUtils, and the click handlers
     * index into it by adapter position, so it must stay the one instance the adapter shows.
     */
    private List<EmployeeListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private EmployeeManagementAdapter adapter;
    /**
     * One-based page number sent as "page"; every new query resets it to 1, while load-more
     * increments it before calling initData.
     */
    private int page = 1;
    /**
     * Page size sent as "limit" with every list and statistics request.
     */
    private int limit = 20;
    /**
     * Search text sent as "nick_name"; an empty string is what every reset path stores when no
     * search is wanted.
     */
    private String nickname = "";
    /**
     * Status filter sent as "status": "" for all, "1" for open accounts and "2" for deactivated
     * ones, matching the three options in the filter popup.
     */
    private String status = "";

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // Registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to a finished activity.
        EventBus.getDefault().register(this);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);

        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EmployeeManagementAdapter(mContext, R.layout.item_employee_management, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A fresh menu is built on every child click and kept in the field because
                // showPopup configures and shows this field; it must be assigned before showPopup
                // runs.
                mLucklyPopopWindow = new LucklyPopopWindow(mContext);

                // Only status 1 gets "账号停用"; any other status gets "账号开启". Both arrays keep the
                // same order, so the index switch in showPopup works for either one.
                if (data.get(position).getStatus() == 1) {
                    mLucklyPopopWindow.setData(new String[]{"分配班级", "账号停用", "重置密码", "删除用户"});
                } else {
                    mLucklyPopopWindow.setData(new String[]{"分配班级", "账号开启", "重置密码", "删除用户"});
                }
                // View.findViewById returns the view itself when its id matches, so on the path
                // that calls showPopup this is the clicked settings view, used as the anchor.
                LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
                // Only the settings view opens the menu; other child clicks build the menu but
                // never show it.
                if (view.getId() == R.id.ll_setting) {
                    showPopup(data.get(position).getTId(), data.get(position).getStatus(), ll_setting);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A plain row tap opens the detail screen for that employee's id instead of the
                // menu.
                TeacherInfoActivity.start(mContext, data.get(position).getTId());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage event) {
        // For this message the search text is cleared and loading restarts at page 1; the status
        // filter is kept.
        if ("R00001".equals(event.getMsg())) {
            nickname = "";
            page = 1;
            initData();
        }
    }

    @Override
    public void initData() {
        // The same map is used for both requests, so the statistics call also receives page,
        // limit, nick_name and status.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("nick_name", nickname);
        map.put("status", status);

        OkGoUtils.getInstance()
                .url("http://api.example/teacher/teacher/list")
                .tag("员工列表")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // A response without a "code" key is ignored silently: no toast, no
                            // refresh state change.
                            if (json.has("code")) {
                                // getString turns a numeric code into text, so a code of 1 sent as
                                // a number or as "1" both match here. The body is then parsed
                                // again with Gson into the typed bean.
                                if ("1".equals(json.getString("code"))) {
                                    EmployeeListBean bean = new Gson().fromJson(result, EmployeeListBean.class);
                                    if (bean.getCode() == 1) {
                                        // The page counts as the last one when currentPage equals
                                        // lastPage, e.g. currentPage 3 and lastPage 3 gives true.
                                        // RefreshUtils gets this flag along with the page number
                                        // and per_page.
                                        boolean isLastPager = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(),
                                                isLastPager, data, bean.getData().getData(), adapter,
                                                binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    // Clears the stored token before opening login, then finishes
                                    // this screen so going back does not return to a screen whose
                                    // session has expired.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String exceptionE) {
                        super.onError(requestCodeEnum, exceptionE);
                        // RefreshUtils returns the page value to keep after a failed load, and it
                        // replaces the field so the next attempt uses that value.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast("数据异常");
                    }
                });

        // The counts are fetched with POST while the list uses GET. No onError is overridden here,
        // so a failed counts request only gets the listener's default handling.
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/teacher/teacherStatistics")
                .tag("员工信息统计")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    EmployeeInfoStatisticsBean bean = new Gson().fromJson(result, EmployeeInfoStatisticsBean.class);
                                    if (bean.getCode() == 1) {
                                        // Both labels are fully rewritten on every successful
                                        // reload, so they follow the current filter parameters
                                        // sent in the map.
                                        binding.tvTotal.setText("在职员工：" + bean.getData().getTotal());
                                        binding.tvDeactivatedTotal.setText("账号停用员工：" + bean.getData().getDeactivatedTotal());
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSearch();
            }
        });
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEmployeeActivity.start(mContext);
            }
        });
        binding.llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupState(status);
            }
        });
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a failed load relies on the value
                // set in onError.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the search text but keeps the status filter chosen in the
                // popup.
                nickname = "";
                page = 1;
                initData();
            }
        });
    }

    private LucklyPopopWindow mLucklyPopopWindow;

    /**
     * The int status parameter hides the String status field inside this method; it is the row's
     * numeric status, passed on to the confirm dialog.
     */
    private void showPopup(int id, int status, View v) {
        // Menu size is fixed at 140dp by 170dp, which fits the four items set in onItemChildClick.
        mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(getApplicationContext(), 140));
        mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getApplicationContext(), 170));
        mLucklyPopopWindow.setViewPadding(0, 20, 10, 10);
        mLucklyPopopWindow.setViewMargin(false, 27, 27, 10, 1);
        mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The menu is dismissed first so it is closed before the next screen or dialog
                // opens.
                mLucklyPopopWindow.dismiss();
                // operation codes: 3 = enable/disable account, 2 = reset password, 1 = delete user
                if (position == 0) {
                    // Class assignment goes straight to another screen with the employee id and 1,
                    // without a confirm dialog.
                    SelectClassActivity.start(mContext, id, 1);
                } else if (position == 1) {
                    showPopupState(id, 3, status);
                } else if (position == 2) {
                    showPopupState(id, 2, status);
                } else if (position == 3) {
                    showPopupState(id, 1, status);
                }
            }
        });
        mLucklyPopopWindow.addItemDecoration(1, mContext.getColor(R.color.gray_f7f7f7), 2);
        mLucklyPopopWindow.showAtLocation(getWindow().getDecorView(), v);
    }

    @SuppressLint("SetTextI18n")
    private void showPopupState(int id, int operation, int status) {
        BasePopuView popupWindow = new BasePopuView(mContext);
        popupWindow.setContentView(R.layout.popup_normal_dialog);

        TextView title = popupWindow.findViewById(R.id.tv_title);
        TextView msg = popupWindow.findViewById(R.id.tv_msg);
        // Any operation other than 1, 2 or 3 leaves the layout's own title and message text.
        if (operation == 1) {
            title.setText("删除用户");
            msg.setText("确定要删除此用户吗？");
        } else if (operation == 2) {
            title.setText("重置密码");
            msg.setText("确定将用户密码重置为手机号后六位？");
        } else if (operation == 3) {
            title.setText("账号管理");
            if (status == 1) {
                msg.setText("确定停用该用户的账号吗？");
            } else {
                msg.setText("确定开启该用户的账号吗？");
            }
        }

        popupWindow.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Only the confirm button sends the request; close and the close icon dismiss the dialog
        // without changing anything.
        popupWindow.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // id and operation are the values captured when the dialog was built, so each
                // dialog acts on the row that opened it.
                accountOperation(id, operation);
            }
        });
        popupWindow.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    private void showPopupSearch() {
        BasePopuView popupWindow = new BasePopuView(mContext);
        popupWindow.setContentView(R.layout.popup_serach_teacher);
        EditText et_content = popupWindow.findViewById(R.id.et_content);
        et_content.setHint("请输入用户名或手机号进行搜索");
        popupWindow.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so text made only of spaces counts as empty and shows the
                // prompt toast while the dialog stays open.
                String input = et_content.getText().toString().trim();
                if (!"".equals(input)) {
                    // A search keeps the current status filter and restarts at page 1; the dialog
                    // closes only after the request has been started.
                    nickname = input;
                    page = 1;
                    initData();
                    popupWindow.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        popupWindow.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Filter popup anchored under the status bar; the String parameter hides the status field,
     * which is why the click handlers below write through EmployeeManagementActivity.this.status.
     */
    private void showPopupState(String status) {
        BasePopuView popupWindow = new BasePopuView(mContext);
        popupWindow.setContentView(R.layout.popup_employee_state);

        TextView tv_all = popupWindow.findViewById(R.id.tv_all);
        TextView tv_open = popupWindow.findViewById(R.id.tv_open);
        TextView tv_deactivate = popupWindow.findViewById(R.id.tv_deactivate);

        // The selected option is shown in purple and bold, the rest in black with the default
        // typeface. Any value other than "1" or "2", including "", highlights "all".
        if ("1".equals(status)) {
            tv_all.setTextColor(getColor(R.color.black_141414));
            tv_open.setTextColor(getColor(R.color.purple_9d80ff));
            tv_deactivate.setTextColor(getColor(R.color.black_141414));
            tv_all.setTypeface(Typeface.DEFAULT);
            tv_open.setTypeface(Typeface.DEFAULT_BOLD);
            tv_deactivate.setTypeface(Typeface.DEFAULT);
        } else if ("2".equals(status)) {
            tv_all.setTextColor(getColor(R.color.black_141414));
            tv_open.setTextColor(getColor(R.color.black_141414));
            tv_deactivate.setTextColor(getColor(R.color.purple_9d80ff));
            tv_all.setTypeface(Typeface.DEFAULT);
            tv_open.setTypeface(Typeface.DEFAULT);
            tv_deactivate.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv_all.setTextColor(getColor(R.color.purple_9d80ff));
            tv_open.setTextColor(getColor(R.color.black_141414));
            tv_deactivate.setTextColor(getColor(R.color.black_141414));
            tv_all.setTypeface(Typeface.DEFAULT_BOLD);
            tv_open.setTypeface(Typeface.DEFAULT);
            tv_deactivate.setTypeface(Typeface.DEFAULT);
        }

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Every filter choice also clears the search text and restarts at page 1, so the
                // list and counts show the whole filtered set.
                EmployeeManagementActivity.this.status = "";
                nickname = "";
                page = 1;
                initData();
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                EmployeeManagementActivity.this.status = "1";
                nickname = "";
                page = 1;
                initData();
            }
        });
        tv_deactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                EmployeeManagementActivity.this.status = "2";
                nickname = "";
                page = 1;
                initData();
            }
        });

        popupWindow.setBackground(R.color.transparent_12)
                .showPopupWindow(binding.llState);
    }

    /**
     * Sends the employee id and the operation code from the confirm dialog. On success the
     * server's message is shown and loading restarts at page 1, keeping the current search text
     * and status filter.
     */
    private void accountOperation(int id, int operation) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("operation", operation);

        OkGoUtils.getInstance()
                .url("http://api.example/teacher/teacher/accountOperation")
                .tag("员工账号操作")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    // The body is parsed a second time into the typed bean only
                                    // after the code check, and bean.getCode() is checked again
                                    // before the list reloads.
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base class teardown, balancing the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
