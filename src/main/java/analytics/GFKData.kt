package analytics

import kotlinx.serialization.Serializable

/**
 * GFKData model class
 */
@Serializable
data class GFKData(
    var contentId: String?,
    var mediaId: String?,
    var cpMap: Map<String, String>?,
) {
    /**
     * Returns a copy of this data whose cpMap also holds the entries of
     * [gfkData], or this instance when [gfkData] is null.
     */
    fun merge(gfkData: GFKData?): GFKData {
        // Only cpMap is combined; contentId and mediaId always come from this instance.
        if (gfkData == null) {
            return this
        }

        // On a shared key, the cpMap entry from gfkData wins.
        return GFKData(
            contentId = this.contentId,
            mediaId = this.mediaId,
            cpMap = (this.cpMap ?: mapOf()).plus(gfkData.cpMap ?: mapOf())
        )
    }
}
