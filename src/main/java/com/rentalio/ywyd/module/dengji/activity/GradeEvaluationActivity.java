/*
 * Shows a ladder of up to ten level-assessment buttons for the current user and locks or unlocks
 * them from a list that is fetched again each time the screen resumes. The launch intent carries a
 * TypeModeEnum, which initGetIntent stores in a static field and which is later passed on whenever
 * an evaluation's details are opened. initData sends a GET with the user id and checks code and
 * msg on a plain JSONObject. It then parses the body with Gson into GradeEvaluationListBean and
 * stores the entries in data and the progress marker in postion. The click handlers set up in
 * initListener read data and postion at tap time, so they always act on the most recent successful
 * load.
 */
package com.rentalio.ywyd.module.dengji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityGradeEvaluationBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.bean.TypeModeEnum;
import com.rentalio.ywyd.module.dengji.bean.GradeEvaluationListBean;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyLevelEvaluationDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等级测评
 */
public class GradeEvaluationActivity extends BaseActivity {
    /**
     * View binding created in initLayout. Every view this screen touches, including the title bar
     * and the ten level buttons, is reached through it, so it is null until initLayout has run.
     */
    private ActivityGradeEvaluationBinding binding;
    /**
     * Static, so the value is shared by every instance of this screen and outlives any one of
     * them. initGetIntent overwrites it on each launch, and the click handlers read it through the
     * class name when starting the details screen. A second instance launched with a different
     * mode therefore replaces the value the first instance sees.
     */
    public static TypeModeEnum typeModeEnum;
    /**
     * Intent extra key. start writes the mode under it and initGetIntent reads the mode back with
     * it. It is public, static and not final, so both sides depend on the same runtime value.
     */
    public static String TYPE = "type";
    /**
     * Entries from the last successful load, in server order. Entry i drives button i+1, so tvBtn1
     * uses index 0 and tvBtn10 uses index 9. The list is cleared and refilled in place rather than
     * replaced, and it stays empty until the first response arrives.
     */
    private List<GradeEvaluationListBean.DataBean> data = new ArrayList<>();
    /**
     * Progress marker computed in the success handler from data. Button k opens only when postion
     * is at least k-1, and buttons 1 through postion get the unlocked background. It starts at 0
     * and keeps its old value when a load fails.
     */
    private int postion = 0;

    /**
     * Launches this screen with the mode put into the intent as a Serializable extra under TYPE,
     * so initGetIntent can cast it back.
     */
    public static void start(Context context, TypeModeEnum typeModeEnum) {
        Intent intent = new Intent(context, GradeEvaluationActivity.class);
        intent.putExtra(TYPE, typeModeEnum);
        context.startActivity(intent);
    }

    /**
     * Runs the base class's intent handling first, then reads the mode back. The cast yields null
     * when the extra is absent, and that null is what the click handlers later pass on.
     */
    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        typeModeEnum = (TypeModeEnum) getIntent().getSerializableExtra(TYPE);
    }

    /**
     * Supplies the content view to the base class. The binding is inflated here and its root is
     * returned, which is why binding is non-null only from this point on.
     */
    @Override
    public View initLayout() {
        binding = ActivityGradeEvaluationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    /**
     * Reloads the list every time the screen returns to the foreground, not only when it is first
     * created. Coming back from a screen opened by one of the level buttons therefore refreshes
     * data, postion and the lock images.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Sets the fixed title and hides the search control of the shared title bar. The level buttons
     * keep their layout state until the first response adjusts their visibility and backgrounds.
     */
    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("等级测评");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
    }

    /**
     * Wires the back arrow and the ten level buttons. Each button handler looks up its entry in
     * data only when tapped, so these listeners are registered once and still follow every reload
     * done by initData.
     */
    @Override
    public void initListener() {
        // The same finishAty call also closes the screen after a login timeout in the response
        // handler.
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());

        // Level 1 is never gated by postion. Once at least one entry has loaded it opens, even
        // when postion is 0 and its background shows the lock image.
        binding.tvBtn1.setOnClickListener(view -> {
            // Ignores taps that arrive before the first response, or after a response with an
            // empty list, because then there is no entry 0 to open.
            if (data.isEmpty()) {
                return;
            }
            // An entry with a paper evaluation opens the details view for that evaluation. An
            // entry without one opens the assessment home for its paper.
            if (data.get(0).getPaperEvaluation() != null) {
                // Passes the evaluation id and paper id of entry 0, together with the static mode
                // read from the launch intent.
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(0).getPaperEvaluation().getEvaluationId(), data.get(0).getPaperId(), GradeEvaluationActivity.typeModeEnum);
            } else {
                // Only the paper id is passed here, because this entry has no evaluation yet.
                GradeEvaluationHomeActivity.start(mContext, data.get(0).getPaperId());
            }
        });

        // Level 2 sets the pattern every later button repeats with its own index: button k reads
        // data.get(k-1) and opens only when postion is at least k-1.
        binding.tvBtn2.setOnClickListener(view -> {
            // Worked example: if the last evaluated entry is index 0, postion is 1 and this check
            // passes. Level 2 then opens even though its background still shows the lock image.
            // Only buttons 1 through postion are drawn unlocked, but button postion+1 can also be
            // tapped.
            if (postion >= 1) {
                // Same choice as level 1: an existing evaluation leads to its details, otherwise
                // the assessment home for the paper opens.
                if (data.get(1).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(1).getPaperEvaluation().getEvaluationId(), data.get(1).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(1).getPaperId());
                }
            } else {
                // Shown when postion is 0, meaning no entry has a paper evaluation. The message
                // asks the user to finish the previous level's assessment first.
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // Level 3 needs postion of at least 2, that is, an evaluation at index 1 or any later
        // index. Because postion follows the last evaluated index, a gap works like this: index 1
        // not evaluated and index 2 evaluated gives postion 3, which opens this level and level 4
        // as well.
        binding.tvBtn3.setOnClickListener(view -> {
            if (postion >= 2) {
                if (data.get(2).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(2).getPaperEvaluation().getEvaluationId(), data.get(2).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(2).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // Level 4 needs postion of at least 3. With postion exactly 3, index 2 is the last
        // evaluated entry, so entry 3 has no evaluation and this tap goes to the assessment home,
        // while level 5 shows the toast.
        binding.tvBtn4.setOnClickListener(view -> {
            if (postion >= 3) {
                if (data.get(3).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(3).getPaperEvaluation().getEvaluationId(), data.get(3).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(3).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // Level 5 needs postion of at least 4, so an evaluation at index 3 or any later index
        // opens it.
        binding.tvBtn5.setOnClickListener(view -> {
            if (postion >= 4) {
                if (data.get(4).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(4).getPaperEvaluation().getEvaluationId(), data.get(4).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(4).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // Level 6 opens from postion 5 upward. Below that, the same toast explains that the
        // previous level must be finished first.
        binding.tvBtn6.setOnClickListener(view -> {
            if (postion >= 5) {
                if (data.get(5).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(5).getPaperEvaluation().getEvaluationId(), data.get(5).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(5).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // Level 7 uses index 6 and opens from postion 6 upward.
        binding.tvBtn7.setOnClickListener(view -> {
            if (postion >= 6) {
                if (data.get(6).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(6).getPaperEvaluation().getEvaluationId(), data.get(6).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(6).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // Level 8 uses index 7 and opens from postion 7 upward.
        binding.tvBtn8.setOnClickListener(view -> {
            if (postion >= 7) {
                if (data.get(7).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(7).getPaperEvaluation().getEvaluationId(), data.get(7).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(7).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // Level 9 uses index 8 and opens from postion 8 upward.
        binding.tvBtn9.setOnClickListener(view -> {
            if (postion >= 8) {
                if (data.get(8).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(8).getPaperEvaluation().getEvaluationId(), data.get(8).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(8).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

        // The last button reads index 9, so the ladder shows at most ten levels. Entries beyond
        // index 9 in data have no button and can only raise postion.
        binding.tvBtn10.setOnClickListener(view -> {
            // Passes when postion is 9 or higher. At postion 10 index 9 itself has an evaluation,
            // so this opens its details view instead of the assessment home.
            if (postion >= 9) {
                if (data.get(9).getPaperEvaluation() != null) {
                    StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(9).getPaperEvaluation().getEvaluationId(), data.get(9).getPaperId(), GradeEvaluationActivity.typeModeEnum);
                } else {
                    GradeEvaluationHomeActivity.start(mContext, data.get(9).getPaperId());
                }
            } else {
                ToastUtils.getInstance().toast("请先完成上一级测评");
            }
        });

    }

    /**
     * Fetches the assessment list for the logged-in user and redraws the ladder. The call returns
     * before the reply arrives. data, postion and the buttons change only inside onSuccess, and
     * only when both code checks pass.
     */
    @Override
    public void initData() {
        // The query carries just the user id, read from UserInfoManager in GET mode.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
        // The request is tagged with the screen title and sent as a GET with the parameter map,
        // with userToken() in the chain before execution. The result comes back through the
        // listener below, either as onSuccess with the raw body or as onError.
        OkGoUtils.getInstance().url("https://api.example/teacher/evaluation/djcpList").tag("等级测评").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    // The body is first read as a plain JSONObject, so code and msg can be checked
                    // even when the rest of the reply does not fit GradeEvaluationListBean. Any
                    // JSONException from here on, including one from a missing msg key, ends in
                    // the data-error toast in the catch block.
                    JSONObject jsonObject = new JSONObject(json);
                    // A reply without a code key is ignored with no toast, and data, postion and
                    // the buttons keep their previous state.
                    if (jsonObject.has("code")) {
                        // code is compared as a string. On Android, getString turns a numeric 1
                        // into its text, so a number matches as well. Any other value is handled
                        // as a server-side failure in the else branch.
                        if ("1".equals(jsonObject.getString("code"))) {
                            // The same body is parsed a second time, now by Gson into the typed
                            // bean that the rest of the handler reads.
                            GradeEvaluationListBean gradeEvaluationListBean = new Gson().fromJson(json, GradeEvaluationListBean.class);
                            // Second check, on the typed code. If it is not 1 despite the string
                            // check, the bean's own message is shown and nothing else changes.
                            if (gradeEvaluationListBean.getCode() == 1) {
                                // initData runs on every resume, so drop the previous list first
                                data.clear();
                                // Entries keep server order. For both the visibility switch below
                                // and the click handlers, an entry's index is its level number
                                // minus one.
                                data.addAll(gradeEvaluationListBean.getData());
                                // postion ends as one past the index of the last entry with a
                                // paper evaluation, not as a count of evaluated entries. With
                                // entries 0 and 2 evaluated and entry 1 not, it becomes 3. If no
                                // entry has an evaluation, it stays 0.
                                postion = 0;
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getPaperEvaluation() != null) {
                                        postion = i + 1;
                                    }
                                }

                                // Shows exactly as many level buttons as there are entries, for
                                // one to ten entries. For example, with 4 entries tvBtn1 to tvBtn4
                                // become visible and tvBtn5 to tvBtn10 are hidden. With 0 or more
                                // than 10 entries no branch matches, so every button keeps the
                                // visibility it had before this response.
                                if (data.size() == 1) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.GONE);
                                    binding.tvBtn3.setVisibility(View.GONE);
                                    binding.tvBtn4.setVisibility(View.GONE);
                                    binding.tvBtn5.setVisibility(View.GONE);
                                    binding.tvBtn6.setVisibility(View.GONE);
                                    binding.tvBtn7.setVisibility(View.GONE);
                                    binding.tvBtn8.setVisibility(View.GONE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 2) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.GONE);
                                    binding.tvBtn4.setVisibility(View.GONE);
                                    binding.tvBtn5.setVisibility(View.GONE);
                                    binding.tvBtn6.setVisibility(View.GONE);
                                    binding.tvBtn7.setVisibility(View.GONE);
                                    binding.tvBtn8.setVisibility(View.GONE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 3) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.GONE);
                                    binding.tvBtn5.setVisibility(View.GONE);
                                    binding.tvBtn6.setVisibility(View.GONE);
                                    binding.tvBtn7.setVisibility(View.GONE);
                                    binding.tvBtn8.setVisibility(View.GONE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 4) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.VISIBLE);
                                    binding.tvBtn5.setVisibility(View.GONE);
                                    binding.tvBtn6.setVisibility(View.GONE);
                                    binding.tvBtn7.setVisibility(View.GONE);
                                    binding.tvBtn8.setVisibility(View.GONE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 5) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.VISIBLE);
                                    binding.tvBtn5.setVisibility(View.VISIBLE);
                                    binding.tvBtn6.setVisibility(View.GONE);
                                    binding.tvBtn7.setVisibility(View.GONE);
                                    binding.tvBtn8.setVisibility(View.GONE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 6) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.VISIBLE);
                                    binding.tvBtn5.setVisibility(View.VISIBLE);
                                    binding.tvBtn6.setVisibility(View.VISIBLE);
                                    binding.tvBtn7.setVisibility(View.GONE);
                                    binding.tvBtn8.setVisibility(View.GONE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 7) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.VISIBLE);
                                    binding.tvBtn5.setVisibility(View.VISIBLE);
                                    binding.tvBtn6.setVisibility(View.VISIBLE);
                                    binding.tvBtn7.setVisibility(View.VISIBLE);
                                    binding.tvBtn8.setVisibility(View.GONE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 8) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.VISIBLE);
                                    binding.tvBtn5.setVisibility(View.VISIBLE);
                                    binding.tvBtn6.setVisibility(View.VISIBLE);
                                    binding.tvBtn7.setVisibility(View.VISIBLE);
                                    binding.tvBtn8.setVisibility(View.VISIBLE);
                                    binding.tvBtn9.setVisibility(View.GONE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 9) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.VISIBLE);
                                    binding.tvBtn5.setVisibility(View.VISIBLE);
                                    binding.tvBtn6.setVisibility(View.VISIBLE);
                                    binding.tvBtn7.setVisibility(View.VISIBLE);
                                    binding.tvBtn8.setVisibility(View.VISIBLE);
                                    binding.tvBtn9.setVisibility(View.VISIBLE);
                                    binding.tvBtn10.setVisibility(View.GONE);
                                } else if (data.size() == 10) {
                                    binding.tvBtn1.setVisibility(View.VISIBLE);
                                    binding.tvBtn2.setVisibility(View.VISIBLE);
                                    binding.tvBtn3.setVisibility(View.VISIBLE);
                                    binding.tvBtn4.setVisibility(View.VISIBLE);
                                    binding.tvBtn5.setVisibility(View.VISIBLE);
                                    binding.tvBtn6.setVisibility(View.VISIBLE);
                                    binding.tvBtn7.setVisibility(View.VISIBLE);
                                    binding.tvBtn8.setVisibility(View.VISIBLE);
                                    binding.tvBtn9.setVisibility(View.VISIBLE);
                                    binding.tvBtn10.setVisibility(View.VISIBLE);
                                }

                                // Paints the ladder from postion: buttons 1 through postion get
                                // the unlocked image and the rest get the lock image. For example,
                                // postion 3 unlocks tvBtn1 to tvBtn3 and locks tvBtn4 to tvBtn10.
                                // Visibility and background are set independently, so hidden
                                // buttons receive a background too. A postion above 10 matches no
                                // branch and leaves the previous backgrounds.
                                if (postion == 0) {
                                    // At postion 0 no entry has an evaluation, so all ten buttons
                                    // show the lock image, although level 1 can still be tapped
                                    // through its handler.
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 1) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 2) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 3) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 4) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 5) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 6) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 7) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 8) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 9) {
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                } else if (postion == 10) {
                                    // postion 10 requires an evaluation at index 9, the last entry
                                    // any button reaches.
                                    binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_unlock);
                                    binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_unlock);
                                }

                            } else {
                                // Failure in the typed bean: its message is shown as a toast, and
                                // the previous list, postion and buttons stay as they were.
                                ToastUtils.getInstance().toast(gradeEvaluationListBean.getMsg());
                            }
                        } else {
                            // A failure whose msg is exactly the login-timeout text is handled as
                            // an expired session, and any other message is only shown to the user.
                            // The comparison is exact, so any other wording from the server falls
                            // into the toast branch.
                            if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                // Stores an empty token through the SET mode before opening the
                                // login screen, so the stored session no longer holds the expired
                                // token.
                                UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                LoginActivity.start(mContext);
                                // Closes this screen after starting login, so the level ladder is
                                // not left beneath the login screen.
                                finishAty();
                            } else {
                                // Other failures show the server's msg unchanged and leave the
                                // previous state in place.
                                ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Covers bodies that are not a JSON object and a missing msg key. The earlier
                    // list and lock images remain on screen.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            // Request failure reported through the listener. The base listener's handling runs
            // first, then errorValue is shown as a toast. data and postion are not touched, so the
            // ladder from the last successful load stays.
            @Override
            public void onError(RequestCodeEnum requestCode, String errorValue) {
                super.onError(requestCode, errorValue);
                ToastUtils.getInstance().toast(errorValue);
            }
        });
    }
}
