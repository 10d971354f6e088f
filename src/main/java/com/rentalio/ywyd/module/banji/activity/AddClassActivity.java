/*
 * Creates a class, or edits the one passed in through the intent, collecting a class name and an
 * optional head teacher. initView fills the title, name and cover from the passed
 * ClassDetailsBean, if there is one. Tapping the teacher row opens a popup that fetches up to 100
 * enabled employees and sets teacherId on selection. Saving checks the name, guards against double
 * taps, then posts id, name and teacher_id; on code 1 it posts an EbMessage and closes. Both
 * requests send the user token, and on the login-timeout message they clear it and open
 * LoginActivity.
 */
package com.rentalio.ywyd.module.banji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.ApiManager;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityAddClassBinding;
import com.rentalio.ywyd.databinding.PopupClassListBinding;
import com.rentalio.ywyd.module.banji.adapter.ChooseTeacherAdapter;
import com.rentalio.ywyd.module.banji.bean.ClassDetailsBean;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.bean.EmployeeListBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建/编辑班级：班级名称和班主任。不带班级打开为创建，带班级详情打开为编辑；成功后通知班级列表和详情刷新（R00002）
 */
public class AddClassActivity extends BaseActivity {

    /**
     * Extra key shared by start and initGetIntent; ClassDetailsBean is Serializable, so it can
     * travel as an extra.
     */
    private static final String CLASS_DETAILS = "class_details";
    private ActivityAddClassBinding binding;
    /**
     * Created once in initView from mContext, then used for the cover image and handed to the
     * teacher adapter.
     */
    private RequestManager glide;
    /**
     * Null after initGetIntent means create mode; initView and editClass both branch on it.
     */
    private ClassDetailsBean classDetailsBean;

    /**
     * 选中的班主任 id；"" 表示未选择（编辑时即保持原班主任）
     */
    private String teacherId = "";
    /**
     * Backs the popup adapter and is cleared and refilled by each employee-list response.
     */
    private final List<EmployeeListBean.DataBeanX.DataBean> teachers = new ArrayList<>();

    /**
     * @param classDetailsBean null 为创建班级，否则编辑该班级
     */
    public static void start(Context context, ClassDetailsBean classDetailsBean) {
        Intent starter = new Intent(context, AddClassActivity.class);
        // Null may be put here; getSerializableExtra then returns null, which selects create mode.
        starter.putExtra(CLASS_DETAILS, classDetailsBean);
        context.startActivity(starter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // A missing extra leaves this null.
        classDetailsBean = (ClassDetailsBean) getIntent().getSerializableExtra(CLASS_DETAILS);
    }

    @Override
    public View initLayout() {
        binding = ActivityAddClassBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // The shared title bar's search view is hidden, and its confirm view becomes the save
        // button.
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        binding.titleContent.tvConfirm.setVisibility(View.VISIBLE);
        binding.titleContent.tvConfirm.setText("保存");
        // Left empty in create mode, where there is no cover to load.
        String coverUrl = "";
        if (classDetailsBean == null) {
            binding.titleContent.tvTitle.setText("创建班级");
        } else {
            binding.titleContent.tvTitle.setText("编辑班级");
            // getData() must be non-null here, or this line throws NullPointerException.
            binding.etClassName.setText(classDetailsBean.getData().getName());
            coverUrl = classDetailsBean.getData().getCoverUrl();
        }
        GlideShowUtils.GlidePicture(glide, coverUrl, binding.ivCover, R.drawable.ic_class_pic, false);
        // Edit mode also starts with no teacher shown and teacherId "", because ClassDetailsBean
        // carries no teacher field; saving without picking one sends teacher_id "".
        showTeacher("");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        binding.llTeacher.setOnClickListener(v -> showPopupTeacher());
        // Clearing resets both the id sent on save and the name shown on screen.
        binding.ivDeleteTeacher.setOnClickListener(v -> {
            teacherId = "";
            showTeacher("");
        });
        binding.titleContent.tvConfirm.setOnClickListener(v -> {
            String name = binding.etClassName.getText().toString().trim();
            // Checked after trim, so a name of only spaces is rejected too; this check runs before
            // the double-tap guard, so every empty save shows the toast.
            if ("".equals(name)) {
                ToastUtils.getInstance().toast("请输入班级名称");
                return;
            }
            // Placed after validation, so the guard only counts taps that would send a request.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            editClass(name);
        });
    }

    private void showTeacher(String teacherName) {
        // An empty name hides both the label and the delete icon; any other name shows both.
        boolean selected = !"".equals(teacherName);
        binding.tvSelectedTeacher.setText(teacherName);
        binding.tvSelectedTeacher.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.ivDeleteTeacher.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * 班主任从已开启的员工中单选
     */
    private void showPopupTeacher() {
        // A fresh popup and adapter are built on every tap, and each opening fetches the employee
        // list again.
        BasePopuView popuView = new BasePopuView(mContext);
        PopupClassListBinding pb = PopupClassListBinding.inflate(LayoutInflater.from(mContext));
        popuView.setContentView(pb.getRoot());
        pb.tvTitle.setText("选择班主任");
        pb.recyclerViewClass.setLayoutManager(new LinearLayoutManager(mContext));
        ChooseTeacherAdapter adapter = new ChooseTeacherAdapter(mContext, R.layout.item_add_teacher, teachers, glide);
        pb.recyclerViewClass.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes teachers, the same list handed to this adapter.
            EmployeeListBean.DataBeanX.DataBean teacher = teachers.get(position);
            // Kept as a string so it compares with the check loop below and with the "" unselected
            // value.
            teacherId = String.valueOf(teacher.getTId());
            showTeacher(teacher.getNickName());
            popuView.dismiss();
        });
        pb.ivClose.setOnClickListener(v -> popuView.dismiss());
        // Outside taps don't close it; only the close icon or picking a teacher does.
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();

        // Asks for one page of up to 100 employees with status 1 and an empty name filter, so
        // employees past the first 100 are not offered.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 100);
        map.put("nick_name", "");
        map.put("status", 1);
        OkGoUtils.getInstance().url(ApiManager.YuanGong.GET_EMPLOYEE_LIST).tag("员工列表").paramsMap(map).userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                // Success is tested twice: first the raw "code" string, then the
                                // parsed bean's code. A response with no "code" key is dropped
                                // with no message.
                                if ("1".equals(json.getString("code"))) {
                                    EmployeeListBean bean = new Gson().fromJson(result, EmployeeListBean.class);
                                    if (bean.getCode() == 1) {
                                        teachers.clear();
                                        // Requires data and its inner list to be present; addAll
                                        // of a null list throws NullPointerException.
                                        teachers.addAll(bean.getData().getData());
                                        // The current choice shows as checked.
                                        for (EmployeeListBean.DataBeanX.DataBean teacher : teachers) {
                                            // For example, teacherId "12" checks the employee
                                            // whose tId is 12; with teacherId "" no row is
                                            // checked.
                                            teacher.setCheck(teacherId.equals(String.valueOf(teacher.getTId())));
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    // On a session timeout the popup is closed first, then the
                                    // token is cleared and the screen leaves for login.
                                    popuView.dismiss();
                                    // Setting the token to "" logs the user out locally before
                                    // LoginActivity starts.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when code is not "1" and the response has no "msg" key,
                            // because getString("msg") then throws JSONException.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                        // The base handler runs first, then the error text is shown as a toast.
                        super.onError(requestCodeEnum, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 添加编辑班级：id 为 "" 时创建
     */
    private void editClass(String name) {
        Map<String, Object> params = new HashMap<>();
        // Edit mode sends the class's int id as text; for example, 37 becomes "37".
        params.put("id", classDetailsBean == null ? "" : String.valueOf(classDetailsBean.getData().getId()));
        params.put("name", name);
        // "" when no teacher was picked or the pick was cleared.
        params.put("teacher_id", teacherId);
        OkGoUtils.getInstance().url(ApiManager.BanJi.CLASS_EDIT).tag("添加编辑班级").paramsMap(params).userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    // The server's message is shown whether or not the parsed code
                                    // is 1.
                                    ToastUtils.getInstance().toast(bean.getMsg());
                                    if (bean.getCode() == 1) {
                                        EventBus.getDefault().post(new EbMessage("R00002"));
                                        // Only a parsed code of 1 closes the screen; any other
                                        // code leaves the user on the form to try again.
                                        finishAty();
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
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
}
