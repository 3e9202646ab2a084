/*
 * Declares the data-access operations for stored offline download records: saving one, querying
 * them by state, account or video, and deleting several in one call.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import java.util.List;

public interface OfflineDownloadInfoDao {

    void save(OfflineDownloadInfo downloadInfo);

    List<OfflineDownloadInfo> getDownloadsByState(int state, String accountId);

    /**
     * Like getDownloadsByState, but takes an array of states.
     */
    List<OfflineDownloadInfo> getDownloadsByStates(int[] state, String accountId);

    OfflineDownloadInfo getDownload(String videoId, String accountId);

    OfflineDownloadInfo findDownload(String videoId, String accountId);

    void delete(OfflineDownloadInfo... downloadInfos);

    List<OfflineDownloadInfo> getDownloadsByAccount(String key, String accountId);

}
