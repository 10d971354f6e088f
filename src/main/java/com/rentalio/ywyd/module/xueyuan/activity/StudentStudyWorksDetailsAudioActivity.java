/*
 * Plays one audio recording from a URL passed in the launching intent, and shows the cover as a
 * rotating disc with the author's avatar and name. start packs the extras and initGetIntent reads
 * them. initView builds the rotation animator, which initData needs, since initData starts it
 * along with a 500 ms progress timer and the first playback. Every play path goes through
 * prepareMedia, which replaces the MediaPlayer. The buttons, seek bar, completion listener and
 * timer all share isPlaying and isPausing: both true means running, isPlaying alone means paused,
 * and both false means finished. onDestroy cancels the timer and releases the player.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.databinding.ActivityStudentStudyWorksDetailsAudioBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;

import java.util.Timer;
import java.util.TimerTask;

public class StudentStudyWorksDetailsAudioActivity extends BaseActivity {
    /**
     * Intent extra keys that start and initGetIntent must share, one per value.
     */
    private static String VIDEO_URL = "videoUrl";
    private static String COVER_URL = "coverUrl";
    private static String NICKNAME = "nickname";
    private static String REMARKS_NICKNAME = "remarksNickname";
    private static String HEAD_URL = "head_url";

    private ActivityStudentStudyWorksDetailsAudioBinding binding;
    private RequestManager glide;

    /**
     * initGetIntent overwrites these defaults, so a missing extra leaves null here rather than "".
     */
    private String videoUrl = "";
    private String coverUrl = "";
    private String head_url = "";   //头像
    private String nickname = "";   //昵称
    private String remarksNickname = "";    //评价昵称

    private ObjectAnimator animator;//专辑图片旋转动画

    private boolean isPlaying;  //是否播放
    private boolean isPausing;  //是否暂停

    private MediaPlayer player;
    private TimerTask timerTask;
    private Timer timer;
    private MediaPlayer.OnCompletionListener completionListener;
    private int currentPlaying = 0;

    /**
     * The parameter order puts remarksNickname before nickname, unlike the order in which the
     * extras are written.
     */
    public static void start(Context context,String videoUrl,String coverUrl,
                             String head_url,String remarksNickname,String nickname){
        Intent intent = new Intent(context,StudentStudyWorksDetailsAudioActivity.class);
        intent.putExtra(VIDEO_URL,videoUrl);
        intent.putExtra(COVER_URL,coverUrl);
        intent.putExtra(NICKNAME,nickname);
        intent.putExtra(REMARKS_NICKNAME,remarksNickname);
        intent.putExtra(HEAD_URL,head_url);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        videoUrl = getIntent().getStringExtra(VIDEO_URL);
        coverUrl = getIntent().getStringExtra(COVER_URL);
        head_url = getIntent().getStringExtra(HEAD_URL);
        nickname = getIntent().getStringExtra(NICKNAME);
        remarksNickname = getIntent().getStringExtra(REMARKS_NICKNAME);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentStudyWorksDetailsAudioBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        GlideShowUtils.GlidePicture(glide,coverUrl,binding.ivCover);
        //标题，头部
        binding.titleContent.tvTitle.setText("详情");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        GlideShowUtils.GlidePicture(glide,head_url,binding.ivHead);
        // A non-empty remarks name wins; a missing extra is null, not "", so the remarks branch is
        // taken and shows null.
        if("".equals(remarksNickname)){
            binding.tvName.setText(nickname);
        }else {
            binding.tvName.setText(remarksNickname);
        }

        // One full turn of the cover every 20000 ms; a repeat count of -1 is
        // ObjectAnimator.INFINITE, and RESTART jumps back to 0° each cycle.
        animator = ObjectAnimator.ofFloat(binding.ivCover, "rotation", 0f, 360.0f);
        animator.setDuration(20000);
        //无限执行
        animator.setRepeatCount(-1);
        // 从头重复
        animator.setRepeatMode(ObjectAnimator.RESTART);
    }

    @Override
    public void initData() {
        OnSeekBarChangeControl listener = new OnSeekBarChangeControl();
        binding.sbProgress.setOnSeekBarChangeListener(listener);
        //初始化一个定时器
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPlaying) {
                    updateTimer();
                }
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 500);
        //如果没有播放并且没有暂停，那么第一次的时候就播放,控制图片旋转
        if (!isPausing && !isPlaying) {
            binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
            animator.start();
            // This call must come before setOnCompletionListener because it is what assigns
            // player. prepareMedia attaches the kept listener to each later player as well.
            prepareMedia();
            isPlaying = true;
            isPausing = true;
        }
        // The player is paused rather than released, so the seek bar and timer still have a valid
        // player; both flags false make the next play tap rebuild it through prepareMedia.
        completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成时进行相应的操作
                binding.ivPlay.setImageResource(R.drawable.ic_audio_pause);
                animator.pause();
                player.pause();
                isPlaying = false;
                isPausing = false;
            }
        };
        // player is null here if prepareMedia could not create it and closed the screen.
        if (player != null) {
            player.setOnCompletionListener(completionListener);
        }
    }

    //奖励弹窗
    private void popupRewardStar(int num){
        // Shows num with a unit suffix in a centered popup. Close ends the screen, and confirm
        // replays only when playback had finished, i.e. both flags are false.
        BasePopuView popup = new BasePopuView(mContext);
        popup.setContentView(R.layout.popup_reward_star);
        TextView tv_num = popup.findViewById(R.id.tv_num);
        tv_num.setText(num + "颗");
        popup.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                finishAty();
            }
        });
        popup.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                //如果没有播放并且没有暂停，那么第一次的时候就播放,控制图片旋转
                if (!isPausing && !isPlaying) {
                    binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                    animator.start();
                    if(!player.isPlaying()){
                        currentPlaying = --currentPlaying;
                    }
                    prepareMedia();
                    isPausing = false;
                    isPlaying = true;
                }
            }
        });
        popup
                .setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * 在UI线程更新播放进度和当前时间
     */
    private void updateTimer() {
        // Example: a position of 125400 ms gives 125 s, which is 2 min 5 s, shown as "02:05".
        runOnUiThread(()->{
            // A runnable posted before onDestroy can still run after player was set to null.
            if (player == null) {
                return;
            }
            int currentPosition = player.getCurrentPosition();
            int totalSeconds = currentPosition / 1000;
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds - minutes * 60;
            String totalTime = String.format("%02d:%02d", minutes, seconds);
            // Progress is in milliseconds, matching the max that prepareMedia sets from the
            // duration.
            binding.sbProgress.setProgress(currentPosition);
            binding.tvProgressCurrent.setText(totalTime);
        });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(view -> {
            finishAty();
        });

        /**
         * 重播按钮
         */
        binding.ivPre.setOnClickListener(view -> {
            Log.i("INFO", "onClick:重播按钮被点击！");
            binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
            animator.start();
            if(!player.isPlaying()){
                currentPlaying = --currentPlaying;
            }
            prepareMedia();
            isPausing = true;
            isPlaying = true;
        });
        binding.ivPlay.setOnClickListener(view -> {
            Log.i("INFO", "onClick:开始暂停按钮被点击！");
            //如果没有播放并且没有暂停，那么第一次的时候就播放,控制图片旋转
            if (!isPausing && !isPlaying) {
                binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                animator.start();
                prepareMedia();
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
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("INFO", "onClick:重播按钮被点击！");
                binding.ivPlay.setImageResource(R.drawable.ic_audio_playing);
                // prepareMedia reloads the same videoUrl, so this also restarts the same
                // recording.
                currentPlaying = ++currentPlaying;
                prepareMedia();
                animator.start();
                isPausing = true;
                isPlaying = true;
            }
        });

    }

    /**
     * 调用准备媒体资源
     */
    private void prepareMedia() {
        // A running player is stopped and reset, and any previous player is released, before a
        // new one replaces the reference.
        if (isPlaying) {
            player.stop();
            player.reset();
        }
        if (player != null) {
            player.release();
        }
        // MediaPlayer.create is static, so calling it through the player reference works even when
        // player is null. It returns an already prepared player, or null if creation fails.
        player = player.create(getApplicationContext(), Uri.parse(videoUrl));
        if (player == null) {
            finishAty();
            return;
        }
        // Null only on the first call from initData, whose listener is attached right after.
        if (completionListener != null) {
            player.setOnCompletionListener(completionListener);
        }
        // Example: a duration of 95000 ms gives 95 s, which shows as "01:35". It also becomes the
        // seek bar max, so seek positions are milliseconds.
        int totalDuration = player.getDuration();
        binding.sbProgress.setMax(totalDuration);
        int totalSeconds = totalDuration / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds - minutes * 60;
        String totalTime = String.format("%02d:%02d", minutes, seconds);
        binding.tvProgressTotal.setText(totalTime);
        player.start();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer first prevents new UI updates from being queued against a released
        // player.
        timerTask.cancel();
        timer.cancel();
        if(player==null){
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
    }

    /**
     * 拖动进度条时控制播放和动画
     */
    private class OnSeekBarChangeControl implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek, because the setProgress calls in updateTimer also fire this
            // callback with fromUser false.
            if (fromUser) {
                player.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Pauses audio and rotation for the whole drag, whatever the current state.
            player.pause();
            animator.pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Resumes only in the running state; a paused or finished screen stays paused after
            // the drag.
            if (!isPlaying || !isPausing) {
                return;
            }
            player.start();
            // Near the start (under 10 ms) the rotation restarts from 0° instead of continuing.
            if(seekBar.getProgress() < 10){
                animator.start();
            }else {
                animator.resume();
            }
        }
    }


}
