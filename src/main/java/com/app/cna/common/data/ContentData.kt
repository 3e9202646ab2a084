/*
 * Wraps a nullable list of VideoData items under the name data.
 */
package com.app.cna.common.data

data class ContentData(
    val data: List<VideoData>?
)
