package com.veltabex.framework.mobilebd.adunit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.veltabex.framework.mobilebd.error.MobileBDError;
import com.veltabex.framework.mobilebd.error.MobileBDErrorSource;
import com.veltabex.framework.mobilebd.error.MobileBDErrorType;
import com.veltabex.framework.mobilebd.utils.MobileBDLogger;

/**
 * Looks up what the ad server serves for an ad-unit id. The MobileBD ad server is not part of this
 * build, so every well-formed request ends as no fill; an empty id is refused as invalid. The answer
 * always arrives later, on the main thread.
 */
public class AdUnitManager {
    private static AdUnitManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdUnitManager() {}

    public static synchronized AdUnitManager getInstance() {
        if (instance == null) {
            instance = new AdUnitManager();
        }
        return instance;
    }

    public void loadAdUnit(Context context, final String adUnitId, final AdUnitCallback callback) {
        final MobileBDError error;
        if (adUnitId == null || adUnitId.length() == 0) {
            error = new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK, MobileBDErrorType.INVALID_PARAMS,
                    "The adUnitId is invalid (empty / null).");
        } else {
            MobileBDLogger.debug("MobileBDSdk.AdUnitManager", "Request adUnitId=" + adUnitId);
            error = new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK, MobileBDErrorType.NO_FILL,
                    "No ad unit was returned for adUnitId=" + adUnitId + " (no fill).");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdUnitFailed(error);
            }
        });
    }
}
