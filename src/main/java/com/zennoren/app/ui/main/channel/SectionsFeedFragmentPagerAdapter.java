/*
 * Pager adapter that shows one ChannelFragment per feed, keyed by the feed's meta id. Page titles
 * come from SectionMetaDataCache by id, or an empty string if the id isn't cached. setFeeds only
 * swaps the list. getCount treats a null list as zero pages, but getItem, getPageTitle and
 * getPositionOfFeed assume it has been set.
 */
package com.zennoren.app.ui.main.channel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;

import java.util.List;

public class SectionsFeedFragmentPagerAdapter extends FeedFragmentPagerAdapter {

    private List<Feed> feeds;
    private final SectionMetaDataCache sectionMetaDataCache;

    public SectionsFeedFragmentPagerAdapter(FragmentManager fragmentManager, SectionMetaDataCache sectionMetaDataCache) {
        super(fragmentManager);

        this.sectionMetaDataCache = sectionMetaDataCache;
    }

    @Override
    public Fragment getItem(int position) {
        return ChannelFragment.newInstance(feeds.get(position).meta.id);
    }

    @Override
    public int getCount() {
        return feeds == null ? 0 : feeds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        SectionMetaData category = sectionMetaDataCache.getCategoryById(feeds.get(position).meta.id);

        return category != null ? category.title : "";
    }

    /**
     * Linear search by exact title match; returns -1 when no feed matches.
     */
    @Override
    public int getPositionOfFeed(String feedName) {
        for (int i = 0; i < feeds.size(); ++i) {
            if (feeds.get(i).meta.title.equals(feedName)) {
                return i;
            }
        }

        return -1;
    }

    public void setFeeds(List<Feed> feeds) {
        this.feeds = feeds;
    }
}
