/*
 * Shows one class's details screen: it takes the class id from the launching intent, fetches the
 * class info from the server and fills in the cover, name and member count. It also switches
 * between member, task and ranking fragments inside one frame layout. clickFragment finds or
 * creates the fragment for a tab, and showFragment hides the current one and shows or adds the
 * next. The ranking fragment is built with the numeric class id from the last details response, so
 * getClassDetails rebuilds it when that id changes. An R00002 EventBus message reloads the details
 * while the activity is registered.
 */
package com.rentalio.ywyd.module.banji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityClassDetailsBinding;
import com.rentalio.ywyd.module.banji.bean.ClassDetailsBean;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsMemberFragment;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingFragment;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsTaskFragment;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassDetailsActivity extends BaseActivity {

    /**
     * Intent extra key used by both start and initGetIntent; the id only arrives if both use the
     * same key.
     */
    private static String ID = "id";
    private ActivityClassDetailsBinding binding;
    private RequestManager glide;

    /**
     * Static, so every instance of this activity, and any other reader, sees the value from the
     * most recently opened screen.
     */
    public static String id;//班级ID，可用作接口参数


    public static void start(Context context, String id) {
        Intent starter = new Intent(context, ClassDetailsActivity.class);
        starter.putExtra(ID, id);
        context.startActivity(starter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Null when the intent carries no extra, and getClassDetails then puts that null into its
        // parameter map.
        id = getIntent().getStringExtra(ID);
    }

    @Override
    public View initLayout() {
        binding = ActivityClassDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Handled on the main thread; only R00002 triggers a reload, the same message
     * ClassManagementActivity posts after deleting a class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage eb) {
        if ("R00002".equals(eb.getMsg())) {//更新班级
            getClassDetails();
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without registering, onMessageEvent never
        // fires.
        EventBus.getDefault().register(this);
        glide = Glide.with(mContext);

    }

    @Override
    public void initData() {
        // Opens the tab held in tab before the details request goes out. tab starts at 0
        // (members), and clickFragment does not change it.
        clickFragment(tab);
        getClassDetails();
    }

    /**
     * Last successfully parsed response; it is null until the first success and is passed as-is to
     * the edit screen.
     */
    private ClassDetailsBean classDetailsBean;
    /**
     * Numeric class id from the last response, 0 until then; the ranking fragment is built with
     * it, and getClassDetails compares against it to decide when to rebuild that fragment.
     */
    private int class_id = 0;

    /**
     * 班级详情
     */
    private void getClassDetails() {
        // The string code "1" gates parsing, and the parsed integer code is checked again before
        // any view is touched; a body with no code field does nothing at all.
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("id", id);
        OkGoUtils.getInstance()
                .url("http://app-server.example/teacher/class/info")
                .tag("班级详情")
                .paramsMap(pMap)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                if ("1".equals(code)) {
                                    classDetailsBean = new Gson().fromJson(s, ClassDetailsBean.class);
                                    if (classDetailsBean.getCode() == 1) {
                                        GlideShowUtils.GlidePicture(glide, classDetailsBean.getData().getCoverUrl(), binding.ivCover, R.drawable.ic_class_pic, false);
                                        binding.tvClassName.setText(classDetailsBean.getData().getName());
                                        binding.tvNum.setText(classDetailsBean.getData().getTotal() + "人");
                                        int newClassId = classDetailsBean.getData().getId();
                                        // Rebuild only if a ranking fragment exists and the id
                                        // changed. Example: the user opens ranking before the
                                        // response arrives, so it is built with class_id 0; the
                                        // response brings id 42, 42 != 0, so the old fragment is
                                        // removed and a new one for 42 is created. A later R00002
                                        // reload with id 42 leaves it alone.
                                        if (rankingFragment != null && newClassId != class_id) {
                                            Fragment oldFragment = rankingFragment;
                                            rankingFragment = new ClassDetailsRankingFragment(mContext, newClassId, 1);
                                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction().remove(oldFragment);
                                            // If ranking is the visible tab, the new fragment
                                            // takes its place at once; otherwise it is only
                                            // stored, and showFragment adds it on the next ranking
                                            // click because it is not yet added.
                                            if (currentFragment == oldFragment) {
                                                currentFragment = rankingFragment;
                                                ft.add(R.id.frameLayout, rankingFragment, ClassDetailsRankingFragment.class.getName());
                                            }
                                            ft.commitAllowingStateLoss();
                                        }
                                        class_id = newClassId;
                                    } else {
                                        ToastUtils.getInstance().toast(classDetailsBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //退出登录
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    // Session expiry is detected by the exact message text: the
                                    // stored token is set to an empty string, the login screen is
                                    // opened and this screen is closed.
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Also reached when a non-success body lacks msg, because getString
                            // throws for a missing key.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String e) {
                        super.onError(requestCode, e);
                        ToastUtils.getInstance().toast(e);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());
        // Passes whatever classDetailsBean holds at tap time, so a tap before the first successful
        // response passes null.
        binding.tvEdit.setOnClickListener(view -> AddClassActivity.start(mContext, classDetailsBean));
        binding.tvMember.setOnClickListener(view -> clickFragment(0));
        binding.tvTask.setOnClickListener(view -> clickFragment(1));
        binding.tvRanking.setOnClickListener(view -> clickFragment(2));

    }

    /**
     * A blank placeholder that is never added; it makes the first showFragment call see a
     * different fragment, so that call switches and hides the placeholder.
     */
    private Fragment currentFragment = new Fragment();
    private int tab = 0;//当前点击的tab选项卡
    private ClassDetailsMemberFragment memberFragment;
    private ClassDetailsTaskFragment taskFragment;
    private ClassDetailsRankingFragment rankingFragment;

    /**
     * Positions 0, 1 and 2 map to members, task and ranking; any other value does nothing. Members
     * and task are looked up by their class-name tag first, so instances the FragmentManager still
     * holds are reused; ranking is not looked up because it needs the class id when it is built.
     * The background lines after each branch set the highlight even when showSelect was skipped
     * because the tab was already showing.
     */
    public void clickFragment(int pos) {
        switch (pos) {
            case 0:
                if (memberFragment == null) {
                    memberFragment = (ClassDetailsMemberFragment) getSupportFragmentManager().findFragmentByTag(ClassDetailsMemberFragment.class.getName());
                }
                if (memberFragment == null) {
                    memberFragment = new ClassDetailsMemberFragment();
                }
                if (showFragment(memberFragment)) {//发动更新
                    showSelect(pos);
                }
                binding.tvMember.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;
            case 1:
                if (taskFragment == null) {
                    taskFragment = (ClassDetailsTaskFragment) getSupportFragmentManager().findFragmentByTag(ClassDetailsTaskFragment.class.getName());
                }
                if (taskFragment == null) {
                    taskFragment = new ClassDetailsTaskFragment();
                }
                if (showFragment(taskFragment)) {//发动更新
                    showSelect(pos);
                }
                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;
            case 2:
                if (rankingFragment == null) {
                    // Built with the current class_id, which is 0 if no details response has
                    // arrived yet; getClassDetails replaces it once the real id is known.
                    rankingFragment = new ClassDetailsRankingFragment(mContext,class_id,1);
                }
                if (showFragment(rankingFragment)) {//发动更新
                    showSelect(pos);
                }
                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                break;
        }
    }

    /**
     * 切换到指定的fragment
     *
     * @param nextFragment 要显示的fragment
     * @return 发生切换时返回true，已是当前fragment时返回false
     */
    private boolean showFragment(Fragment nextFragment) {
        // One transaction hides the current fragment, leaves the other tabs to
        // Utils.hideOtherTabs, and then adds or shows the next one.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (currentFragment != nextFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            Utils.hideOtherTabs(fragmentManager, fragmentTransaction, nextFragment, false);
            currentFragment = nextFragment;
            // A fragment not yet added goes into frameLayout under its class name, the tag
            // clickFragment searches for. commitAllowingStateLoss lets the switch go through even
            // after the activity state is saved, but that change is then not kept in the saved
            // state.
            if (!nextFragment.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                fragmentTransaction
                        .add(R.id.frameLayout, nextFragment, nextFragment.getClass().getName()).show(nextFragment)
                        .commitAllowingStateLoss();
            } else {
                // 隐藏当前的fragment，显示下一个
                fragmentTransaction.show(nextFragment)
                        .commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * Same highlight mapping as the background lines in clickFragment; other positions change
     * nothing.
     */
    private void showSelect(int pos) {
        switch (pos) {
            case 0:
                binding.tvMember.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;
            case 1:
                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;
            case 2:
                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                break;

        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops R00002 messages from reaching the destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
