/*
 * Login screen: the user picks a student or teacher role, enters account and password, and the
 * login button checks the input locally before posting account, password and role to the server. A
 * successful reply is parsed into LoginBean. Its token and profile fields are stored through
 * UserInfoManager. The chosen role, together with the server's user type, then decides which main
 * screen opens. An optional toast message can arrive in the launch intent or, when the screen is
 * reused through startTop, in onNewIntent.
 */
package com.rentalio.ywyd.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.EmojiFilterUtils;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityLoginBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.bean.LoginBean;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.web.WebLinkActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Intent extra key under which startTop passes a message to be shown as a toast once the
     * screen appears.
     */
    public static final String TOAST_MSG = "toastMsg";

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP means that if a LoginActivity already sits in the task, the
     * activities above it are finished and the existing instance receives onNewIntent instead of a
     * new one being created; NEW_TASK lets this be called from a context that is not an activity.
     */
    public static void startTop(Context context, String toast) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra(TOAST_MSG, toast);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    private ActivityLoginBinding binding;

    @Override
    public View initLayout() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Holds the message from the launch intent for initView to show, and is replaced on each
     * onNewIntent.
     */
    private String toastMsg = "";

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        toastMsg = getIntent().getStringExtra(TOAST_MSG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance does not run initView again, so the message from the new intent is
        // toasted here directly.
        super.onNewIntent(intent);
        if (intent != null) {
            toastMsg = intent.getStringExtra(TOAST_MSG);
            if (!TextUtil.isEmpty(toastMsg)) {
                ToastUtils.getInstance().toast(toastMsg);
            }
        }
    }

    @Override
    public void initView() {
        // Character positions in this text: 《用户协议》 occupies 7 to 12 and 《隐私政策》 occupies 13 to 18,
        // so the end-exclusive ranges 7–13 and 13–19 below each cover one title with its brackets.
        String str = "请您阅读并同意《用户协议》《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ClickableSpan otherClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinkActivity.start(mContext, "http://203.0.113.10:8086/H5/#/privacyPolicy", "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this.mContext, R.color.blue_0070f9));
                ds.setUnderlineText(false);
            }
        };
        // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the link, and the
        // two spans meet at index 13 without overlapping.
        builder.setSpan(otherClick, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan userClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebLinkActivity.start(mContext, "http://203.0.113.10:8086/H5/#/protocol", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this.mContext, R.color.blue_0070f9));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(userClick, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(builder);
        // 设置点击后的高亮颜色为白色
        binding.tvAgreement.setHighlightColor(ContextCompat.getColor(mContext, R.color.white));
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.edUserphone.setText(TextUtil.isEmptyConvert(UserInfoManager.getInstance().rememberAccount(UserInfoMethod.GET, "")));
        // This covers the first launch; messages for a reused instance arrive through onNewIntent
        // instead.
        if (!TextUtil.isEmpty(toastMsg)) {
            ToastUtils.getInstance().toast(toastMsg);
        }
    }

    private int checkCount = 0;

    @Override
    public void initListener() {
        // Each role button sets type (1 for the student button, 2 for the teacher button) and
        // swaps the highlighted background and text colour between the two; login sends type and
        // later uses it to pick the main screen.
        binding.rlStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                binding.bgStudent.setBackgroundResource(R.drawable.sh_all_purple_tran_line_22);
                binding.tvStudent.setTextColor(getResources().getColor(R.color.white));
                binding.bgTeacher.setBackgroundResource(R.drawable.sh_all_white_tran_line_22);
                binding.tvTeacher.setTextColor(getResources().getColor(R.color.gray_333333));
            }
        });
        binding.rlTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                binding.bgTeacher.setBackgroundResource(R.drawable.sh_all_purple_tran_line_22);
                binding.tvTeacher.setTextColor(getResources().getColor(R.color.white));
                binding.bgStudent.setBackgroundResource(R.drawable.sh_all_white_tran_line_22);
                binding.tvStudent.setTextColor(getResources().getColor(R.color.gray_333333));
            }
        });
        binding.tvLogin.setOnClickListener(v -> {
            // Checks run in order (emoji in account, emoji in password, empty account, empty
            // password) and stop at the first failure with a toast. The emoji checks look at
            // trimmed text, but phoneNum and password keep the untrimmed text that is sent.
            if (EmojiFilterUtils.hasEmoji(binding.edUserphone.getText().toString().trim())) {
                ToastUtils.getInstance().toast("请不要输入表情符号");
                binding.tvLogin.setEnabled(true);
                return;
            }
            if (EmojiFilterUtils.hasEmoji(binding.edPassword.getText().toString().trim())) {
                ToastUtils.getInstance().toast("请不要输入表情符号");
                binding.tvLogin.setEnabled(true);
                return;
            }
            phoneNum = binding.edUserphone.getText().toString();
            password = binding.edPassword.getText().toString();
            if (TextUtil.isEmpty(phoneNum)) {
                ToastUtils.getInstance().toast("请输入手机号");
                binding.tvLogin.setEnabled(true);
                return;
            }
            if (TextUtil.isEmpty(password)) {
                ToastUtils.getInstance().toast("请输入密码");
                binding.tvLogin.setEnabled(true);
                return;
            }
            // The double-click guard comes after validation, so a rapid second tap still shows
            // validation toasts but sends only one request.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            login();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    private String phoneNum;
    private String password;
    /**
     * Selected role sent as the type parameter; it starts at 1, the value the student button sets.
     */
    private int type = 1;

    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", phoneNum);
        map.put("password", password);
        map.put("type", type);
        // Posts the three parameters with userToken() on the request; onError is not overridden
        // here.
        OkGoUtils.getInstance().url("http://reader.example/teacher/login/account").tag("登录").userToken().paramsMap(map).executePost(new OnResultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // A reply without a code key is ignored silently. The code is checked as a
                    // string here and again as a number on the parsed bean; a reply with code 0,
                    // for example, shows its msg field through the outer else branch.
                    if (object.has("code")) {
                        if ("1".equals(object.getString("code"))) {
                            LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                            if (bean.getCode() == 1) {
                                // The token is stored and the user is marked logged in before the
                                // profile fields are saved, and the numeric id is stored as a
                                // string.
                                UserInfoManager.getInstance().userToken(UserInfoMethod.SET, bean.getData().getToken(), false);
                                UserInfoManager.getInstance().loginState(UserInfoMethod.SET, true);
                                UserInfoManager.getInstance().userNickName(UserInfoMethod.SET, bean.getData().getNickName());
                                UserInfoManager.getInstance().userAvatar(UserInfoMethod.SET, bean.getData().getAvatar());
                                UserInfoManager.getInstance().userPhone(UserInfoMethod.SET, bean.getData().getMobile());
                                UserInfoManager.getInstance().userType(UserInfoMethod.SET, bean.getData().getType());
                                UserInfoManager.getInstance().userId(UserInfoMethod.SET, String.valueOf(bean.getData().getId()));
                                // For role 1 the student screen always opens, whatever type the
                                // server returns. For role 2, server type 3 opens the main screen
                                // and server type 2 opens the teacher screen; any other server
                                // type opens no screen.
                                if (type == 2) {
                                    if (bean.getData().getType() == 3) {
                                        MainActivity.start(mContext);
                                    } else if (bean.getData().getType() == 2) {
                                        TeacherMainActivity.start(mContext);
                                    }
                                } else {
                                    StudentMainActivity.start(mContext);
                                }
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
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to Utils.clickToExit. super.onKeyDown is never called, so the Activity's
        // default key handling, including its own back handling, does not run for any key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Utils.clickToExit(mContext);
                break;
        }
        return false;
    }

}
