/*
 * Runs a read-aloud session over a list of sentences shown in a two-column grid: the learner picks
 * a sentence, can hear its source audio through a lazily created MediaPlayer, and records one
 * continuous take through RecordUtils. The flags isRecording, isPausing and isRecorded are the
 * shared state that showRecordState turns into visible buttons. A one-second Handler timer counts
 * recorded seconds, and each move to a later sentence during recording stores the current second.
 * Stopping fills in times for the remaining sentences. Submitting then uploads the file and posts
 * the returned URL together with those times.
 */
package com.rentalio.ywyd.module.tuozhan.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.RecordUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityParagraphFollowReadingBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.tuozhan.adapter.ParagraphAdapter;
import com.rentalio.ywyd.module.tuozhan.bean.GetChapterResourcesBean;
import com.rentalio.ywyd.module.tuozhan.bean.TaskAnswerBean;
import com.rentalio.ywyd.module.xueyuan.bean.FlippingPageTimeBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 段落跟读：学生逐句朗读并录音，记录换句时间，上传录音后提交（任务作答或作品）。
 * As in AudioPlayActivity, a task item that is not done (-1) or sent back (3) is answered through
 * taskAnswer; any other reading is handed in as a work.
 */
public class ParagraphFollowReadingActivity extends BaseActivity {

    /**
     * Intent extra keys written by start; the first four are read back in initGetIntent, where
     * missing ints default to 0.
     */
    private static final String CONTENT_DATA = "content_data";
    private static final String TASK_ID = "task_id";
    private static final String STATE = "state";
    private static final String RES_ID = "res_id";
    private static final String TS_ID = "ts_id";

    private ActivityParagraphFollowReadingBinding binding;
    private ParagraphAdapter paragraphAdapter;
    /**
     * Sentence list shared with the adapter, which is built on this same instance, so it is filled
     * in place and never replaced; currentPosition and the turn-time list index into it.
     */
    private final List<GetChapterResourcesBean.DataBean.ContentBean> contentData = new ArrayList<>();
    /**
     * task_id and state choose the submit path in uploadRecord; res_id is only sent by addWorks.
     */
    private int task_id;
    private int state;
    private int res_id;

    private RecordUtils recordUtils;
    /**
     * Created on first use in playVoice, reused for every sentence through reset, and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private boolean isVoicePreparing = false;   //原音加载中
    private int currentPosition = 0;
    /**
     * isRecording and isPausing become true only when RecordUtils reports a successful start, not
     * when the button is tapped.
     */
    private boolean isRecording = false;   //录音中（含暂停）
    private boolean isPausing = false;     //录音暂停
    private boolean isRecorded = false;    //录音已完成
    /**
     * Whole seconds recorded so far; the timer counts only while recording and not paused.
     */
    private int recordTime = 0;
    /**
     * One entry per sentence left while recording: the sentence and the second of the recording at
     * which it was left. Sent as time_dot, e.g. "[5,12,20]".
     */
    private final List<FlippingPageTimeBean> flippingPageTimeData = new ArrayList<>();
    /**
     * The no-argument Handler binds to the thread that builds the activity, so recordTimer updates
     * recordTime on the same thread that reads it.
     */
    private final Handler handler = new Handler();
    /**
     * Re-posts itself every 1000 ms and counts only full seconds, e.g. stopping 2.7 s into a take
     * leaves recordTime at 2; a pause removes it and a resume waits a fresh second.
     */
    private final Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            recordTime++;
            handler.postDelayed(this, 1000);
        }
    };

    public static void start(Context mContext, List<GetChapterResourcesBean.DataBean.ContentBean> contentData,
                             int task_id, int state, int res_id, int ts_id) {
        Intent intent = new Intent(mContext, ParagraphFollowReadingActivity.class);
        // Copying into an ArrayList makes the list Serializable; the elements must be serializable
        // too for the extra to be written.
        intent.putExtra(CONTENT_DATA, (Serializable) new ArrayList<>(contentData));
        intent.putExtra(TASK_ID, task_id);
        intent.putExtra(STATE, state);
        intent.putExtra(RES_ID, res_id);
        intent.putExtra(TS_ID, ts_id);
        mContext.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initGetIntent() {
        super.initGetIntent();
        // Null when the extra is absent, which leaves contentData empty.
        List<GetChapterResourcesBean.DataBean.ContentBean> list =
                (List<GetChapterResourcesBean.DataBean.ContentBean>) getIntent().getSerializableExtra(CONTENT_DATA);
        if (list != null) {
            contentData.addAll(list);
        }
        task_id = getIntent().getIntExtra(TASK_ID, 0);
        state = getIntent().getIntExtra(STATE, 0);
        res_id = getIntent().getIntExtra(RES_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityParagraphFollowReadingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Keeps the screen on so it does not sleep during long readings or recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recordUtils = new RecordUtils(this);
        binding.tvTitle.setText("跟读");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops items from moving between the two spans after they have been
        // laid out.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        paragraphAdapter = new ParagraphAdapter(mContext, R.layout.item_paragraph, contentData);
        binding.recyclerView.setAdapter(paragraphAdapter);
        // With all flags false, this shows only the microphone button, labelled for a new
        // recording.
        showRecordState();
    }

    @Override
    public void initData() {
        // Highlights the first sentence; no time is stored because nothing is recording yet.
        onSentenceChange(0);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        //选择当前朗读的句子
        paragraphAdapter.setOnItemClickListener((adapter, view, position) -> onSentenceChange(position));
        //原音
        binding.llHear.setOnClickListener(v -> playVoice());
        //录音：开始、暂停、继续
        binding.llMicrophone.setOnClickListener(v -> {
            // Three-way toggle: no take yet starts one, a paused take resumes, and a running take
            // pauses.
            if (ClickUtils.isFastDoubleClick()) return;
            if (!isRecording) {
                startRecord();
            } else if (isPausing) {
                resumeRecord();
            } else {
                pauseRecord();
            }
        });
        //完成录音
        binding.tvComplete.setOnClickListener(v -> {
            // Pauses first, unless already paused, so the timer stops while the confirm popup is
            // open.
            if (!isPausing) {
                pauseRecord();
            }
            showPopupTapeStop();
        });
        //试听录音
        binding.llPlay.setOnClickListener(v -> playRecord());
        //重录
        binding.llToReplay.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            // Stops playback of the previous take before startRecord clears its times and records
            // over it.
            recordUtils.stopPlayer();
            startRecord();
        });
        //提交
        binding.tvSubmit.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            uploadRecord();
        });
    }

    /**
     * Stops the source audio, moves the highlight, and while recording stamps turn times, e.g. at
     * second 7 a jump from sentence 0 to 3 gives entries 0, 1 and 2 the value 7; going back adds
     * nothing.
     */
    private void onSentenceChange(int position) {
        stopVoice();
        currentPosition = position;
        paragraphAdapter.currentPosition(position);
        paragraphAdapter.notifyDataSetChanged();
        if (isRecording) {
            keepFlippingTime(position);
        }
    }

    /**
     * Every sentence before toPage that has no time yet gets the current second as its turn time.
     */
    private void keepFlippingTime(int toPage) {
        // Only appends and never overwrites, e.g. size 1, toPage 3, recordTime 12 adds two entries
        // of 12; a toPage at or below the size adds none.
        while (flippingPageTimeData.size() < toPage) {
            flippingPageTimeData.add(new FlippingPageTimeBean(recordTime));
        }
    }

    /**
     * An empty list gives "[]".
     */
    private String timeDot() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < flippingPageTimeData.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(flippingPageTimeData.get(i).getTime());
        }
        return sb.append("]").toString();
    }

    private void showRecordState() {
        binding.tvMicrophone.setText(!isRecording ? "录音" : isPausing ? "继续" : "暂停");
        binding.tvComplete.setVisibility(isRecording ? View.VISIBLE : View.GONE);
        binding.llPlay.setVisibility(isRecorded ? View.VISIBLE : View.GONE);
        binding.llToReplay.setVisibility(isRecorded ? View.VISIBLE : View.GONE);
        binding.tvSubmit.setVisibility(isRecorded ? View.VISIBLE : View.GONE);
        // After a finished take the microphone is hidden, so a new take starts only through the
        // replay button.
        binding.llMicrophone.setVisibility(isRecorded ? View.GONE : View.VISIBLE);
    }

    private void startRecord() {
        // Without the permission it only asks for it (request code 1) and returns; recording
        // starts on a later tap.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        stopVoice();
        // Clears the old take's state before the recorder starts, so old turn times never mix with
        // new ones.
        isRecorded = false;
        recordTime = 0;
        flippingPageTimeData.clear();
        // isRecording is still false here, so this only moves the highlight back to the first
        // sentence.
        onSentenceChange(0);
        recordUtils.startRecorder(new RecordUtils.OnRecordListener() {
            @Override
            public void onRecordSuccess() {
                // Flags and the timer change only after a confirmed start; on failure the flags
                // stay as they were and only a toast appears.
                runOnUiThread(() -> {
                    isRecording = true;
                    isPausing = false;
                    handler.postDelayed(recordTimer, 1000);
                    showRecordState();
                });
            }

            @Override
            public void onRecordFail() {
                runOnUiThread(() -> ToastUtils.getInstance().toast("录音失败"));
            }
        });
    }

    private void pauseRecord() {
        // Removes the timer first so a pending tick does not count paused time.
        handler.removeCallbacks(recordTimer);
        isPausing = true;
        recordUtils.pauseRecord(null);
        showRecordState();
    }

    private void resumeRecord() {
        isPausing = false;
        recordUtils.resumeRecord(null);
        // Posts the timer again, so the next second is counted a full second after resuming.
        handler.postDelayed(recordTimer, 1000);
        showRecordState();
    }

    private void stopRecord() {
        handler.removeCallbacks(recordTimer);
        // Gives every remaining sentence the final second, e.g. 5 sentences, 2 entries and
        // recordTime 30 add entries 2 to 4 with 30, so time_dot then holds one value per sentence.
        keepFlippingTime(contentData.size());
        // On failure the flags stay unchanged, leaving the take paused and still shown as in
        // progress.
        recordUtils.stopRecord(new RecordUtils.OnRecordListener() {
            @Override
            public void onRecordSuccess() {
                runOnUiThread(() -> {
                    isRecording = false;
                    isPausing = false;
                    isRecorded = true;
                    showRecordState();
                });
            }

            @Override
            public void onRecordFail() {
                runOnUiThread(() -> ToastUtils.getInstance().toast("录音失败"));
            }
        });
    }

    //结束录音确认
    private void showPopupTapeStop() {
        // Closing leaves the take paused, continue resumes it, and confirm stops it; outside taps
        // are ignored so one of these must be chosen.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_tape_stop);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText("结束录音");
        tv_msg.setText("确定结束录音吗？");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvContinue).setOnClickListener(v -> {
            basePopuView.dismiss();
            resumeRecord();
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            basePopuView.dismiss();
            stopRecord();
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    private void playRecord() {
        // Playing pauses, a nonzero position resumes, and otherwise the recorded file is played
        // from the start.
        if (recordUtils.isPlaying()) {
            recordUtils.clickMediaPause();
            binding.ivPlay.setImageResource(R.drawable.ic_play);
        } else if (recordUtils.getPlayCurrentPosition() > 0) {
            recordUtils.clickMediaResume();
            binding.ivPlay.setImageResource(R.drawable.ic_pause);
        } else {
            recordUtils.clickMediaPlay(recordUtils.getRecorderFile(), mp -> runOnUiThread(() -> {
                recordUtils.stopPlayer();
                binding.ivPlay.setImageResource(R.drawable.ic_play);
            }), (mp, what, extra) -> {
                runOnUiThread(() -> {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    binding.ivPlay.setImageResource(R.drawable.ic_play);
                });
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            binding.ivPlay.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Plays or stops the original audio of the current sentence.
     */
    private void playVoice() {
        // isVoicePreparing is needed because isPlaying stays false during prepareAsync; a tap in
        // either case acts as stop.
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || isVoicePreparing)) {
            stopVoice();
            return;
        }
        // Guards an empty list or a position past its end.
        if (currentPosition >= contentData.size()) return;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the reused player to the idle state, in which setDataSource may be called
        // again.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(contentData.get(currentPosition).getAudioUrl()));
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(mp -> {
                isVoicePreparing = false;
                mp.start();
                binding.ivHear.setImageResource(R.drawable.ic_pause);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                isVoicePreparing = false;
                ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                binding.ivHear.setImageResource(R.drawable.ic_play);
                return true;
            });
            mediaPlayer.setOnCompletionListener(mp -> binding.ivHear.setImageResource(R.drawable.ic_play));
            // Set before prepareAsync so a quick second tap stops the preparing audio instead of
            // starting another.
            isVoicePreparing = true;
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
        }
    }

    private void stopVoice() {
        // A preparing player is reset, since stop is not a valid call while it is preparing; a
        // stopped player is reset again on the next playVoice.
        if (mediaPlayer != null && isVoicePreparing) {
            isVoicePreparing = false;
            mediaPlayer.reset();
        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        binding.ivHear.setImageResource(R.drawable.ic_play);
    }

    /**
     * 上传录音
     */
    private void uploadRecord() {
        // A null file ends the submit with a toast and no request.
        File file = recordUtils.getRecorderFile();
        if (file == null) {
            ToastUtils.getInstance().toast("录音文件为空");
            return;
        }
        OkGoUtils.getInstance()
                .url(ApiManager.Other.POST_UPLOAD_FILE)
                .tag("上传文件")
                .fileParams("file", file)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // A response without "code" is ignored silently; only the string "1"
                            // counts as success, and the URL is read from data.url.
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    String url = json.getJSONObject("data").getString("url");
                                    // Both conditions are needed, e.g. state -1 with task_id 0
                                    // still goes to addWorks.
                                    if (task_id != 0 && (state == -1 || state == 3)) {
                                        taskAnswer(url);
                                    } else {
                                        addWorks(url);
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
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String msg) {
                        // Runs the base error handling and then also shows the message.
                        super.onError(code, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 任务作答：录音地址和翻页时间
     */
    private void taskAnswer(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_child_id", task_id);
        map.put("content", url);
        map.put("content_type", 2);
        // time_dot is built from the turn times completed in stopRecord.
        map.put("time_dot", timeDot());
        OkGoUtils.getInstance()
                .url(ApiManager.Task.TASK_ANSWER)
                .tag("任务回答")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    // The same response is parsed again into TaskAnswerBean for
                                    // its message and the star count; the screen stays open until
                                    // the reward popup is closed.
                                    TaskAnswerBean taskAnswerBean = new Gson().fromJson(result, TaskAnswerBean.class);
                                    ToastUtils.getInstance().toast(taskAnswerBean.getMsg());
                                    EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_TASK));
                                    //已提交，隐藏跟读入口
                                    EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_GRAPHIC_PARAGRAPH));
                                    popupRewardStar(taskAnswerBean.getData().getNum());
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
                    public void onError(RequestCodeEnum code, String msg) {
                        super.onError(code, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 添加作品（自由朗读）
     */
    private void addWorks(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("res_id", res_id);
        map.put("works_url", url);
        map.put("time_dot", timeDot());
        // Unlike taskAnswer, a success closes the screen at once with no reward popup.
        OkGoUtils.getInstance()
                .url(ApiManager.Task.ADD_STUDENT_WORKS)
                .tag("添加作品")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    SuccessStateBean successStateBean = new Gson().fromJson(result, SuccessStateBean.class);
                                    ToastUtils.getInstance().toast(successStateBean.getMsg());
                                    finishAty();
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
                    public void onError(RequestCodeEnum code, String msg) {
                        super.onError(code, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    //奖励弹窗
    private void popupRewardStar(int num) {
        // Both buttons dismiss and finish, and outside taps are disabled, so the popup can only be
        // closed through them.
        BasePopuView popup = new BasePopuView(mContext);
        popup.setContentView(R.layout.popup_reward_star);
        TextView tv_num = popup.findViewById(R.id.tv_num);
        tv_num.setText(num + "颗");
        popup.findViewById(R.id.tvClose).setOnClickListener(v -> {
            popup.dismiss();
            finishAty();
        });
        popup.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            popup.dismiss();
            finishAty();
        });
        popup.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops the source audio and pauses a running take so the timer does
        // not count the time away; the take stays paused on return.
        super.onPause();
        stopVoice();
        if (isRecording && !isPausing) {
            pauseRecord();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the timer so the runnable is not left posted after the activity is destroyed.
        handler.removeCallbacks(recordTimer);
        recordUtils.stopPlayer();
        recordUtils.destroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
