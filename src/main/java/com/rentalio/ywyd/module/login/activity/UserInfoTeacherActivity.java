/*
 * Shows the signed-in teacher's profile and lets them change sex, birth date, nickname, phone
 * number and password in centred popups. getUserInfo loads the profile into the avatar, nickname,
 * mobile, birthTime and sex fields, and each popup reads those fields as its starting values.
 * After a successful edit, the nickname and phone handlers write the new value straight into the
 * fields and the screen. The sex and birth-date edit instead reloads the whole profile. Every
 * network call goes through request, which parses code and msg and calls the success callback only
 * when code is "1". When msg is the login-timeout text, request clears the token and opens the
 * login screen.
 */
package com.rentalio.ywyd.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.core.http.ApiManager;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.PickerViewUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityUserInfoTeacherBinding;
import com.rentalio.ywyd.databinding.PopupChangePasswordBinding;
import com.rentalio.ywyd.databinding.PopupChangePhoneBinding;
import com.rentalio.ywyd.databinding.PopupEditNicknameBinding;
import com.rentalio.ywyd.databinding.PopupEditUserInfoTeacherBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息--老师：资料、修改资料/昵称/手机号/密码，系统设置入口
 */
public class UserInfoTeacherActivity extends BaseActivity {

    /**
     * Set in initLayout, so it is non-null before initView, initData or any click or network
     * callback uses it.
     */
    private ActivityUserInfoTeacherBinding binding;
    private RequestManager glide;

    /**
     * Cached profile values, where "" means not set or not loaded yet. getUserInfo fills all of
     * them through str, so none is ever null. The nickname and phone popups overwrite their own
     * field on success.
     */
    private String avatar = "", nickname = "", mobile = "", birthTime = "";
    /**
     * 1 男，2 女，0 未设置
     */
    private int sex = 0;

    /**
     * Launches with no extras, because the screen fetches everything it shows by itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoTeacherActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View initLayout() {
        binding = ActivityUserInfoTeacherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // One request manager bound to mContext, reused for the avatar on the screen and in the
        // edit popup.
        glide = Glide.with(mContext);
    }

    @Override
    public void initData() {
        getUserInfo();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        binding.tvEdit.setOnClickListener(v -> showPopupEdit());
        binding.rlPassword.setOnClickListener(v -> showPopupPassword());
        binding.tvSetting.setOnClickListener(v -> SystemSettingActivity.start(mContext));
    }

    private void getUserInfo() {
        // Sends an empty parameter map with get set to true, so request issues a GET. A missing
        // "data" object throws JSONException, which request catches and reports as "数据异常".
        request(ApiManager.Auth.POST_USER_INFO_TEACHER, "个人信息--老师", new HashMap<>(), true, json -> {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            avatar = str(data, "avatarUrl");
            nickname = str(data, "nickName");
            mobile = str(data, "mobile");
            birthTime = str(data, "birthday");
            String sexText = str(data, "sex");
            // Maps the server's text to the local code: "男" gives 1, "女" gives 2, and any other
            // text, including "", gives 0.
            sex = "男".equals(sexText) ? 1 : "女".equals(sexText) ? 2 : 0;
            String age = str(data, "age");

            GlideShowUtils.GlidePicture(glide, avatar, binding.ivHead);
            binding.tvName.setText(nickname);
            binding.tvPhone.setText(mobile);
            // The server's own text is shown only for codes 1 and 2. Code 0 shows the placeholder,
            // even when the server sent some other text.
            binding.tvSex.setText(sex == 0 ? "暂未设置" : sexText);
            // Both "未知" and "0" count as an unset age, as on the teacher info screen.
            if ("".equals(age) || "未知".equals(age) || "0".equals(age)) {
                binding.tvAge.setText("暂未设置");
            } else {
                // Any other value gets the unit appended; for example, "12" shows as "12岁".
                binding.tvAge.setText(age + "岁");
            }
        });
    }

    private void showPopupEdit() {
        BasePopuView popuView = new BasePopuView(mContext);
        PopupEditUserInfoTeacherBinding pb = PopupEditUserInfoTeacherBinding.inflate(LayoutInflater.from(mContext));
        popuView.setContentView(pb.getRoot());
        // One-element arrays let the click lambdas change the pending choice. They start as copies
        // of the fields, so closing the popup leaves sex and birthTime untouched, and only the
        // reload after a save updates them.
        int[] editSex = {sex};
        String[] editBirth = {birthTime};

        GlideShowUtils.GlidePicture(glide, avatar, pb.ivHead);
        pb.tvName.setText(nickname);
        pb.tvPhone.setText(mobile);
        // An empty birth date shows the placeholder, but editBirth[0] stays "" and is sent as ""
        // unless a date is picked.
        pb.tvBirthday.setText("".equals(birthTime) ? "暂未设置" : birthTime);
        pb.ivSexBoy.setSelected(sex == 1);
        pb.ivSexGirl.setSelected(sex == 2);

        pb.ivClose.setOnClickListener(v -> popuView.dismiss());
        pb.tvClose.setOnClickListener(v -> popuView.dismiss());
        // The two sex buttons act as a mutually exclusive pair. Once one is tapped, the popup can
        // no longer send 0.
        pb.ivSexBoy.setOnClickListener(v -> {
            editSex[0] = 1;
            pb.ivSexBoy.setSelected(true);
            pb.ivSexGirl.setSelected(false);
        });
        pb.ivSexGirl.setOnClickListener(v -> {
            editSex[0] = 2;
            pb.ivSexBoy.setSelected(false);
            pb.ivSexGirl.setSelected(true);
        });
        pb.rlBirthday.setOnClickListener(v -> {
            // The keyboard is hidden before the picker opens so it does not cover the picker.
            Utils.hideSoftKeyboard(UserInfoTeacherActivity.this);
            PickerViewUtils.showTimePicker(mContext, "选择出生日期", (date, v1) -> {
                // The date is formatted to a full timestamp and then converted to a stamp. A
                // positive day count returns before editBirth changes, so the earlier choice
                // stays. If parsing throws, the trace is only printed and the date is still taken.
                try {
                    // A date after today is rejected, as when a student is added.
                    if (DateUtils.getDaysBetweenTimestamps(DateUtils.dateToStamp2(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"))) > 0) {
                        ToastUtils.getInstance().toast("不可超过当前时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The date is stored in formatDate's default pattern, which is both what the label
                // shows and what is sent as birth_time.
                editBirth[0] = DateUtils.formatDate(date);
                pb.tvBirthday.setText(editBirth[0]);
            }, null, Calendar.getInstance());
        });
        // The nickname and phone popups receive this popup's label, so it updates in place while
        // the edit popup stays open.
        pb.rlNickname.setOnClickListener(v -> showPopupNickname(pb.tvName));
        pb.rlPhone.setOnClickListener(v -> showPopupPhone(pb.tvPhone));
        // Only sex and birth_time are posted; nickname and phone are saved by their own popups. On
        // success the popup closes and getUserInfo runs again, which refreshes the cached fields
        // and the screen.
        pb.tvConfirm.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("sex", editSex[0]);
            params.put("birth_time", editBirth[0]);
            request(ApiManager.Student.STUDENT_EDIT, "个人信息编辑", params, false, json -> {
                SuccessStateBean bean = new Gson().fromJson(json, SuccessStateBean.class);
                ToastUtils.getInstance().toast(bean.getMsg());
                if (bean.getCode() == 1) {
                    popuView.dismiss();
                    getUserInfo();
                }
            });
        });
        // Outside taps are set not to dismiss, so the popup closes only through the two close
        // buttons or a successful save. The other popups use the same setup.
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * 修改昵称；成功后更新本地昵称并通知首页刷新头部（R00005）
     */
    private void showPopupNickname(TextView tvShow) {
        // Reuses the generic nickname layout, with its title and hint set here and the text
        // prefilled with the cached nickname.
        BasePopuView popuView = new BasePopuView(mContext);
        PopupEditNicknameBinding pb = PopupEditNicknameBinding.inflate(LayoutInflater.from(mContext));
        popuView.setContentView(pb.getRoot());
        pb.tvTitle.setText("修改昵称");
        pb.etContent.setHint("请输入新的昵称");
        pb.etContent.setText(nickname);
        pb.ivClose.setOnClickListener(v -> popuView.dismiss());
        pb.tvClose.setOnClickListener(v -> popuView.dismiss());
        pb.tvConfirm.setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and is rejected
            // without a request.
            String content = pb.etContent.getText().toString().trim();
            if ("".equals(content)) {
                ToastUtils.getInstance().toast("请输入用户昵称");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("nickname", content);
            request(ApiManager.Student.STUDENT_UPD_NICKNAME, "修改昵称", params, false, json -> {
                SuccessStateBean bean = new Gson().fromJson(json, SuccessStateBean.class);
                ToastUtils.getInstance().toast(bean.getMsg());
                if (bean.getCode() == 1) {
                    // On success, the new nickname goes to the field, both labels and the stored
                    // user data. The R00005 event is then posted so other screens listening for it
                    // can refresh, and the popup closes last.
                    nickname = content;
                    tvShow.setText(content);
                    binding.tvName.setText(content);
                    UserInfoManager.getInstance().userNickName(UserInfoMethod.SET, content);
                    EventBus.getDefault().post(new EbMessage("R00005"));
                    popuView.dismiss();
                }
            });
        });
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * 更换手机号：先向新号码发送验证码，再提交新号码和验证码
     */
    private void showPopupPhone(TextView tvShow) {
        BasePopuView popuView = new BasePopuView(mContext);
        PopupChangePhoneBinding pb = PopupChangePhoneBinding.inflate(LayoutInflater.from(mContext));
        popuView.setContentView(pb.getRoot());
        pb.ivClose.setOnClickListener(v -> popuView.dismiss());
        pb.tvClose.setOnClickListener(v -> popuView.dismiss());
        // The code is sent to the number typed here, not the current one, after the same format
        // check that confirm uses.
        pb.tvSend.setOnClickListener(v -> {
            String phone = pb.etPhone.getText().toString().trim();
            if (!Utils.checkPhoneNum(phone)) {
                ToastUtils.getInstance().toast("请输入正确手机号");
                return;
            }
            sendCode(phone);
        });
        // The phone is checked again at confirm because the field may have been changed after the
        // code was sent. The code is only checked for being non-empty; the server verifies it.
        pb.tvConfirm.setOnClickListener(v -> {
            String phone = pb.etPhone.getText().toString().trim();
            String code = pb.etCode.getText().toString().trim();
            if (!Utils.checkPhoneNum(phone)) {
                ToastUtils.getInstance().toast("请输入正确手机号");
                return;
            }
            if ("".equals(code)) {
                ToastUtils.getInstance().toast("请输入验证码");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", code);
            request(ApiManager.User.POST_UPD_MOBILE, "更换手机号码", params, false, json -> {
                SuccessStateBean bean = new Gson().fromJson(json, SuccessStateBean.class);
                ToastUtils.getInstance().toast(bean.getMsg());
                if (bean.getCode() == 1) {
                    // Updating mobile here means a later password popup sends its code to the new
                    // number through currentMobile.
                    mobile = phone;
                    tvShow.setText(phone);
                    binding.tvPhone.setText(phone);
                    UserInfoManager.getInstance().userPhone(UserInfoMethod.SET, phone);
                    popuView.dismiss();
                }
            });
        });
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * 修改密码：验证码发到当前绑定的手机号
     */
    private void showPopupPassword() {
        BasePopuView popuView = new BasePopuView(mContext);
        PopupChangePasswordBinding pb = PopupChangePasswordBinding.inflate(LayoutInflater.from(mContext));
        popuView.setContentView(pb.getRoot());
        pb.ivClose.setOnClickListener(v -> popuView.dismiss());
        pb.tvClose.setOnClickListener(v -> popuView.dismiss());
        // The code goes to currentMobile with no local format check, unlike the phone popup.
        pb.tvSend.setOnClickListener(v -> sendCode(currentMobile()));
        pb.tvConfirm.setOnClickListener(v -> {
            String code = pb.etCode.getText().toString().trim();
            String password = pb.etNewPassword.getText().toString().trim();
            if ("".equals(code)) {
                ToastUtils.getInstance().toast("请输入验证码");
                return;
            }
            // The new password is only required to be non-empty; no length or strength rule is
            // applied here.
            if ("".equals(password)) {
                ToastUtils.getInstance().toast("请输入新密码");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            // currentMobile is read again at confirm time, so it is the number the code went to
            // only if mobile did not change in between.
            params.put("mobile", currentMobile());
            params.put("code", code);
            params.put("password", password);
            request(ApiManager.User.POST_EDIT_PASSWORD, "修改密码", params, false, json -> {
                SuccessStateBean bean = new Gson().fromJson(json, SuccessStateBean.class);
                ToastUtils.getInstance().toast(bean.getMsg());
                if (bean.getCode() == 1) {
                    popuView.dismiss();
                }
            });
        });
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * A missing key or a JSON null reads as "".
     */
    private static String str(JSONObject data, String key) {
        // For a present, non-null key, optString returns the text form, so a number becomes text;
        // for example, age 12 becomes "12". That is why the age checks compare strings.
        return data.isNull(key) ? "" : data.optString(key);
    }

    private String currentMobile() {
        // Falls back to the number stored in UserInfoManager when the profile has no mobile or has
        // not loaded yet.
        return "".equals(mobile) ? UserInfoManager.getInstance().userPhone(UserInfoMethod.GET, "") : mobile;
    }

    /**
     * Posts the number to the teacher code endpoint and, on success, toasts the server's msg. No
     * countdown or button lock is applied.
     */
    private void sendCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        request(ApiManager.User.SEND_CODE_TEACHER, "教师发送手机验证码", params, false, json ->
                ToastUtils.getInstance().toast(new JSONObject(json).getString("msg")));
    }

    /**
     * Success handlers may throw JSONException, so they can parse without their own try block;
     * request catches it.
     */
    private interface OnSuccessJson {
        void onSuccess(String json) throws JSONException;
    }

    /**
     * 统一处理返回：code 为 "1" 交给 onOk；登录超时清除 token 回登录页；其他提示 msg
     */
    private void request(String url, String tag, Map<String, Object> params, boolean get, OnSuccessJson onOk) {
        OnResultListener listener = new OnResultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // A body without a "code" key runs no callback and shows no toast.
                    if (object.has("code")) {
                        // getString turns a numeric 1 into "1", so both the number 1 and the
                        // string "1" count as success.
                        if ("1".equals(object.getString("code"))) {
                            onOk.onSuccess(json);
                        } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            finishAty();
                        } else {
                            ToastUtils.getInstance().toast(object.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // Covers both a body that is not JSON and a JSONException thrown inside onOk.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum code, String msg) {
                // The base listener's error handling runs first, then the message is shown.
                super.onError(code, msg);
                ToastUtils.getInstance().toast(msg);
            }
        };
        // The get flag chooses GET or POST. Both paths attach the params map and the user token in
        // the same order.
        if (get) {
            OkGoUtils.getInstance().url(url).tag(tag).paramsMap(params).userToken().executeGet(listener);
        } else {
            OkGoUtils.getInstance().url(url).tag(tag).paramsMap(params).userToken().executePost(listener);
        }
    }
}
