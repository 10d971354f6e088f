/*
 * Hosts two task lists in a child container, one created with type 1 and one with type 2, and
 * switches between them from the two tab buttons. clickFragment creates each child lazily and
 * calls showFragment, which hides whatever is showing and shows the chosen child. It recolours the
 * tabs through showSelect only when the child actually changed. The search popup and the state
 * popup do not call the children directly; they post EbMessage events on EventBus. The state popup
 * keeps its check marks in stateData between openings.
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

/**
 * 班级--任务
 */
public class ClassDetailsTaskFragment extends BaseFragment {
    private FragmentClassDetailsTaskBinding binding;   //视图层
    /**
     * Both tabs use the same ClassroomTasksFragment class; this one is created with type 1 and the
     * next with type 2.
     */
    private ClassroomTasksFragment classroomTasksFragment;   //课堂任务
    private ClassroomTasksFragment clockInTasksFragment;   //打卡任务
    /**
     * An empty placeholder so the first showFragment call has something to compare against and
     * hide before any real tab exists.
     */
    private Fragment currentFragment = new Fragment();

    private PopupListAdapter popupListAdapter;
    /**
     * Options for the state popup; it lives on the fragment so the checked option survives closing
     * and reopening the popup.
     */
    private List<StateDataBean> stateData = new ArrayList<>();

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassDetailsTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Id 0 starts checked and id 1 does not; the id, not the label, is what gets posted when
        // an option is picked.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(1, "今日", false));
    }

    @Override
    public void initData() {
        // Opens the type 1 tab on first load; showFragment also hides any restored children at
        // this point.
        clickFragment(0);
    }

    @Override
    public void initListener() {
        binding.tvClassroom.setOnClickListener(v -> clickFragment(0));
        binding.tvClockIn.setOnClickListener(v -> clickFragment(1));

        binding.tvSearch.setOnClickListener(v -> showPopupSearch());

        binding.tvMore.setOnClickListener(v -> showPopupState());
    }

    /**
     * 弹窗--搜索
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);

        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入任务名称进行搜索");

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so whitespace-only text counts as empty and keeps the popup
                // open with a toast.
                String content = etContent.getText().toString().trim();
                if (!"".equals(content)) {
                    // Posts a one-argument EbMessage carrying only the search text to whoever
                    // listens on the bus.
                    EventBus.getDefault().post(new EbMessage(content));  //事件总线

                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });

        // Outside taps do not close the search popup; only the close buttons or a non-empty
        // confirm do.
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * 弹窗---任务状态
     */
    private void showPopupState() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);

        RecyclerView popupRecycler = basePopuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on every opening, but over the same stateData list, so the last
        // choice is shown checked.
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popupRecycler.setAdapter(popupListAdapter);

        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every check before setting the tapped one, keeping exactly one option
                // checked.
                for (StateDataBean classBean : stateData) {
                    classBean.setCheck(false);
                }
                stateData.get(position).setCheck(true);

                // Posts an empty message text with the option id as state; for example tapping
                // "今日" at position 1 posts ("", "1").
                EventBus.getDefault().post(new EbMessage("", String.valueOf(stateData.get(position).getId())));

                //关闭弹窗
                basePopuView.dismiss();
            }
        });

        basePopuView.setBackground(R.color.transparent_12)
                .showPopupWindow(binding.tvMore);
    }


    /**
     * 选择Fragment
     */
    public void clickFragment(int id) {
        switch (id) {
            case 0:
                // Each child is created once and reused, so switching tabs keeps its loaded state.
                if (classroomTasksFragment == null) {
                    classroomTasksFragment = new ClassroomTasksFragment(mContext, 1);
                }
                // showSelect runs only when the tab really changed; tapping the tab already shown
                // does nothing.
                if (showFragment(classroomTasksFragment)) {
                    showSelect(id);
                }
                break;
            case 1:
                if (clockInTasksFragment == null) {
                    clockInTasksFragment = new ClassroomTasksFragment(mContext, 2);
                }
                if (showFragment(clockInTasksFragment)) {
                    showSelect(id);
                }
                break;
        }
    }

    /**
     * 显示Fragment
     */
    private boolean showFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        // Compared by reference; the placeholder never equals a real child, so the first call
        // always switches.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(currentFragment);
            // Tabs that the system restored are hidden too: clickFragment makes new ones.
            Utils.hideOtherTabs(fm, transaction, fragment, false);
            // Set before the commit so the next call hides this child even though the transaction
            // runs later.
            currentFragment = fragment;
            // A child is added to the frame on first display and only shown afterwards, so it is
            // never added twice.
            if (!fragment.isAdded()) {
                // Allows committing after the state is saved, so a tap near a configuration change
                // does not throw.
                transaction.add(R.id.frameLayout, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
            return true;
        }
        // Tells clickFragment to leave the tab styling as it is.
        return false;
    }

    /**
     * 改变tab颜色
     */
    private void showSelect(int id) {
        // The chosen tab gets the purple outline with dark text and the other gets the transparent
        // background with white text; ids other than 0 or 1 change nothing.
        switch (id) {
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
