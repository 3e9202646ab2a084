/*
 * Holds one video's metadata, stream URLs in DASH, HLS and MP4 forms, and an optional Image.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization of this class works only because Image is Serializable too; every field may
 * be null.
 */
@Keep
data class HeroVideo(

	val id: String?,
	val created: String?,
	val description: String?,
	val brightcoveId: String?,
	val duration: String?,
	val thumbnailUrl: String?,
	val videoUrlDash: String?,
	val videoUrlHls: String?,
	val videoUrlMp4: String?,
	val videoUrlMp4Tv: String?,
	val name: String?,
	val brightcoveAccount: String?,
	val brightcovePlayer: String?,
	val mediaId: String?,
	val image: Image?,
) : Serializable
