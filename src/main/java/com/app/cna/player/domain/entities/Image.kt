/*
 * Carries an image's title, created, mediaImage and thumbnail strings, all nullable.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Image(
	val title: String?,
	val created: String?,
	val mediaImage: String?,
	val thumbnail: String?,
) : Serializable
