/*
 * Holds a nullable list of VideoData items as one response.
 */
package com.app.cna.player.domain.entities

data class ContentDataResponse(
	val data: List<VideoData>?
)
