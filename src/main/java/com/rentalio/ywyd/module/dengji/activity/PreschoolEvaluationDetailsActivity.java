/*
 * Shows the result of one finished level evaluation: paper name, score, time used, creation time,
 * right and wrong counts, and a five-column grid of per-question entries. The evaluation id from
 * the intent drives the detail request, while the paper id is only passed on to
 * AnswerDetailsPageActivity together with the evaluation id. The grid adapter shares showData, so
 * the callback fills that list and then notifies. A code of 1 fills the screen, the
 * session-timeout message sends the user to login, and any other message is toasted.
 */
package com.rentalio.ywyd.module.dengji.activity;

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
import com.rentalio.ywyd.databinding.ActivityPreschoolEvaluationDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyLevelEvaluationDetailsAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.LevelEvaluationResultListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 等级评测详情
 */

public class PreschoolEvaluationDetailsActivity extends BaseActivity {

    private ActivityPreschoolEvaluationDetailsBinding binding;
    private StudentStudyLevelEvaluationDetailsAdapter studentStudyLevelEvaluationDetailsAdapter;
    private List<LevelEvaluationResultListBean.DataBean.PaperEvaluationQuestionBean> showData = new ArrayList<>();
    private int evaluation_id;
    private int paper_id;
    /**
     * Intent extra keys; both values are read back as ints, defaulting to 0 when missing.
     */
    private static String EVALUATION_ID = "evaluation_id";
    private static String PAPER_ID = "paper_id";

    public static void start(Context context, int evaluationId, int paper_id) {
        Intent starter = new Intent(context, PreschoolEvaluationDetailsActivity.class);
        starter.putExtra(EVALUATION_ID, evaluationId);
        starter.putExtra(PAPER_ID, paper_id);
        context.startActivity(starter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        evaluation_id = getIntent().getIntExtra(EVALUATION_ID, 0);
        paper_id = getIntent().getIntExtra(PAPER_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityPreschoolEvaluationDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Five columns, so for example 12 questions fill two full rows and two cells of a third.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        studentStudyLevelEvaluationDetailsAdapter = new StudentStudyLevelEvaluationDetailsAdapter(R.layout.item_study_level_evaluation_details, showData);
        binding.recyclerView.setAdapter(studentStudyLevelEvaluationDetailsAdapter);
    }

    @Override
    public void initData() {
        // Cleared before the request so a repeated initData call replaces the grid rather than
        // appending a second copy.
        showData.clear();
        Map<String, Object> paramsMap = new HashMap<>();
        // Only the evaluation id is sent; the paper id plays no part in this request.
        paramsMap.put("evaluation_id", evaluation_id);
        OkGoUtils
                .getInstance()
                .url("https://api.example/teacher/evaluation/evaluationDetail")
                .tag("等级测评详情")
                .paramsMap(paramsMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    LevelEvaluationResultListBean levelEvaluationResultListBean = new Gson().fromJson(result, LevelEvaluationResultListBean.class);
                                    if (levelEvaluationResultListBean.getCode() == 1) {
                                        binding.tvName.setText(levelEvaluationResultListBean.getData().getPaper().getName());
                                        // The score is shown with the 分 suffix appended directly,
                                        // so 85 becomes "85分".
                                        binding.tvScore.setText(levelEvaluationResultListBean.getData().getScore() + "分");
                                        // consumption arrives as a string and is parsed to whole
                                        // seconds before formatting, so it must hold a plain
                                        // integer; a parseInt failure is not a JSONException and
                                        // is not handled by the catch below.
                                        binding.tvUsedTime.setText(DateUtils.convertSecondsToTimeFormat(Integer.parseInt(levelEvaluationResultListBean.getData().getConsumption())));
                                        binding.tvCreateTime.setText(levelEvaluationResultListBean.getData().getCreateTime());
                                        binding.tvRight.setText(String.valueOf(levelEvaluationResultListBean.getData().getRight()));
                                        binding.tvWrong.setText(String.valueOf(levelEvaluationResultListBean.getData().getWrong()));

                                        // The question list is appended to the shared list and the
                                        // adapter is then told to redraw; with the clear at the
                                        // start this keeps one copy per load.
                                        showData.addAll(levelEvaluationResultListBean.getData().getPaperEvaluationQuestion());
                                        studentStudyLevelEvaluationDetailsAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(levelEvaluationResultListBean.getMsg());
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
                    public void onError(RequestCodeEnum rce, String errorMessage) {
                        super.onError(rce, errorMessage);
                        ToastUtils.getInstance().toast(errorMessage);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());

        binding.tvDetails.setOnClickListener(view -> {
            // Arguments go paper id first, then evaluation id.
            AnswerDetailsPageActivity.start(mContext, paper_id, evaluation_id);
        });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
