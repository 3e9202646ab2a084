/*
 * Holds a story's details as one immutable value: text fields, publish and update times as
 * Instant, id lists, hero media and programme data typed with StoryEntity's nested classes, and
 * several fields kept as raw JSON strings. Nothing in the class parses, checks or links these
 * values. Data class equality and copy cover every constructor field.
 */
package com.zennoren.content.db.partial_entity

import com.zennoren.content.db.entity.StoryEntity
import org.threeten.bp.Instant

/**
 * Only id and isStoryVisited are non-null. The trailing fields from ttsEntity onward default to
 * null, or false for isStoryVisited, so callers may omit them, while every earlier field must be
 * passed.
 */
data class StoryAdditionalDetailsEntity (

    val id: String,
    val type: String?,
    val title: String?,
    val publishDate: Instant?,
    val lastUpdated: Instant?,
    val url: String?,
    val brief: String?,
    val tldr: String?,

    val source: String?,
    val sponsorText: String?,
    val sponsorsJson: String?,
    val authorIds: List<String>?,
    val categoryIds: List<String>?,
    val topicIds: List<String>?,
    val contentJson: String?,

    val flag: String?,
    val selriTiaSource: String?,
    val heroVideo: StoryEntity.HeroVideoEntity?,
    val heroGallery: StoryEntity.HeroGalleryEntity?,
    val heroImage: StoryEntity.HeroImageEntity?,
    val heroCaption: String?,
    val ciaWidgetIds: List<String>?,
    val componentJson: String?,
    val stringPublishDate: String?,
    val uuid: String?,
    val programme: StoryEntity.ProgrammeEntity?,
    val radioStation: List<String>?,
    val audioInfo: StoryEntity.AudioInfoEntity?,
    val programInfo: StoryEntity.ProgramInfoEntity?,
    val season: StoryEntity.SeasonEntity?,
    val mediaType: String?,
    val mediaCount: Int?,
    val scheduleDate: String?,
    val noad: Boolean?,
    val prgads: Boolean?,
    val generateImageForMobile: Boolean?,
    val ttsEntity: StoryEntity.TTSEntity? = null,
    val audioInfoDetails: String? = null,
    val isStoryVisited: Boolean = false,
    val imageUrlOriginal: String? = null,
    val imageUrl16x9: String? = null,
    val imageUrl1x1: String? = null,
    val imageUrl4x3: String? = null,
    val imageUrl4x5: String? = null,
    val imageUrl5x4: String? = null,
    val imageUrl9x16: String? = null,
    val selritiaTickaroo: String? = null

)
