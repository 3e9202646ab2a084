/*
 * Shows headline news items with the podcast episode delegate's shared binding, inflated from a
 * headline teaser layout. It returns -1 for both the bookmark and the share drawable in place of a
 * resource id.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import androidx.annotation.LayoutRes;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.listen.AbstractPodcastEpisodeAdapterDelegate;
import com.zennoren.app.ui.main.listen.PodcastEpisodeItemClickListener;

public class HeadlineNewsFeedItemAdapterDelegate extends AbstractPodcastEpisodeAdapterDelegate {
    public HeadlineNewsFeedItemAdapterDelegate(final ContentManager contentManager,
                                               final PodcastEpisodeItemClickListener podcastEpisodeItemClickListener) {
        // Forwards only the content manager and the click listener; the parent's second argument
        // is null.
        super(contentManager, null, podcastEpisodeItemClickListener);
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return R.layout.headline_podcast_episode_teaser_item;
    }

    @Override
    protected int getBookmarkDrawableRes() {
        // Same -1 value as the share override below.
        return -1;
    }

    @Override
    protected int getShareDrawableRes() {
        return -1;
    }
}
