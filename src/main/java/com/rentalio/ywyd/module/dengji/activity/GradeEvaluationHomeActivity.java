/*
 * Loads one test paper by the id passed in the intent and shows its name, question count and total
 * score, then lets the user start answering. initData sends a GET with the user token, and the
 * callback stores the question count in paperQuestionNum, which the start button checks before
 * opening AnswerListPageActivity with the same paper id. A session-timeout message clears the
 * stored token and sends the user to login.
 */
package com.rentalio.ywyd.module.dengji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityGradeEvaluationHomeBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.dengji.bean.AnswerInfoBean;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 测评主页
 */

public class GradeEvaluationHomeActivity extends BaseActivity {

    private ActivityGradeEvaluationHomeBinding binding;
    private int paper_id;
    private static String PAPER_ID = "paper_id";

    /**
     * The paper id travels as an int extra under PAPER_ID; initGetIntent reads it back with a
     * default of 0 when absent.
     */
    public static void start(Context context, int paper_id) {
        Intent starter = new Intent(context, GradeEvaluationHomeActivity.class);
        starter.putExtra(PAPER_ID, paper_id);
        context.startActivity(starter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        paper_id = getIntent().getIntExtra(PAPER_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityGradeEvaluationHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("测评");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("paper_id", paper_id);
        // The request carries the paper id as its only query parameter plus the user token.
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/student.paper/paperInfo")
                .tag("测评（试卷数据）")
                .paramsMap(paramsMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply without a code key is dropped with no message. getString
                            // turns a numeric code 1 into "1", so both number and string forms
                            // pass; the Gson check then repeats the test on the typed bean.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    AnswerInfoBean answerInfoBean = new Gson().fromJson(result, AnswerInfoBean.class);
                                    if (answerInfoBean.getCode() == 1) {
                                        binding.tvName.setText(answerInfoBean.getData().getName());
                                        // Kept for the start button; a paper reporting 0 questions
                                        // cannot be opened.
                                        paperQuestionNum = answerInfoBean.getData().getPaperQuestionNum();
                                        binding.tvNum.setText(String.valueOf(answerInfoBean.getData().getPaperQuestionNum()));
                                        binding.tvTotal.setText(String.valueOf(answerInfoBean.getData().getTotalScore()));
                                    } else {
                                        ToastUtils.getInstance().toast(answerInfoBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    // Blanks the saved token before opening login, then ends this
                                    // screen through finishAty.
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
                    public void onError(RequestCodeEnum rce, String errorMessage) {
                        super.onError(rce, errorMessage);
                        ToastUtils.getInstance().toast(errorMessage);
                    }
                });
    }

    /**
     * Stays 0 until a successful reply, so tapping start before the data arrives shows the
     * no-questions toast.
     */
    private int paperQuestionNum = 0;

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(view -> {
            finishAty();
        });

        binding.tvStart.setOnClickListener(view -> {
            if (paperQuestionNum == 0) {
                ToastUtils.getInstance().toast("暂未添加试题");
            } else {
                AnswerListPageActivity.start(mContext, paper_id);
            }
        });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
