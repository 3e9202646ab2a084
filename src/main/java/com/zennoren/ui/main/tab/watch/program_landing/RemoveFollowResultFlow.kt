/*
 * Passes the subscription item through unchanged and ignores the result flag.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import app.account.SubscriptionRequest

object RemoveFollowResultFlow
{
    @JvmStatic
    suspend fun invokeWithItem(result: Boolean, item: SubscriptionRequest): SubscriptionRequest = item
}
