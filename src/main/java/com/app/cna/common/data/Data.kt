/*
 * Holds one content item as a data class whose fields are all nullable. Title is the only mutable
 * field, and playheadPosition and viewMoreUrl default to 0 and null when left out.
 */
package com.app.cna.common.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Data(
    val type: String?,
    val uuid: String?,
    var title: String?,
    val nid: Int?,
    val absoluteUrl: String?,
    val description: String?,
    val releaseDate: String?,
    val changedDate: String?,
    val imageUrl: String?,
    val category: String?,
    val mediaType: String?,
    val videoName: String?,
    val contentOrigin: String?,
    val duration: String?,
    val author: String?,
    val video: Video?,
    val tid: String?,
    val playheadPosition: Long? = 0,
    val viewMoreUrl: String? = null,
    val smartTvImage: String?,
)
