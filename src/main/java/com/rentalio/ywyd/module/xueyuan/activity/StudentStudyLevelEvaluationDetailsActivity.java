/*
 * Shows the result of one level evaluation. start packs an evaluation id, a paper id and a
 * TypeModeEnum into the intent, and initGetIntent reads them back. initView then uses the mode to
 * show or hide the redo button, so the intent must be read first. initData fetches the evaluation
 * detail by evaluation_id. It fills the level, score, used time, creation time and right/wrong
 * counts, and appends the per-question entries to showData, the list the grid adapter renders.
 * Redo reopens the evaluation home for the paper and closes this screen; details opens the answer
 * breakdown on top of it.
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
import com.rentalio.ywyd.databinding.ActivityStudentStudyLevelEvaluationDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.bean.TypeModeEnum;
import com.rentalio.ywyd.module.dengji.activity.AnswerDetailsPageActivity;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;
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
 * 等级测评结果详情
 */

public class StudentStudyLevelEvaluationDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys, written by start and read back by initGetIntent; both sides must use the
     * same constant.
     */
    private static String EVALUATION_ID = "evaluation_id";
    private static String PAPER_ID = "paper_id";
    public static String TYPE = "type";
    /**
     * Set from the intent in initGetIntent and read in initView to decide whether the redo button
     * shows.
     */
    public static TypeModeEnum typeModeEnum;

    private ActivityStudentStudyLevelEvaluationDetailsBinding binding;

    /**
     * Defaults to 0 when the extra is absent, and is then sent to the server as 0.
     */
    private int evaluation_id;
    private int paper_id;

    /**
     * The same list object is handed to the adapter, so it is changed in place and the adapter
     * must be notified after each change.
     */
    private List<LevelEvaluationResultListBean.DataBean.PaperEvaluationQuestionBean> showData = new ArrayList<>();

    private StudentStudyLevelEvaluationDetailsAdapter studentStudyLevelEvaluationDetailsAdapter;

    /**
     * TypeModeEnum is an enum and therefore Serializable, so it travels as a Serializable extra.
     */
    public static void start(Context context, int evaluation_id, int paper_id, TypeModeEnum type) {

        Intent intent = new Intent(context, StudentStudyLevelEvaluationDetailsActivity.class);
        intent.putExtra(EVALUATION_ID, evaluation_id);
        intent.putExtra(PAPER_ID, paper_id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();

        evaluation_id = getIntent().getIntExtra(EVALUATION_ID, 0);
        paper_id = getIntent().getIntExtra(PAPER_ID, 0);
        // Null when the extra is missing; initView then takes the else branch and hides redo.
        typeModeEnum = (TypeModeEnum) getIntent().getSerializableExtra(TYPE);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentStudyLevelEvaluationDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        //只有学生主页面才能重做
        if (typeModeEnum == TypeModeEnum.STUDENT_HOME) {
            binding.tvRedo.setVisibility(View.VISIBLE);
        } else {
            binding.tvRedo.setVisibility(View.GONE);
        }

        // Five cells per row, one per question, so 12 questions lay out as rows of 5, 5 and 2.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        studentStudyLevelEvaluationDetailsAdapter = new StudentStudyLevelEvaluationDetailsAdapter(R.layout.item_study_level_evaluation_details, showData);
        binding.recyclerView.setAdapter(studentStudyLevelEvaluationDetailsAdapter);
    }

    @Override
    public void initData() {
        // Cleared before the request so that a repeated initData does not append a second copy of
        // the questions.
        showData.clear();

        Map<String, Object> map = new HashMap<>();
        map.put("evaluation_id", evaluation_id);

        // GET request carrying only evaluation_id, with the user token attached.
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/evaluation/evaluationDetail")
                .tag("等级测评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // A body without a "code" key matches no branch, so the screen stays
                            // unchanged and no message is shown.
                            if (json.has("code")) {
                                // getString turns a numeric 1 into "1", so both number and string
                                // codes pass; Gson then parses the whole body and the code is
                                // checked again on the bean.
                                if ("1".equals(json.getString("code"))) {
                                    LevelEvaluationResultListBean levelEvaluationResultListBean = new Gson().fromJson(result, LevelEvaluationResultListBean.class);
                                    if (levelEvaluationResultListBean.getCode() == 1) {
                                        //对应等级显示
                                        if ("1".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("一级");
                                        } else if ("2".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("二级");
                                        } else if ("3".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("三级");
                                        } else if ("4".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("四级");
                                        } else if ("5".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("五级");
                                        } else if ("6".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("六级");
                                        } else if ("7".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("七级");
                                        } else if ("8".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("八级");
                                        } else if ("9".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("九级");
                                        } else if ("10".equals(levelEvaluationResultListBean.getData().getPaper().getLevel())) {
                                            binding.tvLevel.setText("十级");
                                        }
                                        binding.tvScore.setText(levelEvaluationResultListBean.getData().getScore() + "分");
                                        // consumption arrives as a string of seconds; it is parsed
                                        // to an int and formatted by DateUtils.
                                        binding.tvUsedTime.setText(DateUtils.convertSecondsToTimeFormat(Integer.parseInt(levelEvaluationResultListBean.getData().getConsumption())));
                                        binding.tvCreateTime.setText(levelEvaluationResultListBean.getData().getCreateTime());
                                        binding.tvRight.setText(String.valueOf(levelEvaluationResultListBean.getData().getRight()));
                                        binding.tvWrong.setText(String.valueOf(levelEvaluationResultListBean.getData().getWrong()));
                                        // Appends the question list to the shared list; the
                                        // following notify makes the grid redraw with it.
                                        showData.addAll(levelEvaluationResultListBean.getData().getPaperEvaluationQuestion());
                                        studentStudyLevelEvaluationDetailsAdapter.notifyDataSetChanged();

                                    } else {
                                        ToastUtils.getInstance().toast(levelEvaluationResultListBean.getMsg());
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
                            // Also reached when "msg" is missing, because getString throws
                            // JSONException for an absent key.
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
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());
        //重做
        binding.tvRedo.setOnClickListener(view -> {
            // Opens the evaluation home for the same paper and finishes, so going back from the
            // new attempt does not return to this old result.
            GradeEvaluationHomeActivity.start(mContext, paper_id);
            finishAty();
        });

        //查看详情-答题明细
        binding.tvDetails.setOnClickListener(view -> {
            // This screen stays open underneath, so going back returns to the result.
            AnswerDetailsPageActivity.start(mContext, paper_id, evaluation_id);
        });

    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
