/*
 * Media browser service that plays either on-demand audio through an ExoAudioPlayer or a radio
 * stream through TritonPlayerManager, chosen by the media id last passed to onPlayFromMediaId.
 * Transport controls and media buttons reach the session callback, which drives the chosen player
 * and then calls setMediaPlaybackState. That call publishes the session state and, once metadata
 * is set, reposts the notification through MediaNotificationManager. onCreate must run first
 * because it injects musicProvider and builds the player, session and notification helper that the
 * callbacks use, and onDestroy releases them. A receiver registered for noisy audio pauses both
 * players when headphones are unplugged.
 */
package com.zennoren.app.feature.listen;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.listen.playback.AudioPlayer;
import com.zennoren.app.feature.listen.playback.ExoAudioPlayer;
import com.zennoren.app.ui.main.radio.TritonPlayerManager;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.List;

import javax.inject.Inject;

public class BackgroundAudioService extends MediaBrowserServiceCompat implements MediaPlayer.OnCompletionListener {

    public static final String ACTION_CMD = "com.zennoren.app.feature.listen.ACTION_CMD";
    public static final String CMD_NAME = "CMD_NAME";
    public static final String CMD_PAUSE = "CMD_PAUSE";

    private AudioPlayer mMediaPlayer;
    private MediaSessionCompat mMediaSessionCompat;
    private MediaNotificationManager mMediaNotificationManager;

    private TritonPlayerManager tritonPlayerManager;
    /**
     * Media id from the latest onPlayFromMediaId. It is null until then, so isRadio is false and
     * commands go to mMediaPlayer.
     */
    private String radioMediaId;

    @Inject
    MusicProvider musicProvider;

    /**
     * onCreate will always be called first.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before initMediaPlayer, because the ExoAudioPlayer is given
        // musicProvider when it is built.
        ZennoRenApplication.get(this).getComponent().inject(this);
        // init player and media session
        initMediaPlayer();
        initMediaSession();
        // pause playback when audio becomes noisy
        initNoisyReceiver();
        // radio lib
        tritonPlayerManager = new TritonPlayerManager();

        // notification init
        mMediaNotificationManager = new MediaNotificationManager(this);
    }

    /**
     * Init new receiver that pauses playback when audio becomes noisy.
     */
    private void initNoisyReceiver() {
        //Handles headphones coming unplugged.
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(mNoisyReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initNoisyReceiver. The session is released only after
        // both players have been stopped.
        unregisterReceiver(mNoisyReceiver);
        // A paused or prepared player is released too; only a playing one reports the stop to the
        // session and the notification.
        mMediaPlayer.stop(mMediaPlayer.isPlaying());
        if (isRadio()) {
            tritonPlayerManager.stopAndReleasePlayer();
        }

        mMediaSessionCompat.release();
        NotificationManagerCompat.from(this).cancel(1);
    }

    /**
     * Creates the player and sets its callback listener.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new ExoAudioPlayer(getApplicationContext(), musicProvider);
        // Player events all go through setMediaPlaybackState, so the session state and
        // notification follow the player. A finished track is reported as stopped.
        mMediaPlayer.setCallback(new AudioPlayer.Callback() {
            @Override
            public void onCompletion() {
                // The media player finished playing the current song, so we go ahead and stop.
                setMediaPlaybackState(PlaybackStateCompat.STATE_STOPPED);
            }

            @Override
            public void onPlaybackStatusChanged(int state) {
                // setup state, update UI such as notification
                setMediaPlaybackState(state);
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void setCurrentMediaId(String mediaId) {

            }
        });
    }

    private void showPlayingNotification() {
        mMediaNotificationManager.notify(BackgroundAudioService.this, mMediaSessionCompat,
                new NotificationCompat.Action(R.drawable.ic_pause_notification, "Pause", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
    }

    private void showPausedNotification() {
        mMediaNotificationManager.notify(BackgroundAudioService.this, mMediaSessionCompat,
                new NotificationCompat.Action(R.drawable.ic_play_notification, "Play", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
    }

    /**
     * Setup media button for remote media
     */
    private void initMediaSession() {
        ComponentName myEventReceiver = new ComponentName(getApplicationContext(), MediaButtonReceiver.class);
        mMediaSessionCompat = new MediaSessionCompat(getApplicationContext(), "Tag", myEventReceiver, null/* button receiver */);

        mMediaSessionCompat.setCallback(mMediaSessionCallback);
        // Both flags let media buttons and transport controls reach mMediaSessionCallback.
        mMediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Route media button broadcasts to the MediaButtonReceiver.
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setClass(this, MediaButtonReceiver.class);
        // The intent is explicit to MediaButtonReceiver. That receiver forwards button events to
        // this service, where onStartCommand hands them to the session.
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);
        mMediaSessionCompat.setMediaButtonReceiver(mediaPendingIntent);

        // Set the session's token so that client activities can communicate with it.
        setSessionToken(mMediaSessionCompat.getSessionToken());
    }

    /**
     * create playback state for remote media
     */
    private void setMediaPlaybackState(int state) {
        PlaybackStateCompat.Builder playbackstateBuilder = new PlaybackStateCompat.Builder();
        // The advertised actions change with the state. While playing, clients may pause; in any
        // other state, they may play. ACTION_PLAY_PAUSE is offered in both cases.
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            playbackstateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PAUSE);
        } else {
            playbackstateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY);
        }
        // The position comes from the player only when it is connected; otherwise it is
        // PLAYBACK_POSITION_UNKNOWN. A speed of 1.0 with the current elapsed-realtime timestamp
        // lets controllers extrapolate the position.
        playbackstateBuilder.setState(state, mMediaPlayer != null && mMediaPlayer.isConnected() ? mMediaPlayer.getCurrentStreamPosition() : PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, SystemClock.elapsedRealtime());
        mMediaSessionCompat.setPlaybackState(playbackstateBuilder.build());
        // MediaNotificationManager.notify reads the description from the session metadata. So no
        // notification is posted until onPlayFromMediaId has set metadata, although the state
        // above is still published.
        if (mMediaSessionCompat.getController().getMetadata() == null) {
            return;
        }
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            showPlayingNotification();
        } else {
            showPausedNotification();
        }
    }


    /**
     * Set icons for the remote view
     */
    private void initMediaSessionMetadata(MediaMetadataCompat mMusic) {
        // Copies the provider's metadata and adds the launcher icon, decoded once for each of the
        // display icon, album art and art keys.
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder(mMusic)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher))
                .build();
        mMediaSessionCompat.setMetadata(metadata);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Only this app's own package gets a root. Other callers get null, which refuses their
        // connection.
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            return new BrowserRoot(getString(R.string.app_name) , null);
        }
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }

    /**
     * This block is for implement callback play/pause, etc
     */
    private final MediaSessionCompat.Callback mMediaSessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onPlay() {
            super.onPlay();
            // Radio path: a playing ExoAudioPlayer is stopped first, with the stop reported, so
            // only one stream plays. The state is then set to playing without asking the radio
            // manager.
            if (isRadio()) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop(true);
                }
                tritonPlayerManager.playRadio();
                setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
            } else {
                // On-demand path: audio focus is requested if it is not held, playback starts, and
                // any radio player is released. The state reported is what the player now returns,
                // not an assumed playing state.
                if (mMediaPlayer.isFocused()) {
                    mMediaPlayer.start();
                } else {
                    mMediaPlayer.tryToGetAudioFocus();
                    mMediaPlayer.start();
                }
                // stop radio
                tritonPlayerManager.stopAndReleasePlayer();
                setMediaPlaybackState(mMediaPlayer.getState());
            }

            // On both paths the session is activated and the notification is forced into its
            // playing form.
            mMediaSessionCompat.setActive(true);
            showPlayingNotification();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Only a playing ExoAudioPlayer is paused. The radio is paused whenever the last media
            // id is the radio one, without checking whether it plays.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }

            if (isRadio()) {
                tritonPlayerManager.pausePlayer();
            }

            // pause flow notification
            setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            showPausedNotification();
        }

        @Override
        public void onStop() {
            super.onStop();

            // Always stops and reports on mMediaPlayer, even for radio. The radio player is
            // stopped but not released, unlike in onDestroy and the on-demand onPlay path.
            mMediaPlayer.stop(true);
            // stop flow notification
            setMediaPlaybackState(PlaybackStateCompat.STATE_STOPPED);
            if (isRadio()) {
                tritonPlayerManager.stopPlayer();
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            super.onPlayFromMediaId(mediaId, extras);
            // Recorded before the branch, so isRadio here and in every later command follows this
            // request. An id that matches RADIO_ID ignoring case starts the radio; any other id is
            // prepared on mMediaPlayer.
            radioMediaId = mediaId;
            if (isRadio()) {
                tritonPlayerManager.playRadio();
            } else {
                mMediaPlayer.prepare(mediaId);
            }
            // Metadata is looked up and published on both paths. It is what lets
            // setMediaPlaybackState post notifications.
            MediaMetadataCompat mediaMetadataCompat = musicProvider.getMusic(mediaId);
            initMediaSessionMetadata(mediaMetadataCompat);

        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            // action seek time
            mMediaPlayer.seekTo(pos);
        }
    };

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Stops mMediaPlayer only if it exists, reporting the stop, and also stops the radio when
        // the last media id is the radio one.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop(true);
        }
        if (isRadio()) {
            tritonPlayerManager.stopPlayer();
        }
    }

    private final BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Pause the playback
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            // As in onPause, the radio is paused based on the media id alone.
            if (isRadio()) {
                tritonPlayerManager.pausePlayer();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Media-button intents are delivered to the session callback first. Then, on Android O and
        // later, the service is made foreground.
        MediaButtonReceiver.handleIntent(mMediaSessionCompat, intent);
        startForgroundService();
        return super.onStartCommand(intent, flags, startId);

    }

    private void startForgroundService() {
        // Below O, no foreground start happens here. On O+, the channel must exist before
        // startForeground posts the helper's current builder under the same id that notify uses,
        // so later notify calls update that foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mMediaNotificationManager.createNotificationChannel();
            NotificationCompat.Builder builder = mMediaNotificationManager.getNotification();
            startForeground(mMediaNotificationManager.getNotificationId(), builder.build());
        }
    }

    /**
     * Compares, ignoring case, with the decimal string of RestConstants.RADIO_ID. It is false
     * while no media id has been requested.
     */
    private boolean isRadio() {
        // media id of the radio stream
        return radioMediaId != null && radioMediaId.equalsIgnoreCase(String.valueOf(RestConstants.RADIO_ID));
    }
}
