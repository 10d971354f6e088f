/*
 * Shows a task's review as a set of image pages and plays three separate audio sources over them:
 * each page's base audio, one recorded audio track, and a voice comment. initData fetches the
 * review by ts_id and fills the showData list behind the pager adapter. It also stores the
 * recording URL, the two comment values and the time-dot list. In base mode, each page's audio
 * completion advances the pager, and onPageSelected starts the next page's audio. In recording
 * mode, a one-second Handler tick turns pages when the elapsed seconds reach the next time dot,
 * and onPause and onDestroy pause or release all three players.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityWorksDetailsGraphicBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.GraphicImagePagerAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.TaskReviewDetailsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCommentDetailsGraphicActivity extends BaseActivity {

    private ActivityWorksDetailsGraphicBinding binding;
    private RequestManager glide;

    private GraphicImagePagerAdapter imagePagerAdapter;
    /**
     * Shared by reference with the pager adapter, so filling this list and calling
     * notifyDataSetChanged refreshes the pages. Its size also serves as the end marker for base
     * playback.
     */
    private List<TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean> showData = new ArrayList<>();

    /**
     * Index of the page being shown or played. In base mode it reaches showData.size() after the
     * last page's audio ends, and the base button reads that as all pages having played.
     */
    private int currentPosition;
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaPlayer2;
    private MediaPlayer mediaPlayer3;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Millisecond offsets saved when a player is paused, so the next start can seek back to them;
     * zero means start from the beginning.
     */
    private int pausePosition = 0;
    private int pausePosition2 = 0;
    private int pausePosition3 = 0;
    private boolean isTouch = false;
    /**
     * Set just before the base button rewinds to the first page, so that onPageSelected skips its
     * own playVoice call; the button starts playback itself. onPageSelected clears the flag again.
     */
    private boolean allFinish = false;
    /**
     * Cumulative second marks read from the time-dot string; the recording timer moves to the next
     * page once each one is reached.
     */
    private List<String> finalTimeData = new ArrayList<>();
    /**
     * Seconds elapsed since the recording started. It is not reset per page, so the time dots are
     * compared as cumulative values.
     */
    private int pageTime = 0;
    /**
     * Drives the one-second recording timer; every post and removal of listenRunnableTimer goes
     * through this instance.
     */
    final Handler handler = new Handler();
    private String recordAurioUrl;
    private String textComment = "";
    private String voiceComment = "";
    private int audioType = 1; //1:基音,2:录音
    private int ts_id;
    private static String TS_ID = "ts_id";

    /**
     * Launches the screen with the review id stored under the TS_ID key, which initGetIntent reads
     * back.
     */
    public static void start(Context context, int ts_id) {
        Intent intent = new Intent(context, TaskCommentDetailsGraphicActivity.class);
        intent.putExtra(TS_ID, ts_id);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Falls back to 0 when the extra is missing, and that value is then sent as the request
        // parameter.
        ts_id = getIntent().getIntExtra(TS_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityWorksDetailsGraphicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Keeps the display on while this window is visible, so long playback is not cut off by
        // the screen timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        glide = Glide.with(this);
    }

    @Override
    public void initData() {
        // The adapter is created over the still-empty list before the request, so the pager
        // already exists when the response adds pages.
        imagePagerAdapter = new GraphicImagePagerAdapter(mContext, showData, glide);
        binding.viewpager.setAdapter(imagePagerAdapter);
        getReviewDetails();
    }

    private void getReviewDetails() {
        // Cleared before each request so that a repeated fetch does not append the pages twice.
        showData.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/reviewDetails")
                .tag("任务点评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Replies without a code field are ignored and show no message.
                            if (jsonObject.has("code")) {
                                TaskReviewDetailsBean taskReviewDetailsBean = new Gson().fromJson(result, TaskReviewDetailsBean.class);
                                int code = taskReviewDetailsBean.getCode();
                                if (code == 1) {
                                    binding.tvBookName.setText(taskReviewDetailsBean.getData().getChild().getBookRes().getName());
                                    binding.tvChapterName.setText(taskReviewDetailsBean.getData().getChild().getBookRes().getChapterName());
                                    // A null comment score is shown as 0, whereas a teacher score
                                    // of "0" is shown as the no-score placeholder text.
                                    if (taskReviewDetailsBean.getData().getCommentScore() == null) {
                                        binding.tvCommentScore.setText(String.valueOf("0"));
                                    } else {
                                        binding.tvCommentScore.setText(taskReviewDetailsBean.getData().getCommentScore());
                                    }
                                    if ("0".equals(taskReviewDetailsBean.getData().getTeacherScore())) {
                                        binding.tvTeacherScore.setText("暂无");
                                    } else {
                                        binding.tvTeacherScore.setText(String.valueOf(taskReviewDetailsBean.getData().getTeacherScore()));
                                    }
                                    binding.tvFlowerNum.setText(String.valueOf(taskReviewDetailsBean.getData().getRewardNum())); //鲜花数
                                    textComment = taskReviewDetailsBean.getData().getTextComment();
                                    voiceComment = taskReviewDetailsBean.getData().getVoiceComment();
                                    showData.addAll(taskReviewDetailsBean.getData().getChild().getBookRes().getContent());
                                    imagePagerAdapter.notifyDataSetChanged();
                                    binding.tvCurrentPosition.setText(String.valueOf(1));
                                    binding.tvAllCount.setText(String.valueOf(showData.size()));
                                    recordAurioUrl = taskReviewDetailsBean.getData().getContent();
                                    // The time dots arrive as one bracketed string; for example,
                                    // "[3, 7, 12]" becomes "3", " 7" and " 12", and the timer
                                    // trims each entry before parsing it.
                                    String finalTime = taskReviewDetailsBean.getData().getTimeDot();
                                    if (finalTime != null) {
                                        String[] times = finalTime.replace("[", "").replace("]", "").split(",", -1);
                                        finalTimeData.addAll(Arrays.asList(times));
                                    }
                                } else if ("登录超时，请重新登录".equals(taskReviewDetailsBean.getMsg())) {
                                    // On the session-timeout message, the stored token is cleared,
                                    // the login screen is opened and this screen closes.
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
                    public void onError(RequestCodeEnum code, String errorMsg) {
                        super.onError(code, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    /**
     * Plays the audio of the page at currentPosition from the start, reusing one MediaPlayer
     * through reset. Because prepare is synchronous, any loading time blocks the caller.
     */
    private void playVoice() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();//把各项参数恢复到初始状态
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(showData.get(currentPosition).getAudioUrl()));
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();//进行缓冲
            mediaPlayer.start();
            binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            // Cleared because playback restarts at zero, so callers that resume must read the
            // saved offset before calling this method.
            pausePosition = 0;
            //音频结束
            mediaPlayer.setOnCompletionListener(mp -> {
                currentPosition++;
                if (currentPosition == showData.size()) {
                    //最后一张播放完毕后切换图标显示
                    binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
                }
                binding.viewpager.setCurrentItem(currentPosition, true);
            });


        } catch (IOException e) {
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            finishAty();
        });
        // Toggles base audio. It first stops the recording and its timer, then pauses or resumes
        // the current page.
        binding.llFundamentalTone.setOnClickListener(v -> {
            //关闭倒计时
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
                handler.removeCallbacks(listenRunnableTimer);
            }
            audioType = 1;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Only the offset is kept here while the player is stopped; the resume path
                // rebuilds the player through playVoice and then seeks.
                pausePosition = mediaPlayer.getCurrentPosition();//暂停位置
                mediaPlayer.stop();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            } else {
                if (showData.isEmpty()) {
                    return;
                }
                //图片全部轮播完毕后在点击这个按钮后再次回到第一张
                if (currentPosition == showData.size()) {
                    allFinish = true;
                    currentPosition = 0;
                    binding.viewpager.setCurrentItem(currentPosition, true);
                }
                // Copied first because playVoice zeroes pausePosition; without this copy the
                // resume offset would be lost.
                int resumePosition = pausePosition;
                playVoice();
                if (resumePosition != 0 && mediaPlayer != null) {
                    mediaPlayer.seekTo(resumePosition);
                }
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            }
        });
        // Toggles the recording. It stops base audio, then either pauses the recording together
        // with the page timer or starts or resumes it.
        binding.llTape.setOnClickListener(v -> {
            //停止基音
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            }
            audioType = 2;
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                pausePosition2 = mediaPlayer2.getCurrentPosition();//暂停位置
                mediaPlayer2.pause();
                binding.ivTape.setImageResource(R.drawable.ic_play);
                // Pauses the page timer along with the audio so the page marks stay aligned with
                // the recording position.
                pauseHandler();
            } else {
                if (recordAurioUrl == null) {
                    return;
                }
                //图片全部轮播完后在点击这个按钮后再次回到第一张
                if (currentPosition == finalTimeData.size()) {
                    currentPosition = 0;
                    binding.viewpager.setCurrentItem(currentPosition, true);
                }
                // After a pause, the timer chain resumes from the current pageTime. If no offset
                // was saved, the page and the seconds restart at zero, as for a fresh start.
                if (isPaused) {
                    if (pausePosition2 == 0) {
                        pageTime = 0;
                        currentPosition = 0;
                        binding.viewpager.setCurrentItem(currentPosition, true);
                    }
                    resumeHandler();
                } else {
                    // Fresh start: the seconds and the page are reset, and the first tick is
                    // posted one second later.
                    pageTime = 0;
                    currentPosition = 0;
                    binding.viewpager.setCurrentItem(currentPosition, true);
                    handler.postDelayed(listenRunnableTimer, 1000);
                }
                if (mediaPlayer2 == null) {
                    mediaPlayer2 = new MediaPlayer();
                }
                mediaPlayer2.reset();//把各项参数恢复到初始状态
                try {
                    mediaPlayer2.setDataSource(mContext, Uri.parse(recordAurioUrl));
                    mediaPlayer2.setLooping(false);
                    mediaPlayer2.prepare();//进行缓冲
                    mediaPlayer2.start();
                    mediaPlayer2.setOnPreparedListener(mp -> {
                        //获取音频资源成功
                        binding.ivTape.setImageResource(R.drawable.ic_pause);
                        pausePosition2 = 0;
                    });
                    //音频结束
                    mediaPlayer2.setOnCompletionListener(mp -> {
                        handler.removeCallbacks(listenRunnableTimer);
                        currentPosition = 0;
                        binding.ivTape.setImageResource(R.drawable.ic_play);
                        mediaPlayer2.stop();
                        binding.viewpager.setCurrentItem(currentPosition, true);
                    });
                } catch (IllegalStateException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    binding.ivTape.setImageResource(R.drawable.ic_play);
                    handler.removeCallbacks(listenRunnableTimer);
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                } catch (IOException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    binding.ivTape.setImageResource(R.drawable.ic_play);
                    handler.removeCallbacks(listenRunnableTimer);
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                }
                // Seeks after start to the offset saved by the pause branch or by onPause.
                if (pausePosition2 != 0 && mediaPlayer2 != null) {
                    mediaPlayer2.seekTo(pausePosition2);
                }
            }
        });
        binding.tvTextComment.setOnClickListener(v -> {
            if ("".equals(textComment) || textComment == null) {
                showPopupTips("文字点评", "暂无文字点评~");
            } else {
                showPopupTips("文字点评", textComment);
            }
        });
        // Plays the voice comment on its own. Base audio and the recording are stopped and the
        // page timer is cancelled first; a press while the comment is playing pauses it and saves
        // the offset.
        binding.rlListenComment.setOnClickListener(v -> {
            //关闭倒计时
            //停止音频
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            }
            //停止录音
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
                handler.removeCallbacks(listenRunnableTimer);
            }
            // Both an empty and a null value count as "no voice comment".
            if ("".equals(voiceComment) || voiceComment == null) {
                //无语音点评
                showPopupTips("语音点评", "暂无语音点评~");
            } else {
                if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                    mediaPlayer3.pause();
                    binding.ivHasComment.setImageResource(R.drawable.ic_tape_has_comment_2);
                    pausePosition3 = mediaPlayer3.getCurrentPosition();//暂停位置
                } else {
                    if (mediaPlayer3 == null) {
                        mediaPlayer3 = new MediaPlayer();
                    }
                    mediaPlayer3.reset();//把各项参数恢复到初始状态
                    try {
                        mediaPlayer3.setDataSource(mContext, Uri.parse(voiceComment));
                        mediaPlayer3.setLooping(false);
                        mediaPlayer3.prepare();//进行缓冲
                        mediaPlayer3.start();
                        mediaPlayer3.setOnPreparedListener(mp -> {
                            //获取音频资源成功
                            binding.ivHasComment.setVisibility(View.VISIBLE);
                            GlideShowUtils.GlidePicture(glide, R.drawable.ic_tape_has_comment_2, binding.ivHasComment);
                            pausePosition3 = 0;
                        });
                        //音频结束
                        mediaPlayer3.setOnCompletionListener(mp -> {
                            binding.ivHasComment.setVisibility(View.GONE);
                            mediaPlayer3.stop();
                        });
                    } catch (IOException e) {
                        ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    }
                    // Seeks after start so that a paused comment continues from its saved offset.
                    if (pausePosition3 != 0 && mediaPlayer3 != null) {
                        mediaPlayer3.seekTo(pausePosition3);
                    }
                }
            }
        });
        // Records the selected page and updates the counter. In base mode it also starts that
        // page's audio; in recording mode only the timer moves the pages.
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                binding.tvCurrentPosition.setText(String.valueOf(i + 1));
                //切换到新页面时，基音模式下播放该页音频；全部轮播完毕回到第一张时不播放
                if (!allFinish) {
                    if (audioType == 1) {
                        playVoice();
                    }
                } else {
                    allFinish = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        binding.viewpager.addOnPageChangeListener(onPageChangeListener);
        // Tracks whether a drag is more horizontal than vertical. Returning false in every case
        // leaves the event to the pager, so swiping still works.
        binding.viewpager.setOnTouchListener(new View.OnTouchListener() {

            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endX = event.getX();
                        float endY = event.getY();
                        float dx = endX - startX;
                        float dy = endY - startY;
                        if (Math.abs(dx) > Math.abs(dy)) {
                            isTouch = true;
                        } else {
                            return false;
                        }
                }
                return false;
            }
        });
    }

    /**
     * Read by listenRunnableTimer and the recording button to tell a paused timer apart from a
     * stopped one.
     */
    private boolean isPaused = false;

    /**
     * Sets the flag and removes the pending tick, so resumeHandler starts a single new chain.
     */
    void pauseHandler() {isPaused = true; handler.removeCallbacks(listenRunnableTimer);}

    /**
     * Posts a single new tick; pauseHandler has already removed the pending one, so only one chain
     * runs.
     */
    void resumeHandler() {
        isPaused = false;
        handler.postDelayed(listenRunnableTimer, 1000);
    }

    /**
     * On each tick while not paused, it adds one second and reposts itself, then moves to the next
     * page when pageTime equals the current page's time dot. For example, with dots 3, 7 and 12,
     * page 0 shows until second 3 and page 1 until second 7. No advance happens from the last
     * index, because the check requires currentPosition to be below the size minus one.
     */
    final Runnable listenRunnableTimer = new Runnable() {
        @Override
        public void run() {
            if (!isPaused) {
                pageTime++;
                // Reposted before the page check so the chain continues even on ticks that do not
                // turn the page.
                handler.postDelayed(this, 1000);
                if (currentPosition < finalTimeData.size() - 1) {
                    if (pageTime == Integer.parseInt(finalTimeData.get(currentPosition).trim())) {//去掉空格后转为秒数
                        currentPosition++;
                        binding.viewpager.setCurrentItem(currentPosition);
                    }
                }
            }
        }
    };

    //弹出窗：呈现点评提示
    private void showPopupTips(String type, String content) {
        // Shows a centered popup with the given title and text. Tapping outside does not dismiss
        // it; only the close icon does.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_tips);
        TextView tv_title = basePopuView.findViewById(R.id.tv_title);
        TextView tv_msg = basePopuView.findViewById(R.id.tv_msg);
        tv_title.setText(type);
        tv_msg.setText(content);
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView
                .setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Pauses any playing audio when the screen leaves the foreground and resets the icons. The
     * recording keeps its offset and stops its timer through pauseHandler, so pressing its button
     * resumes from there.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
        }
        if (mediaPlayer2 != null) {
            if (mediaPlayer2.isPlaying()) {
                pausePosition2 = mediaPlayer2.getCurrentPosition();
                mediaPlayer2.pause();
                pauseHandler();
            }
            binding.ivTape.setImageResource(R.drawable.ic_play);
        }
        if (mediaPlayer3 != null) {
            if (mediaPlayer3.isPlaying()) {
                mediaPlayer3.pause();
            }
            binding.ivHasComment.setVisibility(View.GONE);
            binding.ivHasComment.setImageResource(R.drawable.ic_tape_has_comment_2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the timer cannot update the views after destruction, then frees
        // each player.
        handler.removeCallbacks(listenRunnableTimer);
        //关闭音频
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        //关闭录音
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;
        }
        //关闭评论音频
        if (mediaPlayer3 != null) {
            mediaPlayer3.reset();
            mediaPlayer3.release();
            mediaPlayer3 = null;
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
