/*
 * Maps the user-info response to a UserInfo made of its undeleted bookmarks and subscriptions.
 */
package mapping

import com.zennoren.account.network.response.UserInfoResponse
import userinfo.Subscription
import userinfo.UserInfo

/**
 * Types are 1 topics, 2 authors, 3 video programmes and 4 audio programmes, joined in that order;
 * a null list adds nothing.
 */
fun UserInfoResponse.Cnarevamp.Subscriptions.toSubscriptions(): List<Subscription> =
    topics.orEmpty().map { it.toSubscription(1) } +
        authors.orEmpty().map { it.toSubscription(2) } +
        videoPrograms.orEmpty().map { it.toSubscription(3) } +
        audioPrograms.orEmpty().map { it.toSubscription(4) }

private fun UserInfoResponse.Cnarevamp.Subscriptions.Subscription.toSubscription(type: Int) =
    Subscription(uuid, entityId, name, type, isDeleted, createdDate, modifiedDate)

/**
 * Keeps only entries whose isDeleted is false, so a null flag drops an entry; a null cnarevamp
 * gives empty lists.
 */
fun toUserInfo(response: UserInfoResponse): UserInfo =
    UserInfo(
        bookmarks = response.cnarevamp?.bookmarks?.filter { it.isDeleted == false }.orEmpty(),
        subscriptions = response.cnarevamp?.subscriptions?.toSubscriptions()
            ?.filter { it.isDeleted == false }.orEmpty()
    )
