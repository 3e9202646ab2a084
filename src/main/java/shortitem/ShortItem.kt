package shortitem

import com.zennoren.content.model.VideoMedia

/** One cached short video: its id, share url, title and the Brightcove media it plays. */
data class ShortItem(
    val id: String?,
    val mediaUrl: String?,
    val title: String?,
    val media: VideoMedia.BrightCoveMedia
)
