/*
 * Holds the shared play state: whether something is playing and which episode id is current.
 * Listeners hear about changes only through setPlaying, and they receive the id stored at that
 * moment. So setCurrentPlayingEpisode must be called before setPlaying for listeners to get the
 * new id. The same listener can be registered twice and will then be notified twice.
 */
package com.zennoren.app.ui.main.listen.utils;

import java.util.ArrayList;
import java.util.List;

public class PodcastEpisodePlayStatus {

    private List<EpisodePlayingListener> episodePlayingListeners = new ArrayList<>(1);
    private boolean playing;
    private String currentEpisodeId;

    public PodcastEpisodePlayStatus() {
    }

    public void addListener(EpisodePlayingListener listener) {
        episodePlayingListeners.add(listener);
    }

    public void removeListener(EpisodePlayingListener listener) {
        episodePlayingListeners.remove(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyNewPlayingState(playing, currentEpisodeId);
    }

    public void setCurrentPlayingEpisode(String episode) {
        // Storing the id alone notifies no one; listeners only see it on the next setPlaying.
        this.currentEpisodeId = episode;
    }

    private void notifyNewPlayingState(boolean playing,
                                       String currentEpisodeId) {
        // A listener must not add or remove listeners from inside this callback, or the ArrayList
        // iteration throws ConcurrentModificationException.
        for (EpisodePlayingListener listener : episodePlayingListeners) {
            listener.notifyNewPlayingState(playing, currentEpisodeId);
        }
    }

    public String getCurrentEpisodeId() {
        return currentEpisodeId;
    }

    public interface EpisodePlayingListener {
        void notifyNewPlayingState(boolean playing, String episodeId);
    }
}
