/*
 * Gson model of a whole TV schedule file. The build date is kept as unparsed text, and the listing
 * of each channel is a TvListing.
 */
package com.zennoren.app.feature.content.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A TV schedule file: when it was built and the listing of each channel.
 */
public class TvListingInfo {
    @SerializedName("LastBuildDate")
    @Expose
    private String lastBuildDate;

    /**
     * The JSON key is "TVlistings" with a capital V. A key with different casing leaves this list
     * null.
     */
    @SerializedName("TVlistings")
    @Expose
    private List<TvListing> tVlistings;

    public String getLastBuildDate() {
        return lastBuildDate;
    }

    public void setLastBuildDate(String lastBuildDate) {
        this.lastBuildDate = lastBuildDate;
    }

    public List<TvListing> getTVlistings() {
        return tVlistings;
    }

    public void setTVlistings(List<TvListing> tVlistings) {
        this.tVlistings = tVlistings;
    }
}
