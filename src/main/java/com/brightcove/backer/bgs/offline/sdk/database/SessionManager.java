package com.brightcove.backer.bgs.offline.sdk.database;

import android.content.Context;

import androidx.room.Room;

import com.brightcove.player.edge.OfflineCatalog;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;

import java.util.HashMap;

/**
 * A {@link com.brightcove.backer.bgs.offline.sdk.database.SessionManager} will initialize the OfflineDatabase
 * and will provide an interface to access different tables and methods available inside OfflineDatabase.
 */
public final class SessionManager {

    /**
     * Set only by init; getDatabase, isEnabled and getProfile fall back when this is still null.
     */
    public static SessionManager instance;

    public boolean enabled = false;

    public HashMap<String, OfflineCatalog> catalogs;

    public final OfflineDatabase database;

    public DownloadProfile defaultProfile;

    public SessionManager(Context context, boolean enabled) {
        database = Room.databaseBuilder(context.getApplicationContext(),
                OfflineDatabase.class,
                "offline.db")
                .fallbackToDestructiveMigration()
                .build();

        // Built before the thread starts, so the background save and getProfile share the same
        // object.
        defaultProfile = createDefaultProfile();

        // populate default download profile
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The save runs on a separate thread, so the constructor returns without waiting;
                // the profile may be handed out before it is stored.
                database.profileDao().insert(defaultProfile);
            }
        }).start();

        this.enabled = enabled;
        catalogs = new HashMap<String, OfflineCatalog>();
    }

    public static DownloadProfile createDefaultProfile() {
        DownloadProfile profile = new DownloadProfile();

        // One fixed id for all three fields, so every call builds a profile with the same values.
        String id = "offline-database-default-profile";

        profile.setSecond(id);
        profile.setFirst(id);
        profile.setThird(id);

        return profile;
    }

    /**
     * Get the instance of active {@link OfflineDatabase}.
     *
     * @return The instance of active {@link OfflineDatabase}, if none it would return null
     */
    public static OfflineDatabase getDatabase() {
        return instance != null && instance.database != null ? instance.database : null;
    }

    /**
     * Get whether ot not {@link OfflineDatabase} is enabled.
     *
     * @return The value indicating whether or not {@link OfflineDatabase} is enabled.
     */
    public static boolean isEnabled() {
        return instance != null && instance.enabled;
    }

    /**
     * Return an {@link OfflineCatalog} instance for catalogId and accountId and if not initialized
     * it would be initialized first and returned.
     *
     * @param context   The context
     * @param catalogId The CatalogId for an OfflineCatalog
     * @param accountId The AccountId for an OfflineCatalog
     * @return OfflineCatalog, The instance of OfflineCatalog or newly initialized
     */

    public static OfflineCatalog getCatalog(Context context, String catalogId, String accountId) {
        // This overload gives each newly created catalog its own emitter.
        return getCatalog(context, catalogId, accountId, new EventEmitterImpl());
    }

    public static OfflineCatalog getCatalog(Context context, String catalogId, String accountId, EventEmitter eventEmitter) {
        // Catalogs are cached by catalogId alone; accountId is used only when a new catalog is
        // created.
        if (instance != null && instance.catalogs.get(catalogId) != null) {
            return instance.catalogs.get(catalogId);
        }
        OfflineCatalog newCatalog = new OfflineCatalog(context, eventEmitter, catalogId, accountId);
        if (instance != null) {
            instance.catalogs.put(catalogId, newCatalog);
        }

        return newCatalog;
    }

    /**
     *
     * @return The DownloadProfile for this session
     */
    public static DownloadProfile getProfile() {
        // Before init, a fresh default profile is built on each call and not kept.
        return instance != null ? instance.defaultProfile : createDefaultProfile();
    }

    public static DownloadProfile getCurrentProfile() {
        return getProfile();
    }

    public static DownloadProfile getActiveProfile() {
        return getProfile();
    }

    /**
     * The catalog for an account, built with the given emitter the first time it is asked for.
     */
    public static OfflineCatalog createCatalog(Context context, String accountId, String policyKey, EventEmitter eventEmitter) {
        return getCatalog(context, accountId, policyKey, eventEmitter);
    }

    /**
     * Initialize the SessionManager
     *
     * @param context The context
     * @param enabled  The boolean for whether to enable offline mode
     */
    public static void init(Context context, boolean enabled) {
        // Each call replaces the instance, building a new database and an empty catalog cache.
        instance = new SessionManager(context, enabled);
    }
}
