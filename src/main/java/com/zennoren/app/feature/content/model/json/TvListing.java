/*
 * Gson model of one channel and its programme list, with setters so a listing can also be built or
 * changed in code.
 */
package com.zennoren.app.feature.content.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One channel's programmes.
 */
public class TvListing {
    @SerializedName("Channel")
    @Expose
    private String channel;

    /**
     * Stays null, not empty, when the JSON has no "Programmes" key, so code that iterates it must
     * check for null first.
     */
    @SerializedName("Programmes")
    @Expose
    private List<TvSchedule> programmes;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<TvSchedule> getProgrammes() {
        return programmes;
    }

    public void setProgrammes(List<TvSchedule> programmes) {
        this.programmes = programmes;
    }
}
