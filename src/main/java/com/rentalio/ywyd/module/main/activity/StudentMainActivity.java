/*
 * Opened by SplashActivity for user type 1, this student home screen shows the cached avatar and
 * nickname. It fetches the student's profile (avatar, nickname, star, flower and gong counts) and
 * the same category list as MainActivity. It opens class, task, settings, profile and
 * grade-evaluation screens. getIndex notifies the adapter right away, so the adapter built in
 * initView must exist before initData runs. An R00005 event reruns both requests and refreshes the
 * header.
 */
package com.rentalio.ywyd.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityStudentMainBinding;
import com.rentalio.ywyd.module.banji.activity.StudentMyClassActivity;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.base.bean.TypeModeEnum;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.login.activity.SystemSettingActivity;
import com.rentalio.ywyd.module.login.activity.UserInfoStudentActivity;
import com.rentalio.ywyd.module.main.adapter.TuoZhanAdapter;
import com.rentalio.ywyd.module.main.bean.IndexBean;
import com.rentalio.ywyd.module.main.bean.UserInfoStudentBean;
import com.rentalio.ywyd.module.renwu.activity.StudentMyTaskActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ClassifyBooksActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentMainActivity extends BaseActivity {
    private ActivityStudentMainBinding binding;
    private RequestManager glide;
    private TuoZhanAdapter adapter;
    /**
     * Shared by reference with TuoZhanAdapter and with the item click handler, so it is only
     * cleared and refilled in place.
     */
    private List<IndexBean.DataBean> data = new ArrayList<>();

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StudentMainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // Registration happens in initView here and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        GlideShowUtils.GlidePicture(glide,
                UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, ""), binding.ivHead);
        binding.tvName.setText(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));

        // Same two-row horizontal category grid as in MainActivity.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        adapter = new TuoZhanAdapter(R.layout.item_tuo_zhan, data, glide);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The position indexes data, the same list the adapter displays.
        adapter.setOnItemClickListener((adapter, view, position) -> ClassifyBooksActivity.start(mContext, data.get(position).getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage message) {
        // Reruns both network requests through initData, then reloads the top header from the
        // values cached in UserInfoManager.
        if (message.getMsg().equals("R00005")) {
            initData();
            GlideShowUtils.GlidePicture(glide,
                    UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, ""), binding.ivHead);
            binding.tvName.setText(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initData() {
        // Two separate requests: getIndex posts for the category list, and the GET below fetches
        // the student profile. Each request handles its own errors and its own logout case.
        getIndex();
        OkGoUtils.getInstance()
                .url("https://reading.example/teacher/student.student/studentInfo")
                .tag("个人信息--学员")
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // 开始解析
                            JSONObject object = new JSONObject(result);
                            // getString turns the code into text, so a numeric 1 and the string
                            // "1" are treated alike.
                            if (object.has("code")) {
                                String code = object.getString("code");
                                if ("1".equals(code)) {
                                    UserInfoStudentBean bean = new Gson().fromJson(result, UserInfoStudentBean.class);
                                    if (bean.getCode() == 1) {
                                        // The profile fields fill a second set of views
                                        // (ivStudentHead, tvStudentName and the counters),
                                        // separate from ivHead and tvName, which come from the
                                        // local cache.
                                        GlideShowUtils.GlidePicture(glide, bean.getData().getAvatar(), binding.ivStudentHead);
                                        binding.tvStudentName.setText(bean.getData().getNickname());
                                        // String.valueOf hands setText a CharSequence. An int
                                        // passed directly to setText would be read as a string
                                        // resource id.
                                        binding.tvStar.setText(String.valueOf(bean.getData().getStar()));
                                        binding.tvRedFlower.setText(String.valueOf(bean.getData().getFlower()));
                                        binding.tvGong.setText(String.valueOf(bean.getData().getGong()));
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("-1".equals(code)) {
                                    // An empty token sends the next launch through SplashActivity
                                    // to LoginActivity.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Reached on unparseable JSON or a failed reply that has no "msg" key,
                            // because getString throws in that case.
                            ToastUtils.getInstance().toast("数据获取失败");
                        }
                    }
                });
    }

    private void getIndex() {
        // Clearing and notifying at once removes the old categories from the grid while the
        // request is pending. This throws if initView has not yet created the adapter.
        data.clear();
        adapter.notifyDataSetChanged();
        OkGoUtils.getInstance()
                .url("https://reading.example/teacher/cate/cateList")
                .tag("首页--拓展教材")
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // 开始解析
                            JSONObject object = new JSONObject(result);
                            // A reply without "code" changes nothing, so the grid stays empty.
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    IndexBean indexBean = new Gson().fromJson(result, IndexBean.class);
                                    if (indexBean.getCode() == 1) {
                                        data.addAll(indexBean.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(indexBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // Same logout path as the profile request: clear the token,
                                    // open LoginActivity and close this screen.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据获取失败");
                        }
                    }
                });
    }

    private void showPopupCeShi() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);

        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        TextView tvClose = basePopuView.findViewById(R.id.tvClose);
        TextView tvConfirm = basePopuView.findViewById(R.id.tvConfirm);

        tv_title.setText("学习水平测试");
        tv_msg.setText("想要了解自己当前的学习水平吗，那么\n就来进行一次水平测试吧！");
        tvClose.setText("暂时不用");
        tvConfirm.setText("去测评");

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
                basePopuView.dismiss();
            }
        });
        basePopuView
                .setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    @Override
    public void initListener() {
        // llInfo and llInfoSetting both open UserInfoStudentActivity.
        binding.llMyClass.setOnClickListener(v -> StudentMyClassActivity.start(mContext));
        binding.llMyTask.setOnClickListener(v -> StudentMyTaskActivity.start(mContext));
        binding.llSetting.setOnClickListener(v -> SystemSettingActivity.start(mContext));
        binding.llInfo.setOnClickListener(v -> UserInfoStudentActivity.start(mContext));
        binding.llInfoSetting.setOnClickListener(v -> UserInfoStudentActivity.start(mContext));
        // 等级测评
        binding.llDjcp.setOnClickListener(v -> GradeEvaluationActivity.start(mContext, TypeModeEnum.STUDENT_HOME));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下返回键
            Utils.clickToExit(mContext);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so no events reach this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
