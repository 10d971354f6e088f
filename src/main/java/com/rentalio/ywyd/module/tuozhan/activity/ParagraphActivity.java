/*
 * Plays the audio of a chapter resource one paragraph after another and highlights the current
 * paragraph in a two-column grid. Intent extras name the resource and book, and initData sends two
 * independent GET requests. getChapterResource fills contentData and calls playVoice;
 * getChapterList fills data for the side popup. playVoice calls itself again from the completion
 * listener and moves currentPosition forward each time, while pausePosition carries a resume
 * offset into the prepared listener. The popup either opens another activity for the chosen
 * resource type or reloads a new resource in place, and onDestroy releases the single MediaPlayer.
 */
package com.rentalio.ywyd.module.tuozhan.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityParagraphBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.tuozhan.adapter.ChapterResourcesListAdapter;
import com.rentalio.ywyd.module.tuozhan.adapter.ParagraphAdapter;
import com.rentalio.ywyd.module.tuozhan.bean.ChapterResourcesBean;
import com.rentalio.ywyd.module.tuozhan.bean.GetChapterResourcesBean;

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

public class ParagraphActivity extends BaseActivity {
    private static final String RES_ID = "res_id";
    private static final String BOOK_ID = "book_id";
    private static final String TASK_ID = "task_id";
    private static final String STATE = "state";
    private static final String TS_ID = "ts_id";
    private int res_id;
    private int book_id;
    /**
     * These are static, so the values are shared by the class: every new instance overwrites them
     * from its own intent.
     */
    public static int task_id;
    public static int state;
    private int ts_id;

    private ActivityParagraphBinding binding;
    private MediaPlayer mediaPlayer;
    private ParagraphAdapter paragraphAdapter;

    private final List<GetChapterResourcesBean.DataBean.ContentBean> contentData = new ArrayList<>();

    /**
     * All five ids travel as int extras. initGetIntent reads them back with a default of 0, so a
     * caller passing book_id 0 gets no chapter-list button.
     */
    public static void start(Context context, int res_id, int book_id, int task_id, int state, int ts_id) {
        Intent intent = new Intent(context, ParagraphActivity.class);
        intent.putExtra(RES_ID, res_id);
        intent.putExtra(BOOK_ID, book_id);
        intent.putExtra(TASK_ID, task_id);
        intent.putExtra(STATE, state);
        intent.putExtra(TS_ID, ts_id);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // A missing extra reads as 0. For book_id that hides tvList, and for state it leaves the
        // silent-read entry visible.
        res_id = getIntent().getIntExtra(RES_ID, 0);
        book_id = getIntent().getIntExtra(BOOK_ID, 0);
        task_id = getIntent().getIntExtra(TASK_ID, 0);
        state = getIntent().getIntExtra(STATE, 0);
        ts_id = getIntent().getIntExtra(TS_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityParagraphBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Keeps the screen awake while the window is shown, so the screen timeout does not cut off
        // a long run of paragraphs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration is paired with the unregister in onDestroy; without it onMessageEvent never
        // receives REFRESH_GRAPHIC_PARAGRAPH.
        EventBus.getDefault().register(this);
        if (book_id == 0) {
            binding.tvList.setVisibility(View.GONE);
        } else {
            binding.tvList.setVisibility(View.VISIBLE);
        }
        // Only states 1 and 2 hide the silent-read entry. Any other value, including the default
        // 0, shows it.
        if (state == 1 || state == 2) {
            binding.llSilentRead.setVisibility(View.GONE);
        } else {
            binding.llSilentRead.setVisibility(View.VISIBLE);
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items to fill gaps, so
        // paragraphs stay in the column they were first laid out in.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same final contentData list that getChapterResource clears and
        // refills. Changes must be made in place and followed by a notify, never by swapping in a
        // new list.
        paragraphAdapter = new ParagraphAdapter(mContext, R.layout.item_paragraph, contentData);
        binding.recyclerView.setAdapter(paragraphAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Redraws every item on each scroll state change (drag, settle, idle), so the
                // highlighted paragraph is re-rendered after scrolling.
                paragraphAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Once this event arrives, the silent-read entry stays hidden for the rest of this
        // instance; nothing here shows it again.
        if (eventMessage.getCode() == EventMessageCode.REFRESH_GRAPHIC_PARAGRAPH) {
            binding.llSilentRead.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Both requests are asynchronous and neither waits for the other. Opening the popup before
        // getChapterList answers shows an empty list.
        getChapterResource();
        getChapterList();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());

        binding.tvList.setOnClickListener(view -> {
            showPopupList();
        });

        binding.llHear.setOnClickListener(view -> {
            // While playing, the button remembers the offset and stops; otherwise it resumes the
            // current paragraph from that offset.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
                binding.ivPlayState.setImageResource(R.drawable.ic_paragraph_playing);
            } else {
                // Wraps an index that has run off the end. With 5 paragraphs, index 5 becomes 0 so
                // contentData.get in playVoice stays in range.
                if (currentPosition == contentData.size()) {
                    currentPosition = 0;
                }
                paragraphAdapter.currentPosition(currentPosition);
                paragraphAdapter.notifyDataSetChanged();
                // playVoice seeks to pausePosition once the source is prepared.
                playVoice();
                binding.ivPlayState.setImageResource(R.drawable.ic_paragraph_pause);
            }
        });

        binding.llFollowRead.setOnClickListener(view -> {
            // isVolume true means the player is currently muted, so this branch unmutes it. The
            // flag outlives the player so playVoice can mute a newly created one.
            if (isVolume) {
                if (mediaPlayer != null) mediaPlayer.setVolume(1,1);
                binding.ivFollowRead.setImageResource(R.drawable.ic_paragraph_volume);
                isVolume = false;
            } else {
                if (mediaPlayer != null) mediaPlayer.setVolume(0, 0);
                binding.ivFollowRead.setImageResource(R.drawable.ic_paragraph_mute);
                isVolume = true;
            }

        });

        binding.llSilentRead.setOnClickListener(view -> {
            // Ignores a second tap in quick succession so the follow-reading screen is not opened
            // twice.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            binding.ivPlayState.setImageResource(R.drawable.ic_play);
            // Playback is paused but pausePosition is not recorded here; the paragraph list and
            // ids are handed to the follow-reading screen.
            ParagraphFollowReadingActivity.start(mContext, contentData, task_id, state, res_id, ts_id);
        });

    }

    /**
     * Builds a new popup and adapter over the shared data list on every open, so it reflects
     * whatever getChapterList has loaded by then.
     */
    private void showPopupList() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview_3);
        RecyclerView recyclerView = basePopuView.findViewById(R.id.popup_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChapterResourcesListAdapter listAdapter = new ChapterResourcesListAdapter(R.layout.item_chapter_resourde_list,
                data, new ChapterResourcesListAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position, int childPosition, int object) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                ChapterResourcesBean.DataBean.ChapterResourceBean chapterBean =
                        data.get(position).getChapterResource().get(childPosition);
                binding.tvTitle.setText(chapterBean.getName());
                // Types 1 and 2 append the chapter content path to a fixed base address and open
                // the audio or video player. Types 1 to 3 finish this screen, and type 4 reloads
                // in place. Any other type only updates the title before the popup closes.
                if (chapterBean.getType() == 1) {
                    AudioPlayActivity.start(mContext, "https://res.reader.example/" + chapterBean.getContent(),
                            chapterBean.getCoverUrl(), 0, state,
                            String.valueOf(res_id), book_id, chapterBean.getName());
                    finishAty();
                } else if (chapterBean.getType() == 2) {
                    VideoPlayActivity.start(mContext, "https://res.reader.example/" + chapterBean.getContent(),
                            chapterBean.getCoverUrl(), 0, state,
                            String.valueOf(res_id), book_id, chapterBean.getName());
                    finishAty();
                } else if (chapterBean.getType() == 3) {
                    GraphicActivity.start(mContext, object, book_id, 0, state, ts_id);
                    finishAty();
                } else if (chapterBean.getType() == 4) {
                    // An object of 0 is ignored and the current resource stays. Otherwise both
                    // positions reset, so the new resource starts at its first paragraph from
                    // offset 0.
                    if (object != 0) {
                        res_id = object;
                        allFinish = true;
                        currentPosition = 0;
                        pausePosition = 0;
                        getChapterResource();
                    }
                }
                // Runs for every type, including type 4 with object 0.
                basePopuView.dismiss(true);
            }
        });
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The iv_look child toggles the group's check flag and redraws only that row,
            // expanding or collapsing its resources without rebuilding the list.
            if (view.getId() == R.id.iv_look) {
                if (data.get(position).isCheck()) {
                    data.get(position).setCheck(false);
                } else {
                    data.get(position).setCheck(true);
                }
                adapter.notifyItemChanged(position);
            }
        });
        // Anchored to the left edge, and a touch outside closes it.
        basePopuView.setOutSideDismiss(true)
                .setPopupGravity(Gravity.LEFT)
                .showPopupWindow();
    }

    /**
     * Index into contentData of the paragraph being played and highlighted. The completion
     * listener advances it, and it wraps to 0 after the last paragraph.
     */
    private int currentPosition;

    /**
     * Offset in milliseconds at which to resume; 0 means play from the start. The prepared
     * listener consumes it and resets it to 0.
     */
    private int pausePosition = 0;
    private boolean allFinish = false;
    private boolean isVolume = false;

    private void playVoice() {
        // With no paragraphs there is nothing to play, and the get below would fail on an empty
        // list.
        if (contentData.isEmpty()) return;
        // One player is created lazily and reused. reset() returns it to the idle state, which
        // setDataSource requires whether the last state was playing, stopped or finished.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (isVolume) mediaPlayer.setVolume(0, 0);
        }
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(contentData.get(currentPosition).getAudioUrl()));
            mediaPlayer.setLooping(false);
            // prepareAsync() returns at once; playback starts in the prepared listener.
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                // If the activity has left the resumed state by the time preparation finishes,
                // playback is not started, so audio cannot begin behind another screen.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
                if (pausePosition != 0) {
                    mediaPlayer.seekTo(pausePosition);
                }
                mediaPlayer.start();
                binding.ivPlayState.setImageResource(R.drawable.ic_pause);
                pausePosition = 0;
            });
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener and auto-advance stops on the failed paragraph.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                binding.ivPlayState.setImageResource(R.drawable.ic_play);
                return true;
            });

            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                // Auto-advance: with 3 paragraphs, finishing index 2 makes the index 3, which is
                // at least 3, so the icon resets, the index wraps to 0 and playback stops. A lower
                // index plays the next paragraph.
                currentPosition++;
                paragraphAdapter.currentPosition(currentPosition);
                paragraphAdapter.notifyDataSetChanged();
                if (currentPosition >= contentData.size()) {
                    binding.ivPlayState.setImageResource(R.drawable.ic_play);
                    currentPosition = 0;
                } else {
                    playVoice();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
        } catch (IllegalStateException e) {
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
        }
    }

    //获取资源内容信息
    private void getChapterResource() {
        // Cleared before the request so the response replaces the list instead of adding to it. On
        // any failure the list stays empty.
        contentData.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("res_id", res_id);
        OkGoUtils.getInstance().url("https://api.reader.example/teacher/student.task/getChapterResource")
                .tag("获取资料信息")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without a code key is silently ignored. The string code
                            // is checked first, then the parsed bean's int code is checked again.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    GetChapterResourcesBean bean = new Gson().fromJson(response,
                                            GetChapterResourcesBean.class);
                                    if (bean.getCode() == 1) {
                                        binding.tvTitle.setText(bean.getData().getName());
                                        contentData.addAll(bean.getData().getContent());
                                        paragraphAdapter.currentPosition(currentPosition);
                                        paragraphAdapter.notifyDataSetChanged();
                                        // More than 10 paragraphs shows the scroll-for-more hint;
                                        // 10 or fewer hides it.
                                        if (contentData.size() > 10) {
                                            binding.ivSlidMore.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.ivSlidMore.setVisibility(View.GONE);
                                        }
                                        // Every successful load starts playback at once from
                                        // currentPosition, which a type-4 switch has reset to 0.
                                        playVoice();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    // When the message equals this exact fixed text, the stored
                                    // token is cleared and the login screen opens; any other
                                    // message is only shown as a toast.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Only JSON parsing errors from org.json are caught here.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum performType, String error) {
                        super.onError(performType, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    /**
     * Chapter groups for the popup, each holding its chapter resources and an expand flag.
     * getChapterList fills it.
     */
    private final List<ChapterResourcesBean.DataBean> data = new ArrayList<>();
    //获取章节文章列表（无分页）
    private void getChapterList() {
        // Follows the same response handling as getChapterResource. No adapter is notified,
        // because the popup adapter reads this list each time it is built.
        data.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("book_id", book_id);
        OkGoUtils.getInstance().url("https://api.reader.example/teacher/chapter/chapterResource")
                .tag("章节文章列表（无分页）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    ChapterResourcesBean bean = new Gson().fromJson(response,
                                            ChapterResourcesBean.class);
                                    if (bean.getCode() == 1) {
                                        data.addAll(bean.getData());
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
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
                    public void onError(RequestCodeEnum performType, String error) {
                        super.onError(performType, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whatever is playing and resets the icon, so the screen shows a stopped state when
        // the user returns.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.ivPlayState.setImageResource(R.drawable.ic_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before the player check, so the EventBus registration ends even when no
        // player was ever created. Releasing frees the player's native resources, and nulling it
        // marks it gone.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
