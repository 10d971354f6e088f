/*
 * Lets a teacher browse a book's chapters in a left-hand list and see the resources of the
 * selected chapter in a ChapterResourceFragment placed in the frame layout. getChapterList fetches
 * the chapters, checks the first one, and builds one fragment per chapter in the same order, so a
 * list position doubles as an index into allFragments. The search popup and REFRESH_CHAPTER_LIST
 * events both rerun that fetch. The submit button refuses to continue until TaskDbUtils holds a
 * selection, then opens the task-creation screen that matches the task mode. EventBus registration
 * in initView is undone in onDestroy.
 */
package com.rentalio.ywyd.module.renwu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityChapterListBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.adapter.TaskSelectBooksChapterAdapter;
import com.rentalio.ywyd.module.renwu.bean.ChapterListBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskShowEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;
import com.rentalio.ywyd.module.renwu.fragment.ChapterResourceFragment;
import com.rentalio.ywyd.module.renwu.utils.TaskDbUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterListActivity extends BaseActivity {
    /**
     * Intent extra keys, read back under the same names in initGetIntent.
     */
    private static final String TASK_MODE = "taskMode";
    private static final String TASK_TYPE = "taskType";
    private static final String BOOK_ID = "bookId";
    public static final String BOOK_NAME = "bookName";
    private static final String TASK_ID = "taskId";

    private int taskId;     //任务id
    /**
     * Filled by the search popup and handed to every chapter fragment. The chapter request itself
     * always sends an empty name.
     */
    private String taskName = "";     //任务名称
    private TaskModeEnum taskModeEnum;
    private TaskTypeEnum taskTypeEnum;
    private int bookId;
    private String bookName;
    private TaskSelectBooksChapterAdapter chapterAdapter;
    /**
     * Backs chapterAdapter. It is cleared and refilled in place so the adapter keeps the same list
     * reference.
     */
    private final List<ChapterListBean.DataBean> chapterListData = new ArrayList<>();
    /**
     * Starts as an empty Fragment that is never added, so the first showFragment call has
     * something to hide.
     */
    private Fragment currentFragment = new Fragment();
    private ActivityChapterListBinding binding;
    private boolean isEdit;     //是否是编辑模式

    /**
     * Parallel to chapterListData: entry i holds the fragment for chapter i.
     */
    private final List<ChapterResourceFragment> allFragments = new ArrayList<>();

    /**
     * Opens the screen for a new task. With no task id extra, taskId reads back as 0 and isEdit
     * stays false.
     */
    public static void start(Context context, TaskModeEnum taskModel,
                             TaskTypeEnum taskType, int bookId, String bookName) {
        Intent intent = new Intent(context, ChapterListActivity.class);
        intent.putExtra(TASK_MODE, taskModel);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(BOOK_NAME, bookName);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for editing the task with the given id. A non-zero id turns on edit mode.
     */
    public static void start(Context context, TaskModeEnum taskModel,
                             TaskTypeEnum taskType, int bookId, String bookName, int taskId) {
        Intent intent = new Intent(context, ChapterListActivity.class);
        intent.putExtra(TASK_MODE, taskModel);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(BOOK_NAME, bookName);
        intent.putExtra(TASK_ID, taskId);
        context.startActivity(intent);
    }

    /**
     * Uses the same extras as the edit overload, plus FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when an activity is started from a context that is not an activity.
     */
    public static void startNewTask(Context context, TaskModeEnum taskModel,
                             TaskTypeEnum taskType, int bookId, String bookName, int taskId) {
        Intent intent = new Intent(context, ChapterListActivity.class);
        intent.putExtra(TASK_MODE, taskModel);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(BOOK_NAME, bookName);
        intent.putExtra(TASK_ID, taskId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public View initLayout() {
        binding = ActivityChapterListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Balanced by the unregister in onDestroy, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().register(this);
        binding.titleContent.tvTitle.setText("选择章节");
        binding.titleContent.tvClassName.setVisibility(View.VISIBLE);
        binding.titleContent.tvClassName.setText("选择课文");
        binding.titleContent.tvSubmit.setText("完成");
        binding.titleContent.tvSubmit.setVisibility(View.VISIBLE);
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // getChapterList and initListener both use chapterAdapter, so this must have run before
        // them.
        chapterAdapter = new TaskSelectBooksChapterAdapter(R.layout.item_task_classify, chapterListData);
        binding.recyclerViewLeft.setAdapter(chapterAdapter);
    }


    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        if (getIntent() != null) {
            taskTypeEnum = (TaskTypeEnum) getIntent().getSerializableExtra(TASK_TYPE);
            taskModeEnum = (TaskModeEnum) getIntent().getSerializableExtra(TASK_MODE);
            bookId = getIntent().getIntExtra(BOOK_ID, 0);
            bookName = getIntent().getStringExtra(BOOK_NAME);
            taskId = getIntent().getIntExtra(TASK_ID, 0);
            // A task id of 0, the default when the extra is absent, means a new task. Any other
            // value means an existing task is being edited.
            if (taskId!=0){
               isEdit=true;
            }else {
               isEdit=false;
            }
        }

    }

    @Override
    public void initData() {
        getChapterList();

    }


    /**
     * 根据课本 章节列表
     */
    private void getChapterList() {
        // Clears both lists and redraws before the request, so the old chapters vanish while the
        // new ones load. The two lists must stay aligned by index.
        chapterListData.clear();
        allFragments.clear();
        chapterAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("name", "");//章节名称搜索条件
        OkGoUtils.getInstance().url("http://api.example/teacher/chapter/list")
                .tag("章节列表").paramsMap(map).userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // A response without a code field is ignored and shows no message.
                            if (object.has("code")) {
                                // The code is compared as a string first and then, after Gson
                                // parsing, as a number. Only 1 counts as success.
                                if ("1".equals(object.getString("code"))) {
                                    ChapterListBean chapterListBean = new Gson().fromJson(result, ChapterListBean.class);
                                    if (chapterListBean.getCode() == 1) {
                                        // An empty chapter list leaves both lists empty and skips
                                        // fragment switching, so whatever fragment was showing
                                        // stays visible.
                                        if (!chapterListBean.getData().isEmpty()) {
                                            chapterListData.addAll(chapterListBean.getData());
                                            // The first chapter is checked here and also shown
                                            // through setDefaultFragment, so the list highlight
                                            // and the displayed content start in step.
                                            chapterListData.get(0).setCheck(true);
                                            chapterAdapter.notifyDataSetChanged();
                                            for (ChapterListBean.DataBean item : chapterListData) {
                                                ChapterResourceFragment fragment = new ChapterResourceFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("taskModel", taskModeEnum);
                                                bundle.putSerializable("taskType", taskTypeEnum);
                                                bundle.putInt("bookId", bookId);
                                                bundle.putString("bookName", bookName);
                                                bundle.putInt("chapterId", item.getChapterId());
                                                bundle.putString("chapterName", item.getName());
                                                // taskName is the text from the search popup, or
                                                // empty before any search.
                                                bundle.putString("taskName", taskName);
                                                fragment.setArguments(bundle);
                                                allFragments.add(fragment);
                                            }
                                            setDefaultFragment();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(chapterListBean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // A JSONException, from unparsable text or a missing msg field, only
                            // shows a generic toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum errorCode, String message) {
                        super.onError(errorCode, message);
                        ToastUtils.getInstance().toast(message);
                    }
                });
    }


    /**
     * 设置默认选中文章内容
     */
    private void setDefaultFragment() {
        // Only called after at least one fragment was built, so index 0 exists.
        showFragment(allFragments.get(0));
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> {
            finishAty();
        });

        binding.titleContent.tvSearch.setOnClickListener(v -> {
            showPopupSearch();
        });

        binding.titleContent.tvSubmit.setOnClickListener(v -> {
            // Submit checks TaskDbUtils rather than any state in this activity, so only content
            // stored there counts as selected.
            if (TaskDbUtils.getInstance().selectAllData().isEmpty()) {
                ToastUtils.getInstance().toast("请先选择内容");
                return;
            }
            // Classroom tasks go to the task-details screen, which receives the task id and true
            // only in edit mode. Every other mode goes to the clock-in screen with the book and
            // taskId, which is 0 for a new task.
            if (taskModeEnum == TaskModeEnum.CLASSROOM_TASK) {
                if (isEdit){
                    CreateTaskDetailsActivity.start(mContext, taskTypeEnum, taskModeEnum,  TaskShowEnum.CREATE,taskId,true);
                }else {
                    CreateTaskDetailsActivity.start(mContext, taskTypeEnum, taskModeEnum, TaskShowEnum.CREATE);
                }
            } else {
                CreateClockInTaskActivity.start(mContext, taskTypeEnum, taskModeEnum, TaskShowEnum.CREATE, bookId, bookName,taskId);
            }
        });



        chapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection: every chapter is unchecked before the tapped one is checked.
            for (ChapterListBean.DataBean chapter : chapterListData
            ) {
                chapter.setCheck(false);
            }
            chapterListData.get(position).setCheck(true);
            adapter.notifyDataSetChanged();
            // Relies on allFragments having the same order as chapterListData.
            showFragment(allFragments.get(position));
        });
    }

    private void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        // Showing the fragment that is already current does nothing.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            // Chapters that the system restored are hidden too: the chapter list makes new ones.
            Utils.hideOtherTabs(manager, transaction, fragment, false);
            currentFragment = fragment;
            // A fragment is added to the frame on its first display and only shown after that.
            // commitAllowingStateLoss lets the switch go through even after the activity state was
            // saved, at the cost of losing the switch if that state is restored.
            if (!fragment.isAdded()) {
                transaction.add(R.id.frameLayout, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 搜索页面
     */
    private void showPopupSearch() {
        BasePopuView popu = new BasePopuView(mContext);
        popu.setContentView(R.layout.popup_serach_teacher);
        EditText et = popu.findViewById(R.id.et_content);
        et.setHint("请输入任务名称进行搜索");
        popu.findViewById(R.id.iv_close).setOnClickListener(view -> {
            popu.dismiss();
        });
        popu.findViewById(R.id.tvClose).setOnClickListener(view -> {
            popu.dismiss();
        });
        popu.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            // A non-empty trimmed search text closes the popup and refetches the chapters. Blank
            // input keeps the popup open and shows a prompt.
            taskName = et.getText().toString().trim();
            if (!TextUtil.isEmpty(taskName)) {
                popu.dismiss();
                getChapterList();
            } else {
                ToastUtils.getInstance().toast("请输入搜索内容");
            }

        });

        popu.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Runs on the main thread, so the refetch can touch the adapter directly. Other event
        // codes are ignored.
        if (eventMessage.getCode() == EventMessageCode.REFRESH_CHAPTER_LIST) {
            getChapterList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
