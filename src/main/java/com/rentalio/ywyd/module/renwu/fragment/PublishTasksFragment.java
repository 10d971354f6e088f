/*
 * Hosts the task-publishing screen as two tabs, each a PublishClassroomClockInTasksFragment placed
 * in R.id.frameLayout. The tabs differ only in the mode each child gets when first created, and
 * taskModeEnum follows the selected tab. initData picks the starting tab from the mode given to
 * the constructor. Tab clicks go through clickFragment, which creates a child on first use, lets
 * showFragment hide the old one and show the new one, and restyles the tabs only when the visible
 * child actually changed. The search popup posts its text on the default EventBus, and the create
 * popup opens TaskSelectBooksActivity with the current mode and the chosen task type.
 */
package com.rentalio.ywyd.module.renwu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentPublishTasksBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.renwu.activity.TaskSelectBooksActivity;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布任务
 */
public class PublishTasksFragment extends BaseFragment {
    private FragmentPublishTasksBinding binding;
    // 默认选中的 fragment
    private Fragment currentFragment = new Fragment();
    /**
     * Both slots hold the same class and differ only by the taskModeEnum passed in clickFragment
     * when each is created. Later mode changes do not reach a child that already exists.
     */
    private PublishClassroomClockInTasksFragment classroomTasksFragment;
    private PublishClassroomClockInTasksFragment clockInTasksFragment;
    /**
     * This value comes from the constructor or from saved state, is replaced by tab clicks, and is
     * read by the create popup when an item is tapped.
     */
    private TaskModeEnum taskModeEnum;

    /**
     * This constructor leaves taskModeEnum unset, so onCreate must recover it from the saved
     * state.
     */
    public PublishTasksFragment() {
    }

    public PublishTasksFragment(Context mContext, TaskModeEnum taskModeEnum) {
        this.mContext = mContext;
        this.taskModeEnum = taskModeEnum;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved mode is read back only when the constructor supplied none, so a mode passed in
        // directly takes precedence.
        if (savedInstanceState != null && taskModeEnum == null) {
            taskModeEnum = (TaskModeEnum) savedInstanceState.getSerializable("taskModeEnum");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one onCreate reads.
        outState.putSerializable("taskModeEnum", taskModeEnum);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        // The container argument is not used; the binding is inflated without a parent.
        binding = FragmentPublishTasksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // CLOCK_IN_TASK opens tab 1, and any other value, including null, opens tab 0.
        if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
            clickFragment(1);
        } else {
            clickFragment(0);
        }
    }

    @Override
    public void initListener() {
        //课堂任务
        binding.tvClassroom.setOnClickListener(v -> {
            // The mode is set before clickFragment so that a child created here receives the
            // classroom mode.
            taskModeEnum = TaskModeEnum.CLASSROOM_TASK;
            clickFragment(0);
        });
        //打卡
        binding.tvClockIn.setOnClickListener(v -> {
            taskModeEnum = TaskModeEnum.CLOCK_IN_TASK;
            clickFragment(1);
        });
        //搜索
        binding.tvSearch.setOnClickListener(v -> {
            showPopupSearch();
        });
        //创建任务
        binding.tvCreateTask.setOnClickListener(v -> {
            // Both branches open the same popup, so the button does nothing only when taskModeEnum
            // is null.
            if (taskModeEnum == TaskModeEnum.CLASSROOM_TASK) {
                showPopupCreateTask();
            } else if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
                showPopupCreateTask();
            }

        });
    }

    /**
     * 创建任务弹窗
     */
    private void showPopupCreateTask() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_create_task);
        popuView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            popuView.dismiss();
        });
        //听力任务
        popuView.findViewById(R.id.ll_hearing).setOnClickListener(v -> {
            popuView.dismiss();
            // The mode is read when the item is tapped, not when the popup was built, so it
            // reflects the tab that was selected then.
            TaskSelectBooksActivity.start(mContext, taskModeEnum, TaskTypeEnum.LISTEN);
        });
        //诵读任务
        popuView.findViewById(R.id.ll_reading).setOnClickListener(v -> {
            popuView.dismiss();
            TaskSelectBooksActivity.start(mContext, taskModeEnum, TaskTypeEnum.READ);
        });
        //录音任务
        popuView.findViewById(R.id.ll_tape).setOnClickListener(v -> {
            popuView.dismiss();
            TaskSelectBooksActivity.start(mContext, taskModeEnum, TaskTypeEnum.RECORD);
        });
        // Taps outside do not close the popup, so it closes only through the close icon or one of
        // the three task items.
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入任务名称进行搜索");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            basePopuView.dismiss();
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(v -> {
            basePopuView.dismiss();
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // After trimming, whitespace-only input counts as empty. Empty input shows a toast and
            // keeps the popup open; otherwise the text is posted as a single-argument EbMessage
            // and the popup closes.
            String editable = etContent.getText().toString().trim();
            if (!TextUtil.isEmpty(editable)) {
                EbMessage ebMessage = new EbMessage(editable);
                EventBus.getDefault().post(ebMessage);
                basePopuView.dismiss();
            } else {
                ToastUtils.getInstance().toast("请输入搜索内容");
            }
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * 选着fragment
     */
    public void clickFragment(int position) {
        // Positions other than 0 and 1 fall through and do nothing.
        switch (position) {
            case 0:
                if (classroomTasksFragment == null)
                    classroomTasksFragment = new PublishClassroomClockInTasksFragment(mContext, taskModeEnum);
                // Tapping the tab that is already visible makes showFragment return false, so the
                // styling is left as it is.
                if (showFragment(classroomTasksFragment)) showSelect(position);
                break;
            case 1:
                if (clockInTasksFragment == null)
                    clockInTasksFragment = new PublishClassroomClockInTasksFragment(mContext, taskModeEnum);
                if (showFragment(clockInTasksFragment)) showSelect(position);
                break;
        }

    }

    /**
     * 切换fragment
     */
    private boolean showFragment(Fragment nextFragment) {
        FragmentManager fm = this.getChildFragmentManager();
        // The comparison is by reference. A child is added to R.id.frameLayout only on its first
        // display and afterwards is only shown again. commitAllowingStateLoss avoids the exception
        // a commit after saved state would raise, at the cost of possibly losing this switch.
        if (currentFragment != nextFragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = nextFragment;
            if (!nextFragment.isAdded()) {
                transaction
                        .add(R.id.frameLayout, nextFragment)
                        .show(nextFragment)
                        .commitAllowingStateLoss();
            } else {
                transaction.show(nextFragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 选中状态
     */
    private void showSelect(int position) {
        // The selected tab gets the outlined background and dark text, and the other tab gets a
        // transparent background and white text. Only case 0 also writes taskModeEnum; for tab 1
        // the mode is left to the caller.
        switch (position) {
            case 0:
                binding.tvClassroom.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvClockIn.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvClassroom.setTextColor(getResources().getColor(R.color.gray_333333));
                binding.tvClockIn.setTextColor(getResources().getColor(R.color.white));
                taskModeEnum = TaskModeEnum.CLASSROOM_TASK;
                break;
            case 1:
                binding.tvClassroom.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvClockIn.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvClassroom.setTextColor(getResources().getColor(R.color.white));
                binding.tvClockIn.setTextColor(getResources().getColor(R.color.gray_333333));
                break;
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
