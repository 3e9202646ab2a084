/*
 * Flattens a StoryLandingInfoEntity into one row of the story table for Room's insert path.
 * createQuery lists 44 columns and bind fills placeholders 1 to 44 in that exact order. Only id
 * and isStoryVisited are required, and every other field is nullable and becomes SQL NULL when
 * absent. Plain strings are bound as text, counts and durations as Long, and nullable Booleans as
 * 1, 0 or NULL. Nested objects such as the hero video, season, author list and summit section
 * first pass through CnaTypeConverter into text. Keeping the column list and the bind indices
 * aligned is the main rule when changing this adapter.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import androidx.sqlite.SQLiteStatement

class StoryLandingInfoEntityInsertAdapter() :
    EntityInsertAdapter<StoryLandingInfoEntity>() {
  /**
   * OR IGNORE skips a row that conflicts with one already stored, so the values on the stored row,
   * is_story_visited included, are not overwritten by this insert.
   */
  public override fun createQuery(): String = "INSERT OR IGNORE INTO `story` (`id`,`category`,`title`,`last_updated`,`image_url`,`image_url_original`,`image_url_16x9`,`image_url_1x1`,`image_url_4x3`,`image_url_4x5`,`image_url_5x4`,`image_url_9x16`,`url`,`flag`,`live_blog_source`,`hero_video`,`nid`,`tid`,`uuid`,`description`,`type`,`string_publish_date`,`duration`,`landing_page`,`video_program_title`,`content_origin`,`season`,`content_origin_id`,`media_type`,`media_count`,`schedule_date`,`no_ad`,`prgads`,`summit_template_section`,`generate_image_for_mobile`,`edition`,`selritia_tickaroo`,`author`,`author_profile_image`,`author_list`,`external_author`,`stories_count`,`audio_info_details`,`is_story_visited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: StoryLandingInfoEntity) {
    // id is non-null text and is bound without a check at index 1.
    statement.bindText(1, entity.id)
    val _tmpCategory: String? = entity.category
    if (_tmpCategory == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpCategory)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitle)
    }
    // The instant is converted to a Long before it is bound at index 4, and a null result from the
    // converter stores NULL.
    val _tmpLastUpdated: Long? = CnaTypeConverter.instantToLong(entity.lastUpdated)
    if (_tmpLastUpdated == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpLastUpdated)
    }
    // The image URL variants fill indices 5 to 12 in the order their aspect ratios appear in the
    // column list.
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpImageUrl)
    }
    val _tmpImageUrlOriginal: String? = entity.imageUrlOriginal
    if (_tmpImageUrlOriginal == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpImageUrlOriginal)
    }
    val _tmpImageUrl16x9: String? = entity.imageUrl16x9
    if (_tmpImageUrl16x9 == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpImageUrl16x9)
    }
    val _tmpImageUrl1x1: String? = entity.imageUrl1x1
    if (_tmpImageUrl1x1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpImageUrl1x1)
    }
    val _tmpImageUrl4x3: String? = entity.imageUrl4x3
    if (_tmpImageUrl4x3 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpImageUrl4x3)
    }
    val _tmpImageUrl4x5: String? = entity.imageUrl4x5
    if (_tmpImageUrl4x5 == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpImageUrl4x5)
    }
    val _tmpImageUrl5x4: String? = entity.imageUrl5x4
    if (_tmpImageUrl5x4 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpImageUrl5x4)
    }
    val _tmpImageUrl9x16: String? = entity.imageUrl9x16
    if (_tmpImageUrl9x16 == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpImageUrl9x16)
    }
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpUrl)
    }
    val _tmpFlag: String? = entity.flag
    if (_tmpFlag == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpFlag)
    }
    // selriTiaSource fills the live_blog_source column; because the names differ, only its
    // position at index 15 ties them together.
    val _tmpSelriTiaSource: String? = entity.selriTiaSource
    if (_tmpSelriTiaSource == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpSelriTiaSource)
    }
    // CnaTypeConverter serialises heroVideo to text for hero_video, and NULL is stored when the
    // converter returns null.
    val _tmpHeroVideo: String? = CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
    if (_tmpHeroVideo == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpHeroVideo)
    }
    val _tmpNid: String? = entity.nid
    if (_tmpNid == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpNid)
    }
    val _tmpTid: String? = entity.tid
    if (_tmpTid == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpTid)
    }
    val _tmpUuid: String? = entity.uuid
    if (_tmpUuid == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpUuid)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpDescription)
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpType)
    }
    // stringPublishDate is stored as the text it already is, with no date conversion, unlike
    // lastUpdated at index 4.
    val _tmpStringPublishDate: String? = entity.stringPublishDate
    if (_tmpStringPublishDate == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpStringPublishDate)
    }
    // durationInSeconds goes into the duration column; for example, 90 binds 90 at index 23 and
    // null binds NULL.
    val _tmpDurationInSeconds: Int? = entity.durationInSeconds
    if (_tmpDurationInSeconds == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpDurationInSeconds.toLong())
    }
    val _tmpLandingPage: String? = entity.landingPage
    if (_tmpLandingPage == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpLandingPage)
    }
    val _tmpVideoProgramTitle: String? = entity.videoProgramTitle
    if (_tmpVideoProgramTitle == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpVideoProgramTitle)
    }
    val _tmpContentOrigin: String? = entity.contentOrigin
    if (_tmpContentOrigin == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpContentOrigin)
    }
    // The season object becomes text at index 27, between the two content-origin columns at 26 and
    // 28.
    val _tmpSeason: String? = CnaTypeConverter.seasonToString(entity.season)
    if (_tmpSeason == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpSeason)
    }
    val _tmpContentOriginId: String? = entity.contentOriginId
    if (_tmpContentOriginId == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpContentOriginId)
    }
    val _tmpMediaType: String? = entity.mediaType
    if (_tmpMediaType == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpMediaType)
    }
    // mediaCount binds as Long, so 0 is stored as 0 and only null gives NULL.
    val _tmpMediaCount: Int? = entity.mediaCount
    if (_tmpMediaCount == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, _tmpMediaCount.toLong())
    }
    val _tmpScheduleDate: String? = entity.scheduleDate
    if (_tmpScheduleDate == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpScheduleDate)
    }
    // A nullable Boolean keeps three states: null stays NULL, true becomes 1 and false becomes 0,
    // so a missing noad value is not stored as false.
    val _tmpNoad: Boolean? = entity.noad
    val _tmpNoadInt: Int?
    if (_tmpNoad == null) {
      _tmpNoadInt = null
    } else {
      _tmpNoadInt = if (_tmpNoad) 1 else 0
    }
    if (_tmpNoadInt == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmpNoadInt.toLong())
    }
    // prgads follows the same three-state mapping at index 33.
    val _tmpPrgads: Boolean? = entity.prgads
    val _tmpPrgadsInt: Int?
    if (_tmpPrgads == null) {
      _tmpPrgadsInt = null
    } else {
      _tmpPrgadsInt = if (_tmpPrgads) 1 else 0
    }
    if (_tmpPrgadsInt == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmpPrgadsInt.toLong())
    }
    // CnaTypeConverter serialises summitTemplateSection to text before it is bound at index 34.
    val _tmpSummitTemplateSection: String? =
        CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
    if (_tmpSummitTemplateSection == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpSummitTemplateSection)
    }
    // generateImageForMobile uses the same three-state mapping, so an absent value stays NULL at
    // index 35 rather than becoming 0.
    val _tmpGenerateImageForMobile: Boolean? = entity.generateImageForMobile
    val _tmpGenerateImageForMobileInt: Int?
    if (_tmpGenerateImageForMobile == null) {
      _tmpGenerateImageForMobileInt = null
    } else {
      _tmpGenerateImageForMobileInt = if (_tmpGenerateImageForMobile) 1 else 0
    }
    if (_tmpGenerateImageForMobileInt == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpGenerateImageForMobileInt.toLong())
    }
    val _tmpEdition: String? = entity.edition
    if (_tmpEdition == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpEdition)
    }
    val _tmpSelritiaTickaroo: String? = entity.selritiaTickaroo
    if (_tmpSelritiaTickaroo == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpSelritiaTickaroo)
    }
    val _tmpAuthor: String? = entity.author
    if (_tmpAuthor == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpAuthor)
    }
    val _tmpAuthorProfileImage: String? = entity.authorProfileImage
    if (_tmpAuthorProfileImage == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmpAuthorProfileImage)
    }
    // authorList is stored as one text value from the converter, separate from the single author
    // and externalAuthor strings at indices 38 and 41.
    val _tmpAuthorList: String? = CnaTypeConverter.authorListToString(entity.authorList)
    if (_tmpAuthorList == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, _tmpAuthorList)
    }
    val _tmpExternalAuthor: String? = entity.externalAuthor
    if (_tmpExternalAuthor == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmpExternalAuthor)
    }
    // storiesCount is a nullable Int that is widened to Long at index 42.
    val _tmpStoriesCount: Int? = entity.storiesCount
    if (_tmpStoriesCount == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, _tmpStoriesCount.toLong())
    }
    // audioInfoDetails is already text and is stored as given at index 43, without a converter.
    val _tmpAudioInfoDetails: String? = entity.audioInfoDetails
    if (_tmpAudioInfoDetails == null) {
      statement.bindNull(43)
    } else {
      statement.bindText(43, _tmpAudioInfoDetails)
    }
    // isStoryVisited is a non-null Boolean, so index 44 always gets 1 or 0; for example, a new row
    // whose flag is false stores 0.
    val _tmpStoryVisited: Int = if (entity.isStoryVisited) 1 else 0
    statement.bindLong(44, _tmpStoryVisited.toLong())
  }
}
