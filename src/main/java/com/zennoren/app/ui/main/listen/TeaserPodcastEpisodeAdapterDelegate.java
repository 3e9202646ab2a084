/*
 * Configures the shared podcast episode row for the teaser layout. It supplies the layout, the
 * share and bookmark icons, and turns on a left drawable beside the duration. It builds a title
 * from the podcast title and the episode number. All binding and click handling stays in the
 * abstract base. The base receives the content manager, the play status and the click listener.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.ui.main.listen.utils.PodcastEpisodePlayStatus;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class TeaserPodcastEpisodeAdapterDelegate extends AbstractPodcastEpisodeAdapterDelegate {

    TeaserPodcastEpisodeAdapterDelegate(ContentManager contentManager,
                                               PodcastEpisodePlayStatus podcastEpisodePlayStatus,
                                               PodcastEpisodeItemClickListener podcastEpisodeItemClickListener) {
        super(contentManager, podcastEpisodePlayStatus, podcastEpisodeItemClickListener);
    }

    @Override
    protected boolean hasDurationSoundLeftDrawable() {
        return true;
    }

    @Override
    protected int getShareDrawableRes() {
        return R.drawable.ic_menu_share;
    }

    @Override
    protected int getBookmarkDrawableRes() {
        return R.drawable.bookmark_selector_red_gray;
    }

    /**
     * The parts are added only when non-empty: title "Morning" with number "12" gives "Morning Ep
     * 12", number alone gives " Ep 12" with a leading space, and neither gives "". Locale.ENGLISH
     * fixes the format result across device locales. The capacity of 20 only sizes the builder at
     * the start.
     */
    @Override
    protected String getTitle(PodcastEpisode podcastEpisode, Context context) {
        final StringBuilder stringBuilder = new StringBuilder(20);
        if (StringUtils.isNotEmpty(podcastEpisode.podcast_title)) {
            stringBuilder.append(podcastEpisode.podcast_title);
        }
        if(StringUtils.isNotEmpty(podcastEpisode.number)) {
            stringBuilder.append(String.format(Locale.ENGLISH, " Ep %s", podcastEpisode.number));
        }
        return stringBuilder.toString();
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.podcast_episode_teaser_item;
    }
}
