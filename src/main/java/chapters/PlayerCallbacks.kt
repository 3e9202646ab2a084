package chapters

import com.zennoren.ui.main.BookmarkInfo

interface PlayerCallbacks {
    fun openAudioDetails(episodeId: String)
    fun onPlaybackProgress()
    /**
     * position is the media length in milliseconds; isNext steps forward, otherwise back.
     */
    fun onSeekRelative(position: Long, isNext: Boolean)
    fun openProgramDetails(programId: String)
    fun onSeekTo(position: Long)
    fun onBookmarkClick(
        bookmarkInfo: BookmarkInfo,
        isBookmarked: Boolean,
        onRequestLogin: () -> Unit,
        isMyFeed: Boolean
    )
}
