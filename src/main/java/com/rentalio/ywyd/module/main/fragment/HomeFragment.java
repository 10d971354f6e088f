/*
 * A fragment that supplies no view: initLayout returns null and viewAndData returns false. Its
 * initView, initData and initListener hooks are all empty.
 */
package com.rentalio.ywyd.module.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalio.ywyd.module.base.BaseFragment;

/**
 * 老师首页 Fragment。MainActivity 和 TeacherMainActivity 只声明了这一类型的字段，从不创建或显示它；
 * 首页内容（头像昵称、功能入口、拓展教材）由这两个 Activity 自己的布局展示，所以这里没有布局。
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public boolean viewAndData() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
