/*
 * Holds one content entry in which every field is nullable; title is the only var, so it alone can
 * be reassigned after construction.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

/**
 * playheadPosition defaults to 0 and viewMoreUrl and smartTvImage default to null, so callers may
 * leave them out.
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
    val smartTvImage:String? = null
)
