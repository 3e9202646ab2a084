package com.zennoren.content.db.dao

import androidx.room.f_2
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import q9.d_2

/**
 * Updates the story columns carried by StoryLandingInfoEntity for the row with the same id. OR
 * IGNORE skips the change on a constraint violation. An id with no matching row changes nothing.
 */
public class StoryLandingInfoUpdate : f_2<StoryLandingInfoEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `story` SET `id` = ?,`category` = ?,`title` = ?,`last_updated` = ?,`image_url` = ?,`image_url_original` = ?,`image_url_16x9` = ?,`image_url_1x1` = ?,`image_url_4x3` = ?,`image_url_4x5` = ?,`image_url_5x4` = ?,`image_url_9x16` = ?,`url` = ?,`flag` = ?,`live_blog_source` = ?,`hero_video` = ?,`nid` = ?,`tid` = ?,`uuid` = ?,`description` = ?,`type` = ?,`string_publish_date` = ?,`duration` = ?,`landing_page` = ?,`video_program_title` = ?,`content_origin` = ?,`season` = ?,`content_origin_id` = ?,`media_type` = ?,`media_count` = ?,`schedule_date` = ?,`no_ad` = ?,`prgads` = ?,`summit_template_section` = ?,`generate_image_for_mobile` = ?,`edition` = ?,`selritia_tickaroo` = ?,`author` = ?,`author_profile_image` = ?,`author_list` = ?,`external_author` = ?,`stories_count` = ?,`audio_info_details` = ?,`is_story_visited` = ? WHERE `id` = ?"

  /**
   * Bind positions must match the placeholder order in createQuery: 44 SET columns, then the WHERE
   * id, 45 in all. Adding a column means adding it in both places and shifting every later index
   * by one.
   */
  public override fun bind(statement: d_2, entity: StoryLandingInfoEntity) {
    // This is the same value as position 45, so the key column is set to itself.
    statement.E0(1, entity.id)
    val _tmpCategory: String? = entity.category
    if (_tmpCategory == null) {
      statement.g(2)
    } else {
      statement.E0(2, _tmpCategory)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.g(3)
    } else {
      statement.E0(3, _tmpTitle)
    }
    val _tmpLastUpdated = entity.lastUpdated
    // The converter's result decides the null branch, not the raw field. A value it maps to null
    // takes the same path as a missing timestamp.
    val _tmpLastUpdated_1: Long? = CnaTypeConverter.instantToLong(_tmpLastUpdated)
    if (_tmpLastUpdated_1 == null) {
      statement.g(4)
    } else {
      statement.b(4, _tmpLastUpdated_1)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.g(5)
    } else {
      statement.E0(5, _tmpImageUrl)
    }
    val _tmpImageUrlOriginal: String? = entity.imageUrlOriginal
    if (_tmpImageUrlOriginal == null) {
      statement.g(6)
    } else {
      statement.E0(6, _tmpImageUrlOriginal)
    }
    val _tmpImageUrl16x9: String? = entity.imageUrl16x9
    if (_tmpImageUrl16x9 == null) {
      statement.g(7)
    } else {
      statement.E0(7, _tmpImageUrl16x9)
    }
    val _tmpImageUrl1x1: String? = entity.imageUrl1x1
    if (_tmpImageUrl1x1 == null) {
      statement.g(8)
    } else {
      statement.E0(8, _tmpImageUrl1x1)
    }
    val _tmpImageUrl4x3: String? = entity.imageUrl4x3
    if (_tmpImageUrl4x3 == null) {
      statement.g(9)
    } else {
      statement.E0(9, _tmpImageUrl4x3)
    }
    val _tmpImageUrl4x5: String? = entity.imageUrl4x5
    if (_tmpImageUrl4x5 == null) {
      statement.g(10)
    } else {
      statement.E0(10, _tmpImageUrl4x5)
    }
    val _tmpImageUrl5x4: String? = entity.imageUrl5x4
    if (_tmpImageUrl5x4 == null) {
      statement.g(11)
    } else {
      statement.E0(11, _tmpImageUrl5x4)
    }
    val _tmpImageUrl9x16: String? = entity.imageUrl9x16
    if (_tmpImageUrl9x16 == null) {
      statement.g(12)
    } else {
      statement.E0(12, _tmpImageUrl9x16)
    }
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.g(13)
    } else {
      statement.E0(13, _tmpUrl)
    }
    val _tmpFlag: String? = entity.flag
    if (_tmpFlag == null) {
      statement.g(14)
    } else {
      statement.E0(14, _tmpFlag)
    }
    val _tmpSelriTiaSource: String? = entity.selriTiaSource
    if (_tmpSelriTiaSource == null) {
      statement.g(15)
    } else {
      statement.E0(15, _tmpSelriTiaSource)
    }
    // Hero video is kept in one string column. The null check applies to the converter's output.
    val _tmpHeroVideo: String? =
        CnaTypeConverter.heroVideoEntityToString(entity.heroVideo)
    if (_tmpHeroVideo == null) {
      statement.g(16)
    } else {
      statement.E0(16, _tmpHeroVideo)
    }
    val _tmpNid: String? = entity.nid
    if (_tmpNid == null) {
      statement.g(17)
    } else {
      statement.E0(17, _tmpNid)
    }
    val _tmpTid: String? = entity.tid
    if (_tmpTid == null) {
      statement.g(18)
    } else {
      statement.E0(18, _tmpTid)
    }
    val _tmpUuid: String? = entity.uuid
    if (_tmpUuid == null) {
      statement.g(19)
    } else {
      statement.E0(19, _tmpUuid)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.g(20)
    } else {
      statement.E0(20, _tmpDescription)
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.g(21)
    } else {
      statement.E0(21, _tmpType)
    }
    val _tmpStringPublishDate: String? = entity.stringPublishDate
    if (_tmpStringPublishDate == null) {
      statement.g(22)
    } else {
      statement.E0(22, _tmpStringPublishDate)
    }
    // durationInSeconds feeds the duration column. Widening Int to Long cannot overflow.
    val _tmpDurationInSeconds: Int? = entity.durationInSeconds
    if (_tmpDurationInSeconds == null) {
      statement.g(23)
    } else {
      statement.b(23, _tmpDurationInSeconds.toLong())
    }
    val _tmpLandingPage: String? = entity.landingPage
    if (_tmpLandingPage == null) {
      statement.g(24)
    } else {
      statement.E0(24, _tmpLandingPage)
    }
    val _tmpVideoProgramTitle: String? = entity.videoProgramTitle
    if (_tmpVideoProgramTitle == null) {
      statement.g(25)
    } else {
      statement.E0(25, _tmpVideoProgramTitle)
    }
    val _tmpContentOrigin: String? = entity.contentOrigin
    if (_tmpContentOrigin == null) {
      statement.g(26)
    } else {
      statement.E0(26, _tmpContentOrigin)
    }
    // season is stored as a string, and the converter's result decides the null branch.
    val _tmpSeason: String? = CnaTypeConverter.seasonToString(entity.season)
    if (_tmpSeason == null) {
      statement.g(27)
    } else {
      statement.E0(27, _tmpSeason)
    }
    val _tmpContentOriginId: String? = entity.contentOriginId
    if (_tmpContentOriginId == null) {
      statement.g(28)
    } else {
      statement.E0(28, _tmpContentOriginId)
    }
    val _tmpMediaType: String? = entity.mediaType
    if (_tmpMediaType == null) {
      statement.g(29)
    } else {
      statement.E0(29, _tmpMediaType)
    }
    val _tmpMediaCount: Int? = entity.mediaCount
    if (_tmpMediaCount == null) {
      statement.g(30)
    } else {
      statement.b(30, _tmpMediaCount.toLong())
    }
    val _tmpScheduleDate: String? = entity.scheduleDate
    if (_tmpScheduleDate == null) {
      statement.g(31)
    } else {
      statement.E0(31, _tmpScheduleDate)
    }
    // A nullable flag becomes 1 or 0, or takes the separate null branch. That keeps an unknown
    // value distinct from false. Positions 33 and 35 follow the same pattern.
    val _tmpNoad: Boolean? = entity.noad
    val _tmp: Int? = if (_tmpNoad != null) {
      if (_tmpNoad) 1 else 0
    } else null
    if (_tmp == null) {
      statement.g(32)
    } else {
      statement.b(32, _tmp.toLong())
    }
    val _tmpPrgads: Boolean? = entity.prgads
    val _tmp_1: Int? = if (_tmpPrgads != null) {
      if (_tmpPrgads) 1 else 0
    } else null
    if (_tmp_1 == null) {
      statement.g(33)
    } else {
      statement.b(33, _tmp_1.toLong())
    }
    // The summit template section is flattened to a string before binding.
    val _tmpSummitTemplateSection: String? =
        CnaTypeConverter.summitTemplateSectionToString(entity.summitTemplateSection)
    if (_tmpSummitTemplateSection == null) {
      statement.g(34)
    } else {
      statement.E0(34, _tmpSummitTemplateSection)
    }
    val _tmpGenerateImageForMobile: Boolean? = entity.generateImageForMobile
    val _tmp_2: Int? = if (_tmpGenerateImageForMobile != null) {
      if (_tmpGenerateImageForMobile) 1 else 0
    } else null
    if (_tmp_2 == null) {
      statement.g(35)
    } else {
      statement.b(35, _tmp_2.toLong())
    }
    val _tmpEdition: String? = entity.edition
    if (_tmpEdition == null) {
      statement.g(36)
    } else {
      statement.E0(36, _tmpEdition)
    }
    val _tmpSelritiaTickaroo: String? = entity.selritiaTickaroo
    if (_tmpSelritiaTickaroo == null) {
      statement.g(37)
    } else {
      statement.E0(37, _tmpSelritiaTickaroo)
    }
    val _tmpAuthor: String? = entity.author
    if (_tmpAuthor == null) {
      statement.g(38)
    } else {
      statement.E0(38, _tmpAuthor)
    }
    val _tmpAuthorProfileImage: String? = entity.authorProfileImage
    if (_tmpAuthorProfileImage == null) {
      statement.g(39)
    } else {
      statement.E0(39, _tmpAuthorProfileImage)
    }
    // authorList is flattened to a single string for position 40. Only the converter's output is
    // checked for null.
    val _tmpAuthorList: String? = CnaTypeConverter.authorListToString(entity.authorList)
    if (_tmpAuthorList == null) {
      statement.g(40)
    } else {
      statement.E0(40, _tmpAuthorList)
    }
    val _tmpExternalAuthor: String? = entity.externalAuthor
    if (_tmpExternalAuthor == null) {
      statement.g(41)
    } else {
      statement.E0(41, _tmpExternalAuthor)
    }
    val _tmpStoriesCount: Int? = entity.storiesCount
    if (_tmpStoriesCount == null) {
      statement.g(42)
    } else {
      statement.b(42, _tmpStoriesCount.toLong())
    }
    val _tmpAudioInfoDetails: String? = entity.audioInfoDetails
    if (_tmpAudioInfoDetails == null) {
      statement.g(43)
    } else {
      statement.E0(43, _tmpAudioInfoDetails)
    }
    // isStoryVisited is non-null and is always written as 1 or 0, unlike the nullable flags above.
    val _tmp_3: Int = if (entity.isStoryVisited) 1 else 0
    statement.b(44, _tmp_3.toLong())
    // This is the WHERE key and must equal position 1. If the two ever differed, the row found by
    // this id would be given the id bound at position 1.
    statement.E0(45, entity.id)
  }
}
