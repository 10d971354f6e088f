/*
 * Hosts the class member screen, which switches between a student list and a teacher list inside
 * one container and offers add and search actions for the list shown. clickFragment finds or
 * creates the child fragment, and showFragment hides the current one and shows or adds the target.
 * Only a real switch lets showSelect restyle the tabs and set type. The add button reads type to
 * pick which chooser activity to open for the class id held in ClassDetailsActivity. Search text
 * is not applied here; it is posted on the EventBus as an EbMessage.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentClassDetailsMemberBinding;
import com.rentalio.ywyd.module.banji.activity.ClassChooseStudentActivity;
import com.rentalio.ywyd.module.banji.activity.ClassChooseTeacherActivity;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级-班级成员
 */
public class ClassDetailsMemberFragment extends BaseFragment {

    private FragmentClassDetailsMemberBinding binding;

    private StudentFragment studentFragment;//学生列表界面
    private TeacherFragment teacherFragment;//老师列表界面

    /**
     * Starts as a bare placeholder that is never added, so the first showFragment call always sees
     * a different target and goes ahead.
     */
    private Fragment currentFragment = new Fragment();//当前显示的fragment

    /**
     * Only showSelect changes this, so it stays in step with the highlighted tab.
     */
    private int type = 1;//1-学生 2-老师


    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassDetailsMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // The student tab is shown first, which also sets type to 1 and the add button text.
        clickFragment(0);


    }

    @Override
    public void initListener() {
        binding.tvStudent.setOnClickListener(view -> clickFragment(0));
        binding.tvTeacher.setOnClickListener(view -> clickFragment(1));
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1 opens the student chooser; any other value opens the teacher chooser with
                // a null third argument.
                if (type == 1) {
                    //学生
                    ClassChooseStudentActivity.start(mContext, ClassDetailsActivity.id);
                } else {
                    ClassChooseTeacherActivity.start(mContext, ClassDetailsActivity.id, null);
                }
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSearch();//搜索
            }
        });
    }

    /**
     * Positions other than 0 and 1 do nothing. Tapping the tab already shown makes showFragment
     * return false, so the styling and type are left as they are.
     */
    public void clickFragment(int position) {
        switch (position) {
            case 0: {
                if (studentFragment == null) {
                    // Looks up the class-name tag first because showFragment adds fragments under
                    // that tag. A child fragment restored by the fragment manager is then reused
                    // instead of a duplicate being added.
                    studentFragment = (StudentFragment) getChildFragmentManager().findFragmentByTag(StudentFragment.class.getName());
                }
                if (studentFragment == null) {
                    studentFragment = new StudentFragment();
                }
                if (showFragment(studentFragment)) {
                    //显示切换的fragment成功
                    showSelect(position);
                }
                break;
            }
            case 1: {
                //老师
                if (teacherFragment == null) {
                    teacherFragment = (TeacherFragment) getChildFragmentManager().findFragmentByTag(TeacherFragment.class.getName());
                }
                if (teacherFragment == null) {
                    teacherFragment = new TeacherFragment();
                }
                if (showFragment(teacherFragment)) {
                    //显示切换的fragment成功
                    showSelect(position);
                }
                break;
            }
        }
    }

    /**
     * 搜索弹出框
     */
    private void showPopupSearch() {
        // The popup is built anew on every tap, so no text from an earlier search is kept.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);//弹框布局
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入名称进行搜索");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击确定按钮

                String content = etContent.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty. In that case
                // a toast asks for content and the popup stays open.
                if (!"".equals(content)) {
                    // The search term goes out as an EbMessage carrying the text; this fragment
                    // filters nothing itself.
                    EventBus.getDefault().post(new EbMessage(content));
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }

            }
        });
        // Outside dismissal is turned off, so the popup closes through the close icon, the cancel
        // button or a non-empty confirm.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * 界面切换
     */
    private boolean showFragment(Fragment fragment) {
        // Returns true only when the target differs from the current fragment. The current one is
        // hidden rather than removed so it keeps its state. The target is added under its class
        // name the first time and only shown after that.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);//不直接remove()（会重新初始化fragment），
            Utils.hideOtherTabs(fragmentManager, fragmentTransaction, fragment, false);
            // currentFragment is updated here so the next tap compares against the new tab.
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                // commitAllowingStateLoss lets the switch go through even after the host has saved
                // its state, at the cost that this transaction may not be restored.
                fragmentTransaction.add(R.id.frameLayout, fragment, fragment.getClass().getName()).show(fragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(fragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * 界面属性
     */
    private void showSelect(int position) {
        // Highlights the chosen tab, dims the other and relabels the add button. It sets type to 1
        // for students and 2 for teachers.
        switch (position) {
            case 0: {
                binding.tvStudent.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvTeacher.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvStudent.setTextColor(getResources().getColor(R.color.gray_333333));
                binding.tvTeacher.setTextColor(getResources().getColor(R.color.white));
                binding.tvAdd.setText("添加学员");
                type = 1;
                break;
            }
            case 1: {
                binding.tvStudent.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvTeacher.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvStudent.setTextColor(getResources().getColor(R.color.white));
                binding.tvTeacher.setTextColor(getResources().getColor(R.color.gray_333333));
                binding.tvAdd.setText("添加老师");
                type = 2;
                break;
            }
        }
    }


    @Override
    public boolean viewAndData() {
        return true;
    }
}
