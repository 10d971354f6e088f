/*
 * Plays one video, passed in by intent extras, in a window that blocks screenshots, and lets the
 * user jump to other resources of the same book. start() packs the extras and initGetIntent copies
 * them into fields, some of them static. initView sets up the player from those fields and starts
 * playback. initData loads the book's chapter resources into data, which showPopupList later
 * renders. Player callbacks keep isPlaying in step, and when playback completes, the state value
 * decides whether a task answer is submitted, stars are requested or a reward popup is shown
 * directly.
 */
package com.rentalio.ywyd.module.tuozhan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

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
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.view.MyJzvdStd;
import com.rentalio.ywyd.databinding.ActivityVideoPlayBinding;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyJzvdStd.JzVideoListener so the player reports play, pause, error, progress and
 * completion back to this activity.
 */
public class VideoPlayActivity extends BaseActivity implements MyJzvdStd.JzVideoListener {

    private ActivityVideoPlayBinding binding;
    private static String VIDEO_URL = "videoUrl";
    private static String COVER_URL = "coverUrl";
    private static final String TASK_ID = "task_id";
    private static final String STATE = "state";
    private static final String RES_ID = "res_id";
    /**
     * The static fields are shared by every instance, so each launch overwrites materialName,
     * task_id, state and res_id for any instance still alive.
     */
    public static String materialName;

    public static int task_id, state;
    public static String res_id;
    private String videoUrl = "";
    /**
     * Local flag for whether playback is running; it is set by the player callbacks and before
     * each simulated start-button tap, never read back from the player.
     */
    private boolean isPlaying = false;
    private String coverUrl = "";

    /**
     * A book_id of 0, which is also the default when the extra is missing, hides the resource-list
     * button in initView, but initData still sends the request with 0.
     */
    private int book_id;
    /**
     * Chapters of the current book; the popup adapter receives this same list object, so entries
     * added after the request returns show up the next time the popup is built.
     */
    private List<ChapterResourcesBean.DataBean> data = new ArrayList<>();

    private static String BOOK_ID = "book_id";
    private static final String MATERIAL_NAME = "materialName";
    private RequestManager glide;


    /**
     * Every argument becomes one extra under its key constant; for example, state 0 with book_id
     * 12 makes the activity show the list button and call rewardStar when playback completes.
     */
    public static void start(Context context, String videoUrl, String coverUrl, int taskId, int state, String resId, int book_id, String materialName) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(COVER_URL, coverUrl);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(STATE, state);
        intent.putExtra(RES_ID, resId);
        intent.putExtra(BOOK_ID, book_id);
        intent.putExtra(MATERIAL_NAME, materialName);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Missing string extras come back as null, and missing int extras fall back to 0, which
        // selects the rewardStar branch in onStateAutoComplete.
        videoUrl = getIntent().getStringExtra(VIDEO_URL);
        coverUrl = getIntent().getStringExtra(COVER_URL);
        task_id = getIntent().getIntExtra(TASK_ID, 0);
        state = getIntent().getIntExtra(STATE, 0);
        res_id = getIntent().getStringExtra(RES_ID);
        book_id = getIntent().getIntExtra(BOOK_ID, 0);
        materialName = getIntent().getStringExtra(MATERIAL_NAME);
    }

    @Override
    public View initLayout() {
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding.jzVideo.seekToInAdvance = 100;
        binding.jzVideo.setJzVideoListener(this);
        // The cover is loaded into the player's poster view, which initListener also makes a play
        // or pause tap target.
        Glide.with(this).load(coverUrl).into(binding.jzVideo.posterImageView);
        binding.jzVideo.setUp(videoUrl, "");
        binding.titleContent.tvTitle.setText(materialName);
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        // Simulates a tap on the player's start button so playback begins without user action;
        // videoUrl must already be set by initGetIntent for setUp above to have a source.
        binding.jzVideo.startButton.performClick();
        if (book_id == 0) {
            binding.tvList.setVisibility(View.GONE);
        } else {
            binding.tvList.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData() {
        // Cleared first because the success handler only appends, so calling initData again does
        // not duplicate chapters.
        data.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("book_id", book_id);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/chapter/chapterResource")
                .tag("章节文章列表（无分页）")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            if (obj.has("code")) {
                                // JSONObject.getString turns a numeric code into text, so this
                                // matches a code of 1 sent either as a number or as a string. If
                                // the body has no code key, nothing is shown at all.
                                if ("1".equals(obj.getString("code"))) {
                                    Gson gson = new Gson();
                                    ChapterResourcesBean bean = gson.fromJson(data, ChapterResourcesBean.class);
                                    if (bean.getCode() == 1) {
                                        // Qualified with VideoPlayActivity.this because the
                                        // callback parameter data, the raw response text, shadows
                                        // the field.
                                        VideoPlayActivity.this.data.addAll(bean.getData());
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(obj.getString("msg"))) {
                                    // On the session-timeout message the stored token is cleared
                                    // and login is opened; unlike submitTask and rewardStar, this
                                    // activity stays open.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                } else {
                                    ToastUtils.getInstance().toast(obj.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when a non-success body has no msg key, since getString
                            // throws for a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum codeEnum, String msg) {
                        super.onError(codeEnum, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(view -> finishAty());
        binding.jzVideo.posterImageView.setOnClickListener(v -> playVideo());
        binding.tvList.setOnClickListener(view -> showPopupList());
    }

    /**
     * A new popup and adapter are built on every tap; if the chapter request has not returned yet,
     * the list is empty.
     */
    private void showPopupList() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_recyclerview_3);
        RecyclerView recycler_view = popuView.findViewById(R.id.popup_recycler);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // parentPosition indexes the chapter in data and position indexes the resource inside that
        // chapter. The title is updated before branching, even when another activity is launched.
        // Type 1 opens the audio player, type 2 replays in place, type 3 opens GraphicActivity,
        // and any other type opens ParagraphActivity and finishes this one.
        ChapterResourcesListAdapter adapter = new ChapterResourcesListAdapter(R.layout.item_chapter_resourde_list, data, (parentPosition, position, result) -> {
            ChapterResourcesBean.DataBean.ChapterResourceBean bean = VideoPlayActivity.this.data.get(parentPosition).getChapterResource().get(position);
            binding.titleContent.tvTitle.setText(bean.getName());
            if (bean.getType() == 1) {
                AudioPlayActivity.start(mContext,
                        "https://localres.example/" + bean.getContent(), bean.getCoverUrl(), 0,
                        state, String.valueOf(res_id), book_id, bean.getName());
            } else if (bean.getType() == 2) {
                // The resource content is a relative path, so the fixed resource host is prepended
                // to it; the same is done for audio above.
                videoUrl = "https://localres.example/" + bean.getContent();
                binding.jzVideo.setUp(videoUrl, "");
                // The flag is set before the simulated tap because the new source is meant to
                // start playing straight away.
                isPlaying = true;
                binding.jzVideo.startButton.performClick();
            } else if (bean.getType() == 3) {
                GraphicActivity.start(mContext, result, book_id, 0, state, 0);
            } else {
                ParagraphActivity.start(mContext, result, book_id, 0, state, 0);
                finishAty();
            }
            popuView.dismiss(true);
        });
        recycler_view.setAdapter(adapter);
        // Tapping iv_look flips the chapter's check flag and rebinds only that row; here position
        // is the chapter index, not a resource index.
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
        popuView.setOutSideDismiss(true)
                .setPopupGravity(Gravity.LEFT)
                .showPopupWindow();
    }

    /**
     * Both branches simulate the same start-button tap and differ only in the flag. The tap is
     * expected to toggle playback, so isPlaying simply flips to match.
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
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player itself consumed the press, for example by
        // leaving fullscreen, so the activity is not closed in that case.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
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
    public void onProgress(int progress, long position, long duration) {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onError() {
        // A playback error counts as stopped, so the next poster tap sets the flag back to
        // playing.
        isPlaying = false;
    }

    /**
     * 播放完成
     */
    @Override
    public void onStateAutoComplete() {
        // state 3 or -1 submits a task answer, 8 shows a fixed 20-star popup without any request,
        // and 0 requests a 5-star reward. Any other value does nothing when playback completes.
        switch (state) {
            case 3:
            case -1:
                submitTask();
                break;
            case 8:
                popupRewardStar(20);
                break;
            case 0:
                rewardStar();
                break;
        }
    }

    /**
     * 任务回答
     */
    private void submitTask() {
        // Sends task_id as task_child_id with empty content and content_type 3. On success it
        // posts REFRESH_TASK on the default EventBus and shows the star count returned by the
        // server.
        Map<String, Object> map = new HashMap<>();
        map.put("task_child_id", task_id);
        map.put("content", "");
        map.put("content_type", 3);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/student.task/taskAnswer")
                .tag("任务回答")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            if (obj.has("code")) {
                                if ("1".equals(obj.getString("code"))) {
                                    Gson gson = new Gson();
                                    TaskAnswerBean bean = gson.fromJson(data, TaskAnswerBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_TASK));
                                        // The number shown comes from the response data, unlike
                                        // rewardStar, which shows a fixed value.
                                        popupRewardStar(bean.getData().getNum());
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(obj.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    // After a session timeout this activity is finished as well,
                                    // so the user returns from login to the previous screen.
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(obj.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum codeEnum, String msg) {
                        super.onError(codeEnum, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 奖励星星
     */
    private void rewardStar() {
        // The request parameters are constants apart from res_id; num 5 here matches the 5 that
        // the success branch shows in the popup.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("status", 1);
        map.put("num", 5);
        map.put("is_type", 2);
        map.put("res_id", res_id);
        OkGoUtils.getInstance()
                .url("http://api.example/teacher/student/staradd")
                .tag("奖励星星")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            if (obj.has("code")) {
                                if ("1".equals(obj.getString("code"))) {
                                    Gson gson = new Gson();
                                    SuccessStateBean bean = gson.fromJson(data, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        // The popup number is local, not read from
                                        // SuccessStateBean, so it must be kept in step with the
                                        // num parameter above.
                                        popupRewardStar(5);
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(obj.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(obj.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum codeEnum, String msg) {
                        super.onError(codeEnum, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * Shows num followed by the unit suffix, so 20 is displayed as "20颗". Outside taps are
     * disabled, so the user must press either Close, which dismisses the popup and finishes the
     * activity, or Confirm, which dismisses it and replays the video.
     */
    private void popupRewardStar(int num) {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_reward_star);
        TextView tvNum = popuView.findViewById(R.id.tv_num);
        tvNum.setText(num + "颗");
        popuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popuView.dismiss();
                finishAty();
            }
        });
        popuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popuView.dismiss();
                isPlaying = true;
                // Replays by simulating a start-button tap after the completed playback, with the
                // flag set to playing first.
                binding.jzVideo.startButton.performClick();
            }
        });
        popuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player instance whenever the activity leaves the foreground, including
        // when a list item opens another activity, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos();
    }

}
