/*
 * Builds and submits a clock-in task. The content list comes from the local task database, grouped
 * by task type and book, while the name, start date, recipients, description and remark come from
 * this screen. Intent extras choose create or edit (taskId 0 means create) and fix the task
 * length; initView draws the defaults, and initData loads the cover and, when editing, refills the
 * fields from the server. The class and student pickers report back through EventBus into
 * classData and studentData, which submit reads to build the POST to the add or edit endpoint. On
 * success the task home screen is reopened with a cleared stack and this screen closes.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rentalio.ywyd.core.http.ApiManager;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.PickerViewUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityReleaseClockInTaskBinding;
import com.rentalio.ywyd.db.ClockInTaskDurationBeanDb;
import com.rentalio.ywyd.db.TaskBeanDb;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.bean.ClockInTaskPublishResourceBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.utils.ClockInTaskDurationDbUtils;
import com.rentalio.ywyd.module.renwu.utils.CovertUtils;
import com.rentalio.ywyd.module.renwu.utils.TaskDbUtils;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布打卡任务：任务名称、开始日期（结束日期按持续天数计算）、发布对象（班级或学员）、描述、备注；
 * 内容与每天课文数、每篇学习天数取自本地任务数据库
 */
public class ReleaseClockInTaskActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start and initGetIntent; both sides must use the same strings.
     */
    private static final String TASK_MODE = "taskMode";
    private static final String TASK_ID = "taskId";
    private static final String MAX_DURATION_DAYS = "maxDurationDays";

    private ActivityReleaseClockInTaskBinding binding;
    /**
     * Default used when the launching intent carries no mode extra.
     */
    private TaskModeEnum taskModeEnum = TaskModeEnum.CLOCK_IN_TASK;
    /**
     * 0 新建（taskAdd），否则编辑（taskEdit）
     */
    private int taskId = 0;
    /**
     * 各图书持续天数中的最大值，即整个任务的天数
     */
    private int maxDurationDays;
    /**
     * Defaults to now until the picker or loaded task info replaces it. Only its calendar day
     * matters, because getTimes adds fixed start and end clock times.
     */
    private Date startDate = new Date();
    /**
     * An empty string means no cover. buildResource resets it and fills it from the first database
     * record that has a non-null cover URL.
     */
    private String coverUrl = "";
    //发布对象：班级
    private final List<SelectedClassBean.DataBean> classData = new ArrayList<>();
    //发布对象：学员
    private final List<SelectedClassBean.DataBean> studentData = new ArrayList<>();
    /**
     * Class id returned with the last student selection, passed back to the student picker when it
     * is reopened; it stays 0 until a student choice arrives.
     */
    private int studentClassId = 0;

    /**
     * Create-mode launch: delegates with taskId 0, which later selects the add endpoint and omits
     * the id parameter.
     */
    public static void start(Context context, TaskModeEnum taskModeEnum, int maxDurationDays) {
        start(context, taskModeEnum, maxDurationDays, 0);
    }

    public static void start(Context context, TaskModeEnum taskModeEnum, int maxDurationDays, int taskId) {
        Intent intent = new Intent(context, ReleaseClockInTaskActivity.class);
        intent.putExtra(TASK_MODE, taskModeEnum);
        intent.putExtra(MAX_DURATION_DAYS, maxDurationDays);
        intent.putExtra(TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Missing extras leave the defaults in place: the mode stays CLOCK_IN_TASK, and taskId and
        // maxDurationDays fall to 0.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra(TASK_MODE) != null) {
                taskModeEnum = (TaskModeEnum) getIntent().getSerializableExtra(TASK_MODE);
            }
            taskId = getIntent().getIntExtra(TASK_ID, 0);
            maxDurationDays = getIntent().getIntExtra(MAX_DURATION_DAYS, 0);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityReleaseClockInTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so picker results posted while this
        // screen lives reach onMessageEvent.
        EventBus.getDefault().register(this);
        // Class recipients are the default; readRecipients switches to students only when a loaded
        // task has a non-empty student list.
        binding.rbSelectObject1.setChecked(true);
        binding.llClass.setVisibility(View.VISIBLE);
        binding.llStudent.setVisibility(View.GONE);
        binding.tvDuration.setText("共" + maxDurationDays + "天");
        // Fills the date labels before any pick, so they show today and the computed end day.
        showTimes();
    }

    @Override
    public void initData() {
        // Called here only for its side effect of setting coverUrl; submit builds the returned
        // JSON again.
        buildResource();
        if (!"".equals(coverUrl)) {
            GlideShowUtils.GlidePicture(Glide.with(mContext), coverUrl, binding.ivCover);
        }
        if (taskId != 0) {
            getTaskInfo();
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        // Only one recipient section is visible at a time; submit reads the same radio state to
        // decide which id list to send.
        binding.rgSelectObject.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isClass = checkedId == binding.rbSelectObject1.getId();
            binding.llClass.setVisibility(isClass ? View.VISIBLE : View.GONE);
            binding.llStudent.setVisibility(isClass ? View.GONE : View.VISIBLE);
        });
        // The picked date replaces startDate and both labels are redrawn; the picker opens on the
        // current startDate.
        binding.tvStartTime.setOnClickListener(v -> PickerViewUtils.showTimePicker(mContext, "选择开始日期", (date, v1) -> {
            startDate = date;
            showTimes();
        }, new boolean[]{true, true, true, false, false, false}, toCalendar(startDate)));
        // Passes a copy of the current class selection, so the picker starts from it without
        // sharing this list.
        binding.tvSelectClass.setOnClickListener(v -> TaskSelectClassActivity.start(mContext, new ArrayList<>(classData)));
        binding.tvSelectStudent.setOnClickListener(v -> TaskSelectClassListActivity.start(mContext, studentClassId));
        // 1 saves a draft and 2 saves and publishes; the value is sent unchanged as is_released.
        binding.tvSave.setOnClickListener(v -> submit(1));
        binding.tvSavePublish.setOnClickListener(v -> submit(2));
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 选择班级（TaskSelectClassActivity）或学员（TaskSelectStudentActivity）的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Events without an intent, or without a "data" list, are ignored and both selections stay
        // untouched.
        Intent data = message.getData();
        if (data == null) {
            return;
        }
        // Unchecked cast; the list is assumed to hold SelectedClassBean.DataBean items.
        List<SelectedClassBean.DataBean> list = (List<SelectedClassBean.DataBean>) data.getSerializableExtra("data");
        if (list == null) {
            return;
        }
        // Each pick replaces, rather than merges with, the previous selection of that kind and
        // keeps the other kind; showNames then redraws both labels.
        if (message.getCode() == EventMessageCode.CHOOSE_CLASS) {
            classData.clear();
            classData.addAll(list);
            showNames();
        } else if (message.getCode() == EventMessageCode.CHOOSE_STUDENT) {
            studentData.clear();
            studentData.addAll(list);
            studentClassId = data.getIntExtra("classId", 0);
            showNames();
        }
    }

    /**
     * Joins names with a full-width comma; an empty selection clears the label.
     */
    private void showNames() {
        List<String> classNames = new ArrayList<>();
        for (SelectedClassBean.DataBean bean : classData) {
            classNames.add(bean.getClassName());
        }
        binding.tvClassName.setText(String.join("，", classNames));
        List<String> studentNames = new ArrayList<>();
        for (SelectedClassBean.DataBean bean : studentData) {
            studentNames.add(bean.getStudentName());
        }
        binding.tvStudentName.setText(String.join("，", studentNames));
    }

    /**
     * 按任务类型、图书组织本地数据库中的内容，封面取第一个资料的封面
     */
    private String buildResource() {
        // Walks the database in three levels (task type, then book, then records) and produces one
        // resource entry per book. That book's records add their resource ids joined by commas, so
        // ids 12 and 15 become "12,15".
        int taskMode = CovertUtils.taskModeToInt(taskModeEnum);
        List<ClockInTaskPublishResourceBean> resource = new ArrayList<>();
        // Reset so that a repeated call takes the cover again from the current records instead of
        // keeping an older one.
        coverUrl = "";
        for (Integer taskType : TaskDbUtils.getInstance().selectDataGroupByTaskType(taskMode)) {
            for (Map<String, Object> book : TaskDbUtils.getInstance().selectDataGroupByBookId(taskMode, taskType)) {
                int bookId = (Integer) book.get("bookId");
                List<String> ids = new ArrayList<>();
                for (TaskBeanDb taskBeanDb : TaskDbUtils.getInstance().selectDataAccordingBookId(taskMode, taskType, bookId)) {
                    ids.add(String.valueOf(taskBeanDb.getResourceId()));
                    // Once coverUrl is set the empty check fails, so only the first non-null cover
                    // across all types and books is kept.
                    if ("".equals(coverUrl) && taskBeanDb.getResCoverUrl() != null) {
                        coverUrl = taskBeanDb.getResCoverUrl();
                    }
                }
                ClockInTaskPublishResourceBean bean = new ClockInTaskPublishResourceBean();
                bean.setC_type(taskType);
                bean.setTitle((String) book.get("bookName"));
                bean.setTextbooks_ids(String.join(",", ids));
                // Per-book settings come from the first duration record found; with no record, the
                // bean's daily text count and study-day fields are left unset.
                List<ClockInTaskDurationBeanDb> durations = ClockInTaskDurationDbUtils.getInstance()
                        .selectRecordsByBookId(taskModeEnum, CovertUtils.intToTaskType(taskType), bookId);
                if (!durations.isEmpty()) {
                    bean.setDay_class_num(durations.get(0).getEveryDayTextCount());
                    bean.setDay_repeated_num(durations.get(0).getEveryTextStudyDay());
                }
                resource.add(bean);
            }
        }
        // Null, not an empty array, signals that there is no content; submit checks for it and
        // blocks saving.
        return resource.isEmpty() ? null : new Gson().toJson(resource);
    }

    /**
     * 开始日期当天 00:00:00 起，持续 maxDurationDays 天（至少1天）到 23:59:59
     */
    private String[] getTimes() {
        // With maxDurationDays 3, the end is the start day plus 2, so a task starting on day D
        // runs from D 00:00:00 to D+2 23:59:59. A value of 0 is treated as 1, so start and end
        // fall on the same day.
        Calendar end = toCalendar(startDate);
        end.add(Calendar.DAY_OF_MONTH, Math.max(maxDurationDays, 1) - 1);
        return new String[]{DateUtils.formatDate(startDate) + " 00:00:00", DateUtils.formatDate(end.getTime()) + " 23:59:59"};
    }

    private void showTimes() {
        String[] times = getTimes();
        // Shows only the first ten characters of each bound returned by getTimes.
        binding.tvStartTime.setText(times[0].substring(0, 10));
        binding.tvEndTime.setText(times[1].substring(0, 10));
    }

    /**
     * @param isReleased 1 保存（草稿） 2 保存并发布
     */
    private void submit(int isReleased) {
        String name = binding.edName.getText().toString().trim();
        // Rebuilt at submit time so the request reflects the current database contents and cover.
        String resource = buildResource();
        String[] times = getTimes();
        // Both id lists are built whatever the mode, but only the one matching the radio state is
        // sent; the other field goes out as an empty string.
        boolean toClass = binding.rbSelectObject1.isChecked();
        List<String> classIds = new ArrayList<>();
        for (SelectedClassBean.DataBean bean : classData) {
            classIds.add(bean.getClassIds());
        }
        List<String> studentIds = new ArrayList<>();
        for (SelectedClassBean.DataBean bean : studentData) {
            studentIds.add(String.valueOf(bean.getStudentId()));
        }
        // Checks run in this order (content, name, then recipients for the chosen mode) and stop
        // at the first failure with a toast.
        if (resource == null) {
            ToastUtils.getInstance().toast("请先选择内容");
            return;
        }
        if ("".equals(name)) {
            ToastUtils.getInstance().toast("请输入任务名称");
            return;
        }
        if (toClass && classIds.isEmpty()) {
            ToastUtils.getInstance().toast("请选择班级");
            return;
        }
        if (!toClass && studentIds.isEmpty()) {
            ToastUtils.getInstance().toast("请选择学员");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The id is sent only when editing; together with the endpoint choice below, taskId 0
        // means add and any other value means edit.
        if (taskId != 0) {
            params.put("id", taskId);
        }
        params.put("type", CovertUtils.taskModeToInt(taskModeEnum));
        params.put("name", name);
        params.put("start_time", times[0]);
        params.put("end_time", times[1]);
        params.put("class_ids", toClass ? String.join(",", classIds) : "");
        params.put("student_ids", toClass ? "" : String.join(",", studentIds));
        params.put("described", binding.edDescribed.getText().toString().trim());
        params.put("remarks", binding.edRemark.getText().toString().trim());
        params.put("cover_url", coverUrl);
        params.put("is_released", isReleased);
        params.put("resource", resource);
        OkGoUtils.getInstance()
                .url(taskId != 0 ? ApiManager.Task.GET_TASK_EDIT : ApiManager.Task.GET_TASK_ADD)
                .tag(taskId != 0 ? "编辑任务" : "添加任务")
                .paramsMap(params)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without a code key is silently ignored. The code is read
                            // as a string, so a numeric 1 also matches.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    // Posted before navigating; the task home screen is then
                                    // reopened with FLAG_ACTIVITY_CLEAR_TOP and this screen is
                                    // finished.
                                    EventBus.getDefault().post(new EbMessage("R00004"));
                                    TaskHomeActivity.start(mContext, taskModeEnum, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    finishAty();
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response, including one missing msg, ends here with a
                            // generic data error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                        // Runs the base handling first, then toasts the error message.
                        super.onError(requestCodeEnum, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 编辑时回显任务名称、开始日期、发布对象、描述和备注
     */
    private void getTaskInfo() {
        // Fetches the task's main fields once when editing; fields the server omits become empty
        // strings through optString.
        Map<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        OkGoUtils.getInstance()
                .url(ApiManager.Task.GET_TASK_INFO)
                .tag("任务详情（主信息）")
                .paramsMap(params)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    binding.edName.setText(data.optString("name"));
                                    binding.edDescribed.setText(data.optString("described"));
                                    binding.edRemark.setText(data.optString("remarks"));
                                    try {
                                        // 结束日期按当前内容的持续天数重新计算
                                        startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(data.optString("startTime"));
                                        showTimes();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // A JSONException thrown while reading recipients reaches the
                                    // outer catch and shows the data error toast.
                                    readRecipients(data);
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String errorMsg) {
                        super.onError(requestCode, errorMsg);
                        ToastUtils.getInstance().toast(errorMsg);
                    }
                });
    }

    private void readRecipients(JSONObject data) throws JSONException {
        // A non-empty student list wins over the class list; classes are read only when the
        // student list is absent or empty. Both selections are cleared first, so loaded data
        // replaces any earlier picks.
        JSONArray students = data.optJSONArray("studentList");
        JSONArray classes = data.optJSONArray("classList");
        classData.clear();
        studentData.clear();
        if (students != null && students.length() > 0) {
            for (int i = 0; i < students.length(); i++) {
                JSONObject student = students.getJSONObject(i);
                SelectedClassBean.DataBean bean = new SelectedClassBean.DataBean();
                bean.setStudentId(student.getInt("id"));
                String remarksNickname = student.optString("remarksNickname");
                // Uses the remark nickname when present and falls back to the plain nickname when
                // it is missing or empty.
                bean.setStudentName("".equals(remarksNickname) ? student.optString("nickname") : remarksNickname);
                bean.setType(2);
                studentData.add(bean);
            }
            // Checking the second button fires the radio group listener, which swaps the visible
            // section to students.
            binding.rbSelectObject2.setChecked(true);
        } else if (classes != null) {
            for (int i = 0; i < classes.length(); i++) {
                JSONObject clazz = classes.getJSONObject(i);
                SelectedClassBean.DataBean bean = new SelectedClassBean.DataBean();
                // Class ids are stored as strings to match what submit joins into class_ids.
                bean.setClassIds(String.valueOf(clazz.getInt("id")));
                bean.setClassName(clazz.optString("name"));
                bean.setType(1);
                classData.add(bean);
            }
        }
        showNames();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the destroyed screen no longer receives picker
        // events.
        EventBus.getDefault().unregister(this);
    }
}
