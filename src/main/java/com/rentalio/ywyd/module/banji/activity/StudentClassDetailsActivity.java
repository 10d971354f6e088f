/*
 * Shows one class's details. The header (cover, name and member count) comes from the DataBean
 * passed to start(), and below it three tabs swap member, task and ranking fragments inside
 * R.id.frameLayout. initGetIntent must read the bean before initView, because initView fills the
 * header and stores the class id in the static class_id, which clickFragment(2) passes to the
 * ranking fragment when it first creates it. clickFragment finds or builds the fragment for a tab,
 * showFragment swaps it in with one transaction, and showSelect moves the highlight. The three
 * share currentFragment as their state.
 */
package com.rentalio.ywyd.module.banji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityStudentClassDetailsBinding;
import com.rentalio.ywyd.module.banji.bean.StudentMyClassBean;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsMemberFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsTaskFragment;
import com.rentalio.ywyd.module.base.BaseActivity;

/**
 * <p>
 * 班级详情
 */
public class StudentClassDetailsActivity extends BaseActivity {
    private static String CLASS_INFO = "class_info";

    /**
     * The bean goes in as a Serializable extra, and initGetIntent reads it back with
     * getSerializableExtra and a cast, so DataBean has to remain Serializable for the round trip
     * to work.
     */
    public static void start(Context context, StudentMyClassBean.DataBean dataBean){
        Intent intent = new Intent(context, StudentClassDetailsActivity.class);
        intent.putExtra(CLASS_INFO, dataBean);
        context.startActivity(intent);
    }

    private ActivityStudentClassDetailsBinding binding;

    private StudentMyClassBean.DataBean dataBean;
    /**
     * Because it is static, it holds the id of the most recently shown class across instances;
     * when dataBean is null, initView leaves it unchanged, which is 0 if it was never set.
     */
    public static int class_id;

    private RequestManager glide;

    /**
     * Starts as a fresh Fragment that no tab ever equals, so the first showFragment call always
     * runs its transaction instead of returning false.
     */
    private Fragment currentFragment = new Fragment();
    private StudentClassDetailsMemberFragment memberFragment;
    private StudentClassDetailsTaskFragment taskFragment;
    private ClassDetailsRankingFragment rankingFragment;

    private int tab = 0;

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // If the extra is missing, dataBean stays null and initView leaves the header as the
        // layout defines it.
        if (null != getIntent()){
            dataBean = (StudentMyClassBean.DataBean) getIntent().getSerializableExtra(CLASS_INFO);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentClassDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);

        if (null != dataBean){
            GlideShowUtils.GlidePicture(glide, dataBean.getClass_cover(), binding.ivCover, R.drawable.ic_class_pic, false);
            binding.tvClassName.setText(dataBean.getClass_name());
            binding.tvNum.setText(dataBean.getNum() + "人");
            // Has to run before the ranking tab is first opened, since the ranking fragment
            // receives class_id only when it is constructed.
            class_id = dataBean.getClass_id();
        }
    }

    @Override
    public void initData() {
        clickFragment(tab);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });

        binding.tvMember.setOnClickListener(v -> {
            clickFragment(0);
        });
        binding.tvTask.setOnClickListener(v -> {
            clickFragment(1);
        });
        binding.tvRanking.setOnClickListener(v -> {
            clickFragment(2);
        });
    }

    /**
     * For each tab the lookup order is the cached field, then a fragment the FragmentManager still
     * holds under the class-name tag that showFragment adds it with (as after the activity is
     * recreated), then a new instance; an index outside 0 to 2 does nothing.
     */
    public void clickFragment(int tabIndex){
        switch (tabIndex){
            case 0:
                if (null == memberFragment){
                    memberFragment = (StudentClassDetailsMemberFragment) getSupportFragmentManager().findFragmentByTag(StudentClassDetailsMemberFragment.class.getName());
                }
                if (null == memberFragment){
                    memberFragment = new StudentClassDetailsMemberFragment();
                }
                // showSelect runs only when the tab actually changed, but the three background
                // calls below set the same highlight on every call, including a tap on the tab
                // already shown.
                if (showFragment(memberFragment)){
                    showSelect(0);
                }

                binding.tvMember.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;

            case 1:
                if (null == taskFragment){
                    taskFragment = (StudentClassDetailsTaskFragment) getSupportFragmentManager().findFragmentByTag(StudentClassDetailsTaskFragment.class.getName());
                }
                if (null == taskFragment){
                    taskFragment = new StudentClassDetailsTaskFragment();
                }
                if (showFragment(taskFragment)){
                    showSelect(1);
                }

                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;

            case 2:
                if (null == rankingFragment){
                    rankingFragment = (ClassDetailsRankingFragment) getSupportFragmentManager().findFragmentByTag(ClassDetailsRankingFragment.class.getName());
                }
                if (null == rankingFragment){
                    // class_id is copied into the fragment here, so a later change to the static
                    // field does not reach a ranking fragment that already exists.
                    rankingFragment = new ClassDetailsRankingFragment(mContext, class_id, 2);
                }
                if (showFragment(rankingFragment)){
                    showSelect(2);
                }

                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                break;
        }
    }

    /**
     * Returns false when the fragment is already current, and no transaction is made. Otherwise it
     * hides the other fragments in frameLayout and shows the new one, adding it the first time.
     */
    private boolean showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Identity check: tapping the current tab returns false, so no empty transaction is
        // committed.
        if (currentFragment == fragment){
            return false;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // currentFragment is updated before the commit, so the next call compares against the
        // newly shown tab.
        transaction.hide(currentFragment);
        Utils.hideOtherTabs(fragmentManager, transaction, fragment, false);
        currentFragment = fragment;

        if (!fragment.isAdded()){
            // On first display the fragment is added with its class name as tag, the same tag
            // clickFragment looks it up by; commitAllowingStateLoss lets the switch go through
            // even after state has been saved.
            transaction.add(R.id.frameLayout, fragment, fragment.getClass().getName()).show(fragment).commitAllowingStateLoss();
        }else{
            transaction.show(fragment).commitAllowingStateLoss();
        }

        return true;
    }

    /**
     * Gives the chosen tab the sh_purple_ece6ff_18 background and paints the other two white.
     */
    private void showSelect(int tabIndex){
        switch (tabIndex){
            case 0:
                binding.tvMember.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;

            case 1:
                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                binding.tvRanking.setBackgroundResource(R.color.white);
                break;

            case 2:
                binding.tvMember.setBackgroundResource(R.color.white);
                binding.tvTask.setBackgroundResource(R.color.white);
                binding.tvRanking.setBackgroundResource(R.drawable.sh_purple_ece6ff_18);
                break;
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
