/*
 * Shows the all-works tab as a vertical list backed by a local list of strings. initData appends
 * fifteen empty strings and refreshes the adapter, so the rows come from that list and not from
 * any request. Item clicks are registered with an empty handler, so tapping a row does nothing.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.databinding.FragmentStudentAllWorksBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyAllWorksAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作品页 --> 所有作品tab页
 */
public class StudentStudyAllWorksFragment extends BaseFragment {

    private FragmentStudentAllWorksBinding binding;
    private StudentStudyAllWorksAdapter studentStudyAllWorksAdapter;
    /**
     * The adapter is built on this same list, so adding to it and then notifying the adapter is
     * what changes the rows. Being final keeps the reference the adapter holds.
     */
    private final List<String> showData = new ArrayList<>();

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentAllWorksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row is inflated from item_study_all_works.
        studentStudyAllWorksAdapter = new StudentStudyAllWorksAdapter(R.layout.item_study_all_works, showData);
        binding.includeRecyclerView.recyclerView.setAdapter(studentStudyAllWorksAdapter);
        studentStudyAllWorksAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initData() {
        initShowData();
    }

    // Fills the list with placeholder items
    private void initShowData() {
        // Appends 15 empty strings, giving 15 rows after a first load.
        for (int i = 0; i < 15; i++) {
            showData.add("");
        }
        // A full refresh is needed because showData changed underneath the adapter that holds it.
        studentStudyAllWorksAdapter.notifyDataSetChanged();
    }
}
