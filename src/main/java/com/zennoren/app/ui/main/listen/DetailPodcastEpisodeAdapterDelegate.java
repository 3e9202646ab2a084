/*
 * Episode row delegate for detail lists: reuses AbstractPodcastEpisodeAdapterDelegate and supplies
 * only the bookmark and share icons and the row layout.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;

public class DetailPodcastEpisodeAdapterDelegate extends AbstractPodcastEpisodeAdapterDelegate {

    DetailPodcastEpisodeAdapterDelegate(ContentManager contentManager,
                                        PodcastEpisodeItemClickListener episodeItemClickListener) {
        super(contentManager, null, episodeItemClickListener);
    }

    @Override
    protected int getBookmarkDrawableRes() {
        // Red and white bookmark selector, so the icon follows the selected (bookmarked) state.
        return R.drawable.bookmark_selector_red_white;
    }

    @Override
    protected int getShareDrawableRes() {
        return R.drawable.ic_menu_share_white;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.podcast_episode_item;
    }
}
