/*
 * Pager adapter with a tab for normal episodes, plus a second tab for web exclusives when the
 * presenter reports any. Each fragment it creates is attached to the shared TvShowPresenter as the
 * view for its tab. Tab titles are format strings from a string array, each filled with the
 * matching count.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zennoren.app.R;

class EpisodesFragmentPagerAdapter extends FragmentPagerAdapter
{
    private final TvShowPresenter tvShowPresenter;

    private final String[] tabTitles;
    private final String titlePageTracker;

    public EpisodesFragmentPagerAdapter(final Context context, final FragmentManager fragmentManager,
        final TvShowPresenter tvShowPresenter,
        String titlePageTracker)
    {
        super(fragmentManager);
        this.tvShowPresenter = tvShowPresenter;
        this.tabTitles = context.getResources().getStringArray(R.array.watch_tv_show_episode_types);
        this.titlePageTracker = titlePageTracker;
    }

    @Override
    public int getCount()
    {
        // The count is read from the presenter at call time, so notifyDataSetChanged must follow
        // any load that changes it; a web-exclusives count of zero gives a single tab.
        return tvShowPresenter.getWebExclusivesCount() > 0 ? 2 : 1;
    }

    @Override
    public Fragment getItem(final int position)
    {
        // FragmentPagerAdapter only calls getItem when it holds no fragment for the position, so
        // each new fragment is attached to the presenter once.
        EpisodeListingFragment episodeListingFragment = EpisodeListingFragment.newInstance(titlePageTracker);

        if (position == 0)
        {
            // Normal episodes
            tvShowPresenter.attachNormalEpisodesView(episodeListingFragment);
        }
        else
        {
            // Web exclusives
            tvShowPresenter.attachWebExclusiveEpisodesView(episodeListingFragment);
        }

        return episodeListingFragment;
    }

    @Override
    public CharSequence getPageTitle(final int position)
    {
        int episodesCount = tvShowPresenter.getEpisodesCount();
        int webExclusivesCount = tvShowPresenter.getWebExclusivesCount();
        // Position 0 fills the first array entry with getEpisodesCount() and position 1 fills the
        // second with getWebExclusivesCount(). With 12 episodes, the first entry's number
        // placeholder becomes 12. The array needs at least as many entries as getCount() returns.
        return String.format(tabTitles[position], position == 0 ? episodesCount : webExclusivesCount);
    }
}
