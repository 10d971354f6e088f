/*
 * Shows a vertical list of student study situations. initView attaches an adapter to showData.
 * initData then fills that list with fifteen empty strings as placeholder rows, so the rows carry
 * no real data yet.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.databinding.ActivityStudentStudySituationBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudySituationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生-学习情况列表
 */

public class StudentStudySituationActivity extends BaseActivity {

    private ActivityStudentStudySituationBinding binding;

    /**
     * Shared with the adapter by reference, so adding to it here is what the list shows.
     */
    private List<String> showData = new ArrayList<>();

    private StudentStudySituationAdapter studentStudySituationAdapter;

    public static void start(Context context) {

        Intent intent = new Intent(context, StudentStudySituationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentStudySituationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        studentStudySituationAdapter = new StudentStudySituationAdapter(R.layout.item_study_situation, showData);
        binding.includeRecyclerView.recyclerView.setAdapter(studentStudySituationAdapter);

        // The click handler is empty, so tapping a row does nothing.
        studentStudySituationAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    public void initData() {
        initShowData();
    }

    //填充占位数据
    private void initShowData() {
        // Adds 15 placeholder rows. The list is never cleared, so each further call to initData
        // adds 15 more.
        for (int i = 0; i < 15; i++) {
            showData.add("");
        }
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
