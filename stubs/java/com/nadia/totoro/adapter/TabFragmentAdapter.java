// Stand-in for the unserved com.nadia.totoro base library: a pager adapter over a fixed list of fragments.
package com.nadia.totoro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The classic behaviour: pages get setUserVisibleHint, which BaseFragment's lazyLoad uses.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
