package userinfo

import com.zennoren.account.network.response.UserInfoResponse

/**
 * The user's bookmarks and followed items, with deleted entries left out.
 */
data class UserInfo(
    val bookmarks: List<UserInfoResponse.Cnarevamp.Bookmark>,
    val subscriptions: List<Subscription>
)
