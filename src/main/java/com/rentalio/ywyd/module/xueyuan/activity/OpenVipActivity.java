/*
 * Lets a teacher open VIP membership for one student: start() carries the student id as an int
 * extra, initGetIntent reads it back, and tapping the open button posts that id to the server. On
 * a success code the server message is toasted and an EbMessage is posted on the default EventBus
 * so subscribers elsewhere can react. A session-timeout message instead clears the stored token,
 * opens the login screen and finishes this one.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityOpenVipBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenVipActivity extends BaseActivity {

    private ActivityOpenVipBinding binding;

    /**
     * Extra key shared by start() and initGetIntent; both must use it for the id to arrive.
     */
    private static String ID = "id";

    private int id;

    public static void start(int id, Context mContext) {
        Intent intent = new Intent(mContext, OpenVipActivity.class);
        intent.putExtra(ID, id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Falls back to 0 when the extra is absent, so a screen opened without start() would send
        // id 0.
        id = getIntent().getIntExtra(ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("开通会员");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());

        binding.tvOpen.setOnClickListener(v -> openVip());

    }

    private void openVip() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The map with the student id goes as the POST parameters, and the tag labels this
        // request.
        OkGoUtils.getInstance().url("https://api.example/teacher/student/vip")
                .tag("开通vip")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The code is compared as a string first; a reply with no "code" field
                            // is dropped without any toast.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    // Only after the raw check passes is the body parsed into
                                    // SuccessStateBean, whose numeric code is checked again.
                                    SuccessStateBean stateBean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (stateBean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(stateBean.getMsg());
                                        // The "R00002" message is broadcast so other subscribers
                                        // can respond to the membership change.
                                        EventBus.getDefault().post(new EbMessage("R00002"));
                                        initData();
                                    } else {
                                        ToastUtils.getInstance().toast(stateBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    // The stored token is replaced with an empty string before the
                                    // login screen opens, and then this screen finishes.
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
                });
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

}
