package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.StoryEntity

import q9.d_2

/**
 * Writes `story` rows. Each field is bound by its 1-based position in the column list of
 * createQuery, which has 64 columns and 64 placeholders. Adding, removing or reordering a column
 * there means shifting every index in bind to match.
 */
internal class StoryEntityInsertionAdapter(): h_2<StoryEntity>() {
  /**
   * INSERT OR IGNORE skips a row that hits a uniqueness conflict and keeps the stored row
   * unchanged, including its is_story_visited value. The other adapters here use OR REPLACE
   * instead, so their newest row wins.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `story` (`id`,`category`,`title`,`brief`,`publish_date`,`last_updated`,`image_url`,`image_url_original`,`image_url_16x9`,`image_url_1x1`,`image_url_4x3`,`image_url_4x5`,`image_url_5x4`,`image_url_9x16`,`url`,`tldr`,`source`,`sponsor_text`,`sponsors`,`author_ids`,`category_ids`,`topic_ids`,`content`,`flag`,`live_blog_source`,`hero_video`,`hero_gallery`,`hero_image`,`hero_caption`,`mobile_widget_ids`,`nid`,`tid`,`uuid`,`description`,`type`,`component`,`string_publish_date`,`duration`,`programme`,`landing_page`,`video_program_title`,`radio_station`,`audio_info`,`program_info`,`content_origin`,`season`,`content_origin_id`,`media_type`,`media_count`,`schedule_date`,`no_ad`,`prgads`,`summit_template_section`,`generate_image_for_mobile`,`edition`,`tts`,`selritia_tickaroo`,`author`,`author_profile_image`,`author_list`,`external_author`,`stories_count`,`audio_info_details`,`is_story_visited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Every nullable field follows the same pattern: null takes the g path and anything else is
   * bound as a value. An absent field is never filled with a default.
   */
  protected override fun bind(statement: d_2, entity: StoryEntity) {
    // id is bound without a null check, so like is_story_visited it must always be present.
    statement.E0(1, entity.id)
    if (entity.category == null) {
      statement.g(2)
    } else {
      statement.E0(2, entity.category!!)
    }
    if (entity.title == null) {
      statement.g(3)
    } else {
      statement.E0(3, entity.title!!)
    }
    if (entity.brief == null) {
      statement.g(4)
    } else {
      statement.E0(4, entity.brief!!)
    }
    // Dates are stored as the Long returned by CnaTypeConverter.instantToLong. A null result
    // leaves the column NULL, whether the date itself was null or the converter returned null.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
    if (_tmp == null) {
      statement.g(5)
    } else {
      statement.b(5, _tmp)
    }
    val _tmp_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
    if (_tmp_1 == null) {
      statement.g(6)
    } else {
      statement.b(6, _tmp_1)
    }
    if (entity.imageUrl == null) {
      statement.g(7)
    } else {
      statement.E0(7, entity.imageUrl!!)
    }
    if (entity.imageUrlOriginal == null) {
      statement.g(8)
    } else {
      statement.E0(8, entity.imageUrlOriginal!!)
    }
    if (entity.imageUrl16x9 == null) {
      statement.g(9)
    } else {
      statement.E0(9, entity.imageUrl16x9!!)
    }
    if (entity.imageUrl1x1 == null) {
      statement.g(10)
    } else {
      statement.E0(10, entity.imageUrl1x1!!)
    }
    if (entity.imageUrl4x3 == null) {
      statement.g(11)
    } else {
      statement.E0(11, entity.imageUrl4x3!!)
    }
    if (entity.imageUrl4x5 == null) {
      statement.g(12)
    } else {
      statement.E0(12, entity.imageUrl4x5!!)
    }
    if (entity.imageUrl5x4 == null) {
      statement.g(13)
    } else {
      statement.E0(13, entity.imageUrl5x4!!)
    }
    if (entity.imageUrl9x16 == null) {
      statement.g(14)
    } else {
      statement.E0(14, entity.imageUrl9x16!!)
    }
    if (entity.url == null) {
      statement.g(15)
    } else {
      statement.E0(15, entity.url!!)
    }
    if (entity.tldr == null) {
      statement.g(16)
    } else {
      statement.E0(16, entity.tldr!!)
    }
    if (entity.source == null) {
      statement.g(17)
    } else {
      statement.E0(17, entity.source!!)
    }
    if (entity.sponsorText == null) {
      statement.g(18)
    } else {
      statement.E0(18, entity.sponsorText!!)
    }
    if (entity.sponsorsJson == null) {
      statement.g(19)
    } else {
      statement.E0(19, entity.sponsorsJson!!)
    }
    // Lists such as author_ids, category_ids, topic_ids, mobile_widget_ids and radio_station are
    // each stored as one string from stringListToString. A null result leaves the column NULL.
    val _tmp_2: String? = CnaTypeConverter.stringListToString(entity.authorIds)
    if (_tmp_2 == null) {
      statement.g(20)
    } else {
      statement.E0(20, _tmp_2)
    }
    val _tmp_3: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
    if (_tmp_3 == null) {
      statement.g(21)
    } else {
      statement.E0(21, _tmp_3)
    }
    val _tmp_4: String? = CnaTypeConverter.stringListToString(entity.topicIds)
    if (_tmp_4 == null) {
      statement.g(22)
    } else {
      statement.E0(22, _tmp_4)
    }
    if (entity.contentJson == null) {
      statement.g(23)
    } else {
      statement.E0(23, entity.contentJson!!)
    }
    if (entity.flag == null) {
      statement.g(24)
    } else {
      statement.E0(24, entity.flag!!)
    }
    if (entity.selriTiaSource == null) {
      statement.g(25)
    } else {
      statement.E0(25, entity.selriTiaSource!!)
    }
    // Object fields such as the hero items, programme, season, audio and program info, tts and
    // author list are stored as strings from their CnaTypeConverter functions. A null result is
    // stored as NULL, not as an empty string.
    val _tmp_5: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
    if (_tmp_5 == null) {
      statement.g(26)
    } else {
      statement.E0(26, _tmp_5)
    }
    val _tmp_6: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
    if (_tmp_6 == null) {
      statement.g(27)
    } else {
      statement.E0(27, _tmp_6)
    }
    val _tmp_7: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
    if (_tmp_7 == null) {
      statement.g(28)
    } else {
      statement.E0(28, _tmp_7)
    }
    if (entity.heroCaption == null) {
      statement.g(29)
    } else {
      statement.E0(29, entity.heroCaption!!)
    }
    val _tmp_8: String? = CnaTypeConverter.stringListToString(entity.mobileWidgetIds)
    if (_tmp_8 == null) {
      statement.g(30)
    } else {
      statement.E0(30, _tmp_8)
    }
    if (entity.nid == null) {
      statement.g(31)
    } else {
      statement.E0(31, entity.nid!!)
    }
    if (entity.tid == null) {
      statement.g(32)
    } else {
      statement.E0(32, entity.tid!!)
    }
    if (entity.uuid == null) {
      statement.g(33)
    } else {
      statement.E0(33, entity.uuid!!)
    }
    if (entity.description == null) {
      statement.g(34)
    } else {
      statement.E0(34, entity.description!!)
    }
    if (entity.type == null) {
      statement.g(35)
    } else {
      statement.E0(35, entity.type!!)
    }
    if (entity.componentJson == null) {
      statement.g(36)
    } else {
      statement.E0(36, entity.componentJson!!)
    }
    if (entity.stringPublishDate == null) {
      statement.g(37)
    } else {
      statement.E0(37, entity.stringPublishDate!!)
    }
    // durationInSeconds, mediaCount and storiesCount are widened to Long before binding, so a
    // value of 90 is stored as 90. Null stays NULL.
    val _tmp_9: Long? = entity.durationInSeconds?.toLong()
    if (_tmp_9 == null) {
      statement.g(38)
    } else {
      statement.b(38, _tmp_9)
    }
    val _tmp_10: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
    if (_tmp_10 == null) {
      statement.g(39)
    } else {
      statement.E0(39, _tmp_10)
    }
    if (entity.landingPage == null) {
      statement.g(40)
    } else {
      statement.E0(40, entity.landingPage!!)
    }
    if (entity.videoProgramTitle == null) {
      statement.g(41)
    } else {
      statement.E0(41, entity.videoProgramTitle!!)
    }
    val _tmp_11: String? = CnaTypeConverter.stringListToString(entity.radioStation)
    if (_tmp_11 == null) {
      statement.g(42)
    } else {
      statement.E0(42, _tmp_11)
    }
    val _tmp_12: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
    if (_tmp_12 == null) {
      statement.g(43)
    } else {
      statement.E0(43, _tmp_12)
    }
    val _tmp_13: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
    if (_tmp_13 == null) {
      statement.g(44)
    } else {
      statement.E0(44, _tmp_13)
    }
    if (entity.contentOrigin == null) {
      statement.g(45)
    } else {
      statement.E0(45, entity.contentOrigin!!)
    }
    val _tmp_14: String? = CnaTypeConverter.seasonToString(entity.season)
    if (_tmp_14 == null) {
      statement.g(46)
    } else {
      statement.E0(46, _tmp_14)
    }
    if (entity.contentOriginId == null) {
      statement.g(47)
    } else {
      statement.E0(47, entity.contentOriginId!!)
    }
    if (entity.mediaType == null) {
      statement.g(48)
    } else {
      statement.E0(48, entity.mediaType!!)
    }
    val _tmp_15: Long? = entity.mediaCount?.toLong()
    if (_tmp_15 == null) {
      statement.g(49)
    } else {
      statement.b(49, _tmp_15)
    }
    if (entity.scheduleDate == null) {
      statement.g(50)
    } else {
      statement.E0(50, entity.scheduleDate!!)
    }
    // Nullable Booleans such as noad, prgads and generateImageForMobile are stored as 1 for true
    // and 0 for false, with null kept as NULL. This keeps three distinct states: true, false and
    // absent.
    val _tmp_16: Int? = entity.noad?.let { _num -> if (_num) 1 else 0 }
    if (_tmp_16 == null) {
      statement.g(51)
    } else {
      statement.b(51, _tmp_16.toLong())
    }
    val _tmp_17: Int? = entity.prgads?.let { _num -> if (_num) 1 else 0 }
    if (_tmp_17 == null) {
      statement.g(52)
    } else {
      statement.b(52, _tmp_17.toLong())
    }
    val _tmp_18: String? = CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
    if (_tmp_18 == null) {
      statement.g(53)
    } else {
      statement.E0(53, _tmp_18)
    }
    val _tmp_19: Int? = entity.generateImageForMobile?.let { _num -> if (_num) 1 else 0 }
    if (_tmp_19 == null) {
      statement.g(54)
    } else {
      statement.b(54, _tmp_19.toLong())
    }
    if (entity.edition == null) {
      statement.g(55)
    } else {
      statement.E0(55, entity.edition!!)
    }
    val _tmp_20: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
    if (_tmp_20 == null) {
      statement.g(56)
    } else {
      statement.E0(56, _tmp_20)
    }
    if (entity.selritiaTickaroo == null) {
      statement.g(57)
    } else {
      statement.E0(57, entity.selritiaTickaroo!!)
    }
    if (entity.author == null) {
      statement.g(58)
    } else {
      statement.E0(58, entity.author!!)
    }
    if (entity.authorProfileImage == null) {
      statement.g(59)
    } else {
      statement.E0(59, entity.authorProfileImage!!)
    }
    val _tmp_21: String? = CnaTypeConverter.authorListToString(entity.authorList)
    if (_tmp_21 == null) {
      statement.g(60)
    } else {
      statement.E0(60, _tmp_21)
    }
    if (entity.externalAuthor == null) {
      statement.g(61)
    } else {
      statement.E0(61, entity.externalAuthor!!)
    }
    val _tmp_22: Long? = entity.storiesCount?.toLong()
    if (_tmp_22 == null) {
      statement.g(62)
    } else {
      statement.b(62, _tmp_22)
    }
    if (entity.audioInfoDetails == null) {
      statement.g(63)
    } else {
      statement.E0(63, entity.audioInfoDetails!!)
    }
    // isStoryVisited is non-null, so column 64 always gets 0 or 1 and never NULL.
    val _tmp_23: Int = if (entity.isStoryVisited) 1 else 0
    statement.b(64, _tmp_23.toLong())
  }
}
