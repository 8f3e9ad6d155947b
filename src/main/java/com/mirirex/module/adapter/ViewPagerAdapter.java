/*
 * Supplies a ViewPager with fragment pages and their tab titles, kept in two parallel lists.
 * addFragment appends to both lists at once, so index i of each list describes the same page.
 * getItem, getCount and getPageTitle all read by that shared index.
 */
package com.mirirex.module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    /**
     * Pages added after the pager has read getCount are not seen until notifyDataSetChanged is
     * called on this adapter.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance stored at that index. FragmentPagerAdapter asks for it only when
        // the manager does not already hold a fragment for that position.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The title comes from the same index as the fragment because both lists grow together in
        // addFragment.
        return mFragmentTitleList.get(position);
    }

}
