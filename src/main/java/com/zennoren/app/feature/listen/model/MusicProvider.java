package com.zennoren.app.feature.listen.model;

import android.support.v4.media.MediaMetadataCompat;

import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The audio the background service can play, by media id (the episode id as text): each podcast
 * episode or radio stream is loaded here before it is played, with what the player and the
 * notification show about it.
 */
public class MusicProvider {

    /** Media metadata key of the stream's address. */
    public static final String CUSTOM_METADATA_TRACK_SOURCE = "__SOURCE__";
    /** Media metadata key telling a live radio stream from a podcast episode ("true"/"false"). */
    public static final String CUSTOM_METADATA_IS_RADIO = "__IS_RADIO__";

    private final ConcurrentHashMap<String, MediaMetadataCompat> music = new ConcurrentHashMap<>();
    private String parentDocInfo;

    public void loadMusic(PodcastEpisode episode) {
        music.put(String.valueOf(episode.id), metadata(episode, false));
    }

    public void loadRadio(PodcastEpisode episode) {
        music.put(String.valueOf(episode.id), metadata(episode, true));
    }

    public MediaMetadataCompat getMusic(String mediaId) {
        return mediaId == null ? null : music.get(mediaId);
    }

    /** Which page the audio was started from, for the tracking of its playback. */
    public void setParentDocInfo(String parentDocInfo) {
        this.parentDocInfo = parentDocInfo;
    }

    public String getParentDocInfo() {
        return parentDocInfo;
    }

    private static MediaMetadataCompat metadata(PodcastEpisode episode, boolean radio) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(episode.id))
                .putString(CUSTOM_METADATA_TRACK_SOURCE, episode.web_url)
                .putString(CUSTOM_METADATA_IS_RADIO, String.valueOf(radio))
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, episode.podcast_title)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, episode.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, episode.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, episode.podcast_title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, episode.description);
        if (episode.duration != null) {
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, episode.duration);
        }
        if (episode.podcast_image != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                    CnaImageLoader.getInstance().getThumbnailUrl(episode.podcast_image));
        }
        return builder.build();
    }
}
