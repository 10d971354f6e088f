/*
 * Shows a student's level evaluations as a row of up to ten level buttons. initData sends a GET
 * carrying the student id from StudentDetailsActivity, parses the reply, and appends its entries
 * to the shared data list. It then shows one button per entry and gives the first postion buttons
 * the unlock background, where postion is one past the last entry that has a paper evaluation.
 * initListener ties button n to entry n-1 and, when that entry has an evaluation, opens
 * StudentStudyLevelEvaluationDetailsActivity for it. All methods use the binding created in
 * initLayout, so that must run first, and a login-expired reply clears the token and sends the
 * user to LoginActivity.
 */
package com.rentalio.ywyd.module.xueyuan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.http.RequestCodeEnum;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.databinding.FragmentStudentAllLevelEvaluationBinding;
import com.rentalio.ywyd.module.base.BaseFragment;
import com.rentalio.ywyd.module.base.bean.TypeModeEnum;
import com.rentalio.ywyd.module.dengji.bean.GradeEvaluationListBean;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyLevelEvaluationDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//学生等级测评

public class StudentStudyAllLevelEvaluationFragment extends BaseFragment {
    /**
     * View binding created in initLayout and read by initData's callback and by every click
     * listener, so neither may touch it before initLayout has run.
     */
    private FragmentStudentAllLevelEvaluationBinding binding;
    /**
     * Level entries in server order, filled by the success callback; list index i backs button
     * i+1, so the order the server returns is the order of the buttons on screen.
     */
    private List<GradeEvaluationListBean.DataBean> data = new ArrayList<>();
    /**
     * Count of buttons that get the unlock background: zero until a response arrives, otherwise
     * the index of the last entry with a non-null paper evaluation plus one.
     */
    private int postion = 0;//最大的等级

    /**
     * Inflates the layout through the fragment's own inflater rather than the passed one and keeps
     * the binding in a field, since later callbacks need it after this method returns.
     */
    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentAllLevelEvaluationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Loads the student's level list and redraws the buttons from it; all UI changes happen inside
     * the asynchronous success callback, not when this method returns.
     */
    @Override
    public void initData() {
        // This local map shadows the field of the same name, which is why the callback below must
        // write StudentStudyAllLevelEvaluationFragment.this.data to reach the list.
        Map<String, Object> data = new HashMap<>();
        // The student id is read from a static field on StudentDetailsActivity, so that field must
        // already hold the student being viewed when this fragment loads.
        data.put("user_id", StudentDetailsActivity.id);
        // Builds a GET request with the parameter map as query data and the user's token attached;
        // the tag labels the request for the HTTP helper.
        OkGoUtils.getInstance()
                .url("https://api.example/teacher/evaluation/djcpList")
                .tag("\u7b49\u7ea7\u6d4b\u8bc4")
                .paramsMap(data)
                .userToken()
                .executeGet(new OnResultListener() {
                    // Handles a reply in two passes: org.json first checks the code field as a
                    // string, then Gson maps the whole body to GradeEvaluationListBean for the
                    // entries.
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // A body that is not a JSON object throws here and lands in the catch
                            // block, which shows a fixed toast instead of changing any buttons.
                            JSONObject json = new JSONObject(s);
                            // A reply with no code field is ignored: nothing is shown and the
                            // buttons keep whatever state they had.
                            if (json.has("code")) {
                                // getString turns a numeric code into text, so both 1 and "1" from
                                // the server pass this check.
                                if ("1".equals(json.getString("code"))) {
                                    // The body is parsed a second time into the typed bean so the
                                    // entries and message can be read through getters.
                                    GradeEvaluationListBean listBean = new Gson().fromJson(s, GradeEvaluationListBean.class);
                                    // The typed code is checked again; if it is not 1 despite the
                                    // string check, the bean's message is shown instead of drawing
                                    // levels.
                                    if (listBean.getCode() == 1) {
                                        // Entries are appended, not replaced, so the list grows
                                        // with every successful response handled by this fragment
                                        // instance.
                                        StudentStudyAllLevelEvaluationFragment.this.data.addAll(listBean.getData());

                                        // Scans every entry and keeps overwriting postion, so it
                                        // ends as the last evaluated index plus one. Example: five
                                        // entries with evaluations at indices 0, 1 and 3 give
                                        // postion 4, so buttons 1 to 4 get the unlock background
                                        // even though entry 2 has none.
                                        for (int i = 0;i < StudentStudyAllLevelEvaluationFragment.this.data.size();i++){
                                            if (StudentStudyAllLevelEvaluationFragment.this.data.get(i).getPaperEvaluation()!=null){
                                                postion = i + 1;
                                            }
                                        }

                                        // Shows exactly as many buttons as there are entries, from
                                        // button 1 up, and hides the rest. Example: three entries
                                        // make buttons 1 to 3 visible and 4 to 10 gone. A list
                                        // size of zero or above ten matches no branch, so every
                                        // button keeps the visibility it already had.
                                        if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 1) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.GONE);
                                            binding.tvBtn3.setVisibility(View.GONE);
                                            binding.tvBtn4.setVisibility(View.GONE);
                                            binding.tvBtn5.setVisibility(View.GONE);
                                            binding.tvBtn6.setVisibility(View.GONE);
                                            binding.tvBtn7.setVisibility(View.GONE);
                                            binding.tvBtn8.setVisibility(View.GONE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 2) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.GONE);
                                            binding.tvBtn4.setVisibility(View.GONE);
                                            binding.tvBtn5.setVisibility(View.GONE);
                                            binding.tvBtn6.setVisibility(View.GONE);
                                            binding.tvBtn7.setVisibility(View.GONE);
                                            binding.tvBtn8.setVisibility(View.GONE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 3) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.GONE);
                                            binding.tvBtn5.setVisibility(View.GONE);
                                            binding.tvBtn6.setVisibility(View.GONE);
                                            binding.tvBtn7.setVisibility(View.GONE);
                                            binding.tvBtn8.setVisibility(View.GONE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 4) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.VISIBLE);
                                            binding.tvBtn5.setVisibility(View.GONE);
                                            binding.tvBtn6.setVisibility(View.GONE);
                                            binding.tvBtn7.setVisibility(View.GONE);
                                            binding.tvBtn8.setVisibility(View.GONE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 5) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.VISIBLE);
                                            binding.tvBtn5.setVisibility(View.VISIBLE);
                                            binding.tvBtn6.setVisibility(View.GONE);
                                            binding.tvBtn7.setVisibility(View.GONE);
                                            binding.tvBtn8.setVisibility(View.GONE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 6) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.VISIBLE);
                                            binding.tvBtn5.setVisibility(View.VISIBLE);
                                            binding.tvBtn6.setVisibility(View.VISIBLE);
                                            binding.tvBtn7.setVisibility(View.GONE);
                                            binding.tvBtn8.setVisibility(View.GONE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 7) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.VISIBLE);
                                            binding.tvBtn5.setVisibility(View.VISIBLE);
                                            binding.tvBtn6.setVisibility(View.VISIBLE);
                                            binding.tvBtn7.setVisibility(View.VISIBLE);
                                            binding.tvBtn8.setVisibility(View.GONE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 8) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.VISIBLE);
                                            binding.tvBtn5.setVisibility(View.VISIBLE);
                                            binding.tvBtn6.setVisibility(View.VISIBLE);
                                            binding.tvBtn7.setVisibility(View.VISIBLE);
                                            binding.tvBtn8.setVisibility(View.VISIBLE);
                                            binding.tvBtn9.setVisibility(View.GONE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 9) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.VISIBLE);
                                            binding.tvBtn5.setVisibility(View.VISIBLE);
                                            binding.tvBtn6.setVisibility(View.VISIBLE);
                                            binding.tvBtn7.setVisibility(View.VISIBLE);
                                            binding.tvBtn8.setVisibility(View.VISIBLE);
                                            binding.tvBtn9.setVisibility(View.VISIBLE);
                                            binding.tvBtn10.setVisibility(View.GONE);
                                        } else if (StudentStudyAllLevelEvaluationFragment.this.data.size() == 10) {
                                            binding.tvBtn1.setVisibility(View.VISIBLE);
                                            binding.tvBtn2.setVisibility(View.VISIBLE);
                                            binding.tvBtn3.setVisibility(View.VISIBLE);
                                            binding.tvBtn4.setVisibility(View.VISIBLE);
                                            binding.tvBtn5.setVisibility(View.VISIBLE);
                                            binding.tvBtn6.setVisibility(View.VISIBLE);
                                            binding.tvBtn7.setVisibility(View.VISIBLE);
                                            binding.tvBtn8.setVisibility(View.VISIBLE);
                                            binding.tvBtn9.setVisibility(View.VISIBLE);
                                            binding.tvBtn10.setVisibility(View.VISIBLE);
                                        }
                                        //判断学生的解锁状态
                                        if (postion == 0){
                                            // No entry has an evaluation, so every button, shown
                                            // or hidden, gets the lock background.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==1){
                                            // Each postion branch gives buttons 1 to postion the
                                            // unlock background and the rest the lock one. Here
                                            // only the first entry, or the last evaluated entry,
                                            // sits at index 0.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==2){
                                            // postion 2: the last evaluated entry is at index 1,
                                            // so buttons 1 and 2 are unlocked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==3){
                                            // postion 3: buttons 1 to 3 unlocked, 4 to 10 locked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==4){
                                            // postion 4: buttons 1 to 4 unlocked, 5 to 10 locked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==5){
                                            // postion 5: the first half of the row is unlocked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==6){
                                            // postion 6: buttons 1 to 6 unlocked, 7 to 10 locked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==7){
                                            // postion 7: buttons 1 to 7 unlocked, 8 to 10 locked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==8){
                                            // postion 8: buttons 1 to 8 unlocked, 9 and 10 locked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_lock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==9){
                                            // postion 9: only button 10 stays locked.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_lock);
                                        }else if (postion ==10){
                                            // postion 10 unlocks every button. A postion above ten
                                            // matches no branch, so all backgrounds stay as they
                                            // were.
                                            binding.tvBtn1.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn2.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn3.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn4.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn5.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn6.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn7.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn8.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn9.setBackgroundResource(R.drawable.icon_level_unlock);
                                            binding.tvBtn10.setBackgroundResource(R.drawable.icon_level_unlock);
                                        }
                                    } else {
                                        // The string code was 1 but the typed code was not, so the
                                        // server's own message is shown and no buttons change.
                                        ToastUtils.getInstance().toast(listBean.getMsg());
                                    }
                                } else {
                                    // A code other than 1 whose message equals this fixed text is
                                    // treated as an expired login; any other message is just shown
                                    // to the user.
                                    if ("\u767b\u5f55\u8d85\u65f6\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55".equals(json.getString("msg"))) {
                                        // The stored token is overwritten before the login screen
                                        // opens, so later requests are not sent with the expired
                                        // token.
                                        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "", false);
                                        // mContext from the base fragment starts the login screen;
                                        // the host activity is closed next.
                                        LoginActivity.start(mContext);
                                        // Finishing the host activity removes it from the back
                                        // stack, so leaving the login screen does not return to
                                        // this student screen. If the fragment is no longer
                                        // attached when the response arrives, there is no host to
                                        // finish.
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        // Any other failure message from the server is shown as a
                                        // toast and the buttons are left as they were.
                                        ToastUtils.getInstance().toast(json.getString("msg"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Covers a body that is not valid JSON and a failure reply that has no
                            // msg field, since getString throws in both cases.
                            ToastUtils.getInstance().toast("\u6570\u636e\u5f02\u5e38");
                        }
                    }

                    // Transport or HTTP failures come here instead of onSuccess; the data list and
                    // buttons stay unchanged.
                    @Override
                    public void onError(RequestCodeEnum code, String result) {
                        // The base listener's handling runs first, then the error text passed in
                        // is shown to the user.
                        super.onError(code, result);
                        ToastUtils.getInstance().toast(result);
                    }
                });
    }

    /**
     * Binds each button to a fixed list index. The handlers read data when tapped, not when
     * attached, so they see the entries the response added after this method ran.
     */
    @Override
    public void initListener() {
        // Button 1 uses entry 0; a tap does nothing unless that entry has a paper evaluation, so
        // levels without one stay inert even when shown with the unlock background.
        binding.tvBtn1.setOnClickListener(v -> {
            if (data.get(0).getPaperEvaluation() != null) {
                // Opens the detail screen with the evaluation id, the entry's paper id and the
                // STUDENT_HOME mode.
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(0).getPaperEvaluation().getEvaluationId(), data.get(0).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 2 uses entry 1 and, like every button below, opens details only when that entry
        // carries a paper evaluation.
        binding.tvBtn2.setOnClickListener(v -> {
            if (data.get(1).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(1).getPaperEvaluation().getEvaluationId(), data.get(1).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 3 uses entry 2.
        binding.tvBtn3.setOnClickListener(v -> {
            if (data.get(2).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(2).getPaperEvaluation().getEvaluationId(), data.get(2).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 4 uses entry 3.
        binding.tvBtn4.setOnClickListener(v -> {
            if (data.get(3).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(3).getPaperEvaluation().getEvaluationId(), data.get(3).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 5 uses entry 4.
        binding.tvBtn5.setOnClickListener(v -> {
            if (data.get(4).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(4).getPaperEvaluation().getEvaluationId(), data.get(4).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 6 uses entry 5.
        binding.tvBtn6.setOnClickListener(v -> {
            if (data.get(5).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(5).getPaperEvaluation().getEvaluationId(), data.get(5).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 7 uses entry 6.
        binding.tvBtn7.setOnClickListener(v -> {
            if (data.get(6).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(6).getPaperEvaluation().getEvaluationId(), data.get(6).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 8 uses entry 7.
        binding.tvBtn8.setOnClickListener(v -> {
            if (data.get(7).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(7).getPaperEvaluation().getEvaluationId(), data.get(7).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 9 uses entry 8.
        binding.tvBtn9.setOnClickListener(v -> {
            if (data.get(8).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(8).getPaperEvaluation().getEvaluationId(), data.get(8).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
        // Button 10 uses entry 9, the last index the fixed row of buttons can reach.
        binding.tvBtn10.setOnClickListener(v -> {
            if (data.get(9).getPaperEvaluation() != null) {
                StudentStudyLevelEvaluationDetailsActivity.start(mContext, data.get(9).getPaperEvaluation().getEvaluationId(), data.get(9).getPaperId(), TypeModeEnum.STUDENT_HOME);
            }
        });
    }

    /**
     * Nothing is prepared here; every view change happens in initData's callback once the level
     * list arrives.
     */
    @Override
    public void initView() {
    }

    /**
     * Returns true in every case, with no check on the view or the data.
     */
    @Override
    public boolean viewAndData() {
        return true;
    }

}
