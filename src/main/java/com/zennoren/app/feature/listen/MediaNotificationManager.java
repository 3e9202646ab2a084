/*
 * Builds and posts the single media-style notification, id 412, for BackgroundAudioService. The
 * constructor clears an earlier channel or earlier notifications. notify then rebuilds a
 * NotificationCompat.Builder from the session's current metadata and the given play or pause
 * action, picks artwork, and posts either at once or after an image load. The builder field is
 * shared: getNotification hands the latest one to startForeground, and a pending image load posts
 * only if its builder is still the latest. On Android O and later, createNotificationChannel must
 * run before posting.
 */
package com.zennoren.app.feature.listen;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.ui.main.listen.FullScreenPlayerActivity;
import com.zennoren.app.util.Log;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MediaNotificationManager {
    private static final int NOTIFICATION_ID = 412;
    private static final String CHANNEL_ID = "com.zennoren.app.feature.listen.MUSIC_CHANNEL_ID";

    private final BackgroundAudioService backgroundAudioService;

    /**
     * Replaced on every notify call. It starts as an empty builder, so getNotification never
     * returns null.
     */
    private NotificationCompat.Builder builder;
    private final NotificationManager mNotificationManager;

    public MediaNotificationManager(BackgroundAudioService backgroundAudioService) {
        this.backgroundAudioService = backgroundAudioService;
        mNotificationManager = (NotificationManager) backgroundAudioService.getSystemService(Context.NOTIFICATION_SERVICE);
        // On O+, the channel is deleted so that createNotificationChannel recreates it with the
        // current name and description. Below O, this app's earlier notifications are cancelled
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.deleteNotificationChannel(CHANNEL_ID);
        } else {
            mNotificationManager.cancelAll();
        }
        builder = new NotificationCompat.Builder(backgroundAudioService, CHANNEL_ID);
    }

    public NotificationCompat.Builder getNotification() {
        return builder;
    }

    public void notify(Context context, MediaSessionCompat mediaSession, NotificationCompat.Action action) {

        // Requires metadata on the session, because getDescription is called on it without a
        // check; BackgroundAudioService checks before calling.
        MediaControllerCompat controller = mediaSession.getController();
        MediaMetadataCompat mediaMetadata = controller.getMetadata();
        MediaDescriptionCompat description = mediaMetadata.getDescription();

        Bitmap artwork = null;
        // Sends ACTION_STOP as a media button, which reaches the session's onStop. It serves both
        // the cancel button and swiping the notification away.
        PendingIntent deleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP);
        // With an icon URI, only the image cache is consulted, not a download, and the launcher
        // icon is the fallback. Channel creation happens only in this branch, and a failure is
        // logged rather than thrown.
        if (description.getIconUri() != null) {
            String artUrl = description.getIconUri().toString();
            artwork = CnaImageLoader.getInstance().getFromCacheOrNull(artUrl);
            if (artwork == null) {
                artwork = getLauncherBitmap(context);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    createNotificationChannel();
                } catch (Exception e) {
                    Log.w("Could not create NotificationChannel: %s", e.getMessage());
                }
            }
        } else {
            artwork = getLauncherBitmap(context);
        }


        // Media Notification Builder
        builder = new NotificationCompat.Builder(backgroundAudioService, CHANNEL_ID);

        // The compact view shows action index 0, which is the single play or pause action added
        // below.
        NotificationCompat.Style mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0)
                .setShowCancelButton(true)
                .setCancelButtonIntent(deleteIntent)
                .setMediaSession(mediaSession.getSessionToken());

        builder.setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setContentIntent(createContentIntent(context))
                .setSubText(description.getDescription())
                .setDeleteIntent(deleteIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .addAction(action)
                .setStyle(mediaStyle)
                .setLargeIcon(artwork)
                .setSmallIcon(R.drawable.ic_notify_logo);

        // With a media URI, posting is deferred until that image loads and then replaces the
        // artwork. If the load fails, the notification is posted with the fallback artwork.
        if (description.getMediaUri() != null) {
            final NotificationCompat.Builder requestBuilder = builder;
            // load the image for the large icon
            ImageLoader.getInstance().loadImage(description.getMediaUri().toString(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Drops stale results. Example: notify for track A starts a load, then notify
                    // for track B replaces builder; when A's image arrives, requestBuilder no
                    // longer equals builder, so A's image is dropped.
                    if (requestBuilder != builder) {
                        return;
                    }
                    builder.setLargeIcon(loadedImage);
                    builder.setSmallIcon(R.drawable.ic_notify_logo);
                    mNotificationManager.notify(NOTIFICATION_ID, builder.build());
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    if (requestBuilder == builder) {
                        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
                    }
                }
            });
        }else {
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * Decodes the launcher icon again on every call. It is protected, so subclasses may override
     * it.
     */
    protected Bitmap getLauncherBitmap(Context context) {
        int drawableResId = R.mipmap.ic_launcher;
        return BitmapFactoryInstrumentation.decodeResource(context.getResources(), drawableResId);
    }

    private PendingIntent createContentIntent(Context context) {
        Intent openUI = FullScreenPlayerActivity.getStartIntent(context);
        // Reuses a FullScreenPlayerActivity already in the task and clears the activities above
        // it, instead of stacking a new instance.
        openUI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, 0, openUI, 0);
    }

    public void createNotificationChannel() {
        // Creates the channel only if it is absent, so notify and startForgroundService can both
        // call this. It uses NotificationChannel, so both callers first check for Android O.
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, backgroundAudioService.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationChannel.setDescription(backgroundAudioService.getString(R.string.notification_channel_description));
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
