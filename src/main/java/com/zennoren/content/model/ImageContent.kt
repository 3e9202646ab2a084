/*
 * Image content that can carry two URLs and picks between them on request.
 */
package com.zennoren.content.model

data class ImageContent(
    val url: String?,
    val url54: String?,
    val description: String?,
    val id: String?
) : Content() {

    /**
     * Returns url54 only when it is preferred and neither null nor blank, and otherwise returns
     * url, which may itself be null.
     */
    fun getImageUrlToLoad(preferUrl54: Boolean = false): String? {
        if (preferUrl54 && !url54.isNullOrBlank()) return url54
        return url
    }
}
