/*
 * Shows the signed-in student's classes in a three-column grid and opens a class's details when it
 * is tapped. initView builds the adapter over the shared `data` list, and initData refills that
 * list from one POST request. The request is filtered by `name` and `mainTeacherName`, which the
 * search popup sets and an EventBus "R00002" message clears before reloading. The screen registers
 * with EventBus in initView and unregisters in onDestroy, so reloads triggered by other screens
 * only arrive while it exists.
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
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityStudentMyClassBinding;
import com.rentalio.ywyd.module.banji.adapter.StudentMyClassAdapter;
import com.rentalio.ywyd.module.banji.bean.StudentMyClassBean;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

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
 * 班级管理-我的班级
 */
public class StudentMyClassActivity extends BaseActivity {

    /**
     * Starts the screen with no extras, so both search filters begin as empty strings.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentMyClassActivity.class));
    }

    private ActivityStudentMyClassBinding binding;

    /**
     * The adapter is built with this instance, so the list is only cleared and refilled in place
     * and never reassigned.
     */
    private List<StudentMyClassBean.DataBean> data = new ArrayList<>();
    private StudentMyClassAdapter adapter;

    /**
     * Glide request manager bound to mContext and handed to the adapter.
     */
    private RequestManager glide;


    @Override
    public View initLayout() {
        binding = ActivityStudentMyClassBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // Must run before any "R00002" message can reach onMessageEvent. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        binding.titleContent.tvTitle.setText("我的班级");

        glide = Glide.with(mContext);
        // Three cells per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new StudentMyClassAdapter(mContext, R.layout.item_class_management, data, glide);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes straight into `data`, which lines up with the adapter because
                // both use the same list.
                StudentClassDetailsActivity.start(mContext, data.get(position));

            }
        });

    }

    /**
     * Runs on the main thread because initData touches the list and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage messageEvent) {

        // "R00002" is posted by StudentShiftActivity after a successful class change, and the list
        // is reloaded so it shows the move. Both search filters are cleared here.
        if ("R00002".equals(messageEvent.getMsg())) {

            name = "";
            mainTeacherName = "";
            initData();

        }
    }

    /**
     * Sent as "teacher_name". It is empty until the search popup sets it, and it is reset by
     * onMessageEvent.
     */
    private String mainTeacherName = "";//主教老师 教务老师
    /**
     * Sent as "class_name", and set and cleared alongside mainTeacherName.
     */
    private String name = "";//班级名字


    @Override
    public void initData() {
        // This screen has no paging, so every load replaces the whole list. The adapter is told
        // as soon as the list is emptied, and again once a successful response arrives.
        data.clear();
        adapter.notifyDataSetChanged();

        // Both filters are always sent, even when empty.
        Map<String, Object> map = new HashMap<>();

        map.put("class_name", name);
        map.put("teacher_name", mainTeacherName);

        // POST with the user token attached; the tag only labels the request.
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/student.class/myClass")
                .tag("学员端--我的班级班级")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String strData) {
                        try {
                            JSONObject object = new JSONObject(strData);
                            if (object.has("code")) {
                                // The raw "code" is compared as the string "1" first, and then the
                                // Gson bean's code as the int 1. Both checks must pass for the
                                // list to be replaced. If "code" is missing, nothing happens and
                                // no toast is shown.
                                if ("1".equals(object.getString("code"))) {

                                    StudentMyClassBean bean = new Gson().fromJson(strData, StudentMyClassBean.class);

                                    if (bean.getCode() == 1) {

                                        // Cleared again so that when two loads overlap, each
                                        // response replaces the list instead of appending to rows
                                        // from an earlier response.
                                        data.clear();
                                        data.addAll(bean.getData());
                                        adapter.notifyDataSetChanged();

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
                            // Also reached when "msg" is absent, because JSONObject.getString
                            // throws for a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                        super.onError(requestCodeEnum, msg);
                        // The list stays empty after a failed request, because initData cleared it
                        // before sending.
                        ToastUtils.getInstance().toast(msg);
                    }
                });

    }

    @Override
    public void initListener() {

        binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAty();
            }
        });

        binding.titleContent.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSearch();
            }
        });

    }

    /**
     * Shows a centred search popup that outside taps cannot dismiss. Both close buttons leave the
     * filters unchanged, while Confirm stores the new filters and reloads.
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
                // Trimmed, so input made only of whitespace becomes an empty filter.
                name = etClassName.getText().toString().trim();
                mainTeacherName = etTeacherName.getText().toString().trim();
                initData();
                basePopuView.dismiss();
            }
        });

        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops EventBus from delivering to this finished screen.
        EventBus.getDefault().unregister(this);

    }
}
