/*
 * Android screen that shows the teachers available to one or more classes in a paged four-column
 * grid, lets the user tick or untick each one, and on confirm sends only the changes to the
 * server. initData fetches one page for the current name filter and pre-ticks every teacher whose
 * inClass is not -1. It then hands that page, together with the adapter's list, to RefreshUtils.
 * Confirm compares each item's tick against inClass, sending new picks through distribution and
 * dropped ones through delDistribution. An "R00001" EventBus message resets the filter and
 * reloads. The registration made in initView is undone in onDestroy.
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
import com.rentalio.ywyd.module.banji.adapter.ClassChooseTeacherAdapter;
import com.rentalio.ywyd.module.banji.bean.PersonnelInfoBean;
import com.rentalio.ywyd.module.banji.bean.TagTeacherListBean;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.common.bean.EbMessage;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.yuangong.activity.AddEmployeeActivity;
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

public class ClassChooseTeacherActivity extends BaseActivity {

  private ActivityChooseTeacherBinding binding;
  /**
   * The list the adapter renders and that confirm scans; item clicks flip check flags on these
   * objects in place, so selections live only here until confirm.
   */
  private List<TagTeacherListBean.DataBeanX.DataBean> data = new ArrayList<>();
  /**
   * Holds only the page fetched by the latest initData call: it is cleared at the start of each
   * request and filled on success before being passed to RefreshUtils alongside data.
   */
  private List<TagTeacherListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
  private RequestManager glide;
  private ClassChooseTeacherAdapter adapter;
  /**
   * page starts at 1, is incremented by load-more and reset to 1 by refresh, search and the R00001
   * event; limit is sent as the page size with every list request.
   */
  private int page = 1, limit = 20;
  /**
   * nick_name is sent as an empty string when no search is active. class_ids comes from the intent
   * and is sent as class_id when listing and as class_ids when updating. teacher_id and
   * delTeacher_ids are comma-joined ids built on each confirm.
   */
  private String nick_name = "", class_ids, teacher_id, delTeacher_ids;
  private PersonnelInfoBean personnelInfoBean;

  private static String CLASS_ID = "class_ids";
  public static String PERSON_INFO = "person_info";

  /**
   * Packs the class ids and the person bean under the same keys that initGetIntent reads back.
   */
  public static void start(Context context, String class_ids, PersonnelInfoBean personnelInfoBean) {
    Intent starter = new Intent(context, ClassChooseTeacherActivity.class);
    starter.putExtra(CLASS_ID, class_ids);
    starter.putExtra(PERSON_INFO, personnelInfoBean);
    context.startActivity(starter);
  }

  @Override protected void initGetIntent() {
    super.initGetIntent();
    class_ids = getIntent().getStringExtra(CLASS_ID);
    // Read with getSerializableExtra, so the bean must travel as a Serializable extra for this
    // cast to succeed.
    personnelInfoBean = (PersonnelInfoBean) getIntent().getSerializableExtra(PERSON_INFO);
  }

  @Override public View initLayout() {
    binding = ActivityChooseTeacherBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public void initView() {
    // Registered here and unregistered in onDestroy, so onMessageEvent only fires while this
    // screen exists.
    EventBus.getDefault().register(this);
    binding.titleContent.tvTitle.setText("选择老师");
    binding.titleContent.tvConfirm.setVisibility(View.VISIBLE);
    binding.titleContent.tvConfirm.setText("确定");
    binding.titleContent.tvAdd.setVisibility(View.VISIBLE);
    binding.titleContent.tvAdd.setText("新增");

    glide = Glide.with(mContext);

    Utils.hideSmartFreshFooter(binding.recyclerRefresh.classicsFooter);
    binding.recyclerRefresh.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    // The adapter is given the same data list instance, so later changes to data show up once the
    // adapter is notified.
    adapter = new ClassChooseTeacherAdapter(mContext, R.layout.item_add_teacher, data, glide);
    binding.recyclerRefresh.recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the local flag changes here; nothing is sent until the confirm button is pressed.
        if (data.get(position).isCheck()) {
          data.get(position).setCheck(false);
        } else {
          data.get(position).setCheck(true);
        }
        adapter.notifyItemChanged(position);
      }
    });
  }

  /**
   * Only the "R00001" message triggers a reload from page 1 without a filter; the empty messages
   * this screen posts after an update fall through. The parameter named data hides the list field
   * of the same name.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(EbMessage data) {
    if ("R00001".equals(data.getMsg())) {
      nick_name = "";
      page = 1;
      initData();
    }
  }

  @Override public void initData() {
    dataList.clear();
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("page", page);
    paramsMap.put("limit", limit);
    paramsMap.put("nick_name", nick_name);
    paramsMap.put("class_id", class_ids);

    OkGoUtils.getInstance()
        .url("http://api.example/teacher/class/tagTeahcerList")
        .tag("添加老师用老师列表")
        .paramsMap(paramsMap)
        .userToken()
        .executeGet(new OnResultListener() {
          @Override public void onSuccess(String data) {
            try {
              JSONObject jsonObject = new JSONObject(data);
              // A response with no code key matches no branch, so it is dropped without any toast.
              if (jsonObject.has("code")) {
                // The code is checked as a string in the raw JSON first, and only then parsed by
                // Gson and checked again as an int.
                if ("1".equals(jsonObject.getString("code"))) {
                  TagTeacherListBean teacherListBean =
                      new Gson().fromJson(data, TagTeacherListBean.class);
                  if (teacherListBean.getCode() == 1) {
                    dataList.addAll(teacherListBean.getData().getData());
                    // True when the server's current page equals its last page, e.g. currentPage 3
                    // and lastPage 3, which tells RefreshUtils there is nothing more to load.
                    boolean complete = teacherListBean.getData().getCurrentPage()
                        == teacherListBean.getData().getLastPage();
                    // These are the same objects just added to dataList, so the pre-ticks carry
                    // into the displayed list. inClass -1 starts unticked and any other value
                    // starts ticked, which is the same test confirm uses to find changes.
                    for (TagTeacherListBean.DataBeanX.DataBean dataBean : teacherListBean.getData()
                        .getData()) {
                      if (dataBean.getInClass() == -1) {
                        dataBean.setCheck(false);
                      } else {
                        dataBean.setCheck(true);
                      }
                    }
                    RefreshUtils.getInstance()
                        .setRefreshSettingSuccess(mContext, page,
                            teacherListBean.getData().getPerPage(), complete,
                            ClassChooseTeacherActivity.this.data, dataList,
                            adapter, binding.recyclerRefresh.smartRefresh,
                            binding.recyclerRefresh.llPlaceholder);
                  } else {
                    ToastUtils.getInstance().toast(teacherListBean.getMsg());
                  }
                } else {
                  // A session timeout is recognised only by this exact message text; the stored
                  // token is cleared, the login screen opened and this screen closed.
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
              // Any malformed JSON, or a missing msg key on the failure branch, ends here with a
              // generic toast.
              ToastUtils.getInstance().toast("数据异常");
            }
          }

          @Override public void onError(RequestCodeEnum code, String message) {
            super.onError(code, message);
            // page is replaced by whatever setRefreshSettingFail returns, so the next load-more
            // continues from that value.
            page = RefreshUtils.getInstance().setRefreshSettingFail(page, false, binding.recyclerRefresh.smartRefresh);
            ToastUtils.getInstance().toast(message);
          }
        });
  }

  /**
   * Posts the comma-joined ids of teachers to unbind together with class_ids; the response
   * handling mirrors distribution.
   */
  private void delDistribution() {
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("teacher_ids", delTeacher_ids);
    paramsMap.put("class_ids", class_ids);

    OkGoUtils.getInstance()
        .url("http://api.example/teacher/teacher/delDistribution")
        .tag("删除班级老师绑定")
        .paramsMap(paramsMap)
        .userToken()
        .executePost(new OnResultListener() {
          @Override public void onSuccess(String data) {
            try {
              JSONObject jsonObject = new JSONObject(data);
              if (jsonObject.has("code")) {
                if ("1".equals(jsonObject.getString("code"))) {
                  SuccessStateBean successStateBean =
                      new Gson().fromJson(data, SuccessStateBean.class);
                  if (successStateBean.getCode() == 1) {
                    ToastUtils.getInstance().toast(successStateBean.getMsg());
                    // An empty message is broadcast to other subscribers; this screen's own
                    // handler ignores it because it is not "R00001".
                    EventBus.getDefault().post(new EbMessage(""));
                    // A background thread sleeps one second and then calls finishAty, so the
                    // screen stays open for a second after the success toast.
                    new Thread(new Runnable() {
                      @Override public void run() {
                        try {
                          Thread.sleep(1000);
                          finishAty();
                        } catch (InterruptedException e) {
                          e.printStackTrace();
                        }
                      }
                    }).start();
                  } else {
                    ToastUtils.getInstance().toast(successStateBean.getMsg());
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

          @Override public void onError(RequestCodeEnum code, String message) {
            super.onError(code, message);
            ToastUtils.getInstance().toast(message);
          }
        });
  }

  /**
   * Posts the newly ticked teacher ids with teacher_type fixed at 2; on success it toasts,
   * broadcasts, and closes after one second like delDistribution.
   */
  private void distribution() {
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("teacher_ids", teacher_id);
    paramsMap.put("class_ids", class_ids);
    paramsMap.put("teacher_type", 2);

    OkGoUtils.getInstance()
        .url("http://api.example/teacher/teacher/distribution")
        .tag("选择已存在的班级会移除此班级 未存在的班级加入此班级")
        .paramsMap(paramsMap)
        .userToken()
        .executePost(new OnResultListener() {
          @Override public void onSuccess(String data) {
            try {
              JSONObject jsonObject = new JSONObject(data);
              if (jsonObject.has("code")) {
                if ("1".equals(jsonObject.getString("code"))) {
                  SuccessStateBean successStateBean =
                      new Gson().fromJson(data, SuccessStateBean.class);
                  if (successStateBean.getCode() == 1) {
                    ToastUtils.getInstance().toast(successStateBean.getMsg());
                    EventBus.getDefault().post(new EbMessage(""));
                    new Thread(new Runnable() {
                      @Override public void run() {
                        try {
                          Thread.sleep(1000);
                          finishAty();
                        } catch (InterruptedException e) {
                          e.printStackTrace();
                        }
                      }
                    }).start();
                  } else {
                    ToastUtils.getInstance().toast(successStateBean.getMsg());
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

          @Override public void onError(RequestCodeEnum code, String message) {
            super.onError(code, message);
            ToastUtils.getInstance().toast(message);
          }
        });
  }

  /**
   * Wires the title bar buttons, the confirm diff logic and pull-to-refresh or load-more paging.
   */
  @Override public void initListener() {
    binding.titleContent.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finishAty();
      }
    });

    binding.titleContent.tvSearch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showPopupSearch();
      }
    });

    binding.titleContent.tvAdd.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        AddEmployeeActivity.start(mContext);
      }
    });

    binding.titleContent.tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Only changed items are collected. For example, tId 7 with inClass -1 and ticked goes to
        // ids; tId 9 with inClass 5 and unticked goes to delIds; tId 12 with inClass 5 and still
        // ticked goes to neither.
        List<String> ids = new ArrayList<>();
        List<String> delIds = new ArrayList<>();
        for (TagTeacherListBean.DataBeanX.DataBean dataBean : data) {
          if (dataBean.isCheck() && dataBean.getInClass() == -1) {
            ids.add(dataBean.getTId() + "");
          } else {
            if (!dataBean.isCheck() && dataBean.getInClass() != -1) {
              delIds.add(dataBean.getTId() + "");
            }
          }
        }

        // String.join on an empty list gives "", which the checks below treat as nothing to send.
        teacher_id = String.join(",", ids);
        delTeacher_ids = String.join(",", delIds);
        // When both lists are non-empty, both requests are fired one after the other without
        // waiting, and each one closes the screen when it succeeds.
        if (!"".equals(teacher_id)) {
          distribution();
        }
        if (!"".equals(delTeacher_ids)) {
          delDistribution();
        }

        // With no changes, no request is made and the screen simply closes.
        if ("".equals(delTeacher_ids) && "".equals(teacher_id)) {
          finishAty();
        }
      }
    });

    binding.recyclerRefresh.smartRefresh.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          @Override public void onLoadMore(RefreshLayout refreshLayout) {
            page++;
            initData();
          }

          // A pull-to-refresh also drops any active search filter before reloading page 1.
          @Override public void onRefresh(RefreshLayout refreshLayout) {
            nick_name = "";
            page = 1;
            initData();
          }
        });
  }

  /**
   * Shows a centred search dialog that cannot be dismissed by tapping outside it; only the close
   * controls or a successful search dismiss it.
   */
  private void showPopupSearch() {
    BasePopuView popuView = new BasePopuView(mContext);
    popuView.setContentView(R.layout.popup_serach_teacher);
    EditText etContent = popuView.findViewById(R.id.et_content);
    popuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        popuView.dismiss();
      }
    });
    popuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        popuView.dismiss();
      }
    });
    popuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Trimmed input is required: blank or whitespace-only text shows a toast and keeps the
        // dialog open, while valid text becomes the filter and reloads from page 1.
        String input = etContent.getText().toString().trim();
        if (!"".equals(input)) {
          nick_name = input;
          page = 1;
          initData();
          popuView.dismiss();
        } else {
          ToastUtils.getInstance().toast("请输入搜索内容");
        }
      }
    });
    popuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override public boolean viewAndData() {
    return true;
  }
}
