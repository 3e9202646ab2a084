package analytics

import util.MapMerger
import kotlinx.serialization.Serializable

/**
 * AdobeData model class
 */
@Serializable
data class AdobeData(
    var pageView: Map<String, String>?,
    var mediaPlay: Map<String, String>?,
    var photos: List<Map<String, String>>?,
    var videos: List<Map<String, String>>?,
    var lanvoBexFrames: List<Map<String, String>>?,
) {

    /**
     * Combines this data with [other]: maps are merged and lists are
     * concatenated. Returns this instance when [other] is null.
     */
    fun merge(other: AdobeData?): AdobeData {
        // Returns this same instance, not a copy, so later changes to its var fields show through
        // both.
        if (other == null) return this

        // Always a new instance; null lists become empty, so the merged lists are never null, with
        // this instance's entries first.
        return AdobeData(
            pageView = MapMerger.merge(this.pageView, other.pageView),
            mediaPlay = MapMerger.merge(this.mediaPlay, other.mediaPlay),
            photos = (this.photos ?: listOf()) +
                (other.photos ?: listOf()),
            videos = (this.videos ?: listOf()) +
                (other.videos ?: listOf()),
            lanvoBexFrames = (this.lanvoBexFrames
                ?: listOf()) + (other.lanvoBexFrames ?: listOf())
        )
    }
}
