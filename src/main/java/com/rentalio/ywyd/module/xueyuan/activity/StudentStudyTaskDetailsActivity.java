/*
 * Shows one student's study tasks for a chosen day, with a Monday-to-Sunday date strip, a status
 * filter popup and a paged, pull-to-refresh task list. Each change of day, status filter or page
 * calls initShowData. It reads the single checked day across all weeks built so far, together with
 * the shared page and state fields, and fetches one page of tasks into showData. Week navigation
 * builds more weeks on demand into dateListAll and swaps in a new date adapter each time. Tapping
 * a task's operation area may post a check request and then opens the matching review screen.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityStudentStudyTaskDetailsBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.PopupListAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyTaskDateAdapter;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyTaskDetailsAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyTaskDetailsBean;
import com.rentalio.ywyd.module.xueyuan.bean.WeekDateBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情
 */
public class StudentStudyTaskDetailsActivity extends BaseActivity {


    /**
     * Intent extra key shared by start() and initGetIntent(), so both sides must use this same
     * constant.
     */
    private static String STUDENT_ID = "student_id";
    private ActivityStudentStudyTaskDetailsBinding binding;
    private String student_id;//学员id

    /**
     * Recreated every time the status popup opens; it renders the shared stateData list, so check
     * flags persist between popups.
     */
    private PopupListAdapter popupListAdapter;

    /**
     * Replaced with a new instance, with a fresh click listener, whenever the strip shows a
     * different week, because each adapter is bound to one week's list.
     */
    private StudentStudyTaskDateAdapter studentStudyTaskDateAdapter;
    private StudentStudyTaskDetailsAdapter studentStudyTaskDetailsAdapter;

    private RequestManager glide;

    /**
     * Launches the screen for one student; the id is later sent as the student_id request
     * parameter on every task list request.
     */
    public static void start(Context mContext, String student_id) {
        Intent intent = new Intent(mContext, StudentStudyTaskDetailsActivity.class);
        intent.putExtra(STUDENT_ID, student_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // getStringExtra returns null when the extra is absent, and that null is then put into the
        // request parameters as is.
        student_id = getIntent().getStringExtra(STUDENT_ID);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentStudyTaskDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Filter options for the popup; each id is sent unchanged as scr_status, and the first
        // entry (id 0) starts checked to match the initial state value of 0.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(-1, "未完成", false));
        stateData.add(new StateDataBean(3, "待重做", false));
        stateData.add(new StateDataBean(1, "待检查", false));
        stateData.add(new StateDataBean(2, "已检查", false));
        stateData.add(new StateDataBean(4, "已点评", false));

        glide = Glide.with(mContext);

        // Building the week from the current time marks today's entry as checked, so the first
        // request filters on today.
        List<WeekDateBean> weekDate = getWeekDate(Calendar.getInstance());
        dateListAll.add(weekDate);
        // The first week sits at index 0 and currentDataPosition starts at 0, so both point at the
        // same list.
        dateListCurrent = dateListAll.get(0);
        dateListToday = dateListAll.get(0);

        // Seven columns lay out exactly one week per row, matching the seven entries getWeekDate
        // returns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
        binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);

        // This first listener clears only the visible week; it is enough at start because only one
        // week exists, while the listeners set during navigation clear every week.
        studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (WeekDateBean weekDateBean : dateListCurrent) {
                    weekDateBean.setCheck(false);
                }

                dateListCurrent.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                page = 1;
                initShowData();
            }
        });


        Utils.hideSmartFreshFooter(binding.includeRecyclerView.classicsFooter);
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        studentStudyTaskDetailsAdapter = new StudentStudyTaskDetailsAdapter(R.layout.item_study_task_details, showData, glide);
        binding.includeRecyclerView.recyclerView.setAdapter(studentStudyTaskDetailsAdapter);
        // Only the ll_operation child reacts, and ClickUtils drops rapid repeat taps so a double
        // tap cannot send two check requests.
        studentStudyTaskDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_operation) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Tasks with a status of 0 or below do nothing; status 1 also posts setCheck, and
                // the review request is sent straight after without waiting for it, so both run at
                // once.
                if (showData.get(position).getStudentStatus() > 0) {
                    if (showData.get(position).getStudentStatus() == 1) {
                        setCheck(showData.get(position).getTsId());
                    }
                    reviewDetails(showData.get(position).getTsId(), 0);
                }
            }
        });
    }

    @Override
    public void initData() {

        // Kept as a thin entry point so refresh, load-more, filter and check success all reload
        // through the same path as the first load.
        initShowData();
    }

    /**
     * Weeks in calendar order, earliest first; earlier weeks are inserted at index 0 and later
     * ones appended, so indices shift when going back past the start.
     */
    List<List<WeekDateBean>> dateListAll = new ArrayList<>();
    List<WeekDateBean> dateListCurrent = new ArrayList<>();
    private List<WeekDateBean> dateListToday = new ArrayList<>();
    /**
     * Index into dateListAll of the week shown in the strip; navigation keeps it in the range 0 to
     * size-1.
     */
    private int currentDataPosition = 0;

    /**
     * Backing list of the task adapter; RefreshUtils fills or replaces it depending on whether
     * page is 1.
     */
    private List<StudentStudyTaskDetailsBean.DataBeanX.DataBean> showData = new ArrayList<>();

    private List<StateDataBean> stateData = new ArrayList<>();

    /**
     * Works out the request day and fetches one page of tasks. The first checked day found,
     * searching weeks from earliest, becomes to_time. If no day is checked, for instance after the
     * today button clears every flag, the current time from DateUtils is used instead.
     */
    final void initShowData() {
        String to_time = DateUtils.getNowTime();
        // The inner break stops at the checked day in a week, and is_ok then stops the outer loop,
        // so only the earliest checked day is used.
        for (List<WeekDateBean> weekDateBeanList : dateListAll) {
            boolean is_ok = false;
            for (WeekDateBean weekDateBean : weekDateBeanList) {
                if (weekDateBean.isCheck()) {
                    to_time = DateUtils.formatDate(weekDateBean.getCalendar().getTime());
                    is_ok = true;
                    break;
                }
            }
            if (is_ok) {
                break;
            }
        }


        //请求数据
        Map<String, Object> params = new HashMap<>();
        // page and state are shared fields set by the callers before this call, so callers must
        // reset page to 1 before a new filter or day.
        params.put("page", page);
        params.put("limit", limit);
        params.put("student_id", student_id);
        params.put("to_time", to_time);
        params.put("scr_status", state);

        OkGoUtils.getInstance().url("https://api.example/teacher/student/studentTaskInfo").tag("学生任务详情").paramsMap(params).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A reply without a code key is ignored: no toast is shown and the list is
                    // left as it was.
                    if (json.has("code")) {
                        if ("1".equals(json.getString("code"))) {
                            //请求成功
                            StudentStudyTaskDetailsBean bean = new Gson().fromJson(result, StudentStudyTaskDetailsBean.class);

                            if (bean.getCode() == 1) {
                                //设置recycler的刷新数据
                                boolean lastPage = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(),
                                        lastPage, showData, bean.getData().getData(), studentStudyTaskDetailsAdapter,
                                        binding.includeRecyclerView.smartRefresh, binding.includeRecyclerView.llPlaceholder);
                            } else {
                                ToastUtils.getInstance().toast(bean.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            finishAty();
                        } else {
                            ToastUtils.getInstance().toast(json.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCode, String msg) {
                super.onError(requestCode, msg);
                // RefreshUtils returns the page value to keep after a failure, so a failed
                // load-more does not leave page past the last loaded page.
                page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.includeRecyclerView.smartRefresh);
                ToastUtils.getInstance().toast(msg);
            }
        });


    }


    /**
     * Posts the check for one task by its ts_id; on success the list reloads from page 1 so the
     * row shows its new status.
     */
    private void setCheck(int ts_id) {
        //请求数据
        Map<String, Object> params = new HashMap<>();
        params.put("ts_id", ts_id);
        OkGoUtils.getInstance().url("https://api.example/teacher/task/setCheck").tag("任务检查").paramsMap(params).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("code")) {
                        if ("1".equals(json.getString("code"))) {
                            //请求成功
                            SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                            if (bean.getCode() == 1) {
                                ToastUtils.getInstance().toast(bean.getMsg());
                                // This reloads from the first page with the status filter and
                                // selected day so the row shows its new status.
                                page = 1;
                                initData();
                            } else {
                                ToastUtils.getInstance().toast(bean.getMsg());
                            }
                        } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            finishAty();
                        } else {
                            ToastUtils.getInstance().toast(json.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCode, String msg) {
                super.onError(requestCode, msg);
                ToastUtils.getInstance().toast(msg);
            }
        });


    }

    /**
     * Fetches a task's review data and opens the screen that suits its content type. The position
     * argument is not read here.
     */
    private void reviewDetails(int ts_id, int position) {
        //请求数据
        Map<String, Object> params = new HashMap<>();
        params.put("ts_id", ts_id);
        OkGoUtils.getInstance().url("https://api.example/teacher/task/reviewDetails").tag("任务点评详情").paramsMap(params).userToken().executeGet(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("code")) {
                        if ("1".equals(json.getString("code"))) {
                            //请求成功
                            JSONObject book_res = json.getJSONObject("data").getJSONObject("child").getJSONObject("book_res");
                            String avatar_url = json.getJSONObject("data").getJSONObject("student").getString("avatar_url");
                            String remarks_nickname = json.getJSONObject("data").getJSONObject("student").getString("remarks_nickname");
                            String nickname = json.getJSONObject("data").getJSONObject("student").getString("nickname");
                            int type = book_res.getInt("type");
                            // Types 1 and 2 pass the media content, cover and student names to the
                            // audio or video screen, types 3 and 4 pass only ts_id, and any other
                            // type opens nothing.
                            if (type == 1) {//语音
                                String content = book_res.getString("content");
                                String cover_url = book_res.getString("cover_url");
                                StudentStudyWorksDetailsAudioActivity.start(mContext, content, cover_url, avatar_url, remarks_nickname, nickname);
                            } else if (type == 2) {//视频
                                String content = book_res.getString("content");
                                String cover_url = book_res.getString("cover_url");
                                StudentStudyWorksDetailsVideoActivity.start(mContext, content, cover_url, avatar_url, remarks_nickname, nickname);
                            } else if (type == 3) {
                                StudentStudyWorksDetailsActivity.start(mContext, ts_id);
                            } else if (type == 4) {//段落
                                StudentStudyWorksDetailsParagraphActivity.start(mContext, ts_id);
                            }

                        } else if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                            UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                            LoginActivity.start(mContext);
                            finishAty();
                        } else {
                            ToastUtils.getInstance().toast(json.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCode, String msg) {
                super.onError(requestCode, msg);
                ToastUtils.getInstance().toast(msg);
            }
        });


    }

    //分页数据所需参数
    private int page = 1;//页数
    /**
     * Sent with each task list request; page starts at 1 and is changed by refresh, load-more,
     * day, filter and check actions.
     */
    private int limit = 20;//数量

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finishAty());
        binding.llState.setOnClickListener(view -> showPopupState());
        binding.includeRecyclerView.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves forward one page before loading; onError may step it back through
                // setRefreshSettingFail.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        // Shows the previous week; at index 0 a new earlier week is built and inserted, otherwise
        // an already built week is shown. The selected day and the task list are left unchanged
        // until a day is tapped.
        binding.ivLast.setOnClickListener(view -> {
            if (currentDataPosition == 0) {
                // Entry 0 of each week is Monday, so subtracting seven days from its calendar
                // lands on the previous Monday.
                Calendar beginCalendar = dateListAll.get(currentDataPosition).get(0).getCalendar();
                Calendar lastCalendar = Calendar.getInstance();
                // Copying the time into a new Calendar matters because add and getWeekDate both
                // move the calendar they are given, and beginCalendar is stored in a bean.
                lastCalendar.setTime(beginCalendar.getTime());
                lastCalendar.add(Calendar.DAY_OF_YEAR, -7);
                List<WeekDateBean> weekDateBeanList = getWeekDate(lastCalendar);
                // Inserting at the front puts the new week at index 0, so currentDataPosition
                // stays 0 rather than being decremented.
                dateListAll.add(0, weekDateBeanList);
                L.d("新增：" + weekDateBeanList.toString());
                dateListCurrent = weekDateBeanList;
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clearing every built week, not just the visible one, keeps at most one
                        // checked day overall, which initShowData relies on to pick to_time.
                        for (List<WeekDateBean> weekDateBeanList1 : dateListAll) {
                            for (WeekDateBean wdb : weekDateBeanList1) {
                                wdb.setCheck(false);
                            }
                        }


                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }

                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
                currentDataPosition = 0;
            } else {
                // An earlier week already exists, so only the index moves and the stored list is
                // shown again with its old check flags.
                currentDataPosition--;
                dateListCurrent = dateListAll.get(currentDataPosition);
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> weekDateBeanList1 : dateListAll) {
                            for (WeekDateBean wdb : weekDateBeanList1) {
                                wdb.setCheck(false);
                            }
                        }


                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }

                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
            }
        });

        // Shows the next week, building and appending a new one when the last built week is on
        // screen; as with the previous-week button, no data is reloaded here.
        binding.ivNext.setOnClickListener(view -> {
            // At the last index the next Monday is the current week's Monday plus seven days; the
            // new week is appended, so the index is raised by one afterwards.
            if (currentDataPosition == dateListAll.size() - 1) {
                Calendar beginCalendar = dateListAll.get(currentDataPosition).get(0).getCalendar();
                Calendar lastCalendar = Calendar.getInstance();
                lastCalendar.setTime(beginCalendar.getTime());
                lastCalendar.add(Calendar.DAY_OF_YEAR, 7);
                List<WeekDateBean> weekDateBeanList = getWeekDate(lastCalendar);
                dateListAll.add(weekDateBeanList);
                dateListCurrent = weekDateBeanList;
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> weekDateBeanList1 : dateListAll) {
                            for (WeekDateBean wdb : weekDateBeanList1) {
                                wdb.setCheck(false);
                            }
                        }

                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }

                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
                // Raised only after the append, so the index points at the new last element.
                currentDataPosition++;
            } else {
                currentDataPosition++;
                dateListCurrent = dateListAll.get(currentDataPosition);
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> weekDateBeanList1 : dateListAll) {
                            for (WeekDateBean wdb : weekDateBeanList1) {
                                wdb.setCheck(false);
                            }
                        }


                        for (WeekDateBean weekDateBean : dateListCurrent) {
                            weekDateBean.setCheck(false);
                        }

                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
            }
        });

        // Clears every selection, shows the week that contains today and reloads page 1.
        binding.tvToday.setOnClickListener(view -> {
            for (List<WeekDateBean> weekDateBeanList1 : dateListAll) {
                for (WeekDateBean wdb : weekDateBeanList1) {
                    wdb.setCheck(false);
                }
            }
            // Finds the first built week holding today's date; if none does, currentDataPosition
            // keeps its old value and that week is shown.
            for (int i = 0; i < dateListAll.size(); i++) {
                boolean flag = false;
                List<WeekDateBean> weekDateBeanList1 = dateListAll.get(i);
                for (WeekDateBean wdb : weekDateBeanList1) {
                    if (DateUtils.isToday(wdb.getCalendar())) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    currentDataPosition = i;
                    break;
                }
            }
            // A new adapter is needed because dateListCurrent now refers to a different list
            // object.
            dateListCurrent = dateListAll.get(currentDataPosition);
            studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
            binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
            studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (List<WeekDateBean> weekDateBeanList1 : dateListAll) {
                        for (WeekDateBean wdb : weekDateBeanList1) {
                            wdb.setCheck(false);
                        }
                    }

                    // The today button does not re-check today's entry, so its own request falls
                    // back to the current time in initShowData until a day is tapped.
                    dateListCurrent.get(position).setCheck(true);
                    adapter.notifyDataSetChanged();
                    page = 1;
                    initShowData();
                }
            });
            page = 1;
            initShowData();
        });

    }

    //获取一周
    private List<WeekDateBean> getWeekDate(Calendar c) {
        // Builds the seven days of the week containing c, Monday first, and moves c along the way.
        // Today's entry comes out checked, so a week built from the current date starts with today
        // selected.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        List<WeekDateBean> dateList = new ArrayList<>();
        WeekDateBean dateBean = new WeekDateBean();
        dateBean.setWeek("周一");
        setCalendarDate(dateBean, c, Calendar.MONDAY);
        dateList.add(dateBean);

        dateBean = new WeekDateBean();
        dateBean.setWeek("周二");
        setCalendarDate(dateBean, c, Calendar.TUESDAY);
        dateList.add(dateBean);

        dateBean = new WeekDateBean();
        dateBean.setWeek("周三");
        setCalendarDate(dateBean, c, Calendar.WEDNESDAY);
        dateList.add(dateBean);

        dateBean = new WeekDateBean();
        dateBean.setWeek("周四");
        setCalendarDate(dateBean, c, Calendar.THURSDAY);
        dateList.add(dateBean);

        dateBean = new WeekDateBean();
        dateBean.setWeek("周五");
        setCalendarDate(dateBean, c, Calendar.FRIDAY);
        dateList.add(dateBean);

        dateBean = new WeekDateBean();
        dateBean.setWeek("周六");
        setCalendarDate(dateBean, c, Calendar.SATURDAY);
        dateList.add(dateBean);

        dateBean = new WeekDateBean();
        dateBean.setWeek("周日");
        setCalendarDate(dateBean, c, Calendar.SUNDAY);
        dateList.add(dateBean);

        return dateList;


    }

    private void setCalendarDate(WeekDateBean dateBean, Calendar c, int calendar) {
        // Setting DAY_OF_WEEK moves c in place within its current week. Each call leaves c on the
        // weekday just set, so after getWeekDate the caller's calendar sits on Sunday's date.
        // getWeekDate sets that calendar's first day of week to Monday, so the seven dates run
        // Monday to Sunday.
        c.set(Calendar.DAY_OF_WEEK, calendar);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to store the month as people read it; a
        // zero-based value of 0 becomes 1.
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);

        // A separate calendar is stored in the bean so that c, which the next weekday moves again,
        // is not shared between days.
        Calendar calendar2 = Calendar.getInstance();
        dateBean.setMonth(month);
        dateBean.setDay(date);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Parsing the year-month-day string gives midnight of that day, so the stored calendar
            // carries no time of day; if parsing fails the bean gets no calendar and the error is
            // only printed.
            Date d = sdf.parse(year + "-" + month + "-" + date);
            if (d != null) {
                calendar2.setTime(d);
            }
            dateBean.setCalendar(calendar2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Today's day is marked checked in every week built, so the week built at start begins
        // with today selected.
        if (DateUtils.isToday(c)) {
            dateBean.setCheck(true);
        } else {
            dateBean.setCheck(false);
        }


    }

    /**
     * Status filter sent as scr_status; 0 matches the first popup entry, which starts checked.
     */
    private int state = 0;

    /**
     * 展示状态
     */
    private void showPopupState() {
        // The popup is created anew on each tap and anchored to llState; its list shares stateData
        // with earlier popups.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);

        RecyclerView recyclerView = basePopuView.findViewById(R.id.popup_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        recyclerView.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (StateDataBean stateDataBean : stateData) {
                    stateDataBean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                // The chosen entry's id becomes the filter, and the list restarts at page 1 before
                // the popup closes.
                state = stateData.get(position).getId();
                page = 1;
                initData();
                basePopuView.dismiss();
            }
        });

        basePopuView.setBackground(R.color.transparent_12)
                .showPopupWindow(binding.llState);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

}
