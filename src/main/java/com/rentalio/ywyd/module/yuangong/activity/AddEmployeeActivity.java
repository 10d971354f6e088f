/*
 * Screen for adding a staff member: the user enters a nickname and phone number, picks one of two
 * roles from a popup, and picks classes on a separate screen whose choice comes back through
 * EventBus. Two lists hold the picked classes: selectData feeds the horizontal strip and has a
 * placeholder item at its end that opens the class picker, while dataBeans holds only the real
 * classes whose ids are submitted. Submitting validates the fields, posts them to the edit
 * endpoint and, on success, broadcasts an event and closes the screen a second later. The EventBus
 * registration in initView is undone in onDestroy.
 */
package com.rentalio.ywyd.module.yuangong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityAddEmployeeBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.yuangong.adapter.TextShowAdapter;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEmployeeActivity extends BaseActivity {

    private ActivityAddEmployeeBinding binding;
    private TextShowAdapter adapter;

    private int role = 0;//0：未选  1老师  2学管师
    /**
     * Read from the input fields at submit time; these empty values are overwritten before
     * validation.
     */
    private String nick_name = "";
    private String mobile = "";
    private String classIds;

    private List<SelectedClassBean.DataBean> selectData = new ArrayList<>();//班级列表显示
    /**
     * Real chosen classes without the placeholder; addPersonnel builds the classs parameter from
     * it.
     */
    private List<SelectedClassBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Launches this screen with no extras; all input is gathered here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddEmployeeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    @Override
    public View initLayout() {
        binding = ActivityAddEmployeeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Must happen before the class picker can answer, since its result arrives only as an
        // EventBus message.
        EventBus.getDefault().register(this);
        binding.titleContent.tvTitle.setText("添加员工");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        binding.titleContent.tvSubmit.setVisibility(View.VISIBLE);

        // Placeholder item marked by teacherId -1, appended as the last element of selectData so
        // the strip ends in an add cell.
        selectClassData = new SelectedClassBean.DataBean();
        selectClassData.setTeacherId(-1);
        selectData.add(selectClassData);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new TextShowAdapter(mContext, R.layout.item_add_class, selectData);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell reacts. When it sits at position 2, the picker opens only if
                // that cell is the placeholder; at other positions it opens either way. The
                // current selectData is passed to the picker.
                if (position == selectData.size() - 1) {//最后一个item
                    if (position != 2) {
                        AddEmployeeSelectClassActivity.start(mContext, selectData);
                    }else {
                        if (selectData.get(position).getTeacherId() == -1) {
                            AddEmployeeSelectClassActivity.start(mContext, selectData);
                        }
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removal drops the class from the list shown and from dataBeans, which is saved.
                if (view.getId() == R.id.iv_close) {
                    // remove(int) returns the bean taken out of selectData, and that same bean is
                    // then removed from dataBeans by equality.
                    dataBeans.remove(selectData.remove(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        Intent data = message.getData();
        // Messages with other codes are ignored, and a CHOOSE_CLASS message without an Intent is
        // dropped.
        if (message.getCode() == EventMessageCode.CHOOSE_CLASS) {
            if (data == null) {
                return;
            }
            // The picker's list replaces both lists outright rather than merging; the placeholder
            // is appended again so it stays last.
            List<SelectedClassBean.DataBean> list = (List<SelectedClassBean.DataBean>) data.getSerializableExtra("data");
            dataBeans.clear();
            dataBeans.addAll(list);
            selectData.clear();
            selectData.addAll(list);
            selectData.add(selectClassData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
            }
        });

        binding.titleContent.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (nickname, phone, role), each stopping with its own toast.
                // The double-click guard is consulted only when all pass, so a rapid second tap
                // sends no second request.
                nick_name = binding.etNickname.getText().toString();
                mobile = binding.etMobile.getText().toString();
                if ("".equals(nick_name)) {
                    ToastUtils.getInstance().toast("请输入用户昵称");
                }else {
                    if (!Utils.checkPhoneNum(mobile)) {
                        ToastUtils.getInstance().toast("请输入正确手机号");
                    }else {
                        if (role == 0) {
                            ToastUtils.getInstance().toast("请选择用户角色");
                        }else {
                            if (ClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            addPersonnel();
                        }
                    }
                }

            }
        });

        binding.tvRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupRole();
            }
        });
    }

    private void showPopupRole() {
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_role);
        TextView tv_teacher = basePopuView.findViewById(R.id.tv_teacher);
        TextView tv_admin = basePopuView.findViewById(R.id.tv_admin);
        // Highlights the current role; any value other than 1, including the unselected 0,
        // highlights the second option.
        if (role == 1) {
            tv_teacher.setTextColor(getResources().getColor(R.color.purple_9d80ff));
            tv_admin.setTextColor(getResources().getColor(R.color.gray_333333));
            tv_teacher.setBackgroundResource(R.drawable.sh_purple_4);
            tv_admin.setBackgroundResource(R.drawable.sh_all_tran_10);
        }else {
            tv_teacher.setTextColor(getResources().getColor(R.color.gray_333333));
            tv_admin.setTextColor(getResources().getColor(R.color.purple_9d80ff));
            tv_teacher.setBackgroundResource(R.drawable.sh_all_tran_10);
            tv_admin.setBackgroundResource(R.drawable.sh_purple_4);
        }
        tv_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_teacher.setTextColor(getResources().getColor(R.color.purple_9d80ff));
                tv_admin.setTextColor(getResources().getColor(R.color.gray_333333));
                tv_teacher.setBackgroundResource(R.drawable.sh_purple_4);
                tv_admin.setBackgroundResource(R.drawable.sh_all_tran_10);
                // Each option repaints both labels, stores its role code, updates the role field
                // text and closes the popup.
                role = 1;
                binding.tvRole.setText("老师");
                basePopuView.dismiss();
            }
        });
        tv_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_teacher.setTextColor(getResources().getColor(R.color.gray_333333));
                tv_admin.setTextColor(getResources().getColor(R.color.purple_9d80ff));
                tv_teacher.setBackgroundResource(R.drawable.sh_all_tran_10);
                tv_admin.setBackgroundResource(R.drawable.sh_purple_4);
                role = 2;
                binding.tvRole.setText("学管师");
                basePopuView.dismiss();
            }
        });
        basePopuView.setBackground(R.color.transparent_white_16)
                .showPopupWindow(binding.tvRole);
    }

    /**
     * 添加员工
     */
    private void addPersonnel() {
        // Class ids are comma-joined for the classs field: ids "3" and "7" give "3,7", and no
        // classes give an empty string.
        List<String> li = new ArrayList<>();
        for (SelectedClassBean.DataBean dataBean : dataBeans) {
            li.add(dataBean.getClassIds());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nick_name", nick_name);
        map.put("mobile", mobile);
        // type carries role, which is 1 or 2 here because submit rejects 0.
        map.put("type", role);
        map.put("password", "");
        map.put("classs", String.join(",", li));
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/teacher/edit")
                .tag("员工添加")
                .paramsMap(map)
                .userToken()
                .executePost(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A response without a code key produces no toast and no action.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                // code is read through getString, so a numeric 1 in the JSON also
                                // matches "1".
                                if ("1".equals(code)) {
                                    SuccessStateBean successState = new Gson().fromJson(result, SuccessStateBean.class);
                                    ToastUtils.getInstance().toast(successState.getMsg());
                                    // On success an EbMessage is posted for other screens, then
                                    // this one closes after a one-second pause on a new thread.
                                    EventBus.getDefault().post(new EbMessage("R00001"));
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
                                }else {
                                    ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a failure body without msg, ends in the generic
                            // data-error toast.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum codeEnum, String err_msg) {
                        // The base handler runs first, then the server's message is shown.
                        super.onError(codeEnum, err_msg);
                        ToastUtils.getInstance().toast(err_msg);
                    }
                });
    }

    //选择班级--------------------------------------------------------------------------------------
    private SelectedClassBean.DataBean selectClassData;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
