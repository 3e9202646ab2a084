package com.zennoren.content.db.dao

import androidx.room.f_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.StoryEntity

import q9.d_2

/**
 * Writes every column of an existing story row, matched by id. UPDATE never inserts, so a
 * StoryEntity whose id is not stored yet changes nothing.
 */
class StoryUpdateOrIgnoreAdapter : f_2<StoryEntity>() {
    /**
     * OR IGNORE makes SQLite skip a row whose update would break a constraint, such as a unique or
     * not-null rule, instead of failing the statement. A skipped row raises no error. There are 64
     * SET placeholders and one WHERE placeholder, 65 in all, and bind must fill them in exactly
     * this order.
     */
    public override fun createQuery(): String =
        "UPDATE OR IGNORE `story` SET `id` = ?,`category` = ?,`title` = ?,`brief` = ?,`publish_date` = ?,`last_updated` = ?,`image_url` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`url` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`nid` = ?,`tid` = ?,`uuid` = ?,`description` = ?,`type` = ?,`component` = ?,`string_publish_date` = ?,`duration` = ?,`programme` = ?,`landing_page` = ?,`video_program_title` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`content_origin` = ?,`season` = ?,`content_origin_id` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`summit_template_section` = ?,`generate_image_for_mobile` = ?,`edition` = ?,`tts` = ?,`selritia_tickaroo` = ?,`author` = ?,`author_profile_image` = ?,`author_list` = ?,`external_author` = ?,`stories_count` = ?,`audio_info_details` = ?,`is_story_visited` = ? WHERE `id` = ?"

    /**
     * Each index below is the position of a ? in createQuery, so index n belongs to the nth column
     * in the SET list. Adding, removing or reordering a column in the query means renumbering
     * every later index here. Otherwise values land in the wrong columns.
     */
    public override fun bind(statement: d_2, entity: StoryEntity) {
        // The first SET placeholder writes id back into itself. The same value fills the WHERE
        // placeholder, so the row's key never changes. id has no null branch.
        statement.E0(1, entity.id)
        val category = entity.category
        if (category == null) {
            statement.g(2)
        } else {
            statement.E0(2, category)
        }
        val title = entity.title
        if (title == null) {
            statement.g(3)
        } else {
            statement.E0(3, title)
        }
        val brief = entity.brief
        if (brief == null) {
            statement.g(4)
        } else {
            statement.E0(4, brief)
        }
        // Instants are stored as the Long returned by instantToLong, so dates compare and sort as
        // numbers in SQL.
        val publishDate: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (publishDate == null) {
            statement.g(5)
        } else {
            statement.b(5, publishDate.toLong())
        }
        val lastUpdated: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (lastUpdated == null) {
            statement.g(6)
        } else {
            statement.b(6, lastUpdated.toLong())
        }
        val imageUrl = entity.imageUrl
        if (imageUrl == null) {
            statement.g(7)
        } else {
            statement.E0(7, imageUrl)
        }
        val imageUrlOriginal = entity.imageUrlOriginal
        if (imageUrlOriginal == null) {
            statement.g(8)
        } else {
            statement.E0(8, imageUrlOriginal)
        }
        val imageUrl16x9 = entity.imageUrl16x9
        if (imageUrl16x9 == null) {
            statement.g(9)
        } else {
            statement.E0(9, imageUrl16x9)
        }
        val imageUrl1x1 = entity.imageUrl1x1
        if (imageUrl1x1 == null) {
            statement.g(10)
        } else {
            statement.E0(10, imageUrl1x1)
        }
        val imageUrl4x3 = entity.imageUrl4x3
        if (imageUrl4x3 == null) {
            statement.g(11)
        } else {
            statement.E0(11, imageUrl4x3)
        }
        val imageUrl4x5 = entity.imageUrl4x5
        if (imageUrl4x5 == null) {
            statement.g(12)
        } else {
            statement.E0(12, imageUrl4x5)
        }
        val imageUrl5x4 = entity.imageUrl5x4
        if (imageUrl5x4 == null) {
            statement.g(13)
        } else {
            statement.E0(13, imageUrl5x4)
        }
        val imageUrl9x16 = entity.imageUrl9x16
        if (imageUrl9x16 == null) {
            statement.g(14)
        } else {
            statement.E0(14, imageUrl9x16)
        }
        val url = entity.url
        if (url == null) {
            statement.g(15)
        } else {
            statement.E0(15, url)
        }
        val tldr = entity.tldr
        if (tldr == null) {
            statement.g(16)
        } else {
            statement.E0(16, tldr)
        }
        val source = entity.source
        if (source == null) {
            statement.g(17)
        } else {
            statement.E0(17, source)
        }
        val sponsorText = entity.sponsorText
        if (sponsorText == null) {
            statement.g(18)
        } else {
            statement.E0(18, sponsorText)
        }
        val sponsorsJson = entity.sponsorsJson
        if (sponsorsJson == null) {
            statement.g(19)
        } else {
            statement.E0(19, sponsorsJson)
        }
        // A list is kept in one text column, in whatever form stringListToString produces. Reading
        // it back depends on a converter for the same format.
        val authorIds: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (authorIds == null) {
            statement.g(20)
        } else {
            statement.E0(20, authorIds)
        }
        val categoryIds: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (categoryIds == null) {
            statement.g(21)
        } else {
            statement.E0(21, categoryIds)
        }
        val topicIds: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (topicIds == null) {
            statement.g(22)
        } else {
            statement.E0(22, topicIds)
        }
        val contentJson = entity.contentJson
        if (contentJson == null) {
            statement.g(23)
        } else {
            statement.E0(23, contentJson)
        }
        val flag = entity.flag
        if (flag == null) {
            statement.g(24)
        } else {
            statement.E0(24, flag)
        }
        val selriTiaSource = entity.selriTiaSource
        if (selriTiaSource == null) {
            statement.g(25)
        } else {
            statement.E0(25, selriTiaSource)
        }
        // The hero video, gallery and image objects are each turned into a single string column by
        // their own converter. A null result takes the null branch like any other absent field.
        val heroVideo: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (heroVideo == null) {
            statement.g(26)
        } else {
            statement.E0(26, heroVideo)
        }
        val heroGallery: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (heroGallery == null) {
            statement.g(27)
        } else {
            statement.E0(27, heroGallery)
        }
        val heroImage: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (heroImage == null) {
            statement.g(28)
        } else {
            statement.E0(28, heroImage)
        }
        val heroCaption = entity.heroCaption
        if (heroCaption == null) {
            statement.g(29)
        } else {
            statement.E0(29, heroCaption)
        }
        val mobileWidgetIds: String? = CnaTypeConverter.stringListToString(entity.mobileWidgetIds)
        if (mobileWidgetIds == null) {
            statement.g(30)
        } else {
            statement.E0(30, mobileWidgetIds)
        }
        val nid = entity.nid
        if (nid == null) {
            statement.g(31)
        } else {
            statement.E0(31, nid)
        }
        val tid = entity.tid
        if (tid == null) {
            statement.g(32)
        } else {
            statement.E0(32, tid)
        }
        val uuid = entity.uuid
        if (uuid == null) {
            statement.g(33)
        } else {
            statement.E0(33, uuid)
        }
        val description = entity.description
        if (description == null) {
            statement.g(34)
        } else {
            statement.E0(34, description)
        }
        val type = entity.type
        if (type == null) {
            statement.g(35)
        } else {
            statement.E0(35, type)
        }
        val componentJson = entity.componentJson
        if (componentJson == null) {
            statement.g(36)
        } else {
            statement.E0(36, componentJson)
        }
        val stringPublishDate = entity.stringPublishDate
        if (stringPublishDate == null) {
            statement.g(37)
        } else {
            statement.E0(37, stringPublishDate)
        }
        val durationInSeconds = entity.durationInSeconds
        if (durationInSeconds == null) {
            statement.g(38)
        } else {
            // durationInSeconds is widened with toLong for the duration column. mediaCount and
            // storiesCount follow the same pattern below.
            statement.b(38, durationInSeconds.toLong())
        }
        val programme: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (programme == null) {
            statement.g(39)
        } else {
            statement.E0(39, programme)
        }
        val landingPage = entity.landingPage
        if (landingPage == null) {
            statement.g(40)
        } else {
            statement.E0(40, landingPage)
        }
        val videoProgramTitle = entity.videoProgramTitle
        if (videoProgramTitle == null) {
            statement.g(41)
        } else {
            statement.E0(41, videoProgramTitle)
        }
        val radioStation: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (radioStation == null) {
            statement.g(42)
        } else {
            statement.E0(42, radioStation)
        }
        val audioInfo: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (audioInfo == null) {
            statement.g(43)
        } else {
            statement.E0(43, audioInfo)
        }
        val programInfo: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (programInfo == null) {
            statement.g(44)
        } else {
            statement.E0(44, programInfo)
        }
        val contentOrigin = entity.contentOrigin
        if (contentOrigin == null) {
            statement.g(45)
        } else {
            statement.E0(45, contentOrigin)
        }
        val season: String? = CnaTypeConverter.seasonToString(entity.season)
        if (season == null) {
            statement.g(46)
        } else {
            statement.E0(46, season)
        }
        val contentOriginId = entity.contentOriginId
        if (contentOriginId == null) {
            statement.g(47)
        } else {
            statement.E0(47, contentOriginId)
        }
        val mediaType = entity.mediaType
        if (mediaType == null) {
            statement.g(48)
        } else {
            statement.E0(48, mediaType)
        }
        val mediaCount = entity.mediaCount
        if (mediaCount == null) {
            statement.g(49)
        } else {
            statement.b(49, mediaCount.toLong())
        }
        val scheduleDate = entity.scheduleDate
        if (scheduleDate == null) {
            statement.g(50)
        } else {
            statement.E0(50, scheduleDate)
        }
        // Nullable booleans are stored as 1/0, or NULL when absent.
        val noad: Boolean? = entity.noad
        val noadValue: Int? = if (noad != null) (if (noad) 1 else 0) else null
        if (noadValue == null) {
            statement.g(51)
        } else {
            statement.b(51, noadValue.toLong())
        }
        val prgads: Boolean? = entity.prgads
        val prgadsValue: Int? = if (prgads != null) (if (prgads) 1 else 0) else null
        if (prgadsValue == null) {
            statement.g(52)
        } else {
            statement.b(52, prgadsValue.toLong())
        }
        val summitTemplateSection: String? = CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
        if (summitTemplateSection == null) {
            statement.g(53)
        } else {
            statement.E0(53, summitTemplateSection)
        }
        val generateImageForMobile: Boolean? = entity.generateImageForMobile
        val generateImageForMobileValue: Int? =
            if (generateImageForMobile != null) (if (generateImageForMobile) 1 else 0) else null
        if (generateImageForMobileValue == null) {
            statement.g(54)
        } else {
            statement.b(54, generateImageForMobileValue.toLong())
        }
        val edition = entity.edition
        if (edition == null) {
            statement.g(55)
        } else {
            statement.E0(55, edition)
        }
        val tts: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (tts == null) {
            statement.g(56)
        } else {
            statement.E0(56, tts)
        }
        val selritiaTickaroo = entity.selritiaTickaroo
        if (selritiaTickaroo == null) {
            statement.g(57)
        } else {
            statement.E0(57, selritiaTickaroo)
        }
        val author = entity.author
        if (author == null) {
            statement.g(58)
        } else {
            statement.E0(58, author)
        }
        val authorProfileImage = entity.authorProfileImage
        if (authorProfileImage == null) {
            statement.g(59)
        } else {
            statement.E0(59, authorProfileImage)
        }
        val authorList: String? = CnaTypeConverter.authorListToString(entity.authorList)
        if (authorList == null) {
            statement.g(60)
        } else {
            statement.E0(60, authorList)
        }
        val externalAuthor = entity.externalAuthor
        if (externalAuthor == null) {
            statement.g(61)
        } else {
            statement.E0(61, externalAuthor)
        }
        val storiesCount = entity.storiesCount
        if (storiesCount == null) {
            statement.g(62)
        } else {
            statement.b(62, storiesCount.toLong())
        }
        val audioInfoDetails = entity.audioInfoDetails
        if (audioInfoDetails == null) {
            statement.g(63)
        } else {
            statement.E0(63, audioInfoDetails)
        }
        // isStoryVisited has no null branch, so this column is always written as 1 or 0.
        statement.b(64, (if (entity.isStoryVisited) 1 else 0).toLong())
        // Id for the WHERE clause.
        statement.E0(65, entity.id)
    }
}
