/*
 * Static helpers that drive podcast playback through the activity's MediaControllerCompat
 * transport controls. Episodes and radio are first loaded into the music provider. Then playback
 * is started by episode id, given as a decimal string, followed by an explicit play. Any
 * exception, such as from an activity with no media controller, goes to CNAExceptionHandler and is
 * not rethrown.
 */
package com.zennoren.app.ui.main.listen.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.util.CNAExceptionHandler;

public final class ListenUtils {

    private ListenUtils() {
    }

    public static void playEpisode(PodcastEpisode podcastEpisode, MusicProvider musicProvider, Activity activity) {
        // A missing episode, provider or activity makes the call a no-op instead of an error.
        if (podcastEpisode == null || musicProvider == null || activity == null) {
            return;
        }
        try {
            // The provider must hold the episode before playFromMediaId, so the id can be
            // resolved.
            musicProvider.loadMusic(podcastEpisode);
            MediaControllerCompat.getMediaController(activity)
                    .getTransportControls()
                    .playFromMediaId(podcastEpisode.id + "", null);
            MediaControllerCompat.getMediaController(activity)
                    .getTransportControls()
                    .play();
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }
    }

    public static void playRadio(PodcastEpisode podcastEpisode, MusicProvider musicProvider, Activity activity) {
        if (podcastEpisode == null || musicProvider == null || activity == null) {
            return;
        }
        try {
            // Same sequence as playEpisode, except the provider loads the episode as radio.
            musicProvider.loadRadio(podcastEpisode);
            MediaControllerCompat.getMediaController(activity)
                    .getTransportControls()
                    .playFromMediaId(podcastEpisode.id + "", null);
            MediaControllerCompat.getMediaController(activity)
                    .getTransportControls()
                    .play();
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }
    }

    public static void pausePadcastIfPlaying(Context context) {
        // Only an Activity can hold a media controller, so any other context, such as an
        // application context, does nothing.
        if(!(context instanceof Activity)) {
            return;
        }
        pausePadcastIfPlaying((Activity) context);
    }

    public static void pausePadcastIfPlaying(Activity activity) {
        try {
            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(activity);
            if(mediaController == null) {
                return;
            }
            PlaybackStateCompat stateCompat = mediaController.getPlaybackState();
            if(stateCompat == null) {
                return;
            }
            MediaControllerCompat.TransportControls control = mediaController.getTransportControls();
            // Only the playing state is paused; paused, stopped or buffering playback is left
            // alone.
            if (stateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
                control.pause();
            }
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }
    }

}
