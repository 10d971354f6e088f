/*
 * Shows the outcome of one submitted evaluation. initView sets up a five-column grid bound to
 * showData, then initData fetches the result by evaluation_id, fills the score, accuracy, time,
 * right and wrong counts, and appends the per-question entries to the grid. The loaded paperId is
 * kept for the details and redo buttons.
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
import com.rentalio.ywyd.databinding.ActivityEvaluationResultBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.dengji.adapter.EvaluationResultAdapter;
import com.rentalio.ywyd.module.dengji.bean.EvaluationResultListBean;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等级测评>测评结果界面
 */
public class EvaluationResultActivity extends BaseActivity {
    private ActivityEvaluationResultBinding binding;
    /**
     * Intent extra key written by start and read back in initGetIntent.
     */
    private static String EVALUATION_ID = "evaluation_id";
    private EvaluationResultAdapter evaluationResultAdapter;
    /**
     * Per-question results shown in the grid; the adapter holds this list, so it is filled in
     * place and then notified rather than replaced.
     */
    private List<EvaluationResultListBean.DataBean.PaperEvaluationQuestionBean> showData = new ArrayList<>();
    /**
     * Stays 0 until the result loads; the redo button checks for that value.
     */
    private int paperId;
    /**
     * Evaluation id from the intent, 0 if absent; used for the request and passed on to the
     * details screen.
     */
    private int evaluation_id;

    /**
     * Opened by the answer screen after a successful submit, with the evaluation id from the
     * server.
     */
    public static void start(Context context,int evaluationId) {
        Intent intent = new Intent(context, EvaluationResultActivity.class);
        intent.putExtra(EVALUATION_ID, evaluationId);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        //获取传入的参数
        evaluation_id = getIntent().getIntExtra(EVALUATION_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityEvaluationResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //标题
        binding.titleContent.tvTitle.setText("测评结果");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        //答案列表
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        evaluationResultAdapter = new EvaluationResultAdapter(R.layout.item_study_level_evaluation_details, showData);
        binding.recyclerView.setAdapter(evaluationResultAdapter);
    }

    /**
     * Same success rule as the answer screen: the code field must be the string 1 and the parsed
     * code 1. The consumption string is parsed as an integer count of seconds before DateUtils
     * formats it, so a value of 95 is handed over as 95 seconds.
     */
    @Override
    public void initData() {
        // 参数
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("evaluation_id", evaluation_id);
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/student.paper/evaluationInfo")
                .tag("测评结果")
                .paramsMap(paramsMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    EvaluationResultListBean bean = new Gson().fromJson(response, EvaluationResultListBean.class);
                                    if (bean.getCode() == 1){
                                        //填充数据
                                        binding.tvScore.setText(bean.getData().getScore()+"分");
                                        binding.tvAccuracyRate.setText(bean.getData().getAccuracy()+"%");
                                        binding.tvTime.setText(DateUtils.convertSecondsToTimeFormat(Integer.parseInt(bean.getData().getConsumption())));
                                        paperId = bean.getData().getPaperId();
                                        binding.tvRight.setText(String.valueOf(bean.getData().getRight()));
                                        binding.tvWrong.setText(String.valueOf(bean.getData().getWrong()));
                                        // Rows are appended, not replaced, and the notify makes
                                        // the grid draw them.
                                        showData.addAll(bean.getData().getPaperEvaluationQuestion());
                                        evaluationResultAdapter.notifyDataSetChanged();

                                    }else{
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    // The login-timeout message clears the stored token, opens
                                    // login and closes this screen.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String msg) {
                        super.onError(code, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        //返回
        binding.titleContent.ivBack.setOnClickListener(view -> {
            finishAty();
        });
        //查看详情
        binding.tvDetails.setOnClickListener(view -> {
            // Details gets both the paper id loaded above and this evaluation id; paperId is still
            // 0 if the result has not loaded.
            AnswerDetailsPageActivity.start(mContext,paperId, evaluation_id);
        });
        // Redo does nothing until paperId is loaded; then it opens the evaluation home for that
        // paper and closes this result.
        binding.tvRedo.setOnClickListener(view -> {
            if (paperId == 0) return;
            GradeEvaluationHomeActivity.start(mContext,paperId);
            finishAty();
        });

    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
