/*
 * Draws one page of a preview calendar as a fixed, non-scrolling horizontal row of numbered cells,
 * built from the startIndex and endIndex arguments. A tap reports the cell's number to an optional
 * listener, clears the check on every page held by CreateTaskDetailsActivity.calendarFragmentList,
 * and checks the tapped cell. It then posts REFRESH_PREVIEW_CALENDAR so that every registered page
 * redraws. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.rentalio.ywyd.module.renwu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.databinding.FragmentTaskPreviewCalendarBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.renwu.activity.CreateTaskDetailsActivity;
import com.rentalio.ywyd.module.renwu.adapter.TaskPreviewCalendarAdapter;
import com.rentalio.ywyd.module.renwu.bean.PreviewCalendarBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务 - 预习日历
 */
public class TaskPreviewCalendarFragment extends BaseFragment {
    private FragmentTaskPreviewCalendarBinding binding;
    /**
     * Public so that sibling pages can clear these checks directly during a tap on another page.
     */
    public List<PreviewCalendarBean> showData = new ArrayList<>();
    private TaskPreviewCalendarAdapter taskPreviewCalendarAdapter;
    /**
     * With no arguments the defaults build seven cells, labelled "1" to "7".
     */
    private int startIndex = 0,endIndex = 6,pages = 1;

    public TaskPreviewCalendarFragment() {}

    /**
     * Stays null with the no-argument constructor, which is why the tap handler checks it before
     * use.
     */
    private OnItemPositionListener itemPositionListener;
    public TaskPreviewCalendarFragment(OnItemPositionListener itemPositionListener) {
        this.itemPositionListener = itemPositionListener;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTaskPreviewCalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            startIndex = getArguments().getInt("startIndex");
            endIndex = getArguments().getInt("endIndex");
            pages = getArguments().getInt("pages");
        }

        showData.clear();
        // The range is inclusive and each label is i+1; for example, startIndex 7 and endIndex 13
        // give cells "8" to "14".
        for (int i =startIndex; i<= endIndex;i++) {
            // Only the first cell of the page starting at index 0 is checked at creation; all
            // other cells on every page start unchecked.
            if (startIndex == 0 && i == 0) {
                showData.add(new PreviewCalendarBean(String.valueOf(i+1),true));
            } else {
                showData.add(new PreviewCalendarBean(String.valueOf(i+1),false));
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        taskPreviewCalendarAdapter = new TaskPreviewCalendarAdapter(R.layout.item_task_preview_calendar, showData);
        binding.recyclerView.setAdapter(taskPreviewCalendarAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        taskPreviewCalendarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemPositionListener != null) {
                    // The label is parsed back to an int, so the listener gets the 1-based cell
                    // number rather than the adapter position; the third cell of a page starting
                    // at 7 reports 10.
                    itemPositionListener.onPosition(Integer.parseInt(showData.get(position).getValue()));
                }

                // Clear the selection in every calendar page before checking this one
                CreateTaskDetailsActivity activity = (CreateTaskDetailsActivity) getActivity();
                if (activity!=null) {
                    for (Fragment fragment : activity.calendarFragmentList) {
                        // The cast expects every fragment in the activity's list to be this type.
                        TaskPreviewCalendarFragment itemFragment = (TaskPreviewCalendarFragment) fragment;
                        for (PreviewCalendarBean data : itemFragment.showData) {
                            data.setCheck(false);
                        }
                    }
                }

                showData.get(position).setCheck(true);
                taskPreviewCalendarAdapter.notifyDataSetChanged();
                // This page redraws itself directly; the broadcast makes the other pages, whose
                // checks were just cleared, redraw too. This page also receives the event and
                // redraws again.
                EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_PREVIEW_CALENDAR));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.getCode() == EventMessageCode.REFRESH_PREVIEW_CALENDAR) {
           // Only this event code triggers a redraw; any other EventMessage is ignored.
           taskPreviewCalendarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    public interface OnItemPositionListener {
        void onPosition(int position);
    }
}
