/*
 * Supplies the fixed set of feed tabs for a view pager. The constructor builds an ordered list of
 * tab titles once, and the other methods read that list. getPageTitle and getCount read it
 * directly, and getPositionOfFeed maps a title back to its index. getItem maps an index to a
 * title, then compares that title with the same string resources to pick which fragment to create.
 * An extra tab, whose title and feed id come from SettingsManager, is inserted second when its
 * flag is set, which shifts the later tabs by one.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennoren.app.R;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.main.listen.ListenFeedFragment;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsFragment;
import com.zennoren.app.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StaticFeedFragmentPagerAdapter extends FeedFragmentPagerAdapter {
    private final SsoApi ssoApi;
    private final SettingsManager settingsManager;
    /**
     * Tab titles in display order; a title's index here is its page position, so getItem,
     * getPageTitle and getPositionOfFeed all depend on this one list.
     */
    private List<String> staticFragmentTitlesList = new ArrayList<>(4);
    /**
     * Kept from the constructor's context so that getItem can re-read the same strings it compares
     * titles against.
     */
    private Resources resources;
    private FollowService followService;
    /**
     * Null until setTargetIntent is called; it is read only when the Podcasts fragment is created,
     * so it reaches only fragments created after it is set.
     */
    private Intent targetIntent;

    public StaticFeedFragmentPagerAdapter(Context context, FragmentManager fm, FollowService followService,
            SsoApi ssoApi, SettingsManager settingsManager) {
        super(fm);
        this.followService = followService;
        this.ssoApi = ssoApi;
        this.settingsManager = settingsManager;
        initStaticOrder(context);
    }

    private void initStaticOrder(Context context) {
        resources = context.getResources();
        staticFragmentTitlesList.add(resources.getString(R.string.nav_my_news_feed));
        // The flag is read once here, so the tab set stays fixed for the adapter's lifetime.
        // Example: with the flag on there are seven titles and Top Stories is at position 2; with
        // it off there are six and Top Stories is at 1.
        if(settingsManager.isGeFlage()){
            staticFragmentTitlesList.add(settingsManager.getGeTitle());
        }
        staticFragmentTitlesList.add(resources.getString(R.string.nav_top_stories));
        staticFragmentTitlesList.add(resources.getString(R.string.nav_latest_news));
        staticFragmentTitlesList.add(resources.getString(R.string.nav_watch));
        staticFragmentTitlesList.add(resources.getString(R.string.nav_most_popular));
        staticFragmentTitlesList.add(resources.getString(R.string.nav_podcasts));
    }

    public void setTargetIntent(Intent targetIntent) {
        this.targetIntent = targetIntent;
    }

    @Override
    public Fragment getItem(int position) {
        // Dispatches on the title rather than the raw index, so the optional tab does not shift
        // which fragment a title gets; an out-of-range position throws from List.get.
        String title = staticFragmentTitlesList.get(position);
        if (resources.getString(R.string.nav_my_news_feed).equals(title)) {
            return getMyNewsFeedOrEmptyFragment();
        }
        else if (settingsManager.getGeTitle().equals(title)) {
            Log.d(settingsManager.getGeTitle() + "--StaticFeedFragmentPagerAdapter---- "+ settingsManager.getGeFeedId());
            return  com.zennoren.app.ui.main.channel.GE2020Fragment.newInstance( settingsManager.getGeFeedId());
        }
        else if (resources.getString(R.string.nav_top_stories).equals(title)) {
            return TopStoriesFeedFragment.newInstance();
        } else if (resources.getString(R.string.nav_latest_news).equals(title)) {
            return LatestNewsFeedFragment.newInstance();
        } else if (resources.getString(R.string.nav_watch).equals(title)) {
            return WatchFeedFragment.newInstance();
        } else if (resources.getString(R.string.nav_most_popular).equals(title)) {
            return MostPopularFeedFragment.newInstance();
        } else if (resources.getString(R.string.nav_podcasts).equals(title)) {
            return ListenFeedFragment.newInstance(this.targetIntent);
        }
        return null;
    }

    @Override
    public int getPositionOfFeed(String title) {
        // Returns -1 for a title not in the list; with duplicate titles it returns the first
        // match.
        return staticFragmentTitlesList.indexOf(title);
    }

    private BaseFragment getMyNewsFeedOrEmptyFragment() {
        // Decided each time the pager asks for this fragment: the personal feed only when the user
        // both follows topics and is logged in, otherwise the proposed-topics screen in the same
        // tab.
        return followService.hasFollowedTopics() && ssoApi.isLoggedIn()
                ? MyNewsFeedFragment.newInstance()
                : ProposedTopicsFragment.newInstance();
    }

    @Override
    public int getCount() {
        return staticFragmentTitlesList == null ? 0 : staticFragmentTitlesList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return staticFragmentTitlesList.get(position);
    }
}
