/*
 * Supplies the catch-up TV tabs: count and titles both come from the catch_up_tv_types string
 * array, the first tab shows the featured page and every further tab a show listing. Because count
 * and titles share one array, adding an entry adds a listing tab with that title.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zennoren.app.R;

/**
 * CatchUpTvFragmentPagerAdapter
 */
public class CatchUpTvFragmentPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles;

    /**
     * Constructor
     *
     * @param context the context
     * @param fm      the fragment manager
     */
    public CatchUpTvFragmentPagerAdapter(Context context,
                                         FragmentManager fm) {
        super(fm);

        tabTitles = context.getResources().getStringArray(R.array.catch_up_tv_types);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        final Fragment result;
        // Example: a three-entry array gives a FeaturedFragment at 0 and a new
        // TvShowListingFragment at 1 and at 2.
        switch (position) {
            case 0:
                result = FeaturedFragment.newInstance();
                break;
            default:
                result = TvShowListingFragment.newInstance();
                break;
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitles[position];
    }
}
