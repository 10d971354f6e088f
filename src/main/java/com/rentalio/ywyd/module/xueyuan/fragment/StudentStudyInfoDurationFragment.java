/*
 * Shows a list of 15 blank placeholder rows in which tapping any row opens the study situation
 * screen.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.databinding.FragmentStudentInfoDurationBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudySituationActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyInfoDurationAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudentStudyInfoDurationFragment extends BaseFragment {
    private FragmentStudentInfoDurationBinding binding;
    private StudentStudyInfoDurationAdapter studentStudyInfoDurationAdapter;
    /**
     * The rows carry no data; only their count drives the list.
     */
    private final List<String> showData = new ArrayList<>();

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentInfoDurationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        studentStudyInfoDurationAdapter = new StudentStudyInfoDurationAdapter(R.layout.item_study_info_duration, showData);
        binding.includeRecyclerView.recyclerView.setAdapter(studentStudyInfoDurationAdapter);
        // Position is ignored, so every row opens the same screen.
        studentStudyInfoDurationAdapter.setOnItemClickListener((adapter, view, position) -> StudentStudySituationActivity.start(mContext));
    }

    @Override
    public void initData() {
        initShowData();
    }

    private void initShowData() {
        // Each call adds 15 more empty entries; initData calls it once.
        for (int i = 0; i < 15; i++) {
            showData.add("");
        }
        studentStudyInfoDurationAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
