/*
 * System settings screen whose title-bar action opens a logout confirmation and whose rows switch
 * account or clear the cache. Confirming logout posts a logout request; on code 1 it clears the
 * stored token and opens the login screen. Switching account clears the token and opens login at
 * once, with no request. Both confirmations build a fresh BasePopuView from the same dialog
 * layout, centred and closable only through its buttons.
 */
package com.rentalio.ywyd.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivitySystemSettingBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：系统设置
 */
public class SystemSettingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SystemSettingActivity.class);
        context.startActivity(starter);
    }

    private ActivitySystemSettingBinding binding;

    @Override
    public View initLayout() {
        binding = ActivitySystemSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("系统设置");
        // The title bar's search slot is reused as the logout action.
        binding.titleContent.tvSearch.setText("退出");
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        binding.titleContent.tvSearch.setOnClickListener(v -> showPopupLogout());
        binding.rlSwitchAccount.setOnClickListener(v -> {
            // Only the token is emptied here; the other stored user fields are left as they are.
            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
            LoginActivity.start(mContext);
        });
        binding.rlClearCache.setOnClickListener(v -> showPopupClear());
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    private void logOut() {
        // Posts with the current token and no parameters. The token is cleared and login opened
        // only when the code is the string 1 and the parsed bean's code is also 1. Other codes
        // show the server msg, a reply without a code key is ignored, and JSON errors show a
        // generic failure toast.
        OkGoUtils.getInstance().url("https://reader.example/teacher/login/logout").tag("退出登录").userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.has("code")) {
                        if ("1".equals(object.getString("code"))) {
                            SuccessStateBean bean = new Gson().fromJson(json, SuccessStateBean.class);
                            if (bean.getCode() == 1) {
                                UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                LoginActivity.start(mContext);
                            } else {
                                ToastUtils.getInstance().toast(bean.getMsg());
                            }
                        } else {
                            ToastUtils.getInstance().toast(object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据获取失败");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCodeEnum, String tag) {
                // Runs the listener's base error handling first, then also toasts the tag string
                // passed to this callback.
                super.onError(requestCodeEnum, tag);
                ToastUtils.getInstance().toast(tag);
            }
        });
    }

    private void showPopupLogout() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText("退出登录");
        tv_msg.setText("确定退出当前登录吗？");
        // The close icon and the cancel button only dismiss. Confirm dismisses first and then
        // calls logOut, so the dialog is already gone while the request runs.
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
                logOut();
            }
        });
        // Taps outside do not dismiss, so the user has to use one of the three buttons.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    private void showPopupClear() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText("清除缓存");
        tv_msg.setText("清除缓存后，打开时需要重新加载课本\n内容，确定清除缓存吗？");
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
                // The cache is cleared on the click thread before the success toast, and the toast
                // is shown without checking any result.
                Utils.clearInternalCache(mContext);
                ToastUtils.getInstance().toast("清除成功");
            }
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }
}
