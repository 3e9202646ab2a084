/*
 * Pairs the follow request with its following flag, and the Unit argument carries no data.
 */
package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest

internal class FollowStatusMapper {

    fun createFollowStatus(
        unit: Unit,
        follow: SubscriptionRequest,
        isFollowing: Boolean
    ) = follow to isFollowing
}
