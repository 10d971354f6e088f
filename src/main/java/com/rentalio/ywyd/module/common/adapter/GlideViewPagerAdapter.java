/*
 * Serves fragments to a ViewPager through FragmentPagerAdapter, which keeps fragments it has
 * created in the manager and calls getItem only for positions it has not built yet.
 */
package com.rentalio.ywyd.module.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题取自 titles 的同位置元素
 */
public class GlideViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public GlideViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // This mode delivers setUserVisibleHint to fragments instead of limiting off-screen
        // fragments' lifecycle.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles must hold at least as many entries or
        // getPageTitle throws for the extra positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
