package com.rentalio.ywyd.module.xueyuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.databinding.FragmentStudentScoreBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.xueyuan.activity.StudentDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyScoreTopAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyScoreTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs that both open StudentStudyEvaluationFragment and differ only in the "type" argument.
 */
public class StudentStudyScoreFragment extends BaseFragment {
    private FragmentStudentScoreBinding binding;

    private List<StudentStudyScoreTopBean> topData = new ArrayList<>();
    private StudentStudyScoreTopAdapter studentStudyScoreTopAdapter;

    /**
     * Starts as a bare Fragment that is never added, so the first remove() in showFragment has a
     * non-null target.
     */
    private Fragment currentFragment = new Fragment();


    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentScoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        studentStudyScoreTopAdapter = new StudentStudyScoreTopAdapter(R.layout.item_study_top, topData);
        binding.recyclerView.setAdapter(studentStudyScoreTopAdapter);
        // Every flag is cleared before one is set, so exactly one tab stays checked. The whole
        // list is redrawn because two rows change.
        studentStudyScoreTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (StudentStudyScoreTopBean bean : topData) {
                bean.setCheck(false);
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

    @Override
    public void initListener() {

    }

    private void initTopData() {
        topData.add(new StudentStudyScoreTopBean(0, "全部测评", true));
        topData.add(new StudentStudyScoreTopBean(0, "今日测评", false));
        // The adapter is created in initView, so this must run after initView.
        studentStudyScoreTopAdapter.notifyDataSetChanged();
    }

    private void setDefaultFragment() {
        Fragment restoredFragment = getChildFragmentManager().findFragmentById(R.id.frameLayout);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        clickFragment(0);
    }

    /**
     * Position 0 sends type 1 and position 1 sends type 2. Both read user_id from
     * StudentDetailsActivity.id when the tab is clicked. A new child is built on every call and the
     * earlier one is removed, so going back to a tab loads it afresh. Other positions are ignored.
     */
    public void clickFragment(int position) {
        switch (position) {
            case 0:
                StudentStudyEvaluationFragment fragment1 = new StudentStudyEvaluationFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type",1);
                bundle1.putString("user_id",StudentDetailsActivity.id);
                fragment1.setArguments(bundle1);
                showFragment(fragment1);
                break;
            case 1:
                StudentStudyEvaluationFragment fragment2 = new StudentStudyEvaluationFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type",2);
                bundle2.putString("user_id",StudentDetailsActivity.id);
                fragment2.setArguments(bundle2);
                showFragment(fragment2);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the current child and adds or shows the given one in a single transaction. Returns
     * false if the same instance is passed again. commitAllowingStateLoss lets the switch commit
     * after state is saved, and such a switch is not kept on restore.
     */
    private boolean showFragment(Fragment fragment) {
        FragmentManager fm = this.getChildFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.frameLayout, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }
}
