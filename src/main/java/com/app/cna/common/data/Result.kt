/*
 * Holds nullable fields for one item with its image and programme, plus a mutable playhead
 * position defaulting to zero.
 */
package com.app.cna.common.data

data class Result(
    val contentOrigin: String?,
    val duration: String?,
    val id: String?,
    val image: Image?,
    val mediaType: String?,
    val name: String?,
    val programLink: String?,
    val programme: Programme?,
    val title: String?,
    val type: String?,
    val url: String?,
    val uuid: String?,
    var playheadPosition: Long = 0
)
