package com.zennoren.app.feature.follow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved entry (a content id or a topic name) as the SSO user-info service stores it.
 */
public class BookmarksObject {
    @SerializedName("Value")
    @Expose
    private String value;

    public BookmarksObject(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
