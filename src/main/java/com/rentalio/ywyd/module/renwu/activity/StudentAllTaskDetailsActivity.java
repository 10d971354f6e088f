/*
 * Shows one task's assigned materials for a student, filtered by a status popup and, for tasks of
 * type 2, by a day picked on a paged week calendar. The launch extras are copied into static
 * fields. initView then builds the status options, the first week and both lists, and initData
 * requests the task info with the current page, status, link id and day, refilling the horizontal
 * list only from the newest reply. Tapping an item either shows the redo-reason popup or fetches
 * the chapter resource, then opens an audio, video, graphic, paragraph or comment-details screen
 * chosen by resource type and item status. A REFRESH_TASK event reloads the list, and onDestroy
 * releases the EventBus registration made in initView.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.ScreenUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityStudentTaskDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.adapter.StudentAllTaskDetailsAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
import com.rentalio.ywyd.module.renwu.bean.StudentAllTaskDetailsBean;
import com.rentalio.ywyd.module.renwu.bean.StudentTaskDetailsBean;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyTaskDateAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.WeekDateBean;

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
import org.json.JSONException;
import org.json.JSONObject;

public class StudentAllTaskDetailsActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start and initGetIntent; both must use the same strings, or the
     * extras read back as null or the default.
     */
    private static String ID = "id";
    private static String TASK_NAME = "task_name";
    private static String TASK_TYPE = "task_type";
    /**
     * Static, so every instance reads the values left by the last instance that ran initGetIntent.
     */
    public static String id;
    public static String task_name = "";
    /**
     * Read with a default of 1, so a launch without the extra counts as timed; initView shows the
     * calendar for any value other than 1, while initData fills opening_time only for 2.
     */
    public static int task_type;//任务类型 1：定时 2：即到即做
    private ActivityStudentTaskDetailsBinding binding;
    private RequestManager glide;
    private StudentAllTaskDetailsAdapter adapter;
    private PopupListAdapter popupListAdapter;
    private StudentStudyTaskDateAdapter studentStudyTaskDateAdapter;//日期

    /**
     * Handed to the adapter by reference, so it is cleared and refilled in place and never
     * reassigned; a new list would no longer be the one the adapter shows.
     */
    private List<StudentAllTaskDetailsBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * Sent as scr_status on every list request and changed only by the status popup; its starting
     * 0 matches the first option, which initView marks checked.
     */
    private int scr_status = 0;//=0全部，=-1未完成 =1待检查 =2已检查 =3 待重做 =4已点评 =5已过期
    private List<StateDataBean> stateData = new ArrayList<>();
    /**
     * Sent with every request; the code here only ever sets it to 1, when a calendar day is
     * tapped.
     */
    int page = 1;
    private int limit = 20;
    /**
     * Stays empty for timed tasks; for type 2, initData rebuilds it before each request from the
     * current time or the checked calendar day.
     */
    private String opening_time = "";
    /**
     * Each list request captures its own number from this counter, and its reply is dropped if the
     * counter has moved on. Example: a day tap sends seq 1, then a status pick sends seq 2 before
     * the first reply; reply 1 sees 1 != 2 and is ignored.
     */
    private int listRequestSeq = 0;
    /**
     * Holds the day count from the last item tap; only the click handler reads it.
     */
    private long daysBetweenTimestamps = 0;
    private List<StudentTaskDetailsBean.DataBeanX.DataBean> showData = new ArrayList<>();

    /**
     * Packs the three values under the keys above; initGetIntent reads them back when the activity
     * is created. Example: start(ctx, "12", name, 2) opens the screen with the day calendar shown.
     */
    public static void start(Context mContext, String id, String task_name, int task_type) {
        Intent intent = new Intent(mContext, StudentAllTaskDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TASK_NAME, task_name);
        intent.putExtra(TASK_TYPE, task_type);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // Without an intent, the static fields keep whatever an earlier instance left in them.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            task_name = getIntent().getStringExtra(TASK_NAME);
            task_type = getIntent().getIntExtra(TASK_TYPE, 1);
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentTaskDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // One Glide request manager for this context, passed to the list adapter.
        glide = Glide.with(mContext);
        binding.tvTitle.setText(task_name);
        // Registered here and released in onDestroy; REFRESH_TASK events reach onMessageEvent only
        // while registered.
        EventBus.getDefault().register(this);//订阅事件

        // Only 1 shows the start–end time line; every other value shows the week calendar instead.
        if (task_type == 1) {
            //定时任务
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.llCalendar.setVisibility(View.GONE);
        } else {
            //即到即做
            binding.tvTime.setVisibility(View.GONE);
            binding.llCalendar.setVisibility(View.VISIBLE);
        }

        // Status options in popup order; each id is the scr_status value sent to the server, and
        // only the first starts checked to match scr_status = 0.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(-1, "未完成", false));
        stateData.add(new StateDataBean(1, "待检查", false));
        stateData.add(new StateDataBean(2, "已检查", false));
        stateData.add(new StateDataBean(3, "待重做", false));
        stateData.add(new StateDataBean(4, "已点评", false));
        stateData.add(new StateDataBean(5, "已过期", false));


        //日历初始化
        List<WeekDateBean> dateListWeekIndex = DateUtils.getWeekDate(Calendar.getInstance(Locale.CHINA));
        // dateListAll starts with the one week DateUtils.getWeekDate builds from the current time;
        // dateListCurrent and dateListToday then point at that same list object, so check flags
        // set through one show in the others.
        dateListAll.add(dateListWeekIndex);//初始化日期
        dateListToday = dateListCurrent = dateListAll.get(0);

        // Seven columns lay out one week per row.
        binding.rvCalendar.setLayoutManager(new GridLayoutManager(mContext, 7));
        // The adapter wraps dateListCurrent by reference; the week arrows replace both the adapter
        // and the list rather than changing this one.
        studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
        binding.rvCalendar.setAdapter(studentStudyTaskDateAdapter);
        studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the shown week is cleared here; at this point it is the only loaded week,
                // so one checked day remains for initData to find. Once an arrow is tapped, this
                // adapter is replaced by one whose listener clears every loaded week.
                for (WeekDateBean dateBean : dateListCurrent) {
                    dateBean.setCheck(false);
                }
                dateListCurrent.get(position).setCheck(true);

                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }
        });

        // Items scroll horizontally; the adapter shares the data list, so initData's clear and
        // addAll appear after notifyDataSetChanged.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new StudentAllTaskDetailsAdapter(mContext, R.layout.item_all_task_details_child, data, glide);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops a second tap that ClickUtils counts as too quick, so one tap cannot open two
            // screens.
            if (ClickUtils.isFastDoubleClick()) return;
            // Status 3 is the same number as scr_status 3 in the filter; such items open the
            // reason popup first and skip the opening-time check.
            if (data.get(position).getStudentStatus() == 3) {
                //显示重做原因
                showPopupRedo(data.get(position));
            } else {
                try {
                    // dateToStamp2 turns the item's opening time into a timestamp, and
                    // getDaysBetweenTimestamps counts days from it. Only a count of zero or less
                    // opens the resource, so a positive count makes the tap do nothing. A
                    // ParseException from an unreadable time is printed, and nothing opens.
                    daysBetweenTimestamps = DateUtils.getDaysBetweenTimestamps(DateUtils.dateToStamp2(data.get(position).getOpeningTime()));
                    if (daysBetweenTimestamps <= 0) {
                        // Passes the textbook ids, the item id as task id, its status, its ts id
                        // and its material name; getChapterResource uses them to pick and start
                        // the target screen.
                        getChapterResource(data.get(position).getTextbooksIds(), data.get(position).getId(), data.get(position).getStudentStatus(), data.get(position).getTsId(), data.get(position).getMaterialName());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread because it reaches views through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Reloads with the current page, status and day; other event codes are ignored.
        if (eventMessage.getCode() == EventMessageCode.REFRESH_TASK) {
            //刷新任务数据
            initData();
        }
    }

    @Override
    public void initData() {
        // Only type 2 filters by day; for other types, opening_time keeps its empty starting
        // value.
        if (task_type == 2) {
            //每次初始化将时间换成默认的
            opening_time = DateUtils.getNowTime();
            // Scans weeks in list order and stops at the first checked day; the found flag carries
            // the inner break out to the outer loop. The arrow-built day listeners clear checks in
            // every loaded week before marking one, so after such a tap only that day matches.
            for (List<WeekDateBean> weekDateBeanList : dateListAll) {
                boolean found = false;
                for (WeekDateBean dateBean : weekDateBeanList) {
                    if (dateBean.isCheck()) {
                        opening_time = DateUtils.formatDate(dateBean.getCalendar().getTime());
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        }

        // Cleared before every request, so each load replaces the list rather than appending to
        // it. The adapter is notified when the list is cleared; when the result is empty the list
        // is hidden. Only the latest request's response fills it.
        data.clear();
        adapter.notifyDataSetChanged();
        // Claims this request's number before sending; the callback compares against it.
        final int seq = ++listRequestSeq;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);//	当前页
        paramsMap.put("limit", limit);//	每页记录数：20
        // link_id carries the task id received through start.
        paramsMap.put("link_id", id);
        paramsMap.put("scr_status", scr_status);// 状态（全部 未完成 已检查 等）=-1 未完成   =1 待检查 =2 已检查 =3 待重做 =0 全部  =4已点评  =5已过期
        paramsMap.put("opening_time", opening_time);//计划时间

        // OkGoUtils builds a GET with these params and the user token; the listener below handles
        // the reply.
        OkGoUtils.getInstance()
                //任务页面接口
                .url("https://app.example/teacher/student.task/taskInfo")
                .tag("全部任务--任务详情")
                .paramsMap(paramsMap).userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // A newer request has started since this one, so its reply is dropped;
                        // otherwise an older reply could fill the list cleared for the newer one.
                        if (seq != listRequestSeq) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString turns a numeric code into text, so both 1 and "1" pass.
                            if ("1".equals(jsonObject.getString("code"))) {
                                // Parsed with Gson only after the raw code check passes, so the
                                // typed bean is built only for successful replies.
                                StudentAllTaskDetailsBean bean = new Gson().fromJson(result, StudentAllTaskDetailsBean.class);
                                if (bean.getCode() == 1) {
                                    // data was already emptied before the request, so an empty
                                    // result only has to swap the list for the empty-data image.
                                    if (bean.getData().getData().size() > 0) {
                                        binding.recyclerView.setVisibility(View.VISIBLE);
                                        binding.ivEmptyData.setVisibility(View.GONE);
                                        data.addAll(bean.getData().getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        binding.recyclerView.setVisibility(View.GONE);
                                        binding.ivEmptyData.setVisibility(View.VISIBLE);
                                    }

                                    //显示起止时间
                                    binding.tvTime.setText("起止时间：" + bean.getData().getTaskInfo().getStartTime().substring(0, 10) + " —— " + bean.getData().getTaskInfo().getEndTime().substring(0, 10));
                                }
                            } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                LoginActivity.start(mContext);
                                finishAty();
                            } else {
                                // Any other code than 1 shows the server's msg.
                                ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a missing code or msg key, lands here as a
                            // generic data-error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String error) {
                        // Keeps the base listener's error handling, then also shows the error
                        // text.
                        super.onError(requestCode, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    /**
     * 重做理由
     *
     * @param data
     */
    private void showPopupRedo(StudentAllTaskDetailsBean.DataBeanX.DataBean data) {
        // Built fresh on each call; the confirm handler captures the item passed in.
        final BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        TextView tvMsg = basePopuView.findViewById(R.id.tv_msg);
        TextView tvConfirm = basePopuView.findViewById(R.id.tvConfirm);
        tvTitle.setText("重做理由");
        // The reason text comes straight from the item; the close icon and close button only
        // dismiss.
        tvMsg.setText(data.getRejectedReason());
        tvConfirm.setText("去重做");

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> basePopuView.dismiss());
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(v -> basePopuView.dismiss());
        // Confirm dismisses first, then loads the resource with the item's current status, which
        // the next screen receives as state.
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            basePopuView.dismiss();
            getChapterResource(data.getTextbooksIds(), data.getId(), data.getStudentStatus(), data.getTsId(), data.getMaterialName());
        });

        // Taps outside do not close the centred popup, so it ends only through its three views.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }


    /**
     * 获取资料信息
     */
    private void getChapterResource(String res_id, int task_id, int state, int ts_id, String materialName) {
        // The only request parameter is res_id, the item's textbook ids string; the other
        // arguments are kept for starting the next screen.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("res_id", res_id);// 资源ID
        OkGoUtils.getInstance()
                .url("https://app.example/teacher/student.task/getChapterResource")
                .tag("获取资料信息")
                .paramsMap(paramsMap).userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply with no code key is ignored without any message.
                            if (!jsonObject.has("code")) {
                                return;
                            }
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                //跳转时分类讨论
                                if (data.getInt("type") == 1) {
                                    //音频
                                    String content = data.getString("content");
                                    String cover_url = data.getString("cover_url");
                                    AudioPlayActivity.start(mContext, content, cover_url, task_id, state, res_id, 0, materialName);
                                } else if (data.getInt("type") == 2) {
                                    //视频
                                    String content = data.getString("content");
                                    String cover_url = data.getString("cover_url");
                                    VideoPlayActivity.start(mContext, content, cover_url, task_id, state, res_id, 0, materialName);
                                } else if (data.getInt("type") == 3) {
                                    //图文
                                    if (state == 4) {
                                        //点评详情
                                        TaskCommentDetailsGraphicActivity.start(mContext, ts_id);
                                    } else {
                                        // Integer.parseInt needs res_id to be a plain integer; a
                                        // non-numeric value throws NumberFormatException, which is
                                        // caught below as a data error.
                                        GraphicActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, state, ts_id);
                                    }
                                } else if (data.getInt("type") == 4) {
                                    //段落练习4
                                    if (state == 4) {
                                        //点评详情
                                        TaskCommentDetailsParagraphActivity.start(mContext, ts_id);
                                    } else {
                                        ParagraphActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, state, ts_id);
                                    }
                                }
                            } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                // Same expired-session handling as the list request, except that
                                // this screen is not finished here.
                                UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                LoginActivity.start(mContext);
                            } else {
                                ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String error) {
                        super.onError(requestCode, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });

        // Opens the status filter popup, placed near tvState.
        binding.tvState.setOnClickListener(v -> {
            showPopupState();
        });

        //上翻
        binding.ivLast.setOnClickListener(v -> {
            // At the first loaded week, an earlier week is built and inserted at index 0, so the
            // position stays 0 while every stored week shifts up by one. Example: weeks [A, B] at
            // position 0 become [A-1, A, B], and position 0 now shows A-1.
            if (currentDataPosition == 0) {
                //获取这一组第一天的时间
                Calendar calendarFriday = dateListAll.get(currentDataPosition).get(0).getCalendar();

                //获取上一周的
                Calendar newCalendar = Calendar.getInstance();
                // Copies the time into a new Calendar, so the -7 days does not move the calendar
                // stored in the week's first entry.
                newCalendar.setTime(calendarFriday.getTime());
                newCalendar.add(Calendar.DAY_OF_YEAR, -7);//往前倒退一周

                //计算出上一周的日期数据list
                List<WeekDateBean> dateListWeekIndex = DateUtils.getWeekDate(newCalendar);

                //将现在的日期数据list 添加到 dateListAll，而且 加在最前面
                dateListAll.add(0, dateListWeekIndex);
                L.d("新增：" + dateListWeekIndex.toString());

                // The new week becomes the shown one; changing weeks alone does not reload the
                // list, only a day tap does.
                dateListCurrent = dateListWeekIndex;

                //日历
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                // A new adapter is set for each shown week, because an adapter holds the list it
                // was built with and dateListCurrent now names a different list.
                binding.rvCalendar.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clears check marks in every loaded week, not only the shown one, so
                        // initData's scan finds only the tapped day. The second loop repeats this
                        // for dateListCurrent, which is already one of the loaded weeks.
                        for (List<WeekDateBean> dateBeanList : dateListAll) {
                            for (WeekDateBean dateBean : dateBeanList) {
                                dateBean.setCheck(false);
                            }
                        }
                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);

                        adapter.notifyDataSetChanged();

                        page = 1;
                        initData();
                    }
                });

                // Already 0, since the inserted week sits at the front.
                currentDataPosition = 0;
            } else {
                // Stepping back inside the loaded weeks reuses the stored list, with its check
                // marks as they were left.
                currentDataPosition--;
                dateListCurrent = dateListAll.get(currentDataPosition);

                //周日历
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.rvCalendar.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> dateBeanList : dateListAll) {
                            for (WeekDateBean dateBean : dateBeanList) {
                                dateBean.setCheck(false);
                            }
                        }
                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);

                        adapter.notifyDataSetChanged();

                        page = 1;
                        initData();
                    }
                });
            }
        });

        //下翻
        binding.ivNext.setOnClickListener(v -> {
            // At the last loaded week, a later week is appended and the position moves to it;
            // otherwise the position steps forward into a stored week. Example: [A, B] at position
            // 1 becomes [A, B, B+1] at position 2.
            if (currentDataPosition == dateListAll.size() - 1) {
                //得到当前周的 第一天的时间
                Calendar calendarFriday = dateListAll.get(currentDataPosition).get(0).getCalendar();

                //获取下一周的
                Calendar newCalendar = Calendar.getInstance();
                // Works on a copy, as the back arrow does, so the +7 days does not shift the
                // stored first-day calendar.
                newCalendar.setTime(calendarFriday.getTime());
                newCalendar.add(Calendar.DAY_OF_YEAR, 7);//往后推一周

                //计算出下一周的日期数据list
                List<WeekDateBean> dateListWeekIndex = DateUtils.getWeekDate(newCalendar);

                //将现在的日期数据list 添加到 dateListAll
                dateListAll.add(dateListWeekIndex);

                dateListCurrent = dateListWeekIndex;

                //日历
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.rvCalendar.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> dateBeanList : dateListAll) {
                            for (WeekDateBean dateBean : dateBeanList) {
                                dateBean.setCheck(false);
                            }
                        }
                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);

                        adapter.notifyDataSetChanged();

                        initData();
                    }
                });

                // Incremented after the append, so it equals the new last index.
                currentDataPosition++;
            } else {
                // Stepping forward inside the loaded weeks reuses the stored list and its check
                // marks.
                currentDataPosition++;
                dateListCurrent = dateListAll.get(currentDataPosition);

                //周日历
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.rvCalendar.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> dateBeanList : dateListAll) {
                            for (WeekDateBean dateBean : dateBeanList) {
                                dateBean.setCheck(false);
                            }
                        }
                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);

                        adapter.notifyDataSetChanged();

                        page = 1;
                        initData();
                    }
                });
            }
        });

    }

    /**
     * 显示状态弹窗
     */
    private void showPopupState() {
        // Builds a new popup each time but shares stateData, so the check flags from the last
        // choice remain when it opens again.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);//定义布局
        RecyclerView recyclerView = basePopuView.findViewById(R.id.popup_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        recyclerView.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//设置子项点击事件：返回子项数据bean，子项view，子项位置position
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (StateDataBean bean : stateData) {
                    bean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                // The option's id becomes the filter sent as scr_status, and its label replaces
                // tvState's text.
                scr_status = stateData.get(position).getId();
                binding.tvState.setText(stateData.get(position).getName());

                // Reloads before dismissing; page is left unchanged.
                initData();
                basePopuView.dismiss();
            }
        });

        // The popup is placed from tvState's on-screen position, shifted left by width and down by
        // height. Example: tvState at x 600, y 200 with a second window value of 1920 uses 80 and
        // 110, giving a popup at 520, 310.
        int[] location = new int[2];
        binding.tvState.getLocationOnScreen(location);
        int width = 50;
        int height = 70;
        // The larger offsets apply when the second value returned by ScreenUtils.getWindowWH is at
        // least 1080.
        if (ScreenUtils.getWindowWH(StudentAllTaskDetailsActivity.this)[1] >= 1080) {
            width = 80;
            height = 110;
        }
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(location[0] - width, location[1] + height);
    }

    /**
     * Weeks kept in date order; the back arrow inserts at the front and the next arrow appends, so
     * the list only grows while the screen is open.
     */
    List<List<WeekDateBean>> dateListAll = new ArrayList<>();//已加载的各周日期集合
    /**
     * After initView, this is the list at currentDataPosition in dateListAll, shared with the
     * current calendar adapter.
     */
    List<WeekDateBean> dateListCurrent = new ArrayList<>();//用于列表显示的当前周
    /**
     * Set in initView to the first loaded week.
     */
    private List<WeekDateBean> dateListToday = new ArrayList<>();

    /**
     * Index into dateListAll of the shown week; the arrows keep it between 0 and size minus one.
     */
    private int currentDataPosition = 0;//当前选中的周的位置

    /**
     * Builds seven entries labelled Monday through Sunday by moving the given calendar to each
     * weekday in turn, so the calendar passed in is changed and ends on the Sunday of its week.
     * Which dates those are depends on the calendar's first day of week, since
     * Calendar.set(DAY_OF_WEEK) stays within the current week.
     */
    private List<WeekDateBean> getWeekDate(Calendar calendar) {
        List<WeekDateBean> list = new ArrayList<>();
        //第一天
        WeekDateBean bean = new WeekDateBean();
        bean.setWeek("周一");
        setCalendarDate(bean, calendar, Calendar.MONDAY);
        list.add(bean);
        //第二天
        bean = new WeekDateBean();
        bean.setWeek("周二");
        setCalendarDate(bean, calendar, Calendar.TUESDAY);
        list.add(bean);
        //第三天
        bean = new WeekDateBean();
        bean.setWeek("周三");
        setCalendarDate(bean, calendar, Calendar.WEDNESDAY);
        list.add(bean);
        //第四天
        bean = new WeekDateBean();
        bean.setWeek("周四");
        setCalendarDate(bean, calendar, Calendar.THURSDAY);
        list.add(bean);
        //第五天
        bean = new WeekDateBean();
        bean.setWeek("周五");
        setCalendarDate(bean, calendar, Calendar.FRIDAY);
        list.add(bean);
        //第六天
        bean = new WeekDateBean();
        bean.setWeek("周六");
        setCalendarDate(bean, calendar, Calendar.SATURDAY);
        list.add(bean);
        //第七天
        bean = new WeekDateBean();
        bean.setWeek("周日");
        setCalendarDate(bean, calendar, Calendar.SUNDAY);
        list.add(bean);
        return list;
    }

    /**
     * 设置显示的日期
     *
     * @param bean
     * @param calendar
     * @param dayOfWeek
     */
    private void setCalendarDate(WeekDateBean bean, Calendar calendar, int dayOfWeek) {
        // Moves the caller's calendar to the requested weekday in place, then reads year, month
        // (0-based, hence + 1) and day from it.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//月
        int day = calendar.get(Calendar.DAY_OF_MONTH);//日
        bean.setMonth(month);
        bean.setDay(day);
        try {
            Calendar cal = Calendar.getInstance();

            // Month and day are not zero-padded; SimpleDateFormat's parser still accepts single
            // digits for MM and dd, so cal ends up at midnight of that day.
            String date = year + "-" + month + "-" + day;

            Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            if (date1 != null) {
                cal.setTime(date1);
            }

            // Reached only if parsing succeeded; a ParseException leaves the bean's calendar unset
            // and is only printed.
            bean.setCalendar(cal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The check flag is tested with DateUtils.isToday on the moved calendar, not on cal, and
        // is true only for the entry it accepts.
        bean.setCheck(DateUtils.isToday(calendar));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it, EventBus would keep delivering to
        // this finished activity and holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

}
