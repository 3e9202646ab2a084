package com.zennoren.content.db.dao

import androidx.room.f_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.StoryEntity

import q9.d_2

/**
 * Rewrites every column of one `story` row, matched by id, from a full StoryEntity. A field that
 * is null on the entity replaces whatever the row held, so callers must pass complete data, not a
 * partial one.
 */
internal class StoryUpdateAdapter : f_2<StoryEntity>() {
    /**
     * Placeholders are numbered by position. The 64 SET columns take 1 to 64 in the order written
     * here, and the WHERE id takes 65. OR ABORT makes a constraint violation abort this statement
     * and undo its changes, while earlier statements of the same transaction are kept.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `story` SET `id` = ?,`category` = ?,`title` = ?,`brief` = ?,`publish_date` = ?,`last_updated` = ?,`image_url` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`url` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`nid` = ?,`tid` = ?,`uuid` = ?,`description` = ?,`type` = ?,`component` = ?,`string_publish_date` = ?,`duration` = ?,`programme` = ?,`landing_page` = ?,`video_program_title` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`content_origin` = ?,`season` = ?,`content_origin_id` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`summit_template_section` = ?,`generate_image_for_mobile` = ?,`edition` = ?,`tts` = ?,`selritia_tickaroo` = ?,`author` = ?,`author_profile_image` = ?,`author_list` = ?,`external_author` = ?,`stories_count` = ?,`audio_info_details` = ?,`is_story_visited` = ? WHERE `id` = ?"

    /**
     * Every index below must match its column's position in the query string. Inserting a column
     * shifts all later indexes, including the final WHERE index. A mismatch writes values into the
     * wrong columns without any error.
     */
    override fun bind(statement: d_2, entity: StoryEntity) {
        // id has no null branch. The same value is bound again for the WHERE clause, so `SET id =
        // ?` never changes the row's key.
        statement.E0(1, entity.id)
        if (entity.category == null) {
            statement.g(2)
        } else {
            statement.E0(2, entity.category)
        }
        if (entity.title == null) {
            statement.g(3)
        } else {
            statement.E0(3, entity.title)
        }
        if (entity.brief == null) {
            statement.g(4)
        } else {
            statement.E0(4, entity.brief)
        }
        // Both timestamps go through the converter and are stored as Long. A null result from the
        // converter takes the null branch.
        val _tmpInstantToLong: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (_tmpInstantToLong == null) {
            statement.g(5)
        } else {
            statement.b(5, _tmpInstantToLong)
        }
        val _tmpInstantToLong_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (_tmpInstantToLong_1 == null) {
            statement.g(6)
        } else {
            statement.b(6, _tmpInstantToLong_1)
        }
        // Indexes 7 to 14 follow the SET order: image_url, then original, 16x9, 1x1, 4x3, 4x5,
        // 5x4, 9x16.
        if (entity.imageUrl == null) {
            statement.g(7)
        } else {
            statement.E0(7, entity.imageUrl)
        }
        if (entity.imageUrlOriginal == null) {
            statement.g(8)
        } else {
            statement.E0(8, entity.imageUrlOriginal)
        }
        if (entity.imageUrl16x9 == null) {
            statement.g(9)
        } else {
            statement.E0(9, entity.imageUrl16x9)
        }
        if (entity.imageUrl1x1 == null) {
            statement.g(10)
        } else {
            statement.E0(10, entity.imageUrl1x1)
        }
        if (entity.imageUrl4x3 == null) {
            statement.g(11)
        } else {
            statement.E0(11, entity.imageUrl4x3)
        }
        if (entity.imageUrl4x5 == null) {
            statement.g(12)
        } else {
            statement.E0(12, entity.imageUrl4x5)
        }
        if (entity.imageUrl5x4 == null) {
            statement.g(13)
        } else {
            statement.E0(13, entity.imageUrl5x4)
        }
        if (entity.imageUrl9x16 == null) {
            statement.g(14)
        } else {
            statement.E0(14, entity.imageUrl9x16)
        }
        if (entity.url == null) {
            statement.g(15)
        } else {
            statement.E0(15, entity.url)
        }
        if (entity.tldr == null) {
            statement.g(16)
        } else {
            statement.E0(16, entity.tldr)
        }
        if (entity.source == null) {
            statement.g(17)
        } else {
            statement.E0(17, entity.source)
        }
        if (entity.sponsorText == null) {
            statement.g(18)
        } else {
            statement.E0(18, entity.sponsorText)
        }
        if (entity.sponsorsJson == null) {
            statement.g(19)
        } else {
            statement.E0(19, entity.sponsorsJson)
        }
        // Each id list becomes one text value in its column. The null branch also covers the
        // converter returning null.
        val _tmpStringListToString: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (_tmpStringListToString == null) {
            statement.g(20)
        } else {
            statement.E0(20, _tmpStringListToString)
        }
        val _tmpStringListToString_1: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (_tmpStringListToString_1 == null) {
            statement.g(21)
        } else {
            statement.E0(21, _tmpStringListToString_1)
        }
        val _tmpStringListToString_2: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (_tmpStringListToString_2 == null) {
            statement.g(22)
        } else {
            statement.E0(22, _tmpStringListToString_2)
        }
        if (entity.contentJson == null) {
            statement.g(23)
        } else {
            statement.E0(23, entity.contentJson)
        }
        if (entity.flag == null) {
            statement.g(24)
        } else {
            statement.E0(24, entity.flag)
        }
        if (entity.selriTiaSource == null) {
            statement.g(25)
        } else {
            statement.E0(25, entity.selriTiaSource)
        }
        // Nested objects are stored as converter-produced strings in a single column each, not as
        // related rows.
        val _tmpHeroVideoEntityToString: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (_tmpHeroVideoEntityToString == null) {
            statement.g(26)
        } else {
            statement.E0(26, _tmpHeroVideoEntityToString)
        }
        val _tmpHeroGalleryEntityToString: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (_tmpHeroGalleryEntityToString == null) {
            statement.g(27)
        } else {
            statement.E0(27, _tmpHeroGalleryEntityToString)
        }
        val _tmpHeroImageEntityToString: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (_tmpHeroImageEntityToString == null) {
            statement.g(28)
        } else {
            statement.E0(28, _tmpHeroImageEntityToString)
        }
        if (entity.heroCaption == null) {
            statement.g(29)
        } else {
            statement.E0(29, entity.heroCaption)
        }
        // mobileWidgetIds fills `mobile_widget_ids`, the 30th placeholder.
        val _tmpStringListToString_3: String? = CnaTypeConverter.stringListToString(entity.mobileWidgetIds)
        if (_tmpStringListToString_3 == null) {
            statement.g(30)
        } else {
            statement.E0(30, _tmpStringListToString_3)
        }
        if (entity.nid == null) {
            statement.g(31)
        } else {
            statement.E0(31, entity.nid)
        }
        if (entity.tid == null) {
            statement.g(32)
        } else {
            statement.E0(32, entity.tid)
        }
        if (entity.uuid == null) {
            statement.g(33)
        } else {
            statement.E0(33, entity.uuid)
        }
        if (entity.description == null) {
            statement.g(34)
        } else {
            statement.E0(34, entity.description)
        }
        if (entity.type == null) {
            statement.g(35)
        } else {
            statement.E0(35, entity.type)
        }
        if (entity.componentJson == null) {
            statement.g(36)
        } else {
            statement.E0(36, entity.componentJson)
        }
        if (entity.stringPublishDate == null) {
            statement.g(37)
        } else {
            statement.E0(37, entity.stringPublishDate)
        }
        if (entity.durationInSeconds == null) {
            statement.g(38)
        } else {
            // Int counts are widened to Long for binding. The widening is lossless, so any Int
            // value is stored exactly.
            statement.b(38, entity.durationInSeconds.toLong())
        }
        val _tmpProgrammeEntityToString: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (_tmpProgrammeEntityToString == null) {
            statement.g(39)
        } else {
            statement.E0(39, _tmpProgrammeEntityToString)
        }
        if (entity.landingPage == null) {
            statement.g(40)
        } else {
            statement.E0(40, entity.landingPage)
        }
        if (entity.videoProgramTitle == null) {
            statement.g(41)
        } else {
            statement.E0(41, entity.videoProgramTitle)
        }
        val _tmpStringListToString_4: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (_tmpStringListToString_4 == null) {
            statement.g(42)
        } else {
            statement.E0(42, _tmpStringListToString_4)
        }
        val _tmpAudioInfoToString: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (_tmpAudioInfoToString == null) {
            statement.g(43)
        } else {
            statement.E0(43, _tmpAudioInfoToString)
        }
        val _tmpProgramInfoToString: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (_tmpProgramInfoToString == null) {
            statement.g(44)
        } else {
            statement.E0(44, _tmpProgramInfoToString)
        }
        if (entity.contentOrigin == null) {
            statement.g(45)
        } else {
            statement.E0(45, entity.contentOrigin)
        }
        val _tmpSeasonToString: String? = CnaTypeConverter.seasonToString(entity.season)
        if (_tmpSeasonToString == null) {
            statement.g(46)
        } else {
            statement.E0(46, _tmpSeasonToString)
        }
        if (entity.contentOriginId == null) {
            statement.g(47)
        } else {
            statement.E0(47, entity.contentOriginId)
        }
        if (entity.mediaType == null) {
            statement.g(48)
        } else {
            statement.E0(48, entity.mediaType)
        }
        if (entity.mediaCount == null) {
            statement.g(49)
        } else {
            statement.b(49, entity.mediaCount.toLong())
        }
        if (entity.scheduleDate == null) {
            statement.g(50)
        } else {
            statement.E0(50, entity.scheduleDate)
        }
        // Nullable booleans keep three states: true stores 1, false stores 0, and null takes the
        // null branch, so false and unknown stay distinct.
        val _tmp: Int? = entity.noad?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.g(51)
        } else {
            statement.b(51, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.prgads?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
            statement.g(52)
        } else {
            statement.b(52, _tmp_1.toLong())
        }
        val _tmpSummitTemplateSectionToString: String? =
            CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
        if (_tmpSummitTemplateSectionToString == null) {
            statement.g(53)
        } else {
            statement.E0(53, _tmpSummitTemplateSectionToString)
        }
        val _tmp_2: Int? = entity.generateImageForMobile?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
            statement.g(54)
        } else {
            statement.b(54, _tmp_2.toLong())
        }
        if (entity.edition == null) {
            statement.g(55)
        } else {
            statement.E0(55, entity.edition)
        }
        val _tmpTtsEntityToString: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (_tmpTtsEntityToString == null) {
            statement.g(56)
        } else {
            statement.E0(56, _tmpTtsEntityToString)
        }
        if (entity.selritiaTickaroo == null) {
            statement.g(57)
        } else {
            statement.E0(57, entity.selritiaTickaroo)
        }
        if (entity.author == null) {
            statement.g(58)
        } else {
            statement.E0(58, entity.author)
        }
        if (entity.authorProfileImage == null) {
            statement.g(59)
        } else {
            statement.E0(59, entity.authorProfileImage)
        }
        val _tmpAuthorListToString: String? = CnaTypeConverter.authorListToString(entity.authorList)
        if (_tmpAuthorListToString == null) {
            statement.g(60)
        } else {
            statement.E0(60, _tmpAuthorListToString)
        }
        if (entity.externalAuthor == null) {
            statement.g(61)
        } else {
            statement.E0(61, entity.externalAuthor)
        }
        if (entity.storiesCount == null) {
            statement.g(62)
        } else {
            statement.b(62, entity.storiesCount.toLong())
        }
        if (entity.audioInfoDetails == null) {
            statement.g(63)
        } else {
            statement.E0(63, entity.audioInfoDetails)
        }
        // isStoryVisited has no null branch, so the column always receives 1 or 0.
        statement.b(64, if (entity.isStoryVisited) 1L else 0L)
        // Binds the WHERE `id` = ? parameter
        statement.E0(65, entity.id)
    }
}
