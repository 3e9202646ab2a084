package com.zennoren.content.db.dao

import androidx.room.f_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

import q9.d_2

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl21 : f_2<StoryAdditionalDetailsEntity>() {
  /**
   * 47 SET columns plus the WHERE key make 48 placeholders. Each bind index must equal that
   * column's position in this list.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `story` SET `id` = ?,`type` = ?,`title` = ?,`publish_date` = ?,`last_updated` = ?,`url` = ?,`brief` = ?,`tldr` = ?,`source` = ?,`sponsor_text` = ?,`sponsors` = ?,`author_ids` = ?,`category_ids` = ?,`topic_ids` = ?,`content` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`hero_gallery` = ?,`hero_image` = ?,`hero_caption` = ?,`mobile_widget_ids` = ?,`component` = ?,`string_publish_date` = ?,`uuid` = ?,`programme` = ?,`radio_station` = ?,`audio_info` = ?,`program_info` = ?,`season` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`generate_image_for_mobile` = ?,`tts` = ?,`audio_info_details` = ?,`is_story_visited` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`selritia_tickaroo` = ? WHERE `id` = ?"

  public override fun bind(statement: d_2,
      entity: StoryAdditionalDetailsEntity) {
    // id appears at index 1 and again at index 48 as the WHERE key, so the row's id is rewritten
    // with its own value.
    statement.E0(1, entity.id)
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.g(2)
    } else {
      statement.E0(2, _tmpType)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.g(3)
    } else {
      statement.E0(3, _tmpTitle)
    }
    // publishDate and lastUpdated are stored as integers through instantToLong. A null result from
    // the converter takes the null branch instead of being bound as a number.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
    if (_tmp == null) {
      statement.g(4)
    } else {
      statement.b(4, _tmp)
    }
    val _tmp_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
    if (_tmp_1 == null) {
      statement.g(5)
    } else {
      statement.b(5, _tmp_1)
    }
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.g(6)
    } else {
      statement.E0(6, _tmpUrl)
    }
    val _tmpBrief: String? = entity.brief
    if (_tmpBrief == null) {
      statement.g(7)
    } else {
      statement.E0(7, _tmpBrief)
    }
    val _tmpTldr: String? = entity.tldr
    if (_tmpTldr == null) {
      statement.g(8)
    } else {
      statement.E0(8, _tmpTldr)
    }
    val _tmpSource: String? = entity.source
    if (_tmpSource == null) {
      statement.g(9)
    } else {
      statement.E0(9, _tmpSource)
    }
    val _tmpSponsorText: String? = entity.sponsorText
    if (_tmpSponsorText == null) {
      statement.g(10)
    } else {
      statement.E0(10, _tmpSponsorText)
    }
    // sponsorsJson, contentJson and componentJson are already text and are written exactly as
    // given, with no conversion here.
    val _tmpSponsorsJson: String? = entity.sponsorsJson
    if (_tmpSponsorsJson == null) {
      statement.g(11)
    } else {
      statement.E0(11, _tmpSponsorsJson)
    }
    // authorIds, categoryIds, topicIds, ciaWidgetIds and radioStation all go through
    // stringListToString, so these columns share one text format.
    val _tmpAuthorIds: String? =
        CnaTypeConverter.stringListToString(entity.authorIds)
    if (_tmpAuthorIds == null) {
      statement.g(12)
    } else {
      statement.E0(12, _tmpAuthorIds)
    }
    val _tmpCategoryIds: String? =
        CnaTypeConverter.stringListToString(entity.categoryIds)
    if (_tmpCategoryIds == null) {
      statement.g(13)
    } else {
      statement.E0(13, _tmpCategoryIds)
    }
    val _tmpTopicIds: String? =
        CnaTypeConverter.stringListToString(entity.topicIds)
    if (_tmpTopicIds == null) {
      statement.g(14)
    } else {
      statement.E0(14, _tmpTopicIds)
    }
    val _tmpContentJson: String? = entity.contentJson
    if (_tmpContentJson == null) {
      statement.g(15)
    } else {
      statement.E0(15, _tmpContentJson)
    }
    val _tmpFlag: String? = entity.flag
    if (_tmpFlag == null) {
      statement.g(16)
    } else {
      statement.E0(16, _tmpFlag)
    }
    val _tmpSelriTiaSource: String? = entity.selriTiaSource
    if (_tmpSelriTiaSource == null) {
      statement.g(17)
    } else {
      statement.E0(17, _tmpSelriTiaSource)
    }
    val _tmpHeroVideo: String? =
        CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
    if (_tmpHeroVideo == null) {
      statement.g(18)
    } else {
      statement.E0(18, _tmpHeroVideo)
    }
    val _tmpHeroGallery: String? =
        CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
    if (_tmpHeroGallery == null) {
      statement.g(19)
    } else {
      statement.E0(19, _tmpHeroGallery)
    }
    val _tmpHeroImage: String? =
        CnaTypeConverter.heroImageEntityToString(entity.heroImage)
    if (_tmpHeroImage == null) {
      statement.g(20)
    } else {
      statement.E0(20, _tmpHeroImage)
    }
    val _tmpHeroCaption: String? = entity.heroCaption
    if (_tmpHeroCaption == null) {
      statement.g(21)
    } else {
      statement.E0(21, _tmpHeroCaption)
    }
    val _tmpCiaWidgetIds: String? =
        CnaTypeConverter.stringListToString(entity.ciaWidgetIds)
    if (_tmpCiaWidgetIds == null) {
      statement.g(22)
    } else {
      statement.E0(22, _tmpCiaWidgetIds)
    }
    val _tmpComponentJson: String? = entity.componentJson
    if (_tmpComponentJson == null) {
      statement.g(23)
    } else {
      statement.E0(23, _tmpComponentJson)
    }
    val _tmpStringPublishDate: String? = entity.stringPublishDate
    if (_tmpStringPublishDate == null) {
      statement.g(24)
    } else {
      statement.E0(24, _tmpStringPublishDate)
    }
    val _tmpUuid: String? = entity.uuid
    if (_tmpUuid == null) {
      statement.g(25)
    } else {
      statement.E0(25, _tmpUuid)
    }
    val _tmpProgramme: String? =
        CnaTypeConverter.programmeEntityToString(entity.programme)
    if (_tmpProgramme == null) {
      statement.g(26)
    } else {
      statement.E0(26, _tmpProgramme)
    }
    val _tmpRadioStation: String? =
        CnaTypeConverter.stringListToString(entity.radioStation)
    if (_tmpRadioStation == null) {
      statement.g(27)
    } else {
      statement.E0(27, _tmpRadioStation)
    }
    val _tmpAudioInfo: String? =
        CnaTypeConverter.audioInfoToString(entity.audioInfo)
    if (_tmpAudioInfo == null) {
      statement.g(28)
    } else {
      statement.E0(28, _tmpAudioInfo)
    }
    val _tmpProgramInfo: String? =
        CnaTypeConverter.programInfoToString(entity.programInfo)
    if (_tmpProgramInfo == null) {
      statement.g(29)
    } else {
      statement.E0(29, _tmpProgramInfo)
    }
    val _tmpSeason: String? = CnaTypeConverter.seasonToString(entity.season)
    if (_tmpSeason == null) {
      statement.g(30)
    } else {
      statement.E0(30, _tmpSeason)
    }
    val _tmpMediaType: String? = entity.mediaType
    if (_tmpMediaType == null) {
      statement.g(31)
    } else {
      statement.E0(31, _tmpMediaType)
    }
    // mediaCount is nullable, so zero and absent stay distinct in the column.
    val _tmpMediaCount: Int? = entity.mediaCount
    if (_tmpMediaCount == null) {
      statement.g(32)
    } else {
      statement.b(32, _tmpMediaCount.toLong())
    }
    val _tmpScheduleDate: String? = entity.scheduleDate
    if (_tmpScheduleDate == null) {
      statement.g(33)
    } else {
      statement.E0(33, _tmpScheduleDate)
    }
    // noad, prgads and generateImageForMobile are nullable Booleans. true becomes 1 and false
    // becomes 0, while null skips the mapping and takes the null branch, so unknown and false stay
    // distinct.
    val _tmpNoad: Int? = entity.noad?.let { if (it) 1 else 0 }
    if (_tmpNoad == null) {
      statement.g(34)
    } else {
      statement.b(34, _tmpNoad.toLong())
    }
    val _tmpPrgads: Int? = entity.prgads?.let { if (it) 1 else 0 }
    if (_tmpPrgads == null) {
      statement.g(35)
    } else {
      statement.b(35, _tmpPrgads.toLong())
    }
    val _tmpGenerateImageForMobile: Int? = entity.generateImageForMobile?.let {
        if (it) 1 else 0 }
    if (_tmpGenerateImageForMobile == null) {
      statement.g(36)
    } else {
      statement.b(36, _tmpGenerateImageForMobile.toLong())
    }
    val _tmpTtsEntity: String? =
        CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
    if (_tmpTtsEntity == null) {
      statement.g(37)
    } else {
      statement.E0(37, _tmpTtsEntity)
    }
    val _tmpAudioInfoDetails: String? = entity.audioInfoDetails
    if (_tmpAudioInfoDetails == null) {
      statement.g(38)
    } else {
      statement.E0(38, _tmpAudioInfoDetails)
    }
    // isStoryVisited is non-null and always written, so this update replaces whatever visited flag
    // is stored with the entity's value.
    val _tmp_2: Int = if (entity.isStoryVisited) 1 else 0
    statement.b(39, _tmp_2.toLong())
    val _tmpImageUrlOriginal: String? = entity.imageUrlOriginal
    if (_tmpImageUrlOriginal == null) {
      statement.g(40)
    } else {
      statement.E0(40, _tmpImageUrlOriginal)
    }
    val _tmpImageUrl16x9: String? = entity.imageUrl16x9
    if (_tmpImageUrl16x9 == null) {
      statement.g(41)
    } else {
      statement.E0(41, _tmpImageUrl16x9)
    }
    val _tmpImageUrl1x1: String? = entity.imageUrl1x1
    if (_tmpImageUrl1x1 == null) {
      statement.g(42)
    } else {
      statement.E0(42, _tmpImageUrl1x1)
    }
    val _tmpImageUrl4x3: String? = entity.imageUrl4x3
    if (_tmpImageUrl4x3 == null) {
      statement.g(43)
    } else {
      statement.E0(43, _tmpImageUrl4x3)
    }
    val _tmpImageUrl4x5: String? = entity.imageUrl4x5
    if (_tmpImageUrl4x5 == null) {
      statement.g(44)
    } else {
      statement.E0(44, _tmpImageUrl4x5)
    }
    val _tmpImageUrl5x4: String? = entity.imageUrl5x4
    if (_tmpImageUrl5x4 == null) {
      statement.g(45)
    } else {
      statement.E0(45, _tmpImageUrl5x4)
    }
    val _tmpImageUrl9x16: String? = entity.imageUrl9x16
    if (_tmpImageUrl9x16 == null) {
      statement.g(46)
    } else {
      statement.E0(46, _tmpImageUrl9x16)
    }
    val _tmpSelritiaTickaroo: String? = entity.selritiaTickaroo
    if (_tmpSelritiaTickaroo == null) {
      statement.g(47)
    } else {
      statement.E0(47, _tmpSelritiaTickaroo)
    }
    // This carries the same value as index 1 and selects the row to update.
    statement.E0(48, entity.id)
  }
}
