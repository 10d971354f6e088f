/*
 * Opened by SplashActivity for user type 3, this home screen shows the cached avatar and nickname.
 * It lists categories from the cateList endpoint in a two-row horizontal grid and opens the staff,
 * student, class and task screens from its tiles. The data list is shared with TuoZhanAdapter by
 * reference, so getIndex fills it in place and then notifies the adapter. It registers with
 * EventBus in initData and unregisters in onDestroy. An R00005 event reloads the header from
 * UserInfoManager.
 */
package com.rentalio.ywyd.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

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
import com.rentalio.ywyd.databinding.ActivityMainBinding;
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
import com.rentalio.ywyd.module.yuangong.activity.EmployeeManagementActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private RequestManager glide;
    private HomeFragment homeFragment;
    private Fragment currentFragment = new Fragment();
    private int tab = 0;
    private TuoZhanAdapter adapter;
    /**
     * Handed to TuoZhanAdapter by reference. It must be cleared and refilled in place, never
     * reassigned, or the adapter and the item click handler would read different lists.
     */
    private List<IndexBean.DataBean> data = new ArrayList<>();

    /**
     * Sends no extras, so a screen opened this way reads tab as 0.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View initLayout() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Falls back to 0 when the intent carries no "tab" extra.
        tab = getIntent().getIntExtra("tab", 0);
    }

    @Override
    public void initView() {

        // One RequestManager serves both the header avatar and the images TuoZhanAdapter loads.
        glide = Glide.with(mContext);
        // Avatar and nickname come from values cached in UserInfoManager, with "" as the fallback.
        // onMessageEvent repeats these two steps after a profile change.
        GlideShowUtils.GlidePicture(glide,
                UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, ""), binding.ivHead);
        binding.tvName.setText(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));

        // Two rows that scroll sideways, so items are laid out across the two rows column by
        // column instead of down a list.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        adapter = new TuoZhanAdapter(R.layout.item_tuo_zhan, data, glide);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The position indexes data directly, which matches the adapter because both hold the same
        // list.
        adapter.setOnItemClickListener((adapter, view, position) -> ClassifyBooksActivity.start(mContext, data.get(position).getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage message) {
        // The constant is on the left, so a message with null text simply fails the match.
        if ("R00005".equals(message.getMsg())) {
            GlideShowUtils.GlidePicture(glide,
                    UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, ""), binding.ivHead);
            binding.tvName.setText(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
        }
    }

    @Override
    public void initData() {
        // Events posted before this registration are not delivered. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        getIndex();
    }

    private void getIndex() {
        // Emptied before each request so the reply's items replace the old ones instead of being
        // appended to them.
        data.clear();
        OkGoUtils.getInstance()
                .url("https://reading.example/teacher/cate/cateList")
                .tag("首页--拓展教材")
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // 开始解析
                            JSONObject object = new JSONObject(result);
                            // A reply without "code" is ignored with no message. getString turns a
                            // numeric or string code into text, so both 1 and "1" match.
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    // The body is parsed a second time, with Gson, to get typed
                                    // category items, and the code is checked again on the parsed
                                    // bean.
                                    IndexBean indexBean = new Gson().fromJson(result, IndexBean.class);
                                    if (indexBean.getCode() == 1) {
                                        data.addAll(indexBean.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(indexBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // Clearing the token also makes SplashActivity's empty-token
                                    // check send the next launch to LoginActivity.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    // getString throws JSONException when "msg" is absent, which
                                    // ends in the catch below with the generic failure toast.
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
        binding.llInfo.setOnClickListener(v -> UserInfoTeacherActivity.start(mContext));
        binding.llYg.setOnClickListener(v -> EmployeeManagementActivity.start(mContext));
        binding.llXy.setOnClickListener(v -> StudentManagementActivity.start(mContext));
        binding.llBj.setOnClickListener(v -> ClassManagementActivity.start(mContext));
        // Both task tiles open the same TaskHomeActivity and differ only in the TaskModeEnum they
        // pass.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下返回键
            Utils.clickToExit(mContext);
        }
        return false;
    }
}
