/*
 * Backs a ViewPager with fragments and titles kept in two parallel lists. Pages are appended
 * through addFragment before the adapter is attached, and the adapter then reads them back by
 * index for the page count, the content and the title.
 */
package com.zentetro.IslamPics.Activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class PagerFragmentAdapter extends FragmentPagerAdapter {
    public PagerFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    /**add fragment to Adapter... **/
    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so one index refers to the same page in each; getPageTitle
        // depends on this.
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**number of pages**/
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, so the page count must
        // come from this same list.
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
}
