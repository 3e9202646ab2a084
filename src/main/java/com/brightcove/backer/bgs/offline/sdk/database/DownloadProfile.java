package com.brightcove.backer.bgs.offline.sdk.database;

/**
 * A row of the OfflineProfile table: first is the id, second the name, third the account id.
 */
public class DownloadProfile extends TextTriple {

    public String getId() {
        return getFirst();
    }

    public String getProfileId() {
        return getFirst();
    }

    public String getAccountId() {
        return getThird();
    }
}
