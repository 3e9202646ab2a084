package chapters

import com.zennoren.ui.main.BookmarkInfo

interface PlayerCallbacks {
    fun onSeekTo(position: Long)
    /**
     * fromUser separates seeks made by the user from position updates made in code.
     */
    fun onSeekChanged(position: Long, fromUser: Boolean)
    fun onBookmarkToggled(
        audible: BookmarkInfo,
        status: Boolean,
        viewBooleanDispatcher: () -> Unit,
        autoBookmark: Boolean
    )

    fun onDismiss()
    fun onTextClick(url: String)
    fun onUrlClick(url: String)
}
