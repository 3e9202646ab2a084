package shortitem

import com.zennoren.content.model.VideoMedia

/**
 * One vertical short video: its id, share url and title, with the Brightcove media it plays.
 */
data class ShortItem(
    val id: String,
    val mediaUrl: String?,
    val title: String?,
    val media: VideoMedia.BrightCoveMedia
) {
    val video: VideoMedia.BrightCoveMedia get() = media

    val url: String? get() = mediaUrl

    val brightCoveMedia: VideoMedia.BrightCoveMedia get() = media

    /** The short's own id (its node id), as the shorts list's include and exclude filters take it. */
    val shortVideoId: String get() = id
}
