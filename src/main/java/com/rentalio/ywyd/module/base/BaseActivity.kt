/*
 * Runs a fixed setup order in onCreate. It starts a debug log with the class name, passes the
 * activity to AppManager.addActivity and sets the view returned by initLayout. It then logs the
 * intent extras and calls initView, then initData only when viewAndData returns true, then
 * initListener. Subclasses supply those hooks, onDestroy hands the activity to
 * AppManager.finishActivity, and startAty and finishAty wrap navigation.
 */
package com.rentalio.ywyd.module.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.rentalio.ywyd.core.manager.AppManager
import com.rentalio.ywyd.core.util.KeyBoardUtils
import com.rentalio.ywyd.core.util.L

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: Context
    /**
     * Created by printLog, then completed and printed by initGetIntent, so it must not be read
     * before onCreate has run.
     */
    lateinit var logContent: StringBuffer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mContext = this
        // Must come before initGetIntent, which appends to logContent; reading the lateinit field
        // while it is unassigned would throw.
        printLog()
        AppManager.getInstance().addActivity(this)
        // The layout is set before initView so the views exist when the subclass looks them up.
        setContentView(initLayout())
        initGetIntent()
        initView()
        if (viewAndData()) {
            initData()
        }
        initListener()
    }

    private fun printLog() {
        logContent = StringBuffer()
        logContent.append(" \n")
        logContent.append(" \n----------进入页面----------------\n")
        logContent.append("| ").append("页面全类名：\n")
        logContent.append("| ").append(this.javaClass.name).append("\n")
    }


    /**
     * An override that skips super leaves the page log unprinted; each extra is written through
     * its toString, so a null value shows as "null".
     */
    protected open fun initGetIntent() {
        val extras = intent.extras
        if (extras != null) {
            logContent.append("| ").append("接收参数：\n")
            for (s in extras.keySet()) {
                val value = extras[s]
                logContent.append("| ").append(s).append(" = ").append(value).append("\n")
            }
        } else {
            logContent.append("| ").append("接收参数：\n")
            logContent.append("| ").append("无").append("\n")
        }
        logContent.append("----------进入页面----------------\n")
        logContent.append(" \n")
        L.d(logContent.toString())
    }

    //=====================================基础跳转======================================================================================================================================================
    fun getContext(): Context {
        return this
    }

    fun startAty(tClass: Class<out AppCompatActivity?>?) {
        val intent = Intent(getContext(), tClass)
        startActivity(intent)
    }

    /**
     * 仅在 bundle 不为空时跳转
     */
    fun startAty(tClass: Class<out AppCompatActivity?>?, bundle: Bundle?) {
        // A null bundle makes this a silent no-op; call the one-argument overload to start an
        // activity without extras.
        if (bundle != null) {
            val intent = Intent(getContext(), tClass).putExtras(bundle)
            startActivity(intent)
        }
    }

    fun finishAty() {
        KeyBoardUtils.hideSoftKeyBoard(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().finishActivity(this)
    }

    //========================================CustomAbstract==================================================================================================================================================
    /**
     * 是否绑定布局和视图以及数据
     * true 绑定 false 不绑定
     */
    abstract fun viewAndData(): Boolean
    abstract fun initLayout(): View

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()
}
