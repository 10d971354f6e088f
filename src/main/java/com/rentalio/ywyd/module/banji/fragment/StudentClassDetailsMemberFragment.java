/*
 * Shows the members of the class whose id is in StudentClassDetailsActivity.class_id as a
 * five-column grid, with teachers first and then students, optionally filtered by a nickname typed
 * into a search popup. initData empties the list, increments listRequestSeq and sends a GET. Its
 * success callback drops any response whose sequence number is no longer the latest, so a slower
 * earlier search cannot fill the current results. Teacher entries are copied into student-type
 * beans so that one adapter list holds both kinds. Tapping any cell opens the member info screen
 * with that row's two ids.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentStudentClassDetailsMemberBinding;
import com.rentalio.ywyd.module.banji.activity.StudentClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.StudentClassMemberInfoActivity;
import com.rentalio.ywyd.module.banji.adapter.StudentClassMemberAdapter;
import com.rentalio.ywyd.module.banji.adapter.StudentClassMemberBean;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentClassDetailsMemberFragment extends BaseFragment {

    private RequestManager glide;
    private StudentClassMemberAdapter adapter;
    /**
     * Holds the converted teacher beans followed by the server's student beans, in that order.
     */
    private List<StudentClassMemberBean.DataBean.StudentListBean> data = new ArrayList<>();
    /**
     * Sent unchanged as the nickname parameter; it is an empty string until a search is confirmed.
     */
    private String nickname = "";
    /**
     * Incremented once per initData call. A response applies only if it carries the current value.
     */
    private int listRequestSeq = 0;

    private FragmentStudentClassDetailsMemberBinding binding;

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentClassDetailsMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // Five members per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        adapter = new StudentClassMemberAdapter(mContext, R.layout.item_student_class_member, data, glide);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Teacher rows are built without setId, so for them only the TId comes from the
                // server.
                StudentClassMemberInfoActivity.start(mContext, data.get(position).getTId(), data.get(position).getId());
            }
        });
    }

    /**
     * 班级成员列表：老师在前，学员在后
     */
    @Override
    public void initData() {
        // Cleared before the request so each search rebuilds the list from scratch instead of
        // appending. Only the latest request's response fills it.
        data.clear();
        // Notifying here empties the grid at once, while the request is still in flight.
        adapter.notifyDataSetChanged();
        // For example, search A sends seq 1 and then search B sends seq 2. If A's reply arrives
        // afterwards, 1 != 2 and it is discarded.
        final int seq = ++listRequestSeq;
        Map<String, Object> par = new HashMap<>();
        par.put("class_id", StudentClassDetailsActivity.class_id);
        par.put("nickname", nickname);
        OkGoUtils.getInstance().url("https://api.example/teacher/student.class/classMemberList").tag("学员端--班级详情（成员）").paramsMap(par).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String succeed) {
                if (seq != listRequestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(succeed);
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            StudentClassMemberBean entity = new Gson().fromJson(succeed, StudentClassMemberBean.class);
                            if (entity.getCode() == 1) {
                                // Each teacher is copied field by field (TId, avatar, nickname,
                                // type, teacher type, sex) into a new student bean.
                                for (StudentClassMemberBean.DataBean.TeacherListBean teacherListBean : entity.getData().getTeacherList()) {
                                    StudentClassMemberBean.DataBean.StudentListBean bean = new StudentClassMemberBean.DataBean.StudentListBean();
                                    bean.setTId(teacherListBean.getTId());
                                    bean.setAvatar(teacherListBean.getAvatar());
                                    bean.setNickName(teacherListBean.getNickName());
                                    bean.setType(teacherListBean.getType());
                                    bean.setTeacherType(teacherListBean.getTeacherType());
                                    bean.setSex(teacherListBean.getSex());
                                    data.add(bean);
                                }
                                // Students follow the teacher rows, keeping the order teachers
                                // then students.
                                data.addAll(entity.getData().getStudentList());
                                // The list was emptied and notified before the request, so the
                                // empty branch only has to swap the grid for the placeholder
                                // image.
                                if (data != null && data.size() > 0) {
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    binding.ivEmptyData.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.ivEmptyData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                ToastUtils.getInstance().toast(entity.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // Reached when the body is not valid JSON or lacks a field read with
                    // getString.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCode, String errorMsg) {
                // Failures only show a toast. The grid stays empty from the clear done before the
                // request, and there is no sequence check here.
                super.onError(requestCode, errorMsg);
                ToastUtils.getInstance().toast(errorMsg);
            }
        });
    }

    @Override
    public void initListener() {
        binding.tvSearch.setOnClickListener(v -> showPopupSearch());
    }

    /**
     * 成员搜索
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入昵称进行名称");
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
                // The text is trimmed, and an empty result is still sent, as an empty nickname.
                nickname = etContent.getText().toString().trim();
                // initData runs before the dismiss, so the list is already cleared and the new
                // request sent when the popup closes.
                initData();
                basePopuView.dismiss();
            }
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
