/*
 * Shows the signed-in user's study records as three tabs: a horizontal strip of tab labels above a
 * frame that holds one fragment at a time. A tap on a label moves the check mark to that entry,
 * then clickFragment creates the tab's fragment on first use and showFragment hides the current
 * fragment and shows the new one. currentFragment is the state shared by these steps, and it
 * starts as a blank Fragment that is never shown.
 */
package com.rentalio.ywyd.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityMyAchievementBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyInfoTopAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyInfoTopBean;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyInfoAchievementFragment;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyInfoDurationFragment;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyInfoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAchievementActivity extends BaseActivity {
    private ActivityMyAchievementBinding binding;
    private List<StudentStudyInfoTopBean> topData = new ArrayList<>();
    private StudentStudyInfoTopAdapter studentStudyInfoTopAdapter;
    /**
     * Tracks the fragment now visible so showFragment knows what to hide; the blank initial
     * instance keeps the first hide call from getting null.
     */
    private Fragment currentFragment = new Fragment();//获取当前的Fragmentd对象   切换Fragment
    private StudentStudyInfoMainFragment mainFragment;
    private StudentStudyInfoDurationFragment durationFragment;
    private StudentStudyInfoAchievementFragment achievementFragment;

    /**
     * 跳转本页面
     *
     * @param mContext
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyAchievementActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout() {
        binding = ActivityMyAchievementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        studentStudyInfoTopAdapter = new StudentStudyInfoTopAdapter(R.layout.item_study_top,topData);
        binding.recyclerView.setAdapter(studentStudyInfoTopAdapter);
        // All flags are reset before the tapped one is set, so exactly one label stays checked;
        // the tab is then chosen by list position, not by the bean's own number.
        studentStudyInfoTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (StudentStudyInfoTopBean bean:topData){
                bean.setCheck(false);
            }
            topData.get(position).setCheck(true);
            studentStudyInfoTopAdapter.notifyDataSetChanged();
            clickFragment(position);
        });
    }

    @Override
    public void initData() {
        // Uses the adapter created in initView, so initView has to run before this; the first
        // entry is pre-checked to match fragment 0, which setDefaultFragment then shows.
        initTopData();                                  //数据初始化

        setDefaultFragment();   //设置默认的fragment
    }

    private void initTopData(){
        topData.add(new StudentStudyInfoTopBean(0,"学习情况",true));
        topData.add(new StudentStudyInfoTopBean(1,"学习时长",false));
        topData.add(new StudentStudyInfoTopBean(1,"学习成就",false));
        studentStudyInfoTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
    }

    //设置默认的fragment
    private void setDefaultFragment() {
        clickFragment(0);
    }

    /**
     * Fragments are created lazily and kept in fields, so returning to a tab reuses the same
     * instance. An index outside 0 to 2 does nothing.
     */
    public void clickFragment(int index){
        switch (index) {
            case 0:
                if (mainFragment == null) {
                    mainFragment = new StudentStudyInfoMainFragment();
                }
                showFragment(mainFragment);//学习情况
                break;
            case 1:
                if (durationFragment == null) {
                    durationFragment = new StudentStudyInfoDurationFragment();
                }
                showFragment(durationFragment);//学习时长
                break;
            case 2:
                if (achievementFragment == null) {
                    // The achievement tab, unlike the other two, is built with the context, the
                    // stored user id and the value 2.
                    achievementFragment = new StudentStudyInfoAchievementFragment(mContext, UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""), 2);
                }
                showFragment(achievementFragment);//学习成就
                break;
        }
    }

    /**
     * The check is by identity only. clickFragment reuses one instance per tab, so each fragment
     * is added once and later taps only hide and show it.
     */
    private boolean showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (currentFragment != fragment) {//判断传入的是不是当前的Fragment对象
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (currentFragment != fragment) {//如果当前的不等于传入的那么就隐藏当前的页面
                transaction.hide(currentFragment);
            }
            // Tabs that the system restored are hidden too: clickFragment makes new ones.
            Utils.hideOtherTabs(fragmentManager, transaction, fragment, false);

            // Updated before the commit so that the next call hides this fragment.
            currentFragment = fragment;//获取fragment对象

            if (!fragment.isAdded()) {//判断当前fragment对象所对应的fragment在fragmentManager里是否已经被添加进去了
                // commitAllowingStateLoss also commits after the activity has saved its state, at
                // the cost that such a change may not survive a later state restore.
                transaction.add(R.id.frameLayout, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
            return true;
        }
        // Reached when the fragment is already current, so repeated taps on the same tab leave the
        // transaction untouched.
        return false;
    }
}
