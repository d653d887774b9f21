/*
 * Feeds a ViewPager from a fixed list of fragments: page n shows fragmentList.get(n), and the page
 * count is the list size.
 */
package com.example.zhibaoteacher.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in its order.
 */
public class AppFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public AppFragmentPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list is kept by reference, so changing it afterwards changes what the adapter
        // reports.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
