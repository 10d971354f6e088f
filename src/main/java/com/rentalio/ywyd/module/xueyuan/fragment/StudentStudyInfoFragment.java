/*
 * Hosts three tabs in a horizontal strip and shows the matching child fragment in the frameLayout
 * container below. Tapping a tab clears every tab's check flag, sets the tapped one, and swaps in
 * a newly created child through clickFragment. initData builds the tabs with the first one checked
 * and then shows tab 0. The student id comes from the constructor or from saved state, and it is
 * passed only to the achievement tab.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.databinding.FragmentStudentStudyInfoBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyInfoTopAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyInfoTopBean;

import java.util.ArrayList;
import java.util.List;

public class StudentStudyInfoFragment extends BaseFragment {
    private FragmentStudentStudyInfoBinding binding;
    private StudentStudyInfoTopAdapter studentStudyInfoTopAdapter;
    /**
     * Tab entries in display order; clickFragment goes by their list position.
     */
    private List<StudentStudyInfoTopBean> topData = new ArrayList<>();
    /**
     * Starts as an empty Fragment so the first swap has an object to remove before any real child
     * exists.
     */
    private Fragment currentFragment = new Fragment();
    private String student_id;

    public StudentStudyInfoFragment() {
    }

    /**
     * The context argument is not stored; only the student id is kept for the achievement tab.
     */
    public StudentStudyInfoFragment(Context context, String student_id) {
        this.student_id = student_id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id only when recreated without the constructor value.
        if (savedInstanceState != null && student_id == null) {
            student_id = savedInstanceState.getString("student_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("student_id", student_id);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentStudyInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        studentStudyInfoTopAdapter = new StudentStudyInfoTopAdapter(R.layout.item_study_top, topData);
        binding.recyclerView.setAdapter(studentStudyInfoTopAdapter);
        // Single selection: every flag is cleared, then the tapped one is set, before the content
        // is swapped.
        studentStudyInfoTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (StudentStudyInfoTopBean bean : topData) {
                bean.setCheck(false);
            }
            topData.get(position).setCheck(true);
            studentStudyInfoTopAdapter.notifyDataSetChanged();
            clickFragment(position);
        });
    }

    @Override
    public void initData() {
        initTopData();
        setDefaultFragment();
    }

    private void initTopData() {
        // The first constructor argument does not choose the content; clickFragment uses the list
        // position, so the second and third tabs both carry 1 here.
        topData.add(new StudentStudyInfoTopBean(0, "学习情况", true));
        topData.add(new StudentStudyInfoTopBean(1, "学习时长", false));
        topData.add(new StudentStudyInfoTopBean(1, "学习成就", false));
        studentStudyInfoTopAdapter.notifyDataSetChanged();
    }

    /**
     * 设置默认 fragment 效果
     */
    private void setDefaultFragment() {
        clickFragment(0);
    }

    /**
     * Positions other than 0, 1 or 2 do nothing; each valid position builds a new child instance.
     */
    public void clickFragment(int position) {
        switch (position) {
            case 0:
                showFragment(new StudentStudyInfoMainFragment());
                break;
            case 1:
                showFragment(new StudentStudyInfoDurationFragment());
                break;
            case 2:
                // Passing state 1 makes the achievement fragment request its data.
                showFragment(new StudentStudyInfoAchievementFragment(mContext, student_id, 1));
                break;
        }
    }

    /**
     * Removes the current child and adds or shows the new one in a single transaction. Callers
     * always pass a new instance, so the identity check differs and the add branch runs. It
     * returns whether a swap happened, and callers ignore that result.
     */
    private boolean showFragment(Fragment mFragment) {
        FragmentManager fm = getChildFragmentManager();
        if (currentFragment != mFragment) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(currentFragment);
            currentFragment = mFragment;
            if (!mFragment.isAdded()) {
                // commitAllowingStateLoss lets the swap commit even after the host's state has
                // been saved.
                ft.add(R.id.frameLayout, mFragment).show(mFragment).commitAllowingStateLoss();
            } else {
                ft.show(mFragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
