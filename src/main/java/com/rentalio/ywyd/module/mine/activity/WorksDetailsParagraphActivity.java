/*
 * Loads one work's details by the id it was started with and shows the book and chapter names,
 * scores, flower count and a two-column list of paragraphs parsed from the chapter content. Three
 * separate MediaPlayers play the full text paragraph by paragraph, the recorded work, and the
 * teacher's voice comment. The full-text player walks `currentPosition` through `showData` and
 * passes that index to the adapter so the list follows playback. The full-text and recording
 * buttons stop or pause each other before starting. `onPause` pauses all three players and
 * `onDestroy` releases them.
 */
package com.rentalio.ywyd.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityWorksDetailsParagraphBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.mine.adapter.WorksDetailsParagraphAdapter;
import com.rentalio.ywyd.module.mine.bean.WorksDetailsBean;
import com.rentalio.ywyd.module.mine.bean.WorksDetailsContentBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorksDetailsParagraphActivity extends BaseActivity {

    private ActivityWorksDetailsParagraphBinding binding;
    /**
     * Intent extra key written by `start` and read back in `initGetIntent`; both must use this
     * same key.
     */
    private static String W_ID = "w_id";
    /**
     * Work id sent as the `w_id` query parameter in `initData`; it is 0 when the activity was
     * launched without the extra.
     */
    private int w_id;
    private WorksDetailsParagraphAdapter paragraphAdapter;
    //全文音频当前播放的段落
    private int currentPosition;
    /**
     * Full-text player, created lazily in `playVoice` and reused through `reset()` for each
     * paragraph.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Player for the recorded work at `recordAurioUrl`; it is released and set to null when setup
     * fails, so the next click builds a fresh one.
     */
    private MediaPlayer mediaPlayer2;
    /**
     * Player for the teacher's voice comment; it is created on first use and restarted from the
     * beginning on each click.
     */
    private MediaPlayer mediaPlayer3;
    /**
     * Millisecond offset saved when the full-text audio is stopped or paused. `playVoice` zeroes
     * it after starting, so the click handler copies it before calling `playVoice`.
     */
    private int pausePosition = 0;
    /**
     * Same list instance the adapter was built with, so filling it and calling
     * `notifyDataSetChanged` is enough to update the grid.
     */
    private List<WorksDetailsContentBean.ContentBean> showData = new ArrayList<>();
    /**
     * Stays null until the detail response arrives, and the recording button returns early while
     * it is null.
     */
    private String recordAurioUrl;
    /**
     * Both comment fields start empty and may be set to null by the response; the click handlers
     * treat null and empty the same way, as no comment.
     */
    private String textComment = "";
    private String voiceComment = "";

    public static void start(Context context, int w_id) {
        Intent starter = new Intent(context, WorksDetailsParagraphActivity.class);
        starter.putExtra(W_ID, w_id);
        context.startActivity(starter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        w_id = getIntent().getIntExtra(W_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityWorksDetailsParagraphBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Two vertical columns. With `GAP_HANDLING_NONE`, items are not moved around to fill gaps
        // after layout.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        paragraphAdapter = new WorksDetailsParagraphAdapter(mContext, R.layout.item_paragraph, showData);
        binding.recyclerView.setAdapter(paragraphAdapter);
        //滚动状态变化时刷新列表
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                paragraphAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Cleared first so a repeated load replaces the paragraphs instead of appending a second
        // copy.
        showData.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("w_id", w_id);
        OkGoUtils.getInstance().url("https://api.example/teacher/works/detail").tag("作品详情").paramsMap(params).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A response without a `code` field is ignored and shows no message.
                    if (jsonObject.has("code")) {
                        WorksDetailsBean worksDetailsBean = new Gson().fromJson(data, WorksDetailsBean.class);
                        // Code 1 is the success case; other codes fall through to the
                        // login-timeout check or a toast.
                        if (worksDetailsBean.getCode() == 1) {
                            binding.tvBookName.setText(worksDetailsBean.getData().getChapterResource().getName());
                            binding.tvChapterName.setText(worksDetailsBean.getData().getChapterResource().getChapterName());
                            // A null score or "0" both show as "0". The teacher score below
                            // instead shows the "none yet" placeholder for null or "0".
                            if ("0".equals(worksDetailsBean.getData().getScore()) || worksDetailsBean.getData().getScore() == null) {
                                binding.tvCommentScore.setText("0");
                            } else {
                                binding.tvCommentScore.setText(worksDetailsBean.getData().getScore());
                            }

                            if ("0".equals(worksDetailsBean.getData().getTeacher_score()) || worksDetailsBean.getData().getTeacher_score() == null) {
                                binding.tvTeacherScore.setText("暂无");
                            } else {
                                binding.tvTeacherScore.setText(String.valueOf(worksDetailsBean.getData().getTeacher_score()));
                            }
                            if (worksDetailsBean.getData().getFlower() == null) {
                                binding.tvFlowerNum.setText("0");
                            } else {
                                binding.tvFlowerNum.setText(worksDetailsBean.getData().getFlower());
                            }
                            textComment = worksDetailsBean.getData().getCommentText();
                            voiceComment = worksDetailsBean.getData().getCommentVoiceUrl();
                            String content = worksDetailsBean.getData().getChapterResource().getContent();
                            // The content is JSON array text, so it is wrapped into an object to
                            // let Gson fill the bean's `content` list. For example,
                            // `[{...},{...}]` becomes `{"content":[{...},{...}]}`.
                            if (!"".equals(content)) {
                                content = "{\"content\":" + content + "}";
                                WorksDetailsContentBean contentBean = new Gson().fromJson(content, WorksDetailsContentBean.class);
                                showData.addAll(contentBean.getContent());
                                paragraphAdapter.notifyDataSetChanged();
                                // The slide-for-more hint appears only above ten paragraphs: 11
                                // shows it, 10 hides it.
                                if (showData.size() > 10) {
                                    binding.ivSlidMore.setVisibility(View.VISIBLE);
                                } else {
                                    binding.ivSlidMore.setVisibility(View.GONE);
                                }
                            }
                            recordAurioUrl = worksDetailsBean.getData().getWorksUrl();
                        } else if ("登录超时，请重新登录".equals(worksDetailsBean.getMsg())) {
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
            public void onError(RequestCodeEnum requestCodeEnum, String message) {
                super.onError(requestCodeEnum, message);
                ToastUtils.getInstance().toast(message);
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        //全文点播
        binding.llFundamentalTone.setOnClickListener(v -> {
            // Any recording playback is stopped first, so the two never play together.
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
            }
            // Playing means stop and remember the offset. Because a stopped player needs a new
            // prepare, resuming goes through `playVoice`, which resets and prepares again, and
            // then seeks.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            } else {
                if (showData.isEmpty()) {
                    return;
                }
                // Wraps to the first paragraph once the index has run past the end. For example,
                // with 5 paragraphs an index of 5 becomes 0.
                if (currentPosition == showData.size()) {
                    currentPosition = 0;
                }
                paragraphAdapter.currentPosition(currentPosition);
                paragraphAdapter.notifyDataSetChanged();
                // Copied here because `playVoice` sets `pausePosition` to 0 after it starts.
                int resumePosition = pausePosition;
                playVoice();
                // Seeks only for a real saved offset; a value of 0 plays the paragraph from its
                // start.
                if (resumePosition != 0) {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(resumePosition);
                    }
                }
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            }
        });
        //录音点播
        binding.llTape.setOnClickListener(v -> {
            // Full-text audio is paused rather than stopped, and its offset is kept. Passing -1 to
            // the adapter clears the paragraph highlight while the recording plays.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            }
            paragraphAdapter.currentPosition(-1);
            paragraphAdapter.notifyDataSetChanged();
            // Toggle: a click while the recording plays stops it, otherwise it starts it from the
            // beginning.
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
            } else {
                if (recordAurioUrl == null) {
                    return;
                }
                if (mediaPlayer2 == null)
                    mediaPlayer2 = new MediaPlayer();
                // `reset()` returns a reused player to its idle state so `setDataSource` can be
                // called again.
                mediaPlayer2.reset();
                try {
                    mediaPlayer2.setDataSource(mContext, Uri.parse(recordAurioUrl));
                    mediaPlayer2.setLooping(false);
                    // `prepare()` is synchronous, so this click handler waits until the source is
                    // ready before starting.
                    mediaPlayer2.prepare();
                    mediaPlayer2.start();
                    binding.ivTape.setImageResource(R.drawable.ic_pause);
                    // On completion the icon goes back to play. The player is left stopped, and
                    // the next click resets it.
                    mediaPlayer2.setOnCompletionListener(mediaPlayer -> {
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
            }
        });
        //文字点评
        binding.tvTextComment.setOnClickListener(v -> {
            // Shows the text comment, or a "no text comment yet" message when it is null or empty.
            if (!"".equals(textComment) && textComment != null) {
                showPopupTips("文字点评", textComment);
            } else {
                showPopupTips("文字点评", "暂无文字点评~");
            }
        });
        //语音点评
        binding.rlListenComment.setOnClickListener(v -> {
            // `ivHasComment` stays visible while the voice comment plays. It is hidden on
            // completion and in `onPause`.
            if (!"".equals(voiceComment) && voiceComment != null) {
                binding.ivHasComment.setVisibility(View.VISIBLE);
                if (mediaPlayer3 == null)
                    mediaPlayer3 = new MediaPlayer();
                // A click during playback stops the comment; after `reset()` it replays from the
                // start.
                if (mediaPlayer3.isPlaying()) {
                    mediaPlayer3.stop();
                }
                mediaPlayer3.reset();
                try {
                    mediaPlayer3.setDataSource(mContext, Uri.parse(voiceComment));
                    mediaPlayer3.setLooping(false);
                    mediaPlayer3.prepare();
                    mediaPlayer3.start();
                    mediaPlayer3.setOnCompletionListener(mediaPlayer -> {
                        binding.ivHasComment.setVisibility(View.GONE);
                    });
                } catch (IOException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                }
            } else {
                showPopupTips("语音点评", "暂无语音点评~");
            }
        });
    }

    /**
     * Builds a centered popup from `popup_tips`. Outside touches do not dismiss it, so only the
     * close icon closes it.
     */
    private void showPopupTips(String title, String body) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_tips);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        TextView tvBody = basePopuView.findViewById(R.id.tv_msg);
        tvTitle.setText(title);
        tvBody.setText(body);
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    //播放全文音频
    private void playVoice() {
        // Plays the paragraph at `currentPosition` and chains itself through the completion
        // listener. With 3 paragraphs it plays 0, 1 and 2; after 2 finishes the index becomes 3,
        // which equals the size, so playback stops, the icon resets and the index returns to 0.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(showData.get(currentPosition).getAudioUrl()));
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
            binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            // Cleared after each start so a later paragraph is not sought to an earlier
            // paragraph's offset.
            pausePosition = 0;
            mediaPlayer.setOnCompletionListener(mp -> {
                // The pre-increment both advances the index and tells the adapter which paragraph
                // to highlight next.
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
            // A paragraph that fails to load ends the chain at that index and leaves the icon as
            // it was.
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
        }
    }

    @Override
    protected void onPause() {
        // Playback is only paused here, not stopped, and every icon and indicator is reset to its
        // idle look.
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
        // Each player is released and set to null, so any later use creates a new one. The comment
        // player is reset rather than stopped before release.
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

    @Override
    public boolean viewAndData() {
        return true;
    }
}
