/*
 * Switches between two child task lists and broadcasts filter choices to them. The lists are
 * StudentClassroomTasksFragment instances created with modes 1 and 2, called the classroom and
 * clock-in tabs. Only one tab is shown at a time, using hide/show in the child fragment manager
 * and tracked by currentFragment. Two popups post EbMessage events on the default EventBus: one
 * carries a search keyword, the other a state id taken from stateData. initView fills stateData,
 * initData opens the first tab, and initListener wires the two tab buttons plus the search and
 * state buttons.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.FragmentClassDetailsTaskBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentClassDetailsTaskFragment extends BaseFragment {

    private FragmentClassDetailsTaskBinding binding;

    private StudentClassroomTasksFragment classroomTasksFragment;//课堂任务
    private StudentClassroomTasksFragment clockInTasksFragment;//打卡任务

    /**
     * Starts as a bare placeholder that is never one of the tabs, so the first showFragment call
     * always sees a different fragment and has a non-null fragment to hide.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Entries built in initView: id 0 is the "all" option and id 1 the "today" option. The check
     * flags live here, so a selection survives closing and reopening the popup.
     */
    private List<StateDataBean> stateData = new ArrayList<>();
    private PopupListAdapter popupListAdapter;

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassDetailsTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        stateData.add(new StateDataBean(0, "全部", false));
        stateData.add(new StateDataBean(1, "今日", false));
    }

    @Override
    public void initData() {
        // Opens the classroom tab by default and styles its button as selected.
        clickFragment(0);
    }

    @Override
    public void initListener() {
        binding.tvClassroom.setOnClickListener(view -> {
            clickFragment(0);
        });
        binding.tvClockIn.setOnClickListener(view -> {
            clickFragment(1);
        });
        binding.tvSearch.setOnClickListener(view -> {
            showPopupSearch();
        });
        binding.tvMore.setOnClickListener(view -> {
            showPopupState();
        });
    }

    /**
     * Builds a centered search popup that ignores outside touches, so it closes only through the
     * close buttons or a successful confirm.
     */
    private void showPopupSearch() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = popuView.findViewById(R.id.et_content);
        etContent.setHint("请输入任务名称进行搜索");
        popuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popuView.dismiss();
            }
        });
        popuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popuView.dismiss();
            }
        });
        popuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so input such as "   " becomes "" and is rejected below with a
                // toast while the popup stays open.
                String content = etContent.getText().toString().trim();
                if (!"".equals(content)) {
                    // The keyword is broadcast on the default EventBus rather than handed to a tab
                    // directly; whichever subscriber handles EbMessage receives it.
                    EventBus.getDefault().post(new EbMessage(content));
                    popuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Rebuilds the popup and its adapter on every click, over the same stateData list, so earlier
     * check marks are shown again.
     */
    private void showPopupState() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_recyclerview);
        RecyclerView popupRecycler = popuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popupRecycler.setAdapter(popupListAdapter);

        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry is unchecked before the tapped one is checked.
                for (StateDataBean bean : stateData) {
                    bean.setCheck(false);
                }
                stateData.get(position).setCheck(true);

                binding.tvMore.setText(stateData.get(position).getName());
                // Posts an empty keyword plus the id as a string. For example, picking the second
                // entry posts "1".
                EventBus.getDefault().post(new EbMessage("", String.valueOf(stateData.get(position).getId())));
                popuView.dismiss();
            }
        });
        // Anchored to tvMore, the same view whose text was just set to the chosen entry's name.
        popuView.setBackground(R.color.transparent_12).showPopupWindow(binding.tvMore);
    }

    /**
     * Creates each tab once, on first use, and reuses it afterwards. The buttons are restyled only
     * when showFragment reports an actual switch, so tapping the tab that is already shown does
     * nothing. Positions other than 0 and 1 are ignored.
     */
    public void clickFragment(int position) {
        switch (position) {
            case 0:
                if (classroomTasksFragment == null) {
                    classroomTasksFragment = new StudentClassroomTasksFragment(mContext, 1);
                }
                if (showFragment(classroomTasksFragment)) {
                    showSelect(position);
                }
                break;
            case 1:
                if (clockInTasksFragment == null) {
                    clockInTasksFragment = new StudentClassroomTasksFragment(mContext, 2);
                }
                if (showFragment(clockInTasksFragment)) {
                    showSelect(position);
                }
                break;

        }
    }

    /**
     * Returns true when it switched tabs and false when the requested fragment was already
     * current. A switch hides the previous tab and shows the requested one in a single
     * transaction.
     */
    private boolean showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            // Tabs that the system restored are hidden too: clickFragment makes new ones.
            Utils.hideOtherTabs(fragmentManager, transaction, fragment, false);
            // Updated before the commit, so a second call with the same fragment returns false
            // even if this transaction has not executed yet.
            currentFragment = fragment;
            // A fragment is added to R.id.frameLayout only on first display; adding it again while
            // already added would make the fragment manager throw, so later switches just show it.
            if (!fragment.isAdded()) {
                // commitAllowingStateLoss lets the switch go through even after the host has saved
                // its state, accepting that such a change may not survive a restore.
                transaction.add(R.id.frameLayout, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The selected tab gets the outlined background with dark text, and the other tab gets a
     * transparent background with white text.
     */
    private void showSelect(int position) {
        switch (position) {
            case 0:
                binding.tvClassroom.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvClockIn.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvClassroom.setTextColor(getResources().getColor(R.color.gray_333333));
                binding.tvClockIn.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                binding.tvClassroom.setBackgroundResource(R.drawable.sh_all_tran_10);
                binding.tvClockIn.setBackgroundResource(R.drawable.sh_purple_d4c8ff_line_10);
                binding.tvClassroom.setTextColor(getResources().getColor(R.color.white));
                binding.tvClockIn.setTextColor(getResources().getColor(R.color.gray_333333));
                break;
        }
    }
}
