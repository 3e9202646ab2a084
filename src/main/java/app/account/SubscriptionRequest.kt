/*
 * Builds Subscription entries from one request: both methods pass uuid, entity id and name through
 * and differ only in the boolean, which is false for unsubscribed.
 */
package app.account

import com.zennoren.account.network.response.UserInfoResponse

/**
 * Request of subscribe/unsubscribe.
 */
data class SubscriptionRequest(
    val uuid: String,
    val entityId: String?,
    val name: String?,
) {
    fun toUnsubscribed() = UserInfoResponse.Cnarevamp.Subscriptions.Subscription(uuid, entityId, false, name)

    fun toSubscribed() = UserInfoResponse.Cnarevamp.Subscriptions.Subscription(uuid, entityId, true, name)
}
