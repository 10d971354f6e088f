/*
 * Shows the students of one class as a four-column grid that pages in from the server, with each
 * student ticked when the server marks them as already in the class. The user flips ticks, can
 * filter by nickname through a popup, and can open the add-student screen. On confirm, the ids
 * whose tick differs from their server state are posted to the class-student endpoint. Each list
 * request fills dataList with one page and hands it, with the shown list data and the adapter, to
 * RefreshUtils. Any EbMessage, including the one this screen posts after a successful save,
 * reloads the first page with no filter.
 */
package com.rentalio.ywyd.module.banji.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.rentalio.ywyd.core.util.RefreshUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityChooseTeacherBinding;
import com.rentalio.ywyd.module.banji.bean.ClassSelectStudentAdapter;
import com.rentalio.ywyd.module.banji.bean.PersonnelInfoBean;
import com.rentalio.ywyd.module.banji.bean.TagStudentListBean;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.activity.AddStudentActivity;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassChooseStudentActivity extends BaseActivity {

    /**
     * Intent extra key that start() uses to pass the class id string.
     */
    private static String CLASS_ID = "class_ids";
    /**
     * Extra key read in initGetIntent; start() does not put it, so when launched through start()
     * personnelInfoBean stays null.
     */
    public static String PERSON_INFO = "person_info";
    private ClassSelectStudentAdapter adapter;
    /**
     * List bound to the adapter; tick state is changed in place on these items, and confirm reads
     * only these items.
     */
    private List<TagStudentListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private ActivityChooseTeacherBinding binding;
    private RequestManager glide;
    private String class_ids;
    /**
     * Holds only the page from the latest response; initData clears it before each request.
     */
    private List<TagStudentListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Current page number, moved up by load-more and wound back when a request fails; limit is the
     * page size sent to the server.
     */
    private int page = 1, limit = 20;
    /**
     * Sent as the nickname parameter on every list request; empty means no filter, and refresh or
     * any EbMessage resets it to empty.
     */
    private String nick_name = "";
    private PersonnelInfoBean personnelInfoBean;
    /**
     * Comma-joined ids built by the confirm button just before distribution() sends them.
     */
    private String student_ids;

    /**
     * The class id goes in as a string and is sent unchanged as class_id by both requests.
     */
    public static void start(Context context, String class_ids) {
        Intent intent = new Intent(context, ClassChooseStudentActivity.class);
        intent.putExtra(CLASS_ID, class_ids);
        context.startActivity(intent);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        class_ids = getIntent().getStringExtra(CLASS_ID);
        personnelInfoBean = (PersonnelInfoBean) getIntent().getSerializableExtra(PERSON_INFO);
    }

    @Override
    public View initLayout() {
        binding = ActivityChooseTeacherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; without it onMessageEvent would
        // never be called.
        EventBus.getDefault().register(this);
        binding.titleContent.tvTitle.setText("选择学员");
        binding.titleContent.tvConfirm.setVisibility(View.VISIBLE);
        binding.titleContent.tvConfirm.setText("确定");
        binding.titleContent.tvAdd.setVisibility(View.VISIBLE);
        binding.titleContent.tvAdd.setText("新增");
        glide = Glide.with(mContext);
        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
        // Four columns per row of the grid.
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new ClassSelectStudentAdapter(mContext, R.layout.item_add_student, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item's check flag changes here; nothing is sent until confirm is
                // pressed.
                if (data.get(position).isCheck()) {
                    data.get(position).setCheck(false);
                } else
                    data.get(position).setCheck(true);
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Reacts to every EbMessage whatever its content, so a reload also follows the message
     * distribution() posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage event) {
        nick_name = "";
        page = 1;
        this.initData();
    }

    @Override
    public void initData() {
        // Clearing first means dataList carries one page only, which is what RefreshUtils gets
        // with page to place it into data.
        dataList.clear();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);
        paramsMap.put("class_id", class_ids);
        paramsMap.put("nickname", nick_name);
        OkGoUtils.getInstance().url("http://api.example/teacher/class/tagStudentList").tag("添加学生用学生列表(包含是否在班级内)")
                .paramsMap(paramsMap)
                .userToken() // 添加用户token
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String successStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(successStr);
                            // A response with no code key falls through every branch: no toast, no
                            // page rollback.
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    TagStudentListBean bean = new Gson().fromJson(successStr, TagStudentListBean.class);
                                    if (bean.getCode() == 1) {
                                        dataList.addAll(bean.getData().getData());
                                        // Last page is reached when current_page equals last_page,
                                        // for example 3 of 3.
                                        boolean isLastPage = bean.getData().getCurrent_page() == bean.getData().getLast_page();
                                        // These are the same objects just added to dataList, so
                                        // the ticks set here show in the grid; in_class of -1
                                        // means not in the class and gives an unticked item, while
                                        // any other value gives a ticked one.
                                        for (TagStudentListBean.DataBeanX.DataBean datum : bean.getData().getData()) {
                                            if (datum.getIn_class() == -1)
                                                datum.setCheck(false);
                                            else
                                                datum.setCheck(true);
                                        }
                                        RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPer_page(), isLastPage, data, dataList, adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                    } else {
                                        // Winding back keeps the counter on the last loaded page,
                                        // so the next load-more asks for the failed page again;
                                        // for example a failed page 3 sets page to 2 and the next
                                        // load-more asks for 3.
                                        if (page > 1) page -= 1;
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    if (page > 1) page -= 1;
                                    // The session-timeout case is spotted only by this exact
                                    // message text; it clears the stored token, opens login and
                                    // closes this screen.
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            if (page > 1) page -= 1;
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String errorStr) {
                        super.onError(requestCode, errorStr);
                        // RefreshUtils decides the page value after a failed request and updates
                        // the refresh layout.
                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                        ToastUtils.getInstance().toast(errorStr);
                    }
                });
    }

    /**
     * Sends the changed student ids for the class as a POST; it runs only from the confirm button.
     */
    private void distribution() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("student_ids", student_ids);
        paramsMap.put("class_id", class_ids);
        OkGoUtils.getInstance().url("http://api.example/teacher/class/addClassStudent").tag("添加班级学生")
                .paramsMap(paramsMap)
                .userToken() // 添加用户token
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String successStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(successStr);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(successStr, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // This screen is itself subscribed, so besides other
                                        // subscribers it reloads page 1 here while the delayed
                                        // finish below is pending.
                                        EventBus.getDefault().post(new EbMessage("R00002"));
                                        // A background thread waits one second before closing the
                                        // screen, so the success toast shows while the screen is
                                        // still open.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(1000);
                                                    finishAty();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum requestCode, String errorStr) {
                        super.onError(requestCode, errorStr);
                        ToastUtils.getInstance().toast(errorStr);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });
        binding.titleContent.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupSearch();
            }
        });
        binding.titleContent.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStudentActivity.start(mContext);
            }
        });
        binding.titleContent.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects every loaded student whose tick no longer matches the server: ticked
                // but not in the class, or unticked but in the class. For example A with in_class
                // -1 and ticked is sent, B in the class and unticked is sent, and C in the class
                // and still ticked is not. If nothing changed, student_ids is empty and the
                // request is still sent.
                List<String> list = new ArrayList<>();
                for (TagStudentListBean.DataBeanX.DataBean bean : data) {
                    if (bean.isCheck() && bean.getIn_class() == -1)
                        list.add(bean.getId() + "");
                    else if (!bean.isCheck() && bean.getIn_class() != -1) {
                        list.add(bean.getId() + "");
                    }
                }
                // String.join comes from Java 8 and is available on Android from API level 26.
                student_ids = String.join(",", list);
                distribution();
            }
        });
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves up before the request; if the request fails, the failure
                // branches wind it back.
                page += 1;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any nickname filter and starts again from page 1.
                nick_name = "";
                page = 1;
                initData();
            }
        });
    }

    /**
     * Builds a fresh popup on each call; both close buttons only dismiss it, and only a non-empty
     * entry starts a search.
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        etContent.setHint("请输入学员昵称进行搜索");
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nick_name is only overwritten after the empty check, so an empty entry keeps the
                // stored filter for later load-more requests.
                String input = etContent.getText().toString().trim();
                if (!"".equals(input)) {
                    nick_name = input;
                    // A new search starts at page 1, since later pages of an earlier query do not
                    // apply to the new filter.
                    page = 1;
                    initData();
                    basePopuView.dismiss();
                } else {
                    ToastUtils.getInstance().toast("请输入搜索内容");
                }
            }
        });
        // With outside taps turned off, the popup closes only through its buttons or after a
        // search.
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base class teardown so EventBus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
