/*
 * Lets a teacher score and comment on one task. start passes the task id, a nickname, two score
 * strings and any existing text comment as extras. initGetIntent reads them and initView prefills
 * the title and fields. Confirm reads the edited fields, requires a score and posts ts_id,
 * text_comment and teacher_score. On success it posts a REFRESH_COMMENT event on the EventBus,
 * shows the server message and closes the screen after about a second.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityStudentStudyTextCommentBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字点评页面
 */

public class StudentStudyTextCommentActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initGetIntent.
     */
    private static String TASK_ID = "task_id";
    private static String NICK_NAME = "nickname";
    private static String COMMENT_SCORE = "comment_score";
    private static String TEACHER_SCORE = "teacher_score";
    private static String TEXT_COMMENT = "text_comment";

    private ActivityStudentStudyTextCommentBinding binding;

    private int task_id;
    private String nickname;
    /**
     * Starts as the score shown in tvScore. On confirm it is overwritten with the text typed into
     * edScore, which is what gets sent as teacher_score.
     */
    private String comment_score;
    private String teacher_score;
    private String text_comment;

    public static void start(Context context, int task_id, String nickname, String comment_score, String teacher_score, String text_comment) {

        Intent intent = new Intent(context, StudentStudyTextCommentActivity.class);
        intent.putExtra(TASK_ID, task_id);
        intent.putExtra(NICK_NAME, nickname);
        intent.putExtra(COMMENT_SCORE, comment_score);
        intent.putExtra(TEACHER_SCORE, teacher_score);
        intent.putExtra(TEXT_COMMENT, text_comment);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();

        task_id = getIntent().getIntExtra(TASK_ID, 0);
        nickname = getIntent().getStringExtra(NICK_NAME);
        comment_score = getIntent().getStringExtra(COMMENT_SCORE);
        teacher_score = getIntent().getStringExtra(TEACHER_SCORE);
        text_comment = getIntent().getStringExtra(TEXT_COMMENT);

    }

    @Override
    public View initLayout() {
        binding = ActivityStudentStudyTextCommentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // String concatenation turns a missing nickname into "null" in the title.
        binding.tvTitle.setText("点评 " + nickname);
        binding.tvScore.setText(comment_score);
        // The edit field is prefilled from the teacher_score extra, while tvScore above shows
        // comment_score.
        binding.edScore.setText(teacher_score);
        binding.edComment.setText(text_comment);

    }

    /**
     * Nothing is loaded here; everything the screen shows comes from the intent.
     */
    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());

        binding.tvCancel.setOnClickListener(view -> finishAty());


        binding.edComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what an Enter key press reports. The keyboard is hidden, and
                // returning false leaves the event to the field's default handling.
                if (actionId == EditorInfo.IME_NULL) {

                    //隐藏键盘
                    Utils.hideSoftKeyboard(StudentStudyTextCommentActivity.this);
                }
                return false;
            }
        });

        binding.tvConfirm.setOnClickListener(view -> {
            //点评
            comment_score = binding.edScore.getText().toString();
            text_comment = binding.edComment.getText().toString();

            // Only an empty score is rejected; spaces pass, and an empty text comment is allowed.
            if ("".equals(comment_score)) {
                ToastUtils.getInstance().toast("请输入点评分数");
                return;
            }
            setComment();
        });

    }

    /**
     * Sends the edited score under the teacher_score key and the comment text, keyed by the task
     * id as ts_id.
     */
    private void setComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", task_id);
        map.put("text_comment", text_comment);
        map.put("teacher_score", comment_score);

        // POST request with the user token attached.
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/setComment")
                .tag("设置点评")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // A body without "code" matches no branch, so nothing is shown and the
                            // screen stays open.
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    SuccessStateBean successStateBean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (successStateBean.getCode() == 1) {

                                        //通知刷新点评
                                        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_COMMENT));
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                        // Waits 1000 ms on a new thread before finishing, so the
                                        // screen stays up about a second after the success message
                                        // appears.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(1000);
                                                    finishAty();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }).start();
                                    } else {
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when "msg" is absent, because getString throws
                            // JSONException for a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String errorMsg) {
                        // Runs the base handling first, then shows the error text.
                        super.onError(requestCode, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
