/*
 * Rewrites 64 columns of one story row from a full StoryEntity, matching the row by id. Room takes
 * the UPDATE text from createQuery and calls bind for each entity. Slots 1 to 64 feed the SET list
 * in order and slot 65 feeds the WHERE clause, so id is bound twice and the key is rewritten with
 * its own value. Instants, lists and nested objects pass through CnaTypeConverter, nullable
 * booleans become 1, 0 or NULL, and other fields are bound directly as text or long. Unlike the
 * details insert, which writes 47 columns and skips conflicting rows, this overwrites every listed
 * column, so a null field sets the stored value to NULL.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.StoryEntity

import androidx.sqlite.SQLiteStatement

internal class StoryUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryEntity>() {
    /**
     * With OR ABORT, a constraint violation stops this statement and undoes its own changes. An id
     * that matches no row updates nothing and raises no error.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `story` SET `id` = ?,`category` = ?,`title` = ?,`brief` = ?,`publish_date` = ?,`last_updated` = ?,`image_url` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`url` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`nid` = ?,`tid` = ?,`uuid` = ?,`description` = ?,`type` = ?,`component` = ?,`string_publish_date` = ?,`duration` = ?,`programme` = ?,`landing_page` = ?,`video_program_title` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`content_origin` = ?,`season` = ?,`content_origin_id` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`summit_template_section` = ?,`generate_image_for_mobile` = ?,`edition` = ?,`tts` = ?,`selritia_tickaroo` = ?,`author` = ?,`author_profile_image` = ?,`author_list` = ?,`external_author` = ?,`stories_count` = ?,`audio_info_details` = ?,`is_story_visited` = ? WHERE `id` = ?"

    /**
     * Slot n binds the n-th column named in the SET list: for example, slot 38 is duration and
     * slot 64 is is_story_visited. Inserting a column in the middle shifts every later slot,
     * including the WHERE slot at 65.
     */
    override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
        // Slot 1 sets id to the same value that slot 65 matches on, so the row keeps its id; there
        // is no null branch, so id must be present.
        statement.bindText(1, entity.id)
        // category is a plain text column that the details insert leaves out of its column list.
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
        // publish_date and last_updated store the integer result of instantToLong, and a null
        // result binds NULL.
        val _tmpInstantToLong: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (_tmpInstantToLong == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpInstantToLong)
        }
        val _tmpInstantToLong_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (_tmpInstantToLong_1 == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpInstantToLong_1)
        }
        // imageUrl fills image_url, which the details insert does not write; the original and six
        // ratio variants follow in slots 8 to 14.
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
        // sponsorsJson and contentJson are already text and go straight into sponsors and content
        // without conversion.
        if (entity.sponsorsJson == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, entity.sponsorsJson)
        }
        // The author, category and topic id lists become text through stringListToString, filling
        // slots 20 to 22.
        val _tmpStringListToString: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (_tmpStringListToString == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpStringListToString)
        }
        val _tmpStringListToString_1: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (_tmpStringListToString_1 == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpStringListToString_1)
        }
        val _tmpStringListToString_2: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (_tmpStringListToString_2 == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpStringListToString_2)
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
        // selriTiaSource fills live_blog_source; the names differ, so match by slot number.
        if (entity.selriTiaSource == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, entity.selriTiaSource)
        }
        // The hero video, gallery and image objects use separate converters and fill slots 26 to
        // 28.
        val _tmpHeroVideoEntityToString: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (_tmpHeroVideoEntityToString == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmpHeroVideoEntityToString)
        }
        val _tmpHeroGalleryEntityToString: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (_tmpHeroGalleryEntityToString == null) {
            statement.bindNull(27)
        } else {
            statement.bindText(27, _tmpHeroGalleryEntityToString)
        }
        val _tmpHeroImageEntityToString: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (_tmpHeroImageEntityToString == null) {
            statement.bindNull(28)
        } else {
            statement.bindText(28, _tmpHeroImageEntityToString)
        }
        if (entity.heroCaption == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, entity.heroCaption)
        }
        // mobileWidgetIds fills mobile_widget_ids, which the details insert fills from
        // ciaWidgetIds.
        val _tmpStringListToString_3: String? = CnaTypeConverter.stringListToString(entity.mobileWidgetIds)
        if (_tmpStringListToString_3 == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, _tmpStringListToString_3)
        }
        // nid, tid, uuid, description and type are plain text columns; a null field overwrites the
        // stored value with NULL.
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
        // durationInSeconds goes into the duration column through toLong; a value of 90 is stored
        // as 90.
        if (entity.durationInSeconds == null) {
            statement.bindNull(38)
        } else {
            statement.bindLong(38, entity.durationInSeconds.toLong())
        }
        // programme is converted to text, while landingPage and videoProgramTitle, which follow,
        // are bound as they are.
        val _tmpProgrammeEntityToString: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (_tmpProgrammeEntityToString == null) {
            statement.bindNull(39)
        } else {
            statement.bindText(39, _tmpProgrammeEntityToString)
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
        // radioStation, audioInfo and programInfo are each converted to text for slots 42 to 44.
        val _tmpStringListToString_4: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (_tmpStringListToString_4 == null) {
            statement.bindNull(42)
        } else {
            statement.bindText(42, _tmpStringListToString_4)
        }
        val _tmpAudioInfoToString: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (_tmpAudioInfoToString == null) {
            statement.bindNull(43)
        } else {
            statement.bindText(43, _tmpAudioInfoToString)
        }
        val _tmpProgramInfoToString: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (_tmpProgramInfoToString == null) {
            statement.bindNull(44)
        } else {
            statement.bindText(44, _tmpProgramInfoToString)
        }
        // contentOrigin and contentOriginId are split by season at slot 46, following the column
        // order rather than grouping related fields.
        if (entity.contentOrigin == null) {
            statement.bindNull(45)
        } else {
            statement.bindText(45, entity.contentOrigin)
        }
        val _tmpSeasonToString: String? = CnaTypeConverter.seasonToString(entity.season)
        if (_tmpSeasonToString == null) {
            statement.bindNull(46)
        } else {
            statement.bindText(46, _tmpSeasonToString)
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
        // mediaCount is bound as an integer through toLong, or as NULL when absent.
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
        // Nullable flags keep three states: true binds 1, false binds 0, and null binds NULL. For
        // example, prgads = true writes 1 at slot 52.
        val _tmp: Int? = entity.noad?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(51)
        } else {
            statement.bindLong(51, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.prgads?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
            statement.bindNull(52)
        } else {
            statement.bindLong(52, _tmp_1.toLong())
        }
        // summitTemplateSection is converted to text; the details insert has no
        // summit_template_section column.
        val _tmpSummitTemplateSectionToString: String? =
            CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
        if (_tmpSummitTemplateSectionToString == null) {
            statement.bindNull(53)
        } else {
            statement.bindText(53, _tmpSummitTemplateSectionToString)
        }
        // generateImageForMobile sits at slot 54, between summit_template_section and edition, and
        // follows the same 1, 0 or NULL mapping.
        val _tmp_2: Int? = entity.generateImageForMobile?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
            statement.bindNull(54)
        } else {
            statement.bindLong(54, _tmp_2.toLong())
        }
        if (entity.edition == null) {
            statement.bindNull(55)
        } else {
            statement.bindText(55, entity.edition)
        }
        // ttsEntity is converted to text for the tts column at slot 56.
        val _tmpTtsEntityToString: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (_tmpTtsEntityToString == null) {
            statement.bindNull(56)
        } else {
            statement.bindText(56, _tmpTtsEntityToString)
        }
        // selritiaTickaroo is slot 57 here, in the middle of the list, while the details insert
        // puts it last at slot 47.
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
        // authorList goes through authorListToString, while author, authorProfileImage and
        // externalAuthor around it are bound as plain text.
        val _tmpAuthorListToString: String? = CnaTypeConverter.authorListToString(entity.authorList)
        if (_tmpAuthorListToString == null) {
            statement.bindNull(60)
        } else {
            statement.bindText(60, _tmpAuthorListToString)
        }
        if (entity.externalAuthor == null) {
            statement.bindNull(61)
        } else {
            statement.bindText(61, entity.externalAuthor)
        }
        // storiesCount is bound as an integer through toLong, or as NULL when absent.
        if (entity.storiesCount == null) {
            statement.bindNull(62)
        } else {
            statement.bindLong(62, entity.storiesCount.toLong())
        }
        // audioInfoDetails is stored as plain text, separate from the converted audioInfo at slot
        // 43.
        if (entity.audioInfoDetails == null) {
            statement.bindNull(63)
        } else {
            statement.bindText(63, entity.audioInfoDetails)
        }
        // isStoryVisited is always written, so updating with a false value resets a visited row to
        // 0.
        statement.bindLong(64, if (entity.isStoryVisited) 1L else 0L)
        // Binds the WHERE `id` = ? parameter
        statement.bindText(65, entity.id)
    }
}
