/*
 * Inserts a story row from a partial details entity, writing 47 columns of the story table. Room
 * takes the SQL from createQuery and calls bind for each entity, and bind fills placeholders 1 to
 * 47 in the order the columns are listed. Instants, string lists and nested objects first pass
 * through CnaTypeConverter. Nullable booleans become 1, 0 or NULL, and the remaining fields are
 * bound directly as text or long. Because the insert ignores conflicts, an existing story row is
 * kept as it is rather than merged with these details.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

import androidx.sqlite.SQLiteStatement

internal class StoryAdditionalDetailsInsertAdapter : EntityInsertAdapter<StoryAdditionalDetailsEntity>() {
    /**
     * With OR IGNORE, SQLite skips a row that conflicts with an existing one on a unique key and
     * raises no error, so stored values stay as they are. On a fresh insert, columns absent from
     * this list, such as category or nid, take their default values.
     */
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `story` (`id`,`type`,`title`,`publish_date`,`last_updated`,`url`,`brief`,`tldr`,`source`,`sponsor_text`,`sponsors`,`author_ids`,`category_ids`,`topic_ids`,`content`,`flag`,`live_blog_source`,`hero_video`,`hero_gallery`,`hero_image`,`hero_caption`,`mobile_widget_ids`,`component`,`string_publish_date`,`uuid`,`programme`,`radio_station`,`audio_info`,`program_info`,`season`,`media_type`,`media_count`,`schedule_date`,`no_ad`,`prgads`,`generate_image_for_mobile`,`tts`,`audio_info_details`,`is_story_visited`,`image_url_original`,`image_url_16x9`,`image_url_1x1`,`image_url_4x3`,`image_url_4x5`,`image_url_5x4`,`image_url_9x16`,`selritia_tickaroo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholders are 1-based and follow the column list, so moving a column in createQuery means
     * renumbering every bind after it. Each call binds all 47 slots, using bindNull for absent
     * values.
     */
    override fun bind(statement: SQLiteStatement, entity: StoryAdditionalDetailsEntity) {
        // id is the only text column bound without a null check, so every entity must carry an id.
        statement.bindText(1, entity.id)
        if (entity.type == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.type)
        }
        if (entity.title == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.title)
        }
        // publish_date and last_updated hold the integer result of instantToLong; whenever the
        // converter returns null, the slot is bound to NULL.
        val _tmpInstantToLong: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (_tmpInstantToLong == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpInstantToLong)
        }
        val _tmpInstantToLong_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (_tmpInstantToLong_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpInstantToLong_1)
        }
        if (entity.url == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.url)
        }
        if (entity.brief == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.brief)
        }
        if (entity.tldr == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, entity.tldr)
        }
        if (entity.source == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, entity.source)
        }
        if (entity.sponsorText == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, entity.sponsorText)
        }
        // sponsorsJson, contentJson and componentJson are already text and go straight into the
        // sponsors, content and component columns.
        if (entity.sponsorsJson == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, entity.sponsorsJson)
        }
        // The author, category and topic id lists are turned into text by stringListToString and
        // fill slots 12 to 14.
        val _tmpStringListToString: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (_tmpStringListToString == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpStringListToString)
        }
        val _tmpStringListToString_1: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (_tmpStringListToString_1 == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpStringListToString_1)
        }
        val _tmpStringListToString_2: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (_tmpStringListToString_2 == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpStringListToString_2)
        }
        if (entity.contentJson == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, entity.contentJson)
        }
        if (entity.flag == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, entity.flag)
        }
        // selriTiaSource fills live_blog_source; the property and column names differ, so match
        // them by slot number, not by name.
        if (entity.selriTiaSource == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, entity.selriTiaSource)
        }
        // The hero video, gallery and image objects each have their own converter and fill slots
        // 18, 19 and 20.
        val _tmpHeroVideoEntityToString: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (_tmpHeroVideoEntityToString == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpHeroVideoEntityToString)
        }
        val _tmpHeroGalleryEntityToString: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (_tmpHeroGalleryEntityToString == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpHeroGalleryEntityToString)
        }
        val _tmpHeroImageEntityToString: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (_tmpHeroImageEntityToString == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpHeroImageEntityToString)
        }
        if (entity.heroCaption == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, entity.heroCaption)
        }
        // ciaWidgetIds is stored in mobile_widget_ids, the same column that the update adapter
        // fills from mobileWidgetIds.
        val _tmpStringListToString_3: String? = CnaTypeConverter.stringListToString(entity.ciaWidgetIds)
        if (_tmpStringListToString_3 == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpStringListToString_3)
        }
        if (entity.componentJson == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, entity.componentJson)
        }
        if (entity.stringPublishDate == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, entity.stringPublishDate)
        }
        if (entity.uuid == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, entity.uuid)
        }
        // programme, radioStation, audioInfo, programInfo and season are each converted to text
        // and fill slots 26 to 30 in that order.
        val _tmpProgrammeEntityToString: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (_tmpProgrammeEntityToString == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmpProgrammeEntityToString)
        }
        val _tmpStringListToString_4: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (_tmpStringListToString_4 == null) {
            statement.bindNull(27)
        } else {
            statement.bindText(27, _tmpStringListToString_4)
        }
        val _tmpAudioInfoToString: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (_tmpAudioInfoToString == null) {
            statement.bindNull(28)
        } else {
            statement.bindText(28, _tmpAudioInfoToString)
        }
        val _tmpProgramInfoToString: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (_tmpProgramInfoToString == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, _tmpProgramInfoToString)
        }
        val _tmpSeasonToString: String? = CnaTypeConverter.seasonToString(entity.season)
        if (_tmpSeasonToString == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, _tmpSeasonToString)
        }
        if (entity.mediaType == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, entity.mediaType)
        }
        // mediaCount is passed through toLong because integer slots are bound with bindLong; for
        // example, a count of 12 is stored as 12.
        if (entity.mediaCount == null) {
            statement.bindNull(32)
        } else {
            statement.bindLong(32, entity.mediaCount.toLong())
        }
        if (entity.scheduleDate == null) {
            statement.bindNull(33)
        } else {
            statement.bindText(33, entity.scheduleDate)
        }
        // Nullable flags map true to 1, false to 0 and null to NULL, so no_ad, prgads and
        // generate_image_for_mobile keep three states. For example, noad = false binds 0 at slot
        // 34, not NULL.
        val _tmp: Int? = entity.noad?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(34)
        } else {
            statement.bindLong(34, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.prgads?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
            statement.bindNull(35)
        } else {
            statement.bindLong(35, _tmp_1.toLong())
        }
        val _tmp_2: Int? = entity.generateImageForMobile?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
            statement.bindNull(36)
        } else {
            statement.bindLong(36, _tmp_2.toLong())
        }
        // ttsEntity is converted to text for the tts column.
        val _tmpTtsEntityToString: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (_tmpTtsEntityToString == null) {
            statement.bindNull(37)
        } else {
            statement.bindText(37, _tmpTtsEntityToString)
        }
        // audioInfoDetails is bound as plain text, unlike audioInfo at slot 28, which goes through
        // a converter first.
        if (entity.audioInfoDetails == null) {
            statement.bindNull(38)
        } else {
            statement.bindText(38, entity.audioInfoDetails)
        }
        // isStoryVisited has no null branch, so slot 39 always receives 1 or 0 and a new row never
        // holds NULL there.
        statement.bindLong(39, if (entity.isStoryVisited) 1L else 0L)
        // Slots 40 to 46 hold the six image URL variants after imageUrlOriginal, each bound as
        // text or NULL.
        if (entity.imageUrlOriginal == null) {
            statement.bindNull(40)
        } else {
            statement.bindText(40, entity.imageUrlOriginal)
        }
        if (entity.imageUrl16x9 == null) {
            statement.bindNull(41)
        } else {
            statement.bindText(41, entity.imageUrl16x9)
        }
        if (entity.imageUrl1x1 == null) {
            statement.bindNull(42)
        } else {
            statement.bindText(42, entity.imageUrl1x1)
        }
        if (entity.imageUrl4x3 == null) {
            statement.bindNull(43)
        } else {
            statement.bindText(43, entity.imageUrl4x3)
        }
        if (entity.imageUrl4x5 == null) {
            statement.bindNull(44)
        } else {
            statement.bindText(44, entity.imageUrl4x5)
        }
        if (entity.imageUrl5x4 == null) {
            statement.bindNull(45)
        } else {
            statement.bindText(45, entity.imageUrl5x4)
        }
        if (entity.imageUrl9x16 == null) {
            statement.bindNull(46)
        } else {
            statement.bindText(46, entity.imageUrl9x16)
        }
        // selritiaTickaroo takes the last slot, 47; a new column has to be appended to createQuery
        // and bound at slot 48.
        if (entity.selritiaTickaroo == null) {
            statement.bindNull(47)
        } else {
            statement.bindText(47, entity.selritiaTickaroo)
        }
    }
}
