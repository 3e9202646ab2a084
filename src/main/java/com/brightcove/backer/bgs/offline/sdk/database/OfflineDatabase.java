/*
 * Room database for offline downloads; Room generates the subclass that implements the abstract
 * DAO getters.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import androidx.room.RoomDatabase;

/**
 * The offline download database: downloads and their profiles.
 */
public abstract class OfflineDatabase extends RoomDatabase {

    public abstract OfflineDownloadInfoDao downloadInfoDao();

    /**
     * A second name for the same DAO that simply delegates to downloadInfoDao.
     */
    public OfflineDownloadInfoDao offlineDownloadInfoDao() {
        return downloadInfoDao();
    }

    public abstract TextTripleInserter profileDao();
}
