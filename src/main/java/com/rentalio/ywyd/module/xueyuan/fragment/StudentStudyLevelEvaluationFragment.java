/*
 * Shows a horizontal tab strip above a frame and puts the child fragment for the selected tab into
 * that frame. The strip holds a single tab, filled in initData once initView has built its
 * adapter. Tapping a tab leaves only that entry checked, refreshes the strip and passes the
 * position to clickFragment. showFragment hides the previous child instead of removing it, so the
 * evaluation child, once added, is kept and shown again.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.databinding.FragmentStudentLevelEvaluationBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyLevelEvaluationTopAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyLevelEvaluationTopBean;

import java.util.ArrayList;
import java.util.List;

public class StudentStudyLevelEvaluationFragment extends BaseFragment {

    private FragmentStudentLevelEvaluationBinding binding;

    private List<StudentStudyLevelEvaluationTopBean> topData = new ArrayList<>();
    private StudentStudyLevelEvaluationTopAdapter studentStudyLevelEvaluationTopAdapter;

    /**
     * Starts as a bare Fragment that is never added, so the first hide() in showFragment has a
     * non-null target; after that it holds the child last passed to showFragment.
     */
    private Fragment currentFragment = new Fragment();

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentLevelEvaluationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        studentStudyLevelEvaluationTopAdapter = new StudentStudyLevelEvaluationTopAdapter(R.layout.item_study_top, topData);
        binding.recyclerView.setAdapter(studentStudyLevelEvaluationTopAdapter);
        studentStudyLevelEvaluationTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // All entries are unchecked first and then only the tapped one is checked, so exactly
            // one tab stays highlighted.
            for (StudentStudyLevelEvaluationTopBean bean : topData) {
                bean.setCheck(false);
            }
            topData.get(position).setCheck(true);
            studentStudyLevelEvaluationTopAdapter.notifyDataSetChanged();
            clickFragment(position);
        });
    }

    @Override
    public void initData() {
        // initTopData notifies the adapter created in initView, so initView must have run before
        // this.
        initTopData();
        setDefaultFragment();
    }

    @Override
    public void initListener() {

    }

    private void initTopData() {
        topData.add(new StudentStudyLevelEvaluationTopBean(0, "等级测评", true));
        studentStudyLevelEvaluationTopAdapter.notifyDataSetChanged();
    }

    private void setDefaultFragment() {
        clickFragment(0);
    }

    public void clickFragment(int position) {
        if (position==0){
            // Reuses the current instance when it is already the evaluation child; showFragment
            // then gets the same object and returns false without a transaction, so repeated taps
            // do nothing.
            showFragment(currentFragment instanceof StudentStudyAllLevelEvaluationFragment
                    ? currentFragment : new StudentStudyAllLevelEvaluationFragment());
        }
    }

    private boolean showFragment(Fragment fragment) {
        FragmentManager fm = this.getChildFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            // Hiding rather than removing keeps the old child and its state; on the first call
            // this hides the never-added placeholder.
            transaction.hide(currentFragment);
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
