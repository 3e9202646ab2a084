/*
 * Holds one item's metadata, its video, programme and season objects, and a playhead position in
 * seconds, as an immutable value whose equality and copy cover every property.
 */
package com.app.cna.common.data

/**
 * All twenty-one properties are nullable with no defaults, so callers must supply each argument
 * and readers must handle nulls. Duration is a String while playheadSeconds is a Long.
 */
data class ContinueWatchingData(
    val type: String?,
    val uuid: String?,
    val title: String?,
    val nid: String?,
    val absoluteUrl: String?,
    val description: String?,
    val releaseDate: String?,
    val changedDate: String?,
    val imageUrl: String?,
    val mediaType: String?,
    val videoName: String?,
    val contentOrigin: String?,
    val duration: String?,
    val author: String?,
    val video: VideoDataModel?, val tid: String?, val playheadSeconds: Long?, val programme: Programme?,
    val season : Season?,
    val seasonNumber: String?, val episodeNumber: String?
)
