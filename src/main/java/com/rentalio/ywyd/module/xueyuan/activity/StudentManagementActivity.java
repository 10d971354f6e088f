/*
 * Shows a teacher's student list one page at a time, with a status filter, a name or phone search,
 * and a per-row action menu for membership, remark nickname, password reset, class assignment and
 * deletion. initData builds a GET query from the shared page, limit, nickname and status fields,
 * parses the reply, and passes the new rows, the shared list and the adapter to RefreshUtils. It
 * also fills the four header counts. Every action that changes the filters, and every successful
 * edit, sets page back to 1 before calling initData. EventBus is registered in initView and
 * unregistered in onDestroy so that a broadcast message can trigger a reload while the screen is
 * alive.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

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
import com.rentalio.ywyd.databinding.ActivityStudentManagementBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentManagementAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentManagementBean;
import com.rentalio.ywyd.module.xueyuan.bean.SuccessState2Bean;
import com.rentalio.ywyd.module.yuangong.activity.SelectClassActivity;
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

/**
 * Activity holding the list state; the page, nickname and status fields are read by initData on
 * every request and written by the refresh listener, the popups and the event handler.
 */
public class StudentManagementActivity extends BaseActivity {
    private ActivityStudentManagementBinding binding;
    /**
     * Row list passed by reference to the adapter in initView and to RefreshUtils after each load,
     * so click positions index this same list.
     */
    private List<StudentManagementBean.DataBeanXX.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * One-based page number sent with each request; load-more increments it before requesting, and
     * every reset path sets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server; 20 rows per request.
     */
    private int limit = 20;
    private StudentManagementAdapter adapter;
    private RequestManager glide;
    /**
     * Row action menu, replaced by a new instance on each settings click and reused by showPopup
     * for that click.
     */
    private LucklyPopopWindow mLucklyPopopWindow;
    /**
     * Name/phone search text and status filter ("1", "2", "3" or empty) sent as real_name and
     * status; an empty string is sent unchanged when no filter is active.
     */
    private String nickname = "", status = "";

    /**
     * Static launcher so callers need only a Context to open this screen.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, StudentManagementActivity.class));
    }


    @Override
    public View initLayout() {
        // The binding is kept in a field because initView, initData and the popups all reach views
        // through it.
        binding = ActivityStudentManagementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A single Glide request manager is created here and handed to the adapter for its rows.
        glide = Glide.with(mContext);
        // Registration is needed for onMessageEvent to receive messages; onDestroy undoes it.
        EventBus.getDefault().register(this);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the shared data list, so list changes made through
        // RefreshUtils are what the rows display.
        adapter = new StudentManagementAdapter(mContext, R.layout.item_student_management, data,glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu items depend on the row's status: 1 gets five items starting with open
                // membership, 2 gets five starting with renewal, 3 gets four with no class
                // assignment; any other status sets no items.
                mLucklyPopopWindow = new LucklyPopopWindow(mContext);
                if (data.get(position).getStatus() == 1) {
                    mLucklyPopopWindow.setData(new String[]{"开通会员", "备注昵称", "重置密码", "分配班级", "删除用户"});
                } else if (data.get(position).getStatus() == 2) {
                    mLucklyPopopWindow.setData(new String[]{"续费", "备注昵称", "重置密码", "分配班级", "删除用户"});
                } else if (data.get(position).getStatus() == 3) {
                    mLucklyPopopWindow.setData(new String[]{"续费", "备注昵称", "重置密码", "删除用户"});
                }
                // The popup is shown only when the clicked child is the ll_setting2 view, which
                // also serves as the popup's anchor.
                LinearLayout ll_setting = view.findViewById(R.id.ll_setting2);
                if (view.getId() == R.id.ll_setting2) {
                    showPopup(position, ll_setting);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the details screen, passing the student id converted to a String.
                StudentDetailsActivity.start(mContext, String.valueOf(data.get(position).getId()));
            }
        });
    }

    /**
     * Runs on the main thread because it triggers initData, whose reply handlers write to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage mMessageEvent) {
        // Only this one message string triggers a reload; it clears the search text but keeps the
        // status filter and returns to page 1.
        if ("R00003".equals(mMessageEvent.getMsg())) {
            nickname = "";
            page = 1;
            initData();
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initData() {
        // Query parameters come straight from the shared fields, so callers set page, nickname and
        // status before calling this method.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("page", page);
        stringObjectMap.put("limit", limit);
        stringObjectMap.put("real_name", nickname);
        stringObjectMap.put("status", status);


        OkGoUtils.getInstance().url("http://api.example/teacher/student/list").tag("学员管理列表").paramsMap(stringObjectMap).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // A reply without a code key is ignored without any message or list change.
                    if (object.has("code")) {
                        // The code is first compared as a string on the raw JSON, then the parsed
                        // bean's numeric code is checked again before the rows are used.
                        if ("1".equals(object.getString("code"))) {
                            StudentManagementBean resultBean = new Gson().fromJson(data, StudentManagementBean.class);
                            if (resultBean.getCode() == 1) {
                                // True when the server's current page equals its last page, e.g.
                                // currentPage 3 and lastPage 3, and passed to RefreshUtils along
                                // with the page, page size, shared list, new rows, adapter,
                                // refresh layout and placeholder view.
                                boolean flag = resultBean.getData().getData().getCurrentPage() == resultBean.getData().getData().getLastPage();
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, resultBean.getData().getData().getPerPage(), flag, StudentManagementActivity.this.data, resultBean.getData().getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                // The four header labels take their counts from the outer data
                                // object, not from the paged inner one.
                                binding.tvTotal.setText("学员总数：" + resultBean.getData().getZong());
                                binding.tvZaidu.setText("在读学员：" + resultBean.getData().getZd());
                                binding.tvGuoqi.setText("过期学员：" + resultBean.getData().getGq());
                                binding.tvDaoqi.setText("即将到期：" + resultBean.getData().getYj());
                            } else {
                                ToastUtils.getInstance().toast(resultBean.getMsg());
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
            public void onError(RequestCodeEnum requestCode, String message) {
                super.onError(requestCode, message);
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                ToastUtils.getInstance().toast(message);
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
        // Opens the status filter popup, passing the current status so the active option is
        // highlighted.
        binding.llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupState(status);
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
                AddStudentActivity.start(mContext);
            }
        });
        // Pull-down refresh clears both the search and the status filter; load-more keeps them and
        // requests the next page.
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so initData asks for the following page.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears both filters, unlike the status options, which clear only the
                // search text.
                nickname = "";
                status = "";
                page = 1;
                initData();
            }
        });
    }

    /**
     * Configures and shows the row menu created in onItemChildClick; that click must run first so
     * mLucklyPopopWindow already holds this row's items.
     */
    private void showPopup(int position, View view) {
        // The 130dp by 170dp size is converted to pixels with the application context.
        mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(getApplicationContext(), 130));
        mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getApplicationContext(), 170));
        mLucklyPopopWindow.setViewPadding(10, 10, 10, 10);
        mLucklyPopopWindow.setViewMargin(false, 27, 27, 10, 1);
        mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The menu is dismissed before acting so it does not stay open over the next popup
                // or screen.
                mLucklyPopopWindow.dismiss();
                // The status is checked again at click time so that pos maps to the same item list
                // built in onItemChildClick.
                if (data.get(position).getStatus() == 1) {
                    if (pos == 0) {//开通会员
                        OpenVipActivity.start(data.get(position).getId(), mContext);
                    } else if (pos == 1) {//备注昵称
                        showPopupNickname(data.get(position).getId());
                    } else if (pos == 2) {//重置密码
                        // Operation code 2 makes showPopupOperation ask for a password reset; code
                        // 1 below asks for deletion.
                        showPopupOperation(data.get(position).getId(), 2);
                    } else if (pos == 3) {//分配班级
                        // The trailing 2 is passed through to SelectClassActivity unchanged.
                        SelectClassActivity.start(mContext, data.get(position).getId(), 2);
                    } else if (pos == 4) {//删除用户
                        showPopupOperation(data.get(position).getId(), 1);
                    }
                } else if (data.get(position).getStatus() == 2) {
                    if (pos == 0) {//续费
                        OpenVipActivity.start(data.get(position).getId(), mContext);
                    } else if (pos == 1) {//备注昵称
                        showPopupNickname(data.get(position).getId());
                    } else if (pos == 2) {//重置密码
                        showPopupOperation(data.get(position).getId(), 2);
                    } else if (pos == 3) {//分配班级
                        SelectClassActivity.start(mContext, data.get(position).getId(), 2);
                    } else if (pos == 4) {//删除用户
                        showPopupOperation(data.get(position).getId(), 1);
                    }
                } else if (data.get(position).getStatus() == 3) {
                    mLucklyPopopWindow.setData(new String[]{"续费", "备注昵称", "重置密码", "删除用户"});
                    if (pos == 0) {//续费
                        OpenVipActivity.start(data.get(position).getId(), mContext);
                    } else if (pos == 1) {//备注昵称
                        showPopupNickname(data.get(position).getId());
                    } else if (pos == 2) {//重置密码
                        showPopupOperation(data.get(position).getId(), 2);
                    } else if (pos == 3) {//删除用户
                        showPopupOperation(data.get(position).getId(), 1);
                    }
                }
            }
        });
        mLucklyPopopWindow.addItemDecoration(1, mContext.getColor(R.color.gray_f7f7f7), 2);
        // The menu is shown over the window's decor view and positioned relative to the clicked
        // settings view.
        mLucklyPopopWindow.showAtLocation(getWindow().getDecorView(), view);
    }

    /**
     * Confirmation dialog shared by delete (operation 1) and password reset (operation 2); any
     * other value leaves the layout's own title and message and makes confirm only dismiss.
     */
    private void showPopupOperation(int id, int operation) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        if (operation == 1) {
            tv_title.setText("删除用户");
            tv_msg.setText("确定要删除此用户吗？");
        } else if (operation == 2) {
            tv_title.setText("重置密码");
            // The message text says the password is reset to the last six digits of the user's
            // phone number.
            tv_msg.setText("确定将用户密码重置为手机号后六位？");
        }

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });

        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });

        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then runs the request whose success handler reloads from page
                // 1.
                basePopuView.dismiss();
                if (operation == 1) {
                    deleteStudent(id);
                } else if (operation == 2) {
                    resetPassword(id);
                }
            }
        });
        // Set not to dismiss on outside taps, so the close icon, the cancel button or confirm
        // closes it.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * The status parameter shadows the field and is used only for highlighting; the option click
     * handlers write the field through StudentManagementActivity.this.
     */
    private void showPopupState(String status) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_student_state);
        TextView tv_all = basePopuView.findViewById(R.id.tv_all);
        TextView tv_wkt = basePopuView.findViewById(R.id.tv_wkt);
        TextView tv_syz = basePopuView.findViewById(R.id.tv_syz);
        TextView tv_ygq = basePopuView.findViewById(R.id.tv_ygq);

        // Exactly one option is shown bold in purple: "1", "2" or "3" picks the matching option,
        // and any other value, including the empty string, highlights the all option. For example,
        // status "2" highlights tv_syz.
        if ("1".equals(status)) {
            tv_all.setTextColor(getColor(R.color.black_141414));
            tv_wkt.setTextColor(getColor(R.color.purple_9d80ff));
            tv_syz.setTextColor(getColor(R.color.black_141414));
            tv_ygq.setTextColor(getColor(R.color.black_141414));

            tv_all.setTypeface(Typeface.DEFAULT);
            tv_wkt.setTypeface(Typeface.DEFAULT_BOLD);
            tv_syz.setTypeface(Typeface.DEFAULT);
            tv_ygq.setTypeface(Typeface.DEFAULT);
        } else if ("2".equals(status)) {
            tv_all.setTextColor(getColor(R.color.black_141414));
            tv_wkt.setTextColor(getColor(R.color.black_141414));
            tv_syz.setTextColor(getColor(R.color.purple_9d80ff));
            tv_ygq.setTextColor(getColor(R.color.black_141414));

            tv_all.setTypeface(Typeface.DEFAULT);
            tv_wkt.setTypeface(Typeface.DEFAULT);
            tv_syz.setTypeface(Typeface.DEFAULT_BOLD);
            tv_ygq.setTypeface(Typeface.DEFAULT);
        } else if ("3".equals(status)) {
            tv_all.setTextColor(getColor(R.color.black_141414));
            tv_wkt.setTextColor(getColor(R.color.black_141414));
            tv_syz.setTextColor(getColor(R.color.black_141414));
            tv_ygq.setTextColor(getColor(R.color.purple_9d80ff));

            tv_all.setTypeface(Typeface.DEFAULT);
            tv_wkt.setTypeface(Typeface.DEFAULT);
            tv_syz.setTypeface(Typeface.DEFAULT);
            tv_ygq.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv_all.setTextColor(getColor(R.color.purple_9d80ff));
            tv_wkt.setTextColor(getColor(R.color.black_141414));
            tv_syz.setTextColor(getColor(R.color.black_141414));
            tv_ygq.setTextColor(getColor(R.color.black_141414));

            tv_all.setTypeface(Typeface.DEFAULT_BOLD);
            tv_wkt.setTypeface(Typeface.DEFAULT);
            tv_syz.setTypeface(Typeface.DEFAULT);
            tv_ygq.setTypeface(Typeface.DEFAULT);
        }
        // Each option writes its status code ("" for all, "1", "2" or "3"), clears the search
        // text, resets to page 1 and reloads.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                StudentManagementActivity.this.status = "";
                nickname = "";
                page = 1;
                initData();
            }
        });

        tv_wkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                StudentManagementActivity.this.status = "1";
                nickname = "";
                page = 1;
                initData();
            }
        });

        tv_syz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                StudentManagementActivity.this.status = "2";
                nickname = "";
                page = 1;
                initData();
            }
        });

        tv_ygq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                StudentManagementActivity.this.status = "3";
                nickname = "";
                page = 1;
                initData();
            }
        });
        // This popup uses a translucent background colour and is anchored to the status bar view,
        // not centred.
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(binding.llState);
    }

    /**
     * Search dialog; a non-empty entry is stored in nickname and the list reloads from page 1 with
     * the current status filter kept.
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入用户名或手机号进行搜索");

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });

        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });

        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before it is stored, e.g. "  Li " becomes "Li".
                nickname = etContent.getText().toString().trim();
                // Blank input keeps the dialog open and shows a toast; note that nickname has
                // already been set to the empty string at this point.
                if (!"".equals(nickname)) {
                    page = 1;
                    initData();
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Reuses the search layout, retitled for entering a remark nickname for the student with this
     * id.
     */
    private void showPopupNickname(int id) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        TextView tv_name = basePopuView.findViewById(R.id.tv_title);
        EditText etContent = basePopuView.findViewById(R.id.et_content);

        tv_name.setText("备注昵称");
        etContent.setHint("请输入备注昵称");

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });

        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });

        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarks = etContent.getText().toString().trim();
                // An empty trimmed remark is rejected with a toast and the dialog stays open;
                // otherwise the request is sent and the dialog closes without waiting for the
                // reply.
                if (!"".equals(remarks)) {
                    updataRemarks(id, remarks);
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入备注昵称");
                }
            }
        });
        // Unlike the other dialogs this one uses horizontal centring only.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER_HORIZONTAL).showPopupWindow();
    }

    /**
     * Sends the id to the delete endpoint; its reply handling follows the same code, login-timeout
     * and toast pattern as initData.
     */
    private void deleteStudent(int id) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        // No onError override is given here, so network failures get only the behaviour of
        // OnResultListener's own handler.
        OkGoUtils.getInstance().url("http://api.example/teacher/student/delete").tag("删除学生").paramsMap(stringObjectMap).userToken().executeDelete(new OnResultListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("code")) {
                        if ("1".equals(object.getString("code"))) {
                            SuccessStateBean resultBean = new Gson().fromJson(data, SuccessStateBean.class);
                            if (resultBean.getCode() == 1) {
                                ToastUtils.getInstance().toast(resultBean.getMsg());
                                // The reload keeps the filters and starts again from page 1.
                                page = 1;
                                initData();
                            } else {
                                ToastUtils.getInstance().toast(resultBean.getMsg());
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
        });
    }

    /**
     * Sends the id to the password reset endpoint and, on success, shows the server message and
     * reloads the list from page 1 with the current filters.
     */
    private void resetPassword(int id) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        OkGoUtils.getInstance().url("http://api.example/teacher/student/resetPassword").tag("重置密码").paramsMap(stringObjectMap).userToken().executeDelete(new OnResultListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("code")) {
                        if ("1".equals(object.getString("code"))) {
                            SuccessState2Bean resultBean = new Gson().fromJson(data, SuccessState2Bean.class);
                            if (resultBean.getCode() == 1) {
                                ToastUtils.getInstance().toast(resultBean.getMsg());
                                page = 1;
                                initData();
                            } else {
                                ToastUtils.getInstance().toast(resultBean.getMsg());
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
        });
    }

    /**
     * Updates one field of the student: key names the field remarks_nickname and value carries the
     * trimmed text from showPopupNickname.
     */
    private void updataRemarks(int id, String remarks) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        stringObjectMap.put("key", "remarks_nickname");
        stringObjectMap.put("value", remarks);
        OkGoUtils.getInstance().url("http://api.example/teacher/student/upd").tag("修改昵称,备注信息").paramsMap(stringObjectMap).userToken().executeDelete(new OnResultListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.has("code")) {
                        if ("1".equals(object.getString("code"))) {
                            SuccessStateBean resultBean = new Gson().fromJson(data, SuccessStateBean.class);
                            if (resultBean.getCode() == 1) {
                                ToastUtils.getInstance().toast(resultBean.getMsg());
                                // The reload picks up the new remark, keeping the filters and
                                // starting again from page 1.
                                page = 1;
                                initData();
                            } else {
                                ToastUtils.getInstance().toast(resultBean.getMsg());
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
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering messages to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
