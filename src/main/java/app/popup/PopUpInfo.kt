/*
 * Carries one item's data for a pop-up; only uuid, shareUrl, name and bookmarked lack defaults, so
 * callers must supply them.
 */
package app.popup

import com.brightcove.player.model.Video

data class PopUpInfo(
    val uuid: String?,
    val shareUrl: String?,
    val name: String?,
    val bookmarked: Boolean,
    val showBookmark: Boolean = true,
    val video: Video? = null,
    val accountId: String? = null,
    val player: String? = null,
    val category: String? = null,
    val authors: List<String>? = null
)
