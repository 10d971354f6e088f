/*
 * Shows the help center, with a fixed title, the search control hidden, and a back button that
 * closes the screen. initView creates the Glide request manager, and initData requests the
 * customer-service QR code URL with the user token; on success the image goes into ivQrCode
 * through that manager. Error handling follows the same code and message protocol as the other
 * screens, with network-level errors shown as a toast.
 */
package com.rentalio.ywyd.module.mine.activity;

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
import com.rentalio.ywyd.databinding.ActivityStudentHelpCenterBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.mine.bean.QrCodeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentHelpCenterActivity extends BaseActivity {
    private ActivityStudentHelpCenterBinding binding;
    private RequestManager glide;

    /**
     * 跳转本页面
     *
     * @param mContext
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, StudentHelpCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentHelpCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Must exist before the initData reply arrives, because the success callback loads the QR
        // image through it.
        glide = Glide.with(mContext);
        binding.titleContent.tvTitle.setText("帮助中心");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        OkGoUtils.getInstance().url("https://api.example/teacher/student.student/kf")
                .tag("获取客服二维码")
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // A reply lacking "code" is dropped without feedback. When code is
                            // "1", the body is parsed into QrCodeBean and the kf field of its data
                            // is loaded as the image.
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    QrCodeBean bean = new Gson().fromJson(json, QrCodeBean.class);
                                    if (bean.getCode() == 1) {
                                        GlideShowUtils.GlidePicture(glide, bean.getData().getKf(), binding.ivQrCode);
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
                            // Reached on malformed JSON or when the "code" or "msg" value cannot
                            // be read.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String msg) {
                        // The base handling runs first, then the error text is shown to the user.
                        super.onError(rce, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
