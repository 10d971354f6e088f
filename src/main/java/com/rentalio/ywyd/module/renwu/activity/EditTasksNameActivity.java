/*
 * Lets the user rename a draft task and edit its remarks, starting from the task object passed in
 * the launching Intent. initGetIntent must run before initView, because initView reads the task's
 * cover, name and remarks. Saving always posts the field update first. Only when that update
 * succeeds and publishing was requested does a second post release the task. done then broadcasts
 * "R00004" on EventBus and closes the screen. Both requests go through one post helper, which
 * handles the server's code field, the login timeout and parse errors.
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
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.ActivityPublishTasksBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.bean.TaskListBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 草稿任务--修改名称（和备注），可保存或保存并发布；成功后通知草稿列表刷新（R00004）
 */
public class EditTasksNameActivity extends BaseActivity {

    private static final String TASK = "task";
    private ActivityPublishTasksBinding binding;
    private TaskListBean.DataBeanX.DataBean task;

    public static void start(Context context, TaskListBean.DataBeanX.DataBean task) {
        Intent starter = new Intent(context, EditTasksNameActivity.class);
        starter.putExtra(TASK, task);
        context.startActivity(starter);
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        // The activity must be opened through start() so that this extra is present. initView,
        // save and the callbacks all read task without a null check.
        task = (TaskListBean.DataBeanX.DataBean) getIntent().getSerializableExtra(TASK);
    }

    @Override
    public View initLayout() {
        binding = ActivityPublishTasksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    @Override
    public void initView() {
        binding.titleContent.tvTitle.setText("修改名称");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        GlideShowUtils.GlidePicture(Glide.with(mContext), task.getCoverUrl(), binding.ivCover);
        binding.etTaskName.setText(task.getName());
        binding.etRemarks.setText(task.getRemarks());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(v -> finishAty());
        binding.tvSave.setOnClickListener(v -> save(false));
        binding.tvSavePublish.setOnClickListener(v -> save(true));
    }

    /**
     * The name is checked before the double-click guard, so a tap with an empty name still shows
     * the prompt even when it comes quickly after another tap.
     */
    private void save(boolean publish) {
        String name = binding.etTaskName.getText().toString().trim();
        if ("".equals(name)) {
            ToastUtils.getInstance().toast("请输入任务名称");
            return;
        }
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", task.getId());
        params.put("name", name);
        // Only the name is required; remarks may be sent as an empty string.
        params.put("remarks", binding.etRemarks.getText().toString().trim());
        // The release call is chained inside the update's success callback, so publishing happens
        // only after the new name is stored. If the release request then fails, the rename is
        // already saved and the screen stays open.
        post(ApiManager.Task.TASK_FIELD_UPDATE, "任务单-字段修改", params, () -> {
            if (publish) {
                Map<String, Object> released = new HashMap<>();
                released.put("id", task.getId());
                post(ApiManager.Task.TASK_RELEASED, "发布任务", released, this::done);
            } else {
                done();
            }
        });
    }

    private void done() {
        // "R00004" is the same message the class comment ties to the draft list refresh, and it is
        // posted before the screen closes.
        EventBus.getDefault().post(new EbMessage("R00004"));
        finishAty();
    }

    /**
     * onOk runs only when the raw code string is "1" and the code Gson parses from the same body
     * is 1. Any success message is toasted first. A body with no code field does nothing at all.
     */
    private void post(String url, String tag, Map<String, Object> params, Runnable onOk) {
        OkGoUtils.getInstance().url(url).tag(tag).paramsMap(params).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("code")) {
                        if ("1".equals(jsonObject.getString("code"))) {
                            SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                            ToastUtils.getInstance().toast(bean.getMsg());
                            if (bean.getCode() == 1) {
                                onOk.run();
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
                    // This catches malformed JSON and a non-"1" code that arrives without a msg
                    // field, since getString throws when the key is absent.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum code, String msg) {
                // The base handler runs before the error text is toasted.
                super.onError(code, msg);
                ToastUtils.getInstance().toast(msg);
            }
        });
    }
}
