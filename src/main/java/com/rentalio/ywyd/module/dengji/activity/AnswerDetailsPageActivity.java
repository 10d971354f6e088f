/*
 * Shows the questions of one finished evaluation, one at a time, with the correct answer and the
 * user's answer attached to each option. start passes the ids as extras, and initData fetches the
 * evaluation by its id and fills the question list. It then renders the first question through
 * refreshContent. currentPosition is the shared index: the number strip, the previous/next buttons
 * and the analysis button all read or change it, then call refreshContent, which relies on
 * detailsNumberAdapter created in initView. A one-second timer posted in initView keeps counting
 * until onDestroy removes it.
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
import com.rentalio.ywyd.databinding.ActivityAnswerDetailsPageBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.dengji.adapter.AnswerDetailsNumberAdapter;
import com.rentalio.ywyd.module.dengji.adapter.AnswerDetailsOptionAdapter;
import com.rentalio.ywyd.module.dengji.adapter.AnswerDetailsOptionImgAdapter;
import com.rentalio.ywyd.module.dengji.bean.AnswerDetailsBean;
import com.rentalio.ywyd.module.dengji.bean.AnswerOptionBean;
import com.rentalio.ywyd.module.dengji.bean.UserAnswerBean;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerDetailsPageActivity extends BaseActivity
{
    /**
     * Intent extra keys shared by start (writer) and initGetIntent (reader); both sides must use
     * the same key.
     */
    private static String PAPER_ID = "paper_id";
    private static String EVALUATION_ID = "evaluation_id";
    private ActivityAnswerDetailsPageBinding binding;
    /**
     * Questions shown in the number strip and indexed by currentPosition; the number adapter holds
     * this same list, so changes here only appear after notifyDataSetChanged.
     */
    private List<AnswerDetailsBean.DataBean.PaperEvaluationQuestionBean> data = new ArrayList<>();
    /**
     * Filled with the same question list as data in initData; loadMoreItems copies from it
     * starting at index 8.
     */
    private List<AnswerDetailsBean.DataBean.PaperEvaluationQuestionBean> paperEvaluationQuestion = new ArrayList<>();
    private List<UserAnswerBean> resourcesList = new ArrayList<>();
    private AnswerDetailsNumberAdapter detailsNumberAdapter;
    private AnswerDetailsOptionAdapter answerOptionAdapter;
    private AnswerDetailsOptionImgAdapter answerOptionImgAdapter;
    private RequestManager glide;
    /**
     * Index into data of the question on screen; kept in range because refreshContent hides
     * Previous at 0 and Next at the last index.
     */
    private int currentPosition = 0;
    private boolean isLoading = false;
    private int paper_id;
    private int evaluation_id;

    final Handler handler = new Handler(); // 创建Handler对象
    private int consumption = 0;
    private int clickCount = 1;
    /**
     * Reposts itself every 1000 ms, so consumption grows by one per second until onDestroy removes
     * the pending callback.
     */
    final Runnable tapeRunnableTimer = new Runnable()
    { // 创建一个Runnable变量，用Runnable接口实现
        @Override
        public void run()
        {
            consumption++; // 计数值每次加1
            handler.postDelayed(this, 1000);
            Log.e("ContentValues", "run: consumption" + consumption);
        }
    };

    /**
     * Launches the details screen; both ids travel as int extras under the keys above.
     */
    public static void start(Context context, int paper_id, int evaluation_id)
    {
        Intent intent = new Intent(context, AnswerDetailsPageActivity.class);
        intent.putExtra(PAPER_ID, paper_id);
        intent.putExtra(EVALUATION_ID, evaluation_id);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent()
    {
        super.initGetIntent();
        // A missing extra yields 0, which would then be sent to the server as the evaluation id.
        paper_id = getIntent().getIntExtra(PAPER_ID, 0);
        evaluation_id = getIntent().getIntExtra(EVALUATION_ID, 0);
    }

    @Override
    public View initLayout()
    {
        binding = ActivityAnswerDetailsPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView()
    {
        glide = Glide.with(mContext);
        // Starts the second counter; the first tick comes one second after the view is set up.
        handler.postDelayed(tapeRunnableTimer, 1000);
        // 设置 RecyclerView 的布局管理器
        binding.recyclerNumber.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        detailsNumberAdapter = new AnswerDetailsNumberAdapter(mContext, R.layout.item_answer_details_number, data, glide);
        binding.recyclerNumber.setAdapter(detailsNumberAdapter);
        // Tapping a number jumps straight to that question; currentPosition must be set first
        // because refreshContent reads options through it.
        detailsNumberAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentPosition = position;
            refreshContent(data.get(position));
        });

        // Shows or hides the paging arrows from what is visible: the left arrow hides when item 0
        // is the first visible item, the right arrow when the last index (data.size() - 1) is
        // visible.
        binding.recyclerNumber.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 当 RecyclerView 滚动时，检查滚动位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (firstVisibleItemPosition == 0){
                    binding.ivLeftArrow.setVisibility(View.GONE);
                }else {
                    binding.ivLeftArrow.setVisibility(View.VISIBLE);
                }

                if (lastVisibleItemPosition == data.size() - 1){
                    binding.ivRightArrow.setVisibility(View.GONE);
                }else {
                    binding.ivRightArrow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Appends questions from index 8 onward of paperEvaluationQuestion to data, jumps to position
     * 10 and redraws the strip.
     */
    private void loadMoreItems()
    {
        // 将新数据添加到列表中
        for (int i = 8; i < paperEvaluationQuestion.size(); i++)
        {
            data.add(paperEvaluationQuestion.get(i));
        }
        binding.recyclerNumber.scrollToPosition(10);
        // 通知适配器数据已更改
        detailsNumberAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the screen for the question at currentPosition: the options are parsed from the
     * question's option text, and the parameter supplies the type label and the HTML title.
     */
    private void refreshContent(AnswerDetailsBean.DataBean.PaperEvaluationQuestionBean paperEvaluationQuestion)
    {
        // Wraps the raw option text as {"data": ...} so Gson can read it into AnswerOptionBean's
        // data list.
        String option = "{\"data\":" + data.get(currentPosition).getQuestion().getOption() + "}";
        // When the option text adds nothing between the braces, nothing is parsed and the option
        // list is cleared by removing its adapter.
        if(!"{\"data\":}".equals(option)) {
            AnswerOptionBean answerOptionBean = new Gson().fromJson(option, AnswerOptionBean.class);

            // Copies the question's correct answer and the user's answer onto every option so the
            // option adapters can compare each row on their own.
            for (AnswerOptionBean.DataBean datum : answerOptionBean.getData()) {
                datum.setAnswer(data.get(currentPosition).getAnswer());
                datum.setUserAnswer(data.get(currentPosition).getUserAnswer());
            }
            // The first option's type picks the layout for all options: "img" gives a three-column
            // grid with the image adapter, anything else a single-column list. A new adapter is
            // built on every call.
            if ("img".equals(answerOptionBean.getData().get(0).getType())) {
                binding.recycleOption.setLayoutManager(new GridLayoutManager(mContext, 3));
                answerOptionImgAdapter = new AnswerDetailsOptionImgAdapter(mContext, R.layout.item_answer_option, answerOptionBean.getData(), glide);
                binding.recycleOption.setAdapter(answerOptionImgAdapter);
            } else {
                binding.recycleOption.setLayoutManager(new LinearLayoutManager(mContext));
                answerOptionAdapter = new AnswerDetailsOptionAdapter(mContext, R.layout.item_answer_option, answerOptionBean.getData(), glide);
                binding.recycleOption.setAdapter(answerOptionAdapter);
            }
        } else {
            binding.recycleOption.setAdapter(null);
        }
        // Hiding Previous at the first question and Next at the last is what stops the click
        // handlers from stepping outside data; for 20 questions Next hides at index 19.
        if (currentPosition==0){
            binding.tvPrevious.setVisibility(View.GONE);
        }else {
            binding.tvPrevious.setVisibility(View.VISIBLE);
        }
        if (currentPosition== data.size()-1){
            binding.tvNext.setVisibility(View.GONE);
        }else {
            binding.tvNext.setVisibility(View.VISIBLE);
        }
        // Clears every check flag and then marks only the current question, so exactly one number
        // in the strip is highlighted.
        for (AnswerDetailsBean.DataBean.PaperEvaluationQuestionBean datum : data) {
            datum.setCheck(false);
        }
        data.get(currentPosition).setCheck(true);
        detailsNumberAdapter.notifyDataSetChanged();
        // Keeps the highlighted number on screen even when the change came from Previous/Next
        // rather than a tap.
        binding.recyclerNumber.scrollToPosition(currentPosition);
        binding.tvType.setText(paperEvaluationQuestion.getQuestion().getQtype());
        // The title is HTML and is rendered in compact mode.
        binding.tvAnswer.setText(Html.fromHtml(paperEvaluationQuestion.getQuestion().getTitle(), Html.FROM_HTML_MODE_COMPACT));
    }


    @Override
    public void initListener()
    {
        binding.ivBack.setOnClickListener(view -> {
            finishAty();
        });
        binding.tvPrevious.setOnClickListener(view -> {
            // No bound check here; the button is only visible while currentPosition > 0.
            currentPosition--;
            refreshContent(data.get(currentPosition));
        });
        binding.tvNext.setOnClickListener(view -> {
            currentPosition++;
            refreshContent(data.get(currentPosition));
        });
        // Pages the number strip forward by eight. Example: last visible 5 with 20 questions
        // scrolls to min(13, 19) = 13; with 10 questions it stops at 9.
        binding.ivRightArrow.setOnClickListener(view -> {

            // 获取最后可见的 Item 的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerNumber.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            L.d("lastVisibleItemPosition:滑动前，当前可见的最后一个位置"+lastVisibleItemPosition);
            // 向后滑动 8 个位置，不超过最后一个位置
            int scrollToPosition = Math.min(lastVisibleItemPosition+8, data.size()-1);
            L.d("lastVisibleItemPosition:滑动后，滑倒第"+scrollToPosition+"个位置");
            binding.recyclerNumber.scrollToPosition(scrollToPosition);
        });

        // Pages back by eight, floored at 0. Example: first visible 3 gives max(-5, 0) = 0.
        binding.ivLeftArrow.setOnClickListener(view -> {
            // 获取第一个可见的 Item 的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerNumber.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            L.d("lastVisibleItemPosition:滑动前，当前可见的第一个位置"+firstVisibleItemPosition);
            // 向前滑动 8 个位置，不小于第一个位置
            int scrollToPosition = Math.max(firstVisibleItemPosition-8, 0);
            L.d("lastVisibleItemPosition:滑动后，滑倒第"+scrollToPosition+"个位置");
            binding.recyclerNumber.scrollToPosition(scrollToPosition);
        });

        binding.tvAnalysis.setOnClickListener(view -> {
            // The stored answer must be a decimal integer string, since Integer.parseInt throws on
            // anything else; it is passed along with the type and explanation of the current
            // question.
            showPopupExplain(data.get(currentPosition).getQuestion().getQtype(),Integer.parseInt(data.get(currentPosition).getQuestion().getAnswer()),data.get(currentPosition).getQuestion().getParse());
        });
    }


    /**
     * Requests the evaluation details for evaluation_id with the user's token and, on success,
     * loads every question and shows the first.
     */
    @Override
    public void initData()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluation_id", evaluation_id);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/student.paper/evaluationDetail")
                .tag("测评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener()
                {
                    @Override
                    public void onSuccess(String body)
                    {
                        try
                        {
                            JSONObject jsonObject=new JSONObject(body);
                            // A body without a code key is ignored silently. The code is checked
                            // as the string "1" from raw JSON before the full Gson parse.
                            if (jsonObject.has("code")){
                                if ("1".equals(jsonObject.getString("code"))){
                                    AnswerDetailsBean answerDetailsBean=new Gson().fromJson(body, AnswerDetailsBean.class);
                                    if (answerDetailsBean.getCode()==1){
                                        paperEvaluationQuestion.addAll(answerDetailsBean.getData().getPaperEvaluationQuestion());
                                        data.addAll(answerDetailsBean.getData().getPaperEvaluationQuestion());
                                        // Reads element 0, so the response is expected to contain
                                        // at least one question; currentPosition is still 0 here.
                                        refreshContent(data.get(0));
                                    }else {
                                        ToastUtils.getInstance().toast(answerDetailsBean.getMsg());
                                    }
                                }else {
                                    // This exact session-timeout message clears the stored token,
                                    // opens login and closes this screen; any other message is
                                    // only shown as a toast.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))){
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    }else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        }catch (JSONException jsonException){
                            // Malformed JSON or a missing msg key ends here and shows a generic
                            // data-error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCC, String error)
                    {
                        // The base listener's handling runs first, then the error text is shown to
                        // the user.
                        super.onError(requestCC, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    /**
     * Shows a centred popup with the correct answer and the explanation; it can be closed only
     * with its close button, because outside taps do not dismiss it.
     */
    private void showPopupExplain(String qtype,int answer,String parse){
        BasePopuView basePopupPlayFullScreen = new BasePopuView(mContext);
        basePopupPlayFullScreen.setContentView(R.layout.popup_answer_analysis);
        TextView answerView=basePopupPlayFullScreen.findViewById(R.id.tv_answer);
        TextView msgView=basePopupPlayFullScreen.findViewById(R.id.tv_msg);
        // For true/false questions, 0 shows the wrong label and any other value the correct label.
        if ("判断题".equals(qtype)){
            if (answer==0){
                answerView.setText("错误");
            }else {
                answerView.setText("正确");
            }
        }else {
            // Other types map index 0..5 to letters A..F; any other index leaves the answer text
            // as the layout defines it.
            if (answer==0){
                answerView.setText("A");
            }else if (answer==1){
                answerView.setText("B");
            }else if (answer==2){
                answerView.setText("C");
            }else if (answer==3){
                answerView.setText("D");
            }else if (answer==4){
                answerView.setText("E");
            }else if (answer==5){
                answerView.setText("F");
            }
        }
        // Explanations are HTML; a null one shows a placeholder saying no explanation is
        // available.
        if (parse!=null){
            msgView.setText(Html.fromHtml(parse, Html.FROM_HTML_MODE_COMPACT));
        }else {
            msgView.setText("暂无答案解析");
        }

        basePopupPlayFullScreen.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                basePopupPlayFullScreen.dismiss();
            }
        });
        basePopupPlayFullScreen.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    @Override
    protected void onDestroy()
    {
        // Removing the pending callback stops the timer's self-reposting chain, so it does not
        // keep running after the screen is destroyed.
        handler.removeCallbacks(tapeRunnableTimer);
        super.onDestroy();
    }

    @Override
    public boolean viewAndData()
    {
        return true;
    }
}
