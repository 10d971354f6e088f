/*
 * Shows a student's achievement history, loaded from the star history endpoint by student id. The
 * id and a state flag come from the constructor, or from the saved instance state when the
 * framework recreates the fragment with the no-argument constructor. Data is requested only when
 * state is 1. Each load empties the list and then appends the rows from a successful response, and
 * a login-timeout message sends the user back to the login screen.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentStudentInfoAchievementBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyInfoAchievementAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyInfoAchievementBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentStudyInfoAchievementFragment extends BaseFragment {
    private FragmentStudentInfoAchievementBinding binding;
    private StudentStudyInfoAchievementAdapter studentStudyInfoAchievementAdapter;
    private final List<StudentStudyInfoAchievementBean.DataBean> showData = new ArrayList<>();
    private String student_id;
    /**
     * Load switch; it defaults to 2, so nothing is requested unless a caller passes 1.
     */
    private int state = 2;

    /**
     * Used when the framework recreates the fragment; the fields are then restored in onCreate
     * from the saved bundle.
     */
    public StudentStudyInfoAchievementFragment() {
    }

    /**
     * Stores the student id and state; the context argument is not kept.
     */
    public StudentStudyInfoAchievementFragment(Context context, String student_id, int state) {
        this.student_id = student_id;
        this.state = state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only on re-creation and only when the constructor did not already supply an id;
        // state falls back to its current value if the key is missing.
        if (savedInstanceState != null && student_id == null) {
            student_id = savedInstanceState.getString("student_id");
            state = savedInstanceState.getInt("state", state);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both fields are written so a no-argument re-creation can read them back in onCreate.
        outState.putString("student_id", student_id);
        outState.putInt("state", state);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentInfoAchievementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        studentStudyInfoAchievementAdapter = new StudentStudyInfoAchievementAdapter(R.layout.item_study_info_achievement, showData);
        binding.includeRecyclerView.recyclerView.setAdapter(studentStudyInfoAchievementAdapter);
    }

    @Override
    public void initData() {
        // With state other than 1, the list stays empty.
        if (state == 1) {
            initShowData();
        }
    }

    private void initShowData() {
        // Cleared before the request so the list holds only the latest response; the adapter is
        // notified only after a successful response.
        showData.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("student_id", student_id);
        OkGoUtils.getInstance().url("http://api.example/teacher/student/starHistory").tag("学习成就")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.has("code")) {
                                // The code is first compared as the string "1" and then checked
                                // again as an int on the parsed bean.
                                if ("1".equals(object.getString("code"))) {
                                    StudentStudyInfoAchievementBean bean = new Gson().fromJson(s, StudentStudyInfoAchievementBean.class);
                                    if (bean.getCode() == 1) {
                                        // Rows are appended to the list the adapter already holds,
                                        // so notifying it is enough to redraw.
                                        showData.addAll(bean.getData());
                                        studentStudyInfoAchievementAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    // Same exact-text login-timeout check as the other screens:
                                    // clear the token, open login, finish the host activity.
                                    if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(object.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String s) {
                        super.onError(rce, s);
                        // Network errors show only the error text; the list stays as cleared.
                        ToastUtils.getInstance().toast(s);
                    }
                });
    }


    @Override
    public void initListener() {

    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
