// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.OfflineStoreManager): the one store of downloaded media, empty here.
package com.brightcove.player.edge;

import android.content.Context;

public class OfflineStoreManager {
    private static OfflineStoreManager instance;

    private final Context context;

    private OfflineStoreManager(Context context) {
        this.context = context;
    }

    public static synchronized OfflineStoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineStoreManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
