package com.zennoren.app.common.connection;

import android.app.Application;
import android.content.Context;

import com.zennoren.app.util.NetworkUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Service class to check for internet connectivity
 */
@Singleton
public class ConnectionService {

    /**
     * Held as the Application context, so this singleton never keeps an Activity alive.
     */
    private final Context context;

    @Inject
    public ConnectionService(Application context) {
        this.context = context;
    }

    /**
     * Check whether the device connected to active network i.e. Wi-Fi or mobile data
     *
     * @return the status if an active Internet connection is available.
     */
    public boolean isOnline() {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
