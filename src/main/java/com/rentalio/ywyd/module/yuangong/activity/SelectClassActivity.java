/*
 * Lets the user pick classes from a three-column grid of checkable entries and send the choice to
 * the server, in one of two modes passed in through the intent. initGetIntent reads the id and the
 * mode. initView builds the grid over the shared data list, and initData loads pages of classes,
 * pre-checking every entry whose isIn value is non-null. The refresh and search listeners reset
 * the page and filter fields before reloading. The submit button turns the check flags in data
 * into comma-joined id strings: mode 2 sends them to updClass, and any other mode sends newly
 * checked and newly unchecked classes to distribution and delDistribution.
 */
package com.rentalio.ywyd.module.yuangong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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
import com.rentalio.ywyd.databinding.ActivitySelectClassBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.adapter.SelectClass2Adapter;
import com.rentalio.ywyd.module.yuangong.bean.SelectClassBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectClassActivity extends BaseActivity {

    /**
     * Intent extra keys used by start and read back in initGetIntent; per the existing note, mode
     * 1 binds a teacher to classes and mode 2 chooses classes.
     */
    public static String TEACHER_ID = "teacher_id";
    public static String TYPE = "type";//1：老师绑定 2：选择班级

    /**
     * The only shown way to supply both extras. In mode 2 the id is later sent as student_id and
     * id to the student endpoints; in any other mode it is sent as teacher_id and teacher_ids to
     * the teacher endpoints.
     */
    public static void start(Context context, int teacher_id,int type){
        Intent intent = new Intent(context, SelectClassActivity.class);
        intent.putExtra(TEACHER_ID, teacher_id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }
    private ActivitySelectClassBinding binding;
    /**
     * The single list shared by the adapter, the item click handler, the submit handler and
     * RefreshUtils. Each bean carries its own check flag, so the submit handler reads the current
     * selection straight from this list.
     */
    private List<SelectClassBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Page 1 is the first page; load-more increments it before fetching, and refresh and search
     * set it back to 1.
     */
    private int page = 1;// 页数
    /**
     * Requested page size. Whether more pages exist is decided from the reply's current and last
     * page, not from this number.
     */
    private int limit = 500;
    /**
     * Class-name filter sent as name on every list request. It is set from the search popup and
     * cleared by pull-to-refresh.
     */
    private String name = "";
    /**
     * Teacher-name filter sent as teacher_name. Pull-to-refresh does not clear it, so it survives
     * a refresh until the search popup changes it.
     */
    private String mainTeacherName = "";

    private SelectClass2Adapter adapter;
    private RequestManager glide;
    /**
     * Both defaults are overwritten in initGetIntent, which stores -1 when an extra is missing. A
     * type of -1 takes the same non-2 branch as mode 1 everywhere.
     */
    private int teacher_id = 0;
    private int type = 1;

    /**
     * Comma-joined id strings built on submit and read as fields by distribution, delDistribution
     * and updClass, so they must be filled before those methods run.
     */
    private String class_ids = "";
    private String delClass_ids = "";
    /**
     * Reused lists that collect ids before joining; the submit handler clears them on every tap.
     */
    private List<String> delClassids = new ArrayList<>();
    private List<String> classids = new ArrayList<>();


    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        teacher_id = getIntent().getIntExtra(TEACHER_ID, -1);
        type = getIntent().getIntExtra(TYPE, -1);
    }

    @Override
    public View initLayout() {
        binding = ActivitySelectClassBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.title.tvTitle.setText("选择班级");
        binding.title.tvSubmit.setText("确定");
        binding.title.tvSubmit.setVisibility(View.VISIBLE);

        glide = Glide.with(mContext);

        Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);

        // Three cells per row.
        binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // The adapter holds the same data list, so flipping a bean's check flag and notifying the
        // adapter is enough to redraw that cell.
        adapter =new SelectClass2Adapter(mContext, R.layout.item_select_class, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the iv_select view toggle selection; other child clicks are
                // ignored. Only the tapped position is redrawn, not the whole grid.
                if (view.getId() == R.id.iv_select){
                    if (data.get(position).isCheck()){
                        data.get(position).setCheck(false);
                    }else {
                        data.get(position).setCheck(true);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });

    }

    @Override
    public void initListener() {
        binding.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAty();
            }
        });
        binding.title.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupSearch();
            }
        });
        // onLoadMore raises page before fetching; if the fetch fails, initData replaces page with
        // the value setRefreshSettingFail returns.
        binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the class-name filter but keeps mainTeacherName, then
                // reloads from page 1.
                name = "";
                page = 1;
                initData();
            }
        });

        binding.title.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting here keeps ids from earlier taps from piling up. delClass_ids is not
                // cleared here, but the non-2 branch reassigns it before use.
                classids.clear();
                delClassids.clear();
                class_ids = "";
                // Mode 2 sends the full set of checked classes, not a difference from the loaded
                // state. For example, checked ids 3 and 7 give "3,7". With nothing checked, it
                // shows a prompt to choose a class and sends nothing.
                if (type == 2){
                    for (SelectClassBean.DataBeanX.DataBean datum : data) {
                        if (datum.isCheck()){
                            classids.add(datum.getId()+"");
                        }
                    }
                    class_ids = String.join(",", classids);
                    if ("".equals(class_ids)){
                        ToastUtils.getInstance().toast("请选择班级");
                    }else {
                        updClass();
                    }
                }else {
                    // Diffs the grid against the loaded state, where a non-null isIn means the
                    // class was bound at load time and started checked. Checked and unbound goes
                    // to classids; unchecked and bound goes to delClassids; unchanged entries are
                    // skipped. For example, id 4 (bound, checked), id 5 (unbound, checked) and id
                    // 9 (bound, unchecked) give class_ids "5" and delClass_ids "9".
                    for (SelectClassBean.DataBeanX.DataBean datum : data) {
                        if (datum.isCheck() && datum.getIsIn() == null){
                           classids.add(datum.getId()+"");
                        }else if (!datum.isCheck() && datum.getIsIn() != null){
                            delClassids.add(datum.getId()+"");
                        }
                    }
                    class_ids = String.join(",", classids);
                    delClass_ids = String.join(",", delClassids);
                    // Both requests may be sent on the same tap. They run independently, and each
                    // one closes the screen on its own success.
                    if (!"".equals(class_ids)){
                        distribution();
                    }
                    if (!"".equals(delClass_ids)){
                        delDistribution();
                    }
                    // With no change in either direction, the screen closes at once without any
                    // request.
                    if ("".equals(delClass_ids) && "".equals(class_ids))finishAty();
                }
            }
        });
    }

    /**
     * Posts teacher_id with the joined ids to unbind. The reply handling matches distribution:
     * code "1" with bean code 1 shows the message and closes after a second; the login-timeout
     * message clears the token and opens login; any other message is shown.
     */
    private void delDistribution() {
        Map<String, Object> map = new HashMap<>();
        map.put("teacher_ids", teacher_id);
        map.put("class_ids", delClass_ids);

        OkGoUtils.getInstance().url("https://api.example/teacher/teacher/delDistribution")
                .tag("删除班级老师绑定")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply without a code key falls through with no toast and no screen
                            // change.
                            if (jsonObject.has("code")) {
                                // getString turns a numeric code into text, so a code of 1 sent as
                                // a number or as a string both match. The code is then checked
                                // again on the Gson-parsed bean.
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // The screen stays open for one second after the success
                                        // toast. finishAty is then called from this new thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(1000); // 延迟1秒钟
                                                    finishAty();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                    // Clears the stored token by setting it to an empty string
                                    // before opening the login screen and closing this one.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    finishAty();
                                } else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON only produces a generic data-error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }
                    @Override
                    public void onError(RequestCodeEnum rce, String e){
                        super.onError(rce, e);
                        ToastUtils.getInstance().toast(e);
                    }

                });
    }

    /**
     * Posts teacher_id with class_ids to bind newly checked classes, always with teacher_type 2.
     * The response handling is the same as in delDistribution.
     */
    private void distribution() {
        Map<String, Object> map = new HashMap<>();
        map.put("teacher_ids", teacher_id);
        map.put("class_ids", class_ids);
        map.put("teacher_type", 2);

        OkGoUtils.getInstance().url("https://api.example/teacher/teacher/distribution")
                .tag("选择已存在的班级会移除此班级 未存在的班级加入此班级")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(1000); // 延迟1秒钟
                                                    finishAty();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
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
                    public void onError(RequestCodeEnum rce, String e){
                        super.onError(rce, e);
                        ToastUtils.getInstance().toast(e);
                    }

                });
    }

    /**
     * Mode 2 submit: posts the id from the intent as id together with the full checked class list.
     * Unlike the other two requests, there is no success toast; failures still show the reply
     * message.
     */
    private void updClass() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", teacher_id);
        map.put("class_ids", class_ids);

        OkGoUtils.getInstance().url("https://api.example/teacher/student/updClass")
                .tag("修改班级")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                if ("1".equals(jsonObject.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    // Posted whenever the raw code is "1", before the bean's code
                                    // is checked, so subscribers to this event hear about it even
                                    // when the bean then reports a failure.
                                    EventBus.getDefault().post(new EbMessage("R00003"));
                                    if (bean.getCode() == 1) {
                                        // A successful update closes the screen after a one-second
                                        // pause on a separate thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(1000); // 延迟1秒钟
                                                    finishAty();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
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
                    public void onError(RequestCodeEnum rce, String e){
                        super.onError(rce, e);
                        ToastUtils.getInstance().toast(e);
                    }

                });
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("name", name);
        map.put("teacher_name", mainTeacherName);
        if (type == 2){
            map.put("student_id", teacher_id);
            OkGoUtils.getInstance().url("https://api.example/teacher/student/assignedClass")
                    .tag("分配班级（班级列表）")
                    .paramsMap(map)
                    .userToken()
                    .executeGet(new OnResultListener() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("code")) {
                                    if ("1".equals(jsonObject.getString("code"))) {
                                        SelectClassBean bean = new Gson().fromJson(result, SelectClassBean.class);
                                        if (bean.getCode() == 1) {
                                            // The last page is reached when the reply's current
                                            // page equals its last page. For example, current 2
                                            // and last 2 give true, which is passed to
                                            // RefreshUtils.
                                            boolean isLastPage = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                            // Pre-checks classes whose isIn is set. This starting
                                            // state is what the submit handler's diff compares
                                            // against in the non-2 mode.
                                            for (int i = 0; i < bean.getData().getData().size(); i++) {
                                                if (bean.getData().getData().get(i).getIsIn() == null) {
                                                    bean.getData().getData().get(i).setCheck(false);
                                                } else {
                                                    bean.getData().getData().get(i).setCheck(true);
                                                }
                                            }
                                            // RefreshUtils gets the page number, the server's
                                            // per-page count, the last-page flag, the shared list,
                                            // the new items, the adapter, the refresh layout and
                                            // the placeholder view to merge the page and update
                                            // the list state.
                                            RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isLastPage, data, bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                        }else {
                                            // page is replaced by the value RefreshUtils returns,
                                            // so a failed load-more can change which page the next
                                            // attempt requests.
                                            page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                                            ToastUtils.getInstance().toast(bean.getMsg());
                                        }
                                    } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse failure only shows a toast; page and the refresh layout
                                // are not passed to RefreshUtils here.
                                ToastUtils.getInstance().toast("数据异常");
                            }
                        }
                        @Override
                        public void onError(RequestCodeEnum rce, String e){
                            super.onError(rce, e);
                            // Network errors go through the same page handling as a failed reply.
                            page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                            ToastUtils.getInstance().toast(e);
                        }

                    });
        }else {
            // Every non-2 mode, including the -1 default, lists classes for the teacher id.
            map.put("teacher_id", teacher_id);
            OkGoUtils.getInstance().url("https://api.example/teacher/teacher/assignedClass")
                    .tag("分配班级（指定员工班级列表）")
                    .paramsMap(map)
                    .userToken()
                    .executeGet(new OnResultListener() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("code")) {
                                    if ("1".equals(jsonObject.getString("code"))) {
                                        // Parsed with the same bean and pre-check logic as the
                                        // mode 2 branch.
                                        SelectClassBean bean = new Gson().fromJson(result, SelectClassBean.class);
                                        if (bean.getCode() == 1) {
                                            // Same last-page rule: the reply's current page equal
                                            // to its last page.
                                            boolean isLastPage = bean.getData().getCurrentPage() == bean.getData().getLastPage();
                                            for (int i = 0; i < bean.getData().getData().size(); i++) {
                                                if (bean.getData().getData().get(i).getIsIn() == null) {
                                                    bean.getData().getData().get(i).setCheck(false);
                                                } else {
                                                    bean.getData().getData().get(i).setCheck(true);
                                                }
                                            }
                                            // Merges the new page into the shared data list
                                            // through RefreshUtils, just as in the mode 2 branch.
                                            RefreshUtils.getInstance().setRefreshSettingSuccess(mContext, page, bean.getData().getPerPage(), isLastPage, data, bean.getData().getData(), adapter, binding.recyclerRefresh.smartRefresh, binding.recyclerRefresh.llPlaceholder);
                                        }else {
                                            // As in the mode 2 branch, a failed reply resets page
                                            // from the value RefreshUtils returns.
                                            page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                                            ToastUtils.getInstance().toast(bean.getMsg());
                                        }
                                    } else if ("登录超时，请重新登录".equals(jsonObject.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        finishAty();
                                    } else {
                                        page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                                        ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                    }
                                }
                            } catch (JSONException e) {
                                ToastUtils.getInstance().toast("数据异常");
                            }
                        }
                        @Override
                        public void onError(RequestCodeEnum rce, String e){
                            super.onError(rce, e);
                            page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
                            ToastUtils.getInstance().toast(e);
                        }

                    });
        }
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    /**
     * Opens a centered popup with class-name and teacher-name fields. The close icon and the
     * cancel button dismiss it without changing any filter; confirm applies both filters and
     * reloads.
     */
    private void showPopupSearch() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach);
        TextView etClassName = basePopuView.findViewById(R.id.et_class_name);
        TextView etTeacherName = basePopuView.findViewById(R.id.et_teacher_name);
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
                // Text is trimmed, so a blank field sends an empty filter. Both filters are
                // replaced together even if only one field was edited.
                name = etClassName.getText().toString().trim();
                mainTeacherName = etTeacherName.getText().toString().trim();
                // A new search always starts from page 1 so results are not appended to a later
                // page of the old query.
                page = 1;
                initData();
                basePopuView.dismiss();
            }
        });
        // Taps outside the popup do not dismiss it, so only the three buttons close it.
        basePopuView.setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }
}
