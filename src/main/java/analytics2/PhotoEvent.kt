package analytics2

/**
 * A photo viewed in a gallery or article.
 */
data class PhotoEvent(
    val photoId: String,
    val photoSource: String,
    val pageLoadSource: String?,
    val customData: Map<String, String>? = null,
) {
    val mediaId: String get() = photoId
    val mediaTitle: String get() = photoSource
    val site: String? get() = pageLoadSource

    fun keyValuePairs(): Map<String, String>? = customData
}
