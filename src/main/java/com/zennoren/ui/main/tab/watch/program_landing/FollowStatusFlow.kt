/*
 * Joins a subscription item and a following flag into a pair, ignoring the Unit argument.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import app.account.SubscriptionRequest

object FollowStatusFlow
{
    @JvmStatic
    suspend fun invokeWithItemAndFollowing(
        ignored: Unit,
        item: SubscriptionRequest,
        following: Boolean,
    ): Pair<SubscriptionRequest, Boolean> = item to following
}
