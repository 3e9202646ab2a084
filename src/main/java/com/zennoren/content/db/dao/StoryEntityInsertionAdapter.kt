/*
 * Writes a StoryEntity into the story table as one insert-or-replace row of 64 columns.
 * createQuery gives the SQL, and bind fills its placeholders in column order. Plain strings go
 * straight in, and numbers and booleans go in as longs. Structured fields, such as times, string
 * lists, hero media and audio info, are first flattened by CnaTypeConverter into a Long or a
 * String. A null field, or a converter result of null, becomes SQL NULL. Only id and
 * isStoryVisited are always written with a value. To add a column, change the column list, the
 * placeholder count and the bind position together.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.StoryEntity

class StoryEntityInsertionAdapter : EntityInsertAdapter<StoryEntity>() {
    /**
     * Bind positions count along this column list. Position 25, for example, is live_blog_source.
     * Several field names differ from their columns: sponsorsJson fills sponsors, contentJson
     * fills content, componentJson fills component and durationInSeconds fills duration. OR
     * REPLACE deletes and rewrites any row that clashes on a primary or unique key.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `story` (`id`,`category`,`title`,`brief`,`publish_date`,`last_updated`,`image_url`,`image_url_original`,`image_url_16x9`,`image_url_1x1`,`image_url_4x3`,`image_url_4x5`,`image_url_5x4`,`image_url_9x16`,`url`,`tldr`,`source`,`sponsor_text`,`sponsors`,`author_ids`,`category_ids`,`topic_ids`,`content`,`flag`,`live_blog_source`,`hero_video`,`hero_gallery`,`hero_image`,`hero_caption`,`mobile_widget_ids`,`nid`,`tid`,`uuid`,`description`,`type`,`component`,`string_publish_date`,`duration`,`programme`,`landing_page`,`video_program_title`,`radio_station`,`audio_info`,`program_info`,`content_origin`,`season`,`content_origin_id`,`media_type`,`media_count`,`schedule_date`,`no_ad`,`prgads`,`summit_template_section`,`generate_image_for_mobile`,`edition`,`tts`,`selritia_tickaroo`,`author`,`author_profile_image`,`author_list`,`external_author`,`stories_count`,`audio_info_details`,`is_story_visited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes start at 1 and must follow the column order above. Most values are text, so a
     * shifted index would put data into the wrong column without an error at bind time.
     */
    public override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
        // id is bound with no null check, unlike every nullable field after it.
        statement.bindText(1, entity.id)
        if (entity.category == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.category)
        }
        if (entity.title == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.title)
        }
        if (entity.brief == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.brief)
        }
        // Whether publish_date is NULL depends on the converter's result, not on the field. A null
        // return becomes NULL, and any other value is stored as an integer.
        val publishDate: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (publishDate == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, publishDate)
        }
        val lastUpdated: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (lastUpdated == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, lastUpdated)
        }
        if (entity.imageUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.imageUrl)
        }
        if (entity.imageUrlOriginal == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, entity.imageUrlOriginal)
        }
        if (entity.imageUrl16x9 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, entity.imageUrl16x9)
        }
        if (entity.imageUrl1x1 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, entity.imageUrl1x1)
        }
        if (entity.imageUrl4x3 == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, entity.imageUrl4x3)
        }
        if (entity.imageUrl4x5 == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, entity.imageUrl4x5)
        }
        if (entity.imageUrl5x4 == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, entity.imageUrl5x4)
        }
        if (entity.imageUrl9x16 == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, entity.imageUrl9x16)
        }
        if (entity.url == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, entity.url)
        }
        if (entity.tldr == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, entity.tldr)
        }
        if (entity.source == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, entity.source)
        }
        if (entity.sponsorText == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, entity.sponsorText)
        }
        // sponsorsJson is already a string and is stored unchanged in the sponsors column.
        if (entity.sponsorsJson == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, entity.sponsorsJson)
        }
        // stringListToString flattens the list into one text value. The same converter also fills
        // category_ids, topic_ids, mobile_widget_ids and radio_station (positions 21, 22, 30 and
        // 42), so a change to its format changes all five columns.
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
        if (entity.contentJson == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, entity.contentJson)
        }
        if (entity.flag == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, entity.flag)
        }
        // selriTiaSource is written to the live_blog_source column.
        if (entity.selriTiaSource == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, entity.selriTiaSource)
        }
        // Each hero object (video, gallery and image) has its own converter that turns it into
        // text. When a converter gives null, its column is NULL.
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
        // heroCaption is a plain string and is stored as it is, with no converter.
        if (entity.heroCaption == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, entity.heroCaption)
        }
        val mobileWidgetIds: String? = CnaTypeConverter.stringListToString(entity.mobileWidgetIds)
        if (mobileWidgetIds == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, mobileWidgetIds)
        }
        if (entity.nid == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, entity.nid)
        }
        if (entity.tid == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, entity.tid)
        }
        if (entity.uuid == null) {
            statement.bindNull(33)
        } else {
            statement.bindText(33, entity.uuid)
        }
        if (entity.description == null) {
            statement.bindNull(34)
        } else {
            statement.bindText(34, entity.description)
        }
        if (entity.type == null) {
            statement.bindNull(35)
        } else {
            statement.bindText(35, entity.type)
        }
        if (entity.componentJson == null) {
            statement.bindNull(36)
        } else {
            statement.bindText(36, entity.componentJson)
        }
        if (entity.stringPublishDate == null) {
            statement.bindNull(37)
        } else {
            statement.bindText(37, entity.stringPublishDate)
        }
        // durationInSeconds goes to the duration column as an integer after toLong.
        if (entity.durationInSeconds == null) {
            statement.bindNull(38)
        } else {
            statement.bindLong(38, entity.durationInSeconds.toLong())
        }
        // programme, audio info, program info and season each pass through their own
        // CnaTypeConverter function before being bound as text.
        val programme: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (programme == null) {
            statement.bindNull(39)
        } else {
            statement.bindText(39, programme)
        }
        if (entity.landingPage == null) {
            statement.bindNull(40)
        } else {
            statement.bindText(40, entity.landingPage)
        }
        if (entity.videoProgramTitle == null) {
            statement.bindNull(41)
        } else {
            statement.bindText(41, entity.videoProgramTitle)
        }
        // radioStation is a string list and uses the same list converter as author_ids.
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
        if (entity.contentOrigin == null) {
            statement.bindNull(45)
        } else {
            statement.bindText(45, entity.contentOrigin)
        }
        val season: String? = CnaTypeConverter.seasonToString(entity.season)
        if (season == null) {
            statement.bindNull(46)
        } else {
            statement.bindText(46, season)
        }
        if (entity.contentOriginId == null) {
            statement.bindNull(47)
        } else {
            statement.bindText(47, entity.contentOriginId)
        }
        if (entity.mediaType == null) {
            statement.bindNull(48)
        } else {
            statement.bindText(48, entity.mediaType)
        }
        // mediaCount is stored as an integer after toLong, or as NULL when absent.
        if (entity.mediaCount == null) {
            statement.bindNull(49)
        } else {
            statement.bindLong(49, entity.mediaCount.toLong())
        }
        if (entity.scheduleDate == null) {
            statement.bindNull(50)
        } else {
            statement.bindText(50, entity.scheduleDate)
        }
        // A nullable Boolean keeps three states. true binds 1, false binds 0 and null stays NULL.
        // For example, noad = false stores 0, not NULL. prgads and generateImageForMobile below
        // follow the same mapping.
        val noAd: Int? = entity.noad?.let { if (it) 1 else 0 }
        if (noAd == null) {
            statement.bindNull(51)
        } else {
            statement.bindLong(51, noAd.toLong())
        }
        val prgads: Int? = entity.prgads?.let { if (it) 1 else 0 }
        if (prgads == null) {
            statement.bindNull(52)
        } else {
            statement.bindLong(52, prgads.toLong())
        }
        // summitTemplateSection is flattened to text by its own converter.
        val summitTemplateSection: String? = CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
        if (summitTemplateSection == null) {
            statement.bindNull(53)
        } else {
            statement.bindText(53, summitTemplateSection)
        }
        val generateImageForMobile: Int? = entity.generateImageForMobile?.let { if (it) 1 else 0 }
        if (generateImageForMobile == null) {
            statement.bindNull(54)
        } else {
            statement.bindLong(54, generateImageForMobile.toLong())
        }
        if (entity.edition == null) {
            statement.bindNull(55)
        } else {
            statement.bindText(55, entity.edition)
        }
        // ttsEntity is converted to text and stored in the tts column.
        val tts: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (tts == null) {
            statement.bindNull(56)
        } else {
            statement.bindText(56, tts)
        }
        // selritiaTickaroo is a plain string bound to selritia_tickaroo, apart from
        // live_blog_source at position 25.
        if (entity.selritiaTickaroo == null) {
            statement.bindNull(57)
        } else {
            statement.bindText(57, entity.selritiaTickaroo)
        }
        if (entity.author == null) {
            statement.bindNull(58)
        } else {
            statement.bindText(58, entity.author)
        }
        if (entity.authorProfileImage == null) {
            statement.bindNull(59)
        } else {
            statement.bindText(59, entity.authorProfileImage)
        }
        // authorList goes through its own converter into author_list. It is separate from the
        // plain author string at position 58 and the author_ids list at position 20.
        val authorList: String? = CnaTypeConverter.authorListToString(entity.authorList)
        if (authorList == null) {
            statement.bindNull(60)
        } else {
            statement.bindText(60, authorList)
        }
        if (entity.externalAuthor == null) {
            statement.bindNull(61)
        } else {
            statement.bindText(61, entity.externalAuthor)
        }
        // storiesCount follows the same integer pattern as mediaCount.
        if (entity.storiesCount == null) {
            statement.bindNull(62)
        } else {
            statement.bindLong(62, entity.storiesCount.toLong())
        }
        // audioInfoDetails is stored as given text, while audio_info at position 43 holds the
        // converted audio info object.
        if (entity.audioInfoDetails == null) {
            statement.bindNull(63)
        } else {
            statement.bindText(63, entity.audioInfoDetails)
        }
        // isStoryVisited is a non-null Boolean, so it is bound with no null branch and is always 1
        // or 0, never NULL.
        val storyVisited: Int = if (entity.isStoryVisited) 1 else 0
        statement.bindLong(64, storyVisited.toLong())
    }
}
