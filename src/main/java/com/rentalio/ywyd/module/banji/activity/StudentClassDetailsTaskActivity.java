/*
 * Opens one class task from the class details page. The task bean and class id arrive as intent
 * extras; initView fills in the task name, time and teacher and copies the task id into a static
 * field. Two tabs swap a my-task fragment and a class-details fragment inside R.id.frameLayout.
 * clickFragment finds or creates the fragment for a tab, showFragment commits the hide/show
 * transaction and reports whether anything changed, and only then does showSelect move the
 * highlight.
 */
package com.rentalio.ywyd.module.banji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityStudentClassDetailsTaskBinding;
import com.rentalio.ywyd.module.banji.bean.StudentClassRoomTaskBean;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsTaskClassDetailsFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsTaskMyTaskFragment;
import com.rentalio.ywyd.module.base.BaseActivity;

/**
 * <p>
 * 班级详情里面的任务，打开后新页面
 */
public class StudentClassDetailsTaskActivity extends BaseActivity {
    private static String CLASS_TASK = "class_task";
    private static String CLASS_ID = "class_id";

    /**
     * The task bean goes in as a Serializable extra and the class id as an int extra;
     * initGetIntent reads both back with the same two keys.
     */
    public static void start(Context context, StudentClassRoomTaskBean.DataBeanX.DataBean dataBean, int class_id){
        Intent intent = new Intent(context, StudentClassDetailsTaskActivity.class);
        intent.putExtra(CLASS_TASK, dataBean);
        intent.putExtra(CLASS_ID, class_id);
        context.startActivity(intent);
    }

    private ActivityStudentClassDetailsTaskBinding binding;
    private StudentClassRoomTaskBean.DataBeanX.DataBean dataBean;
    /**
     * Because they are static, they keep the values of the most recently opened task: task_id is
     * set in initView and class_id in initGetIntent, and each later launch overwrites them.
     */
    public static int task_id, class_id;

    /**
     * Starts as an unused Fragment, so the first comparison in showFragment fails and tab 0 is
     * actually added.
     */
    private Fragment currentFragment = new Fragment();
    private StudentClassDetailsTaskMyTaskFragment myTaskFragment;
    private StudentClassDetailsTaskClassDetailsFragment classDetailsFragment;

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (null != getIntent()){
            dataBean = (StudentClassRoomTaskBean.DataBeanX.DataBean) getIntent().getSerializableExtra(CLASS_TASK);
            // A missing extra stores 0 here rather than keeping the older static value, whereas
            // task_id keeps its previous value when dataBean is null.
            class_id = getIntent().getIntExtra(CLASS_ID, 0);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentClassDetailsTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        if (null != dataBean){
            task_id = dataBean.getId();
            binding.tvTaskName.setText(dataBean.getName());
            // The create time must have at least 16 characters, or substring throws. Only the
            // "MM-dd HH:mm" part, index 5 through 15, is shown.
            binding.tvTime.setText(dataBean.getCreateTime().substring(5, 16));
            binding.tvTeacherName.setText(dataBean.getTeacherName());
        }

        binding.titleContent.tvTitle.setText("班级任务详情");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        clickFragment(0);
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> {
            finishAty();
        });
        binding.tvMyTask.setOnClickListener(v -> {
            clickFragment(0);
        });
        binding.tvClassDetails.setOnClickListener(v -> {
            clickFragment(1);
        });
    }

    /**
     * The lookup order per tab is the cached field, then a fragment still registered under its
     * class-name tag, then a new instance. The highlight changes only through showSelect, so
     * tapping the active tab leaves everything as it is.
     */
    public void clickFragment(int tabIndex){
        switch (tabIndex){
            case 0:
                if (null == myTaskFragment){
                    myTaskFragment = (StudentClassDetailsTaskMyTaskFragment) getSupportFragmentManager()
                            .findFragmentByTag(StudentClassDetailsTaskMyTaskFragment.class.getName());
                }
                if (null == myTaskFragment){
                    myTaskFragment = new StudentClassDetailsTaskMyTaskFragment();
                }
                if (showFragment(myTaskFragment)){
                    showSelect(0);
                }
                break;

            case 1:
                if (null == classDetailsFragment){
                    classDetailsFragment = (StudentClassDetailsTaskClassDetailsFragment) getSupportFragmentManager()
                            .findFragmentByTag(StudentClassDetailsTaskClassDetailsFragment.class.getName());
                }
                if (null == classDetailsFragment){
                    classDetailsFragment = new StudentClassDetailsTaskClassDetailsFragment();
                }
                if (showFragment(classDetailsFragment)){
                    showSelect(1);
                }
                break;
        }
    }

    /**
     * Works the same way as the swap in StudentClassDetailsActivity: it returns false for the
     * fragment already shown, and otherwise runs one hide/show transaction, adding the fragment
     * under its class name the first time.
     */
    private boolean showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (currentFragment == fragment){
            return false;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(currentFragment);
        Utils.hideOtherTabs(fragmentManager, transaction, fragment, false);
        currentFragment = fragment;

        if (!fragment.isAdded()){
            transaction.add(R.id.frameLayout, fragment, fragment.getClass().getName()).show(fragment).commitAllowingStateLoss();
        }else{
            transaction.show(fragment).commitAllowingStateLoss();
        }

        return true;
    }

    /**
     * The active tab gets sh_purple_ece6ff_18, and the inactive one gets sh_all_tran_10 rather
     * than the white used on the class details page.
     */
    private void showSelect(int tabIndex){
        switch (tabIndex){
            case 0:
                binding.tvMyTask.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvClassDetails.setBackgroundResource(R.drawable.sh_all_tran_10);
                break;

            case 1:
                binding.tvMyTask.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvClassDetails.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                break;
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
