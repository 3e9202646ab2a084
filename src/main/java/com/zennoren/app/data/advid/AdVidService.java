/*
 * Reads the device's Google advertising ID on a background thread and stores it through
 * SettingsManager.
 */
package com.zennoren.app.data.advid;

import android.content.Context;

import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CNAExceptionHandler;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import rx.Completable;
import rx.schedulers.Schedulers;

public final class AdVidService {

  private final Context context;

  private final SettingsManager settingsManager;

  public AdVidService(Context context, SettingsManager settingsManager) {
    this.context = context;
    this.settingsManager = settingsManager;
  }

  /**
   * Fire-and-forget: getAdvertisingIdInfo blocks, so the action runs on the io scheduler; any
   * failure is passed to CNAExceptionHandler and nothing is saved.
   */
  public void register() {
    Completable.fromAction(() -> {
      try {
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        final String advID = adInfo.getId();
        settingsManager.saveAdvId(advID);
      } catch (Exception e) {
        CNAExceptionHandler.handleException(e);
      }
    }).subscribeOn(Schedulers.io()).subscribe();
  }
}
