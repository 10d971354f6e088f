/*
 * Shows the profile of one class member: a teacher when s_id is 0, a student otherwise. start()
 * passes t_id and s_id as extras, initGetIntent reads them, and initData sends both as parameters
 * of a GET request that carries the user token. The views are filled only in the callback. A
 * response with code 1 is mapped to StudentClassMemberInfoBean and displayed, a login-timeout
 * message clears the stored token and opens LoginActivity, and other failures show a toast.
 */
package com.rentalio.ywyd.module.banji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityStudentClassMemberInfoBinding;
import com.rentalio.ywyd.module.banji.bean.StudentClassMemberInfoBean;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 查看成员信息
 */
public class StudentClassMemberInfoActivity extends BaseActivity {
    private static String TEACHER_ID = "t_id";
    private static String STUDENT_ID = "s_id";
    /**
     * Passing s_id 0 makes the screen show teacher info; any other s_id shows a student with the
     * reward row.
     */
    public static void start(Context context, int t_id, int s_id){
        Intent intent = new Intent(context, StudentClassMemberInfoActivity.class);
        intent.putExtra(TEACHER_ID, t_id);
        intent.putExtra(STUDENT_ID, s_id);
        context.startActivity(intent);
    }

    private ActivityStudentClassMemberInfoBinding binding;

    /**
     * Both default to 0, which is also what initGetIntent stores when an extra is missing, so a
     * missing s_id leads to the teacher layout.
     */
    private int t_id = 0;
    private int s_id = 0;

    private RequestManager glide;

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (null != getIntent()){
            t_id = getIntent().getIntExtra(TEACHER_ID, 0);
            s_id = getIntent().getIntExtra(STUDENT_ID, 0);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentClassMemberInfoBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);

        // The title is not set here; the request callback sets it to teacher or student wording.
        binding.titleContent.tvSearch.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("t_id", t_id);
        map.put("s_id", s_id);
        OkGoUtils.getInstance().url("https://app-server.example/teacher/student.class/detail")
                .tag("学员端--班级（成员信息）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The response is parsed twice: first as a JSONObject to check code and
                        // msg, then with Gson into the bean once the code is 1.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A body without a code key falls through every branch, so nothing is
                            // filled in and no toast appears.
                            if (jsonObject.has("code")){
                                // Android's JSONObject.getString coerces a numeric value, so a
                                // code sent as 1 or as "1" both match here.
                                if ("1".equals(jsonObject.getString("code"))){
                                    StudentClassMemberInfoBean classMemberBean = new Gson().fromJson(result, StudentClassMemberInfoBean.class);
                                    if (classMemberBean.getCode() == 1){
                                        // For a teacher only the prefixed nickname is shown and
                                        // the reward row is hidden; for a student the name is
                                        // shown bare and the star, flower and gong counts fill the
                                        // reward row.
                                        if (s_id == 0){
                                            binding.titleContent.tvTitle.setText("老师信息");
                                            binding.tvTeacherName.setVisibility(View.VISIBLE);
                                            binding.tvTeacherName.setText("昵称：" + classMemberBean.getData().getNickName());
                                            binding.tvStudentName.setVisibility(View.GONE);
                                            binding.llReward.setVisibility(View.GONE);
                                        }else{
                                            binding.titleContent.tvTitle.setText("学员信息");
                                            binding.tvTeacherName.setVisibility(View.GONE);
                                            binding.tvStudentName.setVisibility(View.VISIBLE);
                                            binding.tvStudentName.setText(classMemberBean.getData().getNickName());
                                            binding.llReward.setVisibility(View.VISIBLE);
                                            binding.tvStars.setText(String.valueOf(classMemberBean.getData().getStar()));
                                            binding.tvFlower.setText(String.valueOf(classMemberBean.getData().getFlower()));
                                            binding.tvMedal.setText(String.valueOf(classMemberBean.getData().getGong()));
                                        }

                                        GlideShowUtils.GlidePicture(glide, classMemberBean.getData().getAvatar(), binding.ivHead);
                                        // 性别，没有填写或未知，显示暂未设置
                                        if ("".equals(classMemberBean.getData().getSex()) || "未知".equals(classMemberBean.getData().getSex())){
                                            binding.tvSex.setText("性别：暂未设置");
                                        }else{
                                            binding.tvSex.setText("性别：" + classMemberBean.getData().getSex());
                                        }
                                        // 年龄，如果为0也设置为暂未设置
                                        if ("0".equals(classMemberBean.getData().getAge()) || "".equals(classMemberBean.getData().getAge())){
                                            binding.tvAge.setText("年龄：暂未设置");
                                        }else{
                                            binding.tvAge.setText("年龄：" + classMemberBean.getData().getAge());
                                        }
                                    }else{
                                        ToastUtils.getInstance().toast(classMemberBean.getMsg());
                                    }
                                }else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))){
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                }else{
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Thrown when the body is not valid JSON, or by getString when a
                            // response with another code has no msg key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String json) {
                        // The base listener's handling runs first, then the text passed in is
                        // toasted as it is.
                        super.onError(rce, json);
                        ToastUtils.getInstance().toast(json);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> {
            finishAty();
        });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
