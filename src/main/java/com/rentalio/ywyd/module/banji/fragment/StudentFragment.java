/*
 * Shows the students of one class as a paged, pull-to-refresh list and lets the teacher filter
 * them and act on each one. initView must run first: it registers with EventBus and builds the
 * adapter over the shared data list, which each server response refills through RefreshUtils. The
 * fields page, status and nick_name are the query state. Filter changes, EventBus messages and
 * finished edits reset page to 1 and call initData, while load-more increments it. Per-row actions
 * open a shared popup menu whose choices edit a nickname, open the shift screen, delete the
 * student or open the renewal screen.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.rentalio.ywyd.databinding.FragmentStudentBinding;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.StudentClassMemberInfoActivity;
import com.rentalio.ywyd.module.banji.activity.StudentShiftActivity;
import com.rentalio.ywyd.module.banji.adapter.StudentTearcherListAdapter;
import com.rentalio.ywyd.module.banji.bean.StudentTeacherListBean;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.activity.OpenVipActivity;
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
 * 班级详情 学员
 */
public class StudentFragment extends BaseFragment {
    private FragmentStudentBinding binding;
    /**
     * The same list instance is handed to the adapter in initView, so filling or clearing it
     * through RefreshUtils changes what the RecyclerView shows without reassigning the adapter's
     * data.
     */
    private List<StudentTeacherListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private StudentTearcherListAdapter adapter;
    private RequestManager glide;
    /**
     * One-based page number sent to the server; reset to 1 whenever the filters change or the list
     * is refreshed, and incremented on load-more.
     */
    private int page = 1;
    /**
     * Page size sent as the limit parameter; the server's own perPage value, not this field, is
     * what RefreshUtils receives.
     */
    private int limit = 20;
    /**
     * Empty string requests every student; "1", "2" and "3" are the values set by the three
     * non-"all" options of the state popup.
     */
    private String status = "";
    /**
     * Nickname filter sent with each list request; set from EventBus messages and cleared by
     * refresh and by every state choice.
     */
    private String nick_name = "";
    /**
     * Created once in initView and reused for every row; showPopup replaces its click listener
     * each time so the captured ids belong to the row last tapped.
     */
    private LucklyPopopWindow mLucklyPopopWindow;

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        glide = Glide.with(mContext);
        mLucklyPopopWindow = new LucklyPopopWindow(getActivity());
        // The order of these labels fixes the positions 0 to 3 that the item listener in showPopup
        // switches on, so reordering them changes which action each label triggers.
        mLucklyPopopWindow.setData(new String[]{"修改备注昵称", "换班", "删除", "续费"});
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same Glide RequestManager created above, which is tied to
        // mContext.
        adapter = new StudentTearcherListAdapter(mContext, R.layout.item_student_management, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // View.findViewById returns the view itself when its own id matches, so when the
                // settings area is the clicked child this is that view and serves as the popup
                // anchor.
                LinearLayout ll_setting2 = view.findViewById(R.id.ll_setting2);
                if (view.getId() == R.id.ll_setting2) {
                    //设置操作
                    showPopup(data.get(position).getStudent().getId(), data.get(position).getClassId(), ll_setting2);
                }
            }
        });

        // The fixed 0 passed to StudentClassMemberInfoActivity.start comes first, and the student
        // id is read from the row at the clicked position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转学员信息
            StudentClassMemberInfoActivity.start(mContext, 0, data.get(position).getStudent().getId());
        });
    }

    /**
     * Delivered on the main thread, so the list reload it triggers touches the views safely. The
     * message text either clears the nickname filter ("R00002") or becomes the filter. For
     * example, a message "Li" sets nick_name to "Li" and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage event) {
        if ("R00002".equals(event.getMsg())) {
            nick_name = "";
        } else {
            nick_name = event.getMsg();
        }
        page = 1;
        initData();
    }

    /**
     * The id and class_id parameters are captured by the new item listener and used by whichever
     * menu entry is chosen. The view parameter is the anchor passed to showAtLocation.
     */
    private void showPopup(int id, int class_id, View view) {
        //弹窗的宽
        mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(getActivity().getApplicationContext(), 140.0F));
        //弹窗的高
        mLucklyPopopWindow.setHeight(ScreenUtils.dp2px(getActivity().getApplicationContext(), 170.0F));
        //设置布局 padding
        mLucklyPopopWindow.setViewPadding(0, 20, 0, 10);
        //设置 弹窗的偏移量
        mLucklyPopopWindow.setViewMargin(false, 27, 27, 10, 1);
        //每个 item 的点击监听
        mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dismissed before dispatching, so the menu is gone before any dialog or new
                // screen opens.
                mLucklyPopopWindow.dismiss();
                if (position == 0) {
                    //修改备注昵称
                    showPopupNickname(id);
                } else if (position == 1) {
                    //换班
                    //跳转班级转换页面
                    StudentShiftActivity.start(mContext, id, class_id);
                } else if (position == 2) {
                    //删除学员
                    showPopupOperation(class_id, id);
                } else if (position == 3) {
                    //续费
                    OpenVipActivity.start(id, mContext);
                }
            }
        });

        //设置 item 之间的分割线
        mLucklyPopopWindow.addItemDecoration(1, mContext.getColor(R.color.gray_f7f7f7), 2);
        // The activity's decor view serves as the parent window, and the tapped settings view is
        // the anchor.
        mLucklyPopopWindow.showAtLocation(getActivity().getWindow().getDecorView(), view);
    }

    /**
     * Builds the list query from page, limit, status and nick_name, fixed to student personnel,
     * and sends it as a GET with the user token. The class id is read from the static
     * ClassDetailsActivity.id at call time.
     */
    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("id", ClassDetailsActivity.id);
        params.put("nick_name", nick_name);
        params.put("personnel", "student");
        params.put("status", status);
        OkGoUtils.getInstance().url("http://api.example/teacher/class/teahcerList")
                .tag("班级人员（教师||学员）列表")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A reply without a "code" key falls through every branch, and nothing
                            // is shown or updated.
                            if (jsonObject.has("code")) {
                                // The string code is checked before the Gson parse; the parsed int
                                // code is then checked again before the data is used.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    StudentTeacherListBean bean = new Gson().fromJson(s, StudentTeacherListBean.class);
                                    if (bean.getCode() == 1) {
                                        // True when the current page equals the last page. For
                                        // example, currentPage 3 with lastPage 3 gives true, and
                                        // currentPage 1 with lastPage 3 gives false. RefreshUtils
                                        // receives this flag together with page and perPage.
                                        boolean isHomePage = (bean.getData().getCurrentPage() == bean.getData().getLastPage());
                                        //赋值与刷新
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isHomePage, data, bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //跳转登录页
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException ignored) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String message) {
                        super.onError(requestCode, message);
                        // page is replaced by whatever RefreshUtils returns for the failed
                        // request, so the counter used by the next load-more comes from that
                        // helper.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //状态选择
                showPopupState(status);
            }
        });

        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so initData asks for the next page and
                // RefreshUtils appends using the new page value.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh clears the nickname filter as well as returning to page 1,
                // while the status filter stays as it is.
                nick_name = "";
                page = 1;
                initData();
            }
        });
    }

    //选择状态
    private void showPopupState(String status) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_student_state);

        TextView tvAll = basePopuView.findViewById(R.id.tv_all);
        TextView tvWkt = basePopuView.findViewById(R.id.tv_wkt);
        TextView tvSyz = basePopuView.findViewById(R.id.tv_syz);
        TextView tvYgq = basePopuView.findViewById(R.id.tv_ygq);

        if ("1".equals(status)) {
            tvAll.setTextColor(getActivity().getColor(R.color.black_141414));
            tvWkt.setTextColor(getActivity().getColor(R.color.purple_9d80ff));
            tvSyz.setTextColor(getActivity().getColor(R.color.black_141414));
            tvYgq.setTextColor(getActivity().getColor(R.color.black_141414));
            tvAll.setTypeface(Typeface.DEFAULT);
            tvWkt.setTypeface(Typeface.DEFAULT_BOLD);
            tvSyz.setTypeface(Typeface.DEFAULT);
            tvYgq.setTypeface(Typeface.DEFAULT);
        } else if ("2".equals(status)) {
            tvAll.setTextColor(getActivity().getColor(R.color.black_141414));
            tvWkt.setTextColor(getActivity().getColor(R.color.black_141414));
            tvSyz.setTextColor(getActivity().getColor(R.color.purple_9d80ff));
            tvYgq.setTextColor(getActivity().getColor(R.color.black_141414));
            tvAll.setTypeface(Typeface.DEFAULT);
            tvWkt.setTypeface(Typeface.DEFAULT);
            tvSyz.setTypeface(Typeface.DEFAULT_BOLD);
            tvYgq.setTypeface(Typeface.DEFAULT);
        } else if ("3".equals(status)) {
            tvAll.setTextColor(getActivity().getColor(R.color.black_141414));
            tvWkt.setTextColor(getActivity().getColor(R.color.black_141414));
            tvSyz.setTextColor(getActivity().getColor(R.color.black_141414));
            tvYgq.setTextColor(getActivity().getColor(R.color.purple_9d80ff));
            tvAll.setTypeface(Typeface.DEFAULT);
            tvWkt.setTypeface(Typeface.DEFAULT);
            tvSyz.setTypeface(Typeface.DEFAULT);
            tvYgq.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvAll.setTextColor(getActivity().getColor(R.color.purple_9d80ff));
            tvWkt.setTextColor(getActivity().getColor(R.color.black_141414));
            tvSyz.setTextColor(getActivity().getColor(R.color.black_141414));
            tvYgq.setTextColor(getActivity().getColor(R.color.black_141414));
            tvAll.setTypeface(Typeface.DEFAULT_BOLD);
            tvWkt.setTypeface(Typeface.DEFAULT);
            tvSyz.setTypeface(Typeface.DEFAULT);
            tvYgq.setTypeface(Typeface.DEFAULT);
        }

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                // Choosing an option clears the nickname filter and reloads from page 1 with the
                // new status. The other three options below follow the same steps with "1", "2"
                // and "3".
                StudentFragment.this.status = "";
                nick_name = "";
                page = 1;
                initData();
            }
        });

        tvWkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                StudentFragment.this.status = "1";
                nick_name = "";
                page = 1;
                initData();
            }
        });

        tvSyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                StudentFragment.this.status = "2";
                nick_name = "";
                page = 1;
                initData();
            }
        });

        tvYgq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
                StudentFragment.this.status = "3";
                nick_name = "";
                page = 1;
                initData();
            }
        });

        // Anchored under the state bar (llState), with a translucent background.
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(binding.llState);
    }

    /**
     * 修改备注昵称
     */
    private void showPopupNickname(final int id) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);

        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        EditText et_content = basePopuView.findViewById(R.id.et_content);
        tv_title.setText("修改备注昵称");
        et_content.setHint("请输入备注昵称");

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
                // Trimmed, so input of only spaces counts as empty: a toast is shown and the
                // dialog stays open for another try.
                String str = et_content.getText().toString().trim();
                if (!"".equals(str)) {
                    updataRemarks(id, str);
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入备注昵称");
                }
            }
        });

        // Tapping outside is disabled, so the dialog closes only through the close icon, the
        // cancel button or a non-empty confirm.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * 删除
     */
    private void showPopupOperation(final int class_id, final int student_id) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);

        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText("删除用户");
        tv_msg.setText("确定要删除此用户吗？");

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
                // The dialog is dismissed first, and the POST then runs asynchronously.
                basePopuView.dismiss();
                deleteStudent(class_id, student_id);
            }
        });

        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * 删除学员
     */
    private void deleteStudent(int class_id, int student_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("student_id", student_id);
        params.put("class_id", class_id);
        OkGoUtils.getInstance().url("http://api.example/teacher/class/studentShift")
                .tag("删除学员")
                .paramsMap(params)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(json, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // This fragment is itself registered for EbMessage, so
                                        // this post also reaches its own onMessageEvent, which
                                        // clears nick_name, resets page to 1 and calls initData.
                                        // Other registered subscribers receive it as well.
                                        EventBus.getDefault().post(new EbMessage("R00002"));
                                        // Calls initData with page as it currently stands.
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //跳转登录页
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException ignored) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String message) {
                        super.onError(requestCode, message);
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }

    //修改备注昵称
    private void updataRemarks(int id, String nickname) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("key", "remarks_nickname");
        params.put("value", nickname);
        OkGoUtils.getInstance().url("http://api.example/teacher/student/upd")
                .tag("修改昵称,备注信息")
                .paramsMap(params)
                .userToken()
                .executeDelete(new OnResultListener() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(json, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // Reset to 1 so the reload replaces the list rather than
                                        // appending another page.
                                        page = 1;
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //跳转登录页
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException ignored) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it EventBus would keep a reference to
        // this fragment and deliver messages that reload a destroyed view.
        EventBus.getDefault().unregister(this);
    }
}
