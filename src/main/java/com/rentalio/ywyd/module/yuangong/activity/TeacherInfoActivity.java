/*
 * Shows one teacher's profile (avatar, nickname, age, sex and the classes they belong to), fetched
 * by the teacher id passed in the launching intent. The title bar's right-hand slot opens class
 * assignment for the same teacher. initData reads the id field that initView sets from the intent,
 * so it relies on initView having run first. onResume calls initData, so the profile is fetched
 * again every time the screen comes back to the foreground, for example after returning from class
 * assignment.
 */
package com.rentalio.ywyd.module.yuangong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityTeacherInfoBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.yuangong.bean.EmployeeInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工管理---老师信息详情
 *
 * */

public class TeacherInfoActivity extends BaseActivity {

    /**
     * Extra key under which start stores the teacher id and initView reads it back.
     */
    public static final String ID = "id";

    private ActivityTeacherInfoBinding binding;

    /**
     * Teacher id taken from the intent. It is -1 when no extra was supplied, and that value is
     * still sent as the request parameter and passed on to SelectClassActivity.
     */
    private int id;

    /**
     * Buffer of class names, reused across loads. It is cleared on each load and again before
     * refilling, so repeated onResume fetches do not pile up duplicate names.
     */
    private List<String> classNameList=new ArrayList<>();

    /**
     * Glide request manager bound to this activity's context in initView and used to load the
     * avatar.
     */
    private RequestManager glide;

    /**
     * @param id  老师ID
     *
     * */
    public static void start(Context mContext,int id){
        // The caller supplies the context. Only the teacher id travels in the intent; everything
        // else is fetched in initData.
        Intent intent = new Intent(mContext,TeacherInfoActivity.class);
        intent.putExtra(ID,id);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayout() {
        // Every other method reaches views through this binding, so initLayout must have run
        // before they touch it.
        binding = ActivityTeacherInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        binding.title.tvTitle.setText("老师信息");
        // The title bar's search slot is relabelled as the "assign classes" action. Its click
        // handler is set in initListener.
        binding.title.tvSearch.setText("分配班级");

        id = getIntent().getIntExtra(ID,-1);
    }

    @Override
    public void initData() {
        classNameList.clear();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // GET request carrying the teacher id and the user token. The response is parsed twice:
        // first as raw JSON to check the code, then by Gson into EmployeeInfoBean.
        OkGoUtils.getInstance().url("http://api.example/teacher/teacher/info")
                .tag("员工详情").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    // A body with no "code" key is ignored silently, with no toast and no view
                    // change.
                    if(object.has("code")){
                        // getString coerces a numeric value, so both "code":1 and "code":"1" pass
                        // this check.
                        if("1".equals(object.getString("code"))){
                            EmployeeInfoBean bean  = new Gson().fromJson(result,EmployeeInfoBean.class);
                            if(bean.getCode() == 1){
                                GlideShowUtils.GlidePicture(glide,bean.getData().getAvatarUrl(),binding.ivHead);
                                binding.tvNickName.setText("昵称："+bean.getData().getNickName());
                                // An age of "未知" or "0" shows the not-set text. Any other value is
                                // shown as is, so "25" becomes "年龄：25".
                                if("未知".equals(bean.getData().getAge())||"0".equals(bean.getData().getAge())){
                                    binding.tvAge.setText("年龄：暂未设置");
                                }else{
                                    binding.tvAge.setText("年龄："+bean.getData().getAge());
                                }
                                // Only the exact values "男" or "女" are shown. Anything else, null
                                // included, falls through to the not-set text.
                                if("男".equals(bean.getData().getSex())){
                                    binding.tvSex.setText("性别：男");
                                }else if("女".equals(bean.getData().getSex())){
                                    binding.tvSex.setText("性别：女");
                                }else{
                                    binding.tvSex.setText("性别：暂未设置");
                                }
                                // Class names are joined with "、". For example, classes named 一班
                                // and 二班 display as "一班、二班". An empty class list clears that text
                                // so no stale names remain.
                                if(bean.getData().getInclasss().size()>0){
                                    binding.tvClass.setText("所在班级：");
                                    classNameList.clear();
                                    for (EmployeeInfoBean.DataBean.InclasssBean inclasss : bean.getData().getInclasss()){
                                        classNameList.add(inclasss.getClassName());
                                    }
                                    binding.tvInClass.setText(String.join("、",classNameList));
                                }else{
                                    binding.tvInClass.setText("");
                                    binding.tvClass.setText("所在班级：暂未设置");
                                }

                            }else{
                                // Code is "1" in the raw JSON but the Gson-mapped code differs;
                                // the bean's message is toasted.
                                ToastUtils.getInstance().toast(bean.getMsg());
                            }
                        }else{
                            // The server's "msg" is shown for any code other than "1".
                            ToastUtils.getInstance().toast(object.getString("msg"));
                        }
                    }
                }catch (JSONException e){
                    // A body that is not valid JSON, or that lacks a "msg" key, ends here with a
                    // generic error toast.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }
        });
    }

    @Override
    public void initListener() {
          binding.title.ivBack.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  finishAty();
              }
          });


          // Passes this teacher's id and the constant 1 to the class-selection screen.
          binding.title.tvSearch.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  //分配班级
                  SelectClassActivity.start(mContext,id,1);
              }
          });
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which covers both the first display and a return from
        // SelectClassActivity after classes were reassigned.
        initData();
    }
}
