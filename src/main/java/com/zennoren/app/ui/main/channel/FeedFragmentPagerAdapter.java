package com.zennoren.app.ui.main.channel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennoren.app.util.RegisteringFragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public abstract class FeedFragmentPagerAdapter extends RegisteringFragmentStatePagerAdapter {

    public FeedFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Get the position of a feed in the adapter.
     */
    public abstract int getPositionOfFeed(String id);

    /**
     * Scrolls the fragment at the given feedPosition to showing the item at the given itemPosition.
     */
    public void scrollToPositionInFeed(int feedPosition, int itemPosition) {
        // No fragment may be registered at that position, or it may already have been collected.
        // In both cases nothing happens.
        final WeakReference<Fragment> registry = registeredFragments.get(feedPosition);
        if (registry != null) {
            final Fragment fragment = registry.get();
            if (fragment instanceof FeedChannelMvpView) {
                ((FeedChannelMvpView) fragment).scrollToPosition(itemPosition);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
        // keeping stale feeds.
        return POSITION_NONE;
    }
}
