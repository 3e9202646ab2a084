/*
 * Binds a StoryAdditionalDetailsEntity to an update of the story row whose id matches the entity's
 * id. It writes only the 47 columns named in the SET list. Text fields are bound as they are or as
 * NULL. Lists and nested objects are stored as text through CnaTypeConverter, and the two dates as
 * integers through instantToLong. Non-null booleans become 1 or 0, while nullable booleans keep
 * NULL as a third state. The 48th placeholder repeats the id for the WHERE clause. Every bind
 * index must follow the SET order, so moving a column means renumbering every later bind.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl21 : EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity>() {
  /**
   * UPDATE OR ABORT stops the statement if it would break a constraint. The changes made by this
   * statement are undone and the error reaches the caller, unlike the OR IGNORE used for component
   * updates.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `story` SET `id` = ?,`type` = ?,`title` = ?,`publish_date` = ?,`last_updated` = ?,`url` = ?,`brief` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`component` = ?,`string_publish_date` = ?,`uuid` = ?,`programme` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`season` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`generate_image_for_mobile` = ?,`tts` = ?,`audio_info_details` = ?,`is_story_visited` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`selritia_tickaroo` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement,
      entity: StoryAdditionalDetailsEntity) {
    // The id is bound at 1 and again at 48. SET id equals WHERE id, so the key stays the same.
    statement.bindText(1, entity.id)
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpType)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitle)
    }
    // publishDate is turned into a Long by CnaTypeConverter.instantToLong and bound as an integer.
    // If the converter returns null, the column is set to NULL.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp)
    }
    // lastUpdated uses the same conversion and null rule as publishDate, at index 5.
    val _tmp_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_1)
    }
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpUrl)
    }
    val _tmpBrief: String? = entity.brief
    if (_tmpBrief == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpBrief)
    }
    val _tmpTldr: String? = entity.tldr
    if (_tmpTldr == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTldr)
    }
    val _tmpSource: String? = entity.source
    if (_tmpSource == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpSource)
    }
    val _tmpSponsorText: String? = entity.sponsorText
    if (_tmpSponsorText == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpSponsorText)
    }
    // sponsorsJson is already text and fills the `sponsors` column without conversion.
    val _tmpSponsorsJson: String? = entity.sponsorsJson
    if (_tmpSponsorsJson == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpSponsorsJson)
    }
    // authorIds, categoryIds and topicIds (indices 12 to 14) are each flattened to one text value
    // by stringListToString. A null result is stored as NULL.
    val _tmpAuthorIds: String? =
        CnaTypeConverter.stringListToString(entity.authorIds)
    if (_tmpAuthorIds == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpAuthorIds)
    }
    val _tmpCategoryIds: String? =
        CnaTypeConverter.stringListToString(entity.categoryIds)
    if (_tmpCategoryIds == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpCategoryIds)
    }
    val _tmpTopicIds: String? =
        CnaTypeConverter.stringListToString(entity.topicIds)
    if (_tmpTopicIds == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpTopicIds)
    }
    // contentJson is bound as given into `content`.
    val _tmpContentJson: String? = entity.contentJson
    if (_tmpContentJson == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpContentJson)
    }
    val _tmpFlag: String? = entity.flag
    if (_tmpFlag == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpFlag)
    }
    // selriTiaSource is written to `live_blog_source`, because placement is by index and not by
    // name.
    val _tmpSelriTiaSource: String? = entity.selriTiaSource
    if (_tmpSelriTiaSource == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpSelriTiaSource)
    }
    // heroVideo, heroGallery and heroImage each use their own converter function and fill indices
    // 18 to 20.
    val _tmpHeroVideo: String? =
        CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
    if (_tmpHeroVideo == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpHeroVideo)
    }
    val _tmpHeroGallery: String? =
        CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
    if (_tmpHeroGallery == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpHeroGallery)
    }
    val _tmpHeroImage: String? =
        CnaTypeConverter.heroImageEntityToString(entity.heroImage)
    if (_tmpHeroImage == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpHeroImage)
    }
    val _tmpHeroCaption: String? = entity.heroCaption
    if (_tmpHeroCaption == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpHeroCaption)
    }
    // ciaWidgetIds goes to `mobile_widget_ids` through the same list converter used for the id
    // lists.
    val _tmpCiaWidgetIds: String? =
        CnaTypeConverter.stringListToString(entity.ciaWidgetIds)
    if (_tmpCiaWidgetIds == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpCiaWidgetIds)
    }
    val _tmpComponentJson: String? = entity.componentJson
    if (_tmpComponentJson == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpComponentJson)
    }
    val _tmpStringPublishDate: String? = entity.stringPublishDate
    if (_tmpStringPublishDate == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpStringPublishDate)
    }
    val _tmpUuid: String? = entity.uuid
    if (_tmpUuid == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpUuid)
    }
    // programme uses programmeEntityToString. This is a different function from the component
    // adapter's componentProgrammeToString.
    val _tmpProgramme: String? =
        CnaTypeConverter.programmeEntityToString(entity.programme)
    if (_tmpProgramme == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpProgramme)
    }
    // radioStation is treated as a string list and stored as text.
    val _tmpRadioStation: String? =
        CnaTypeConverter.stringListToString(entity.radioStation)
    if (_tmpRadioStation == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpRadioStation)
    }
    // audioInfo, programInfo and season are serialized by their own converter functions at indices
    // 28 to 30.
    val _tmpAudioInfo: String? =
        CnaTypeConverter.audioInfoToString(entity.audioInfo)
    if (_tmpAudioInfo == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpAudioInfo)
    }
    val _tmpProgramInfo: String? =
        CnaTypeConverter.programInfoToString(entity.programInfo)
    if (_tmpProgramInfo == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpProgramInfo)
    }
    val _tmpSeason: String? = CnaTypeConverter.seasonToString(entity.season)
    if (_tmpSeason == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpSeason)
    }
    val _tmpMediaType: String? = entity.mediaType
    if (_tmpMediaType == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpMediaType)
    }
    // mediaCount is a nullable Int. A value of 5 binds as 5L, while null binds as NULL.
    val _tmpMediaCount: Int? = entity.mediaCount
    if (_tmpMediaCount == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmpMediaCount.toLong())
    }
    val _tmpScheduleDate: String? = entity.scheduleDate
    if (_tmpScheduleDate == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpScheduleDate)
    }
    // A nullable Boolean keeps three states: true binds 1, false binds 0, and null binds NULL.
    // Readers can therefore tell "unset" from "false".
    val _tmpNoad: Int? = entity.noad?.let { if (it) 1 else 0 }
    if (_tmpNoad == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, _tmpNoad.toLong())
    }
    val _tmpPrgads: Int? = entity.prgads?.let { if (it) 1 else 0 }
    if (_tmpPrgads == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpPrgads.toLong())
    }
    // generateImageForMobile follows the same three-state rule at index 36.
    val _tmpGenerateImageForMobile: Int? = entity.generateImageForMobile?.let {
        if (it) 1 else 0 }
    if (_tmpGenerateImageForMobile == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, _tmpGenerateImageForMobile.toLong())
    }
    // ttsEntity is serialized into the `tts` column.
    val _tmpTtsEntity: String? =
        CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
    if (_tmpTtsEntity == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpTtsEntity)
    }
    val _tmpAudioInfoDetails: String? = entity.audioInfoDetails
    if (_tmpAudioInfoDetails == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpAudioInfoDetails)
    }
    // isStoryVisited is non-null and is always written as 1 or 0, so each update overwrites the
    // visited flag with the entity's value.
    val _tmp_2: Int = if (entity.isStoryVisited) 1 else 0
    statement.bindLong(39, _tmp_2.toLong())
    // The seven image URL variants fill indices 40 to 46 in the order original, 16x9, 1x1, 4x3,
    // 4x5, 5x4 and 9x16.
    val _tmpImageUrlOriginal: String? = entity.imageUrlOriginal
    if (_tmpImageUrlOriginal == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, _tmpImageUrlOriginal)
    }
    val _tmpImageUrl16x9: String? = entity.imageUrl16x9
    if (_tmpImageUrl16x9 == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmpImageUrl16x9)
    }
    val _tmpImageUrl1x1: String? = entity.imageUrl1x1
    if (_tmpImageUrl1x1 == null) {
      statement.bindNull(42)
    } else {
      statement.bindText(42, _tmpImageUrl1x1)
    }
    val _tmpImageUrl4x3: String? = entity.imageUrl4x3
    if (_tmpImageUrl4x3 == null) {
      statement.bindNull(43)
    } else {
      statement.bindText(43, _tmpImageUrl4x3)
    }
    val _tmpImageUrl4x5: String? = entity.imageUrl4x5
    if (_tmpImageUrl4x5 == null) {
      statement.bindNull(44)
    } else {
      statement.bindText(44, _tmpImageUrl4x5)
    }
    val _tmpImageUrl5x4: String? = entity.imageUrl5x4
    if (_tmpImageUrl5x4 == null) {
      statement.bindNull(45)
    } else {
      statement.bindText(45, _tmpImageUrl5x4)
    }
    val _tmpImageUrl9x16: String? = entity.imageUrl9x16
    if (_tmpImageUrl9x16 == null) {
      statement.bindNull(46)
    } else {
      statement.bindText(46, _tmpImageUrl9x16)
    }
    // selritiaTickaroo is the last SET column, at index 47.
    val _tmpSelritiaTickaroo: String? = entity.selritiaTickaroo
    if (_tmpSelritiaTickaroo == null) {
      statement.bindNull(47)
    } else {
      statement.bindText(47, _tmpSelritiaTickaroo)
    }
    // Index 48 is the WHERE key. If no story has this id, the update leaves the table unchanged.
    statement.bindText(48, entity.id)
  }
}
