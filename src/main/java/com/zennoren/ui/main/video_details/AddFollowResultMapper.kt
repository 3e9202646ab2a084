/*
 * Returns the follow request itself as the result, and isSuccess is not read.
 */
package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest

internal class AddFollowResultMapper {

    fun createFollowResult(
        isSuccess: Boolean,
        follow: SubscriptionRequest
    ) = follow
}
