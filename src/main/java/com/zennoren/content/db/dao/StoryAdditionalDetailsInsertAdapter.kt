package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

import q9.d_2

/**
 * Inserts only the 47 listed `story` columns. Columns not listed, such as category, image_url,
 * nid, tid and description, get the table's defaults on a new row. OR IGNORE skips a row that hits
 * a uniqueness conflict, so this adapter never changes an existing story.
 */
internal class StoryAdditionalDetailsInsertAdapter : h_2<StoryAdditionalDetailsEntity>() {
    /**
     * This column order differs from the full update statement, so index numbers cannot be copied
     * between the two adapters. For example, publish_date is 4 here but 5 in the update.
     */
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `story` (`id`,`type`,`title`,`publish_date`,`last_updated`,`url`,`brief`,`tldr`,`source`,`sponsor_text`,`sponsors`,`author_ids`,`category_ids`,`topic_ids`,`content`,`flag`,`live_blog_source`,`hero_video`,`hero_gallery`,`hero_image`,`hero_caption`,`mobile_widget_ids`,`component`,`string_publish_date`,`uuid`,`programme`,`radio_station`,`audio_info`,`program_info`,`season`,`media_type`,`media_count`,`schedule_date`,`no_ad`,`prgads`,`generate_image_for_mobile`,`tts`,`audio_info_details`,`is_story_visited`,`image_url_original`,`image_url_16x9`,`image_url_1x1`,`image_url_4x3`,`image_url_4x5`,`image_url_5x4`,`image_url_9x16`,`selritia_tickaroo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each index must match its column's position in the list above; the 47 placeholders map one
     * to one onto the 47 columns.
     */
    override fun bind(statement: d_2, entity: StoryAdditionalDetailsEntity) {
        // id and is_story_visited are the only values bound without a null branch.
        statement.E0(1, entity.id)
        if (entity.type == null) {
            statement.g(2)
        } else {
            statement.E0(2, entity.type)
        }
        if (entity.title == null) {
            statement.g(3)
        } else {
            statement.E0(3, entity.title)
        }
        // Timestamps use the same converter as the full update, so inserted and updated rows share
        // one storage format.
        val _tmpInstantToLong: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (_tmpInstantToLong == null) {
            statement.g(4)
        } else {
            statement.b(4, _tmpInstantToLong)
        }
        val _tmpInstantToLong_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
        if (_tmpInstantToLong_1 == null) {
            statement.g(5)
        } else {
            statement.b(5, _tmpInstantToLong_1)
        }
        if (entity.url == null) {
            statement.g(6)
        } else {
            statement.E0(6, entity.url)
        }
        if (entity.brief == null) {
            statement.g(7)
        } else {
            statement.E0(7, entity.brief)
        }
        if (entity.tldr == null) {
            statement.g(8)
        } else {
            statement.E0(8, entity.tldr)
        }
        if (entity.source == null) {
            statement.g(9)
        } else {
            statement.E0(9, entity.source)
        }
        if (entity.sponsorText == null) {
            statement.g(10)
        } else {
            statement.E0(10, entity.sponsorText)
        }
        if (entity.sponsorsJson == null) {
            statement.g(11)
        } else {
            statement.E0(11, entity.sponsorsJson)
        }
        val _tmpStringListToString: String? = CnaTypeConverter.stringListToString(entity.authorIds)
        if (_tmpStringListToString == null) {
            statement.g(12)
        } else {
            statement.E0(12, _tmpStringListToString)
        }
        val _tmpStringListToString_1: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
        if (_tmpStringListToString_1 == null) {
            statement.g(13)
        } else {
            statement.E0(13, _tmpStringListToString_1)
        }
        val _tmpStringListToString_2: String? = CnaTypeConverter.stringListToString(entity.topicIds)
        if (_tmpStringListToString_2 == null) {
            statement.g(14)
        } else {
            statement.E0(14, _tmpStringListToString_2)
        }
        if (entity.contentJson == null) {
            statement.g(15)
        } else {
            statement.E0(15, entity.contentJson)
        }
        if (entity.flag == null) {
            statement.g(16)
        } else {
            statement.E0(16, entity.flag)
        }
        if (entity.selriTiaSource == null) {
            statement.g(17)
        } else {
            statement.E0(17, entity.selriTiaSource)
        }
        val _tmpHeroVideoEntityToString: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
        if (_tmpHeroVideoEntityToString == null) {
            statement.g(18)
        } else {
            statement.E0(18, _tmpHeroVideoEntityToString)
        }
        val _tmpHeroGalleryEntityToString: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
        if (_tmpHeroGalleryEntityToString == null) {
            statement.g(19)
        } else {
            statement.E0(19, _tmpHeroGalleryEntityToString)
        }
        val _tmpHeroImageEntityToString: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
        if (_tmpHeroImageEntityToString == null) {
            statement.g(20)
        } else {
            statement.E0(20, _tmpHeroImageEntityToString)
        }
        if (entity.heroCaption == null) {
            statement.g(21)
        } else {
            statement.E0(21, entity.heroCaption)
        }
        // The entity's ciaWidgetIds field fills the `mobile_widget_ids` column.
        val _tmpStringListToString_3: String? = CnaTypeConverter.stringListToString(entity.ciaWidgetIds)
        if (_tmpStringListToString_3 == null) {
            statement.g(22)
        } else {
            statement.E0(22, _tmpStringListToString_3)
        }
        if (entity.componentJson == null) {
            statement.g(23)
        } else {
            statement.E0(23, entity.componentJson)
        }
        if (entity.stringPublishDate == null) {
            statement.g(24)
        } else {
            statement.E0(24, entity.stringPublishDate)
        }
        if (entity.uuid == null) {
            statement.g(25)
        } else {
            statement.E0(25, entity.uuid)
        }
        val _tmpProgrammeEntityToString: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
        if (_tmpProgrammeEntityToString == null) {
            statement.g(26)
        } else {
            statement.E0(26, _tmpProgrammeEntityToString)
        }
        val _tmpStringListToString_4: String? = CnaTypeConverter.stringListToString(entity.radioStation)
        if (_tmpStringListToString_4 == null) {
            statement.g(27)
        } else {
            statement.E0(27, _tmpStringListToString_4)
        }
        val _tmpAudioInfoToString: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
        if (_tmpAudioInfoToString == null) {
            statement.g(28)
        } else {
            statement.E0(28, _tmpAudioInfoToString)
        }
        val _tmpProgramInfoToString: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
        if (_tmpProgramInfoToString == null) {
            statement.g(29)
        } else {
            statement.E0(29, _tmpProgramInfoToString)
        }
        val _tmpSeasonToString: String? = CnaTypeConverter.seasonToString(entity.season)
        if (_tmpSeasonToString == null) {
            statement.g(30)
        } else {
            statement.E0(30, _tmpSeasonToString)
        }
        if (entity.mediaType == null) {
            statement.g(31)
        } else {
            statement.E0(31, entity.mediaType)
        }
        if (entity.mediaCount == null) {
            statement.g(32)
        } else {
            statement.b(32, entity.mediaCount.toLong())
        }
        if (entity.scheduleDate == null) {
            statement.g(33)
        } else {
            statement.E0(33, entity.scheduleDate)
        }
        // true stores 1 and false stores 0. null takes the null branch, so false and unknown stay
        // distinct.
        val _tmp: Int? = entity.noad?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.g(34)
        } else {
            statement.b(34, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.prgads?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
            statement.g(35)
        } else {
            statement.b(35, _tmp_1.toLong())
        }
        val _tmp_2: Int? = entity.generateImageForMobile?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
            statement.g(36)
        } else {
            statement.b(36, _tmp_2.toLong())
        }
        val _tmpTtsEntityToString: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
        if (_tmpTtsEntityToString == null) {
            statement.g(37)
        } else {
            statement.E0(37, _tmpTtsEntityToString)
        }
        if (entity.audioInfoDetails == null) {
            statement.g(38)
        } else {
            statement.E0(38, entity.audioInfoDetails)
        }
        // A newly inserted row always gets 1 or 0 for is_story_visited.
        statement.b(39, if (entity.isStoryVisited) 1L else 0L)
        // Here the image variants come after is_story_visited, at 40 to 46, following this column
        // list rather than the update's 8 to 14.
        if (entity.imageUrlOriginal == null) {
            statement.g(40)
        } else {
            statement.E0(40, entity.imageUrlOriginal)
        }
        if (entity.imageUrl16x9 == null) {
            statement.g(41)
        } else {
            statement.E0(41, entity.imageUrl16x9)
        }
        if (entity.imageUrl1x1 == null) {
            statement.g(42)
        } else {
            statement.E0(42, entity.imageUrl1x1)
        }
        if (entity.imageUrl4x3 == null) {
            statement.g(43)
        } else {
            statement.E0(43, entity.imageUrl4x3)
        }
        if (entity.imageUrl4x5 == null) {
            statement.g(44)
        } else {
            statement.E0(44, entity.imageUrl4x5)
        }
        if (entity.imageUrl5x4 == null) {
            statement.g(45)
        } else {
            statement.E0(45, entity.imageUrl5x4)
        }
        if (entity.imageUrl9x16 == null) {
            statement.g(46)
        } else {
            statement.E0(46, entity.imageUrl9x16)
        }
        if (entity.selritiaTickaroo == null) {
            statement.g(47)
        } else {
            statement.E0(47, entity.selritiaTickaroo)
        }
    }
}
