/*
 * Shows a student's task list for one chosen day, with a seven-day strip above it that steps back
 * and forward by whole weeks and a popup that filters tasks by status. A change of day, week,
 * status, today button, pull-to-refresh, load-more or a REFRESH_TASK event all end in
 * initShowData. It reads the checked day from dateListAll plus page, limit and scr_status, fetches
 * one page and hands it to RefreshUtils to merge into showData. Tapping a row's operation button
 * calls getChapterResource, which asks the server for the resource type and opens the audio,
 * video, graphic or paragraph page. A login-timeout reply clears the stored token and opens the
 * login page.
 */
package com.rentalio.ywyd.module.renwu.activity;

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
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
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
import com.rentalio.ywyd.module.renwu.adapter.StudentTaskDetailsAdapter;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;
import com.rentalio.ywyd.module.renwu.bean.StudentTaskDetailsBean;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyTaskDateAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.WeekDateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers with EventBus in initView and unregisters in onDestroy, so REFRESH_TASK
 * events only reach it between those two calls.
 */
public class StudentMyTaskDetailsActivity extends BaseActivity {
    /**
     * Intent extra key under which start stores the initial status filter and initGetIntent reads
     * it back.
     */
    private static String SCR_STATUS = "scr_status";
    private ActivityStudentStudyTaskDetailsBinding binding;
    private RequestManager glide;
    private StudentTaskDetailsAdapter adapter;
    /**
     * Rows of the task list; this same list object is given to StudentTaskDetailsAdapter and to
     * RefreshUtils, which fills it, so replacing it with a new list would cut the adapter off from
     * the data.
     */
    private List<StudentTaskDetailsBean.DataBeanX.DataBean> showData = new ArrayList<>();
    /**
     * Every week built so far, from earliest to latest; previous-week inserts at the front,
     * next-week appends, and no week is ever removed. The check flag on a day bean marks the
     * selected day.
     */
    List<List<WeekDateBean>> dateListAll = new ArrayList<>();
    /**
     * The week shown in the top strip; it is the same list object as
     * dateListAll.get(currentDataPosition).
     */
    List<WeekDateBean> dateListCurrent = new ArrayList<>();
    private StudentStudyTaskDateAdapter studentStudyTaskDateAdapter;
    private PopupListAdapter popupListAdapter;
    private List<WeekDateBean> dateListToday = new ArrayList<>();
    /**
     * Index into dateListAll of the week shown in the strip.
     */
    private int currentDataPosition = 0;
    /**
     * Status filter sent as scr_status; 0 is the "全部" entry in getStateData and also the value
     * used when no extra was passed.
     */
    private int scr_status = 0;
    /**
     * 1-based page number; reset to 1 whenever the day or filter changes, raised by one on
     * load-more.
     */
    int page = 1;
    private int limit = 20;
    /**
     * Options for the status popup, filled by getStateData.
     */
    private List<StateDataBean> stateData = new ArrayList<>();

    /**
     * 启动页面
     */
    public static void start(Context mContext, int data) {
        Intent intent = new Intent(mContext, StudentMyTaskDetailsActivity.class);
        // The int becomes the starting scr_status of the new screen.
        intent.putExtra(SCR_STATUS, data);
        mContext.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        //获取传过来的筛选状态
        Intent intent = getIntent();
        // A missing extra gives 0, the all-status filter.
        scr_status = intent.getIntExtra(SCR_STATUS, 0);
    }

    @Override
    public View initLayout() {
        binding = ActivityStudentStudyTaskDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //获取加载图片的对象
        glide = Glide.with(mContext);
        // After this call, onMessageEvent receives posted EventMessages on the main thread.
        EventBus.getDefault().register(this);
        // 获取本周日期
        List<WeekDateBean> weekDate = DateUtils.getWeekDate(Calendar.getInstance(Locale.CHINA));
        // The week built for the current time is index 0, so the initial currentDataPosition of 0
        // points at it.
        dateListAll.add(weekDate);
        dateListCurrent = dateListAll.get(0);
        dateListToday = dateListCurrent;

        // Seven columns, so one week fills one row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
        binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
        // Tapping a day clears the check flags of the shown week, checks the tapped day and
        // reloads from page 1; initShowData then finds that checked day.
        studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (WeekDateBean bean : dateListCurrent) {
                    bean.setCheck(false);
                }
                dateListCurrent.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                page = 1;
                initShowData();
            }
        });


        Utils.hideSmartFreshFooter(binding.includeRecyclerView.classicsFooter);
        binding.includeRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudentTaskDetailsAdapter(R.layout.item_student_task_details, showData, glide);
        binding.includeRecyclerView.recyclerView.setAdapter(adapter);
        // Only tv_operation2 reacts; isFastDoubleClick drops quick repeated taps so one tap opens
        // one page. The row's textbook ids, task id, student status, ts id and material name are
        // forwarded.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_operation2) {
                if (ClickUtils.isFastDoubleClick()) return;
                getChapterResource(showData.get(position).getTextbooksIds(), showData.get(position).getId(), showData.get(position).getStudentStatus(), showData.get(position).getTsId(), showData.get(position).getMaterialName());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Reloads from page 1 with the current date and status.
        if (eventMessage.getCode() == EventMessageCode.REFRESH_TASK) {
            page = 1;
            initShowData();
            return;
        }
    }

    @Override
    public void initData() {
        // Filling the status options first sets tvState from scr_status before the first list
        // request. It reads scr_status, so it must run after initGetIntent has stored the extra.
        getStateData();
        initShowData();
    }

    /**
     * 获取资源参数
     */
    private void getChapterResource(String res_id, int task_id, int state, int ts_id, String materialName) {
        // The server looks up the resource by res_id alone; task_id, state, ts_id and materialName
        // are only forwarded to the page that is opened.
        Map<String,Object> map = new HashMap<>();
        map.put("res_id",res_id);
        OkGoUtils.getInstance().
                url("https://englishread.example/teacher/student.task/getChapterResource").
                tag("获取资料信息").
                paramsMap(map).
                userToken().
                executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.has("code")) {
                                // getString turns a numeric code into text, so both "1" and 1 in
                                // the reply match here.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    // type chooses the page: 1 audio, 2 video, 3 graphic, 4
                                    // paragraph. Any other type leaves the screen unchanged.
                                    int type = dataObject.getInt("type");
                                    if (type == 1) {
                                        String content = dataObject.getString("content");
                                        String coverUrl = dataObject.getString("cover_url");
                                        //跳转到听力播放页
                                        AudioPlayActivity.start(mContext, content, coverUrl, task_id, state, res_id, 0, materialName);
                                    } else if (type == 2) {
                                        String content = dataObject.getString("content");
                                        String coverUrl = dataObject.getString("cover_url");
                                        //跳转到视频播放页
                                        VideoPlayActivity.start(mContext, content, coverUrl, task_id, state, res_id, 0, materialName);
                                    } else if (type == 3) {
                                        //跳转到图文页
                                        if (state == 4) {
                                            // A row whose student status is 4 opens the
                                            // comment-details graphic page keyed by ts_id instead
                                            // of GraphicActivity.
                                            TaskCommentDetailsGraphicActivity.start(mContext, ts_id);
                                        } else {
                                            // res_id must be a decimal integer here.
                                            // Integer.parseInt throws NumberFormatException, which
                                            // the catch below handles.
                                            GraphicActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, state, ts_id);
                                        }
                                    } else if (type == 4) {
                                        //跳转到段落页
                                        if (state == 4) {
                                            // Same status-4 rule as the graphic branch, using the
                                            // paragraph comment-details page.
                                            TaskCommentDetailsParagraphActivity.start(mContext, ts_id);
                                        } else {
                                            ParagraphActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, state, ts_id);
                                        }
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //清空用户token
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    // Unlike the list request, this branch starts login without
                                    // finishing the activity.
                                    LoginActivity.start(mContext);
                                } else {
                                    // Any other code shows the server's msg as a toast.
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Malformed JSON, a missing field or a non-numeric res_id all end here
                            // with a generic toast, and no page opens.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum codeEnum, String msg) {
                        super.onError(codeEnum, msg);
                        // Network or server failures only show the message OnResultListener
                        // supplies; nothing else changes.
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * 任务列表
     */
    final void initShowData() {

        // Used only when no day in any stored week is checked.
        String opening_time = DateUtils.getNowTime();
        // The labelled break leaves both loops at the first checked day, scanning weeks from
        // earliest to latest. If two days were checked, the earlier one would win.
        EXIT:
        for (List<WeekDateBean> list : dateListAll) {
            for (WeekDateBean bean : list) {
                if (bean.isCheck()) {
                    opening_time = DateUtils.formatDate(bean.getCalendar().getTime());
                    break EXIT;
                }
            }
        }
        Map<String,Object> map = new HashMap<>();
        // page, limit, the chosen day and the status filter are the whole query.
        map.put("page",page);
        map.put("limit",limit);
        map.put("opening_time",opening_time);
        map.put("scr_status", scr_status);
        OkGoUtils.getInstance()
                .url("https://englishread.example/teacher/student.task/taskDetial")
                .tag("任务详情(新)")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.has("code")) {
                                // The body is parsed twice: JSONObject for code and msg, Gson for
                                // the typed page data.
                                StudentTaskDetailsBean bean = new Gson().fromJson(data, StudentTaskDetailsBean.class);
                                if (bean.getCode() == 1) {
                                    // For example, currentPage 3 and lastPage 3 gives true;
                                    // currentPage 1 of 3 gives false.
                                    boolean isLastPage = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                    // RefreshUtils gets the request page, perPage, the last-page
                                    // flag, showData and the new rows, along with the adapter,
                                    // refresh layout and placeholder view it updates.
                                    RefreshUtils.getInstance().
                                            setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isLastPage, showData, bean.getData().getData(), adapter, binding.includeRecyclerView.smartRefresh, binding.includeRecyclerView.llPlaceholder);
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    //清空用户token
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    // This list screen closes itself after opening login.
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON leaves showData as it was and shows a
                            // generic toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum codeEnum, String msg) {
                        super.onError(codeEnum, msg);
                        // page takes the value setRefreshSettingFail returns for the failed page,
                        // so the next load-more or refresh starts from that value.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, true, binding.includeRecyclerView.smartRefresh);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    private void getStateData() {
        // Each id is the scr_status value sent to the server; the text is what the popup and
        // tvState show.
        stateData.add(new StateDataBean(0, "全部", true));
        stateData.add(new StateDataBean(-1, "未完成", false));
        stateData.add(new StateDataBean(1, "待检查", false));
        stateData.add(new StateDataBean(2, "已检查", false));
        stateData.add(new StateDataBean(3, "待重做", false));
        stateData.add(new StateDataBean(4, "已点评", false));
        stateData.add(new StateDataBean(5, "已过期", false));
        // Check flags are recomputed from scr_status, so a status passed through start is
        // preselected even though "全部" was built checked. A status with no matching id checks
        // nothing and leaves tvState unchanged.
        for (StateDataBean bean : stateData) {
            bean.setCheck(bean.getId() == scr_status);
            if (bean.getId() == scr_status) {
                binding.tvState.setText(bean.getName());
            }
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finishAty());
        binding.llState.setOnClickListener(v -> showPopupState());
        //上一周
        binding.ivLast.setOnClickListener(v -> {
            // At the earliest stored week a new week is built; for example, with dateListAll [W0]
            // and position 0, one tap gives [W-1, W0] with position still 0.
            if (currentDataPosition == 0) {
                // Taking the first day of the shown week and subtracting 7 days gives a date in
                // the preceding week.
                Calendar calendar = dateListAll.get(currentDataPosition).get(0).getCalendar();
                Calendar last = Calendar.getInstance();
                last.setTime(calendar.getTime());
                last.add(Calendar.DAY_OF_YEAR, -7);
                List<WeekDateBean> lastWeek = DateUtils.getWeekDate(last);
                // Inserting at index 0 shifts every stored week up by one, so position 0 now
                // refers to the new week.
                dateListAll.add(0, lastWeek);
                L.d("新增：" + lastWeek.toString());
                dateListCurrent = lastWeek;
                //更新适配器
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This listener clears the flags in every stored week, so only one day
                        // across dateListAll stays checked and initShowData's scan finds that day.
                        for (List<WeekDateBean> list : dateListAll) {
                            for (WeekDateBean bean : list) {
                                bean.setCheck(false);
                            }
                        }
                        for (WeekDateBean bean : dateListCurrent) {
                            bean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
                currentDataPosition = 0;
            } else {
                // Inside already-built weeks, going back only moves the index; no week is created.
                currentDataPosition--;
                dateListCurrent = dateListAll.get(currentDataPosition);
                //更新适配器
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> list : dateListAll) {
                            for (WeekDateBean bean : list) {
                                bean.setCheck(false);
                            }
                        }
                        for (WeekDateBean bean : dateListCurrent) {
                            bean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
            }

        });

        //下一周
        binding.ivNext.setOnClickListener(v -> {
            // At the latest stored week a new one is appended; for example, with [W-1, W0] and
            // position 1, a tap gives [W-1, W0, W1] with position 2, while from position 0 it
            // would just move to 1.
            if (currentDataPosition == dateListAll.size() - 1) {
                Calendar calendar = dateListAll.get(currentDataPosition).get(0).getCalendar();
                Calendar last = Calendar.getInstance();
                last.setTime(calendar.getTime());
                // Adding 7 days to the shown week's first day gives a date in the following week.
                last.add(Calendar.DAY_OF_YEAR, 7);
                List<WeekDateBean> lastWeek = DateUtils.getWeekDate(last);
                // Appending leaves earlier indexes unchanged; currentDataPosition is raised below
                // to point at the new last entry.
                dateListAll.add(lastWeek);
                dateListCurrent = lastWeek;
                //更新适配器
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> list : dateListAll) {
                            for (WeekDateBean bean : list) {
                                bean.setCheck(false);
                            }
                        }
                        for (WeekDateBean bean : dateListCurrent) {
                            bean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
                currentDataPosition++;
            } else {
                // The pre-increment both moves the index and reads the week at the new index.
                dateListCurrent = dateListAll.get(++currentDataPosition);
                //更新适配器
                studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
                binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
                studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (List<WeekDateBean> list : dateListAll) {
                            for (WeekDateBean bean : list) {
                                bean.setCheck(false);
                            }
                        }
                        for (WeekDateBean bean : dateListCurrent) {
                            bean.setCheck(false);
                        }
                        dateListCurrent.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initShowData();
                    }
                });
            }
        });

        //定位到今天
        binding.tvToday.setOnClickListener(v -> {
            //清除选中
            for (List<WeekDateBean> list : dateListAll) {
                for (WeekDateBean bean : list) {
                    bean.setCheck(false);
                }
            }
            //查找今天
            EXIT:
            for (int i = 0; i < dateListAll.size(); i++) {
                List<WeekDateBean> list = dateListAll.get(i);
                for (WeekDateBean bean : list) {
                    if (DateUtils.isToday(bean.getCalendar())) {
                        bean.setCheck(true);
                        currentDataPosition = i;
                        break EXIT;
                    }
                }
            }
            // The strip shows the week that holds today, or the week already shown if today was
            // not found.
            dateListCurrent = dateListAll.get(currentDataPosition);
            //更新适配器
            studentStudyTaskDateAdapter = new StudentStudyTaskDateAdapter(R.layout.item_study_task_date, dateListCurrent);
            binding.recyclerView.setAdapter(studentStudyTaskDateAdapter);
            studentStudyTaskDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (List<WeekDateBean> list : dateListAll) {
                        for (WeekDateBean bean : list) {
                            bean.setCheck(false);
                        }
                    }
                    for (WeekDateBean bean : dateListCurrent) {
                        bean.setCheck(false);
                    }
                    dateListCurrent.get(position).setCheck(true);
                    adapter.notifyDataSetChanged();
                    page = 1;
                    initShowData();
                }
            });
            // After the strip is rebuilt, the list reloads for the selected day from page 1.
            page = 1;
            initShowData();
        });

        binding.includeRecyclerView.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page with the same day and status filter.
                page += 1;
                initShowData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the same day and status filter.
                page = 1;
                initShowData();
            }
        });
    }

    /**
     * 显示状态筛选弹窗
     */
    private void showPopupState() {
        // A new popup view and adapter are built each time it opens, over the same stateData, so
        // the check flags carry over from one opening to the next.
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_recyclerview);

        RecyclerView popupRecycler = basePopuView.findViewById(R.id.popup_recycler);
        popupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        popupListAdapter = new PopupListAdapter(mContext, R.layout.item_popup_text, stateData);
        popupRecycler.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (StateDataBean bean : stateData) {
                    bean.setCheck(false);
                }
                stateData.get(position).setCheck(true);
                // The chosen id becomes scr_status for this request and every later one, including
                // load-more and week changes.
                scr_status = stateData.get(position).getId();

                binding.tvState.setText(stateData.get(position).getName());
                page = 1;
                initShowData();
                // The popup closes right after the request is sent; it does not wait for the
                // reply.
                basePopuView.dismiss();
            }
        });

        // The popup is shown anchored to llState.
        basePopuView.setBackground(R.color.transparent_12).showPopupWindow(binding.llState);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initView, so no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
