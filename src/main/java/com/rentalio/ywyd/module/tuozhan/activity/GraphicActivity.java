/*
 * Shows a paged picture-reading lesson: it fetches the pages (image plus audio URL) for res_id,
 * shows them in a ViewPager and plays each page's audio through one reused MediaPlayer. Page
 * selection drives playback: onPageSelected records currentPosition and calls playVoice, and the
 * completion listener advances the pager so the next page plays by itself. A second request loads
 * the book's chapter resources into data for a side popup, which either reloads this screen with
 * another resource id or opens an audio, video or paragraph screen. Pausing stores an offset in
 * pausePosition that the next prepared source consumes.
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
import androidx.viewpager.widget.ViewPager;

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
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityGraphicParagraphBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.adapter.ImagePagerAdapter;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.tuozhan.adapter.ChapterResourcesListAdapter;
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

public class GraphicActivity extends BaseActivity {

    /**
     * Intent extra keys; start writes them and initGetIntent reads them back, with any missing
     * extra read as 0.
     */
    private static final String RES_ID = "res_id";
    private static final String BOOK_ID = "book_id";
    private static final String TASK_ID = "task_id";
    private static final String STATE = "state";
    private static final String TS_ID = "ts_id";

    private ActivityGraphicParagraphBinding binding;
    private int res_id;
    private int book_id;
    /**
     * task_id and state are static, so each launch overwrites the values seen by every instance
     * and by any other class reading them.
     */
    public static int task_id;
    public static int state;
    private int ts_id;
    private MediaPlayer mediaPlayer;
    /**
     * Index of the page whose audio is playing or about to play; onPageSelected keeps it in step
     * with the pager, and the arrows and completion listener move it ahead of the pager.
     */
    private int currentPosition;
    private final List<GetChapterResourcesBean.DataBean.ContentBean> contentData = new ArrayList<>();
    private final List<ChapterResourcesBean.DataBean> data = new ArrayList<>();
    private ImagePagerAdapter imagePagerAdapter;
    private RequestManager glide;
    /**
     * Millisecond offset recorded when the user pauses; the prepared listener seeks to it once and
     * sets it back to 0.
     */
    private int pausePosition = 0;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Set only when replay restarts after the last page, so the onPageSelected fired by jumping
     * back to page 0 clears it instead of loading audio; the click handler then plays page 0
     * itself, giving one load rather than two.
     */
    private boolean allFinish = false;
    /**
     * True means the reading audio is muted; playVoice applies it to a newly created player, and
     * the follow-read button applies changes to an existing one.
     */
    private boolean isVolume = false;//这个是判断是否默认静音


    /**
     * Each id travels as an int extra under the keys above; initGetIntent reads them back.
     */
    public static void start(Context mContext, int res_id, int book_id, int task_id, int state, int ts_id) {
        Intent intent = new Intent(mContext, GraphicActivity.class);
        intent.putExtra(RES_ID, res_id);
        intent.putExtra(BOOK_ID, book_id);
        intent.putExtra(TASK_ID, task_id);
        intent.putExtra(TS_ID, ts_id);
        intent.putExtra(STATE, state);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        res_id = getIntent().getIntExtra(RES_ID, 0);
        book_id = getIntent().getIntExtra(BOOK_ID, 0);
        task_id = getIntent().getIntExtra(TASK_ID, 0);
        state = getIntent().getIntExtra(STATE, 0);
        ts_id = getIntent().getIntExtra(TS_ID, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityGraphicParagraphBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The screen stays on while pages are read aloud.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        glide = Glide.with(mContext);
        //订阅事件
        EventBus.getDefault().register(this);
        // A book_id of 0 means there is no chapter list to show, so the list button is hidden.
        if (book_id == 0) {
            binding.tvList.setVisibility(View.GONE);
        } else {
            binding.tvList.setVisibility(View.VISIBLE);
        }
        // For state 1 or 2 the silent-read entry is hidden from the start; otherwise it stays
        // visible until the refresh event hides it.
        if (state == 1 || state == 2) {
            binding.llSilentRead.setVisibility(View.GONE);
        } else {
            binding.llSilentRead.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Once this event arrives, the silent-read entry stays hidden for the rest of this
        // screen's life.
        if (event.getCode() == EventMessageCode.REFRESH_GRAPHIC_PARAGRAPH) {
            binding.llSilentRead.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        // Both requests run independently, and their responses may arrive in either order.
        getChapterResource();
        getChapterList();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        binding.tvList.setOnClickListener(v -> showPopupList());
        //朗读音频播放：播放和暂停
        binding.llHear.setOnClickListener(v -> {
            // Pausing records the offset and calls stop(), not pause(), so resuming goes through
            // playVoice and a fresh prepare.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                //记录播放的位置
                pausePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
                binding.ivPlayState.setImageResource(R.drawable.ic_paragraph_playing);
            } else {
                // Nothing can play before getChapterResource has filled contentData.
                if (contentData.isEmpty()) return;
                // currentPosition equals the page count only after the completion listener has run
                // past the last page; replay then restarts from page 0.
                if (currentPosition == contentData.size()) {
                    allFinish = true;
                    currentPosition = 0;
                    binding.viewpager.setCurrentItem(currentPosition, true);
                }
                playVoice();
                // Pausing uses stop(), which cannot be resumed directly. The page is reloaded by
                // playVoice, which seeks to the recorded offset once the source is prepared. A
                // pausePosition of 0 means start from the beginning.
                binding.ivPlayState.setImageResource(R.drawable.ic_paragraph_pause);
            }
        });
        //跟读音频：开和关
        binding.llFollowRead.setOnClickListener(v -> {
            // The toggle changes the live player's volume if one exists; a player created later
            // reads isVolume in playVoice.
            if (isVolume) {
                if (mediaPlayer != null) mediaPlayer.setVolume(1.0f, 1.0f);
                binding.ivFollowRead.setImageResource(R.drawable.ic_paragraph_volume);
                isVolume = false;
            } else {
                if (mediaPlayer != null) mediaPlayer.setVolume(0f, 0f);
                binding.ivFollowRead.setImageResource(R.drawable.ic_paragraph_mute);
                isVolume = true;
            }
        });
        //默读
        binding.llSilentRead.setOnClickListener(v -> {
            // A fast double tap is ignored so the follow-reading screen is not opened twice.
            if (ClickUtils.isFastDoubleClick())
                return;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            binding.ivPlayState.setImageResource(R.drawable.ic_play);
            // The loaded page list is handed to the follow-reading screen together with the ids
            // this screen received.
            GraphicFollowReadingActivity.start(mContext, contentData, task_id, state, res_id, ts_id);
        });
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called by the ViewPager on every page change and directly after loading; it is
                // the single place where a page change starts audio.
                currentPosition = position;
                binding.tvCurrentPosition.setText(String.valueOf(position + 1));
                // A new page always plays from its start, so any stored pause offset is dropped.
                if (!allFinish) {
                    pausePosition = 0;
                    playVoice();
                } else
                    allFinish = false;
                // The arrows hide at the ends; with a single page both are hidden.
                if (position == 0) {
                    binding.ivPreviousSheet.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivPreviousSheet.setVisibility(View.VISIBLE);
                }
                if (position == contentData.size() - 1) {
                    binding.ivNextSheet.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivNextSheet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        binding.viewpager.addOnPageChangeListener(onPageChangeListener);
        //上一页
        binding.ivPreviousSheet.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick2()) return;
            // setCurrentItem triggers onPageSelected, which sets currentPosition again and plays
            // the new page.
            currentPosition--;
            binding.viewpager.setCurrentItem(currentPosition);
        });
        //下一页
        binding.ivNextSheet.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick2()) return;
            currentPosition++;
            binding.viewpager.setCurrentItem(currentPosition);
        });
    }

    private void showPopupList() {
        // The popup lists data as it stands now; if getChapterList has not returned or failed, the
        // list is empty.
        final BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview_3);
        RecyclerView recyclerView = basePopuView.findViewById(R.id.popup_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChapterResourcesListAdapter adapter = new ChapterResourcesListAdapter(R.layout.item_chapter_resourde_list, data, new ChapterResourcesListAdapter.OnCheckListener() {
            @Override
            public void onCheck(int groupPosition, int childPosition, int id) {
                // groupPosition picks the chapter and childPosition the resource inside it.
                ChapterResourcesBean.DataBean.ChapterResourceBean resourceBean = data.get(groupPosition).getChapterResource().get(childPosition);
                binding.tvTitle.setText(resourceBean.getName());
                //类型1为音频，类型2为视频
                if (resourceBean.getType() == 1) {
                    // The full URL is built from the resource's content path, and this screen
                    // closes after the audio screen starts.
                    AudioPlayActivity.start(mContext, "https://res.example/" + resourceBean.getContent(), resourceBean.getCoverUrl(), 0, state, String.valueOf(res_id), book_id, resourceBean.getName());
                    finishAty();
                } else if (resourceBean.getType() == 2) {
                    VideoPlayActivity.start(mContext, "https://res.example/" + resourceBean.getContent(), resourceBean.getCoverUrl(), 0, state, String.valueOf(res_id), book_id, resourceBean.getName());
                    finishAty();
                } else if (resourceBean.getType() == 3) {
                    //id为图文朗读
                    if (id != 0) {
                        res_id = id;
                        currentPosition = 0;
                        allFinish = false;
                        getChapterResource();
                    }
                } else {
                    //电子书
                    ParagraphActivity.start(mContext, id, book_id, 0, state, ts_id);
                    finishAty();
                }
                basePopuView.dismiss(true);
            }
        });
        recyclerView.setAdapter(adapter);
        // The iv_look button toggles a chapter's check flag, and only that row is redrawn.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_look) {
                if (data.get(position).isCheck()) {
                    data.get(position).setCheck(false);
                } else {
                    data.get(position).setCheck(true);
                }
                adapter1.notifyItemChanged(position);
            }
        });
        basePopuView.setOutSideDismiss(true)
                .setPopupGravity(Gravity.LEFT)
                .showPopupWindow();
    }

    /**
     * Loads and starts the audio of the page at currentPosition from the beginning. reset() runs
     * every time because the same player is reused, and a stopped or finished player must be reset
     * before a new data source is set. prepareAsync() returns at once; the prepared listener
     * seeks to pausePosition and starts playback once the source is ready.
     */
    private void playVoice() {
        // The player is created on first play and then reused for every page until onDestroy
        // releases it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (isVolume) mediaPlayer.setVolume(0f, 0f);
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset() returns the player to idle so setDataSource is allowed whatever state it was
        // left in.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(contentData.get(currentPosition).getAudioUrl()));
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(mp -> {
                // If the activity has left the resumed state before preparation finishes, playback
                // is not started and pausePosition is kept.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
                if (pausePosition != 0) {
                    mp.seekTo(pausePosition);
                }
                mp.start();
                binding.ivPlayState.setImageResource(R.drawable.ic_pause);
                // The offset is used only once; later page changes play from the start.
                pausePosition = 0;
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
                binding.ivPlayState.setImageResource(R.drawable.ic_play);
                return true;
            });
            // Advancing the pager fires onPageSelected, which plays the next page; after the last
            // page the index equals the page count, ViewPager clamps the out-of-range item so no
            // page change or playback follows, and the hear button later sees the count and
            // restarts.
            mediaPlayer.setOnCompletionListener(mp -> {
                ++currentPosition;
                if (currentPosition == contentData.size()) {
                    binding.ivPlayState.setImageResource(R.drawable.ic_play);
                }
                binding.viewpager.setCurrentItem(currentPosition, true);
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtils.getInstance().toast("播放异常，请检查文件是否正常");
        }
    }

    /**
     * 图文朗读，获取资料信息
     */
    private void getChapterResource() {
        // The pager is emptied before the request so old pages are not shown while new ones load.
        contentData.clear();
        if (imagePagerAdapter != null) imagePagerAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>(16);
        map.put("res_id", res_id);
        OkGoUtils.getInstance()
                .url("https://read.example/teacher/student.task/getChapterResource")
                .tag("获取资料信息")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.has("code")) {
                                // The response code is checked as a string in the raw JSON and
                                // again as an int after Gson parsing.
                                if ("1".equals(object.getString("code"))) {
                                    GetChapterResourcesBean resourcesBean = new Gson().fromJson(s, GetChapterResourcesBean.class);
                                    if (resourcesBean.getCode() == 1) {
                                        binding.tvTitle.setText(resourcesBean.getData().getName());
                                        contentData.addAll(resourcesBean.getData().getContent());
                                        imagePagerAdapter = new ImagePagerAdapter(mContext, contentData, glide);
                                        binding.viewpager.setAdapter(imagePagerAdapter);
                                        binding.tvCurrentPosition.setText("1");
                                        binding.tvAllCount.setText(String.valueOf(contentData.size()));
                                        currentPosition = 0;
                                        // Setting a new adapter does not report page 0 as
                                        // selected, so the listener is called directly to update
                                        // the arrows and start page 0's audio.
                                        onPageChangeListener.onPageSelected(currentPosition);
                                    } else {
                                        ToastUtils.getInstance().toast(resourcesBean.getMsg());
                                    }
                                } else {
                                    // Only this exact login-timeout message clears the stored
                                    // token and opens the login screen; any other failure message
                                    // is shown as a toast.
                                    if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                    } else {
                                        ToastUtils.getInstance().toast(object.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String msg) {
                        super.onError(rce, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 获取章节文章列表（无分页）
     */
    private void getChapterList() {
        // The list is emptied at request time, so a popup opened before the response shows no
        // chapters.
        data.clear();
        Map<String, Object> map = new HashMap<>(16);
        map.put("book_id", book_id);
        OkGoUtils.getInstance()
                .url("https://read.example/teacher/chapter/chapterResource")
                .tag("章节文章列表（无分页）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    ChapterResourcesBean resourcesBean = new Gson().fromJson(s, ChapterResourcesBean.class);
                                    if (resourcesBean.getCode() == 1) {
                                        // data is the same list the popup adapter receives, and
                                        // the adapter is built only when the popup opens, so no
                                        // notify call is needed here.
                                        data.addAll(resourcesBean.getData());
                                    } else {
                                        ToastUtils.getInstance().toast(resourcesBean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                    } else {
                                        ToastUtils.getInstance().toast(object.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String msg) {
                        super.onError(rce, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause() is used here, unlike the hear button, and the icon shows play so the user sees
        // playback has stopped.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.ivPlayState.setImageResource(R.drawable.ic_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅事件
        EventBus.getDefault().unregister(this);
        // Unregistering happens before this check, so it takes place even when no audio was ever
        // played.
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // release() frees the player's native resources; nulling the field stops later callers
        // from using the released object.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
