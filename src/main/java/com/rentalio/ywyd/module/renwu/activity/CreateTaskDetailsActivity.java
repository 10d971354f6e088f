/*
 * Shows the resources chosen for a task before it is published: a left list of task types and a
 * horizontal right list of books, each holding its resources, all read from local greenDAO tables.
 * In edit mode without loadDataForDB the task's items are first fetched from the server and
 * written to those tables by insertNetDataToDb. After that, getLeftData builds the type list and
 * fills the right list through getRightData, or through getCalendarRightData for a clock-in
 * preview. A clock-in preview also gets a paged calendar of days; tapping a day calls
 * createDistribution, which spreads each book's resources over days. The loaders, the adapters and
 * the click listeners share leftData, detailsRightBeanList and leftPosition.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.ScreenUtils;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityCreateTaskDetailsBinding;
import com.rentalio.ywyd.db.ClockInTaskDurationBeanDb;
import com.rentalio.ywyd.db.TaskBeanDb;
import com.rentalio.ywyd.greendao.DaoSession;
import com.rentalio.ywyd.greendao.TaskBeanDbDao;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.adapter.GlideViewPagerAdapter;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.TaskDetailsListAddAdapter;
import com.rentalio.ywyd.module.renwu.bean.GetTaskInfoListBean;
import com.rentalio.ywyd.module.renwu.bean.TaskDetailsRightBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskShowEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;
import com.rentalio.ywyd.module.renwu.fragment.TaskPreviewCalendarFragment;
import com.rentalio.ywyd.module.renwu.utils.ClockInTaskDurationDbUtils;
import com.rentalio.ywyd.module.renwu.utils.CovertUtils;
import com.rentalio.ywyd.module.renwu.utils.ListUtils;
import com.rentalio.ywyd.module.renwu.utils.TaskDbUtils;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentDetailsLeftAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentDetailsLeftBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建任务详情
 */
public class CreateTaskDetailsActivity extends BaseActivity {
    /**
     * Intent extra keys: both start overloads write them, and initGetIntent and onNewIntent read
     * them back, so a renamed key has to change in all four places.
     */
    private static final String TASK_MODE = "taskMode";//任务模式
    private static final String TASK_TYPE = "taskType";//听力、阅读、录音
    private static final String TASK_SHOW = "taskShow";//预览（任务详情没有操作）、创建（任务详情可以操作）
    private static final String IS_EDIT = "isEdit";//是否是编辑
    private static final String TASK_ID = "taskId";//任务id
    /**
     * Read only together with IS_EDIT; both loading sites fetch from the server only when the
     * launch is an edit and this flag is false.
     */
    private static final String LOAD_DATA_FOR_DB = "loadDataForDB";//true 在编辑状态显示本地数据库中的数据，false 获取接口数据

    private ActivityCreateTaskDetailsBinding binding;
    private TaskModeEnum taskModeEnum;
    private TaskTypeEnum taskTypeEnum;
    /**
     * The CREATE default holds only until initGetIntent replaces it with the TASK_SHOW extra,
     * which becomes null if the extra is absent.
     */
    private TaskShowEnum taskShowEnum = TaskShowEnum.CREATE;
    private StudentDetailsLeftAdapter studentDetailsLeftAdapter;
    /**
     * The left adapter holds this same list instance, so it is cleared and refilled in place and
     * then followed by notifyDataSetChanged.
     */
    private final List<StudentDetailsLeftBean> leftData = new ArrayList<>();
    /**
     * Backing list of taskDetailsListAddAdapter, rebuilt in place by getRightData and
     * getCalendarRightData; getLeftData also reads it afterwards to build the title.
     */
    private final List<TaskDetailsRightBean> detailsRightBeanList = new ArrayList<>();
    private TaskDetailsListAddAdapter taskDetailsListAddAdapter;
    private boolean isEdit = false;
    /**
     * 0 means the screen has no server task id; the preview button uses this to pick which start
     * overload to call.
     */
    private int taskId = 0;
    private boolean loadDataForDB = false;

    public final List<Fragment> calendarFragmentList = new ArrayList<>();//日历数据
    private final List<String> calendarTitleList = new ArrayList<>();//日历数据
    /**
     * Updated in onPageSelected; the arrow buttons move one page relative to it.
     */
    private int calendarPosition = 0;//日历viewpage position
    /**
     * Index into leftData of the selected type; calendar day callbacks read it when a day is
     * tapped, so they follow later left-list selections.
     */
    private int leftPosition = 0;
    /**
     * Number of seven-day calendar pages; onPageSelected compares against it to hide the right
     * arrow on the last page.
     */
    private int allCalendarPages = 0;

    /**
     * Opens the screen for a task that is not an edit; only CREATE mode adds
     * FLAG_ACTIVITY_NEW_TASK to the launch.
     */
    public static void start(Context context, TaskTypeEnum taskTypeEnum, TaskModeEnum taskModeEnum, TaskShowEnum taskShowEnum) {
        Intent intent = new Intent(context, CreateTaskDetailsActivity.class);
        intent.putExtra(TASK_MODE, taskModeEnum);
        intent.putExtra(TASK_TYPE, taskTypeEnum);
        intent.putExtra(TASK_SHOW, taskShowEnum);
        if (taskShowEnum == TaskShowEnum.CREATE) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the short overload, but it marks the launch as an edit of task id; loadDataForDB
     * true shows the rows already in the local tables, false fetches them from the server.
     */
    public static void start(Context context, TaskTypeEnum taskTypeEnum, TaskModeEnum taskModeEnum, TaskShowEnum taskShowEnum, int id, boolean loadDataForDB) {
        Intent intent = new Intent(context, CreateTaskDetailsActivity.class);
        intent.putExtra(TASK_MODE, taskModeEnum);
        intent.putExtra(TASK_TYPE, taskTypeEnum);
        intent.putExtra(TASK_SHOW, taskShowEnum);
        if (taskShowEnum == TaskShowEnum.CREATE) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(IS_EDIT, true);
        intent.putExtra(TASK_ID, id);
        intent.putExtra(LOAD_DATA_FOR_DB, loadDataForDB);
        context.startActivity(intent);
    }

    /**
     * Copies the six extras into fields; a missing boolean becomes false, a missing id 0 and a
     * missing enum null.
     */
    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (getIntent() != null) {
            taskModeEnum = (TaskModeEnum) getIntent().getSerializableExtra(TASK_MODE);
            taskTypeEnum = (TaskTypeEnum) getIntent().getSerializableExtra(TASK_TYPE);
            taskShowEnum = (TaskShowEnum) getIntent().getSerializableExtra(TASK_SHOW);
            isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
            taskId = getIntent().getIntExtra(TASK_ID, 0);
            loadDataForDB = getIntent().getBooleanExtra(LOAD_DATA_FOR_DB, false);
        }
    }

    /**
     * Handles a new launch intent delivered to this existing activity: the same extras are read
     * again and data is reloaded by the same rule that initData uses.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            taskModeEnum = (TaskModeEnum) intent.getSerializableExtra(TASK_MODE);
            taskTypeEnum = (TaskTypeEnum) intent.getSerializableExtra(TASK_TYPE);
            taskShowEnum = (TaskShowEnum) intent.getSerializableExtra(TASK_SHOW);
            isEdit = intent.getBooleanExtra(IS_EDIT, false);
            taskId = intent.getIntExtra(TASK_ID, 0);
            loadDataForDB = intent.getBooleanExtra(LOAD_DATA_FOR_DB, false);
        }

        // Edit without loadDataForDB goes to the server, and that path also ends in getLeftData
        // after the insert; every other case reads the local tables directly.
        if (isEdit && !loadDataForDB) {
            getDataFromNet();
        } else {
            //从本地数据库获取数据显示
            getLeftData();
        }

        if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK && taskShowEnum == TaskShowEnum.PREVIEW) {
            //计算分发
            createDistribution(CovertUtils.taskTypeToInt(taskTypeEnum));
        }
    }

    /**
     * 创建分发并按照时间的顺序提取
     *
     * @param distribution 任务类型，-1 表示全部
     */
    private List<List<TaskBeanDb>> createDistribution(int distribution) {
        //每一项是这一天要显示的数据项（可能来自多个图书类型）
        List<List<TaskBeanDb>> totalResBeans = new ArrayList<>();
        //不同图书的循环
        List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbList;
        // -1 selects duration records of every task type; any other value selects only records of
        // that type for the current mode.
        if (distribution == -1) {
            clockInTaskDurationBeanDbList = ClockInTaskDurationDbUtils.getInstance().selectRecordsByTasKMode(taskModeEnum);
        } else {
            clockInTaskDurationBeanDbList = ClockInTaskDurationDbUtils.getInstance().selectRecordsByTasKMode(taskModeEnum, distribution);
        }
        // Each record is one book's plan: how many texts make up one day's group
        // (everyDayTextCount) and for how many days each group is repeated (everyTextStudyDay).
        for (ClockInTaskDurationBeanDb clockInTaskDurationBeanDb : clockInTaskDurationBeanDbList) {
            int bookId = clockInTaskDurationBeanDb.getBookId();
            int taskType = clockInTaskDurationBeanDb.getTaskType();
            int everyDayTextCount = clockInTaskDurationBeanDb.getEveryDayTextCount();
            int everyTextStudyDay = clockInTaskDurationBeanDb.getEveryTextStudyDay();
            // The order of allRes decides which resources land on the earliest days.
            List<TaskBeanDb> allRes = TaskDbUtils.getInstance().selectDataAccordingBookId(
                    CovertUtils.taskModeToInt(taskModeEnum),
                    taskType,
                    bookId);

            // index restarts at 0 for every book, so each book's day 0 merges into the same inner
            // list. Example: groups G1, G2 with everyTextStudyDay 2 fill days 0-3 as G1, G1, G2,
            // G2; a second book with one group H and everyTextStudyDay 3 adds H to days 0, 1 and
            // 2.
            List<List<TaskBeanDb>> listEveryDayTextCount = ListUtils.splitList(allRes, everyDayTextCount);
            int index = 0;
            //单个图书的循环
            for (List<TaskBeanDb> tasks : listEveryDayTextCount) {
                //每个资源按照天添加
                for (int i = 0; i < everyTextStudyDay; i++) {
                    // A day that an earlier book already created gets these tasks appended;
                    // otherwise a new day list is added, copied so later appends don't touch the
                    // group list.
                    if (index < totalResBeans.size()) {
                        totalResBeans.get(index).addAll(tasks);
                    } else {
                        totalResBeans.add(new ArrayList<>(tasks));
                    }
                    index++;
                }
            }
        }
        L.dToJson(totalResBeans);

        return totalResBeans;
    }

    @Override
    public View initLayout() {
        // Every other method reaches views through binding, so it is null until this has run.
        binding = ActivityCreateTaskDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //根据显示模式设置顶部按钮
        if (taskShowEnum == TaskShowEnum.PREVIEW) {
            // Preview is read-only: the preview button and both add entries are hidden.
            binding.tvSearch.setVisibility(View.GONE);
            binding.tvAddType.setVisibility(View.GONE);
            binding.ivAddChapter.setVisibility(View.GONE);
        } else if (taskShowEnum == TaskShowEnum.CREATE) {
            // In create mode the search button is reused as the preview button.
            binding.tvSearch.setVisibility(View.VISIBLE);
            binding.tvSearch.setText("预览");
            binding.tvAddType.setVisibility(View.VISIBLE);
            binding.ivAddChapter.setVisibility(View.VISIBLE);

        }
        // The publish button is shown in both modes.
        binding.tvSubmit.setText("发布");
        binding.tvSubmit.setVisibility(View.VISIBLE);

        //glide加载图片用
        RequestManager requestManager = Glide.with(mContext);
        //左侧任务类型列表
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the leftData instance itself, which is why getLeftData never
        // replaces the list.
        studentDetailsLeftAdapter = new StudentDetailsLeftAdapter(R.layout.item_student_details_left, leftData);
        binding.recyclerViewLeft.setAdapter(studentDetailsLeftAdapter);
        //右侧展开recyclerView
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Show mode, task mode and task id are handed to the adapter once, here; the listener
        // below runs when the adapter reports a removed resource.
        taskDetailsListAddAdapter = new TaskDetailsListAddAdapter(R.layout.item_task_details_list, detailsRightBeanList, requestManager, taskShowEnum, taskModeEnum, taskId, new TaskDetailsListAddAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, TaskDetailsRightBean.TaskDetailsResBean bean) {
                //删除资源，打卡任务需要按剩余资源数重新计算持续天数
                if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
                    // The day count is recomputed for the book's remaining resources. Example: 7
                    // resources, one removed gives newSize 6; with 4 texts a day and 3 days per
                    // group this is ceil(6 / 4.0) = 2 groups, times 3 = 6 days.
                    int everyDayTextCount = bean.getEveryDayTextCount();
                    int everyTextStudyDay = bean.getEveryTextStudyDay();
                    int newSize = detailsRightBeanList.get(position).getResBeanList().size() - 1;
                    int newCount = (int) Math.ceil((newSize) / (double) (everyDayTextCount)) * everyTextStudyDay;
                    ClockInTaskDurationDbUtils.getInstance().updateRecord(taskModeEnum, bean.getTaskTypeEnum(), detailsRightBeanList.get(position).getBookId(),
                            newCount);
                }
                // The duration is updated before the resource row is deleted; the right list is
                // then rebuilt filtered to the deleted resource's type.
                TaskDbUtils.getInstance().deleteResource(CovertUtils.taskTypeToInt(bean.getTaskTypeEnum()), bean.getChapterId(), bean.getResourceId());
                getRightData(CovertUtils.taskTypeToInt(bean.getTaskTypeEnum()));
            }
        });
        binding.rvTaskList.setAdapter(taskDetailsListAddAdapter);
    }

    @Override
    public void initData() {
        // The calendar is built from the stored durations before the type list and the day-0
        // contents are loaded.
        if (taskShowEnum == TaskShowEnum.PREVIEW && taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
            binding.llSelectDay.setVisibility(View.VISIBLE);
            toShowCalendar();
        }

        // Same loading rule as onNewIntent.
        if (isEdit && !loadDataForDB) {
            getDataFromNet();
        } else {
            //从本地数据库获取数据显示
            getLeftData();
        }
    }

    private void toShowCalendar() {
        // Both lists are cleared so a rebuild doesn't append pages to the old ones.
        calendarFragmentList.clear();
        calendarTitleList.clear();
        //计算天数
        int allDay = ClockInTaskDurationDbUtils.getInstance().selectMaxDurationDays();
        binding.tvAllDays.setText(String.format(Locale.CHINA, "本次任务共%d天", allDay));
        //根据天数显示数据 从第一天开始显示
        allCalendarPages = (int) Math.ceil(allDay / 7.0);
        for (int i = 0; i < allCalendarPages; i++) {
            int startIndex = i * 7;
            int endIndex = (i + 1) * 7 - 1;
            //防止最后一页的数据下标出现超出
            if (endIndex > allDay - 1) {
                endIndex = allDay - 1;
            }
            // The callback subtracts one from the value the page reports to get the zero-based day
            // index that getCalendarRightData uses to index the distribution lists.
            TaskPreviewCalendarFragment taskPreviewFragment = new TaskPreviewCalendarFragment(positionInAllData -> {
                L.d("positionInAllData:" + positionInAllData);
                getCalendarRightData(leftPosition, positionInAllData - 1);
            });
            // Each page receives its inclusive day range and the total page count through its
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putInt("startIndex", startIndex);
            bundle.putInt("endIndex", endIndex);
            bundle.putInt("pages", allCalendarPages);
            taskPreviewFragment.setArguments(bundle);
            calendarFragmentList.add(taskPreviewFragment);
            // One empty title per page keeps the title list the same length as the fragment list
            // for the pager adapter.
            calendarTitleList.add("");
        }
        //预加载所有日历页
        binding.viewpager.setOffscreenPageLimit(allCalendarPages);
        binding.viewpager.setAdapter(new GlideViewPagerAdapter(getSupportFragmentManager(), calendarFragmentList, calendarTitleList));
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The left arrow is hidden on the first page and the right arrow on the last; with
                // a single page both are hidden.
                calendarPosition = position;
                if (calendarPosition == allCalendarPages - 1) {
                    binding.ivRightArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivRightArrow.setVisibility(View.VISIBLE);
                }
                if (calendarPosition == 0) {
                    binding.ivLeftArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivLeftArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //显示大小
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) binding.viewpager.getLayoutParams();
        // Several pages use a fixed 350 dp pager with the right arrow shown; a single page is
        // sized to its days at 50 dp each, so 5 days give 250 dp and 0 days give a width of 0.
        if (allCalendarPages > 1) {
            lp1.width = ScreenUtils.dip2px(mContext, 350);
            binding.ivLeftArrow.setVisibility(View.INVISIBLE);
            binding.ivRightArrow.setVisibility(View.VISIBLE);
        } else {
            lp1.width = ScreenUtils.dip2px(mContext, 50 * allDay);
            binding.ivLeftArrow.setVisibility(View.INVISIBLE);
            binding.ivRightArrow.setVisibility(View.INVISIBLE);
        }

        binding.viewpager.setLayoutParams(lp1);
    }

    private void getDataFromNet() {
        Map<String, Object> params = new HashMap<>();
        // Page 1 with an Integer.MAX_VALUE limit asks for all child items in one response.
        params.put("page", 1);
        params.put("limit", Integer.MAX_VALUE);
        params.put("task_id", taskId);

        OkGoUtils.getInstance()
                .url("https://school.example/teacher/task/childList")
                .tag("任务详情（子信息）")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A response without a "code" key changes nothing and shows no
                            // message.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                // The code is first compared as the string "1", then checked again
                                // after Gson maps the whole body.
                                if ("1".equals(code)) {
                                    GetTaskInfoListBean taskInfoListBean = new Gson().fromJson(data, GetTaskInfoListBean.class);
                                    if (taskInfoListBean.getCode() == 1) {
                                        //插入数据到本地
                                        insertNetDataToDb(taskInfoListBean.getData());
                                    } else {
                                        ToastUtils.getInstance().toast(taskInfoListBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String data) {
                        super.onError(requestCodeEnum, data);
                        // Request failures are shown as a toast with the returned text after the
                        // base listener's handling.
                        ToastUtils.getInstance().toast(data);
                    }
                });
    }

    /**
     * Flattens the server's book groups into one resource row per item, plus duration rows for
     * clock-in tasks, writes both, then reloads the lists from the tables.
     */
    private void insertNetDataToDb(List<GetTaskInfoListBean.DataBeanX> dataBeanXList) {
        List<TaskBeanDb> taskBeanDbList = new ArrayList<>();
        List<ClockInTaskDurationBeanDb> taskDurationBeanDbList = new ArrayList<>();
        for (GetTaskInfoListBean.DataBeanX dataBeanX : dataBeanXList) {
            int taskType = dataBeanX.getCType();
            int bookId = dataBeanX.getBookId();
            // Book titles pass through isEmptyConvert before storage; chapter names are stored as
            // returned.
            String bookName = TextUtil.isEmptyConvert(dataBeanX.getTitle());

            List<GetTaskInfoListBean.DataBeanX.DataBean> dataBeanList = dataBeanX.getData();
            for (GetTaskInfoListBean.DataBeanX.DataBean dataBean : dataBeanList) {
                int chapterId = dataBean.getChapterId();
                String chapterName = dataBean.getChapterName();
                // textbooksIds must hold a single integer.
                int resourceId = Integer.parseInt(dataBean.getTextbooksIds());
                String resourceName = TextUtil.isEmptyConvert(dataBean.getMaterialName());
                String resCoverUrl = TextUtil.isEmptyConvert(dataBean.getBooksUrl());
                TaskBeanDb taskBeanDb = new TaskBeanDb();
                taskBeanDb.setTaskModel(CovertUtils.taskModeToInt(taskModeEnum));
                taskBeanDb.setTaskType(taskType);
                taskBeanDb.setBookId(bookId);
                taskBeanDb.setBookName(bookName);
                taskBeanDb.setChapterId(chapterId);
                taskBeanDb.setChapterName(chapterName);
                taskBeanDb.setResourceId(resourceId);
                taskBeanDb.setResourceName(resourceName);
                taskBeanDb.setResCoverUrl(resCoverUrl);
                taskBeanDbList.add(taskBeanDb);

                // The duration record is built inside the resource loop, so a book with 3
                // resources yields 3 records with the same values; the readers take only the first
                // match.
                if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
                    int everyDayTextCount = dataBeanX.getDayClassNum();//每天几篇
                    int everyTextStudyDay = dataBeanX.getDayRepeatedNum();//每篇学习几天
                    int durationDays = dataBeanX.getDurationDays();
                    //持久化到数据库中
                    ClockInTaskDurationBeanDb taskDurationBeanDb = new ClockInTaskDurationBeanDb();
                    taskDurationBeanDb.setTaskModel(CovertUtils.taskModeToInt(taskModeEnum));
                    taskDurationBeanDb.setTaskType(taskType);
                    taskDurationBeanDb.setBookId(bookId);
                    taskDurationBeanDb.setEveryDayTextCount(everyDayTextCount);
                    taskDurationBeanDb.setEveryTextStudyDay(everyTextStudyDay);
                    taskDurationBeanDb.setDurationDays(durationDays);
                    taskDurationBeanDbList.add(taskDurationBeanDb);
                }
            }
        }

        // Resources are written before durations, and getLeftData then reads everything back from
        // the tables, not from the response.
        TaskDbUtils.getInstance().insertResourceList(taskBeanDbList);
        ClockInTaskDurationDbUtils.getInstance().insertRecordList(taskDurationBeanDbList);
        getLeftData();
    }

    private void getLeftData() {
        // Distinct task-type codes stored for the current mode.
        List<Integer> taskTypeArray = TaskDbUtils.getInstance().selectDataGroupByTaskType(CovertUtils.taskModeToInt(taskModeEnum));
        leftData.clear();
        // Preview always starts the list with a -1 "all" entry, which createDistribution and
        // getRightData treat as every type.
        if (taskShowEnum == TaskShowEnum.PREVIEW) {
            leftData.add(new StudentDetailsLeftBean(-1, "全部", false));
        }
        for (Integer taskType : taskTypeArray) {
            // Only codes 1, 2 and 3 get an entry; any other stored code is left out of the list.
            if (taskType == 1) {
                leftData.add(new StudentDetailsLeftBean(taskType, "听力", false));
            } else if (taskType == 2) {
                leftData.add(new StudentDetailsLeftBean(taskType, "阅读", false));
            } else if (taskType == 3) {
                leftData.add(new StudentDetailsLeftBean(taskType, "录音", false));
            }
        }
        int position = 0;
        // In edit mode the first entry is always selected and taskTypeEnum is overwritten from its
        // id, ignoring the type passed in.
        if (isEdit) {
            if (!leftData.isEmpty()) {
                taskTypeEnum = CovertUtils.intToTaskType(leftData.get(0).getId());
                leftData.get(0).setCheck(true);
            }
        } else if (leftData.size() != 0) {
            for (int i = 0; i < leftData.size(); i++) {
                if (leftData.get(i).getId() == CovertUtils.taskTypeToInt(taskTypeEnum)) {
                    leftData.get(i).setCheck(true);
                    position = i;
                } else {
                    leftData.get(i).setCheck(false);
                }
            }
        }
        leftPosition = position;
        studentDetailsLeftAdapter.notifyDataSetChanged();
        // The right list must be loaded before the title is built, because the title reads
        // detailsRightBeanList.
        if (taskShowEnum == TaskShowEnum.PREVIEW && taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
            getCalendarRightData(leftPosition, 0);
        } else if (!leftData.isEmpty()) {
            getRightData(leftData.get(position).getId());
        }
        //标题
        List<String> titles = new ArrayList<>();
        for (TaskDetailsRightBean taskDetailsRightBean : detailsRightBeanList) {
            titles.add(taskDetailsRightBean.getBookName());
        }
        binding.tvTitle.setText(String.join("，", titles));
    }

    /**
     * 更改日历以后
     *
     * @param leftPosition   当前左侧任务类型index
     * @param powerPosition  当前x轴DAY index
     */
    private void getCalendarRightData(int leftPosition, int powerPosition) {
        // Cleared first so an out-of-range day leaves an empty list.
        detailsRightBeanList.clear();
        //计算分发
        List<List<TaskBeanDb>> distributions = createDistribution(leftData.get(leftPosition).getId());
        // A day past the end of this type's plan shows an empty right list.
        if (powerPosition >= distributions.size()) {
            taskDetailsListAddAdapter.notifyDataSetChanged();
        } else {
            for (TaskBeanDb taskBeanDb : distributions.get(powerPosition)) {
                //数据库数据
                int bookId = taskBeanDb.getBookId();
                String bookName = taskBeanDb.getBookName();
                int chapterId = taskBeanDb.getChapterId();
                int resourceId = taskBeanDb.getResourceId();
                String resourceName = taskBeanDb.getResourceName();
                String resCoverUrl = taskBeanDb.getResCoverUrl();
                TaskDetailsRightBean taskDetailsRightBean = new TaskDetailsRightBean();
                taskDetailsRightBean.setBookId(bookId);
                taskDetailsRightBean.setBookName(bookName);

                // Linear search for a group already built for this book during the current day.
                boolean bookRepeated = false;
                TaskDetailsRightBean detailsRightBean0 = null;
                for (TaskDetailsRightBean detailsRightBean : detailsRightBeanList) {
                    if (detailsRightBean.getBookId() == bookId) {
                        bookRepeated = true;
                        detailsRightBean0 = detailsRightBean;
                        break;
                    }
                }
                //资源
                TaskDetailsRightBean.TaskDetailsResBean taskDetailsResBean = new TaskDetailsRightBean.TaskDetailsResBean();
                taskDetailsResBean.setTaskModeEnum(CovertUtils.intToTaskMode(taskBeanDb.getTaskModel()));
                TaskTypeEnum taskTypeEnum = CovertUtils.intToTaskType(taskBeanDb.getTaskType());
                taskDetailsResBean.setTaskTypeEnum(taskTypeEnum);
                taskDetailsResBean.setChapterId(chapterId);
                taskDetailsResBean.setResourceId(resourceId);
                taskDetailsResBean.setResourceName(resourceName);
                taskDetailsResBean.setResCoverUrl(resCoverUrl);
                //从持久层获取分发
                int everyDayTextCount = 0;
                int everyTextStudyDay = 0;
                int durationDays = 0;
                //从本地数据库获取分发
                List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbList = ClockInTaskDurationDbUtils.getInstance().selectRecordsByBookId(this.taskModeEnum, taskTypeEnum, bookId);
                if (!clockInTaskDurationBeanDbList.isEmpty()) {
                    ClockInTaskDurationBeanDb clockInTaskDurationBeanDb = clockInTaskDurationBeanDbList.get(0);
                    everyDayTextCount = clockInTaskDurationBeanDb.getEveryDayTextCount();
                    everyTextStudyDay = clockInTaskDurationBeanDb.getEveryTextStudyDay();
                    durationDays = clockInTaskDurationBeanDb.getDurationDays();
                }
                taskDetailsResBean.setEveryDayTextCount(everyDayTextCount);
                taskDetailsResBean.setEveryTextStudyDay(everyTextStudyDay);
                taskDetailsResBean.setDurationDays(durationDays);

                // For a repeated book the resource is appended to the existing group's list, and
                // the bean built above is not added to detailsRightBeanList.
                if (bookRepeated) {
                    //如果这个bookId重复，那么需要添加到已有的detailsRightBean中
                    List<TaskDetailsRightBean.TaskDetailsResBean> taskDetailsResBeanList = detailsRightBean0.getResBeanList();
                    taskDetailsResBeanList.add(taskDetailsResBean);
                    taskDetailsRightBean.setResBeanList(taskDetailsResBeanList);
                } else {
                    List<TaskDetailsRightBean.TaskDetailsResBean> taskDetailsResBeanList = new ArrayList<>();
                    taskDetailsResBeanList.add(taskDetailsResBean);
                    taskDetailsRightBean.setResBeanList(taskDetailsResBeanList);
                    detailsRightBeanList.add(taskDetailsRightBean);
                }
            }
            taskDetailsListAddAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the right list for one type code, or every type for -1: one entry per book and,
     * under it, that book's resources of the type.
     */
    private void getRightData(int id) {
        detailsRightBeanList.clear();
        List<Map<String, Object>> taskList = new ArrayList<>();
        String sql;
        // GROUP BY bookId yields one row per book; the type code is concatenated into the SQL text
        // as an int.
        if (id == -1) {
            //全部
            sql = "SELECT " +
                    "bookId, bookName " +
                    "FROM TASK_BEAN_DB " +
                    "GROUP BY bookId";
        } else {
            //按任务类型
            sql = "SELECT " +
                    "bookId, bookName " +
                    "FROM TASK_BEAN_DB " +
                    "WHERE taskType = " + id + " GROUP BY bookId";
        }

        try {
            // The session's cached entities are cleared before the raw query and the per-book
            // queries below, so they read the rows as now stored.
            DaoSession mDaoSession = TaskDbUtils.getInstance().initDbDao();
            if (mDaoSession != null) {
                mDaoSession.clear();
                Cursor cursor = mDaoSession.getDatabase().rawQuery(sql, null);
                // Each row is read by column name into a map; the cursor is closed whether or not
                // it held rows.
                if (null != cursor && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        Map<String, Object> recordMap = new HashMap<>();
                        int bookId = cursor.getInt(cursor.getColumnIndex("bookId"));
                        String bookName = cursor.getString(cursor.getColumnIndex("bookName"));
                        recordMap.put("bookId", bookId);
                        recordMap.put("bookName", bookName);
                        taskList.add(recordMap);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            // Any failure is only printed; taskList stays as far as it got, and the list is built
            // from that.
            ex.printStackTrace();
        }

        for (Map<String, Object> map : taskList) {
            Integer bookId = (Integer) map.get("bookId");
            String bookName = (String) map.get("bookName");
            TaskDetailsRightBean taskDetailsRightBean = new TaskDetailsRightBean();
            // Without a bookId the entry keeps its default book id.
            if (bookId != null) {
                taskDetailsRightBean.setBookId(bookId);
            }
            taskDetailsRightBean.setBookName(bookName);

            DaoSession daoSessionCount = TaskDbUtils.getInstance().initDbDao();
            List<TaskBeanDb> taskBeanDbList;
            // For -1 all of the book's resources are loaded whatever their type; otherwise only
            // those of the given type.
            if (id == -1) {
                taskBeanDbList = daoSessionCount.getTaskBeanDbDao().queryBuilder()
                        .where(TaskBeanDbDao.Properties.BookId.eq(bookId))
                        .list();
            } else {
                taskBeanDbList = daoSessionCount.getTaskBeanDbDao().queryBuilder()
                        .where(TaskBeanDbDao.Properties.TaskType.eq(id))
                        .where(TaskBeanDbDao.Properties.BookId.eq(bookId))
                        .list();
            }

            List<TaskDetailsRightBean.TaskDetailsResBean> taskDetailsResBeanList = new ArrayList<>();
            for (TaskBeanDb taskBeanDb : taskBeanDbList) {
                int chapterId = taskBeanDb.getChapterId();
                int resourceId = taskBeanDb.getResourceId();
                String resourceName = taskBeanDb.getResourceName();
                String resCoverUrl = taskBeanDb.getResCoverUrl();
                TaskDetailsRightBean.TaskDetailsResBean taskDetailsResBean = new TaskDetailsRightBean.TaskDetailsResBean();
                taskDetailsResBean.setTaskModeEnum(CovertUtils.intToTaskMode(taskBeanDb.getTaskModel()));
                TaskTypeEnum taskTypeEnum = CovertUtils.intToTaskType(taskBeanDb.getTaskType());
                taskDetailsResBean.setTaskTypeEnum(taskTypeEnum);
                taskDetailsResBean.setChapterId(chapterId);
                taskDetailsResBean.setResourceId(resourceId);
                taskDetailsResBean.setResourceName(resourceName);
                taskDetailsResBean.setResCoverUrl(resCoverUrl);
                //从持久层获取分发
                if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
                    int everyDayTextCount = 0;
                    int everyTextStudyDay = 0;
                    int durationDays = 0;
                    if (bookId != null) {
                        //从本地数据库获取分发
                        List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbList = ClockInTaskDurationDbUtils.getInstance().selectRecordsByBookId(this.taskModeEnum, taskTypeEnum, bookId);
                        if (!clockInTaskDurationBeanDbList.isEmpty()) {
                            ClockInTaskDurationBeanDb clockInTaskDurationBeanDb = clockInTaskDurationBeanDbList.get(0);
                            everyDayTextCount = clockInTaskDurationBeanDb.getEveryDayTextCount();
                            everyTextStudyDay = clockInTaskDurationBeanDb.getEveryTextStudyDay();
                            durationDays = clockInTaskDurationBeanDb.getDurationDays();
                        }
                    }
                    taskDetailsResBean.setEveryDayTextCount(everyDayTextCount);
                    taskDetailsResBean.setEveryTextStudyDay(everyTextStudyDay);
                    taskDetailsResBean.setDurationDays(durationDays);
                }
                taskDetailsResBeanList.add(taskDetailsResBean);
            }
            taskDetailsRightBean.setResBeanList(taskDetailsResBeanList);
            detailsRightBeanList.add(taskDetailsRightBean);
        }
        // The adapter is notified once, after every book has been rebuilt.
        taskDetailsListAddAdapter.notifyDataSetChanged();
    }

    /**
     * Confirmation shown before leaving create mode; an outside tap doesn't dismiss it, and
     * confirming goes through startToTaskHomeActivity.
     */
    private void showPopupExit() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        TextView tvMsg = basePopuView.findViewById(R.id.tv_msg);
        tvTitle.setText("提示");
        tvMsg.setText("现在返回将会清空当前所设置好的内容，您是否确认要返回？");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            basePopuView.dismiss();
            startToTaskHomeActivity();
        });
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    @Override
    public void initListener() {
        //返回
        binding.ivBack.setOnClickListener(view -> {
            // Create mode asks before leaving; preview closes directly.
            if (taskShowEnum == TaskShowEnum.CREATE) {
                showPopupExit();
            } else {
                finishAty();
            }
        });
        //添加类型
        binding.tvAddType.setOnClickListener(view -> showPopupCreateTask());
        //跳转到TaskSelectBooksActivity
        binding.ivAddChapter.setOnClickListener(view -> TaskSelectBooksActivity.start(mContext, taskModeEnum, taskTypeEnum));
        //预览
        binding.tvSearch.setOnClickListener(view -> {
            // Only create mode reacts to this button.
            if (taskShowEnum == TaskShowEnum.CREATE) {
                // Without a task id the preview opens through the short overload, so it isn't an
                // edit; with an id the edit overload passes this screen's loadDataForDB, so that
                // preview fetches from the server again when that flag is false.
                if (taskId == 0) {
                    start(mContext, taskTypeEnum, taskModeEnum, TaskShowEnum.PREVIEW);
                    overridePendingTransition(R.anim.aty_in_right, R.anim.aty_out_left);
                } else {
                    start(mContext, taskTypeEnum, taskModeEnum, TaskShowEnum.PREVIEW, taskId, loadDataForDB);
                }

            }
        });
        binding.tvSubmit.setOnClickListener(view -> {
            // Classroom tasks go to the classroom release screen; clock-in tasks pass the largest
            // stored durationDays as the task length, and edits also pass taskId.
            if (taskModeEnum == TaskModeEnum.CLASSROOM_TASK) {
                if (isEdit) {
                    ReleaseClassroomTaskActivity.start(mContext, taskModeEnum, taskId);
                } else {
                    ReleaseClassroomTaskActivity.start(mContext, taskModeEnum);
                }
            } else if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
                int maxDurationDays = ClockInTaskDurationDbUtils.getInstance().selectMaxDurationDays();
                if (isEdit) {
                    ReleaseClockInTaskActivity.start(mContext, taskModeEnum, maxDurationDays, taskId);
                } else {
                    ReleaseClockInTaskActivity.start(mContext, taskModeEnum, maxDurationDays);
                }
            }
        });
        //左侧点击
        studentDetailsLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            //清除选中状态
            for (StudentDetailsLeftBean studentDetailsLeftBean : leftData) {
                // Every entry is unchecked before the tapped one is checked, so exactly one stays
                // selected.
                studentDetailsLeftBean.setCheck(false);
            }
            StudentDetailsLeftBean studentDetailsLeftBean = leftData.get(position);
            studentDetailsLeftBean.setCheck(true);
            studentDetailsLeftAdapter.notifyDataSetChanged();
            // taskTypeEnum follows the selection, so the add-chapter button opens book selection
            // for the type now chosen.
            taskTypeEnum = CovertUtils.intToTaskType(studentDetailsLeftBean.getId());
            leftPosition = position;
            if (taskShowEnum == TaskShowEnum.PREVIEW && taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
                getCalendarRightData(leftPosition, 0);
            } else {
                getRightData(leftData.get(position).getId());
            }
        });
        //日历的箭头
        binding.ivLeftArrow.setOnClickListener(view -> binding.viewpager.setCurrentItem(calendarPosition - 1));
        // The arrows move one page from calendarPosition; onPageSelected hides each arrow at its
        // end, so they can't move past the first or last page.
        binding.ivRightArrow.setOnClickListener(view -> binding.viewpager.setCurrentItem(calendarPosition + 1));

    }

    /**
     * Each of the three entries opens book selection for its type under the current mode; an
     * outside tap dismisses this popup.
     */
    private void showPopupCreateTask() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_create_task);
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.ll_hearing).setOnClickListener(v -> {
            basePopuView.dismiss();
            TaskSelectBooksActivity.start(mContext, taskModeEnum, TaskTypeEnum.LISTEN);
        });
        basePopuView.findViewById(R.id.ll_reading).setOnClickListener(v -> {
            basePopuView.dismiss();
            TaskSelectBooksActivity.start(mContext, taskModeEnum, TaskTypeEnum.READ);
        });
        basePopuView.findViewById(R.id.ll_tape).setOnClickListener(v -> {
            basePopuView.dismiss();
            TaskSelectBooksActivity.start(mContext, taskModeEnum, TaskTypeEnum.RECORD);
        });
        basePopuView.setOutSideDismiss(true)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Create mode returns to TaskHomeActivity with FLAG_ACTIVITY_CLEAR_TOP and the current mode as
     * TYPE; preview just finishes.
     */
    private void startToTaskHomeActivity() {
        if (taskShowEnum == TaskShowEnum.CREATE) {
            Intent intent = new Intent(mContext, TaskHomeActivity.class);
            intent.putExtra(TaskHomeActivity.TYPE, taskModeEnum);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            overridePendingTransition(R.anim.aty_in_left, R.anim.aty_out_right);
        } else if (taskShowEnum == TaskShowEnum.PREVIEW) {
            finishAty();
            overridePendingTransition(R.anim.aty_in_left, R.anim.aty_out_right);
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips the exit confirmation and goes straight to startToTaskHomeActivity;
        // super is never called and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startToTaskHomeActivity();
        }
        return false;
    }
}
