/*
 * A launch screen that waits one second on a background thread and then routes by the session
 * cached in UserInfoManager. An empty token leads to login, and otherwise the stored user type
 * picks one of three home screens. initView closes a duplicate copy started from the launcher, and
 * onCreate then skips routing for it. Nothing is loaded or clicked here, so initData and
 * initListener stay empty.
 */
package com.rentalio.ywyd.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.databinding.ActivitySplashBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has already finished an extra splash; it opens nothing.
        if (isFinishing()) {
            return;
        }
        // The one-second wait (1000 ms) runs off the main thread so the splash layout can show
        // meanwhile. startAty and finishAty are then called from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    // An empty token means logged out. Types 3, 2 and 1 open MainActivity,
                    // TeacherMainActivity and StudentMainActivity. Any other type starts nothing.
                    // Each branch that opens a screen finishes this one.
                    if ("".equals(UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false))) {
                        startAty(LoginActivity.class);
                        finishAty();
                    } else if (UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0) == 3) {
                        startAty(MainActivity.class);
                        finishAty();
                    } else if (UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0) == 2) {
                        startAty(TeacherMainActivity.class);
                        finishAty();
                    } else if (UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0) == 1) {
                        startAty(StudentMainActivity.class);
                        finishAty();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initView() {
        // A launcher MAIN intent reaching an activity that is not the root of its task means the
        // app's task already exists. Finishing here returns the user to that task instead of
        // starting the flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    public View initLayout() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }


}
