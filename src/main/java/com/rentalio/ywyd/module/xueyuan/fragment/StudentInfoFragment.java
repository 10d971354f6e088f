/*
 * Shows and edits a student's basic profile on the student details screen, for the id held in a
 * static field of StudentDetailsActivity. initData fetches the profile and fills the binding,
 * putting not-set text in place of empty fields. The nickname and remarks rows open a centred
 * popup, whose confirmed text updateRemarks sends to the server. A successful update posts an
 * "R00003" EventBus message, which this fragment also subscribes to, so registering in initView
 * has to be paired with unregistering in onDestroy. Both requests show the message from any non-1
 * code. If that message is the login-timeout text, they instead reset the stored token and move to
 * login.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentStudentInfoBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.bean.StudentInfoBean;
import com.rentalio.ywyd.module.yuangong.activity.SelectClassActivity;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生详情页 --> 基本信息
 */
public class StudentInfoFragment extends BaseFragment {

    private FragmentStudentInfoBinding binding;
    /**
     * Created in initView and reused for every avatar load in initData.
     */
    private RequestManager glide;

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent; the inflater and
        // container passed in are not used.
        binding = FragmentStudentInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        glide = Glide.with(mContext);
        // The default bus holds registered subscribers, so the unregister in onDestroy is what
        // releases this fragment.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EbMessage msg) {
        // Only the "R00003" tag triggers a reload. Because of ThreadMode.MAIN, the binding updates
        // in initData start on the UI thread.
        String tags = msg.getMsg();
        if ("R00003".equals(tags)) {
            initData();
        }
    }

    @Override
    public void initListener() {
        binding.llNickname.setOnClickListener(view -> {
            showPopupNickname(1);
        });

        binding.llRemarks.setOnClickListener(view -> {
            showPopupNickname(2);
        });

        binding.llModify.setOnClickListener(view -> {
            // Integer.parseInt throws NumberFormatException if the static id is not a numeric
            // string.
            SelectClassActivity.start(mContext, Integer.parseInt(StudentDetailsActivity.id), 2);
        });
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        // The id is read from StudentDetailsActivity's static field at call time, so it must
        // already be set when this fragment loads.
        params.put("id", StudentDetailsActivity.id);
        OkGoUtils.getInstance().url("http://api.example/teacher/student/info")
                .tag("学生详情").paramsMap(params).userToken().executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // A reply with no "code" key falls through with no toast and no view
                            // change.
                            if (object.has("code")) {
                                // getString coerces a numeric code to text, so both 1 and "1" pass
                                // here. After the Gson parse, the bean's code is checked a second
                                // time.
                                if ("1".equals(object.getString("code"))) {
                                    StudentInfoBean bean = new Gson().fromJson(result, StudentInfoBean.class);
                                    if (bean.getCode() == 1) {
                                        GlideShowUtils.GlidePicture(glide, bean.getData().getAvatar(), binding.ivHead);
                                        binding.tvName.setText(bean.getData().getNickname());
                                        // Prefixing "" turns each count into a String before it is
                                        // displayed.
                                        binding.tvRating.setText("" + bean.getData().getStar());
                                        binding.tvMedal.setText("" + bean.getData().getGong());
                                        binding.tvFlower.setText("" + bean.getData().getFlower());
                                        // The username row and the phone row both show the mobile
                                        // number.
                                        binding.tvUserName.setText(bean.getData().getMobile());
                                        binding.tvPhone.setText(bean.getData().getMobile());
                                        // An empty sex or "未知" both show the not-set text; any
                                        // other value is shown as is.
                                        if ("".equals(bean.getData().getSex()) || "未知".equals(bean.getData().getSex())) {
                                            binding.tvSex.setText("暂未设置");
                                        } else {
                                            binding.tvSex.setText(bean.getData().getSex());
                                        }
                                        if ("".equals(bean.getData().getGrade())) {
                                            binding.tvClass.setText("暂未设置");
                                        } else {
                                            binding.tvClass.setText(bean.getData().getGrade());
                                        }
                                        // Age 0 counts as not set. Otherwise the age gets the 岁
                                        // suffix, so 8 shows as "8岁".
                                        if (bean.getData().getAge() == 0) {
                                            binding.tvAge.setText("暂未设置");
                                        } else {
                                            binding.tvAge.setText(bean.getData().getAge() + "岁");
                                        }
                                        // Only the expiration time is also checked for null;
                                        // either empty or null shows the not-activated text.
                                        if ("".equals(bean.getData().getExpirationTime()) || bean.getData().getExpirationTime() == null) {
                                            binding.tvExpireTime.setText("暂未开通");
                                        } else {
                                            binding.tvExpireTime.setText(bean.getData().getExpirationTime());
                                        }
                                        if ("".equals(bean.getData().getRemarks())) {
                                            binding.tvRemarkInfo.setText("暂未设置");
                                        } else {
                                            binding.tvRemarkInfo.setText(bean.getData().getRemarks());
                                        }

                                        // Class names are joined with a full-width comma, so ["A",
                                        // "B"] shows as "A，B". An empty list shows the not-set
                                        // text.
                                        if (bean.getData().getClassX().size() > 0) {
                                            binding.tvInClass.setText(String.join("，", bean.getData().getClassX()));
                                        } else {
                                            binding.tvInClass.setText("暂未设置");
                                        }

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
                            // Malformed JSON, or a missing "msg" key on a failure code, ends here
                            // with a generic data-error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum code, String msg) {
                        // The base handler runs first, then the error message is toasted.
                        super.onError(code, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    /**
     * type 1 edits the nickname and any other value edits the remarks. The same value picks the
     * title and hint here and the "key" that updateRemarks sends.
     */
    private void showPopupNickname(int type) {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_serach_teacher);
        TextView tvTitle = basePopuView.findViewById(R.id.tv_title);
        EditText etContent = basePopuView.findViewById(R.id.et_content);
        if (type == 1) {
            tvTitle.setText("修改昵称");
            etContent.setHint("请输入新的昵称");
        } else {
            tvTitle.setText("修改备注");
            etContent.setHint("请输入新的备注");
        }

        basePopuView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            basePopuView.dismiss();
        });

        basePopuView.findViewById(R.id.tvClose).setOnClickListener(view -> {
            basePopuView.dismiss();
        });

        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            String content = etContent.getText().toString().trim();
            // Blank input after trimming keeps the popup open and toasts. Non-blank input sends
            // the update and closes the popup at once, before the server replies.
            if (!"".equals(content)) {
                updateRemarks(type, content);
                basePopuView.dismiss();
            } else {
                ToastUtils.getInstance().toast("请输入备注昵称");
            }
        });

        // Taps outside do not dismiss it, so only the two close controls or a confirmed edit close
        // the popup.
        basePopuView
                .setOutSideDismiss(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Sends a single field change as id, key and value, issued through executeDelete.
     */
    private void updateRemarks(int type, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", StudentDetailsActivity.id);
        if (type == 1) {
            params.put("key", "nickname");
        } else {
            params.put("key", "remarks");
        }
        params.put("value", content);
        OkGoUtils.getInstance().url("http://api.example/teacher/student/upd")
                .tag("修改昵称,备注信息").paramsMap(params).userToken().executeDelete(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("code")) {
                                if ("1".equals(object.getString("code"))) {
                                    SuccessStateBean bean = new Gson().fromJson(result, SuccessStateBean.class);
                                    if (bean.getCode() == 1) {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                        // Notifies every "R00003" subscriber, this fragment
                                        // included, and then also reloads directly.
                                        EventBus.getDefault().post(new EbMessage("R00003"));
                                        initData();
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
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
