/*
 * Holds one story's landing data as a single immutable value: its identity, titles, timestamps,
 * image URLs in several aspect ratios, video and season details, ad flags, author details and
 * counts. The type reuses nested types from StoryEntity and StoryResponse for the hero video,
 * season, template section and author list, so it has no conversion logic of its own.
 */
package com.zennoren.content.db.partial_entity

import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.network.response.StoryResponse
import org.threeten.bp.Instant

/**
 * Only id and isStoryVisited are non-null. contentOrigin and edition default to null, so
 * constructor calls may omit them. As a data class, equality and hashCode compare every field, and
 * copy is how one field, such as isStoryVisited, can be changed.
 */
data class StoryLandingInfoEntity(
    val id: String,
    val category: String?,
    val title: String?,
    val lastUpdated: Instant?,
    val imageUrl: String?,
    val imageUrlOriginal: String?,
    val imageUrl16x9: String?,
    val imageUrl1x1: String?,
    val imageUrl4x3: String?,
    val imageUrl4x5: String?,
    val imageUrl5x4: String?,
    val imageUrl9x16: String?,
    val url: String?,
    val flag: String?,
    val selriTiaSource: String?,
    val heroVideo: StoryEntity.HeroVideoEntity?,
    val nid: String?,
    val tid: String?,
    val uuid: String?,
    val description: String?,
    val type: String?,
    val stringPublishDate: String?,
    val durationInSeconds: Int?,
    val landingPage: String?,
    val videoProgramTitle: String?,
    val contentOrigin: String? =null,
    val season: StoryEntity.SeasonEntity?,
    val contentOriginId: String?,
    val mediaType: String?,
    val mediaCount: Int?,
    val scheduleDate: String?,
    val noad: Boolean?,
    val prgads: Boolean?,
    val summitTemplateSection: StoryEntity.SummitTemplateEntity?,
    val generateImageForMobile: Boolean?,
    val edition: String? =null,
    val selritiaTickaroo: String?,
    val author: String?,
    val authorProfileImage: String?,
    val authorList: List<StoryResponse.AuthorDetailItem>?,
    val externalAuthor: String?,
    val storiesCount: Int?,
    val audioInfoDetails: String?,
    val isStoryVisited: Boolean
) {
}
