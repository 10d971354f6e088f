/*
 * Builds and submits a create or edit request for a task whose content comes from the local task
 * database, grouped by task type and then by book. taskId from the Intent picks the mode: 0 posts
 * to the add endpoint, and any other value posts to the edit endpoint after first loading the
 * existing name, times, recipients and remarks. Recipients come back from separate selection
 * screens as EventBus EventMessages, so the activity registers in initView and unregisters in
 * onDestroy. submit rebuilds the resource JSON, resolves the time range, validates in a fixed
 * order and posts. On success it broadcasts "R00004", reopens TaskHomeActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and closes.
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
import com.rentalio.ywyd.databinding.ActivityReleaseClassroomTaskBinding;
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
 * 发布课堂任务：任务名称、起止时间、发布对象（班级或学员）、备注；内容取自本地任务数据库
 */
public class ReleaseClassroomTaskActivity extends BaseActivity {
    private static final String TASK_MODE = "taskMode";
    private static final String TASK_ID = "taskId";

    private ActivityReleaseClassroomTaskBinding binding;
    /**
     * Kept as CLASSROOM_TASK unless the Intent carries a mode. It decides which local rows
     * buildResource reads and which type is sent.
     */
    private TaskModeEnum taskModeEnum = TaskModeEnum.CLASSROOM_TASK;
    /**
     * 0 新建（taskAdd），否则编辑（taskEdit）
     */
    private int taskId = 0;
    /**
     * Set only by the pickers or by getTaskInfo. These are used for the custom range and as each
     * picker's initial selection.
     */
    private Date startDate;
    private Date endDate;
    /**
     * An empty string means no cover found yet; buildResource resets it on every call and fills it
     * again.
     */
    private String coverUrl = "";
    //发布对象：班级
    private final List<SelectedClassBean.DataBean> classData = new ArrayList<>();
    //发布对象：学员
    private final List<SelectedClassBean.DataBean> studentData = new ArrayList<>();
    /**
     * The classId from the last student-selection result, passed back when student selection is
     * opened again. It is 0 before any selection and is not set when editing.
     */
    private int studentClassId = 0;

    public static void start(Context context, TaskModeEnum taskModeEnum) {
        // Opening without a taskId means a new task.
        start(context, taskModeEnum, 0);
    }

    public static void start(Context context, TaskModeEnum taskModeEnum, int taskId) {
        Intent intent = new Intent(context, ReleaseClassroomTaskActivity.class);
        intent.putExtra(TASK_MODE, taskModeEnum);
        intent.putExtra(TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra(TASK_MODE) != null) {
                taskModeEnum = (TaskModeEnum) getIntent().getSerializableExtra(TASK_MODE);
            }
            taskId = getIntent().getIntExtra(TASK_ID, 0);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityReleaseClassroomTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy. EventBus throws when the same subscriber registers
        // twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
        // The defaults are class recipients and the today range, with both hidden sections
        // collapsed.
        binding.rbSelectObject1.setChecked(true);
        binding.llClass.setVisibility(View.VISIBLE);
        binding.llStudent.setVisibility(View.GONE);
        binding.rbSelectTimeToday.setChecked(true);
        binding.llChooseTime.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Called here only for its side effect of setting coverUrl; the JSON it returns is
        // discarded.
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
        // This only switches which section is visible. Both selections are kept, but submit sends
        // only the checked group.
        binding.rgSelectObject.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isClass = checkedId == binding.rbSelectObject1.getId();
            binding.llClass.setVisibility(isClass ? View.VISIBLE : View.GONE);
            binding.llStudent.setVisibility(isClass ? View.GONE : View.VISIBLE);
        });
        binding.rgSelect.setOnCheckedChangeListener((group, checkedId) ->
                binding.llChooseTime.setVisibility(checkedId == binding.rbSelectTimeCustom.getId() ? View.VISIBLE : View.GONE));
        // The picker opens at the last chosen start, or with no preset value the first time,
        // because toCalendar maps null to null.
        binding.tvStartTime.setOnClickListener(v -> PickerViewUtils.showTimePicker(mContext, "选择开始时间", (date, v1) -> {
            startDate = date;
            binding.tvStartTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
        }, new boolean[]{true, true, true, true, true, false}, toCalendar(startDate)));
        binding.tvEndTime.setOnClickListener(v -> PickerViewUtils.showTimePicker(mContext, "选择结束时间", (date, v1) -> {
            endDate = date;
            binding.tvEndTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
        }, new boolean[]{true, true, true, true, true, false}, toCalendar(endDate)));
        // A copy is passed so the selection screen sees the current classes without sharing this
        // list.
        binding.tvSelectClass.setOnClickListener(v -> TaskSelectClassActivity.start(mContext, new ArrayList<>(classData)));
        binding.tvSelectStudent.setOnClickListener(v -> TaskSelectClassListActivity.start(mContext, studentClassId));
        binding.tvSave.setOnClickListener(v -> submit(1));
        binding.tvSavePublish.setOnClickListener(v -> submit(2));
    }

    private static Calendar toCalendar(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 选择班级（TaskSelectClassActivity）或学员（TaskSelectStudentActivity）的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        Intent data = message.getData();
        if (data == null) {
            return;
        }
        // This is an unchecked cast, so the sender must put a Serializable list of
        // SelectedClassBean.DataBean under "data".
        List<SelectedClassBean.DataBean> list = (List<SelectedClassBean.DataBean>) data.getSerializableExtra("data");
        if (list == null) {
            return;
        }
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
     * Rebuilds both labels from the lists, joined with a full-width comma. For example,
     * ["一班","二班"] shows "一班，二班", and an empty list shows an empty label.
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
        int taskMode = CovertUtils.taskModeToInt(taskModeEnum);
        List<ClockInTaskPublishResourceBean> resource = new ArrayList<>();
        coverUrl = "";
        for (Integer taskType : TaskDbUtils.getInstance().selectDataGroupByTaskType(taskMode)) {
            for (Map<String, Object> book : TaskDbUtils.getInstance().selectDataGroupByBookId(taskMode, taskType)) {
                // Unboxing cast: the grouped row must hold bookId as an Integer.
                int bookId = (Integer) book.get("bookId");
                List<String> ids = new ArrayList<>();
                for (TaskBeanDb taskBeanDb : TaskDbUtils.getInstance().selectDataAccordingBookId(taskMode, taskType, bookId)) {
                    ids.add(String.valueOf(taskBeanDb.getResourceId()));
                    if ("".equals(coverUrl) && taskBeanDb.getResCoverUrl() != null) {
                        coverUrl = taskBeanDb.getResCoverUrl();
                    }
                }
                ClockInTaskPublishResourceBean bean = new ClockInTaskPublishResourceBean();
                bean.setC_type(taskType);
                bean.setTitle((String) book.get("bookName"));
                bean.setTextbooks_ids(String.join(",", ids));
                List<ClockInTaskDurationBeanDb> durations = ClockInTaskDurationDbUtils.getInstance()
                        .selectRecordsByBookId(taskModeEnum, CovertUtils.intToTaskType(taskType), bookId);
                if (!durations.isEmpty()) {
                    bean.setDay_class_num(durations.get(0).getEveryDayTextCount());
                    bean.setDay_repeated_num(durations.get(0).getEveryTextStudyDay());
                }
                resource.add(bean);
            }
        }
        // An empty selection gives null rather than "[]", so the content check in submit can catch
        // it.
        return resource.isEmpty() ? null : new Gson().toJson(resource);
    }

    /**
     * 今天、明天、一周（含今天7天）或自定义
     */
    private String[] getTimes() {
        int checkedId = binding.rgSelect.getCheckedRadioButtonId();
        if (checkedId == binding.rbSelectTimeCustom.getId()) {
            if (startDate == null || endDate == null) {
                return null;
            }
            return new String[]{DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm") + ":00",
                    DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm") + ":00"};
        }
        Calendar start = Calendar.getInstance();
        if (checkedId == binding.rbSelectTimeTomorrow.getId()) {
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar end = (Calendar) start.clone();
        if (checkedId == binding.rbSelectTimeWeek.getId()) {
            end.add(Calendar.DAY_OF_MONTH, 6);
        }
        return new String[]{DateUtils.formatDate(start.getTime()) + " 00:00:00", DateUtils.formatDate(end.getTime()) + " 23:59:59"};
    }

    /**
     * @param isReleased 1 保存（草稿） 2 保存并发布
     */
    private void submit(int isReleased) {
        String name = binding.edName.getText().toString().trim();
        // This also refreshes coverUrl, so the cover sent matches the current content.
        String resource = buildResource();
        String[] times = getTimes();
        boolean toClass = binding.rbSelectObject1.isChecked();
        List<String> classIds = new ArrayList<>();
        for (SelectedClassBean.DataBean bean : classData) {
            classIds.add(bean.getClassIds());
        }
        List<String> studentIds = new ArrayList<>();
        for (SelectedClassBean.DataBean bean : studentData) {
            studentIds.add(String.valueOf(bean.getStudentId()));
        }
        if (resource == null) {
            ToastUtils.getInstance().toast("请先选择内容");
            return;
        }
        if ("".equals(name)) {
            ToastUtils.getInstance().toast("请输入任务名称");
            return;
        }
        if (times == null) {
            ToastUtils.getInstance().toast("请选择开始时间和结束时间");
            return;
        }
        // The strings are compared as text. This matches time order only because both sides share
        // one zero-padded layout such as yyyy-MM-dd HH:mm:ss. Equal times are rejected too.
        if (times[1].compareTo(times[0]) <= 0) {
            ToastUtils.getInstance().toast("结束时间必须晚于开始时间");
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
        // The id is sent only when editing, which matches the endpoint chosen below.
        if (taskId != 0) {
            params.put("id", taskId);
        }
        params.put("type", CovertUtils.taskModeToInt(taskModeEnum));
        params.put("name", name);
        params.put("start_time", times[0]);
        params.put("end_time", times[1]);
        // Only the checked recipient group is sent. The other is sent as an empty string even if
        // it has selections.
        params.put("class_ids", toClass ? String.join(",", classIds) : "");
        params.put("student_ids", toClass ? "" : String.join(",", studentIds));
        params.put("remarks", binding.edRemark.getText().toString().trim());
        params.put("cover_url", coverUrl);
        // 1 saves a draft and 2 saves and publishes, as passed from the two buttons.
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
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    EventBus.getDefault().post(new EbMessage("R00004"));
                                    // The flag lets TaskHomeActivity be brought back with the
                                    // screens above it cleared, instead of stacking a new copy.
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
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCodeEnum, String msg) {
                        super.onError(requestCodeEnum, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 编辑时回显任务名称、时间、发布对象和备注
     */
    private void getTaskInfo() {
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
                                    binding.edRemark.setText(data.optString("remarks"));
                                    // A missing time comes back from optString as "", which fails
                                    // to parse. Both dates are then cleared, so a half-parsed pair
                                    // is never kept, the current preset stays checked, and submit
                                    // uses it.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                                    try {
                                        startDate = format.parse(data.optString("startTime"));
                                        endDate = format.parse(data.optString("endTime"));
                                        binding.tvStartTime.setText(DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm"));
                                        binding.tvEndTime.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm"));
                                        binding.rbSelectTimeCustom.setChecked(true);
                                    } catch (ParseException e) {
                                        startDate = null;
                                        endDate = null;
                                    }
                                    // A JSONException from here is caught by the outer handler and
                                    // shown as a data error.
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

    /**
     * Both lists are cleared first so the loaded recipients replace any earlier selection. A
     * non-empty student list takes precedence and the class list is then ignored. Otherwise
     * classes load under the default class option. A student's display name is remarksNickname
     * unless that is empty, in which case it is nickname. Type 2 marks a student and type 1 a
     * class. getInt throws if an entry has no id.
     */
    private void readRecipients(JSONObject data) throws JSONException {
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
                bean.setStudentName("".equals(remarksNickname) ? student.optString("nickname") : remarksNickname);
                bean.setType(2);
                studentData.add(bean);
            }
            binding.rbSelectObject2.setChecked(true);
        } else if (classes != null) {
            for (int i = 0; i < classes.length(); i++) {
                JSONObject clazz = classes.getJSONObject(i);
                SelectedClassBean.DataBean bean = new SelectedClassBean.DataBean();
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
        // Pairs with register in initView so no events reach this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
