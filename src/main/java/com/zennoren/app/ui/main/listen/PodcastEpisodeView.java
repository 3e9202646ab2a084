package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;

/**
 * The closely-related parts of the"podcast episode" MVP view that filter down to the episode item level.
 */
public interface PodcastEpisodeView {

    /**
     * Open the given episode to start playback.
     *
     * @param episode the episode to open.
     */
    void open(PodcastEpisode episode);

    /**
     * Share the given episode to other apps.
     *
     * @param episode the episode to share.
     */
    void share(PodcastEpisode episode);

}
