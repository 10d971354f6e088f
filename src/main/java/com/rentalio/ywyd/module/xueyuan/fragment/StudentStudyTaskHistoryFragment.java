/*
 * Loads one student's task-completion history from the server and draws it as a bar chart with a
 * total above it. initView sets the chart up once: a fixed view with no zoom or drag, a labelled
 * bottom x-axis, a left axis starting at zero with blank labels, and no right axis. initData calls
 * historicalTask, which sends a GET with the student id and the user token. On a success code it
 * copies the returned items into the field list and plots one bar per item in list order. Other
 * codes show the server message, or, for the login-timeout message, clear the stored token and
 * open the login screen.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentStudentTaskHistoryBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyTaskHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentStudyTaskHistoryFragment extends BaseFragment {

    private FragmentStudentTaskHistoryBinding binding;
    /**
     * Sent as the student_id request parameter; restored from saved state after recreation.
     */
    private String student_id;

    /**
     * Items from the last successful response, one per bar, in the order the server returned them.
     */
    private List<StudentStudyTaskHistoryBean.DataBeanX.DataBean> data = new ArrayList<>();

    public StudentStudyTaskHistoryFragment() {
    }

    /**
     * The context argument is not stored; only the id is kept.
     */
    public StudentStudyTaskHistoryFragment(Context mContext,String student_id) {
        this.student_id = student_id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state fills the id only when no constructor value is present.
        if (savedInstanceState != null && student_id == null) {
            student_id = savedInstanceState.getString("student_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("student_id", student_id);
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentTaskHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.barChart.getLegend().setEnabled(false);
        Description description = binding.barChart.getDescription();
        description.setEnabled(false);
        binding.barChart.setDescription(description);
        binding.barChart.setFitBars(true);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setScaleEnabled(false);
        binding.barChart.setDragEnabled(false);
        binding.barChart.setPinchZoom(false);
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Local array, separate from the list field of the same name: it names the five periods
        // for x positions 0 to 4. Bars sit at x equal to their list index, so the first response
        // item is drawn above the first name, the second above the second, and so on.
        String[] data = {"今日", "本周", "上周", "本月", "上月"};
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated to an index, so a label asked for at 2.0 reads
                // the third name.
                return data[(int) value];
            }
        });
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.gray_f1f1f1));
        xAxis.setAxisLineWidth(2);
        // Five labels, one for each period name.
        xAxis.setLabelCount(5);

        YAxis yAxis = binding.barChart.getAxisLeft();//Y轴左侧线
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴值显示的位置
        yAxis.setAxisMinimum(0f);//设置Y轴的最小值
        yAxis.setDrawGridLines(false);//不显示横向网格线
        yAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.gray_f1f1f1));
        yAxis.setAxisLineWidth(2);
        // Blanks every left-axis label, so values appear only as the text drawn above each bar.
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis rightAxis = binding.barChart.getAxisRight();//Y轴右侧线
        rightAxis.setEnabled(false);//不显示右轴线
    }

    @Override
    public void initData() {
        historicalTask();
    }

    private void historicalTask() {
        // Cleared before each request so a repeat call does not add to the previous items.
        data.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("student_id", student_id);
        OkGoUtils.getInstance()
                .url("https://app.example/teacher/student/historicalTask")
                .tag("历史任务")
                .paramsMap(map)
                .userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String value) {
                        try {
                            JSONObject json = new JSONObject(value);
                            // A response with no code field is dropped without any message.
                            // getString returns a numeric code as text, so both 1 and "1" pass
                            // here, and the parsed bean's code is then checked again.
                            if (json.has("code")) {
                                if ("1".equals(json.getString("code"))) {
                                    StudentStudyTaskHistoryBean bean = new Gson().fromJson(value, StudentStudyTaskHistoryBean.class);
                                    if (bean.getCode() == 1) {
                                        // The total is shown as the server sends it, not counted
                                        // from the list.
                                        binding.tvTotal.setText("总计" + bean.getData().getTotal());
                                        data.addAll(bean.getData().getData());
                                        List<BarEntry> barData = new ArrayList<>();
                                        for (int i = 0; i < data.size(); i++) {
                                            // Bar height is the item's percentage, at x equal to
                                            // its index; for example, three items give bars at 0,
                                            // 1 and 2.
                                            barData.add(new BarEntry(i, data.get(i).getPercentage()));
                                        }
                                        BarDataSet barDataSet = new BarDataSet(barData, "标题");
                                        // 定义一个颜色数组对应Bar的个数
                                        List<Integer> mColorList = new ArrayList<>();
                                        // Five colours; the chart library picks a bar's colour by
                                        // its index, cycling through the list, so up to five bars
                                        // each get a different colour.
                                        mColorList.add(ContextCompat.getColor(mContext, R.color.yellow_FFA540));
                                        mColorList.add(ContextCompat.getColor(mContext, R.color.yellow_FAD549));
                                        mColorList.add(ContextCompat.getColor(mContext, R.color.green_7EC461));
                                        mColorList.add(ContextCompat.getColor(mContext, R.color.blue_61D4EC));
                                        mColorList.add(ContextCompat.getColor(mContext, R.color.blue_808DFF));
                                        // 将各个Bar的颜色填充
                                        barDataSet.setColors(mColorList);
                                        barDataSet.setValueTextSize(12f);

                                        barDataSet.setValueFormatter(new ValueFormatter() {
                                            @Override
                                            public String getFormattedValue(float value) {
                                                // The cast truncates, so 66.7 is shown as 66%.
                                                int ivalue = (int) value;
                                                return ivalue + "%";
                                            }
                                        });

                                        barDataSet.setValueTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
                                        // Tapping a bar does not highlight it.
                                        barDataSet.setHighlightEnabled(false);
                                        BarData barData1 = new BarData(barDataSet);
                                        // Each bar takes 0.7 of an x unit, leaving 0.3 as the gap
                                        // between bars.
                                        barData1.setBarWidth(0.7f); // set custom bar width
                                        binding.barChart.setData(barData1);
                                        binding.barChart.requestLayout();
                                    }else {
                                        ToastUtils.getInstance().toast(bean.getMsg());
                                    }
                                } else {
                                    // Only this exact message counts as a login timeout: the
                                    // stored token is set to empty, the login screen is opened and
                                    // the hosting activity is finished when there is one.
                                    if ("登录超时，请重新登录".equals(json.getString("msg"))) {
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        LoginActivity.start(mContext);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        ToastUtils.getInstance().toast(json.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON shows a generic data-error toast, and the chart keeps
                            // whatever it drew before.
                            ToastUtils.getInstance().toast("数据异常");
                        }
                    }

                    @Override
                    public void onError(RequestCodeEnum rce, String msg) {
                        // Runs the listener's default error handling before showing the error
                        // text.
                        super.onError(rce, msg);
                        ToastUtils.getInstance().toast(msg);
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
