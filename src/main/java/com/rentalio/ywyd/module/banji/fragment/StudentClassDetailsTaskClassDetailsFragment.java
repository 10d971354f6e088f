/*
 * Shows the whole class's progress on one task as a list. initView creates the RecyclerView
 * adapter over the shared `data` list. initData then requests the class-situation endpoint with
 * the class_id and task_id held statically by StudentClassDetailsTaskActivity, appends the parsed
 * rows and refreshes the adapter. initView must have created the adapter before a response reaches
 * initData's callback.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentStudentClassDetailsTaskClassDetailsBinding;
import com.rentalio.ywyd.module.banji.activity.StudentClassDetailsTaskActivity;
import com.rentalio.ywyd.module.banji.adapter.ClassDetailsAdapter;
import com.rentalio.ywyd.module.banji.bean.StudentClassDetailsBean;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentClassDetailsTaskClassDetailsFragment extends BaseFragment {

    private FragmentStudentClassDetailsTaskClassDetailsBinding binding;
    private RequestManager glide;
    /**
     * Passed to the adapter in initView; initData only mutates this list and then notifies the
     * adapter, so the field itself is never reassigned.
     */
    private List<StudentClassDetailsBean.DataBean> data = new ArrayList<>();
    private ClassDetailsAdapter adapter;

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentClassDetailsTaskClassDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ClassDetailsAdapter(mContext, R.layout.item_student_class_task_class_details, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Emptied first so that calling initData again does not append the same rows a second
        // time.
        data.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("class_id", StudentClassDetailsTaskActivity.class_id);
        map.put("task_id", StudentClassDetailsTaskActivity.task_id);
        OkGoUtils.getInstance().url("http://api.example/teacher/student.task/classSituation")
                .tag("班级详情--全班情况")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String string) {
                        try {
                            JSONObject object = new JSONObject(string);
                            // A response without a "code" key falls through every branch and shows
                            // nothing.
                            if (object.has("code")) {
                                // getString turns a numeric 1 into "1", so this matches whether
                                // the server sends the code as a number or a string.
                                if ("1".equals(object.getString("code"))) {
                                    StudentClassDetailsBean bean = new Gson().fromJson(string, StudentClassDetailsBean.class);
                                    if (bean.getCode() == 1) {
                                        data.addAll(bean.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // Clears the stored token to an empty string so later requests
                                    // do not reuse the expired session.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    // The fragment may be detached by the time the response
                                    // arrives, so the host activity is finished only when it is
                                    // still attached.
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String error) {
                        super.onError(code, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
