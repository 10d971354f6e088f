/*
 * Runs a level-test answering screen: it loads a paper's questions by paper_id, shows one question
 * at a time with its options, keeps the learner's choice on each question bean, and submits all
 * choices with the elapsed seconds. initData fills data and calls refreshContent for the first
 * question. The number strip and the previous and next buttons all change currentPosition and then
 * call refreshContent, which rebuilds the options and highlight from that index. A Handler tick
 * counts consumption once a second from initView until submit or onDestroy removes it. A
 * successful submit opens EvaluationResultActivity with the returned evaluation id and closes this
 * screen.
 */
package com.rentalio.ywyd.module.dengji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityAnswerListPageBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.dengji.adapter.AnswerNumberAdapter;
import com.rentalio.ywyd.module.dengji.adapter.AnswerOptionAdapter;
import com.rentalio.ywyd.module.dengji.adapter.AnswerOptionImgAdapter;
import com.rentalio.ywyd.module.dengji.bean.AnswerListBean;
import com.rentalio.ywyd.module.dengji.bean.AnswerOptionBean;
import com.rentalio.ywyd.module.dengji.bean.EvaluationResultBean;
import com.rentalio.ywyd.module.dengji.bean.UserAnswerBean;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等级测评>作答界面
 */
public class AnswerListPageActivity extends BaseActivity {
    private ActivityAnswerListPageBinding binding;
    private RequestManager glide;
    /**
     * Intent extra key shared by start and initGetIntent, so both sides write and read the paper
     * id under the same name.
     */
    private static String PAPER_ID = "paper_id";
    /**
     * Paper id from the launching intent, 0 when the extra is absent; it is sent as is with both
     * the question request and the submit request.
     */
    private int paper_id;
    /**
     * Questions for the whole paper, filled once in initData. Each bean also carries the learner's
     * chosen option index (-1 for none) and whether its number is highlighted in the strip. The
     * number adapter holds this same list, so changes here show after a notify.
     */
    private List<AnswerListBean.DataBean> data = new ArrayList<>();
    /**
     * Rebuilt on every submit tap from data, one entry per question up to and including the first
     * unanswered one, and serialised as the evaluation parameter.
     */
    private List<UserAnswerBean> resourcesList = new ArrayList<>();
    private AnswerNumberAdapter answerNumberAdapter;
    /**
     * Index into data of the question on screen; every navigation path sets it before calling
     * refreshContent, which reads options and the saved answer through it.
     */
    private int currentPosition = 0;
    private AnswerOptionAdapter answerOptionAdapter;
    private AnswerOptionImgAdapter answerOptionImgAdapter;
    /**
     * Set by the submit tap: true only when the loop reached the end of data with every question
     * answered.
     */
    private boolean isDown = false;
    private int evaluation_id;

    /**
     * Launches this screen for one paper; the id travels under PAPER_ID and is read back in
     * initGetIntent.
     */
    public static void start(Context context, int paperId) {
        Intent intent = new Intent(context, AnswerListPageActivity.class);
        intent.putExtra(PAPER_ID, paperId);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        //获取传入的参数
        paper_id = getIntent().getIntExtra(PAPER_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityAnswerListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The timer starts here, so the first tick lands one second after the view is set up; the
        // number strip scrolls horizontally and tapping a number jumps straight to that question.
        glide = Glide.with(mContext);
        //计时
        handler.postDelayed(tapeRunnableTimer,1000);

        //设置题目序号布局管理器
        binding.recyclerNumber.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 创建适配器实例
        answerNumberAdapter = new AnswerNumberAdapter(mContext, R.layout.item_answer_number, data, glide);
        binding.recyclerNumber.setAdapter(answerNumberAdapter);
        // The tap sets currentPosition first because refreshContent reads the options and the
        // answer state through currentPosition.
        answerNumberAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.currentPosition = position;
            //刷新页面内容
            refreshContent(data.get(position));
        });
        //题目序号滚动监听
        binding.recyclerNumber.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The arrows follow the visible range: the left arrow hides while the first
                // question is in view and the right arrow hides while the last one is; with 20
                // questions and items 12 to 19 visible, only the left arrow shows.
                super.onScrolled(recyclerView, dx, dy);

                // 获取RecyclerView的LayoutManager
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // 获取当前可见的最后一个item的位置
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // 获取当前可见的第一个item的位置
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // 检查是否滚动到了数据的开头
                if (firstVisibleItemPosition == 0) {
                    binding.ivLeftArrow.setVisibility(View.GONE);
                }else{
                    binding.ivLeftArrow.setVisibility(View.VISIBLE);
                }
                // 检查是否滚动到了数据的结尾
                if (lastVisibleItemPosition == data.size() - 1) {
                    binding.ivRightArrow.setVisibility(View.GONE);
                }else{
                    binding.ivRightArrow.setVisibility(View.VISIBLE);
                }
            }
        });



    }

    /**
     * Redraws the screen for the question at currentPosition: it parses the option text, restores
     * a saved choice, picks a layout and adapter, sets the previous and next buttons and the strip
     * highlight, then fills in the type and the HTML title.
     */
    private void refreshContent(AnswerListBean.DataBean dataBean) {
        //拼接出options的JSON
        String option = "{\"data\":" + data.get(currentPosition).getOption()+"}";
        // The raw option text is a JSON array wrapped as the data field so Gson can read it into
        // AnswerOptionBean; when the wrapped result equals the bare wrapper, nothing is parsed and
        // the option list is cleared.
        if (!"{\"data\":}".equals(option)) {
            AnswerOptionBean answerOptionBean = new Gson().fromJson(option, AnswerOptionBean.class);
            // A stored choice other than -1 is used as an index into the parsed options to
            // pre-check it, so a revisited question shows the earlier answer.
            if (data.get(currentPosition).getUserAnswer()!=-1){
                answerOptionBean.getData().get(data.get(currentPosition).getUserAnswer()).setCheck(true);
            }
            // The first option's type alone decides the layout: image options go in a three-column
            // grid, anything else in a vertical list. A new adapter is made on every refresh,
            // bound to this question's freshly parsed options.
            if ("img".equals(answerOptionBean.getData().get(0).getType())){
                binding.recycleOption.setLayoutManager(new GridLayoutManager(mContext, 3));
                answerOptionImgAdapter = new AnswerOptionImgAdapter(mContext, R.layout.item_answer_option, answerOptionBean.getData(), glide);
                binding.recycleOption.setAdapter(answerOptionImgAdapter);
                // Single choice: every option is unchecked before the tapped one is checked, and
                // the tapped position is saved on the question as its user answer, so tapping the
                // third option stores 2.
                answerOptionImgAdapter.setOnItemClickListener((adapter, view, position) -> {
                    for (AnswerOptionBean.DataBean datum : answerOptionBean.getData()) {
                        datum.setCheck(false);
                    }
                    answerOptionBean.getData().get(position).setCheck(true);
                    //记录用户选择答案
                    data.get(currentPosition).setUserAnswer(position);
                    answerOptionImgAdapter.notifyDataSetChanged();

                });
            }else{
                binding.recycleOption.setLayoutManager(new LinearLayoutManager(mContext));
                answerOptionAdapter = new AnswerOptionAdapter(mContext, R.layout.item_answer_option, answerOptionBean.getData(), glide);
                binding.recycleOption.setAdapter(answerOptionAdapter);
                // Same single-choice handling as the image grid, for the list layout.
                answerOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    for (AnswerOptionBean.DataBean datum : answerOptionBean.getData()) {
                        datum.setCheck(false);
                    }
                    answerOptionBean.getData().get(position).setCheck(true);
                    //记录用户选择答案
                    data.get(currentPosition).setUserAnswer(position);
                    answerOptionAdapter.notifyDataSetChanged();

                });
            }
        } else {
            binding.recycleOption.setAdapter(null);
        }
        // Hiding previous at index 0 and next at the last index keeps the decrement and increment
        // in initListener within data's bounds.
        if (currentPosition == 0) {
            binding.tvPrevious.setVisibility(View.GONE);
        } else {
            binding.tvPrevious.setVisibility(View.VISIBLE);
        }
        //设置下一步
        if (currentPosition == data.size() - 1) {
            binding.tvNext.setVisibility(View.GONE);
        } else {
            binding.tvNext.setVisibility(View.VISIBLE);
        }
        // Only the current question's number stays marked after all others are cleared, and the
        // strip adapter is told to redraw.
        for (AnswerListBean.DataBean datum : data) {
            datum.setCheck(false);
        }
        data.get(currentPosition).setCheck(true);
        answerNumberAdapter.notifyDataSetChanged();

        //填充数据
        binding.tvType.setText(dataBean.getQtype());
        binding.tvAnswer.setText(Html.fromHtml(dataBean.getTitle(), 63));



    }

    @Override
    public void initListener() {
        // Back asks for confirmation through a popup instead of closing at once.
        binding.ivBack.setOnClickListener(view -> {
            //退出
            showPopupExit();
        });
        // Previous and next move currentPosition by one and redraw; the button visibility set in
        // refreshContent is what stops them at the ends.
        binding.tvPrevious.setOnClickListener(view->{
            --currentPosition;
            AnswerListBean.DataBean dataBean = data.get(currentPosition);
            //刷新页面内容
            refreshContent(dataBean);
        });
        binding.tvNext.setOnClickListener(view -> {
            ++currentPosition;
            AnswerListBean.DataBean dataBean = data.get(currentPosition);
            //刷新页面内容
            refreshContent(dataBean);
        });
        // Pages the number strip forward eight items past the last visible one, capped at the last
        // question; last visible 5 of 20 questions gives min(13, 19) = 13.
        binding.ivRightArrow.setOnClickListener(view -> {
            // 获取当前可见的最后一个item的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerNumber.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            L.d("lastVisibleItemPosition:滑动前，当前可见的最后一个位置"+lastVisibleItemPosition);
            // 向后滑动8个item的位置
            int nextPosition = Math.min(lastVisibleItemPosition + 8, data.size() - 1);
            L.d("lastVisibleItemPosition:滑动后，滑倒第"+nextPosition+"个位置");
            binding.recyclerNumber.scrollToPosition(nextPosition);
        });
        // Pages back eight items before the first visible one, floored at 0; first visible 10
        // gives max(2, 0) = 2, and first visible 3 gives 0.
        binding.ivLeftArrow.setOnClickListener(view -> {
            // 获取当前可见的第一个item的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerNumber.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            L.d("lastVisibleItemPosition:滑动前，当前可见的第一个位置"+firstVisibleItemPosition);
            // 向前滑动8个item的位置
            int previousPosition = Math.max(firstVisibleItemPosition - 8, 0);
            L.d("lastVisibleItemPosition:滑动后，滑倒第"+previousPosition+"个位置");
            binding.recyclerNumber.scrollToPosition(previousPosition);
        });
        //提交
        binding.tvSubmit.setOnClickListener(view -> {
            // Copies each question's correct answer, chosen index and id into resourcesList. The
            // loop stops at the first question still at -1, leaving isDown false; with no
            // questions the loop never runs and isDown keeps its previous value.
            resourcesList.clear();
            for (AnswerListBean.DataBean datum : data) {
                UserAnswerBean userAnswerBean = new UserAnswerBean();
                //记录用户选择答案
                userAnswerBean.setAnswer(datum.getAnswer());
                userAnswerBean.setUser_answer(datum.getUserAnswer());
                userAnswerBean.setQuestion_id(datum.getQuestionId());
                resourcesList.add(userAnswerBean);
                if (datum.getUserAnswer() == -1){
                    isDown = false;
                    break;
                }
                isDown = true;
            }
            // Only a fully answered paper stops the timer and submits; otherwise a notice is shown
            // and the timer keeps running.
            if (isDown){
                handler.removeCallbacks(tapeRunnableTimer);
                //提交数据
                submit();
            }else{
                //弹窗提示
                showPopupSubmit();
            }
        });

    }

    /**
     * Loads the paper's questions. A response counts as success only when its code field is the
     * string 1 and the parsed bean code is also 1; every question then gets user answer -1 before
     * being added, and the first one is shown. A response with no code field is ignored.
     */
    @Override
    public void initData() {
        // 参数
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("paper_id", paper_id);
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/student.paper/paperQuestion")
                .tag("试卷（试卷试题）")
                .paramsMap(paramsMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    AnswerListBean bean = new Gson().fromJson(response, AnswerListBean.class);
                                    if (bean.getCode() == 1){
                                        for (AnswerListBean.DataBean datum : bean.getData()) {
                                            datum.setUserAnswer(-1);
                                        }
                                        data.addAll(bean.getData());
                                        if (!data.isEmpty()) {
                                            AnswerListBean.DataBean dataBean = data.get(0);
                                            //刷新页面内容
                                            refreshContent(dataBean);
                                        }
                                    }else{
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    // The login-timeout message clears the stored token, opens
                                    // login and closes this screen; any other message is only
                                    // toasted.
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

    //计时器效果
    final Handler handler = new Handler();
    /**
     * Seconds counted by the ticks since initView; sent as the time spent when submitting.
     */
    private int consumption = 0;
    final Runnable tapeRunnableTimer = new Runnable() {

        @Override
        public void run() {
            // Reposting itself after each tick keeps the count going until removeCallbacks is
            // called on submit or when the screen is destroyed.
            consumption += 1;
            handler.postDelayed(this, 1000);
            Log.e("ContentValues", "run: consumption"+consumption );
        }
    };

    /**
     * Posts the paper id, the elapsed seconds and the answers as one JSON array string. On success
     * the result screen opens with the returned evaluation id and this one finishes; login-timeout
     * and error handling match initData.
     */
    private void submit() {
        // 参数
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("paper_id", paper_id);
        paramsMap.put("consumption", consumption);
        paramsMap.put("evaluation", new Gson().toJson(resourcesList));
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/student.paper/evaluation")
                .tag("测评（试卷测评提交数据）")
                .paramsMap(paramsMap)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    EvaluationResultBean bean = new Gson().fromJson(response, EvaluationResultBean.class);
                                    if (bean.getCode() == 1){
                                        EvaluationResultActivity.start(mContext,bean.getData().getEvaluationId());
                                        finishAty();
                                    }else{
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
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

    /**
     * Warns that some questions are unanswered; every button only dismisses, so the learner stays
     * on the paper, and outside taps do not close it.
     */
    private void showPopupSubmit() {
        // 创建BasePopuView实例
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_normal_dialog);

        // 获取弹窗中的视图组件
        TextView tvTitle = popuView.findViewById(R.id.tv_title);
        TextView tvMsg = popuView.findViewById(R.id.tv_msg);
        View ivClose = popuView.findViewById(R.id.iv_close);
        View tvClose = popuView.findViewById(R.id.tvClose);
        View tvConfirm = popuView.findViewById(R.id.tvConfirm);
        // 设置标题和内容
        tvTitle.setText("提示");
        tvMsg.setText("您还有题目尚未完成，请确认全部完成后再提交!");
        // 设置监听器
        ivClose.setOnClickListener(view->{
            popuView.dismiss();
        });
        tvClose.setOnClickListener(view->{
            popuView.dismiss();
        });
        tvConfirm.setOnClickListener(view->{
            popuView.dismiss();
        });

        // 设置弹窗属性
        popuView.setOutSideDismiss(false) // 设置是否点击外部可关闭
                .setPopupGravity(Gravity.CENTER) // 设置弹窗位置
                .showPopupWindow();
    }
    /**
     * Exit confirmation: only the confirm button finishes the screen, while close and the X just
     * dismiss.
     */
    private void showPopupExit() {
        // 创建BasePopuView实例
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_normal_dialog);

        // 获取弹窗中的视图组件
        TextView tvTitle = popuView.findViewById(R.id.tv_title);
        TextView tvMsg = popuView.findViewById(R.id.tv_msg);
        View ivClose = popuView.findViewById(R.id.iv_close);
        View tvClose = popuView.findViewById(R.id.tvClose);
        View tvConfirm = popuView.findViewById(R.id.tvConfirm);
        // 设置标题和内容
        tvTitle.setText("退出提示");
        tvMsg.setText("您还未提交做题结果，确定要退出吗?");
        // 设置监听器
        ivClose.setOnClickListener(view->{
            popuView.dismiss();
        });
        tvClose.setOnClickListener(view->{
            popuView.dismiss();
        });
        tvConfirm.setOnClickListener(view->{
            popuView.dismiss();
            finishAty();
        });

        // 设置弹窗属性
        popuView.setOutSideDismiss(false) // 设置是否点击外部可关闭
                .setPopupGravity(Gravity.CENTER) // 设置弹窗位置
                .showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    /**
     * Removing the pending tick here stops the self-reposting timer from running on after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tapeRunnableTimer);
        super.onDestroy();
    }
}
