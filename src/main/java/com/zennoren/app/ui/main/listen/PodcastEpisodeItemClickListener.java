package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;

/**
 * Callbacks from episode rows and the show header. The adapter rows here never call
 * onDownloadClicked, while the header calls it after a storage-permission check.
 */
public interface PodcastEpisodeItemClickListener {

    /**
     * @param episode the clicked episode
     */
    void onPlayClicked(PodcastEpisode episode);

    /**
     * @param episodeItem Episode clicked for download
     */
    void onDownloadClicked(PodcastEpisode episodeItem);

    /**
     * @param episode the clicked item
     */
    void onShareClicked(PodcastEpisode episode);

    /**
     * @param episode the clicked item
     * @param onFailedBookmark Runnable to run when a change of bookmarking fails
     */
    void onBookmarkClicked(PodcastEpisode episode, Runnable onFailedBookmark);
}
