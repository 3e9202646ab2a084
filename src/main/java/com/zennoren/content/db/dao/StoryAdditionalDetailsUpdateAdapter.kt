/*
 * Writes a StoryAdditionalDetailsEntity back onto its `story` row through Room's update adapter.
 * createQuery supplies one UPDATE with 48 positional placeholders, and bind fills them from the
 * entity in the order the columns appear. Placeholders 1 through 47 carry the SET values, and
 * placeholder 48 repeats the id so the WHERE clause matches only rows with that id. Lists,
 * instants and nested objects pass through CnaTypeConverter first, and a null property or a null
 * converter result becomes SQL NULL. Columns of `story` that the statement does not name, such as
 * `category`, `nid`, `image_url` or `author`, keep whatever the row already holds.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

import androidx.sqlite.SQLiteStatement

/**
 * Updates only part of a story row. OR ABORT means that if the new values break a constraint,
 * SQLite stops the statement and undoes its change to the row. The failure then reaches the caller
 * as an error, rather than the row being skipped silently.
 */
class StoryAdditionalDetailsUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity>() {
    /**
     * Placeholders are 1-based and follow the SET order, so `id` is 1, `selritia_tickaroo` is 47
     * and the WHERE id is 48. Adding a column in the middle of this list shifts every later index
     * in bind, so the query and bind must change together.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `story` SET `id` = ?,`type` = ?,`title` = ?,`publish_date` = ?,`last_updated` = ?,`url` = ?,`brief` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`component` = ?,`string_publish_date` = ?,`uuid` = ?,`programme` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`season` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`generate_image_for_mobile` = ?,`tts` = ?,`audio_info_details` = ?,`is_story_visited` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`selritia_tickaroo` = ? WHERE `id` = ?"

    /**
     * Binds every placeholder exactly once, in ascending order. Each nullable property is read
     * into a local once, so the null check and the bind see the same value. A null becomes
     * bindNull, never an empty string or zero.
     */
    public override fun bind(statement: SQLiteStatement, entity: StoryAdditionalDetailsEntity) {
        // bindText here has no null check, so the entity's id must be non-null. Setting `id` to
        // the same value it is matched on leaves the key unchanged.
        statement.bindText(1, entity.id)
        val type = entity.type
        if (type == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, type)
        }
        val title = entity.title
        if (title == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, title)
        }
        // instantToLong returns a nullable Long, so a null instant, or any case where the
        // converter gives null, is stored as NULL rather than 0.
        val publishDate: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (publishDate == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, publishDate.toLong())
        }
        val lastUpdated: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (lastUpdated == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, lastUpdated.toLong())
        }
        val url = entity.url
        if (url == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, url)
        }
        val brief = entity.brief
        if (brief == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, brief)
        }
        val tldr = entity.tldr
        if (tldr == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, tldr)
        }
        val source = entity.source
        if (source == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, source)
        }
        val sponsorText = entity.sponsorText
        if (sponsorText == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, sponsorText)
        }
        val sponsorsJson = entity.sponsorsJson
        if (sponsorsJson == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, sponsorsJson)
        }
        // stringListToString turns a list property into one text value. The same converter serves
        // the author, category, topic, widget and radio station lists, so they all share one
        // encoding in the table.
        val authorIds: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (authorIds == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, authorIds)
        }
        val categoryIds: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (categoryIds == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, categoryIds)
        }
        val topicIds: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (topicIds == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, topicIds)
        }
        val contentJson = entity.contentJson
        if (contentJson == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, contentJson)
        }
        val flag = entity.flag
        if (flag == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, flag)
        }
        // The selriTiaSource property fills the `live_blog_source` column. The property and column
        // names differ, and the link between them is only the shared index 17.
        val selriTiaSource = entity.selriTiaSource
        if (selriTiaSource == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, selriTiaSource)
        }
        // The hero video, gallery and image objects each go through their own converter to text. A
        // null from the converter binds NULL.
        val heroVideo: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (heroVideo == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, heroVideo)
        }
        val heroGallery: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (heroGallery == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, heroGallery)
        }
        val heroImage: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (heroImage == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, heroImage)
        }
        val heroCaption = entity.heroCaption
        if (heroCaption == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, heroCaption)
        }
        // ciaWidgetIds fills the `mobile_widget_ids` column at position 22, again by index rather
        // than by name.
        val ciaWidgetIds: String? = CnaTypeConverter.stringListToString(entity.ciaWidgetIds)
        if (ciaWidgetIds == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, ciaWidgetIds)
        }
        val componentJson = entity.componentJson
        if (componentJson == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, componentJson)
        }
        val stringPublishDate = entity.stringPublishDate
        if (stringPublishDate == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, stringPublishDate)
        }
        val uuid = entity.uuid
        if (uuid == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, uuid)
        }
        val programme: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (programme == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, programme)
        }
        val radioStation: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (radioStation == null) {
            statement.bindNull(27)
        } else {
            statement.bindText(27, radioStation)
        }
        val audioInfo: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (audioInfo == null) {
            statement.bindNull(28)
        } else {
            statement.bindText(28, audioInfo)
        }
        val programInfo: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (programInfo == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, programInfo)
        }
        val season: String? = CnaTypeConverter.seasonToString(entity.season)
        if (season == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, season)
        }
        val mediaType = entity.mediaType
        if (mediaType == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, mediaType)
        }
        // mediaCount is an integer widened with toLong for bindLong. For example, 3 binds as 3L,
        // and null binds NULL.
        val mediaCount = entity.mediaCount
        if (mediaCount == null) {
            statement.bindNull(32)
        } else {
            statement.bindLong(32, mediaCount.toLong())
        }
        val scheduleDate = entity.scheduleDate
        if (scheduleDate == null) {
            statement.bindNull(33)
        } else {
            statement.bindText(33, scheduleDate)
        }
        // Nullable booleans are stored as 1/0, or NULL when absent.
        val noad: Boolean? = entity.noad
        val noadValue: Int? = if (noad != null) (if (noad) 1 else 0) else null
        if (noadValue == null) {
            statement.bindNull(34)
        } else {
            statement.bindLong(34, noadValue.toLong())
        }
        val prgads: Boolean? = entity.prgads
        val prgadsValue: Int? = if (prgads != null) (if (prgads) 1 else 0) else null
        if (prgadsValue == null) {
            statement.bindNull(35)
        } else {
            statement.bindLong(35, prgadsValue.toLong())
        }
        val generateImageForMobile: Boolean? = entity.generateImageForMobile
        val generateImageForMobileValue: Int? =
            if (generateImageForMobile != null) (if (generateImageForMobile) 1 else 0) else null
        if (generateImageForMobileValue == null) {
            statement.bindNull(36)
        } else {
            statement.bindLong(36, generateImageForMobileValue.toLong())
        }
        // The ttsEntity object becomes text for the `tts` column at 37.
        val tts: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (tts == null) {
            statement.bindNull(37)
        } else {
            statement.bindText(37, tts)
        }
        val audioInfoDetails = entity.audioInfoDetails
        if (audioInfoDetails == null) {
            statement.bindNull(38)
        } else {
            statement.bindText(38, audioInfoDetails)
        }
        // isStoryVisited is non-nullable, so this column always gets 1 or 0 and never NULL.
        // Because it sits in the SET list, this partial update still overwrites the row's visited
        // flag with the entity's value.
        statement.bindLong(39, (if (entity.isStoryVisited) 1 else 0).toLong())
        // In this statement the six image URL columns come after `is_story_visited`, at 40 through
        // 45 with 9x16 at 46. Their positions are valid only for this query.
        val imageUrlOriginal = entity.imageUrlOriginal
        if (imageUrlOriginal == null) {
            statement.bindNull(40)
        } else {
            statement.bindText(40, imageUrlOriginal)
        }
        val imageUrl16x9 = entity.imageUrl16x9
        if (imageUrl16x9 == null) {
            statement.bindNull(41)
        } else {
            statement.bindText(41, imageUrl16x9)
        }
        val imageUrl1x1 = entity.imageUrl1x1
        if (imageUrl1x1 == null) {
            statement.bindNull(42)
        } else {
            statement.bindText(42, imageUrl1x1)
        }
        val imageUrl4x3 = entity.imageUrl4x3
        if (imageUrl4x3 == null) {
            statement.bindNull(43)
        } else {
            statement.bindText(43, imageUrl4x3)
        }
        val imageUrl4x5 = entity.imageUrl4x5
        if (imageUrl4x5 == null) {
            statement.bindNull(44)
        } else {
            statement.bindText(44, imageUrl4x5)
        }
        val imageUrl5x4 = entity.imageUrl5x4
        if (imageUrl5x4 == null) {
            statement.bindNull(45)
        } else {
            statement.bindText(45, imageUrl5x4)
        }
        val imageUrl9x16 = entity.imageUrl9x16
        if (imageUrl9x16 == null) {
            statement.bindNull(46)
        } else {
            statement.bindText(46, imageUrl9x16)
        }
        // Position 47 is the last SET value. The next bind is the WHERE key at 48.
        val selritiaTickaroo = entity.selritiaTickaroo
        if (selritiaTickaroo == null) {
            statement.bindNull(47)
        } else {
            statement.bindText(47, selritiaTickaroo)
        }
        // Id for the WHERE clause.
        statement.bindText(48, entity.id)
    }
}
