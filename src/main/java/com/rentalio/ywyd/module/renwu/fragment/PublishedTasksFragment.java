/*
 * Shows already published tasks in two tabs, each a PublishedTasksListFragment created with type 1
 * or 2, swapped in R.id.frameLayout by the same hide/show scheme. A filter button is shown only
 * for user type 3. It opens a list popup, and the picked entry becomes the button label and is
 * posted as an EbMessage tagged "state". The search popup posts its text as an EbMessage tagged
 * "task_name". Both messages go through the default EventBus, so the list fragments are not called
 * directly.
 */
package com.rentalio.ywyd.module.renwu.fragment;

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
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentPublishedTasksBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布的任务
 */
public class PublishedTasksFragment extends BaseFragment {
    private FragmentPublishedTasksBinding binding;
    // 默认选中的 fragment
    private Fragment currentFragment = new Fragment();
    private PublishedTasksListFragment classroomTasksFragment;
    private PublishedTasksListFragment clockInTasksFragment;
    private PopupListAdapter popupListAdapter;

    //任务状态
    private List<StateDataBean> stateData = new ArrayList<>();
    private String state = "所有发布";
    private String task_name = "";

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPublishedTasksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        stateData.add(new StateDataBean(1, "所有发布", true));
        stateData.add(new StateDataBean(2, "我的发布", false));
        // Only user type 3 sees the filter button; for every other value it takes no layout space.
        int userType = UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0);
        if (userType == 3) {
            binding.tvPublish.setVisibility(View.VISIBLE);
        } else {
            binding.tvPublish.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Opens on the classroom tab, which is the one created with type 1.
        clickFragment(0);
    }

    @Override
    public void initListener() {
        //课堂任务
        binding.tvClassroom.setOnClickListener(v -> clickFragment(0));
        //打卡
        binding.tvClockIn.setOnClickListener(v -> clickFragment(1));
        //搜索
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSearch();
            }
        });
        binding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupState();
            }
        });
    }

    /**
     * 任务状态选择弹出窗
     */
    private void showPopupState() {
        BasePopuView popuView = new BasePopuView(mContext);
        popuView.setContentView(R.layout.popup_recyclerview);
        RecyclerView popupRecycler = popuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built each time the popup opens, but it is bound to the same stateData
        // list, so the check marks survive between openings.
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popupRecycler.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All checks are cleared before the tapped entry is checked, so exactly one entry
                // stays checked. Its name becomes the button label and the "state" payload.
                for (StateDataBean stateDataBean : stateData) {
                    stateDataBean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                state = stateData.get(position).getName();
                binding.tvPublish.setText(state);
                EbMessage ebMessage = new EbMessage("state", state);
                EventBus.getDefault().post(ebMessage);
                popuView.dismiss();
            }
        });
        // The popup is anchored to the filter button rather than centred like the search popup.
        popuView.setBackground(R.color.transparent_12).showPopupWindow(binding.tvPublish);
    }

    /**
     * 搜索弹出窗
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText editText = basePopuView.findViewById(R.id.et_content);
        editText.setHint("请输入任务名称进行搜索");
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
            public void onClick(View v) {
                // The field keeps the last trimmed input even when it is empty and nothing is
                // posted.
                task_name = editText.getText().toString().trim();
                // Empty or whitespace-only input shows a toast and leaves the popup open.
                if (!"".equals(task_name)) {
                    EbMessage ebMessage = new EbMessage("task_name", task_name);
                    EventBus.getDefault().post(ebMessage);
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }

            }
        });
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * 选着fragment
     */
    public void clickFragment(int position) {
        // Each child is created once with a fixed type, 1 for tab 0 and 2 for tab 1, and then
        // reused. Other positions do nothing.
        switch (position) {
            case 0:
                if (classroomTasksFragment == null)
                    classroomTasksFragment = new PublishedTasksListFragment(mContext, 1);
                // Restyling happens only when showFragment reports a real switch, so repeated taps
                // on the current tab have no effect.
                if (showFragment(classroomTasksFragment)) showSelect(position);
                break;
            case 1:
                if (clockInTasksFragment == null)
                    clockInTasksFragment = new PublishedTasksListFragment(mContext, 2);
                if (showFragment(clockInTasksFragment)) showSelect(position);
                break;
        }

    }

    /**
     * 切换fragment
     */
    private boolean showFragment(Fragment nextFragment) {
        FragmentManager fm = this.getChildFragmentManager();
        // The comparison is by reference. A child is added on its first display and afterwards
        // only shown again. commitAllowingStateLoss keeps a switch after saved state from
        // throwing, but that switch may be lost.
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
        // Here only the tab styling changes; there is no mode to keep in step.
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

    @Override
    public boolean viewAndData() {
        return true;
    }
}
