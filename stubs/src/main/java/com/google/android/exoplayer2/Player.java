// Stand-in for ExoPlayer 2.11's Player (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): its states and listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike ExoPlayer's Player, this stub declares no player methods such as getPlaybackState, and
 * the stub SimpleExoPlayer does not implement it: only the state constants and the event listener
 * are kept.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DiscontinuityReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface RepeatMode {
    }

    interface EventListener {
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onSeekProcessed() {
        }
    }
}
