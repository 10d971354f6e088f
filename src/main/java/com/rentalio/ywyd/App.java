/*
 * Starts the app: a static block sets SmartRefreshLayout's default classic header and footer, and
 * onCreate records the Application and hands it to the toast, user-info and two task-database
 * singletons.
 */
package com.rentalio.ywyd;

import android.app.Application;

import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.module.renwu.utils.ClockInTaskDurationDbUtils;
import com.rentalio.ywyd.module.renwu.utils.TaskDbUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用入口：给需要 Context 的单例传入 Application，并设置下拉刷新/上拉加载的默认样式
 */
public class App extends Application {
    private static App instance;

    static {
        // The static block runs when the class loads, before any refresh layout exists, so each
        // layout that sets no header or footer of its own gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls so helpers that use App.getInstance(), such as
        // Utils.getZipPath, can reach the Application.
        instance = this;
        ToastUtils.init(this);
        UserInfoManager.getInstance().init(this);
        TaskDbUtils.getInstance().init(this);
        ClockInTaskDurationDbUtils.getInstance().init(this);
    }
}
