/*
 * Builds the teacher home screen: a header showing the signed-in user's avatar and nickname, a
 * sideways two-row grid of categories fetched from the server, shortcut tiles, and a slide-out
 * side panel. initView prepares the views and hands the shared data list to TuoZhanAdapter, and
 * initData registers for EventBus messages before getIndex fills that list. onMessageEvent
 * refreshes the header when profile data changes, and onDestroy unregisters the subscription.
 */
package com.rentalio.ywyd.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityTeacherMainBinding;
import com.rentalio.ywyd.module.banji.activity.ClassManagementActivity;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.login.activity.UserInfoTeacherActivity;
import com.rentalio.ywyd.module.main.adapter.TuoZhanAdapter;
import com.rentalio.ywyd.module.main.bean.IndexBean;
import com.rentalio.ywyd.module.main.fragment.HomeFragment;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.tuozhan.activity.ClassifyBooksActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherMainActivity extends BaseActivity {
    private ActivityTeacherMainBinding binding;
    private RequestManager glide;
    private HomeFragment homeFragment;
    private Fragment currentFragment = new Fragment();
    private TuoZhanAdapter adapter;

    private int tab = 0;

    /**
     * Backing list for the category grid; the adapter reads it and the item click indexes into it,
     * so getIndex must change it in place rather than replace it.
     */
    private List<IndexBean.DataBean> data = new ArrayList<>();

    /**
     * 跳转本页面
     *
     * @param mContext
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, TeacherMainActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        tab = getIntent().getIntExtra("tab", 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityTeacherMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    /**
     * Looks up the platform dimension named navigation_bar_height by name; getIdentifier yields 0
     * when the resource is absent, and the method then returns 0 instead of reading an invalid id.
     */
    public int getNavigationBarHeight(final Context context) {
        final Resources res = context.getResources();
        final int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public void initView() {
        /*虚拟按键高度适配*/
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams) binding.drawerLayout.getLayoutParams());
            lp.leftMargin = getNavigationBarHeight(mContext);
        }

        // One Glide request manager tied to this context, shared by the header image and every
        // grid cell through the adapter.
        glide = Glide.with(mContext);
        GlideShowUtils.GlidePicture(glide, UserInfoManager.getInstance()
                .userAvatar(UserInfoMethod.GET, ""), binding.ivHead);
        binding.tvName.setText(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));

        // With two spans and HORIZONTAL orientation, items fill two rows and the list scrolls
        // sideways.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        adapter = new TuoZhanAdapter(R.layout.item_tuo_zhan, data, glide);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into data because the adapter displays that same list
                // in order.
                ClassifyBooksActivity.start(mContext, data.get(position).getId());
            }
        });
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so profile-change messages reach this
        // screen for its whole lifetime.
        EventBus.getDefault().register(this);
        getIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage eventBean) {
        // Only the message "R00005" triggers a refresh; the avatar and nickname are re-read from
        // UserInfoManager instead of being taken from the event.
        if ("R00005".equals(eventBean.getMsg())) {
            GlideShowUtils.GlidePicture(glide, UserInfoManager.getInstance()
                    .userAvatar(UserInfoMethod.GET, ""), binding.ivHead);
            binding.tvName.setText(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
        }
    }

    private void getIndex() {
        // Clearing first means the grid shows nothing until a successful reply arrives, and a
        // repeated call cannot duplicate entries.
        data.clear();
        OkGoUtils.getInstance().url("https://api.example/teacher/cate/cateList")
                .tag("首页--拓展教材")
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // A reply without a "code" key is ignored silently. When code is "1",
                            // the body is parsed into IndexBean and appended only if its numeric
                            // code is also 1.
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    IndexBean bean = new Gson().fromJson(json, IndexBean.class);
                                    if (bean.getCode() == 1) {
                                        data.addAll(bean.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据获取失败");
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        // The header and the four tiles each open their own screen; the two task tiles share
        // TaskHomeActivity and differ only in the TaskModeEnum they pass.
        binding.llInfo.setOnClickListener(v -> UserInfoTeacherActivity.start(mContext));

        binding.llXy.setOnClickListener(v -> StudentManagementActivity.start(mContext));

        binding.llBj.setOnClickListener(v -> ClassManagementActivity.start(mContext));

        binding.llKtrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskHomeActivity.start(mContext, TaskModeEnum.CLASSROOM_TASK);
            }
        });

        binding.llDkrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskHomeActivity.start(mContext, TaskModeEnum.CLOCK_IN_TASK);
            }
        });

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {}

            @Override
            public void onDrawerOpened(View drawerView) {
                binding.drawerLayout.openDrawer(Gravity.START);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                binding.drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public void onDrawerStateChanged(int newState) {}
        });

        // The side panel's quick links reuse the same targets, with four more TaskHomeActivity
        // modes.
        binding.includeSideSlip.tvQuickClass.setOnClickListener(v -> ClassManagementActivity.start(mContext));

        binding.includeSideSlip.tvQuickStudent.setOnClickListener(v -> StudentManagementActivity.start(mContext));

        binding.includeSideSlip.tvQuickPublish.setOnClickListener(v -> TaskHomeActivity.start(mContext, TaskModeEnum.PUBLISH_TASK));

        binding.includeSideSlip.tvQuickPublished.setOnClickListener(v -> TaskHomeActivity.start(mContext, TaskModeEnum.PUBLISHED_TASK));

        binding.includeSideSlip.tvQuickComplete.setOnClickListener(v -> TaskHomeActivity.start(mContext, TaskModeEnum.TASK_COMPLETE));

        binding.includeSideSlip.tvQuickComment.setOnClickListener(v -> TaskHomeActivity.start(mContext, TaskModeEnum.TASK_COMMENT));

        // An empty listener makes the panel clickable, so taps on its blank areas are consumed by
        // the panel and do not reach the content beneath it.
        binding.includeSideSlip.sideSlip.setOnClickListener(v -> {});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to Utils.clickToExit; the method returns false for every key, so it
        // never reports a key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Utils.clickToExit(mContext);
        }
        return false;
    }
}
