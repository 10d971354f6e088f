/*
 * Collects a new student's details and submits them. initView sets up a horizontal class strip
 * whose last tile is a fixed add tile, and initData fills two parallel grade and class lists from
 * the server for the picker. The listeners fill sex, birthday and grade from pickers. The classes
 * chosen in AddEmployeeSelectClassActivity come back as a CHOOSE_CLASS EventBus event, which
 * rebuilds both selectData and dataBeans. On submit the form is validated, and addSutdent posts it
 * and closes the screen after a success reply. EventBus is registered in initView and unregistered
 * in onDestroy.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.EventMessage;
import com.rentalio.ywyd.core.manager.EventMessageCode;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.PickerViewUtils;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.core.util.Utils;
import com.rentalio.ywyd.databinding.ActivityAddStudentBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.xueyuan.bean.GradeListBean;
import com.rentalio.ywyd.module.yuangong.activity.AddEmployeeSelectClassActivity;
import com.rentalio.ywyd.module.yuangong.adapter.TextShowAdapter;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;
import com.rentalio.ywyd.module.yuangong.bean.SuccessStateBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加学员
 */
public class AddStudentActivity extends BaseActivity {

    private ActivityAddStudentBinding binding;
    private TextShowAdapter adapter;
    /**
     * 1 stands for 男 and 2 for 女, as set by the sex picker; the default is 1.
     */
    private int sex = 1;
    /**
     * Form values sent by addSutdent. The text fields are reread on each submit, while birth_time
     * and grade are set only by their pickers and stay empty if never picked.
     */
    private String nick_name = "", mobile = "", remarks_nickname = "", birth_time = "", grade = "", remarks = "";
    private List<String> sexList = new ArrayList<>();
    /**
     * Rows shown in the class strip: the chosen classes, followed by selectClassData as the add
     * tile.
     */
    private List<SelectedClassBean.DataBean> selectData = new ArrayList<>();
    /**
     * The add tile, marked by teacherId -1. It is kept as the same instance so it can be appended
     * again after each selection.
     */
    private SelectedClassBean.DataBean selectClassData;
    /**
     * Holds only the chosen classes, without the trailing add tile. class_ids is built from this
     * list. A CHOOSE_CLASS event refreshes it, and closing a class row removes that class.
     */
    private List<SelectedClassBean.DataBean> dataBeans = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();//年级
    /**
     * options2Items.get(i) holds the class names of options1Items.get(i). Both lists are filled
     * together in initData and must stay the same length.
     */
    private List<List<String>> options2Items = new ArrayList<>();//班级

    public static void start(Context context) {
        Intent intent = new Intent(context, AddStudentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayout() {
        binding = ActivityAddStudentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        sexList.add("男");
        sexList.add("女");
        //标题布局
        binding.titleContent.tvTitle.setText("添加学员");
        binding.titleContent.tvSearch.setVisibility(View.GONE);
        binding.titleContent.tvSubmit.setVisibility(View.VISIBLE);
        // 注册eventbus
        EventBus.getDefault().register(this);

        // The add tile starts as the only row, so the strip first shows just that tile.
        selectClassData = new SelectedClassBean.DataBean();
        selectClassData.setTeacherId(-1);
        selectData.add(selectClassData);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TextShowAdapter(mContext, R.layout.item_add_class, selectData);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last row, the add tile, opens the class picker with the
                // current rows. At position 2 that row must also carry teacherId -1. Taps on
                // chosen classes do nothing.
                if (position == selectData.size() - 1) {
                    if (position != 2)
                        AddEmployeeSelectClassActivity.start(mContext, selectData);
                    else
                        // 添加班级
                        if (selectData.get(position).getTeacherId() == -1) {
                            AddEmployeeSelectClassActivity.start(mContext, selectData);
                        }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the close icon counts. List.remove(int) returns the removed class, and
                // dataBeans.remove then drops it by equality, changing nothing if it is not there.
                if (view.getId() == R.id.iv_close) {
                    // Removes the row from selectData and the same class from dataBeans.
                    dataBeans.remove(selectData.remove(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.etRemarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_NULL is the action id reported for the enter key rather than an IME action
                // button. The handler only hides the keyboard and returns false, so default
                // handling still runs.
                if (actionId == EditorInfo.IME_NULL) {
                    Utils.hideSoftKeyboard(AddStudentActivity.this);
                }
                return false;
            }
        });


    }

    /**
     * Runs on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程接收
    public void onMessageEvent(EventMessage message) {
        Intent data = message.getData();
        EventMessageCode code = message.getCode();
        if (code == EventMessageCode.CHOOSE_CLASS) {
            if (data != null) {
                // Expects the "data" extra to hold the full list of chosen classes; both lists are
                // replaced, not merged.
                List<SelectedClassBean.DataBean> sampleStrings = (List<SelectedClassBean.DataBean>) data.getSerializableExtra("data");
                dataBeans.clear();
                dataBeans.addAll(sampleStrings);
                selectData.clear();
                selectData.addAll(sampleStrings);
                // Appends the add tile again so it stays last, which the item click handler relies
                // on.
                selectData.add(selectClassData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {
        // 获取年级列表
        Map<String, Object> paramsMap = new HashMap<>();
        // Sends the request with the user token. The reply is parsed only when code is "1", any
        // other code toasts msg, and a reply without a code is ignored.
        OkGoUtils.getInstance().url("https://api.example/teacher/grade/list").tag("获取班级列表").paramsMap(paramsMap).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        if ("1".equals(code)) {
                            Gson gson = new Gson();
                            GradeListBean bean = gson.fromJson(response, GradeListBean.class);
                            // Example: grades A with classes [1, 2] and B with [3] give
                            // options1Items [A, B] and options2Items [[1, 2], [3]].
                            for (GradeListBean.DataBean bean1 : bean.getData()) {

                                List<String> cityList = new ArrayList<>();
                                String name = bean1.getName();
                                options1Items.add(name);//年级

                                List<GradeListBean.DataBean.ChildBean> child = bean1.getChild();
                                for (GradeListBean.DataBean.ChildBean bean2 : child) {
                                    cityList.add(bean2.getName());
                                }

                                options2Items.add(cityList);//班级
                            }

                        } else
                            ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException throwables) {
                    // Any malformed JSON reply, or a failure reply without a msg field, lands here
                    // and shows a generic toast.
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCodeEnum, String errorMsg) {
                super.onError(requestCodeEnum, errorMsg);
                ToastUtils.getInstance().toast(errorMsg);
            }
        });
    }

    @Override
    public void initListener() {
        binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAty();
            }
        });
        // 选择生日
        binding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(AddStudentActivity.this);
                // 展示选择器
                PickerViewUtils.showTimePicker(mContext, "选择出生日期", (date, v1) -> {
                    try {
                        // Formats the picked date as a full timestamp, converts it to a stamp and
                        // asks DateUtils for a day count. A positive count shows a toast, and the
                        // return skips the lines below, leaving the earlier birthday.
                        long daysBetweenTimestamps = DateUtils.getDaysBetweenTimestamps(DateUtils.dateToStamp2(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")));
                        if (daysBetweenTimestamps > 0) {
                            ToastUtils.getInstance().toast("不可超过当前时间");
                            return;
                        }
                        binding.tvBirthday.setText(DateUtils.formatDate(date));
                        birth_time = DateUtils.formatDate(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //回传选择时间
                    binding.tvBirthday.setText(DateUtils.formatDate(date));
                    birth_time = DateUtils.formatDate(date);

                }, null, Calendar.getInstance());
            }
        });
        // 选择性别
        binding.tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(AddStudentActivity.this);
                // 单选
                PickerViewUtils.showPickerView(mContext, "选择性别", sexList, new PickerViewUtils.onPickListenerOnePick() {
                    @Override
                    public void onPick(String name) {
                        binding.tvSex.setText(name);
                        // Only the two listed names change sex; any other value keeps the previous
                        // one.
                        if ("男".equals(name)) {
                            sex = 1;
                        } else if ("女".equals(name))
                            sex = 2;
                    }
                }, 0);
            }
        });

        // 选择年级
        binding.tvGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(AddStudentActivity.this);
                // Uses the two lists built in initData. If that request has not finished, the
                // picker gets whatever has been added so far.
                PickerViewUtils.showPickerView(mContext, "选择年级", options1Items, options2Items, new PickerViewUtils.onPickListenerTwoPick() {
                    @Override
                    public void onPick(String className, String title) {
                        // Of the two values returned, only title is shown and sent as grade.
                        binding.tvGrade.setText(title);
                        grade = title;
                    }
                });
            }
        });

        // 提交
        binding.titleContent.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the text fields on each submit, so the latest input is sent.
                nick_name = binding.etNickname.getText().toString();
                mobile = binding.etMobile.getText().toString();
                remarks_nickname = binding.etRemarksNickname.getText().toString();
                remarks = binding.etRemarks.getText().toString();

                // Checks run in order, and the first failure toasts and stops: an empty nickname,
                // then a phone number rejected by Utils.checkPhoneNum, then a repeated quick tap.
                if ("".equals(nick_name)) {
                    ToastUtils.getInstance().toast("请输入用户昵称");
                    return;
                }

                if (!Utils.checkPhoneNum(mobile)) {
                    ToastUtils.getInstance().toast("请输入正确手机号");
                    return;
                }

                if (ClickUtils.isFastDoubleClick()){
                    return;
                }

                // 添加学员
                addSutdent();
            }
        });
    }

    /**
     * 添加学员
     */
    private void addSutdent() {

        //班级id
        List<String> classId = new ArrayList<>();
        // Takes class ids from dataBeans only, so the add tile never contributes one.
        for (SelectedClassBean.DataBean data : dataBeans){
            classId.add(data.getClassIds());
        }

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("nickname", nick_name);
        paramsMap.put("mobile", mobile);
        paramsMap.put("remarks_nickname", remarks_nickname);
        // Joins the ids with commas; for example, classIds "3" and "7" give "3,7". With no classes
        // chosen, the value is an empty string.
        paramsMap.put("class_ids", String.join(",", classId));
        paramsMap.put("birth_time", birth_time);
        paramsMap.put("sex", sex);
        paramsMap.put("grade", grade);
        paramsMap.put("remarks", remarks);
        // Sends id and password as empty strings.
        paramsMap.put("id", "");//学生ID
        paramsMap.put("password", "");
        OkGoUtils.getInstance().url("https://api.example/teacher/student/edit").tag("学员添加").paramsMap(paramsMap).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        // On code "1" the success message is shown, an EbMessage with code R00003
                        // is posted on the default EventBus, and the screen closes after the delay
                        // below.
                        if ("1".equals(code)) {
                            Gson gson = new Gson();
                            SuccessStateBean bean = gson.fromJson(response, SuccessStateBean.class);
                            ToastUtils.getInstance().toast(bean.getMsg());
                            EventBus.getDefault().post(new EbMessage("R00003"));

                            // Runs the one-second wait on a new thread so the UI thread is not
                            // blocked during it; finishAty is then called from that thread.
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
                        } else
                            ToastUtils.getInstance().toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException throwables) {
                    ToastUtils.getInstance().toast("数据异常");
                }
            }

            @Override
            public void onError(RequestCodeEnum requestCodeEnum, String errorMsg) {
                super.onError(requestCodeEnum, errorMsg);
                ToastUtils.getInstance().toast(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
