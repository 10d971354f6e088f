/*
 * Hosts a student's works screen: a horizontal row of category tabs above a frame that shows one
 * child fragment at a time. initView must run before initData, because initTopData notifies the
 * adapter created there. Tapping a tab makes it the only checked one and calls clickFragment,
 * which handles only position 0 and shows StudentStudyAllWorksFragment through showFragment.
 * showFragment hides the current child and shows the next one, adding it to the frame only the
 * first time.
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
import com.rentalio.ywyd.databinding.FragmentStudentWorksBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyWorksTopAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyWorksTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品
 */

public class StudentStudyWorksFragment extends BaseFragment {

    private FragmentStudentWorksBinding binding;
    private List<StudentStudyWorksTopBean> topData = new ArrayList<>();
    private StudentStudyWorksTopAdapter studentStudyWorksTopAdapter;

    /**
     * Starts as a bare Fragment that is never added. The first showFragment call therefore sees a
     * different reference and has something to hide.
     */
    private Fragment currentFragment = new Fragment();

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentWorksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        studentStudyWorksTopAdapter = new StudentStudyWorksTopAdapter(R.layout.item_study_top, topData);
        binding.recyclerView.setAdapter(studentStudyWorksTopAdapter);

        studentStudyWorksTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every tab's check before setting the tapped one, then redraws all rows.
            for (StudentStudyWorksTopBean bean : topData) {
                bean.setCheck(false);
            }
            topData.get(position).setCheck(true);
            studentStudyWorksTopAdapter.notifyDataSetChanged();

            clickFragment(position);
        });

    }

    @Override
    public void initData() {

        initTopData();

        setDefaultFragment();
    }

    private void initTopData() {
        // Only one tab exists. It starts checked, matching the child that setDefaultFragment
        // shows.
        topData.add(new StudentStudyWorksTopBean(0, "全部作品", true));
        studentStudyWorksTopAdapter.notifyDataSetChanged();
    }

    private void setDefaultFragment() {
        clickFragment(0);
    }


    public void clickFragment(int clickId) {

        // Any other position falls through and changes nothing.
        if (clickId == 0) {
            // The shown page is reused when it is already this one, so showFragment's reference
            // check matches and the child is added only once.
            showFragment(currentFragment instanceof StudentStudyAllWorksFragment
                    ? currentFragment : new StudentStudyAllWorksFragment());
        }

    }


    private boolean showFragment(Fragment nextFragment) {
        //隐藏当前fragment，显示目标fragment
        FragmentManager fragmentManager = getChildFragmentManager();
        // Returns false and does nothing when the same instance is requested again; otherwise
        // returns true after the switch.
        if (currentFragment != nextFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = nextFragment;
            // A fragment that is already added is only shown again, so its state and views are
            // kept. commitAllowingStateLoss lets the transaction run even after the host has saved
            // its state.
            if (!nextFragment.isAdded()) {
                fragmentTransaction
                        .add(R.id.frameLayout, nextFragment)
                        .show(nextFragment)
                        .commitAllowingStateLoss();
            } else {
                fragmentTransaction
                        .show(nextFragment)
                        .commitAllowingStateLoss();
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
