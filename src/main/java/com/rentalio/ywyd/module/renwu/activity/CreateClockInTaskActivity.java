/*
 * Sets up a clock-in task for one book. It loads the saved task records that match the book's
 * mode, type and id, and shows them in a horizontal list that ends with an add placeholder. The
 * user picks how many texts to study per day and how many days each text is repeated, and the
 * total duration is recomputed whenever the records or either pick change. The adapter must exist
 * before initData reloads the list, and initData relies on the fields that initGetIntent reads
 * from the launch extras. An EventBus subscription, registered in initView and dropped in
 * onDestroy, reloads everything when another screen posts a refresh event. The done button stores
 * the picks as a duration record and opens the details screen.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.util.PickerViewUtils;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityCreateClockInTaskBinding;
import com.rentalio.ywyd.db.ClockInTaskDurationBeanDb;
import com.rentalio.ywyd.db.TaskBeanDb;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.renwu.adapter.CreateClockInTaskAdapter;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskShowEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;
import com.rentalio.ywyd.module.renwu.utils.ClockInTaskDurationDbUtils;
import com.rentalio.ywyd.module.renwu.utils.CovertUtils;
import com.rentalio.ywyd.module.renwu.utils.TaskDbUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateClockInTaskActivity extends BaseActivity {
    ActivityCreateClockInTaskBinding binding;
    private CreateClockInTaskAdapter createClockInTaskAdapter;
    /**
     * Extra keys shared by start, which writes them, and initGetIntent, which reads them back.
     */
    private static final String TASK_MODE = "taskMode";
    private static final String TASK_TYPE = "taskType";
    private static final String TASK_SHOW = "taskShow";
    private static final String BOOK_ID = "bookId";
    private static final String BOOK_NAME = "bookName";
    private static final String TASK_ID = "taskId";
    private TaskTypeEnum taskTypeEnum;
    private TaskModeEnum taskModeEnum;
    private TaskShowEnum taskShowEnum = TaskShowEnum.CREATE;
    private int bookId;
    private String bookName;
    /**
     * A nonzero id puts the screen in edit mode; zero means a new task.
     */
    private int taskId = 0;
    /**
     * Holds only real task records; its size is the total text count used for the picker options
     * and the duration.
     */
    final List<TaskBeanDb> taskBeanDbList = new ArrayList<>();
    /**
     * Backs the adapter: the same records in the same order, plus one trailing placeholder with id
     * -1.
     */
    private final List<TaskBeanDb> taskBeanDbListShow = new ArrayList<>();
    /**
     * Picker options "1" to "n", where n is the record count; empty when there are no records.
     */
    private final List<String> textCountList = new ArrayList<>();
    private final List<String> studyDaysList = new ArrayList<>();
    /**
     * Both picks default to 1 and are replaced by a previously saved duration record if one
     * exists.
     */
    int selectTextCount = 1;
    int selectStudyDays = 1;
    /**
     * Computed only in toCalculationDuration and saved when the done button is pressed.
     */
    private int durationDays = 0;
    private boolean isEdit = false;

    /**
     * The three enums travel as Serializable extras, so initGetIntent casts them back from
     * getSerializableExtra.
     */
    public static void start(Context context, TaskTypeEnum taskTypeEnum, TaskModeEnum taskModeEnum, TaskShowEnum taskShowEnum, int bookId, String bookName, int taskId) {
        Intent starter = new Intent(context, CreateClockInTaskActivity.class);
        starter.putExtra(TASK_MODE, taskModeEnum);
        starter.putExtra(TASK_TYPE, taskTypeEnum);
        starter.putExtra(TASK_SHOW, taskShowEnum);
        starter.putExtra(BOOK_ID, bookId);
        starter.putExtra(BOOK_NAME, bookName);
        starter.putExtra(TASK_ID, taskId);
        context.startActivity(starter);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout() {
        binding = ActivityCreateClockInTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        binding.titleContent.tvTitle.setText("创建打卡任务");
        binding.titleContent.tvSearch.setText("完成");
        // A Glide request manager tied to this activity's lifecycle, handed to the adapter.
        RequestManager glide = Glide.with(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Because the adapter holds the show list itself, every change to that list must be
        // followed by notifyDataSetChanged, as initResourceList does.
        createClockInTaskAdapter = new CreateClockInTaskAdapter(R.layout.item_create_clock_in_task, taskBeanDbListShow, glide);
        binding.recyclerView.setAdapter(createClockInTaskAdapter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (getIntent() != null) {
            taskModeEnum = (TaskModeEnum) getIntent().getSerializableExtra(TASK_MODE);
            taskTypeEnum = (TaskTypeEnum) getIntent().getSerializableExtra(TASK_TYPE);
            taskShowEnum = (TaskShowEnum) getIntent().getSerializableExtra(TASK_SHOW);
            bookId = getIntent().getIntExtra(BOOK_ID, 0);
            bookName = getIntent().getStringExtra(BOOK_NAME);
            taskId = getIntent().getIntExtra(TASK_ID, 0);
            // Any nonzero task id from the caller is treated as editing an existing task.
            if (taskId != 0) {
                isEdit = true;
            } else {
                isEdit = false;
            }
        }
    }

    @Override
    public void initData() {
        // Any other task type leaves the type label as the layout sets it.
        if (taskTypeEnum == TaskTypeEnum.LISTEN) {
            binding.tvType.setText("听力");
        } else if (taskTypeEnum == TaskTypeEnum.READ) {
            binding.tvType.setText("阅读");
        } else if (taskTypeEnum == TaskTypeEnum.RECORD) {
            binding.tvType.setText("录音");
        }
        binding.tvBookName.setText(TextUtil.isEmptyConvert(bookName));
        initResourceList();
        // Only the first saved record is used to restore the picks; with none, both stay at 1 and
        // the labels keep their layout text.
        List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbs = ClockInTaskDurationDbUtils.getInstance().selectRecordsByBookId(taskModeEnum, taskTypeEnum, bookId);
        if (!clockInTaskDurationBeanDbs.isEmpty()) {
            ClockInTaskDurationBeanDb clockInTaskDurationBeanDb = clockInTaskDurationBeanDbs.get(0);
            selectTextCount = clockInTaskDurationBeanDb.getEveryDayTextCount();
            selectStudyDays = clockInTaskDurationBeanDb.getEveryTextStudyDay();
            binding.tvKwNum.setText(String.valueOf(selectTextCount));
            binding.tvXyNum.setText(String.valueOf(selectStudyDays));
        }
        // Runs after the picks are restored so the first duration shown uses the saved values.
        createPresetValue();
    }

    private void initResourceList() {
        // Both lists are cleared first so a reload after a delete or a refresh event does not
        // duplicate records.
        taskBeanDbList.clear();
        taskBeanDbListShow.clear();
        //模拟最后点击的item
        TaskBeanDb taskBeanDb = new TaskBeanDb();
        // Id -1 marks the placeholder; onItemClick checks this id to open the chapter list.
        taskBeanDb.setId(-1L);
        List<TaskBeanDb> taskBeanDbs = TaskDbUtils.getInstance().selectDataAccordingBookId(CovertUtils.taskModeToInt(taskModeEnum), CovertUtils.taskTypeToInt(taskTypeEnum), bookId);
        taskBeanDbList.addAll(taskBeanDbs);
        taskBeanDbListShow.addAll(taskBeanDbs);
        // Added last so the placeholder always sits at the end of the horizontal list.
        taskBeanDbListShow.add(taskBeanDb);
        createClockInTaskAdapter.notifyDataSetChanged();
    }

    private void createPresetValue() {

        for (int i = 0; i < taskBeanDbList.size(); i++) {
            textCountList.add(String.valueOf(i + 1));
        }
        // Days per text are offered as a fixed range of 1 to 10.
        for (int i = 0; i < 10; i++) {
            studyDaysList.add(String.valueOf(i + 1));
        }
        toCalculationDuration();
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        // Saves the current picks and the computed duration for this mode, type and book, then
        // moves on to the details screen as a new task.
        binding.titleContent.tvSearch.setOnClickListener(view -> {
            ClockInTaskDurationBeanDb clockInTaskDurationBeanDb = new ClockInTaskDurationBeanDb();
            clockInTaskDurationBeanDb.setTaskModel(CovertUtils.taskModeToInt(taskModeEnum));
            clockInTaskDurationBeanDb.setTaskType(CovertUtils.taskTypeToInt(taskTypeEnum));
            clockInTaskDurationBeanDb.setBookId(bookId);
            clockInTaskDurationBeanDb.setEveryDayTextCount(selectTextCount);
            clockInTaskDurationBeanDb.setEveryTextStudyDay(selectStudyDays);
            clockInTaskDurationBeanDb.setDurationDays(durationDays);
            ClockInTaskDurationDbUtils.getInstance().insertRecord(clockInTaskDurationBeanDb);
            CreateTaskDetailsActivity.start(mContext, taskTypeEnum, taskModeEnum, TaskShowEnum.CREATE, taskId, true);
        });
        binding.tvExplain.setOnClickListener(view -> showPopupExplain());
        // Picker options start at "1", so parsing the chosen option gives a value of at least 1.
        binding.tvKwNum.setOnClickListener(v -> PickerViewUtils.showPickerView(mContext, "选择课文数", textCountList, new PickerViewUtils.onPickListenerOnePick() {
            @Override
            public void onPick(String option) {
                binding.tvKwNum.setText(option);
                selectTextCount = Integer.parseInt(option);
                // When the pick exceeds the record count, the toast is shown and the duration is
                // not recomputed, but the new value is still kept.
                if (selectTextCount > taskBeanDbList.size()) {
                    ToastUtils.getInstance().toast("每天课文数不能超过课文总数");
                } else {
                    if (selectTextCount == 0 || selectStudyDays == 0) {
                        binding.llDuration.setVisibility(View.GONE);
                    } else {
                        toCalculationDuration();
                    }
                }
            }
        }, 0));
        binding.tvXyNum.setOnClickListener(v -> PickerViewUtils.showPickerView(mContext, "选择每篇课文学习天数", studyDaysList, new PickerViewUtils.onPickListenerOnePick() {
            @Override
            public void onPick(String option) {
                binding.tvXyNum.setText(option);
                selectStudyDays = Integer.parseInt(option);
                // The duration row is shown and recomputed only when both picks are nonzero.
                if (selectTextCount != 0 && selectStudyDays != 0) {
                    binding.llDuration.setVisibility(View.VISIBLE);
                    toCalculationDuration();
                } else {
                    binding.llDuration.setVisibility(View.GONE);
                }
            }
        }, 0));
        createClockInTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the close icon deletes; other child views are ignored.
                if (view.getId() == R.id.iv_close) {
                    // Real records share positions in both lists, because the show list is the
                    // same records with the placeholder appended.
                    TaskBeanDb taskBeanDb = taskBeanDbList.get(position);
                    int taskModel = taskBeanDb.getTaskModel();
                    int taskType = taskBeanDb.getTaskType();
                    int chapterId = taskBeanDb.getChapterId();
                    int resourceId = taskBeanDb.getResourceId();
                    // Deletes the resource, then the saved duration record for the same mode, type
                    // and book, so outdated picks are not restored next time.
                    TaskDbUtils.getInstance().deleteResource(taskType, chapterId, resourceId);
                    ClockInTaskDurationDbUtils.getInstance().deleteRecord(CovertUtils.intToTaskMode(taskModel), CovertUtils.intToTaskType(taskType), taskBeanDb.getBookId());
                    initResourceList();
                    textCountList.clear();
                    // The options are rebuilt from the reloaded list so that a count larger than
                    // the remaining records can no longer be picked.
                    for (int i = 0; i < taskBeanDbList.size(); i++) {
                        textCountList.add(String.valueOf(i + 1));
                    }
                    // the daily text count is reset to match the "1" shown below
                    selectTextCount = 1;
                    toCalculationDuration();
                    // Tells other screens to reload their chapter lists after a resource is
                    // removed.
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_CHAPTER_LIST));
                    binding.tvKwNum.setText("1");
                }
            }
        });
        createClockInTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskBeanDb taskBeanDb = taskBeanDbListShow.get(position);
                // Only the placeholder reacts to a plain item tap; tapping a real record does
                // nothing here.
                if (taskBeanDb.getId() == -1) {
                    ChapterListActivity.startNewTask(mContext, taskModeEnum, taskTypeEnum, bookId, bookName, taskId);
                }
            }
        });
    }

    /**
     * Gets the number of days from the record count and both picks: the texts are split into daily
     * groups, and each group is studied for the chosen number of days.
     */
    final void toCalculationDuration() {
        binding.llDuration.setVisibility(View.VISIBLE);
        int taskSize = taskBeanDbList.size();
        // Rounds up so a partial last group still takes a day; with 7 texts at 2 per day,
        // ceil(3.5) gives 4 groups, and 3 days each makes 12 days.
        int taskCeil = (int) Math.ceil((double) taskSize / selectTextCount);
        durationDays = taskCeil * selectStudyDays;
        // The fixed locale keeps the digit formatting the same whatever the device language.
        String format = String.format(Locale.CHINA, "共选择了%d篇课文，需连续%d天完成", taskSize, durationDays);
        binding.tvDuration.setText(format);
    }

    private void showPopupExplain() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog_2);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        TextView tvMsg = basePopuView.findViewById(R.id.tv_msg);
        tvTitle.setText("说明");
        tvMsg.setText("每篇课文学习天数为每一篇课文需要重复学习的天数。例如：设置每篇课文学习天数为2，那么打卡第一天和第二天都会学习相同的课文。");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(view -> basePopuView.dismiss());
        // Taps outside do not close the popup; only the close icon wired above dismisses it.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }


    /**
     * Delivered on the main thread, so the handler can update views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // This reloads the records, rebuilds the text-count options and recomputes the duration.
        if (event.getCode() == EventMessageCode.REFRESH_CREATE_CLOCK_IN_TASK) {
            // Unlike the delete path, the text-count pick is not reset to 1 here.
            initResourceList();
            textCountList.clear();
            for (int i = 0; i < taskBeanDbList.size(); i++) {
                textCountList.add(String.valueOf(i + 1));
            }
            toCalculationDuration();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching this activity once it is destroyed, matching the
        // register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
