/*
 * Writes StoryEntity rows into the `story` table: createQuery gives a 64-column insert and bind
 * fills each placeholder by position from one entity. Nullable values bind SQL NULL when absent,
 * lists and nested objects go through CnaTypeConverter to text, timestamps go through it to Long,
 * numbers are widened to Long and Booleans become 1 or 0. Unlike the upsert adapters beside it, a
 * conflicting row is skipped rather than replaced.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.StoryEntity

import androidx.sqlite.SQLiteStatement

internal class StoryEntityInsertionAdapter(): EntityInsertAdapter<StoryEntity>() {
  /**
   * OR IGNORE makes SQLite drop any new row that breaks a unique or primary-key constraint and
   * leave the stored row untouched, so inserting a story that is already present changes none of
   * its columns, is_story_visited included. The 64 names and 64 placeholders must stay in the same
   * order, since bind addresses them by position.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `story` (`id`,`category`,`title`,`brief`,`publish_date`,`last_updated`,`image_url`,`image_url_original`,`image_url_16x9`,`image_url_1x1`,`image_url_4x3`,`image_url_4x5`,`image_url_5x4`,`image_url_9x16`,`url`,`tldr`,`source`,`sponsor_text`,`sponsors`,`author_ids`,`category_ids`,`topic_ids`,`content`,`flag`,`live_blog_source`,`hero_video`,`hero_gallery`,`hero_image`,`hero_caption`,`mobile_widget_ids`,`nid`,`tid`,`uuid`,`description`,`type`,`component`,`string_publish_date`,`duration`,`programme`,`landing_page`,`video_program_title`,`radio_station`,`audio_info`,`program_info`,`content_origin`,`season`,`content_origin_id`,`media_type`,`media_count`,`schedule_date`,`no_ad`,`prgads`,`summit_template_section`,`generate_image_for_mobile`,`edition`,`tts`,`selritia_tickaroo`,`author`,`author_profile_image`,`author_list`,`external_author`,`stories_count`,`audio_info_details`,`is_story_visited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indexes start at 1 and follow the column list in createQuery. Adding, dropping or moving a
   * column means renumbering every later bind call, or values land in the wrong columns.
   */
  protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
    // id has no null branch, so the entity always supplies text here.
    statement.bindText(1, entity.id)
    // Each nullable text property follows this shape: null becomes SQL NULL, otherwise the value
    // is bound as text.
    if (entity.category == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.category!!)
    }
    if (entity.title == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.title!!)
    }
    if (entity.brief == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, entity.brief!!)
    }
    // The branch tests the Long? returned by instantToLong, not entity.publishDate itself; a
    // non-null result is stored as an integer in publish_date.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp)
    }
    // lastUpdated uses the same converter and null rule and writes last_updated.
    val _tmp_1: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_1)
    }
    if (entity.imageUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, entity.imageUrl!!)
    }
    if (entity.imageUrlOriginal == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, entity.imageUrlOriginal!!)
    }
    if (entity.imageUrl16x9 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, entity.imageUrl16x9!!)
    }
    if (entity.imageUrl1x1 == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, entity.imageUrl1x1!!)
    }
    if (entity.imageUrl4x3 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, entity.imageUrl4x3!!)
    }
    if (entity.imageUrl4x5 == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, entity.imageUrl4x5!!)
    }
    if (entity.imageUrl5x4 == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, entity.imageUrl5x4!!)
    }
    if (entity.imageUrl9x16 == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, entity.imageUrl9x16!!)
    }
    if (entity.url == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, entity.url!!)
    }
    if (entity.tldr == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, entity.tldr!!)
    }
    if (entity.source == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, entity.source!!)
    }
    if (entity.sponsorText == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, entity.sponsorText!!)
    }
    // sponsorsJson is bound as text as it stands, with no converter, unlike the list fields that
    // follow.
    if (entity.sponsorsJson == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, entity.sponsorsJson!!)
    }
    // authorIds, categoryIds and topicIds each go through stringListToString and are stored as one
    // text value per column; a null from the converter becomes SQL NULL.
    val _tmp_2: String? = CnaTypeConverter.stringListToString(entity.authorIds)
    if (_tmp_2 == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmp_2)
    }
    val _tmp_3: String? = CnaTypeConverter.stringListToString(entity.categoryIds)
    if (_tmp_3 == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmp_3)
    }
    val _tmp_4: String? = CnaTypeConverter.stringListToString(entity.topicIds)
    if (_tmp_4 == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmp_4)
    }
    if (entity.contentJson == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, entity.contentJson!!)
    }
    if (entity.flag == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, entity.flag!!)
    }
    // selriTiaSource fills live_blog_source; the property and column names differ, and only the
    // index ties them together.
    if (entity.selriTiaSource == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, entity.selriTiaSource!!)
    }
    // The three hero objects are each turned into text by their own converter and fill hero_video,
    // hero_gallery and hero_image at indexes 26 to 28.
    val _tmp_5: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
    if (_tmp_5 == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmp_5)
    }
    val _tmp_6: String? = CnaTypeConverter.heroGalleryEntityToString(entity.heroGallery)
    if (_tmp_6 == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmp_6)
    }
    val _tmp_7: String? = CnaTypeConverter.heroImageEntityToString(entity.heroImage)
    if (_tmp_7 == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmp_7)
    }
    if (entity.heroCaption == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, entity.heroCaption!!)
    }
    // mobileWidgetIds reuses the list converter and is written to mobile_widget_ids.
    val _tmp_8: String? = CnaTypeConverter.stringListToString(entity.mobileWidgetIds)
    if (_tmp_8 == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmp_8)
    }
    if (entity.nid == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, entity.nid!!)
    }
    if (entity.tid == null) {
      statement.bindNull(32)
    } else {
      statement.bindText(32, entity.tid!!)
    }
    if (entity.uuid == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, entity.uuid!!)
    }
    if (entity.description == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, entity.description!!)
    }
    if (entity.type == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, entity.type!!)
    }
    // componentJson is written to the `component` column as plain text.
    if (entity.componentJson == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, entity.componentJson!!)
    }
    // stringPublishDate is a second, text form of the date in string_publish_date, separate from
    // the converted Long bound at index 5.
    if (entity.stringPublishDate == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, entity.stringPublishDate!!)
    }
    // durationInSeconds is widened to Long only when present; a null stays null and binds NULL in
    // duration.
    val _tmp_9: Long? = entity.durationInSeconds?.toLong()
    if (_tmp_9 == null) {
      statement.bindNull(38)
    } else {
      statement.bindLong(38, _tmp_9)
    }
    val _tmp_10: String? = CnaTypeConverter.programmeEntityToString(entity.programme)
    if (_tmp_10 == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmp_10)
    }
    if (entity.landingPage == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, entity.landingPage!!)
    }
    if (entity.videoProgramTitle == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, entity.videoProgramTitle!!)
    }
    // radioStation is a list passed through stringListToString and stored as text in
    // radio_station.
    val _tmp_11: String? = CnaTypeConverter.stringListToString(entity.radioStation)
    if (_tmp_11 == null) {
      statement.bindNull(42)
    } else {
      statement.bindText(42, _tmp_11)
    }
    // audioInfo and programInfo each use their own converter; audioInfoDetails at index 63 is
    // bound as plain text instead.
    val _tmp_12: String? = CnaTypeConverter.audioInfoToString(entity.audioInfo)
    if (_tmp_12 == null) {
      statement.bindNull(43)
    } else {
      statement.bindText(43, _tmp_12)
    }
    val _tmp_13: String? = CnaTypeConverter.programInfoToString(entity.programInfo)
    if (_tmp_13 == null) {
      statement.bindNull(44)
    } else {
      statement.bindText(44, _tmp_13)
    }
    if (entity.contentOrigin == null) {
      statement.bindNull(45)
    } else {
      statement.bindText(45, entity.contentOrigin!!)
    }
    val _tmp_14: String? = CnaTypeConverter.seasonToString(entity.season)
    if (_tmp_14 == null) {
      statement.bindNull(46)
    } else {
      statement.bindText(46, _tmp_14)
    }
    if (entity.contentOriginId == null) {
      statement.bindNull(47)
    } else {
      statement.bindText(47, entity.contentOriginId!!)
    }
    if (entity.mediaType == null) {
      statement.bindNull(48)
    } else {
      statement.bindText(48, entity.mediaType!!)
    }
    val _tmp_15: Long? = entity.mediaCount?.toLong()
    if (_tmp_15 == null) {
      statement.bindNull(49)
    } else {
      statement.bindLong(49, _tmp_15)
    }
    // scheduleDate is bound as plain text with no converter, unlike publishDate and lastUpdated.
    if (entity.scheduleDate == null) {
      statement.bindNull(50)
    } else {
      statement.bindText(50, entity.scheduleDate!!)
    }
    // noad is a nullable Boolean kept in three states: null binds NULL, true binds 1 and false
    // binds 0, so a missing flag stays distinct from false. prgads and generateImageForMobile
    // below follow the same rule.
    val _tmp_16: Int? = entity.noad?.let { _num -> if (_num) 1 else 0 }
    if (_tmp_16 == null) {
      statement.bindNull(51)
    } else {
      statement.bindLong(51, _tmp_16.toLong())
    }
    val _tmp_17: Int? = entity.prgads?.let { _num -> if (_num) 1 else 0 }
    if (_tmp_17 == null) {
      statement.bindNull(52)
    } else {
      statement.bindLong(52, _tmp_17.toLong())
    }
    val _tmp_18: String? = CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
    if (_tmp_18 == null) {
      statement.bindNull(53)
    } else {
      statement.bindText(53, _tmp_18)
    }
    val _tmp_19: Int? = entity.generateImageForMobile?.let { _num -> if (_num) 1 else 0 }
    if (_tmp_19 == null) {
      statement.bindNull(54)
    } else {
      statement.bindLong(54, _tmp_19.toLong())
    }
    if (entity.edition == null) {
      statement.bindNull(55)
    } else {
      statement.bindText(55, entity.edition!!)
    }
    // ttsEntity is written to the `tts` column through ttsEntityToString.
    val _tmp_20: String? = CnaTypeConverter.ttsEntityToString(entity.ttsEntity)
    if (_tmp_20 == null) {
      statement.bindNull(56)
    } else {
      statement.bindText(56, _tmp_20)
    }
    if (entity.selritiaTickaroo == null) {
      statement.bindNull(57)
    } else {
      statement.bindText(57, entity.selritiaTickaroo!!)
    }
    if (entity.author == null) {
      statement.bindNull(58)
    } else {
      statement.bindText(58, entity.author!!)
    }
    if (entity.authorProfileImage == null) {
      statement.bindNull(59)
    } else {
      statement.bindText(59, entity.authorProfileImage!!)
    }
    // authorList goes through authorListToString, separate from the single author and
    // external_author text columns.
    val _tmp_21: String? = CnaTypeConverter.authorListToString(entity.authorList)
    if (_tmp_21 == null) {
      statement.bindNull(60)
    } else {
      statement.bindText(60, _tmp_21)
    }
    if (entity.externalAuthor == null) {
      statement.bindNull(61)
    } else {
      statement.bindText(61, entity.externalAuthor!!)
    }
    // storiesCount is widened to Long only when present.
    val _tmp_22: Long? = entity.storiesCount?.toLong()
    if (_tmp_22 == null) {
      statement.bindNull(62)
    } else {
      statement.bindLong(62, _tmp_22)
    }
    if (entity.audioInfoDetails == null) {
      statement.bindNull(63)
    } else {
      statement.bindText(63, entity.audioInfoDetails!!)
    }
    // isStoryVisited is non-null, so this column always receives 1 or 0 and never NULL; for
    // example, true binds 1.
    val _tmp_23: Int = if (entity.isStoryVisited) 1 else 0
    statement.bindLong(64, _tmp_23.toLong())
  }
}
