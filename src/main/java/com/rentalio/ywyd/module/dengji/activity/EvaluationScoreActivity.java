/*
 * Shows a student's evaluation results under a horizontal strip of two tabs, swapping a
 * StudentEvaluationFragment into frameLayout for the selected tab. The tab list topData is shared
 * with the adapter, so a tap rewrites the check flags in place, redraws the strip and passes the
 * position on to clickFragment. clickFragment builds a fresh fragment carrying a type argument and
 * the current user id, and showFragment swaps it in for whatever currentFragment holds. initData
 * fills the tabs, which needs the adapter made in initView, and then opens tab 0.
 */
package com.rentalio.ywyd.module.dengji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.databinding.ActivityEvaluationScoreBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.dengji.fragment.StudentEvaluationFragment;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyScoreTopAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyScoreTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 成绩Activity
 */

public class EvaluationScoreActivity extends BaseActivity {

    private ActivityEvaluationScoreBinding binding;
    /**
     * The adapter holds this same list, so edits here appear on screen only after a notify call.
     */
    private List<StudentStudyScoreTopBean> topData = new ArrayList<>();
    private StudentStudyScoreTopAdapter studentStudyScoreTopAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, EvaluationScoreActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View initLayout() {
        binding = ActivityEvaluationScoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        studentStudyScoreTopAdapter = new StudentStudyScoreTopAdapter(R.layout.item_study_top, topData);
        binding.recyclerView.setAdapter(studentStudyScoreTopAdapter);

        // Single selection: every flag is cleared before the tapped one is set, so one tab stays
        // checked. notifyDataSetChanged redraws all items because two of them change.
        studentStudyScoreTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (StudentStudyScoreTopBean data : topData) {
                data.setCheck(false);
            }
            topData.get(position).setCheck(true);
            studentStudyScoreTopAdapter.notifyDataSetChanged();

            clickFragment(position);
        });
    }

    @Override
    public void initData() {
        initTopData();

        setDefaultFragment();
    }

    /**
     * 描述：TOP数据
     */
    private void initTopData() {
        // Both tabs use id 0, so order is what matters: position 0 maps to type 1 and position 1
        // to type 2 in clickFragment. The first tab starts checked to match the fragment that
        // setDefaultFragment opens.
        topData.add(new StudentStudyScoreTopBean(0, "全部测评", true));
        topData.add(new StudentStudyScoreTopBean(0, "今日测评", false));

        studentStudyScoreTopAdapter.notifyDataSetChanged();
    }

    /**
     * Bare placeholder that is never added. It gives the first showFragment something to compare
     * against and remove.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * If a fragment was restored into frameLayout, adopting it as currentFragment lets the next
     * showFragment remove it instead of leaving it under the new one.
     */
    private void setDefaultFragment() {
        Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        clickFragment(0);
    }

    /**
     * 点击Fragment切换
     */
    public void clickFragment(int position) {
        // Each call builds a new fragment and removes the earlier one, so going back to a tab
        // loads it afresh. Positions other than 0 and 1 do nothing.
        switch (position) {
            case 0:
                Fragment studentEvaluationFragment = new StudentEvaluationFragment();
                Bundle bundle = new Bundle();
                // Only type differs between the two cases; user_id comes from UserInfoManager in
                // both.
                bundle.putInt("type", 1);
                bundle.putString("user_id", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
                studentEvaluationFragment.setArguments(bundle);
                showFragment(studentEvaluationFragment);
                break;
            case 1:
                Fragment studentEvaluationFragment2 = new StudentEvaluationFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                bundle2.putString("user_id", UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
                studentEvaluationFragment2.setArguments(bundle2);
                showFragment(studentEvaluationFragment2);
                break;
        }
    }

    /**
     * 切换fragment
     */
    private boolean showFragment(Fragment nextFragment) {
        boolean result = false;
        FragmentManager manager = getSupportFragmentManager();
        if (currentFragment != nextFragment) {
            result = true;
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(currentFragment);
            currentFragment = nextFragment;
            if (!nextFragment.isAdded()) {
                // commitAllowingStateLoss lets the swap go through even after the activity state
                // is saved, though such a change may not survive a restore.
                transaction.add(R.id.frameLayout, nextFragment).show(nextFragment).commitAllowingStateLoss();
            } else {
                transaction.show(nextFragment).commitAllowingStateLoss();
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
