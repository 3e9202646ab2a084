/*
 * Writes a full StoryEntity over its `story` row through Room's update adapter, skipping the row
 * instead of failing when the new values would break a constraint. createQuery supplies an UPDATE
 * OR IGNORE with 65 positional placeholders, and bind fills them in the same order: 64 SET values,
 * then the id again for the WHERE match. Lists, instants and nested objects pass through
 * CnaTypeConverter to text or Long before binding. Every nullable value that is null, or converts
 * to null, becomes SQL NULL. Besides the columns the details adapter writes, this statement also
 * overwrites `category`, `image_url`, `nid`, `tid`, `description`, `duration`, the author fields
 * and `stories_count`.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.StoryEntity

import androidx.sqlite.SQLiteStatement

/**
 * OR IGNORE: if the new values would break a UNIQUE, NOT NULL or CHECK constraint, SQLite leaves
 * that row as it was and ends the statement without an error. The caller then sees no change for
 * the row, not an exception.
 */
class StoryUpdateOrIgnoreAdapter : EntityDeleteOrUpdateAdapter<StoryEntity>() {
    /**
     * There are 65 placeholders: `id` at 1, `is_story_visited` at 64 and the WHERE id at 65. The
     * column order differs from the details adapter's query, where for example `type` is 2 but
     * here it is 35, so bind indexes cannot be copied between the two.
     */
    public override fun createQuery(): String =
        "UPDATE OR IGNORE `story` SET `id` = ?,`category` = ?,`title` = ?,`brief` = ?,`publish_date` = ?,`last_updated` = ?,`image_url` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`url` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`nid` = ?,`tid` = ?,`uuid` = ?,`description` = ?,`type` = ?,`component` = ?,`string_publish_date` = ?,`duration` = ?,`programme` = ?,`landing_page` = ?,`video_program_title` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`content_origin` = ?,`season` = ?,`content_origin_id` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`summit_template_section` = ?,`generate_image_for_mobile` = ?,`edition` = ?,`tts` = ?,`selritia_tickaroo` = ?,`author` = ?,`author_profile_image` = ?,`author_list` = ?,`external_author` = ?,`stories_count` = ?,`audio_info_details` = ?,`is_story_visited` = ? WHERE `id` = ?"

    /**
     * Binds each index from 1 to 65 exactly once, in ascending order. A nullable property is
     * copied into a local before the check, so the tested value and the bound value are the same.
     */
    public override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
        // The id has no null check, so it must be non-null. Writing it back to `id` unchanged
        // keeps the row's key as it was.
        statement.bindText(1, entity.id)
        val category = entity.category
        if (category == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, category)
        }
        val title = entity.title
        if (title == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, title)
        }
        val brief = entity.brief
        if (brief == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, brief)
        }
        // instantToLong gives a nullable Long for both dates. A null result binds NULL, not 0.
        val publishDate: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (publishDate == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, publishDate.toLong())
        }
        val lastUpdated: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (lastUpdated == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, lastUpdated.toLong())
        }
        // This adapter writes `image_url`, which the details adapter leaves alone. The six
        // ratio-specific URLs follow at 8 through 14.
        val imageUrl = entity.imageUrl
        if (imageUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, imageUrl)
        }
        val imageUrlOriginal = entity.imageUrlOriginal
        if (imageUrlOriginal == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, imageUrlOriginal)
        }
        val imageUrl16x9 = entity.imageUrl16x9
        if (imageUrl16x9 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, imageUrl16x9)
        }
        val imageUrl1x1 = entity.imageUrl1x1
        if (imageUrl1x1 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, imageUrl1x1)
        }
        val imageUrl4x3 = entity.imageUrl4x3
        if (imageUrl4x3 == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, imageUrl4x3)
        }
        val imageUrl4x5 = entity.imageUrl4x5
        if (imageUrl4x5 == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, imageUrl4x5)
        }
        val imageUrl5x4 = entity.imageUrl5x4
        if (imageUrl5x4 == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, imageUrl5x4)
        }
        val imageUrl9x16 = entity.imageUrl9x16
        if (imageUrl9x16 == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, imageUrl9x16)
        }
        val url = entity.url
        if (url == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, url)
        }
        val tldr = entity.tldr
        if (tldr == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, tldr)
        }
        val source = entity.source
        if (source == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, source)
        }
        val sponsorText = entity.sponsorText
        if (sponsorText == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, sponsorText)
        }
        val sponsorsJson = entity.sponsorsJson
        if (sponsorsJson == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, sponsorsJson)
        }
        // List properties become one text value each through stringListToString, the same encoding
        // the details adapter uses for these columns.
        val authorIds: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (authorIds == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, authorIds)
        }
        val categoryIds: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (categoryIds == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, categoryIds)
        }
        val topicIds: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (topicIds == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, topicIds)
        }
        val contentJson = entity.contentJson
        if (contentJson == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, contentJson)
        }
        val flag = entity.flag
        if (flag == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, flag)
        }
        // selriTiaSource is written to `live_blog_source`. The link between them is only the
        // shared index 25.
        val selriTiaSource = entity.selriTiaSource
        if (selriTiaSource == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, selriTiaSource)
        }
        val heroVideo: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (heroVideo == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, heroVideo)
        }
        val heroGallery: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (heroGallery == null) {
            statement.bindNull(27)
        } else {
            statement.bindText(27, heroGallery)
        }
        val heroImage: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (heroImage == null) {
            statement.bindNull(28)
        } else {
            statement.bindText(28, heroImage)
        }
        val heroCaption = entity.heroCaption
        if (heroCaption == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, heroCaption)
        }
        // mobileWidgetIds fills the same `mobile_widget_ids` column that the details adapter fills
        // from its ciaWidgetIds property.
        val mobileWidgetIds: String? = CnaTypeConverter.stringListToString(entity.mobileWidgetIds)
        if (mobileWidgetIds == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, mobileWidgetIds)
        }
        // nid and tid are bound as text, not as integers, so they must match the column's stored
        // form as strings.
        val nid = entity.nid
        if (nid == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, nid)
        }
        val tid = entity.tid
        if (tid == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, tid)
        }
        val uuid = entity.uuid
        if (uuid == null) {
            statement.bindNull(33)
        } else {
            statement.bindText(33, uuid)
        }
        val description = entity.description
        if (description == null) {
            statement.bindNull(34)
        } else {
            statement.bindText(34, description)
        }
        val type = entity.type
        if (type == null) {
            statement.bindNull(35)
        } else {
            statement.bindText(35, type)
        }
        val componentJson = entity.componentJson
        if (componentJson == null) {
            statement.bindNull(36)
        } else {
            statement.bindText(36, componentJson)
        }
        val stringPublishDate = entity.stringPublishDate
        if (stringPublishDate == null) {
            statement.bindNull(37)
        } else {
            statement.bindText(37, stringPublishDate)
        }
        // durationInSeconds goes to the `duration` column as an integer. For example, 90 binds
        // 90L, and null binds NULL.
        val durationInSeconds = entity.durationInSeconds
        if (durationInSeconds == null) {
            statement.bindNull(38)
        } else {
            statement.bindLong(38, durationInSeconds.toLong())
        }
        val programme: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (programme == null) {
            statement.bindNull(39)
        } else {
            statement.bindText(39, programme)
        }
        val landingPage = entity.landingPage
        if (landingPage == null) {
            statement.bindNull(40)
        } else {
            statement.bindText(40, landingPage)
        }
        val videoProgramTitle = entity.videoProgramTitle
        if (videoProgramTitle == null) {
            statement.bindNull(41)
        } else {
            statement.bindText(41, videoProgramTitle)
        }
        val radioStation: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (radioStation == null) {
            statement.bindNull(42)
        } else {
            statement.bindText(42, radioStation)
        }
        val audioInfo: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (audioInfo == null) {
            statement.bindNull(43)
        } else {
            statement.bindText(43, audioInfo)
        }
        val programInfo: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (programInfo == null) {
            statement.bindNull(44)
        } else {
            statement.bindText(44, programInfo)
        }
        // contentOrigin at 45 and contentOriginId at 47 are separated by `season` at 46, following
        // the SET order rather than the names.
        val contentOrigin = entity.contentOrigin
        if (contentOrigin == null) {
            statement.bindNull(45)
        } else {
            statement.bindText(45, contentOrigin)
        }
        val season: String? = CnaTypeConverter.seasonToString(entity.season)
        if (season == null) {
            statement.bindNull(46)
        } else {
            statement.bindText(46, season)
        }
        val contentOriginId = entity.contentOriginId
        if (contentOriginId == null) {
            statement.bindNull(47)
        } else {
            statement.bindText(47, contentOriginId)
        }
        val mediaType = entity.mediaType
        if (mediaType == null) {
            statement.bindNull(48)
        } else {
            statement.bindText(48, mediaType)
        }
        val mediaCount = entity.mediaCount
        if (mediaCount == null) {
            statement.bindNull(49)
        } else {
            statement.bindLong(49, mediaCount.toLong())
        }
        // scheduleDate is bound as text, unlike the two instant dates, which go through
        // instantToLong as numbers.
        val scheduleDate = entity.scheduleDate
        if (scheduleDate == null) {
            statement.bindNull(50)
        } else {
            statement.bindText(50, scheduleDate)
        }
        // Nullable booleans are stored as 1/0, or NULL when absent.
        val noad: Boolean? = entity.noad
        val noadValue: Int? = if (noad != null) (if (noad) 1 else 0) else null
        if (noadValue == null) {
            statement.bindNull(51)
        } else {
            statement.bindLong(51, noadValue.toLong())
        }
        val prgads: Boolean? = entity.prgads
        val prgadsValue: Int? = if (prgads != null) (if (prgads) 1 else 0) else null
        if (prgadsValue == null) {
            statement.bindNull(52)
        } else {
            statement.bindLong(52, prgadsValue.toLong())
        }
        // summitTemplateSection is converted to text by its own converter. Its column appears only
        // in this adapter's SET list.
        val summitTemplateSection: String? = CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
        if (summitTemplateSection == null) {
            statement.bindNull(53)
        } else {
            statement.bindText(53, summitTemplateSection)
        }
        val generateImageForMobile: Boolean? = entity.generateImageForMobile
        val generateImageForMobileValue: Int? =
            if (generateImageForMobile != null) (if (generateImageForMobile) 1 else 0) else null
        if (generateImageForMobileValue == null) {
            statement.bindNull(54)
        } else {
            statement.bindLong(54, generateImageForMobileValue.toLong())
        }
        // edition is plain text at 55, just before `tts` at 56.
        val edition = entity.edition
        if (edition == null) {
            statement.bindNull(55)
        } else {
            statement.bindText(55, edition)
        }
        val tts: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (tts == null) {
            statement.bindNull(56)
        } else {
            statement.bindText(56, tts)
        }
        // selritiaTickaroo sits at 57 here, while the details adapter binds it last, at 47.
        val selritiaTickaroo = entity.selritiaTickaroo
        if (selritiaTickaroo == null) {
            statement.bindNull(57)
        } else {
            statement.bindText(57, selritiaTickaroo)
        }
        val author = entity.author
        if (author == null) {
            statement.bindNull(58)
        } else {
            statement.bindText(58, author)
        }
        val authorProfileImage = entity.authorProfileImage
        if (authorProfileImage == null) {
            statement.bindNull(59)
        } else {
            statement.bindText(59, authorProfileImage)
        }
        // authorList becomes text through authorListToString. The author, authorProfileImage and
        // externalAuthor fields around it are bound as plain text.
        val authorList: String? = CnaTypeConverter.authorListToString(entity.authorList)
        if (authorList == null) {
            statement.bindNull(60)
        } else {
            statement.bindText(60, authorList)
        }
        val externalAuthor = entity.externalAuthor
        if (externalAuthor == null) {
            statement.bindNull(61)
        } else {
            statement.bindText(61, externalAuthor)
        }
        // storiesCount is an integer widened with toLong. For example, 12 binds 12L, and null
        // binds NULL.
        val storiesCount = entity.storiesCount
        if (storiesCount == null) {
            statement.bindNull(62)
        } else {
            statement.bindLong(62, storiesCount.toLong())
        }
        // audioInfoDetails is stored as text, separate from the converted `audio_info` column at
        // 43.
        val audioInfoDetails = entity.audioInfoDetails
        if (audioInfoDetails == null) {
            statement.bindNull(63)
        } else {
            statement.bindText(63, audioInfoDetails)
        }
        // isStoryVisited always binds 1 or 0. A full update therefore overwrites the row's visited
        // flag: an entity holding false turns a stored 1 back into 0.
        statement.bindLong(64, (if (entity.isStoryVisited) 1 else 0).toLong())
        // Id for the WHERE clause.
        statement.bindText(65, entity.id)
    }
}
