/*
 * Shows one work's detail screen: a GET request by work id fills the score, flower and comment
 * fields, and a pager of content pages. It offers three separate players: per-page base audio that
 * moves to the next page when each clip ends, the student's recording that turns pages on a
 * one-second timer against a list of turn times, and a voice comment. currentPosition, audioType,
 * pausePosition and allFinish are shared by the click handlers, the page listener, playVoice and
 * the timer, and together decide which audio starts when a page is selected. w_id must be read
 * from the intent before getWorksDetails runs, and the adapter is bound to showData before the
 * response fills it.
 */
package com.rentalio.ywyd.module.mine.activity;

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
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityWorksDetailsGraphicBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.mine.adapter.WorksGraphicImagePagerAdapter;
import com.rentalio.ywyd.module.mine.bean.WorksDetailsBean;
import com.rentalio.ywyd.module.mine.bean.WorksDetailsContentBean;
import com.rentalio.ywyd.module.xueyuan.bean.FlippingPageTimeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：作品列表 - 作品详情图文版
 */
public class WorksDetailsGraphicActivity extends BaseActivity {
    private ActivityWorksDetailsGraphicBinding binding;
    /**
     * Extra key written by start and read back in initGetIntent.
     */
    private static String W_ID = "w_id";
    //作品id
    private int w_id;
    /**
     * Created in initView and handed to the pager adapter in initData.
     */
    private RequestManager glide;
    //图片适配器
    private WorksGraphicImagePagerAdapter imagePagerAdapter;
    //请求数据
    private List<WorksDetailsContentBean.ContentBean> showData = new ArrayList<>();

    //基音播放器
    private MediaPlayer mediaPlayer;
    //录音播放器
    private MediaPlayer mediaPlayer2;
    //语音点评播放器
    private MediaPlayer mediaPlayer3;
    //基音暂停的播放位置
    private int pausePosition = 0;
    //当前页
    private int currentPosition;
    private List<FlippingPageTimeBean> flippingPageTimeData = new ArrayList<>();
    private boolean isTouch = false;
    /**
     * Set only when base audio is replayed after the last page; it makes the next onPageSelected
     * skip playVoice once, because the click handler then calls playVoice itself.
     */
    private boolean allFinish = false;
    /**
     * Taken from the response's works URL; while it is null, a tap on the recording button does
     * nothing.
     */
    private String recordAurioUrl;
    /**
     * Turn times parsed from timeDot as strings; entry i is the value of pageTime at which page i
     * turns to page i+1.
     */
    private List<String> finalTimeData = new ArrayList<>();
    /**
     * Seconds elapsed since the recording was started, counted up by listenRunnableTimer.
     */
    private int pageTime = 0;
    /**
     * Schedules listenRunnableTimer; every stop path removes it through removeCallbacks.
     */
    final Handler handler = new Handler();
    //文字点评
    private String textComment = "";
    //语音点评
    private String voiceComment = "";
    //用于界面暂停是区分播放语音界面
    private int audioType = 1;
    /**
     * Held as a field so the same instance stays attached to the pager.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Launches the screen for the given work id.
     */
    public static void start(Context context, int w_id) {
        Intent intent = new Intent(context, WorksDetailsGraphicActivity.class);
        intent.putExtra(W_ID, w_id);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // A missing extra leaves w_id at 0, and that value is still sent with the request.
        w_id = getIntent().getIntExtra(W_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityWorksDetailsGraphicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        //设置长亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        glide = Glide.with(this);
    }

    @Override
    public void initData() {
        // The adapter keeps the showData list itself, so addAll plus notifyDataSetChanged later
        // shows the pages without building a new adapter.
        imagePagerAdapter = new WorksGraphicImagePagerAdapter(mContext, showData, glide);
        binding.viewpager.setAdapter(imagePagerAdapter);
        getWorksDetails();
    }

    /**
     * 获取作品详情-图文配音详情
     */
    private void getWorksDetails() {
        // Cleared first so that calling this again does not append a second copy of the pages.
        showData.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("w_id", w_id);
        // Sends w_id as a query parameter along with the user's token.
        OkGoUtils.getInstance().url("https://server.example/teacher/works/detail").tag("作品详情").paramsMap(map).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A response without a code field is ignored without any message.
                    if (jsonObject.has("code")) {
                        WorksDetailsBean resultBean = new Gson().fromJson(result, WorksDetailsBean.class);
                        if (resultBean.getCode() == 1) {
                            binding.tvBookName.setText(resultBean.getData().getChapterResource().getName());
                            binding.tvChapterName.setText(resultBean.getData().getChapterResource().getChapterName());

                            //学生得分
                            if ("0".equals(resultBean.getData().getScore()) || resultBean.getData().getScore() == null) {
                                binding.tvCommentScore.setText("0");
                            } else {
                                binding.tvCommentScore.setText(String.valueOf(resultBean.getData().getScore()));
                            }
                            //老师得分
                            if ("0".equals(resultBean.getData().getTeacher_score()) || resultBean.getData().getTeacher_score() == null) {
                                binding.tvTeacherScore.setText("暂无");
                            } else {
                                binding.tvTeacherScore.setText(String.valueOf(resultBean.getData().getTeacher_score()));
                            }
                            //鲜花
                            if (resultBean.getData().getFlower() == null) {
                                binding.tvFlowerNum.setText("0");
                            } else {
                                binding.tvFlowerNum.setText(String.valueOf(resultBean.getData().getFlower()));
                            }
                            //文字点评
                            textComment = resultBean.getData().getCommentText();
                            //语音点评
                            voiceComment = resultBean.getData().getCommentVoiceUrl();

                            //页面及用户jso串数据
                            String content = resultBean.getData().getChapterResource().getContent();
                            // The content is a JSON array; wrapping it as {"content":...} lets
                            // Gson map it onto the bean's list. For example, an array of three
                            // page objects gives three pages, a total count of "3" and a current
                            // page of "1".
                            if (!"".equals(content)) {
                                String contentJson = "{\"content\":" + content + "}";
                                WorksDetailsContentBean worksDetailsContentBean = new Gson().fromJson(contentJson, WorksDetailsContentBean.class);
                                showData.addAll(worksDetailsContentBean.getContent());
                                imagePagerAdapter.notifyDataSetChanged();
                                binding.tvAllCount.setText(String.valueOf(showData.size()));
                                binding.tvCurrentPosition.setText("1");
                            }

                            //录音
                            recordAurioUrl = resultBean.getData().getWorksUrl();
                            //翻页时间
                            String timeDot = resultBean.getData().getTimeDot();
                            // For example "[3, 8,15]" loses its brackets and splits into "3", " 8"
                            // and "15"; the timer trims each value before parsing, and the -1
                            // limit keeps trailing empty entries.
                            if (timeDot != null) {
                                timeDot = timeDot.replace("[", "");
                                timeDot = timeDot.replace("]", "");
                                String[] split = timeDot.split(",", -1);
                                finalTimeData.addAll(Arrays.asList(split));
                            }

                        } else if ("登录超时，请重新登录".equals(resultBean.getMsg())) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            finishAty();
                        } else {
                            ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // Any JSONException from parsing or from reading msg ends up as the generic
                    // data-error toast.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCodeEnum, String errorMsg) {
                super.onError(requestCodeEnum, errorMsg);
                ToastUtils.getInstance().toast(errorMsg);
            }
        });
    }

    /**
     * Plays the audio of the page at currentPosition from its start. When a clip ends,
     * currentPosition moves on and the pager follows; the page listener then plays the next page
     * while audioType is 1. After the last page, currentPosition equals showData.size(). ViewPager
     * clamps that item to the last page, so no new page is selected, and the next base-audio tap
     * restarts from page 0. The caller must ensure showData is not empty.
     */
    private void playVoice() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        //重置多媒体
        mediaPlayer.reset();
        try {
            //因为有可能是本地资源，也有可能是网络资源 所以这里不是setDataSource(String path)
            //本地资源，setDataSource(mContext, Uri.parse(str));网络资源，setDataSource(url)
            String str = showData.get(currentPosition).getAudioUrl();
            mediaPlayer.setDataSource(mContext, Uri.parse(str));
            //设置是否循环，这里不循环
            mediaPlayer.setLooping(false);
            // Synchronous prepare, so start can follow at once.
            mediaPlayer.prepare();
            //开始播放直到播放完成
            mediaPlayer.start();
            binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            // Cleared here, which is why the click handler saves the resume point before calling
            // this method.
            pausePosition = 0;
            mediaPlayer.setOnCompletionListener(mp -> {
                currentPosition++;
                if (currentPosition == showData.size()) {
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
        //返回
        binding.ivBack.setOnClickListener(view -> finishAty());

        //基音播放
        binding.llFundamentalTone.setOnClickListener(view -> {
            // Stops the recording and its page timer so that only one source drives the pages.
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
                handler.removeCallbacks(listenRunnableTimer);
            }
            audioType = 1;

            // Pausing is done as stop plus a saved position. A stopped player cannot simply
            // restart, so resuming goes back through playVoice and then seeks.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                //保存播放位置
                pausePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();//停止播放
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            } else {
                if (showData.isEmpty()) {
                    return;
                }
                //播放完成了，再次播放，从第一页开始
                if (currentPosition == showData.size()) {
                    allFinish = true;
                    currentPosition = 0;
                    binding.viewpager.setCurrentItem(currentPosition, true);
                }
                // Saved before playVoice, because playVoice sets pausePosition to 0.
                int resumePosition = pausePosition;
                playVoice();
                // For example, a pause at 4200 ms reloads the same page and then seeks to 4200; a
                // value of 0 means play from the beginning.
                if (resumePosition != 0) {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(resumePosition);
                    }
                }
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_pause);
            }
        });

        //录音播放
        binding.llTape.setOnClickListener(view -> {
            // Base audio is paused, not stopped, while the recording is toggled.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.ivFundamentalTone.setImageResource(R.drawable.ic_play);
            }
            // With audioType at 2, page changes made by the timer do not start base audio.
            audioType = 2;
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
                binding.ivTape.setImageResource(R.drawable.ic_play);
                handler.removeCallbacks(listenRunnableTimer);
            } else {
                if (recordAurioUrl == null) {
                    return;
                }
                // A recording always starts from page 0, with pageTime reset, and the first timer
                // tick comes one second later.
                currentPosition = 0;
                binding.viewpager.setCurrentItem(currentPosition, true);
                //翻页计时
                pageTime = 0;
                handler.postDelayed(listenRunnableTimer, 1000);

                if (mediaPlayer2 == null) {
                    mediaPlayer2 = new MediaPlayer();
                }
                //重置多媒体
                mediaPlayer2.reset();
                try {
                    //因为有可能是本地资源，也有可能是网络资源 所以这里不是setDataSource(String path)
                    //本地资源，setDataSource(mContext, Uri.parse(str));网络资源，setDataSource(url)
                    mediaPlayer2.setDataSource(mContext, Uri.parse(recordAurioUrl));
                    //设置是否循环，这里不循环
                    mediaPlayer2.setLooping(false);
                    mediaPlayer2.prepare();
                    //开始播放直到播放完成
                    mediaPlayer2.start();
                    binding.ivTape.setImageResource(R.drawable.ic_pause);
                    //准备完成回调
                    mediaPlayer2.setOnPreparedListener((mp) -> {
                        binding.ivTape.setImageResource(R.drawable.ic_pause);
                        pausePosition = 0;
                    });
                    //播放结束回调
                    mediaPlayer2.setOnCompletionListener(mp -> {
                        handler.removeCallbacks(listenRunnableTimer);
                        binding.ivTape.setImageResource(R.drawable.ic_play);
                        mediaPlayer2.stop();
                    });
                } catch (IllegalStateException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    handler.removeCallbacks(listenRunnableTimer);
                    binding.ivTape.setImageResource(R.drawable.ic_play);
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                } catch (IOException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                    handler.removeCallbacks(listenRunnableTimer);
                    binding.ivTape.setImageResource(R.drawable.ic_play);
                    mediaPlayer2.release();
                    mediaPlayer2 = null;
                }
            }
        });

        //文字点评
        binding.tvTextComment.setOnClickListener(view -> {
            // A null or empty comment shows the placeholder text instead.
            if (!"".equals(textComment) && textComment != null) {
                showPopupTips("文字点评", textComment);
            } else {
                showPopupTips("文字点评", "暂无文字点评~");
            }

        });

        //语音点评
        binding.rlListenComment.setOnClickListener(view -> {
            // Each tap restarts the voice comment from the beginning. ivHasComment stays visible
            // while it plays and is hidden when the clip ends.
            if (voiceComment != null && !"".equals(voiceComment)) {
                binding.ivHasComment.setVisibility(View.VISIBLE);
                if (mediaPlayer3 == null) {
                    mediaPlayer3 = new MediaPlayer();
                }
                if (mediaPlayer3.isPlaying()) {
                    mediaPlayer3.stop();
                }
                //重置多媒体
                mediaPlayer3.reset();
                try {
                    //因为有可能是本地资源，也有可能是网络资源 所以这里不是setDataSource(String path)
                    //本地资源，setDataSource(mContext, Uri.parse(str));网络资源，setDataSource(url)
                    mediaPlayer3.setDataSource(mContext, Uri.parse(voiceComment));
                    //设置是否循环，这里不循环
                    mediaPlayer3.setLooping(false);
                    mediaPlayer3.prepare();
                    //开始播放直到播放完成
                    mediaPlayer3.start();
                    mediaPlayer3.setOnCompletionListener(mp -> binding.ivHasComment.setVisibility(View.GONE));
                } catch (IOException e) {
                    ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                }
            } else {
                showPopupTips("语音点评", "暂无语音点评~");
            }
        });

        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Follows the pager whether the change came from a swipe, a finished clip or the
                // recording timer.
                currentPosition = position;
                binding.tvCurrentPosition.setText(String.valueOf(position + 1));
                // If allFinish is set, this selection came from the replay jump to page 0, so the
                // flag is cleared and playback is left to the click handler.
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

        // Only records whether a drag was mainly horizontal. It always returns false, so the
        // ViewPager still receives every touch and handles the swipe.
        binding.viewpager.setOnTouchListener(new View.OnTouchListener() {
            float startX, startY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = motionEvent.getX();
                        float moveY = motionEvent.getY();
                        float xDiff = moveX - startX;
                        float yDiff = moveY - startY;
                        // For example, a move of 30 px sideways and 10 px down counts as
                        // horizontal.
                        if (Math.abs(xDiff) > Math.abs(yDiff)) {
                            isTouch = true;
                            return false;
                        }
                        break;
                }
                return false;
            }
        });


    }

    /**
     * PopupTips
     */
    private void showPopupTips(String title, String msg) {
        // Builds a centred popup with the given title and message; its close icon dismisses it,
        // and outside dismissal is passed false.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_tips);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        TextView tvMsg = basePopuView.findViewById(R.id.tv_msg);

        tvTitle.setText(title);
        tvMsg.setText(msg);

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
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
            handler.removeCallbacks(listenRunnableTimer);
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
        // Removed first so the timer cannot post again or move the pager after the screen is gone.
        handler.removeCallbacks(listenRunnableTimer);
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
            // reset is valid from any player state, so this player is released without calling
            // stop.
            mediaPlayer3.reset();
            mediaPlayer3.release();
            mediaPlayer3 = null;
        }
    }

    /**
     * Each tick adds one to pageTime, posts itself again a second later and turns the page when
     * pageTime equals the current page's entry. For example, with ["3","8","15"] page 0 turns at
     * tick 3 and page 1 at tick 8. Only entries before the last one are ever compared, because of
     * the size - 1 bound. The test is an equality, so a manual swipe onto a page whose time has
     * already passed stops further turning. A non-numeric entry throws NumberFormatException out
     * of run.
     */
    final Runnable listenRunnableTimer = new Runnable() {
        @Override
        public void run() {
            //每隔1000ms
            pageTime++;
            handler.postDelayed(this, 1000);
            if (currentPosition < finalTimeData.size() - 1) {
                int turnTime = Integer.parseInt(finalTimeData.get(currentPosition).trim());
                if (pageTime == turnTime) {
                    currentPosition++;
                    binding.viewpager.setCurrentItem(currentPosition);
                }
            }
        }
    };
}
