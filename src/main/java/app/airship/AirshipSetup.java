/*
 * Performs one-time startup of several singleton components, handing each the given context,
 * guarded by a boolean flag so repeat calls do nothing.
 */
package app.airship;

import android.content.Context;

import hn.ContextHolder;
import hn.SyncResult;

import kn.ArgumentChecks;

public class AirshipSetup  {
    public boolean initialized;

    public void initialize(Context context) {
        checkContext(context);

        if (!isInitialized()) {
            // The flag is set before the init calls run, so a re-entrant call during startup
            // returns early, and an init that throws still leaves the flag true.
            setInitialized(true);

            ContextHolder.getInstance()
                .init(context);
            hn.OfflineDownloadDao.getInstance()
                .init(context);

            kn.DatabaseManager.init(context);
            kn.ThumbnailLayout.init(context);
            kn.AhCallback.init(context);

            SyncResult.getInstance()
                .init(context);
            hn.DatabaseManager.getInstance()
                .init(context);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final void checkContext(Context context) {
        ArgumentChecks.checkNotNull(context, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return initialized;
    }
}
