/*
 * Returns the follow request as the removal result, and isSuccess is not read.
 */
package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest

internal class RemoveFollowResultMapper {

    fun createRemoveResult(
        isSuccess: Boolean,
        follow: SubscriptionRequest
    ) = follow
}
