/*
 * Hosts the task section: a side list of four tabs and a container that shows one tab fragment at
 * a time. The TaskModeEnum passed in the Intent is stored in a static field; it chooses the tab
 * opened first and is handed to the publish tab's fragment. Each tab pick builds a new fragment
 * and swaps it in through showFragment, which removes the previous one. Each time the screen
 * resumes, all data in two task database helpers is deleted.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityTaskHomeBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.fragment.PublishTasksFragment;
import com.rentalio.ywyd.module.renwu.fragment.PublishedTasksFragment;
import com.rentalio.ywyd.module.renwu.fragment.QuickCommentsFragment;
import com.rentalio.ywyd.module.renwu.fragment.StudentCompletionRateFragment;
import com.rentalio.ywyd.module.renwu.utils.ClockInTaskDurationDbUtils;
import com.rentalio.ywyd.module.renwu.utils.TaskDbUtils;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentDetailsLeftAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentDetailsLeftBean;

import java.util.ArrayList;
import java.util.List;

public class TaskHomeActivity extends BaseActivity {

    private ActivityTaskHomeBinding binding;

    private StudentDetailsLeftAdapter studentDetailsLeftAdapter;

    /**
     * Extra key for the mode, used by both start overloads and by initGetIntent.
     */
    public static String TYPE = "type";

    /**
     * Because the field is static, its value outlives this instance and is shared with any other
     * instance. clickFragment may rewrite it from PUBLISH_TASK to CLASSROOM_TASK.
     */
    public static TaskModeEnum taskModeEnum;

    private List<StudentDetailsLeftBean> leftData = new ArrayList<>();

    /**
     * This starts as an empty placeholder so the first remove() in showFragment has a fragment to
     * act on.
     */
    private Fragment currentFragment = new Fragment();

    public static void start(Context context, TaskModeEnum taskModeEnum) {
        Intent intent = new Intent(context, TaskHomeActivity.class);
        intent.putExtra(TYPE, taskModeEnum);
        context.startActivity(intent);
    }

    /**
     * Same as the other start, except that the given flags are added to the Intent.
     */
    public static void start(Context context, TaskModeEnum taskModeEnum, int flags) {
        Intent intent = new Intent(context, TaskHomeActivity.class);
        intent.putExtra(TYPE, taskModeEnum);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        taskModeEnum = (TaskModeEnum) getIntent().getSerializableExtra(TYPE);
    }

    @Override
    public View initLayout() {
        binding = ActivityTaskHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        studentDetailsLeftAdapter = new StudentDetailsLeftAdapter(R.layout.item_student_details_left, leftData);
        binding.recyclerViewLeft.setAdapter(studentDetailsLeftAdapter);
        // Clicking clears every check, checks the picked entry and opens the tab at that position;
        // positions match the ids added in initLeftData.
        studentDetailsLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(position).setCheck(true);
            studentDetailsLeftAdapter.notifyDataSetChanged();
            clickFragment(position);
        });
    }

    @Override
    public void initData() {
        initLeftData();

        // The mode picks the opening tab: PUBLISHED_TASK opens 1, TASK_COMPLETE opens 3,
        // TASK_COMMENT opens 2, and anything else, including null, opens 0. These indices depend
        // on the order in which initLeftData adds entries.
        if (taskModeEnum == TaskModeEnum.PUBLISHED_TASK) {
            clickFragment(1);
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(1).setCheck(true);
        } else if (taskModeEnum == TaskModeEnum.TASK_COMPLETE) {
            clickFragment(3);
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(3).setCheck(true);
        } else if (taskModeEnum == TaskModeEnum.TASK_COMMENT) {
            clickFragment(2);
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(2).setCheck(true);
        } else {
            clickFragment(0);
            for (StudentDetailsLeftBean bean : leftData) {
                bean.setCheck(false);
            }
            leftData.get(0).setCheck(true);
        }
    }

    private void initLeftData() {
        // This order fixes the positions used by initData and clickFragment.
        leftData.add(new StudentDetailsLeftBean(0, "发布任务", true));
        leftData.add(new StudentDetailsLeftBean(1, "已发布任务", false));
        leftData.add(new StudentDetailsLeftBean(2, "快速点评", false));
        leftData.add(new StudentDetailsLeftBean(3, "学员完成度", false));

        studentDetailsLeftAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());
    }

    public void clickFragment(int position) {
        switch (position) {
            case 0:
                // PUBLISH_TASK is replaced by CLASSROOM_TASK in the static field before the
                // fragment is built, so later reads of taskModeEnum see CLASSROOM_TASK.
                if (taskModeEnum == TaskModeEnum.PUBLISH_TASK) {
                    taskModeEnum = TaskModeEnum.CLASSROOM_TASK;
                }
                // Every pick creates a new fragment, so the check in showFragment always passes.
                // Each pick adds another fragment to frameLayout and removes the earlier one, so the
                // page is built anew.
                showFragment(new PublishTasksFragment(mContext, taskModeEnum));
                break;
            case 1:
                showFragment(new PublishedTasksFragment());
                break;
            case 2:
                showFragment(new QuickCommentsFragment());
                break;
            case 3:
                showFragment(new StudentCompletionRateFragment());
                break;
        }
    }

    /**
     * Returns false only when the same instance as currentFragment is passed; otherwise it swaps
     * fragments and returns true.
     */
    private boolean showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(currentFragment);
            // Tabs that the system restored are removed too: clickFragment makes new ones.
            Utils.hideOtherTabs(fragmentManager, ft, fragment, true);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                // commitAllowingStateLoss commits the swap even after the activity's state has
                // been saved, so the change may be lost if that state is later restored.
                ft.add(R.id.frameLayout, fragment).show(currentFragment).commitAllowingStateLoss();
            } else {
                ft.show(fragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        // This runs on first display and again on every return to this screen, so task data saved
        // by a flow started from here is deleted once the user comes back.
        super.onResume();
        cleanTaskDbData();
    }

    //清空当前保存的task信息
    private void cleanTaskDbData() {
        TaskDbUtils.getInstance().deleteAllData();
        ClockInTaskDurationDbUtils.getInstance().deleteAllData();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
