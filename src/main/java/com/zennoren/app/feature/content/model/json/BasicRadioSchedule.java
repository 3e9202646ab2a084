/*
 * Gson model of a radio station's schedule. It has no setters, and each field stays null when the
 * JSON lacks its key.
 */
package com.zennoren.app.feature.content.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A radio station's schedule: its shows.
 */
public class BasicRadioSchedule {
    @SerializedName("document")
    @Expose
    private String document;

    @SerializedName("shows")
    @Expose
    private List<Show> shows;

    public String getDocument() {
        return document;
    }

    public List<Show> getShows() {
        return shows;
    }
}
