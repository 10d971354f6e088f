/*
 * Fragment version of the same setup: onCreateView returns the view from initLayout, and
 * onViewCreated builds the page log, logs the arguments Bundle, then calls initView, initData only
 * when viewAndData is true, and initListener. mContext is set in onAttach, which runs before both
 * view callbacks, so the hooks can use it.
 */
package com.rentalio.ywyd.module.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.rentalio.ywyd.core.util.L

abstract class BaseFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var logContent: StringBuffer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initLayout(inflater, container)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every onViewCreated, so a view recreated from the back stack logs again and
        // reruns all the hooks below.
        printLog()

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


    protected open fun initGetIntent() {
        val arguments = arguments
        if (arguments != null) {
            logContent.append("| ").append("接收参数：\n")
            for (s in arguments.keySet()) {
                val value = arguments.get(s)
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


    /**
     * 是否绑定布局和视图
     * true 绑定 false 不绑定
     */
    abstract fun viewAndData(): Boolean

    /**
     * If this returns null, the framework does not call onViewCreated, so none of the setup hooks
     * run.
     */
    abstract fun initLayout(inflater: LayoutInflater, container: ViewGroup?): View?
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
}
