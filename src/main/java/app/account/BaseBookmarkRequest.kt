/*
 * Models bookmark and unbookmark requests as two subclasses of one sealed base, each turning into
 * a UserInfoResponse.Cnarevamp.Bookmark. The bookmark subclass yields isDeleted false, the
 * unbookmark one isDeleted true, and both copy only uuid and entity id.
 */
package app.account

import com.zennoren.account.network.response.UserInfoResponse

sealed class BaseBookmarkRequest(
    val uuid: String,
    val entityId: String?,
    val title: String? = null,
    val tags: List<String>? = null,
    val position: Int? = null,

    ) {
    class BookmarkRequest(uuid: String, entityId: String?) :
        BaseBookmarkRequest(uuid, entityId = entityId) {
        override fun toBookmark(): UserInfoResponse.Cnarevamp.Bookmark {
            return UserInfoResponse.Cnarevamp.Bookmark(entityId = entityId, uuid = uuid, isDeleted = false)
        }
    }

    /**
     * Carries title, tags and position, but toBookmark sends only uuid, entity id and a deleted
     * flag.
     */
    class UnbookmarkRequest(uuid: String, entityId: String?, title: String?, tags: List<String>?, position: Int?) :
        BaseBookmarkRequest(uuid = uuid, entityId = entityId, title, tags, position) {
        override fun toBookmark(): UserInfoResponse.Cnarevamp.Bookmark {
            return UserInfoResponse.Cnarevamp.Bookmark(entityId = entityId, uuid = uuid, isDeleted = true)
        }
    }

    /**
     * Callers can hold either subclass as the base type and call this to get the payload without
     * checking which one it is.
     */
    abstract fun toBookmark(): UserInfoResponse.Cnarevamp.Bookmark
}
