/*
 * Holds fetched image data with its MIME type and data source, and compares results by these three
 * values.
 */
package image.result

import coil.decode.DataSource
import coil.decode.ImageSource

/** The result after fetching image data from a source. */
class SourceImageResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceImageResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null MIME type contributes 0, so two results with null types still hash equally,
        // matching equals.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
