/*
 * Plays one audio resource with a rotating cover, a seek bar and elapsed and total time labels,
 * then reports that the listener finished it. The launch extras are read in initGetIntent and the
 * layout is built in initLayout. initView sets up the cover, title and animator. initData then
 * fetches the chapter list, starts a 500 ms timer and begins playback through prepareMedia. Two
 * flags, isPlaying and isPausing, are read by every button, the seek bar and the completion
 * listener to decide whether a tap prepares, resumes or pauses the player. On completion the state
 * extra chooses between a local reward popup, a star request or a task submission, and onDestroy
 * cancels the timer and releases the player.
 */
package com.rentalio.ywyd.module.tuozhan.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityAudioPlayBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.tuozhan.adapter.ChapterResourcesListAdapter;
import com.rentalio.ywyd.module.tuozhan.bean.ChapterResourcesBean;
import com.rentalio.ywyd.module.tuozhan.bean.TaskAnswerBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioPlayActivity extends BaseActivity {

    /**
     * Extra keys shared by start and initGetIntent; each putExtra must match its get by key and by
     * type, or getIntExtra falls back to 0 and getStringExtra to null.
     */
    private static final String TASK_ID = "task_id";
    private static final String STATE = "state";
    private static final String RES_ID = "res_id";
    private static final String MATERIAL_NAME = "materialName";

    private static String VIDEO_URL = "videoUrl";
    private static String COVER_URL = "coverUrl";
    private static String BOOK_ID = "book_id";

    private String videoUrl = "";
    private String coverUrl = "";
    /**
     * These four fields are static, so they belong to the class rather than to one screen: each
     * launch overwrites them and other classes can read the latest launch's values. state later
     * chooses the completion branch in prepareMedia.
     */
    public static int task_id;
    public static int state;
    public static String res_id;
    public static String materialName;
    private int book_id;

    private ActivityAudioPlayBinding binding;
    private RequestManager glide;
    private ObjectAnimator animator;
    private TimerTask timerTask;
    private Timer timer;
    private MediaPlayer player;   // 播放器
    private int currentPlaying = 0;   // 播放列表中正在播放的项的索引，初始为第一项
    /**
     * True while audio is audible, so the next play tap pauses. It is set to true right after a
     * fresh prepare.
     */
    private boolean isPausing;
    /**
     * True once a player has been prepared for the current pass and has not reached completion;
     * the completion listener clears it so the next play tap prepares again.
     */
    private boolean isPlaying;
    /**
     * Filled by getChapterList; the same list instance is handed to the adapter in showPopupList,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<ChapterResourcesBean.DataBean> data = new ArrayList<>();


    /**
     * Launch helper; a book_id of 0 hides the chapter list button in initView, and res_id is
     * passed on to rewardStar and to the video screen.
     */
    public static void start(Context context, String videoUrl, String coverUrl, int task_id, int state,
                             String res_id, int book_id, String materialName) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(COVER_URL, coverUrl);
        intent.putExtra(TASK_ID, task_id);
        intent.putExtra(STATE, state);
        intent.putExtra(RES_ID, res_id);
        intent.putExtra(BOOK_ID, book_id);
        intent.putExtra(MATERIAL_NAME, materialName);
        context.startActivity(intent);
    }

    /**
     * Missing extras yield null strings and 0 ints; a null videoUrl makes prepareMedia show a
     * toast and close the screen.
     */
    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        videoUrl = getIntent().getStringExtra(VIDEO_URL);
        coverUrl = getIntent().getStringExtra(COVER_URL);
        task_id = getIntent().getIntExtra(TASK_ID, 0);
        state = getIntent().getIntExtra(STATE, 0);
        res_id = getIntent().getStringExtra(RES_ID);
        materialName = getIntent().getStringExtra(MATERIAL_NAME);
        book_id = getIntent().getIntExtra(BOOK_ID, 0);
    }


    /**
     * 返回View
     *
     * @return View
     */
    @Override
    public View initLayout() {
        binding = ActivityAudioPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * findView,toolbar初始化
     */
    @Override
    public void initView() {

        // cover
        glide = Glide.with(mContext);
        GlideShowUtils.GlidePicture(glide, coverUrl, binding.ivCover);

        // title
        binding.titleContent.tvTitle.setText(materialName);
        binding.titleContent.tvSearch.setVisibility(View.GONE);

        // One full turn every 20 s, restarting from 0 degrees and repeating until paused; every
        // control starts, pauses or resumes it alongside the player.
        animator = ObjectAnimator.ofFloat(binding.ivCover, "rotation", 0F, 360.0F);
        animator.setDuration(20000L);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        // Without a book there is no chapter list to show, so the list button is hidden.
        if (book_id == 0) {
            binding.tvList.setVisibility(View.GONE);
        } else {
            binding.tvList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 逻辑执行
     */
    @Override
    public void initData() {

        OnSeekBarChangeControl onSeekBarChangeControl = new OnSeekBarChangeControl();
        binding.sbProgress.setOnSeekBarChangeListener(onSeekBarChangeControl);

        // The chapter request is asynchronous; playback below starts without waiting for it.
        getChapterList();

        // Runs on the Timer's own background thread every 500 ms and only forwards to updateTimer
        // while a player is prepared; updateTimer moves the view work onto the main thread.
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPlaying) {
                    AudioPlayActivity.this.updateTimer();
                }

            }
        };

        // The timer and its task are kept. onDestroy cancels both so no update runs against a
        // released player and the timer thread ends.
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 500);

        // On a fresh start both flags are false, so playback begins at once; setting both to true
        // afterwards is what the play button reads as audible.
        if (!isPausing && !isPlaying) {
            binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
            animator.start();
            this.prepareMedia();
            isPlaying = true;
            isPausing = true;
        }

    }

    private void getChapterList() {
        // Cleared first so a repeated call does not append duplicate chapters.
        data.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("book_id", book_id);
        OkGoUtils.getInstance().url("http://app.example/teacher/chapter/chapterResource")
                .tag("章节文章列表（无分页）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A response without a code field is ignored silently; code is
                            // compared as the string 1 before the Gson parse, and the parsed
                            // bean's code is checked again as an int.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    //执行解析
                                    ChapterResourcesBean chapterResourcesBean =
                                            new Gson().fromJson(result, ChapterResourcesBean.class);
                                    if (chapterResourcesBean.getCode() == 1) {
                                        data.addAll(chapterResourcesBean.getData());
                                    } else {
                                        //失败提示
                                        ToastUtils.getInstance().toast(chapterResourcesBean.getMsg());
                                    }
                                } else {
                                    //登录超时，重新登录
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON ends in a generic data-error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String msg) {
                        // After the base handling runs, the error message is shown to the user.
                        super.onError(requestCode, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 提交任务
     */
    private void submitTask() {
        // Answers the task with id task_id using empty content and a fixed content_type of 3.
        Map<String, Object> map = new HashMap<>();
        map.put("task_child_id", task_id);
        map.put("content", "");
        map.put("content_type", 3);
        OkGoUtils.getInstance().url("http://app.example/teacher/student.task/taskAnswer")
                .tag("任务回答")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    //执行解析
                                    TaskAnswerBean taskAnswerBean = new Gson().fromJson(result, TaskAnswerBean.class);
                                    if (taskAnswerBean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(taskAnswerBean.getMsg());
                                        // REFRESH_TASK tells subscribers to reload their task
                                        // data, then the popup shows the star count returned by
                                        // the server.
                                        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_TASK));
                                        popupRewardStar(taskAnswerBean.getData().getNum());
                                    } else {
                                        //失败提示
                                        ToastUtils.getInstance().toast(taskAnswerBean.getMsg());
                                    }
                                } else {
                                    //登录超时，重新登录
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        // Unlike getChapterList, this path also closes the player
                                        // after opening the login screen.
                                        AudioPlayActivity.this.finishAty();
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
                    public void onError(RequestCodeEnum requestCode, String msg) {
                        super.onError(requestCode, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 奖励星星
     */
    private void rewardStar() {
        // Requests a fixed award of five stars for res_id; on success the popup shows the same
        // fixed 5 rather than a count from the response.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("status", 1);
        map.put("num", 5);//星星数
        map.put("is_type", 2);
        map.put("res_id", res_id);
        OkGoUtils.getInstance().url("http://app.example/teacher/student/staradd")
                .tag("奖励星星")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    //执行解析
                                    SuccessStateBean successStateBean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (successStateBean.getCode() == 1) {
                                        popupRewardStar(5);
                                    } else {
                                        //失败提示
                                        ToastUtils.getInstance().toast(successStateBean.getMsg());
                                    }
                                } else {
                                    //登录超时，重新登录
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        AudioPlayActivity.this.finishAty();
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
                    public void onError(RequestCodeEnum requestCode, String msg) {
                        super.onError(requestCode, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * Shows the reward popup with the star count followed by the unit character. Outside taps do
     * not dismiss it, so the user must pick close, which also finishes this screen, or confirm.
     */
    private void popupRewardStar(int star) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_reward_star);
        ((TextView) basePopuView.findViewById(R.id.tv_num)).setText(star + "颗");
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
                AudioPlayActivity.this.finishAty();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
                // After completion both flags are false, so confirm replays the track from the
                // start; if playback was already restarted, confirm only closes the popup.
                if (!isPausing && !isPlaying) {
                    binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                    animator.start();
                    if (!player.isPlaying()) {
                        currentPlaying = --currentPlaying; // 索引-1
                    }
                    AudioPlayActivity.this.prepareMedia();
                    isPausing = true;
                    isPlaying = true;
                }
            }
        });
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * 播放准备
     */
    private void prepareMedia() {
        // A player marked as playing is stopped and reset, and the previous player is released
        // before the field is pointed at a new instance.
        if (this.isPlaying) {
            this.player.stop();
            this.player.reset();
        }
        if (this.player != null) {
            this.player.release();
        }

        // create() prepares synchronously, so the duration can be read once it returns a player.
        player = videoUrl == null ? null : MediaPlayer.create(getApplicationContext(), Uri.parse(videoUrl));
        // MediaPlayer.create returns null when the source cannot be opened or prepared; the screen
        // then shows a toast and closes instead of playing.
        if (player == null) {
            ToastUtils.getInstance().toast("数据异常");
            AudioPlayActivity.this.finishAty();
            return;
        }

        // The seek bar max is the duration in milliseconds, so progress values and seekTo share
        // one unit. Example: 754,000 ms gives 754 s, 12 min, and 754 − 720 = 34 s, shown as 12:34;
        // minutes are not capped, so a 65-minute track shows 65:00.
        int duration = player.getDuration();
        binding.sbProgress.setMax(duration);

        int allSeconds = duration / 1000;
        int allMin = allSeconds / 60;
        allSeconds = allSeconds - allMin * 60;
        String progressTotalText = String.format("%02d:%02d", allMin, allSeconds);
        binding.tvProgressTotal.setText(progressTotalText);

        player.start();

        // Set on each new player. Clearing both flags here is what makes the next play tap or
        // popup confirm prepare a fresh player.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.ivPlay.setImageResource(R.drawable.ic_audio_pause);
                animator.pause();
                player.pause();   // 暂停音频
                isPlaying = false;
                isPausing = false;

                // Example: state 8 shows 20 stars locally with no request; state 3 or -1 submits
                // the task; any other value, including the default 0, requests five stars.
                if (state != 3 && state != -1) {
                    if (state == 8) {
                        popupRewardStar(20);
                    } else {
                        rewardStar();
                    }

                } else {
                    submitTask();
                }

            }
        });
    }

    /**
     * Called from the timer thread; runOnUiThread posts the work to the main thread, where the
     * null check covers runs queued before onDestroy cleared player. Example: 125,400 ms gives 125
     * s, 2 min and 5 s, shown as 02:05, while the seek bar receives the raw 125400.
     */
    private void updateTimer() {
        runOnUiThread(() -> {
            if (player == null) {
                return;
            }
            int currentPosition = player.getCurrentPosition();    // 当前的播放时间
            int currentSeconds = currentPosition / 1000;
            int currentMin = currentSeconds / 60;
            currentSeconds = currentSeconds - currentMin * 60;

            String progressCurrentText = String.format("%02d:%02d", currentMin, currentSeconds);

            binding.sbProgress.setProgress(currentPosition);
            binding.tvProgressCurrent.setText(progressCurrentText);
        });

    }

    /**
     * 监听事件
     */
    @Override
    public void initListener() {

        binding.titleContent.ivBack.setOnClickListener(view -> finishAty());

        binding.tvList.setOnClickListener(view -> {
            showPopupList();
        });

        // Restarts the current videoUrl from the start, because prepareMedia releases the old
        // player and creates a new one at position 0; both flags end true, meaning audible.
        binding.ivPre.setOnClickListener(view -> {
            Log.i("INFO", "onClick:重播按钮被点击！");
            binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
            animator.start();
            if (!player.isPlaying()) {
                currentPlaying = --currentPlaying; // 索引-1
            }
            this.prepareMedia();
            isPausing = true;
            isPlaying = true;
        });

        // Three cases: both flags false (fresh or completed) prepares and plays from the start;
        // isPlaying without isPausing resumes a paused player; otherwise audio is audible and is
        // paused. The toggle below flips isPausing in every case, giving true after the first two
        // cases and false after a pause.
        binding.ivPlay.setOnClickListener(view -> {
            Log.i("INFO", "onClick:开始暂停按钮被点击！");

            if (!isPausing && !isPlaying) {
                binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                animator.start();
                this.prepareMedia();
                isPlaying = true;
            } else if (!isPausing && isPlaying) {
                binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                animator.resume();
                player.start();
            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_audio_pause);
                animator.pause();
                player.pause();
            }

            isPausing = !isPausing;
        });


        // prepareMedia reads only videoUrl, so this restarts the current source from the beginning
        // and marks it audible.
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("INFO", "onClick:重播按钮被点击！");
                binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                currentPlaying = ++currentPlaying; // 索引+1
                AudioPlayActivity.this.prepareMedia();
                animator.start();
                isPausing = true;
                isPlaying = true;
            }
        });


    }

    /**
     * Left-side drawer listing chapters and their resources. The adapter reads data directly, so
     * it shows whatever getChapterList has loaded by the time it opens, which can be nothing if
     * the request has not finished.
     */
    private void showPopupList() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview_3);
        RecyclerView popupRecycler = basePopuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ChapterResourcesListAdapter listAdapter = new ChapterResourcesListAdapter(R.layout.item_chapter_resourde_list, data, new ChapterResourcesListAdapter.OnCheckListener() {
            @Override
            public void onCheck(int checIndex, int childIndex, int gradeIndex) {
                ChapterResourcesBean.DataBean.ChapterResourceBean chapterResourceBean =
                        data.get(checIndex).getChapterResource().get(childIndex);
                binding.titleContent.tvTitle.setText(chapterResourceBean.getName());
                // Type 1 is audio and plays here in place by swapping videoUrl. Type 2 opens the
                // video screen and finishes this one. Type 3 opens the graphic screen while this
                // one stays open, and any other type opens the paragraph screen and finishes.
                if (chapterResourceBean.getType() == 1) {
                    binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                    animator.start();
                    if (!player.isPlaying()) {
                        currentPlaying = --currentPlaying; // 索引-1
                    }
                    // The resource content is a path that is appended to the resource host.
                    videoUrl = "https://res.example/" + chapterResourceBean.getContent();
                    AudioPlayActivity.this.prepareMedia();
                    isPausing = true;
                    isPlaying = true;
                } else if (chapterResourceBean.getType() == 2) {
                    VideoPlayActivity.start(mContext, "https://res.example/" + chapterResourceBean.getContent(),
                            chapterResourceBean.getCoverUrl(), 0, state, String.valueOf(res_id),
                            book_id, chapterResourceBean.getName());
                    AudioPlayActivity.this.finishAty();
                } else if (chapterResourceBean.getType() == 3) {
                    GraphicActivity.start(mContext, gradeIndex, book_id, 0, state, 0);
                } else {
                    ParagraphActivity.start(mContext, gradeIndex, book_id, 0, state, 0);
                    AudioPlayActivity.this.finishAty();
                }
                basePopuView.dismiss(true);
            }
        });
        popupRecycler.setAdapter(listAdapter);
        // Tapping iv_look flips the chapter's check flag, and only that row is redrawn to reflect
        // it.
        listAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.iv_look) {
                if (data.get(i).isCheck()) {
                    data.get(i).setCheck(false);
                } else {
                    data.get(i).setCheck(true);
                }
                baseQuickAdapter.notifyItemChanged(i);
            }
        });
        basePopuView.setOutSideDismiss(true)
                .setPopupGravity(Gravity.LEFT)
                .showPopupWindow();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no new update is scheduled; player is then stopped only
        // if playing, released and set to null, which makes already-posted updateTimer runs return
        // early.
        this.timerTask.cancel();
        this.timer.cancel();
        if (player == null) {   // 资源已经释放，退出
            return;
        }
        if (player.isPlaying()) {    // 正在播放，停止
            player.stop();
        }
        player.release();
        player = null;
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    /**
     * Works in milliseconds, because prepareMedia sets the max to the duration. Touching the bar
     * pauses audio and rotation, and releasing it resumes them only if audio was audible before.
     */
    private class OnSeekBarChangeControl implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Only user drags seek; the timer's setProgress calls arrive with fromUser false, so
            // they never feed back into seekTo.
            if (b) {
                AudioPlayActivity.this.player.seekTo(i);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            AudioPlayActivity.this.player.pause();

            AudioPlayActivity.this.animator.pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Resumes only when both flags are true, meaning audio was audible before the drag; a
            // paused or completed track stays silent at the new position.
            if (!isPlaying || !isPausing) {
                return;
            }
            AudioPlayActivity.this.player.start();

            int progress = seekBar.getProgress();
            // A drag to under 10 ms from the start restarts the rotation from 0 degrees; otherwise
            // the cover continues from the angle where it was paused.
            if (progress < 10) {
                AudioPlayActivity.this.animator.start();

            } else {
                AudioPlayActivity.this.animator.resume();
            }
        }
    }
}
