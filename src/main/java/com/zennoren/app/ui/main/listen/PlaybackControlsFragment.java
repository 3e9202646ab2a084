/*
 * Shows a mini player bar bound to the activity's MediaControllerCompat: title, subtitle, album
 * art, a play/pause button, a spinner and a close button. onStart calls onConnected when a
 * controller exists; onConnected fills the views from the current metadata and state and then
 * registers mCallback, and onStop unregisters it. Metadata callbacks also rebuild the tracking
 * map, title and media type, and the playing, paused and stopped states are reported to the
 * tracker keyed by mediaTitle. Tapping the bar opens the full-screen podcast or radio player
 * depending on whether mediaId is the radio id.
 */
package com.zennoren.app.ui.main.listen;

import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.tracking.VideoDetail;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.Log;

import java.util.HashMap;

import javax.inject.Inject;

public class PlaybackControlsFragment extends BaseFragment {

    @Inject
    protected EventTracker eventTracker;

    private ImageView mPlayPause;
    private TextView mTitle, mSubtitle;
    private ImageView mAlbumArt;
    /**
     * mediaId decides which full-screen player a tap opens; mediaTitle is the tracking label,
     * either "news_" plus the track title or a fixed radio label.
     */
    private String mediaId, mediaTitle;
    private ProgressBar progressBar;

    /**
     * One map is reused across tracks. Each metadata callback overwrites its keys and removes
     * "pcreated" for radio, so radio events never carry a podcast's creation date.
     */
    private HashMap mediaDetails = new HashMap();
    /**
     * Starts as PODCAST and is reassigned only in the metadata callback; onConnected leaves it
     * unchanged.
     */
    VideoDetail.VideoType videoType = VideoDetail.VideoType.PODCAST;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout, set listeners and return the inflated view.
        View rootView = inflater.inflate(R.layout.fragment_playback_controls, container, false);

        mPlayPause = (ImageView) rootView.findViewById(R.id.play_pause);
        // mButtonListener is attached only to this view, so its switch on the view id only ever
        // sees play_pause.
        mPlayPause.setEnabled(true);
        mPlayPause.setOnClickListener(mButtonListener);

        View btnClose = rootView.findViewById(R.id.close_button);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stop player and close control view
                try {
                    // With no controller attached, the chained calls throw a NullPointerException,
                    // and the catch passes it to the handler; the same happens if getPlaybackState
                    // returns null.
                    MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
                    controller.getTransportControls().stop();

                    long currentPosition = controller.getPlaybackState().getPosition();
                    // Events are skipped while no title is known, for example before any metadata
                    // has arrived.
                    if (!TextUtils.isEmpty(mediaTitle)) {
                        eventTracker.trackStopVideo(mediaTitle, currentPosition);
                        eventTracker.trackCloseVideo(mediaTitle, currentPosition);
                    }

                } catch (Exception e) {
                    CNAExceptionHandler.handleException(e);
                }
            }
        });

        mTitle = (TextView) rootView.findViewById(R.id.title);
        // Selection lets the title scroll if the layout gives it marquee ellipsizing.
        mTitle.setSelected(true);
        mSubtitle = (TextView) rootView.findViewById(R.id.createdDate);
        mAlbumArt = (ImageView) rootView.findViewById(R.id.album_art);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);

        // open the full screen podcast player, or the radio player for the live radio stream
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mediaId, as before any metadata arrives, also opens the radio player.
                if (mediaId != null && !mediaId.equals(String.valueOf(RestConstants.RADIO_ID))) {
                    startActivity(FullScreenPlayerActivity.getStartIntent(getActivity()));
                } else {
                    startActivity(FullScreenRadioPlayerActivity.getStartIntent(getActivity()));
                }
                // The slide-up transition is applied right after startActivity so the player rises
                // over this screen.
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        // If no controller exists yet, nothing is shown or registered until onConnected is called
        // from elsewhere.
        if (controller != null) {
            onConnected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            // This pairs with the registration in onConnected; after it, state and metadata
            // changes no longer reach the views or the tracker.
            controller.unregisterCallback(mCallback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            PlaybackStateCompat stateObj = controller.getPlaybackState();
            // Only a session that is still playing gets stop and close events here; a pause or
            // stop was already reported as a stop by onPlaybackStateChanged.
            if (stateObj != null && stateObj.getState() == PlaybackStateCompat.STATE_PLAYING) {
                eventTracker.trackStopVideo(mediaTitle, controller.getPlaybackState().getPosition());
                eventTracker.trackCloseVideo(mediaTitle, controller.getPlaybackState().getPosition());
            }
        }
    }

    public void onConnected() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            // This calls the private method directly rather than the callback. So mediaId, the
            // views and mediaTitle are refreshed, not mediaDetails.
            MediaMetadataCompat metadata = controller.getMetadata();
            if (metadata != null) {
                // Example: a media id equal to RADIO_ID as a string (compared ignoring case) gives
                // "news_CNA938"; a track titled "Morning Brief" gives "news_Morning Brief", and a
                // missing title gives "news_null".
                mediaTitle = String.valueOf(RestConstants.RADIO_ID).equalsIgnoreCase(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                        ? "news_CNA938" : "news_" + metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            }
            onMetadataChanged(metadata);
            onPlaybackStateChanged(controller.getPlaybackState());
            // Registration comes after the manual refresh, and the callback then delivers later
            // changes.
            controller.registerCallback(mCallback);
        }
    }

    private final MediaControllerCompat.Callback mCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    PlaybackControlsFragment.this.onPlaybackStateChanged(state);
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    // A null update changes nothing, including the tracking fields.
                    if (metadata == null) {
                        return;
                    }

                    //add passing parameters
                    mediaDetails.put("web_url", metadata.getString("CUSTOM_METADATA_KEY_TRACK_SOURCE_URL"));
                    // getString returns null for a key that is absent, so any of these map entries
                    // may hold null.
                    mediaDetails.put("albumname", metadata.getString("CUSTOM_METADATA_KEY_PODCAST_TITLE"));
                    mediaDetails.put("key_parent_info", metadata.getString("key_parent_info"));
                    mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                    mediaTitle = "news_" + metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
                    // The duration is a long in milliseconds cast to int. The prepare event rounds
                    // it to seconds: for example 125,600 ms becomes 125.6 and then 126.
                    int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);

                    // For radio, the title set just above is replaced and the creation date is
                    // removed from the map.
                    if (String.valueOf(RestConstants.RADIO_ID).equalsIgnoreCase(mediaId)) { // Radio
                        mediaDetails.remove("pcreated");
                        mediaTitle = "news_CNA938";
                        videoType = VideoDetail.VideoType.RADIO;
                    } else {
                        mediaDetails.put("pcreated", metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
                        videoType = VideoDetail.VideoType.PODCAST;
                    }

                    // On every metadata change, including the first, the previous item is closed
                    // at position 0 before the new one is announced as prepared.
                    eventTracker.trackCloseVideo(mediaTitle, 0.0);
                    eventTracker.trackPrepareVideo(videoType, mediaTitle, (int) Math.round(duration / 1000.0), mediaId, mediaDetails);

                    // Then the shared view refresh runs, which reassigns mediaId from the same
                    // key.
                    PlaybackControlsFragment.this.onMetadataChanged(metadata);
                }
            };

    private void onMetadataChanged(MediaMetadataCompat metadata) {

        // This guards against a callback arriving after the fragment has detached, when there is
        // no activity for the views or resources.
        if (getActivity() == null) {
            Log.w(
                    "onMetadataChanged called when getActivity null,"
                            + "this should not happen if the callback was properly unregistered. "
                            + "Ignoring."
            );
            return;
        }
        if (metadata == null) {
            return;
        }

        MediaDescriptionCompat description = metadata.getDescription();

        mTitle.setText(description.getTitle());

        mSubtitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));

        // update media id
        mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);

        // Without a media URI the previous album art stays in place.
        if (description.getMediaUri() != null) {
            CnaImageLoader.getInstance().displayImage(description.getMediaUri().toString(), mAlbumArt);
        }
    }

    private void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (getActivity() == null) {
            Log.w(
                    "onPlaybackStateChanged called when getActivity null,"
                            + "this should not happen if the callback was properly unregistered. "
                            + "Ignoring."
            );

            return;
        }
        if (state == null) {
            return;
        }
        // Only the paused and stopped states switch the button to the play icon; every other
        // state, including buffering, error and none, shows pause.
        boolean showPlay = false;

        Log.d(state.getPosition() + "--------------------- Status : " + state.getState());

        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                eventTracker.trackPlayVideo(mediaTitle, state.getPosition());
                break;
            case PlaybackStateCompat.STATE_PAUSED:
            case PlaybackStateCompat.STATE_STOPPED:
                eventTracker.trackStopVideo(mediaTitle, state.getPosition());
                showPlay = true;
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                // Buffering and connecting show the spinner; it is hidden again on playing (below)
                // and on error, but not on pause or stop.
                progressBar.setVisibility(View.VISIBLE);
                break;
            case PlaybackStateCompat.STATE_CONNECTING:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case PlaybackStateCompat.STATE_ERROR:
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), state.getErrorMessage(), Toast.LENGTH_LONG).show();
                break;
        }
        if (showPlay) {
            mPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(getActivity(),R.drawable.ic_image_play_red));
        } else {
            mPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(getActivity(),R.drawable.ic_pause));
        }

        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private final View.OnClickListener mButtonListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A missing state counts as STATE_NONE, so a tap before any state exists
                        // asks to play.
                        int currentState = PlaybackStateCompat.STATE_NONE;

                        PlaybackStateCompat stateObj =
                                MediaControllerCompat.getMediaController(getActivity()).getPlaybackState();
                        if (stateObj != null) {
                            currentState = stateObj.getState();
                        }

                        switch (v.getId()) {
                            case R.id.play_pause:
                                // States outside both groups, such as error, leave the tap without
                                // effect.
                                if (currentState == PlaybackStateCompat.STATE_PAUSED
                                        || currentState == PlaybackStateCompat.STATE_STOPPED
                                        || currentState == PlaybackStateCompat.STATE_NONE) {

                                    playMedia();

                                } else if (currentState == PlaybackStateCompat.STATE_PLAYING
                                        || currentState == PlaybackStateCompat.STATE_BUFFERING
                                        || currentState == PlaybackStateCompat.STATE_CONNECTING) {

                                    pauseMedia();

                                }
                                break;
                        }
                    } catch (Exception e) {
                        CNAExceptionHandler.handleException(e);
                    }
                }
            };

    private void pauseMedia() {
        // A null controller makes this a no-op; an exception from the transport call goes to the
        // shared handler.
        try {
            final MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
            if (controller != null) {
                // The stop event is tracked once, by onPlaybackStateChanged when the pause lands.
                controller.getTransportControls().pause();
            }
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }
    }

    private void playMedia() {
        // A null controller makes this a no-op; an exception from the transport call goes to the
        // shared handler.
        try {
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());

            if (controller != null) {
                // The play event is tracked once, by onPlaybackStateChanged when playback starts.
                controller.getTransportControls().play();
            }
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }
    }
}
