/*
 * Defines a custom equality for Coil ImageRequest values and exposes it through requestComparator,
 * whose isEqual and hash delegate to the private equals and hashCode here. Two requests are equal
 * when a fixed set of properties match, from context and data through cache keys, bitmap options,
 * cache policies, size resolution and parameters. Any request property outside that set is
 * ignored. Values that are not ImageRequests fall back to ordinary equality and hashing.
 */
package app.image

import coil.request.ImageRequest

/**
 * A utility object that provides functions to check for equality and generate hash codes for [ImageRequest]s.
 *
 * Note: The provided hashCode and equals functions are not guaranteed to provide stable results across different process lifecycles.
 */
 object RequestEquality {

    /**
     * Pairs equals and hashCode so that requests judged equal always produce the same hash.
     */
    val requestComparator = object : RequestComparator {
        override fun isEqual(a: Any?, b: Any?) = equals(a, b)
        override fun hash(data: Any?) = hashCode(data)
    }

    private fun equals(a: Any?, b: Any?): Boolean {
        // If either value is not an ImageRequest, including null, ordinary == decides, so null
        // equals only null.
        if (a === b) return true
        if (a !is ImageRequest || b !is ImageRequest) return a == b

        return a.context == b.context &&
            a.data == b.data &&
            a.placeholderMemoryCacheKey == b.placeholderMemoryCacheKey &&
            a.memoryCacheKey == b.memoryCacheKey &&
            a.diskCacheKey == b.diskCacheKey &&
            a.bitmapConfig == b.bitmapConfig &&
            a.colorSpace == b.colorSpace &&
            a.transformations == b.transformations &&
            a.headers == b.headers &&
            a.allowConversionToBitmap == b.allowConversionToBitmap &&
            a.allowHardware == b.allowHardware &&
            a.allowRgb565 == b.allowRgb565 &&
            a.premultipliedAlpha == b.premultipliedAlpha &&
            a.memoryCachePolicy == b.memoryCachePolicy &&
            a.diskCachePolicy == b.diskCachePolicy &&
            a.networkCachePolicy == b.networkCachePolicy &&
            a.sizeResolver == b.sizeResolver &&
            a.scale == b.scale &&
            a.precision == b.precision &&
            a.parameters == b.parameters
    }

    /**
     * Hashes exactly the properties equals compares, in the same order; nullable keys and the
     * color space add 0 when null. For example, two requests built separately with the same
     * context, data and options hash alike even if they differ in a property not listed here. A
     * null value that is not a request hashes to 0.
     */
    private fun hashCode(data: Any?): Int {
        return when (data) {
            is ImageRequest -> {
                var result = data.context.hashCode()
                result = 31 * result + data.data.hashCode()
                result = 31 * result + (data.placeholderMemoryCacheKey?.hashCode() ?: 0)
                result = 31 * result + (data.memoryCacheKey?.hashCode() ?: 0)
                result = 31 * result + (data.diskCacheKey?.hashCode() ?: 0)
                result = 31 * result + data.bitmapConfig.hashCode()
                result = 31 * result + (data.colorSpace?.hashCode() ?: 0)
                result = 31 * result + data.transformations.hashCode()
                result = 31 * result + data.headers.hashCode()
                result = 31 * result + data.allowConversionToBitmap.hashCode()
                result = 31 * result + data.allowHardware.hashCode()
                result = 31 * result + data.allowRgb565.hashCode()
                result = 31 * result + data.premultipliedAlpha.hashCode()
                result = 31 * result + data.memoryCachePolicy.hashCode()
                result = 31 * result + data.diskCachePolicy.hashCode()
                result = 31 * result + data.networkCachePolicy.hashCode()
                result = 31 * result + data.sizeResolver.hashCode()
                result = 31 * result + data.scale.hashCode()
                result = 31 * result + data.precision.hashCode()
                result = 31 * result + data.parameters.hashCode()
                return result
            }
            else -> data?.hashCode() ?: 0
        }
    }
}
