/*
 * Shows the review details of one reading task, identified by the ts_id passed to start(), and
 * plays three kinds of audio on it. initData fetches the review, fills the score and name labels
 * and the shared paragraph list, and keeps the text comment, voice comment and recording URLs in
 * fields for the click handlers. Paragraph audio plays one paragraph after another through
 * playVoice, with the grid highlighting the current index. The recording and voice comment each
 * have their own MediaPlayer, and starting one usually stops or pauses the others. onPause pauses
 * all players and onDestroy releases them.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.rentalio.ywyd.databinding.ActivityWorksDetailsParagraphBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCommentDetailsParagraphActivity extends BaseActivity {

    /**
     * Extra key shared by start() and initGetIntent, so both sides must use this same constant.
     */
    private static String TS_ID = "ts_id";
    private int ts_id;

    /**
     * Only entry point that supplies the task id; launching the activity without this extra leaves
     * ts_id at 0.
     */
    public static void start(Context mContext, int ts_id) {
        Intent intent = new Intent(mContext, TaskCommentDetailsParagraphActivity.class);
        intent.putExtra(TS_ID, ts_id);
        mContext.startActivity(intent);
    }

    private ActivityWorksDetailsParagraphBinding binding;
    private RequestManager glide;
    /**
     * The same list instance is handed to the adapter in initView, so initData updates the grid by
     * mutating this list and calling notifyDataSetChanged rather than creating a new adapter.
     */
    private List<TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean> showData = new ArrayList<>();
    private TeacherCommentParagraphAdapter paragraphAdapter;
    /**
     * Three separate players: mediaPlayer for paragraph audio, mediaPlayer2 for the recording,
     * mediaPlayer3 for the voice comment. Each is created lazily on first click and set back to
     * null on failure or destroy, which is why every handler null-checks them.
     */
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaPlayer2;
    private MediaPlayer mediaPlayer3;
    private int pausePosition = 0; // 基本语音播放暂停的时间 控制暂停播放
    private int pausePosition2 = 0;// 录音播放暂停的时间 控制暂停播放
    private int pausePosition3 = 0;// 点评语音播放暂停的时间 控制暂停播放


    /**
     * Index into showData of the paragraph being played or highlighted. It normally stays in
     * 0..size-1 and reaches size only briefly after the last paragraph finishes, before it is
     * wrapped back to 0.
     */
    private int currentPosition; // 当前段落播放到的位置

    /**
     * Filled from the response in initData; until the request succeeds the comment handlers show
     * the "none" popup, and recordAurioUrl stays null so the recording click returns early.
     */
    private String textComment = "";
    private String voiceComment = "";
    private String recordAurioUrl;
    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        ts_id = getIntent().getIntExtra(TS_ID, 0);
    }
    @Override
    public View initLayout() {
        binding = ActivityWorksDetailsParagraphBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // 防止脱屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 图片加载管理器
        glide = Glide.with(this);
        // 设置虚拟格网布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // 取消StaggeredGridLayoutManager item错位现象
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // 设置格网管理器
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // 绑定适配器
        paragraphAdapter = new TeacherCommentParagraphAdapter(mContext, R.layout.item_paragraph, showData);
        binding.recyclerView.setAdapter(paragraphAdapter);
        // 监听列表滑动  刷新列表
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Rebinds every item whenever the scroll state changes (drag, settle, idle), so
                // the two-column staggered grid is redrawn with the current highlight after each
                // scroll.
                paragraphAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // 清理数据集合
        showData.clear();
        // 请求的参数
        Map<String, Object> map = new HashMap<>();
        map.put("ts_id", ts_id);
        // 网络请求数据
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/task/reviewDetails")
                .tag("任务点评详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A response without a "code" field is ignored silently: no labels
                            // change and no toast is shown.
                            if (jsonObject.has("code")) {
                                TaskReviewDetailsBean taskReviewDetailsBean = new Gson().fromJson(data, TaskReviewDetailsBean.class);
                                // Code 1 is the success case; any other code falls through to the
                                // login-timeout check or a toast of the server message.
                                if (taskReviewDetailsBean.getCode() == 1) {
                                    // 获取数据正确
                                    binding.tvBookName.setText(taskReviewDetailsBean.getData().getChild().getBookRes().getName());
                                    binding.tvChapterName.setText(taskReviewDetailsBean.getData().getChild().getBookRes().getChapterName());
                                    // A missing comment score is shown as "0" instead of leaving
                                    // the label empty.
                                    if (taskReviewDetailsBean.getData().getCommentScore() == null) {
                                        binding.tvCommentScore.setText("0");
                                    } else {
                                        binding.tvCommentScore.setText(taskReviewDetailsBean.getData().getCommentScore());
                                    }
                                    // A teacher score equal to "0" is treated as not yet scored
                                    // and shown as the placeholder text.
                                    if ("0".equals(taskReviewDetailsBean.getData().getTeacherScore())) {
                                        binding.tvTeacherScore.setText("暂无");
                                    } else {
                                        binding.tvTeacherScore.setText(String.valueOf(taskReviewDetailsBean.getData().getTeacherScore()));
                                    }
                                    binding.tvFlowerNum.setText(String.valueOf(taskReviewDetailsBean.getData().getRewardNum()));
                                    textComment = taskReviewDetailsBean.getData().getTextComment();
                                    voiceComment = taskReviewDetailsBean.getData().getVoiceComment();
                                    // The adapter already holds showData, so adding the paragraphs
                                    // here and notifying is enough to populate the grid.
                                    showData.addAll(taskReviewDetailsBean.getData().getChild().getBookRes().getContent());
                                    paragraphAdapter.notifyDataSetChanged();
                                    // The scroll hint appears only when there are more than 10
                                    // paragraphs, e.g. 11 paragraphs show it, 10 hide it.
                                    if (showData.size() > 10) {
                                        binding.ivSlidMore.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.ivSlidMore.setVisibility(View.GONE);
                                    }
                                    recordAurioUrl = taskReviewDetailsBean.getData().getContent();
                                } else if ("登录超时，请重新登录".equals(taskReviewDetailsBean.getMsg())) {
                                    // On the timeout message the stored token is overwritten
                                    // through UserInfoManager, the login screen is opened and this
                                    // screen closes.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Raised either by parsing the body or by getString("msg") when the
                            // field is missing.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String msg) {
                        // Network or server failures only toast the message; the screen keeps
                        // whatever it showed before.
                        super.onError(code, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        // 音乐播放监听 片段的播放
        binding.llFundamentalTone.setOnClickListener(v -> {
            // Paragraph playback and the recording are mutually exclusive, so the recording is
            // stopped before the paragraph player is toggled.
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
            }
            // Pausing here uses stop() plus a saved offset, so resuming always goes through
            // playVoice, which resets and re-prepares the same paragraph before seeking.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            } else {
                if (showData.isEmpty()) {
                    return;
                }
                // After the whole sequence has finished, currentPosition equals the list size;
                // wrapping to 0 restarts from the first paragraph.
                if (currentPosition == showData.size()) {
                    currentPosition = 0;
                }
                paragraphAdapter.currentPosition(currentPosition);
                paragraphAdapter.notifyDataSetChanged();
                // The offset must be copied before playVoice runs, because playVoice sets
                // pausePosition to 0. E.g. a pause at 4200 ms is copied, playVoice zeroes the
                // field, and the seek still goes to 4200 ms.
                int resumePosition = pausePosition;
                playVoice();
                if (resumePosition != 0) {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(resumePosition);
                    }
                }
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            }
        });
        // 录音播放监听
        binding.llTape.setOnClickListener(v -> {
            // Starting or toggling the recording pauses paragraph audio and saves its offset for a
            // later resume.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            }
            // -1 matches no paragraph index, so the highlight is cleared while the recording is in
            // focus.
            paragraphAdapter.currentPosition(-1);
            paragraphAdapter.notifyDataSetChanged();
            // A second tap while the recording plays pauses it and remembers the position for the
            // next tap.
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                pausePosition2 = mediaPlayer2.getCurrentPosition();
                mediaPlayer2.pause();
                binding.ivTape.setImageResource(R.drawable.ic_play);
            } else {
                if (recordAurioUrl == null) {
                    return;
                }
                // The player is reused across taps; reset() returns it to the idle state so a new
                // data source can be set each time.
                if (mediaPlayer2 == null) {
                    mediaPlayer2 = new MediaPlayer();
                }
                mediaPlayer2.reset();
                try {
                    mediaPlayer2.setDataSource(mContext, Uri.parse(recordAurioUrl));
                    mediaPlayer2.setLooping(false);
                    // prepare() is synchronous, so playback of the remote file starts only once it
                    // has loaded enough to play.
                    mediaPlayer2.prepare();
                    mediaPlayer2.start();
                    mediaPlayer2.setOnPreparedListener(mp -> {
                        binding.ivTape.setImageResource(R.drawable.ic_pause);
                        pausePosition2 = 0;
                    });
                    mediaPlayer2.setOnCompletionListener(mp -> {
                        binding.ivTape.setImageResource(R.drawable.ic_play);
                        mediaPlayer2.stop();
                    });
                } catch (IllegalStateException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    binding.ivTape.setImageResource(R.drawable.ic_play);
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                } catch (IOException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    binding.ivTape.setImageResource(R.drawable.ic_play);
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                }

                // A non-zero saved offset resumes the recording where it was paused; the null
                // check covers the failure branch above, which nulls the player.
                if (pausePosition2 != 0) {
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.seekTo(pausePosition2);
                    }
                }

            }
        });
        // 文字点评
        binding.tvTextComment.setOnClickListener(v -> {
            // Both an empty and a null comment show the placeholder message instead of an empty
            // popup.
            if ("".equals(textComment) || textComment == null) {
                showPopupTips("文字点评", "暂无文字点评~");
            } else {
                showPopupTips("文字点评", textComment);
            }
        });
        // 语音点评
        binding.rlListenComment.setOnClickListener(v -> {
            // Listening to the voice comment stops both the paragraph audio and the recording
            // first, so only one track is audible.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            }
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
            }
            if (voiceComment != null && !"".equals(voiceComment)) {
                // Toggles the voice comment: if it is playing, pause it and store the offset;
                // otherwise re-prepare it from voiceComment and resume.
                if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                    mediaPlayer3.pause();
                    // The position is read after pause(), so it is the exact point where playback
                    // stopped.
                    pausePosition3 = mediaPlayer3.getCurrentPosition();
                    binding.ivHasComment.setImageResource(R.drawable.ic_tape_has_comment_2);
                } else {
                    if (mediaPlayer3 == null) {
                        mediaPlayer3 = new MediaPlayer();
                    }
                    mediaPlayer3.reset();
                    try {
                        mediaPlayer3.setDataSource(mContext, Uri.parse(voiceComment));
                        mediaPlayer3.setLooping(false);
                        mediaPlayer3.prepare();
                        mediaPlayer3.start();
                        mediaPlayer3.setOnPreparedListener(mp -> {
                            binding.ivHasComment.setVisibility(View.VISIBLE);
                            // Loads the "has comment" drawable through Glide into ivHasComment as
                            // the playing indicator.
                            GlideShowUtils.GlidePicture(glide, R.drawable.ic_tape_has_comment_2, binding.ivHasComment);
                            pausePosition3 = 0;
                        });
                        // When the comment ends, the indicator is hidden and the player is
                        // stopped; the next tap resets and prepares it again.
                        mediaPlayer3.setOnCompletionListener(mp -> {
                            binding.ivHasComment.setVisibility(View.GONE);
                            mediaPlayer3.stop();
                        });
                    } catch (IOException e) {
                        ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    }

                    // Resumes the voice comment from the offset saved by the last pause, when one
                    // was saved.
                    if (pausePosition3 != 0) {
                        if (mediaPlayer3 != null) {
                            mediaPlayer3.seekTo(pausePosition3);
                        }
                    }
                }
            } else {
                showPopupTips("语音点评", "暂无语音点评~");
            }
        });
    }

    /**
     * 设置提示内容
     */
    private void showPopupTips(String title, String msg) {
        // Builds a new centered popup on each call, putting the title and message into popup_tips.
        BasePopuView popupWindow = new BasePopuView(mContext);
        popupWindow.setContentView(R.layout.popup_tips);
        TextView tvTitle = popupWindow.findViewById(R.id.tv_title);
        TextView tvMsg = popupWindow.findViewById(R.id.tv_msg);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        popupWindow.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Outside taps are set not to dismiss the popup, leaving the close icon wired above as the
        // way to close it.
        popupWindow
                .setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * 音频播放
     */
    private void playVoice() {
        // Requires 0 <= currentPosition < showData.size(); the click handler checks for an empty
        // list and wraps the index before calling.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset(); // 重置媒体播放器
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(showData.get(currentPosition).getAudioUrl()));
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
            binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            // Each paragraph starts from its beginning; the click handler applies any resume
            // offset after this returns.
            pausePosition = 0;
            // Chains paragraphs: each completion advances the index, updates the highlight and
            // plays the next one. With 3 paragraphs, after index 2 finishes the index becomes 3,
            // equals the size, the icon returns to play and the index wraps to 0.
            mediaPlayer.setOnCompletionListener(mp -> {
                // 播放完成监听
                paragraphAdapter.currentPosition(++currentPosition);
                paragraphAdapter.notifyDataSetChanged();
                if (currentPosition == showData.size()) {
                    binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
                    currentPosition = 0;
                } else {
                    playVoice();
                }
            });
        } catch (IOException e) {
            // A failed paragraph only toasts, and no completion listener is set for it, so
            // automatic advancing stops at that paragraph.
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
        }
    }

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
                mediaPlayer2.pause();
            }
            binding.ivTape.setImageResource(R.drawable.ic_play);
        }
        if (mediaPlayer3 != null) {
            if (mediaPlayer3.isPlaying()) {
                mediaPlayer3.pause();
            }
            binding.ivHasComment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;
        }
        if (mediaPlayer3 != null) {
            mediaPlayer3.reset();
            mediaPlayer3.release();
            mediaPlayer3 = null;
        }
    }
}
