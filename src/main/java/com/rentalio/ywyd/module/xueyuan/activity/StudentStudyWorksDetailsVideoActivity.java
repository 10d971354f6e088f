/*
 * Plays one video in a MyJzvdStd view, with the cover as poster and the author's avatar and name
 * above, and marks the window secure against capture. start packs the extras that initGetIntent
 * reads. initView configures the player and presses its start button so playback begins at once.
 * isPlaying follows the player through the playClick, pauseClick and onError callbacks, and
 * playVideo flips it on poster taps. onPause releases all videos, and back lets the player handle
 * the press first.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.view.MyJzvdStd;
import com.rentalio.ywyd.databinding.ActivityStudentStudyWorksDetailsVideoBinding;
import com.rentalio.ywyd.module.base.BaseActivity;

public class StudentStudyWorksDetailsVideoActivity extends BaseActivity implements MyJzvdStd.JzVideoListener {
    /**
     * Extra keys that start and initGetIntent must share.
     */
    private static String VIDEO_URL = "videoUrl";
    private static String COVER_URL = "coverUrl";
    private static String NICKNAME = "nickname";
    private static String REMARKS_NICKNAME = "remarksNickname";
    private static String HEAD_URL = "head_url";

    private ActivityStudentStudyWorksDetailsVideoBinding binding;
    private RequestManager glide;

    /**
     * initGetIntent overwrites these, so a missing extra becomes null.
     */
    private String videoUrl = "";
    private String coverUrl = "";
    private String head_url = "";   //头像
    private String nickname = "";   //昵称
    private String remarksNickname = "";    //评价昵称

    /**
     * Only written here and by the listener callbacks; it does not decide which action the start
     * button performs.
     */
    private boolean isPlaying = false;

    public static void start(Context context, String videoUrl, String coverUrl,
                             String head_url, String remarksNickname, String nickname) {
        Intent intent = new Intent(context, StudentStudyWorksDetailsVideoActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(COVER_URL, coverUrl);
        intent.putExtra(NICKNAME, nickname);
        intent.putExtra(REMARKS_NICKNAME, remarksNickname);
        intent.putExtra(HEAD_URL, head_url);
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
        binding = ActivityStudentStudyWorksDetailsVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //防止录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        glide = Glide.with(mContext);
        //标题，头部
        binding.titleContent.tvTitle.setText("详情");
        GlideShowUtils.GlidePicture(glide, head_url, binding.ivHead);
        // A missing remarks extra is null, not "", so it still takes the remarks branch.
        if ("".equals(remarksNickname)) {
            binding.tvName.setText(nickname);
        } else {
            binding.tvName.setText(remarksNickname);
        }
        // Position in milliseconds that the player view seeks to when playback begins.
        binding.jzVideo.seekToInAdvance = 100;
        binding.jzVideo.setJzVideoListener(this);
        Glide.with(this).load(coverUrl).into(binding.jzVideo.posterImageView);
        binding.jzVideo.setUp(videoUrl, "");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        // Simulates a tap on the start button so the video plays without user action; setUp must
        // come first so there is a URL to play.
        binding.jzVideo.startButton.performClick();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //标题的返回键
        binding.titleContent.ivBack.setOnClickListener(view -> {
            finishAty();
        });
        binding.jzVideo.posterImageView.setOnClickListener(view -> {
            playVideo();
        });
    }

    /**
     * Both branches click the same button; only the recorded flag differs, and the player decides
     * whether the click plays or pauses.
     */
    private void playVideo() {
        if (isPlaying) {
            isPlaying = false;
            binding.jzVideo.startButton.performClick();
        } else {
            isPlaying = true;
            binding.jzVideo.startButton.performClick();
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, such as leaving full
        // screen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onProgress(int position, long duration, long currentPosition) {

    }

    @Override
    public void playClick() {
        isPlaying = true;
    }

    @Override
    public void pauseClick() {
        isPlaying = false;
    }

    @Override
    public void onError() {
        isPlaying = false;
    }

    @Override
    public void onStateAutoComplete() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases playback whenever the screen leaves the foreground, so returning does
        // not resume automatically.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onProgressChanged(int progress) {

    }


}
