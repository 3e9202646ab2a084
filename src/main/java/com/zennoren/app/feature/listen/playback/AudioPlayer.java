package com.zennoren.app.feature.listen.playback;

/**
 * What the background audio service asks of its player: play, pause, stop and seek the media it
 * names by id, audio focus, and the playback state (PlaybackStateCompat.STATE_*) it reports back.
 */
public interface AudioPlayer {

    interface Callback {
        void onCompletion();

        void onPlaybackStatusChanged(int state);

        void onError(String error);

        void setCurrentMediaId(String mediaId);
    }

    void setCallback(Callback callback);

    void prepare(String mediaId);

    void start();

    void pause();

    void stop(boolean notifyListeners);

    void seekTo(long position);

    boolean isPlaying();

    boolean isConnected();

    boolean isFocused();

    void tryToGetAudioFocus();

    long getCurrentStreamPosition();

    int getState();
}
