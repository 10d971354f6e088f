/*
 * Hosts a four-tab class ranking screen (star, red flower, medal and completion) and a popup that
 * picks the time period for the rankings. Tab clicks go through clickFragment, which creates each
 * child fragment on first use and has showFragment swap it in with hide/show on the child
 * FragmentManager, so a tab's list state survives switching. The popup never calls the children
 * directly; it posts an EbMessage tagged "day" carrying the chosen period id, which subscribed
 * children use to reload. The class id is kept in a static field that the children read when they
 * build their requests.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentClassDetailsRankingBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassDetailsRankingFragment extends BaseFragment {

    private FragmentClassDetailsRankingBinding binding;
    /**
     * Static so the child fragments can read it as ClassDetailsRankingFragment.class_id; the value
     * is shared by every instance of this class, and the last one constructed or restored wins.
     */
    public static int class_id;
    public static int activity_type;

    private ClassDetailsRankingCompleteFragment classDetailsRankingCompleteFragment;
    private ClassDetailsRankingRedFlowerFragment classDetailsRankingRedFlowerFragment;
    private ClassDetailsRankingMedalFragment classDetailsRankingMedalFragment;
    private ClassDetailsRankingStarFragment classDetailsRankingStarFragment;

    /**
     * Starts as a blank Fragment that is never added, so the first clickFragment call always
     * differs from it and goes ahead with the switch.
     */
    private Fragment currentFragment = new Fragment();
    private PopupListAdapter popupListAdapter;
    /**
     * Backs the period popup; each entry's id is the value posted as "day", and after any
     * selection exactly one entry is checked.
     */
    private List<StateDataBean> stateData = new ArrayList<>();

    public ClassDetailsRankingFragment() {
    }

    /**
     * Writes the arguments into the static fields; on recreation Android uses the no-argument
     * constructor, so onCreate restores them from the saved bundle instead.
     */
    public ClassDetailsRankingFragment(Context context, int class_id, int activity_type) {
        ClassDetailsRankingFragment.class_id = class_id;
        ClassDetailsRankingFragment.activity_type = activity_type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only non-null when the system is recreating this fragment; the keys match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            class_id = savedInstanceState.getInt("class_id");
            activity_type = savedInstanceState.getInt("activity_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("class_id", class_id);
        outState.putInt("activity_type", activity_type);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassDetailsRankingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Ids 0 to 4 stand for overall, this week, last week, this month and last month; the
        // overall entry starts checked, matching the default day of "0" in the child fragments.
        stateData.add(new StateDataBean(0, "总榜", true));
        stateData.add(new StateDataBean(1, "本周", false));
        stateData.add(new StateDataBean(2, "上周", false));
        stateData.add(new StateDataBean(3, "本月", false));
        stateData.add(new StateDataBean(4, "上月", false));
    }

    @Override
    public void initData() {
        // Opens the star tab first, which also highlights it through showSelect.
        clickFragment(0);
    }

    @Override
    public void initListener() {
        // Tab index mapping used by clickFragment and showSelect: star 0, red flower 1, medal 2,
        // completion 3.
        binding.tvStar.setOnClickListener(v -> {
            clickFragment(0);
        });
        binding.tvRedFlower.setOnClickListener(v -> {
            clickFragment(1);
        });
        binding.tvMedal.setOnClickListener(v -> {
            clickFragment(2);
        });
        binding.tvComplete.setOnClickListener(v -> {
            clickFragment(3);
        });
        binding.tvMore.setOnClickListener(v -> {
            showPopupState();
        });
    }

    /**
     * Builds a fresh popup each time it opens, listing stateData and anchored to tvMore.
     */
    private void showPopupState() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);
        RecyclerView recyclerView = basePopuView.findViewById(R.id.popup_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made per opening, but it wraps the same stateData list, so the check
        // mark from the last choice is still shown.
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        recyclerView.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every check first so only the tapped row stays checked.
                for (StateDataBean stateDataBean : stateData) {
                    stateDataBean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                // Subscribed children reset to page 1 and reload; for example tapping the
                // this-month row posts "3".
                EventBus.getDefault().post(new EbMessage("day", String.valueOf(stateData.get(position).getId())));
                binding.tvMore.setText(stateData.get(position).getName());
                basePopuView.dismiss();
            }
        });
        basePopuView
                .setBackground(R.color.transparent_12)
                .showPopupWindow(binding.tvMore);
    }

    /**
     * Lazily creates the child for the index, then highlights the tab only if showFragment really
     * switched; tapping the tab already shown does nothing, and an index outside 0 to 3 matches no
     * case and is ignored.
     */
    public void clickFragment(int Index) {
        switch (Index) {
            case 0:
                if (null == classDetailsRankingStarFragment) {
                    classDetailsRankingStarFragment = new ClassDetailsRankingStarFragment();
                }
                if (showFragment(classDetailsRankingStarFragment)) {
                    showSelect(Index);
                }
                break;
            case 1:
                if (null == classDetailsRankingRedFlowerFragment) {
                    classDetailsRankingRedFlowerFragment = new ClassDetailsRankingRedFlowerFragment();
                }
                if (showFragment(classDetailsRankingRedFlowerFragment)) {
                    showSelect(Index);
                }
                break;
            case 2:
                if (null == classDetailsRankingMedalFragment) {
                    classDetailsRankingMedalFragment = new ClassDetailsRankingMedalFragment();
                }
                if (showFragment(classDetailsRankingMedalFragment)) {
                    showSelect(Index);
                }
                break;
            case 3:
                if (null == classDetailsRankingCompleteFragment) {
                    classDetailsRankingCompleteFragment = new ClassDetailsRankingCompleteFragment();
                }
                if (showFragment(classDetailsRankingCompleteFragment)) {
                    showSelect(Index);
                }
                break;
        }
    }

    /**
     * Returns true after committing a switch to showFragment and false when it is already current.
     * Children are added once into R.id.frameLayout and then only hidden or shown, so each keeps
     * its views and loaded pages.
     */
    private boolean showFragment(Fragment showFragment) {
        FragmentManager fm = getChildFragmentManager();
        if (currentFragment != showFragment) {
            //使用add和hide和show的方式切换并记忆住状态
            //的前提是已经add过了
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(currentFragment);
            // Tabs that the system restored are hidden too: clickFragment makes new ones.
            Utils.hideOtherTabs(fm, transaction, showFragment, false);
            // Updated before the commit so the next call compares against the fragment now being
            // shown.
            currentFragment = showFragment;
            if (!showFragment.isAdded()) {
                // A child is added on first display only; adding it a second time would fail, so
                // already-added ones are just shown.
                transaction.add(R.id.frameLayout, showFragment).show(showFragment).commitAllowingStateLoss();
            } else {
                transaction.show(showFragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * The selected tab gets the purple outline background and dark gray text; the other three get
     * the transparent background and white text.
     */
    private void showSelect(int position) {
        switch (position) {
            case 0:
                binding.tvStar.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvRedFlower.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvMedal.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvComplete.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvStar.setTextColor(getResources().getColor(R.color.gray_333333));
                binding.tvRedFlower.setTextColor(getResources().getColor(R.color.white));
                binding.tvMedal.setTextColor(getResources().getColor(R.color.white));
                binding.tvComplete.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                binding.tvStar.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvRedFlower.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvMedal.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvComplete.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvStar.setTextColor(getResources().getColor(R.color.white));
                binding.tvRedFlower.setTextColor(getResources().getColor(R.color.gray_333333));
                binding.tvMedal.setTextColor(getResources().getColor(R.color.white));
                binding.tvComplete.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                binding.tvStar.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvRedFlower.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvMedal.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvComplete.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvStar.setTextColor(getResources().getColor(R.color.white));
                binding.tvRedFlower.setTextColor(getResources().getColor(R.color.white));
                binding.tvMedal.setTextColor(getResources().getColor(R.color.gray_333333));
                binding.tvComplete.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                binding.tvStar.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvRedFlower.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvMedal.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvComplete.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvStar.setTextColor(getResources().getColor(R.color.white));
                binding.tvRedFlower.setTextColor(getResources().getColor(R.color.white));
                binding.tvMedal.setTextColor(getResources().getColor(R.color.white));
                binding.tvComplete.setTextColor(getResources().getColor(R.color.gray_333333));
                break;
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
