package com.zennoren.app.feature.follow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics a signed-in user follows, as the SSO user-info service answers them.
 */
public class FollowedTopics {
    @SerializedName("Interests")
    @Expose
    private List<String> interests = new ArrayList<>();

    public List<String> getInterests() {
        return interests;
    }
}
