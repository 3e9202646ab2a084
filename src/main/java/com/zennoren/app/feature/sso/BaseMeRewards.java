package com.zennoren.app.feature.sso;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the Me Rewards profile call: the user's reward counts.
 */
public class BaseMeRewards {
    @SerializedName("user_reward")
    private UserReward userReward;

    public UserReward getUserReward() {
        return userReward;
    }

    public void setUserReward(UserReward userReward) {
        this.userReward = userReward;
    }
}
