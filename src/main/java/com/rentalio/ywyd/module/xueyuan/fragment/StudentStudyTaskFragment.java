/*
 * Shows a two-tab strip for one student, today's tasks and task history, and swaps the matching
 * child fragment into a frame below it. The student id comes in through the constructor and is
 * carried across recreation by onSaveInstanceState and onCreate. initView builds the strip's
 * adapter, initData fills the strip and shows tab 0, and each tap goes through clickFragment to
 * showFragment, which removes the old child and adds a new one. The details link appears only on
 * the history tab and opens the details screen for the same student id.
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
import com.rentalio.ywyd.databinding.FragmentStudentTaskBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyTaskDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyTaskTopAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyTaskTopBean;

import java.util.ArrayList;
import java.util.List;

public class StudentStudyTaskFragment extends BaseFragment {
    private FragmentStudentTaskBinding binding;

    private List<StudentStudyTaskTopBean> topData = new ArrayList<>();
    private StudentStudyTaskTopAdapter studentStudyTaskTopAdapter;

    /**
     * Starts as a bare Fragment that is never added, so the first remove() in showFragment has a
     * non-null target.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Passed to both children and to the details screen; stays null when the no-argument
     * constructor is used and nothing was saved.
     */
    public String student_id;

    public StudentStudyTaskFragment() {
    }

    /**
     * The context argument is not stored; only the id is kept.
     */
    public StudentStudyTaskFragment(Context mContext,String student_id) {
        this.student_id = student_id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state fills the id only when no constructor value is present, so an id passed in
        // directly wins.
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
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        studentStudyTaskTopAdapter = new StudentStudyTaskTopAdapter(R.layout.item_study_top, topData);
        binding.recyclerView.setAdapter(studentStudyTaskTopAdapter);
        studentStudyTaskTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // All entries are unchecked first and then only the tapped one is checked, so exactly
            // one tab stays highlighted.
            for (StudentStudyTaskTopBean bean : topData) {
                bean.setCheck(false);
            }
            topData.get(position).setCheck(true);
            studentStudyTaskTopAdapter.notifyDataSetChanged();
            clickFragment(position);
        });
    }

    @Override
    public void initData() {
        // initTopData notifies the adapter created in initView, so initView must run first.
        initTopData();
        setDefaultFragment();
    }

    private void initTopData() {
        topData.add(new StudentStudyTaskTopBean(0, "今日任务", true));
        topData.add(new StudentStudyTaskTopBean(1, "历史任务", false));
        studentStudyTaskTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        binding.tvDetails.setOnClickListener(v -> {
            StudentStudyTaskDetailsActivity.start(mContext,student_id);
        });
    }

    private void setDefaultFragment() {
        // After recreation the frame may already hold a restored child; making it currentFragment
        // lets clickFragment(0) remove it instead of adding a second child on top.
        Fragment restoredFragment = getChildFragmentManager().findFragmentById(R.id.frameLayout);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        clickFragment(0);
    }

    /**
     * A new child is built on every call and the earlier one is removed, so going back to a tab
     * loads it afresh. Other positions are ignored.
     */
    public void clickFragment(int position) {
        switch (position) {
            case 0:
                // Each child gets the current student_id at creation time, so a change to the
                // field only reaches children built later.
                showFragment(new StudentStudyTodayTaskFragment(mContext,student_id));
                // The details link is hidden on today's tab and shown on the history tab.
                binding.tvDetails.setVisibility(View.GONE);
                break;
            case 1:
                showFragment(new StudentStudyTaskHistoryFragment(mContext,student_id));
                binding.tvDetails.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the current child and adds or shows the given one in a single transaction. Returns
     * false if the same instance is passed again.
     */
    private boolean showFragment(Fragment fragment) {
        FragmentManager fm = this.getChildFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            // When nothing was restored, the first call removes the never-added placeholder.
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
