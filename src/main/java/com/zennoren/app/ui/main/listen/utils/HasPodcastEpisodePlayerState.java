/*
 * Lets a component expose the shared episode play status object.
 */
package com.zennoren.app.ui.main.listen.utils;

public interface HasPodcastEpisodePlayerState {
    PodcastEpisodePlayStatus getPodcastEpisodePlayerState();
}
