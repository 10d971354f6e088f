/*
 * Shows one student's details as a left-hand list of six sections beside a content area that swaps
 * fragments. initData fills the list with the first row checked and shows section 0; tapping a row
 * moves the check mark and calls clickFragment, which builds a new fragment for that position and
 * passes it to showFragment to replace the current one in R.id.frameLayout. The student id travels
 * from the intent into the static id field, and two of the fragments receive it in their
 * constructors.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityStudentDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentDetailsLeftAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentDetailsLeftBean;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentInfoFragment;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyInfoFragment;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyLevelEvaluationFragment;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyScoreFragment;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyTaskFragment;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyWorksFragment;

import java.util.ArrayList;
import java.util.List;

public class StudentDetailsActivity extends BaseActivity {

    /**
     * Intent extra key used by start(), initGetIntent and onResume.
     */
    private static String ID = "id";

    /**
     * Static and public, so starting another StudentDetailsActivity overwrites the id that every
     * instance and its fragments read. Each instance restores its own id in onResume.
     */
    public static String id;

    private ActivityStudentDetailsBinding binding;

    /**
     * Passed to the adapter when it is built and afterwards only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<StudentDetailsLeftBean> leftData = new ArrayList<>();
    private StudentDetailsLeftAdapter studentDetailsLeftAdapter;

    /**
     * Blank placeholder that is never added, so the first remove() in showFragment has a non-null
     * target.
     */
    private Fragment currentFragment = new Fragment();

    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, StudentDetailsActivity.class);
        intent.putExtra(ID, id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // A string extra, so it is null when the activity was started without one.
        id = getIntent().getStringExtra(ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        id = getIntent().getStringExtra(ID);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        studentDetailsLeftAdapter = new StudentDetailsLeftAdapter(R.layout.item_student_details_left, leftData);
        binding.recyclerViewLeft.setAdapter(studentDetailsLeftAdapter);

        studentDetailsLeftAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Clears every row first so exactly one row is checked after the tap.
            for (StudentDetailsLeftBean model : leftData) {
                model.setCheck(false);
            }
            leftData.get(position).setCheck(true);
            studentDetailsLeftAdapter.notifyDataSetChanged();

            // Each call builds a new fragment, so the same-instance check in showFragment never
            // matches here. Every tap adds another instance and removes the earlier one.
            clickFragment(position);
        });

    }

    @Override
    public void initData() {
        // The positions 0 to 5 given to these rows must match the cases in clickFragment, since
        // the tapped position picks the fragment.
        initLeftData();

        setDefaultFragment();
    }


    private void initLeftData() {
        leftData.add(new StudentDetailsLeftBean(0, "学员信息", true));
        leftData.add(new StudentDetailsLeftBean(1, "学习情况", false));
        leftData.add(new StudentDetailsLeftBean(2, "学习任务", false));
        leftData.add(new StudentDetailsLeftBean(3, "学员作品", false));
        leftData.add(new StudentDetailsLeftBean(4, "测评成绩", false));
        leftData.add(new StudentDetailsLeftBean(5, "等级测评", false));

        // Tells the adapter the shared list has grown from empty to six rows.
        studentDetailsLeftAdapter.notifyDataSetChanged();


    }


    @Override
    public void initListener() {

        binding.ivBack.setOnClickListener(v -> finishAty());


    }

    /*******************************************************fragment切换******************************************************/

    private void setDefaultFragment() {
        // Shows section 0, matching the row that initLeftData marks as checked.
        clickFragment(0);
    }

    public void clickFragment(int position) {
        // A position outside 0 to 5 matches no case and shows nothing; only cases 1 and 2 pass
        // mContext and the current static id, the rest use no-argument constructors.
        switch (position) {
            case 0:
                showFragment(new StudentInfoFragment());
                break;
            case 1:
                showFragment(new StudentStudyInfoFragment(mContext, id));
                break;
            case 2:
                showFragment(new StudentStudyTaskFragment(mContext, id));
                break;
            case 3:
                showFragment(new StudentStudyWorksFragment());
                break;
            case 4:
                showFragment(new StudentStudyScoreFragment());
                break;
            case 5:
                showFragment(new StudentStudyLevelEvaluationFragment());
                break;
        }
    }

    /**
     * 隐藏当前Fragment，未添加到FragmentManager的Fragment先add()，已添加的直接show()；
     * 要显示的与当前相同时不切换。
     */
    private boolean showFragment(Fragment showFragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (currentFragment != showFragment) {
            //开启一个事务
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Remove rather than hide, so the previous section's view and state go and revisiting
            // a section builds it again through clickFragment.
            transaction.remove(currentFragment);
            // Tabs that the system restored are removed too: clickFragment makes new ones.
            Utils.hideOtherTabs(supportFragmentManager, transaction, showFragment, true);
            // Updated before the commit so the next switch removes this fragment.
            currentFragment = showFragment;
            // Fragments from clickFragment are new and not yet added, so they take the add branch;
            // the show branch covers a fragment already in the manager.
            if (!showFragment.isAdded()) {
                //加到管理器
                transaction.add(R.id.frameLayout, showFragment).show(showFragment).commitAllowingStateLoss();
            } else {
                transaction.show(showFragment).commitAllowingStateLoss();
            }
            // True when a transaction was committed, false when the fragment was already current;
            // the callers here ignore the result.
            return true;
        }
        return false;
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
