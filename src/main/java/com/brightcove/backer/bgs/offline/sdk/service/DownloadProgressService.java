/*
 * Runs a foreground service that owns a background HandlerThread and gives a Handler on that
 * thread to ProgressUpdates.register. start picks startForegroundService on API 26 and up and
 * startService below that. onCreate puts the service in the foreground before it creates the
 * thread. It leaves the handler null, so onStartCommand creates and registers it on the first
 * start only. onDestroy drops pending messages and then quits the looper.
 */
package com.brightcove.backer.bgs.offline.sdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import androidx.core.app.NotificationCompat;

import resources.Drawables;

import progress.ProgressUpdates;

import compat.NotificationChannels;

public class DownloadProgressService extends Service {
    public Looper looper;
    public Handler handler;

    /**
     * Any exception thrown while starting is printed and swallowed, so the caller gets no sign
     * that the service failed to start.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, DownloadProgressService.class);

            // On API 26 and up, a service started this way must call startForeground soon after it
            // starts; onCreate does this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithNotification();
        } else {
            // Below API 26 the service uses id 1 with an empty Notification, while API 26 and up
            // uses id 2 with the built notification.
            startForeground(1, new Notification());
        }

        HandlerThread thread = new HandlerThread("DownloadProgressService", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        looper = thread.getLooper();
        // The handler stays null here so that onStartCommand can tell a first start from a
        // repeated one.
        handler = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command reaches this point, and the null check keeps the handler from being
        // created or registered more than once.
        if(handler == null) {
            handler = new Handler(looper);
            ProgressUpdates.register(this, handler);
        }
        // If the system recreates a sticky service, onCreate runs again, which builds a new thread
        // and leaves the handler null.
        return START_STICKY;
    }

    public final void startForegroundWithNotification() {
        String channelId = "com.brightcove.backer.bgs.offline.sdk";
        String channelName = "Download Service";
        NotificationChannel chan = NotificationChannels.create(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before startForeground posts a notification that uses channelId.
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        Notification notification = notificationBuilder.G(true)
                .N(Drawables.ic_launcher_foreground)
                .u("App is running in background")
                .I(1)
                .o("service")
                .c();

        startForeground(2, notification);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message before the looper stops.
            handler.removeCallbacksAndMessages(null);
        }
        if (looper != null) {
            looper.quit();
        }
        super.onDestroy();
    }
}
