/*
 * Keeps a foreground service running with an ongoing notification while DownloadProgressMonitor
 * works on a dedicated background HandlerThread. onCreate starts the thread. The first
 * onStartCommand enters the foreground and then attaches the monitor through a Handler on that
 * thread, and later start commands skip both steps. On Android 12 and later a refused foreground
 * start makes the service stop itself without restart; any other failure propagates. onDestroy
 * quits the thread's looper.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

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

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.download.OfflineSettings;


import log.Logger;

import androidx.core.content.ContextCompat;

import work.DownloadProgressMonitor;

/**
 * A simple {@link Service} subclass.
 */
public class DownloadProgressService extends Service {
  public Looper looper;
  public Handler handler;
  /**
   * Set once startForeground succeeds, so repeated start commands do not post the notification
   * again.
   */
  public boolean foregroundStarted;
  /**
   * The icon resource id is read from OfflineSettings each time a service instance is created.
   */
  public final int smallIcon = OfflineSettings.INSTANCE.getImageDownloadAvailable();
  public final int notificationId;

  public DownloadProgressService() {
    super();
    // Every startForeground call uses this fixed id, so the notification is replaced rather than
    // duplicated.
    notificationId = 1000001;
  }

  public static void startService(Context context, Boolean backgroundDownloadEnabled) {
    try {
      Intent downloadServiceIntent = new Intent(context, DownloadProgressService.class);
      // The Boolean is unboxed here, so a null argument throws a NullPointerException that the
      // catch below only prints.
      if (backgroundDownloadEnabled) {
        downloadServiceIntent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }

      // On Android 8 and later the started service must call startForeground soon after. Failures
      // here, such as background start limits, are only printed.
      ContextCompat.startForegroundService(context, downloadServiceIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final boolean isForegroundRestricted(Exception ex) {
    // The SDK check runs first, so the exception class, which Android 12 added, is only tested on
    // devices that have it.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ex instanceof android.app.ForegroundServiceStartNotAllowedException;
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    foregroundStarted = false;

    // Background priority keeps the monitor's work from competing with the main thread.
    HandlerThread handlerThread = new HandlerThread("DownloadProgressService",
        Process.THREAD_PRIORITY_BACKGROUND);

    handlerThread.start();
    looper = handlerThread.getLooper();
    // Creating the Handler is left to onStartCommand, so the monitor attaches only after the
    // foreground start succeeds.
    handler = null;

  }

  @Override
  public void onDestroy() {
    Logger.debug("DownloadProgressService : is destroyed!");
    // quit stops the monitor's thread without running messages still queued.
    looper.quit();
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    if (!foregroundStarted) {
      if (!startForegroundWithNotification()) {
        // This will stop the service if we are over the background execution limit.
        stopSelfResult(startId);
        // START_NOT_STICKY keeps the system from recreating the service after this refused start.
        return START_NOT_STICKY;
      }
    }

    if (handler == null) {
      handler = new Handler(looper);
      DownloadProgressMonitor.attach(this, handler);
    }

    // START_STICKY asks the system to recreate the service if it is killed, and onStartCommand
    // then runs again with a null intent.
    return START_STICKY;
  }

  /*
   Starts the notification to for `startForeground` method.
   return -true- when everything is applied. return -false- when
   notification could not started due an exception.
   */
  public final boolean startForegroundWithNotification() {
    // If device API version is upper than Oreo we need to create channel to start `startForegorund`
    // we simply created a channel for that
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channel = "com.brightcove.backer.bgs.offline.sdk";
      NotificationManager manager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // IMPORTANCE_NONE creates the channel with its notifications kept out of the shade.
      NotificationChannel notificationChannel =
          new NotificationChannel(channel, "Download Service",
              NotificationManager.IMPORTANCE_NONE);

      notificationChannel.setLightColor(Color.BLUE);
      notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      manager.createNotificationChannel(notificationChannel);
    }
    // Creates notification object
    Notification downloadProgressNotification = new NotificationCompat
        .Builder(this, "com.brightcove.backer.bgs.offline.sdk")
        .setOngoing(true)
        .setSmallIcon(smallIcon)
        .setPriority(1)
        .setCategory("service")
        .build();
    // Starts the service as a foreground service
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On Android 10 and later the third argument declares the foreground service type.
        startForeground(notificationId, downloadProgressNotification, 1);
      } else {
        startForeground(notificationId, downloadProgressNotification);
      }
      // Completes the progress and consider new process is started.
      foregroundStarted = true;
      Logger.debug("DownloadProgressService : startNewForeground is launched.");
      return true;
    } catch (Exception ex) {
      if (isForegroundRestricted(ex)) {
        Logger.warn(ex, "DownloadProgressService: cannot enter foreground, stopping service.");
        return false;
      }
      // Any other failure is rethrown to onStartCommand.
      throw ex;
    }
  }

  @Override
  public void onTimeout(int startId, int fgsType) {
    // Called when the system's foreground time limit for this service runs out; stopping here ends
    // the service.
    stopSelf();
  }

  public void stopForegroundAndSelf() {
    // Leaves the foreground state before stopping the service.
    stopForeground(1);
    stopSelf();
  }
}
