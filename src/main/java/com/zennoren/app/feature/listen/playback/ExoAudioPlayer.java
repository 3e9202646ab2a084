/*
 * Plays the stream of a media id through a single SimpleExoPlayer, which prepare creates on first
 * use and stop releases. prepare looks the id up in the MusicProvider, reads the stream address
 * from its metadata and hands that address to ExoPlayer as a progressive source. The player
 * listener then turns ExoPlayer's buffering, ready and ended states, and its errors, into
 * PlaybackStateCompat states sent through the Callback. start and pause only change
 * play-when-ready, so a stream must be prepared first; before that, or after stop, they do
 * nothing. The state field keeps the last state set, and getState returns it.
 */
package com.zennoren.app.feature.listen.playback;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.ui.view.video.ExoPlayerView;

/**
 * The audio player over ExoPlayer 2, the player library the program's video screens use: the stream of a media id comes from the music
 * provider; ExoPlayer handles the audio focus itself.
 */
public class ExoAudioPlayer implements AudioPlayer {

    private final Context context;
    private final MusicProvider musicProvider;
    /**
     * prepare creates this and stop sets it back to null, so null means no stream is loaded. Every
     * other method checks it first.
     */
    private SimpleExoPlayer player;
    /**
     * May be null; every call through it is guarded.
     */
    private Callback callback;
    /**
     * Last PlaybackStateCompat state set; it stays STATE_NONE until the first successful prepare.
     */
    private int state = PlaybackStateCompat.STATE_NONE;

    public ExoAudioPlayer(Context context, MusicProvider musicProvider) {
        this.context = context;
        this.musicProvider = musicProvider;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(String mediaId) {
        MediaMetadataCompat metadata = musicProvider.getMusic(mediaId);
        // An id that was never loaded and an entry without a web url both leave source null.
        String source = metadata == null ? null : metadata.getString(MusicProvider.CUSTOM_METADATA_TRACK_SOURCE);
        // With no address nothing is prepared and the state stays as it was; only the callback, if
        // one is set, is told.
        if (source == null) {
            if (callback != null) {
                callback.onError("No stream for " + mediaId);
            }
            return;
        }
        // The player is built once and kept across prepares, so one listener serves every later
        // stream. A second prepare replaces the source on the same instance.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context,
                    new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(ExoPlayerView.BANDWIDTH_METER)),
                    new DefaultLoadControl());
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == Player.STATE_ENDED) {
                        // Ended reports STATE_STOPPED before onCompletion, so a callback that
                        // reads getState during completion sees it stopped.
                        setState(PlaybackStateCompat.STATE_STOPPED);
                        if (callback != null) {
                            callback.onCompletion();
                        }
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        setState(PlaybackStateCompat.STATE_BUFFERING);
                    } else if (playbackState == Player.STATE_READY) {
                        // Ready maps to playing or paused by play-when-ready: a stream that
                        // becomes ready after prepare but before start reports STATE_PAUSED. Idle
                        // and other states change nothing here.
                        setState(player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED);
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    setState(PlaybackStateCompat.STATE_ERROR);
                    if (callback != null) {
                        callback.onError(error.getMessage());
                    }
                }
            });
        }
        if (callback != null) {
            // The callback learns the new id before the new source loads, so the state changes
            // that follow belong to it.
            callback.setCurrentMediaId(mediaId);
        }
        player.prepare(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, ExoPlayerView.BANDWIDTH_METER,
                new DefaultHttpDataSourceFactory("CNA-mobileapp-Android/3.2.63", ExoPlayerView.BANDWIDTH_METER)))
                .createMediaSource(Uri.parse(source)));
        // STATE_CONNECTING is the reported state until the listener reports buffering, ready or an
        // error for the new source.
        setState(PlaybackStateCompat.STATE_CONNECTING);
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
            // STATE_PLAYING is reported at once, even before ExoPlayer is ready. The listener may
            // later report buffering and then playing again while the stream loads.
            setState(PlaybackStateCompat.STATE_PLAYING);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public void stop(boolean notifyListeners) {
        // Releasing the player means the next prepare builds a fresh one with a new listener.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // The state becomes STATE_STOPPED even when there was no player. With notifyListeners
        // false the change is silent, unlike changes made through setState.
        state = PlaybackStateCompat.STATE_STOPPED;
        if (notifyListeners && callback != null) {
            callback.onPlaybackStatusChanged(state);
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            // The position is in milliseconds, as ExoPlayer's seekTo takes it; no state change is
            // reported for a seek.
            player.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        // True as soon as start runs, even while the stream is still buffering.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public boolean isConnected() {
        // True from a prepare that found a stream address until stop.
        return player != null;
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void tryToGetAudioFocus() {
    }

    @Override
    public long getCurrentStreamPosition() {
        // Milliseconds from ExoPlayer; 0 when no player exists.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * The listener, start and pause all set the state here, so the field and the callback stay in
     * step.
     */
    private void setState(int newState) {
        state = newState;
        if (callback != null) {
            callback.onPlaybackStatusChanged(newState);
        }
    }
}
