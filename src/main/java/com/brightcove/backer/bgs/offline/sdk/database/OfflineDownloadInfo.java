/*
 * Mutable record of one offline download, with a field for each column of the OfflineDownloadInfo
 * table and Android Parcel support so it can be passed between components. The create factory
 * fills a new record for the session's current profile, stamps its creation time and marks it as
 * not a movie. Every other field keeps its Java default of 0, false or null until set. Parcel
 * reading and writing go field by field in one fixed order that both sides must share, and the
 * free-form extras are held as JSON text with helpers to convert to and from JSONObject.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class OfflineDownloadInfo implements Parcelable {

    /**
     * Used by Parcel to rebuild records; createFromParcel delegates to the Parcel constructor and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<OfflineDownloadInfo> CREATOR = new Creator<OfflineDownloadInfo>() {
        @Override
        public OfflineDownloadInfo createFromParcel(Parcel source) {
            return new OfflineDownloadInfo(source);
        }

        @Override
        public OfflineDownloadInfo[] newArray(int size) {
            return new OfflineDownloadInfo[size];
        }
    };

    /**
     * Expects SessionManager.getCurrentProfile to return a profile, since its ids are read right
     * away; the creation time is wall-clock epoch milliseconds.
     */
    public static OfflineDownloadInfo create(String contentId, String name, String videoCloudAccountId, String videoCloudPolicyKey) {
        OfflineDownloadInfo downloadRequest = new OfflineDownloadInfo();

        downloadRequest.setContentId(contentId);
        downloadRequest.setName(name);
        downloadRequest.setVideoCloudAccountId(videoCloudAccountId);
        downloadRequest.setVideoCloudPolicyKey(videoCloudPolicyKey);

        DownloadProfile currentProfile = SessionManager.getCurrentProfile();

        downloadRequest.setProfileId(currentProfile.getProfileId());
        downloadRequest.setAccountId(currentProfile.getAccountId());

        downloadRequest.setCreated(System.currentTimeMillis());

        downloadRequest.setMovie(false);

        return downloadRequest;
    }


    /**
     * Maps to the table's primary key, so two records with the same contentId describe the same
     * row.
     */
    public String contentId;

    public String videoCloudAssetId;
    public String profileId;
    public String accountId;
    public String name;
    public String videoCloudAccountId;
    public String videoCloudPolicyKey;
    public String imageUrl;
    public boolean movie;
    public int downloadState;
    public long created;
    public String rating;
    public int durationMinutes;
    public int numMinutesRemaining;
    public String description;
    public String downloadId;
    public long downloadSize;
    public int seasonNumber;
    public int episodeNumber;
    public long rentalExpirationDate;
    public long playDuration;
    public double progress;
    public boolean deleted;
    public boolean allowMobileData;
    public String offlineExtras;

    /**
     * Written with writeMap and read back with readHashMap, so a record rebuilt from a Parcel
     * holds a HashMap whatever map type was set.
     */
    public Map<String, String> offlineImageMap;

    /**
     * Leaves all fields at defaults; used by create and by code that fills fields one by one.
     */
    public OfflineDownloadInfo() {}

    /**
     * Reads in exactly the order writeToParcel writes, so each read must stay aligned with its
     * write or later fields get the wrong bytes.
     */
    public OfflineDownloadInfo(Parcel in) {
        contentId = in.readString();
        videoCloudAssetId = in.readString();
        profileId = in.readString();
        accountId = in.readString();
        name = in.readString();
        videoCloudAccountId = in.readString();
        videoCloudPolicyKey = in.readString();
        imageUrl = in.readString();
        // Booleans travel as ints and only 1 decodes to true; for example 1 gives true, and 0 or
        // any other value gives false.
        movie = in.readInt() == 1;
        downloadState = in.readInt();
        created = in.readLong();
        rating = in.readString();
        durationMinutes = in.readInt();
        numMinutesRemaining = in.readInt();
        description = in.readString();
        downloadId = in.readString();
        downloadSize = in.readLong();
        seasonNumber = in.readInt();
        episodeNumber = in.readInt();
        rentalExpirationDate = in.readLong();
        playDuration = in.readLong();
        progress = in.readDouble();
        deleted = in.readInt() == 1;
        allowMobileData = in.readInt() == 1;
        offlineExtras = in.readString();
        // The String class loader is passed for reading the map's entries.
        offlineImageMap = in.readHashMap(String.class.getClassLoader());
    }

    public String getContentId() {
        return contentId;
    }

    public String getVideoCloudAccountId() {
        return videoCloudAccountId;
    }

    public String getVideoCloudPolicyKey() {
        return videoCloudPolicyKey;
    }

    public String getAccountId() {
        return accountId;
    }

    public long getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getRating() {
        return rating;
    }

    public long getRentalExpirationDate() {
        return rentalExpirationDate;
    }

    public String getName() {
        return name;
    }

    public String getProfileId() {
        return profileId;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public String getVideoCloudAssetId() {
        return videoCloudAssetId;
    }

    public String getOfflineExtras() {
        return offlineExtras;
    }

    /**
     * Returns null both when no extras are stored and when the text is not valid JSON, the parse
     * error being only logged at debug level; for example {"a":1} yields an object, while abc
     * yields null.
     */
    public JSONObject getOfflineExtrasJson() {
        if (offlineExtras == null) {
            return null;
        }
        try {
            return new JSONObject(offlineExtras);
        } catch (JSONException je) {
            timber.log.Timber.d(je);
        }
        return null;
    }

    public void setOfflineExtras(String offlineExtras) {
        this.offlineExtras = offlineExtras;
    }

    /**
     * A null object clears the extras; otherwise the object is serialized through the
     * instrumentation wrapper's toString, giving text that getOfflineExtrasJson can parse back.
     */
    public void setOfflineExtrasFromJson(JSONObject json) {
        this.offlineExtras = (json == null)
                ? null
                : JSONObjectInstrumentation.toString(json);
    }

    public Map<String, String> getOfflineImageMap() {
        return offlineImageMap;
    }

    public void setOfflineImageMap(Map<String, String> offlineImageMap) {
        this.offlineImageMap = offlineImageMap;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public int getNumMinutesRemaining() {
        return numMinutesRemaining;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public boolean isMovie() {
        return movie;
    }

    public double getProgress() {
        return progress;
    }

    public boolean isAllowMobileData() {
        return allowMobileData;
    }

    public void setAllowMobileData(boolean allowMobileData) {
        this.allowMobileData = allowMobileData;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setVideoCloudPolicyKey(String videoCloudPolicyKey) {
        this.videoCloudPolicyKey = videoCloudPolicyKey;
    }

    public void setVideoCloudAccountId(String videoCloudAccountId) {
        this.videoCloudAccountId = videoCloudAccountId;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMovie(boolean movie) {
        this.movie = movie;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setRentalExpirationDate(long rentalExpirationDate) {
        this.rentalExpirationDate = rentalExpirationDate;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public void setVideoCloudAssetId(String videoCloudAssetId) {
        this.videoCloudAssetId = videoCloudAssetId;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setNumMinutesRemaining(int numMinutesRemaining) {
        this.numMinutesRemaining = numMinutesRemaining;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    /**
     * 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the Parcel layout, and a new field must be added at the same
     * position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(videoCloudAssetId);
        dest.writeString(profileId);
        dest.writeString(accountId);
        dest.writeString(name);
        dest.writeString(videoCloudAccountId);
        dest.writeString(videoCloudPolicyKey);
        dest.writeString(imageUrl);
        // Booleans are written as 1 or 0 to match the == 1 checks on read.
        dest.writeInt(movie ? 1 : 0);
        dest.writeInt(downloadState);
        dest.writeLong(created);
        dest.writeString(rating);
        dest.writeInt(durationMinutes);
        dest.writeInt(numMinutesRemaining);
        dest.writeString(description);
        dest.writeString(downloadId);
        dest.writeLong(downloadSize);
        dest.writeInt(seasonNumber);
        dest.writeInt(episodeNumber);
        dest.writeLong(rentalExpirationDate);
        dest.writeLong(playDuration);
        dest.writeDouble(progress);
        dest.writeInt(deleted ? 1 : 0);
        dest.writeInt(allowMobileData ? 1 : 0);
        dest.writeString(offlineExtras);
        // writeMap accepts a null map, so an unset image map is written as null.
        dest.writeMap(offlineImageMap);
    }
}
