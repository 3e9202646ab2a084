package com.zennoren.content.db.dao

import androidx.room.f_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

import q9.d_2

/**
 * Updates a story row from a partial entity. Only the 47 columns in the SET list are written. The
 * category, image_url, nid, tid, description, duration, landing_page, video_program_title,
 * content_origin, content_origin_id, summit_template_section, edition, author,
 * author_profile_image, author_list, external_author and stories_count columns keep whatever the
 * row already holds.
 */
class StoryAdditionalDetailsUpdateAdapter : f_2<StoryAdditionalDetailsEntity>() {
    /**
     * OR ABORT makes SQLite stop the statement on a constraint violation, undo the changes it made
     * and fail with an error. This differs from the OR IGNORE variant in
     * StoryUpdateOrIgnoreAdapter. The 47 SET placeholders plus the WHERE one make 48.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `story` SET `id` = ?,`type` = ?,`title` = ?,`publish_date` = ?,`last_updated` = ?,`url` = ?,`brief` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`component` = ?,`string_publish_date` = ?,`uuid` = ?,`programme` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`season` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`generate_image_for_mobile` = ?,`tts` = ?,`audio_info_details` = ?,`is_story_visited` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`selritia_tickaroo` = ? WHERE `id` = ?"

    /**
     * Index order follows this query, not StoryUpdateOrIgnoreAdapter. For example, title is 3 in
     * both, but publish_date is 4 here and 5 there, and url is 6 here and 15 there. A change to
     * either SET list needs only its own bind renumbered.
     */
    public override fun bind(statement: d_2, entity: StoryAdditionalDetailsEntity) {
        // id fills both the first SET placeholder and the WHERE placeholder, so the matched row
        // keeps its key.
        statement.E0(1, entity.id)
        val type = entity.type
        if (type == null) {
            statement.g(2)
        } else {
            statement.E0(2, type)
        }
        val title = entity.title
        if (title == null) {
            statement.g(3)
        } else {
            statement.E0(3, title)
        }
        val publishDate: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (publishDate == null) {
            statement.g(4)
        } else {
            statement.b(4, publishDate.toLong())
        }
        val lastUpdated: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (lastUpdated == null) {
            statement.g(5)
        } else {
            statement.b(5, lastUpdated.toLong())
        }
        val url = entity.url
        if (url == null) {
            statement.g(6)
        } else {
            statement.E0(6, url)
        }
        val brief = entity.brief
        if (brief == null) {
            statement.g(7)
        } else {
            statement.E0(7, brief)
        }
        val tldr = entity.tldr
        if (tldr == null) {
            statement.g(8)
        } else {
            statement.E0(8, tldr)
        }
        val source = entity.source
        if (source == null) {
            statement.g(9)
        } else {
            statement.E0(9, source)
        }
        val sponsorText = entity.sponsorText
        if (sponsorText == null) {
            statement.g(10)
        } else {
            statement.E0(10, sponsorText)
        }
        val sponsorsJson = entity.sponsorsJson
        if (sponsorsJson == null) {
            statement.g(11)
        } else {
            statement.E0(11, sponsorsJson)
        }
        val authorIds: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (authorIds == null) {
            statement.g(12)
        } else {
            statement.E0(12, authorIds)
        }
        val categoryIds: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (categoryIds == null) {
            statement.g(13)
        } else {
            statement.E0(13, categoryIds)
        }
        val topicIds: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (topicIds == null) {
            statement.g(14)
        } else {
            statement.E0(14, topicIds)
        }
        val contentJson = entity.contentJson
        if (contentJson == null) {
            statement.g(15)
        } else {
            statement.E0(15, contentJson)
        }
        val flag = entity.flag
        if (flag == null) {
            statement.g(16)
        } else {
            statement.E0(16, flag)
        }
        val selriTiaSource = entity.selriTiaSource
        if (selriTiaSource == null) {
            statement.g(17)
        } else {
            statement.E0(17, selriTiaSource)
        }
        val heroVideo: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (heroVideo == null) {
            statement.g(18)
        } else {
            statement.E0(18, heroVideo)
        }
        val heroGallery: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (heroGallery == null) {
            statement.g(19)
        } else {
            statement.E0(19, heroGallery)
        }
        val heroImage: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (heroImage == null) {
            statement.g(20)
        } else {
            statement.E0(20, heroImage)
        }
        val heroCaption = entity.heroCaption
        if (heroCaption == null) {
            statement.g(21)
        } else {
            statement.E0(21, heroCaption)
        }
        // ciaWidgetIds goes into the mobile_widget_ids column.
        val ciaWidgetIds: String? = CnaTypeConverter.stringListToString(entity.ciaWidgetIds)
        if (ciaWidgetIds == null) {
            statement.g(22)
        } else {
            statement.E0(22, ciaWidgetIds)
        }
        val componentJson = entity.componentJson
        if (componentJson == null) {
            statement.g(23)
        } else {
            statement.E0(23, componentJson)
        }
        val stringPublishDate = entity.stringPublishDate
        if (stringPublishDate == null) {
            statement.g(24)
        } else {
            statement.E0(24, stringPublishDate)
        }
        val uuid = entity.uuid
        if (uuid == null) {
            statement.g(25)
        } else {
            statement.E0(25, uuid)
        }
        val programme: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (programme == null) {
            statement.g(26)
        } else {
            statement.E0(26, programme)
        }
        val radioStation: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (radioStation == null) {
            statement.g(27)
        } else {
            statement.E0(27, radioStation)
        }
        val audioInfo: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (audioInfo == null) {
            statement.g(28)
        } else {
            statement.E0(28, audioInfo)
        }
        val programInfo: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (programInfo == null) {
            statement.g(29)
        } else {
            statement.E0(29, programInfo)
        }
        val season: String? = CnaTypeConverter.seasonToString(entity.season)
        if (season == null) {
            statement.g(30)
        } else {
            statement.E0(30, season)
        }
        val mediaType = entity.mediaType
        if (mediaType == null) {
            statement.g(31)
        } else {
            statement.E0(31, mediaType)
        }
        val mediaCount = entity.mediaCount
        if (mediaCount == null) {
            statement.g(32)
        } else {
            statement.b(32, mediaCount.toLong())
        }
        val scheduleDate = entity.scheduleDate
        if (scheduleDate == null) {
            statement.g(33)
        } else {
            statement.E0(33, scheduleDate)
        }
        // Nullable booleans are stored as 1/0, or NULL when absent.
        val noad: Boolean? = entity.noad
        val noadValue: Int? = if (noad != null) (if (noad) 1 else 0) else null
        if (noadValue == null) {
            statement.g(34)
        } else {
            statement.b(34, noadValue.toLong())
        }
        val prgads: Boolean? = entity.prgads
        val prgadsValue: Int? = if (prgads != null) (if (prgads) 1 else 0) else null
        if (prgadsValue == null) {
            statement.g(35)
        } else {
            statement.b(35, prgadsValue.toLong())
        }
        val generateImageForMobile: Boolean? = entity.generateImageForMobile
        val generateImageForMobileValue: Int? =
            if (generateImageForMobile != null) (if (generateImageForMobile) 1 else 0) else null
        if (generateImageForMobileValue == null) {
            statement.g(36)
        } else {
            statement.b(36, generateImageForMobileValue.toLong())
        }
        val tts: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (tts == null) {
            statement.g(37)
        } else {
            statement.E0(37, tts)
        }
        val audioInfoDetails = entity.audioInfoDetails
        if (audioInfoDetails == null) {
            statement.g(38)
        } else {
            statement.E0(38, audioInfoDetails)
        }
        // is_story_visited sits at 39 in this query, between audio_info_details and the image URL
        // columns. It is always 1 or 0 because the field has no null branch.
        statement.b(39, (if (entity.isStoryVisited) 1 else 0).toLong())
        // image_url itself is not in this query. Only image_url_original and the six aspect-ratio
        // variants are written.
        val imageUrlOriginal = entity.imageUrlOriginal
        if (imageUrlOriginal == null) {
            statement.g(40)
        } else {
            statement.E0(40, imageUrlOriginal)
        }
        val imageUrl16x9 = entity.imageUrl16x9
        if (imageUrl16x9 == null) {
            statement.g(41)
        } else {
            statement.E0(41, imageUrl16x9)
        }
        val imageUrl1x1 = entity.imageUrl1x1
        if (imageUrl1x1 == null) {
            statement.g(42)
        } else {
            statement.E0(42, imageUrl1x1)
        }
        val imageUrl4x3 = entity.imageUrl4x3
        if (imageUrl4x3 == null) {
            statement.g(43)
        } else {
            statement.E0(43, imageUrl4x3)
        }
        val imageUrl4x5 = entity.imageUrl4x5
        if (imageUrl4x5 == null) {
            statement.g(44)
        } else {
            statement.E0(44, imageUrl4x5)
        }
        val imageUrl5x4 = entity.imageUrl5x4
        if (imageUrl5x4 == null) {
            statement.g(45)
        } else {
            statement.E0(45, imageUrl5x4)
        }
        val imageUrl9x16 = entity.imageUrl9x16
        if (imageUrl9x16 == null) {
            statement.g(46)
        } else {
            statement.E0(46, imageUrl9x16)
        }
        val selritiaTickaroo = entity.selritiaTickaroo
        if (selritiaTickaroo == null) {
            statement.g(47)
        } else {
            statement.E0(47, selritiaTickaroo)
        }
        // Id for the WHERE clause.
        statement.E0(48, entity.id)
    }
}
