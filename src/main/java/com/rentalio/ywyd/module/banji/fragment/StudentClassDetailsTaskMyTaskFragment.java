/*
 * Lists the current student's own items for a task and opens the matching screen when an item is
 * tapped. initData requests myTaskInfo with the static class_id and task_id. It passes the
 * returned status and cover URL to the adapter and replaces the list with the childData entries. A
 * tap goes through getChapterResource, which picks an audio, video, graphic or paragraph screen,
 * or a comment-details screen, from the resource type and the item's state. The fragment registers
 * on EventBus in initView and unregisters in onDestroy; in between, a REFRESH_TASK EventMessage
 * reloads the list.
 */
package com.rentalio.ywyd.module.banji.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentStudentClassDetailsTaskMyTaskBinding;
import com.rentalio.ywyd.module.banji.activity.StudentClassDetailsTaskActivity;
import com.rentalio.ywyd.module.banji.adapter.StudentClassDetailsTaskMyTaskAdapter;
import com.rentalio.ywyd.module.banji.bean.StudentClassMyTaskBean;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskCommentDetailsGraphicActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskCommentDetailsParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentClassDetailsTaskMyTaskFragment extends BaseFragment {

    private FragmentStudentClassDetailsTaskMyTaskBinding binding;

    /**
     * Backing list for the adapter; the field `data` is not the same thing as the local JSONObject
     * named `data` inside getChapterResource's callback.
     */
    private List<StudentClassMyTaskBean.DataBean.ChildDataBean> data = new ArrayList<>();
    private StudentClassDetailsTaskMyTaskAdapter adapter;
    private RequestManager glide;
    /**
     * Taken from the latest myTaskInfo response and handed to the adapter; this class does not
     * read it otherwise.
     */
    private int status;

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentClassDetailsTaskMyTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // Registered here and unregistered in onDestroy, so refresh events reach this fragment
        // only between those two calls.
        EventBus.getDefault().register(this);
        binding.recyclerRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudentClassDetailsTaskMyTaskAdapter(mContext, R.layout.item_student_class_my_task, data, glide);
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops rapid repeated taps so one item does not fire several resource requests.
            if (ClickUtils.isFastDoubleClick()) return;
            // The item's id fills both the task_id and the ts_id parameters, and its textbook ids
            // string is sent as res_id.
            getChapterResource(data.get(position).getTextbooksIds(),
                    data.get(position).getId(),
                    data.get(position).getStudentStatus(),
                    data.get(position).getId(),
                    data.get(position).getTitle());
        });
    }

    /**
     * Delivered on the main thread, so initData can touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message.getCode() == EventMessageCode.REFRESH_TASK) {
            // Any other EventMessage code is ignored.
            initData();
        }
    }

    @Override
    public void initData() {
        // The adapter is notified right away, so old rows disappear while the new request is
        // pending.
        data.clear();
        adapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        map.put("class_id", StudentClassDetailsTaskActivity.class_id);
        map.put("task_id", StudentClassDetailsTaskActivity.task_id);
        OkGoUtils.getInstance().url("http://api.example/teacher/student.task/myTaskInfo")
                .tag("班级详情--我的任务详情")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String string) {
                        try {
                            JSONObject object = new JSONObject(string);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    StudentClassMyTaskBean bean = new Gson().fromJson(string, StudentClassMyTaskBean.class);
                                    if (bean.getCode() == 1) {
                                        // Status and cover are set on the adapter before
                                        // notifyDataSetChanged, so the rebind already uses the new
                                        // values.
                                        status = bean.getData().getStatus();
                                        adapter.setStatus(status);
                                        adapter.setImage(bean.getData().getCoverUrl());
                                        // Cleared again on success so that if two requests
                                        // overlap, for example a refresh event arriving during
                                        // loading, the list ends up holding one response's rows
                                        // instead of both.
                                        data.clear();
                                        data.addAll(bean.getData().getChildData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String error) {
                        super.onError(code, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    /**
     * Chooses the destination from the response's "type": 1 and 2 open the audio or video player
     * with the content and cover URLs. For 3 and 4, a state of 4 opens the comment-details screen
     * by ts_id; any other state opens the graphic or paragraph screen with res_id parsed as an
     * int. Any other type value opens nothing.
     */
    private void getChapterResource(String res_id, int task_id, int state, int ts_id, String materialName) {
        Map<String, Object> map = new HashMap<>();
        map.put("res_id", res_id);
        OkGoUtils.getInstance().url("https://api.example/teacher/student.task/getChapterResource")
                .tag("获取资料信息")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String string) {
                        try {
                            JSONObject object = new JSONObject(string);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    // This local JSONObject shadows the fragment's `data` list for
                                    // the rest of the callback.
                                    JSONObject data = object.getJSONObject("data");
                                    int type = data.getInt("type");
                                    if (type == 1) {
                                        //音频
                                        String res_url = data.getString("content");
                                        String pic_url = data.getString("cover_url");
                                        AudioPlayActivity.start(mContext, res_url, pic_url, task_id, state, res_id, 0, materialName);
                                    } else if (type == 2) {
                                        //视频
                                        String res_url = data.getString("content");
                                        String pic_url = data.getString("cover_url");
                                        VideoPlayActivity.start(mContext, res_url, pic_url, task_id, state, res_id, 0, materialName);
                                    } else if (type == 3) {
                                        //图形
                                        if (state == 4) {
                                            TaskCommentDetailsGraphicActivity.start(mContext, ts_id);
                                        } else {
                                            // Integer.parseInt throws NumberFormatException when
                                            // res_id is not a plain integer, for example when it
                                            // holds more than one id; the catch below turns that
                                            // into the data-error toast.
                                            GraphicActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, state, ts_id);
                                        }
                                    } else if (type == 4) {
                                        //段落
                                        if (state == 4) {
                                            TaskCommentDetailsParagraphActivity.start(mContext, ts_id);
                                        } else {
                                            ParagraphActivity.start(mContext, Integer.parseInt(res_id), 0, task_id, state, ts_id);
                                        }
                                    }
                                } else if ("登录超时，请重新登录".equals(object.getString("msg"))) {
                                    // Clears the stored token and opens login; unlike initData,
                                    // this path leaves the host activity open.
                                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                    LoginActivity.start(mContext);
                                } else {
                                    ToastUtils.getInstance().toast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String error) {
                        super.onError(code, error);
                        ToastUtils.getInstance().toast(error);
                    }
                });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no refresh event reaches this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
