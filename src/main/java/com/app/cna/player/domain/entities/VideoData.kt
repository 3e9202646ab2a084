/*
 * One content entry with title, dates, brief, url and season and episode strings; only heroVideo
 * is non-null.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serialization reaches HeroVideo and its Image, which are Serializable as well.
 */
@Keep
data class VideoData(
	val nid: String?,
	val uuid: String?,
	val title: String?,
	val publishDate: String?,
	val lastUpDated: String?,
	val brief: String?,
	val heroVideo: HeroVideo,
	val url: String?,
	val seasonNumber: String?,
	val episodeNumber: String?,
) : Serializable
