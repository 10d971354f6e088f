/*
 * Shows one student submission of a paragraph-reading task to a teacher. A GET for the submission
 * id fills the header and scores, loads the sentences into a two-column staggered list, and stores
 * the recording address and sentence change times. Playing the recording starts a one-second
 * Handler timer that moves the highlight on when the elapsed seconds reach the current sentence's
 * time entry, and showSentence is the one place that moves highlight and scroll. Award, score and
 * redo posts and EventBus refresh events reload the details, keeping the highlight while playback
 * runs or is paused; next student stops playback, replaces the id and reloads.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.ApiManager;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityStudentStudyWorksDetailsParagraphBinding;
import com.rentalio.ywyd.databinding.PopupAwardFlowerBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.TeacherCommentParagraphAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.TaskReviewDetailsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生作品详情（段落朗读）：老师查看学生朗读的句子，按换句时间（timeDot）逐句播放学生录音，
 * 并可送红花、给学生得分、文字点评、打回重做、切换到下一位学生。
 */
public class StudentStudyWorksDetailsParagraphActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and initGetIntent.
     */
    private static final String TS_ID = "ts_id";

    private ActivityStudentStudyWorksDetailsParagraphBinding binding;
    private RequestManager glide;
    private TeacherCommentParagraphAdapter paragraphAdapter;
    /**
     * Sentences bound to the adapter; the list is cleared and refilled in place because the
     * adapter holds this instance.
     */
    private final List<TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean> showData = new ArrayList<>();
    /**
     * Raw sentence-leaving seconds as strings, one per sentence in order; the timer parses the
     * current sentence's entry on each tick.
     */
    private final List<String> finalTimeData = new ArrayList<>();

    /**
     * Submission id sent with every request; starts from the intent and is replaced by the
     * next-student answer.
     */
    private int ts_id;
    /**
     * Index of the highlighted sentence; only showSentence writes it, so highlight and index never
     * disagree.
     */
    private int currentPosition;
    private MediaPlayer mediaPlayer;
    /**
     * Playback offset in milliseconds saved on pause; nonzero makes the prepared callback seek
     * there.
     */
    private int pausePosition = 0;
    /**
     * True when the next play should resume; getReviewDetails also reads it to keep the highlight
     * in place.
     */
    private boolean isPaused = false;
    /**
     * True between prepareAsync and its prepared callback; clearing it turns a late callback into
     * a no-op.
     */
    private boolean isPreparing = false;
    /**
     * Seconds counted since playback began from the start; kept across pause and resume.
     */
    private int pageTime = 0;
    /**
     * The timer is posted and removed only through this one instance.
     */
    private final Handler handler = new Handler();
    private String recordAudioUrl = "";
    private String nickname = "";
    private String commentScore = "";
    /**
     * Kept as text; "0", also used for a null from the server, means no teacher score yet.
     */
    private String teacherScore = "";
    private String textComment = "";
    /**
     * Flower count chosen in the popup; 0 means nothing chosen and blocks confirm.
     */
    private int flowerNum = 0;

    /**
     * Opens the screen for submission ts_id, passed as an int extra.
     */
    public static void start(Context context, int ts_id) {
        Intent intent = new Intent(context, StudentStudyWorksDetailsParagraphActivity.class);
        intent.putExtra(TS_ID, ts_id);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // A missing extra yields 0, which is then sent as the id.
        ts_id = getIntent().getIntExtra(TS_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentStudyWorksDetailsParagraphBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Keeps the display awake during playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        glide = Glide.with(mContext);
        // Paired with the unregister in onDestroy; without it refresh events are not delivered.
        EventBus.getDefault().register(this);
        binding.titleContent.tvTitle.setText("详情");
        // The title bar's search slot is reused as the next-student button.
        binding.titleContent.tvSearch.setText("下一位");
        binding.titleContent.tvSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Two columns laid out vertically; GAP_HANDLING_NONE keeps the manager from moving items
        // between columns to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps showData and is told the current index through showSentence.
        paragraphAdapter = new TeacherCommentParagraphAdapter(mContext, R.layout.item_paragraph, showData);
        binding.recyclerView.setAdapter(paragraphAdapter);
        getReviewDetails();
    }

    /**
     * 点评后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Other event codes are ignored.
        if (event.getCode() == EventMessageCode.REFRESH_COMMENT) {
            getReviewDetails();
        }
    }

    /**
     * Fetches the submission and fills the views; runs at start, after each successful action,
     * after next-student and on refresh events. Only code "1" updates state; the timeout message
     * logs out, other messages are toasted, and a body without code changes nothing.
     */
    private void getReviewDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        OkGoUtils.getInstance()
                .url(ApiManager.Task.GET_TASK_REVIEW_DETAILS)
                .tag("任务点评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    // Gson gives typed access to data; the student block is read
                                    // from the raw JSONObject.
                                    TaskReviewDetailsBean bean = new Gson().fromJson(result, TaskReviewDetailsBean.class);
                                    TaskReviewDetailsBean.DataBean data = bean.getData();
                                    // optJSONObject gives null when student is absent or not an
                                    // object, leaving name and avatar as they were.
                                    JSONObject student = json.getJSONObject("data").optJSONObject("student");
                                    if (student != null) {
                                        nickname = student.optString("nickname");
                                        String remarksNickname = student.optString("remarks_nickname");
                                        // The remark name wins unless it is empty or the literal
                                        // text "null".
                                        binding.tvName.setText("".equals(remarksNickname) || "null".equals(remarksNickname) ? nickname : remarksNickname);
                                        GlideShowUtils.GlidePicture(glide, student.optString("avatar_url"), binding.ivHead);
                                    }
                                    binding.tvBookName.setText(data.getChild().getBookRes().getName());
                                    binding.tvChapterName.setText(data.getChild().getBookRes().getChapterName());
                                    // Null scores become "0" and a null comment becomes "", so
                                    // later comparisons never see null.
                                    commentScore = data.getCommentScore() == null ? "0" : data.getCommentScore();
                                    teacherScore = data.getTeacherScore() == null ? "0" : data.getTeacherScore();
                                    textComment = data.getTextComment() == null ? "" : data.getTextComment();
                                    binding.tvCommentScore.setText(commentScore);
                                    // A teacher score of "0" is shown as 暂无 (none yet).
                                    binding.tvTeacherScore.setText("0".equals(teacherScore) ? "暂无" : teacherScore);
                                    binding.tvFlowerNum.setText(String.valueOf(data.getRewardNum()));
                                    // Refilled in place so the adapter, holding this same list,
                                    // sees the new sentences.
                                    showData.clear();
                                    showData.addAll(data.getChild().getBookRes().getContent());
                                    // While playback runs or is paused the highlight stays on the
                                    // current sentence, so a reload after an action does not jump
                                    // away from the audio; otherwise it goes back to sentence 0.
                                    boolean keepSentence = isPaused || (mediaPlayer != null && mediaPlayer.isPlaying());
                                    showSentence(keepSentence ? currentPosition : 0);
                                    // Read by playRecord on the next play, so a playback already
                                    // running keeps its old source.
                                    recordAudioUrl = data.getContent();
                                    finalTimeData.clear();
                                    if (data.getTimeDot() != null) {
                                        // Brackets are stripped and the rest split on commas with
                                        // limit -1, keeping empty trailing pieces; "[2, 5]" gives
                                        // "2" and " 5", trimmed later when parsed.
                                        String[] times = data.getTimeDot().replace("[", "").replace("]", "").split(",", -1);
                                        for (String time : times) {
                                            finalTimeData.add(time);
                                        }
                                    }
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    // Matches the server's timeout text exactly; any other wording
                                    // is toasted below.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Covers malformed bodies and missing code, msg or data keys, which
                            // the throwing getters report.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String errorMsg) {
                        // Base handling runs first, then the error text is toasted.
                        super.onError(code, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        //下一位
        binding.titleContent.tvSearch.setOnClickListener(v -> turnStudentTask());
        //学生录音
        binding.llTape.setOnClickListener(v -> playRecord());
        binding.tvFlower.setOnClickListener(v -> showPopupFlower());
        // Score and redo reason share one input popup; the trimmed, non-empty text goes to the
        // given method.
        binding.tvCommentScore.setOnClickListener(v -> showPopupInput("学生得分", "请输入学生得分", this::setCommentScore));
        // Passes "" instead of "0" so the comment screen gets an empty teacher score when none was
        // given.
        binding.tvTextComment.setOnClickListener(v ->
                StudentStudyTextCommentActivity.start(mContext, ts_id, nickname, commentScore,
                        "0".equals(teacherScore) ? "" : teacherScore, textComment));
        binding.tvRedo.setOnClickListener(v -> showPopupInput("重做理由", "请输入重做理由", this::taskReform));
    }

    /**
     * Plays or pauses the student's recording. While it plays, the highlight moves on at the
     * timeDot seconds: each entry is the second at which its sentence is left.
     */
    private void playRecord() {
        // A tap while playing pauses: the offset is saved, the timer stopped, and isPaused set so
        // the next tap resumes.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            isPaused = true;
            handler.removeCallbacks(listenRunnableTimer);
            binding.ivTape.setImageResource(R.drawable.ic_play);
            return;
        }
        // One player is created lazily and reused; every play resets it and prepares again, resume
        // included.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // A fresh play clears both counters and moves the highlight back to sentence 0 through
        // showSentence.
        if (!isPaused) {
            pageTime = 0;
            pausePosition = 0;
            showSentence(0);
        }
        isPaused = false;
        // reset returns the player to the idle state setDataSource requires.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(recordAudioUrl));
            mediaPlayer.setLooping(false);
            isPreparing = true;
            mediaPlayer.setOnPreparedListener(mp -> {
                // A pause or stop during preparation cleared isPreparing, so this late callback
                // must not start audio.
                if (!isPreparing) {
                    return;
                }
                isPreparing = false;
                mp.start();
                // Resume case: jump to the saved offset; on a fresh play it is 0 and no seek
                // happens.
                if (pausePosition != 0) {
                    mp.seekTo(pausePosition);
                }
                binding.ivTape.setImageResource(R.drawable.ic_pause);
                // The first tick comes one second after audio starts; each tick then reposts
                // itself.
                handler.postDelayed(listenRunnableTimer, 1000);
            });
            // Returning true marks the error handled, so the completion listener is not called for
            // it.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                isPreparing = false;
                handler.removeCallbacks(listenRunnableTimer);
                ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                binding.ivTape.setImageResource(R.drawable.ic_play);
                return true;
            });
            mediaPlayer.prepareAsync();
            // At the natural end the timer stops; isPaused is false, so the next tap restarts from
            // sentence 0.
            mediaPlayer.setOnCompletionListener(mp -> {
                handler.removeCallbacks(listenRunnableTimer);
                binding.ivTape.setImageResource(R.drawable.ic_play);
            });
        } catch (IOException | IllegalStateException e) {
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
            binding.ivTape.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Ticks once a second while playing. With entries "2","5","9": at pageTime 2 the highlight
     * moves to sentence 1, at 5 to sentence 2; it only advances while currentPosition is below
     * size - 1, so the last entry is never compared.
     */
    private final Runnable listenRunnableTimer = new Runnable() {
        @Override
        public void run() {
            pageTime++;
            // Reposts before the check, so ticks continue past the last sentence until
            // removeCallbacks stops them.
            handler.postDelayed(this, 1000);
            if (currentPosition < finalTimeData.size() - 1
                    && pageTime == Integer.parseInt(finalTimeData.get(currentPosition).trim())) {
                // Goes through showSentence so the index, adapter highlight and scroll all move
                // together.
                showSentence(currentPosition + 1);
            }
        }
    };

    /**
     * Stores the index, passes it to the adapter and redraws every row, since both the old and the
     * new highlighted rows change.
     */
    private void showSentence(int position) {
        currentPosition = position;
        paragraphAdapter.currentPosition(position);
        paragraphAdapter.notifyDataSetChanged();
        // Skips the scroll when the index is outside the list, as for index 0 on an empty list;
        // the index is still stored.
        if (position < showData.size()) {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    /**
     * 送红花弹窗
     */
    private void showPopupFlower() {
        // The choice is reset each time the popup opens, so confirm needs a fresh pick.
        flowerNum = 0;
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_award_flower);
        PopupAwardFlowerBinding popup = PopupAwardFlowerBinding.bind(basePopuView.getContentView());
        popup.tvTitle.setText("奖励红花");
        // Each option gets a listener holding its own two texts followed by the other two options'
        // views, in the order selectFlowerOption takes them.
        popup.llFlower5.setOnClickListener(new StudentStudyWorksDetailsParagraphClickListener(this,
                popup.tvFlower5, popup.tvFlower52, popup.llFlower10, popup.tvFlower10, popup.tvFlower102,
                popup.tvFlower15, popup.tvFlower152, popup.llFlower15));
        popup.llFlower10.setOnClickListener(new StudentStudyWorksDetailsParagraphClickListener(this,
                popup.tvFlower10, popup.tvFlower102, popup.llFlower5, popup.tvFlower5, popup.tvFlower52,
                popup.tvFlower15, popup.tvFlower152, popup.llFlower15));
        popup.llFlower15.setOnClickListener(new StudentStudyWorksDetailsParagraphClickListener(this,
                popup.tvFlower15, popup.tvFlower152, popup.llFlower5, popup.tvFlower5, popup.tvFlower52,
                popup.tvFlower10, popup.tvFlower102, popup.llFlower10));
        popup.ivClose.setOnClickListener(v -> basePopuView.dismiss());
        popup.tvConfirm.setOnClickListener(v -> {
            if (flowerNum == 0) {
                ToastUtils.getInstance().toast("请选择红花数量");
                return;
            }
            basePopuView.dismiss();
            taskAward(flowerNum);
        });
        // Outside taps do not close the popup; only the close icon or a confirmed choice does.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Selects the clicked flower option v (its two texts tvNum, tvUnit) and clears the other two
     * options. Called by StudentStudyWorksDetailsParagraphClickListener.
     */
    void selectFlowerOption(TextView tvNum,
            TextView tvUnit, LinearLayout llOther, TextView tvOtherNum, TextView tvOtherUnit, TextView tvOther2Num,
            TextView tvOther2Unit, LinearLayout llOther2, View v) {
        // The selected option turns purple with white text; the other two get white backgrounds
        // and dark text.
        int checked = mContext.getColor(R.color.purple_9d80ff);
        int normalText = mContext.getColor(R.color.gray_333333);
        v.setSelected(true);
        v.setBackgroundColor(checked);
        tvNum.setTextColor(Color.WHITE);
        tvUnit.setTextColor(Color.WHITE);
        llOther.setSelected(false);
        llOther.setBackgroundColor(Color.WHITE);
        llOther2.setSelected(false);
        llOther2.setBackgroundColor(Color.WHITE);
        tvOtherNum.setTextColor(normalText);
        tvOtherUnit.setTextColor(normalText);
        tvOther2Num.setTextColor(normalText);
        tvOther2Unit.setTextColor(normalText);
        // The count comes from the clicked view's id: ll_flower_5 gives 5, ll_flower_10 gives 10,
        // any other id 15.
        if (v.getId() == R.id.ll_flower_5) {
            flowerNum = 5;
        } else if (v.getId() == R.id.ll_flower_10) {
            flowerNum = 10;
        } else {
            flowerNum = 15;
        }
    }

    /**
     * Receives the trimmed, non-empty text from showPopupInput.
     */
    interface OnInputListener {
        void onInput(String content);
    }

    /**
     * 输入弹窗（学生得分、重做理由）；为空时提示 hint
     */
    private void showPopupInput(String title, String hint, OnInputListener listener) {
        // Reuses the teacher search popup layout and looks its views up by id.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        EditText et_content = basePopuView.findViewById(R.id.et_content);
        tv_title.setText(title);
        et_content.setHint(hint);
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String str = et_content.getText().toString().trim();
            // Blank or whitespace-only input keeps the popup open and toasts the hint.
            if ("".equals(str)) {
                ToastUtils.getInstance().toast(hint);
                return;
            }
            basePopuView.dismiss();
            listener.onInput(str);
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Award, score and redo each send ts_id plus one field and share post for the reply handling.
     */
    private void taskAward(int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        map.put("num", num);
        post(ApiManager.Task.TASK_AWARD, "奖励红花", map);
    }

    private void setCommentScore(String score) {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        map.put("comment_score", score);
        post(ApiManager.Task.SET_COMMENT_SCORE, "设置学生得分", map);
    }

    private void taskReform(String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        map.put("rejected_reason", reason);
        post(ApiManager.Task.TASK_REFORM, "打回重做", map);
    }

    /**
     * Posts one review action; on success toasts the server message and reloads the work.
     */
    private void post(String url, String tag, Map<String, Object> map) {
        // Same reply handling as getReviewDetails; on code "1" the reload shows the updated
        // scores, flowers or status while keeping the highlight if playback is active.
        OkGoUtils.getInstance()
                .url(url)
                .tag(tag)
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                    getReviewDetails();
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String errorMsg) {
                        super.onError(code, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    /**
     * 下一位：the server answers the next submission of the same task item (data.ts_id), which
     * this screen then shows.
     */
    private void turnStudentTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        OkGoUtils.getInstance()
                .url(ApiManager.Task.TASK_TURN_STUDENT)
                .tag("下一位")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    // Stops playback first so the old recording's timer does not
                                    // move the next student's highlight; it also clears isPaused,
                                    // so the reload below resets the highlight to sentence 0.
                                    stopRecord();
                                    // From this assignment on, the reload and every later action
                                    // target the next submission.
                                    ts_id = json.getJSONObject("data").getInt("ts_id");
                                    getReviewDetails();
                                } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(json.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String errorMsg) {
                        super.onError(code, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    /**
     * Stops the timer and clears both flags, so a pending prepare will not start and the next play
     * restarts from sentence 0. The player is kept; playRecord resets it before reuse.
     */
    private void stopRecord() {
        handler.removeCallbacks(listenRunnableTimer);
        isPaused = false;
        isPreparing = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        binding.ivTape.setImageResource(R.drawable.ic_play);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving during preparation: clearing isPreparing stops the prepared callback from
        // starting, and isPaused makes the next tap resume.
        if (isPreparing) {
            isPreparing = false;
            isPaused = true;
        }
        // While playing, playRecord takes its pause branch and saves the offset.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playRecord();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in initView; then the timer is stopped before the player is released
        // and dropped, so no tick runs after the screen is gone.
        EventBus.getDefault().unregister(this);
        stopRecord();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
