/*
 * Shows the result of one level evaluation: paper name, book, chapter, score, accuracy, time used,
 * creation time, right and wrong counts, and a grid of the paper's questions. start() passes the
 * evaluation id and paper id as int extras; initData sends the evaluation id in a GET request and,
 * on success, fills the header text views and the list the adapter reads. The details button opens
 * AnswerDetailsPageActivity with both ids, but only once that list holds questions. A
 * session-timeout reply clears the token and opens login, and transport errors are shown as a
 * toast.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityStudentEvaluationDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.dengji.activity.AnswerDetailsPageActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyLevelEvaluationDetailsAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.LevelEvaluationResultListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentEvaluationDetailsActivity extends BaseActivity {

    private ActivityStudentEvaluationDetailsBinding binding;

    /**
     * These keys must match between start() and initGetIntent for the ids to arrive.
     */
    private static String EVALUATION_ID = "evaluation_id";
    private static String PAPER_ID = "paper_id";

    /**
     * Both fall back to 0 when the extra is missing.
     */
    private int evaluation_id;
    private int paper_id;

    private StudentStudyLevelEvaluationDetailsAdapter studentStudyLevelEvaluationDetailsAdapter;
    /**
     * Filled from the reply's question list; its size also serves as the loaded check for the
     * details button.
     */
    private List<LevelEvaluationResultListBean.DataBean.PaperEvaluationQuestionBean> showData = new ArrayList<>();

    public static void start(Context mContext, int evaluation_id, int paper_id) {
        Intent intent = new Intent(mContext, StudentEvaluationDetailsActivity.class);
        intent.putExtra(EVALUATION_ID, evaluation_id);
        intent.putExtra(PAPER_ID, paper_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();

        evaluation_id = getIntent().getIntExtra(EVALUATION_ID, 0);
        paper_id = getIntent().getIntExtra(PAPER_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentEvaluationDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Five question cells per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        studentStudyLevelEvaluationDetailsAdapter = new StudentStudyLevelEvaluationDetailsAdapter(R.layout.item_study_level_evaluation_details, showData);
        binding.recyclerView.setAdapter(studentStudyLevelEvaluationDetailsAdapter);

    }

    @Override
    public void initData() {
        // Cleared before each request so a repeated initData does not append the same questions
        // twice.
        showData.clear();

        Map<String, Object> map = new HashMap<>();
        map.put("evaluation_id", evaluation_id);
        // Only the evaluation id is sent; paper_id is kept just for the details screen.
        OkGoUtils.getInstance().url("https://api.example/teacher/evaluation/evaluationDetail")
                .tag("等级测评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                // The code is checked as a raw string before the full bean is
                                // parsed, and a reply with no "code" field is dropped silently.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    LevelEvaluationResultListBean bean = new Gson().fromJson(result, LevelEvaluationResultListBean.class);
                                    if (bean.getCode() == 1) {

                                        // Header values come from data and its nested paper; the
                                        // score gets a 分 suffix and the accuracy a percent sign,
                                        // so a score of 80 shows as "80分".
                                        binding.tvName.setText(bean.getData().getPaper().getName());
                                        binding.tvBookName.setText(bean.getData().getPaper().getBookName());
                                        binding.tvChapter.setText(bean.getData().getPaper().getChapterName());
                                        binding.tvScore.setText(bean.getData().getScore() + "分");
                                        binding.tvAccuracy.setText(bean.getData().getAccuracy() + "%");
                                        // consumption arrives as a string, is parsed to an int and
                                        // given to convertSecondsToTimeFormat as a number of
                                        // seconds.
                                        binding.tvUsedTime.setText(DateUtils.convertSecondsToTimeFormat(Integer.parseInt(bean.getData().getConsumption())));
                                        binding.tvCreateTime.setText(bean.getData().getCreateTime());
                                        // String.valueOf is needed because setText with a bare int
                                        // would be taken as a string resource id.
                                        binding.tvRight.setText(String.valueOf(bean.getData().getRight()));
                                        binding.tvWrong.setText(String.valueOf(bean.getData().getWrong()));

                                        // Because initData cleared the list first, it now holds
                                        // only this reply's questions.
                                        showData.addAll(bean.getData().getPaperEvaluationQuestion());
                                        studentStudyLevelEvaluationDetailsAdapter.notifyDataSetChanged();

                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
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
                            // Reached on malformed JSON or when a failure reply lacks "msg", since
                            // getString throws for a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String errorMessage) {
                        // The base handling runs first, then the error text is toasted.
                        super.onError(requestCodeEnum, errorMessage);
                        ToastUtils.getInstance().toast(errorMessage);
                    }
                });


    }

    @Override
    public void initListener() {

        binding.ivBack.setOnClickListener(v -> finishAty());

        binding.tvDetails.setOnClickListener(v -> {
            // An empty list means the request has not succeeded yet or returned no questions, so
            // the details screen is not opened.
            if (showData.size() > 0) {
                // Argument order is paper id then evaluation id, the reverse of this activity's
                // own start().
                AnswerDetailsPageActivity.start(mContext, paper_id, evaluation_id);
            } else {
                ToastUtils.getInstance().toast("数据异常");
            }
        });

    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
