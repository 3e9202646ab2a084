package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.LiveEventEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.network.response.StoryResponse
import org.threeten.bp.Instant

/**
 * Implements ComponentDao over SQLiteConnection statements. Every statement prepared here is
 * closed in a finally block, so it is released even when a step or a read throws.
 */
public class ComponentDao_Impl(
  database: RoomDatabase,
) : ComponentDao {
  /**
   * Loads the stories of every component id that is a key in map, through the component_story
   * junction, and appends one StoryWithLiveEventEntity per junction row to that key's list. A
   * story linked to two requested components is added to both lists. An empty map returns at once
   * without touching the database.
   */
  private fun __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(
    connection: SQLiteConnection,
    map: ArrayMap<String, MutableList<StoryWithLiveEventEntity>>,
  ) {
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Each key takes one bound "?" and SQLite's usual host-parameter limit is 999. Larger maps are
    // split by recursiveFetchArrayMap into batches of at most 999 keys, and each batch runs
    // through this same method. For example, 2,500 keys give three queries of 999, 999 and 502.
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(connection, _tmpMap)
      }
      return
    }
    val _stmtSb: StringBuilder = StringBuilder()
    // The select lists the 64 story columns at indices 0 to 63, then the junction component_id at
    // index 64. The hard-coded indices below depend on this order, so adding, removing or
    // reordering a column here means renumbering every read.
    _stmtSb.append("SELECT `story`.`id` AS `id`,`story`.`category` AS `category`,`story`.`title` AS `title`,`story`.`brief` AS `brief`,`story`.`publish_date` AS `publish_date`,`story`.`last_updated` AS `last_updated`,`story`.`image_url` AS `image_url`,`story`.`image_url_original` AS `image_url_original`,`story`.`image_url_16x9` AS `image_url_16x9`,`story`.`image_url_1x1` AS `image_url_1x1`,`story`.`image_url_4x3` AS `image_url_4x3`,`story`.`image_url_4x5` AS `image_url_4x5`,`story`.`image_url_5x4` AS `image_url_5x4`,`story`.`image_url_9x16` AS `image_url_9x16`,`story`.`url` AS `url`,`story`.`tldr` AS `tldr`,`story`.`source` AS `source`,`story`.`sponsor_text` AS `sponsor_text`,`story`.`sponsors` AS `sponsors`,`story`.`author_ids` AS `author_ids`,`story`.`category_ids` AS `category_ids`,`story`.`topic_ids` AS `topic_ids`,`story`.`content` AS `content`,`story`.`flag` AS `flag`,`story`.`live_blog_source` AS `live_blog_source`,`story`.`hero_video` AS `hero_video`,`story`.`hero_gallery` AS `hero_gallery`,`story`.`hero_image` AS `hero_image`,`story`.`hero_caption` AS `hero_caption`,`story`.`mobile_widget_ids` AS `mobile_widget_ids`,`story`.`nid` AS `nid`,`story`.`tid` AS `tid`,`story`.`uuid` AS `uuid`,`story`.`description` AS `description`,`story`.`type` AS `type`,`story`.`component` AS `component`,`story`.`string_publish_date` AS `string_publish_date`,`story`.`duration` AS `duration`,`story`.`programme` AS `programme`,`story`.`landing_page` AS `landing_page`,`story`.`video_program_title` AS `video_program_title`,`story`.`radio_station` AS `radio_station`,`story`.`audio_info` AS `audio_info`,`story`.`program_info` AS `program_info`,`story`.`content_origin` AS `content_origin`,`story`.`season` AS `season`,`story`.`content_origin_id` AS `content_origin_id`,`story`.`media_type` AS `media_type`,`story`.`media_count` AS `media_count`,`story`.`schedule_date` AS `schedule_date`,`story`.`no_ad` AS `no_ad`,`story`.`prgads` AS `prgads`,`story`.`summit_template_section` AS `summit_template_section`,`story`.`generate_image_for_mobile` AS `generate_image_for_mobile`,`story`.`edition` AS `edition`,`story`.`tts` AS `tts`,`story`.`selritia_tickaroo` AS `selritia_tickaroo`,`story`.`author` AS `author`,`story`.`author_profile_image` AS `author_profile_image`,`story`.`author_list` AS `author_list`,`story`.`external_author` AS `external_author`,`story`.`stories_count` AS `stories_count`,`story`.`audio_info_details` AS `audio_info_details`,`story`.`is_story_visited` AS `is_story_visited`,_junction.`component_id` FROM `component_story` AS _junction INNER JOIN `story` ON (_junction.`story_id` = `story`.`id`) WHERE _junction.`component_id` IN (")
    val _inputSize: Int = _keySet.size
    // Appends one comma-separated placeholder per key, so 3 keys give "?,?,?". The binding loop
    // below must fill exactly this many.
    appendPlaceholders(_stmtSb, _inputSize)
    _stmtSb.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stmtSb.toString())
    var _argIndex: Int = 1
    // Placeholders are 1-based and bound in the key set's iteration order. Any order works here
    // because the IN list does not depend on position.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.component_id
      val _itemKeyIndex: Int = 64
      // story.live_blog_source
      val _columnIndexOfItemColumnIndex: Int = 24
      // story.id
      val _columnIndexOfItemColumnIndex_1: Int = 0
      val _collectionLiveEvent: ArrayMap<String, MutableList<LiveEventEntity>> = ArrayMap<String, MutableList<LiveEventEntity>>()
      val _collectionLandingAsset: ArrayMap<String, LandingStoryGalleryEntity?> = ArrayMap<String, LandingStoryGalleryEntity?>()
      val _collectionLanvoBex: ArrayMap<String, MutableList<LanvoBexEntity>> = ArrayMap<String, MutableList<LanvoBexEntity>>()
      // The first pass only gathers child keys. Live events are keyed by live_blog_source, and
      // rows where it is NULL add no key. Landing assets and visual stories are keyed by story.id.
      // The containsKey checks keep one list per key even when a story appears in several rows.
      while (_stmt.step()) {
        val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfItemColumnIndex)) null else _stmt.getText(_columnIndexOfItemColumnIndex)
        if (_tmpKey != null) {
          if (!_collectionLiveEvent.containsKey(_tmpKey)) {
            _collectionLiveEvent[_tmpKey] = mutableListOf<LiveEventEntity>()
          }
        }
        // Reading story.id without a null check holds because the INNER JOIN matches on equality
        // with story.id, and a NULL id can never satisfy that.
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfItemColumnIndex_1)
        // A null placeholder records the key. The landing-gallery fetch fills in a value where one
        // exists, and otherwise the entry stays null.
        _collectionLandingAsset[_tmpKey_1] = null
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfItemColumnIndex_1)
        if (!_collectionLanvoBex.containsKey(_tmpKey_2)) {
          _collectionLanvoBex[_tmpKey_2] = mutableListOf<LanvoBexEntity>()
        }
      }
      // Rewinds the statement so the second pass re-reads the same rows with the same bound keys.
      _stmt.reset()
      // All three child fetches must finish before the second pass, because that pass reads the
      // filled child maps. The live-event and visual-story lookups below use getValue, which
      // throws if a key is absent. The first pass put every key in, so the lookups always find
      // one.
      __fetchRelationshipliveEventAscomZennorenContentDbEntityLiveEventEntity(connection,
          _collectionLiveEvent)
      __fetchRelationshipLANDINGSTORYGALLERYAscomZennorenContentDbEntityLandingStoryGalleryEntity(connection,
          _collectionLandingAsset)
      __fetchRelationshipvisualStoryAscomZennorenContentDbEntityLanvoBexEntity(connection,
          _collectionLanvoBex)
      while (_stmt.step()) {
        // component_id matched one of the bound keys in the IN list, so it is non-null. A row
        // whose key is not in map is skipped by the null check below.
        val _tmpKey_3: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<StoryWithLiveEventEntity>? = map[_tmpKey_3]
        if (_tmpRelation != null) {
          val _item_1: StoryWithLiveEventEntity
          val _tmpStory: StoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpCategory: String?
          if (_stmt.isNull(1)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(1)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(2)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(2)
          }
          val _tmpBrief: String?
          if (_stmt.isNull(3)) {
            _tmpBrief = null
          } else {
            _tmpBrief = _stmt.getText(3)
          }
          // publish_date and last_updated are stored as nullable integers and pass through
          // CnaTypeConverter.longToInstant. A NULL column reaches the converter as null.
          val _tmp: Long?
          if (_stmt.isNull(4)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(4)
          }
          val _tmpPublishDate: Instant?
          _tmpPublishDate = CnaTypeConverter.longToInstant(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(5)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(5)
          }
          val _tmpLastUpdated: Instant?
          _tmpLastUpdated = CnaTypeConverter.longToInstant(_tmp_1)
          val _tmpImageUrl: String?
          if (_stmt.isNull(6)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(6)
          }
          val _tmpImageUrlOriginal: String?
          if (_stmt.isNull(7)) {
            _tmpImageUrlOriginal = null
          } else {
            _tmpImageUrlOriginal = _stmt.getText(7)
          }
          val _tmpImageUrl16x9: String?
          if (_stmt.isNull(8)) {
            _tmpImageUrl16x9 = null
          } else {
            _tmpImageUrl16x9 = _stmt.getText(8)
          }
          val _tmpImageUrl1x1: String?
          if (_stmt.isNull(9)) {
            _tmpImageUrl1x1 = null
          } else {
            _tmpImageUrl1x1 = _stmt.getText(9)
          }
          val _tmpImageUrl4x3: String?
          if (_stmt.isNull(10)) {
            _tmpImageUrl4x3 = null
          } else {
            _tmpImageUrl4x3 = _stmt.getText(10)
          }
          val _tmpImageUrl4x5: String?
          if (_stmt.isNull(11)) {
            _tmpImageUrl4x5 = null
          } else {
            _tmpImageUrl4x5 = _stmt.getText(11)
          }
          val _tmpImageUrl5x4: String?
          if (_stmt.isNull(12)) {
            _tmpImageUrl5x4 = null
          } else {
            _tmpImageUrl5x4 = _stmt.getText(12)
          }
          val _tmpImageUrl9x16: String?
          if (_stmt.isNull(13)) {
            _tmpImageUrl9x16 = null
          } else {
            _tmpImageUrl9x16 = _stmt.getText(13)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(14)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(14)
          }
          val _tmpTldr: String?
          if (_stmt.isNull(15)) {
            _tmpTldr = null
          } else {
            _tmpTldr = _stmt.getText(15)
          }
          val _tmpSource: String?
          if (_stmt.isNull(16)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(16)
          }
          val _tmpSponsorText: String?
          if (_stmt.isNull(17)) {
            _tmpSponsorText = null
          } else {
            _tmpSponsorText = _stmt.getText(17)
          }
          val _tmpSponsors: String?
          if (_stmt.isNull(18)) {
            _tmpSponsors = null
          } else {
            _tmpSponsors = _stmt.getText(18)
          }
          // These text columns hold serialized lists. CnaTypeConverter turns them into
          // List<String>, and a NULL column is passed to the converter as null.
          val _tmp_3: String?
          if (_stmt.isNull(19)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(19)
          }
          val _tmpAuthorIds: List<String>?
          _tmpAuthorIds = CnaTypeConverter.stringToStringList(_tmp_3)
          val _tmp_4: String?
          if (_stmt.isNull(20)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(20)
          }
          val _tmpCategoryIds: List<String>?
          _tmpCategoryIds = CnaTypeConverter.stringToStringList(_tmp_4)
          val _tmp_5: String?
          if (_stmt.isNull(21)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(21)
          }
          val _tmpTopicIds: List<String>?
          _tmpTopicIds = CnaTypeConverter.stringToStringList(_tmp_5)
          val _tmpContent: String?
          if (_stmt.isNull(22)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(22)
          }
          val _tmpFlag: String?
          if (_stmt.isNull(23)) {
            _tmpFlag = null
          } else {
            _tmpFlag = _stmt.getText(23)
          }
          val _tmpSelriTiaSource: String?
          if (_stmt.isNull(24)) {
            _tmpSelriTiaSource = null
          } else {
            _tmpSelriTiaSource = _stmt.getText(24)
          }
          val _tmp_6: String?
          if (_stmt.isNull(25)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(25)
          }
          val _tmpHeroVideo: StoryEntity.HeroVideoEntity?
          _tmpHeroVideo = CnaTypeConverter.stringToHeroVideoEntity(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(26)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(26)
          }
          val _tmpHeroGallery: StoryEntity.HeroGalleryEntity?
          _tmpHeroGallery = CnaTypeConverter.stringToHeroGalleryEntity(_tmp_7)
          val _tmp_8: String?
          if (_stmt.isNull(27)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(27)
          }
          val _tmpHeroImage: StoryEntity.HeroImageEntity?
          _tmpHeroImage = CnaTypeConverter.stringToHeroImageEntity(_tmp_8)
          val _tmpHeroCaption: String?
          if (_stmt.isNull(28)) {
            _tmpHeroCaption = null
          } else {
            _tmpHeroCaption = _stmt.getText(28)
          }
          val _tmp_9: String?
          if (_stmt.isNull(29)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(29)
          }
          val _tmpMobileWidgetIds: List<String>?
          _tmpMobileWidgetIds = CnaTypeConverter.stringToStringList(_tmp_9)
          val _tmpNid: String?
          if (_stmt.isNull(30)) {
            _tmpNid = null
          } else {
            _tmpNid = _stmt.getText(30)
          }
          val _tmpTid: String?
          if (_stmt.isNull(31)) {
            _tmpTid = null
          } else {
            _tmpTid = _stmt.getText(31)
          }
          val _tmpUuid: String?
          if (_stmt.isNull(32)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(32)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(33)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(33)
          }
          val _tmpType: String?
          if (_stmt.isNull(34)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(34)
          }
          val _tmpComponent: String?
          if (_stmt.isNull(35)) {
            _tmpComponent = null
          } else {
            _tmpComponent = _stmt.getText(35)
          }
          val _tmpStringPublishDate: String?
          if (_stmt.isNull(36)) {
            _tmpStringPublishDate = null
          } else {
            _tmpStringPublishDate = _stmt.getText(36)
          }
          val _tmp_10: Long?
          if (_stmt.isNull(37)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(37)
          }
          // Long.toInt keeps only the low 32 bits. For example, a stored 4294967297 becomes 1, so
          // values outside the Int range come back changed.
          val _tmpDuration: Int?
          _tmpDuration = _tmp_10?.toInt()
          val _tmp_11: String?
          if (_stmt.isNull(38)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(38)
          }
          val _tmpProgramme: StoryEntity.ProgrammeEntity?
          _tmpProgramme = CnaTypeConverter.stringToProgrammeEntity(_tmp_11)
          val _tmpLandingPage: String?
          if (_stmt.isNull(39)) {
            _tmpLandingPage = null
          } else {
            _tmpLandingPage = _stmt.getText(39)
          }
          val _tmpVideoProgramTitle: String?
          if (_stmt.isNull(40)) {
            _tmpVideoProgramTitle = null
          } else {
            _tmpVideoProgramTitle = _stmt.getText(40)
          }
          val _tmp_12: String?
          if (_stmt.isNull(41)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(41)
          }
          val _tmpRadioStation: List<String>?
          _tmpRadioStation = CnaTypeConverter.stringToStringList(_tmp_12)
          val _tmp_13: String?
          if (_stmt.isNull(42)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(42)
          }
          val _tmpAudioInfo: StoryEntity.AudioInfoEntity?
          _tmpAudioInfo = CnaTypeConverter.stringToAudioInfo(_tmp_13)
          val _tmp_14: String?
          if (_stmt.isNull(43)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(43)
          }
          val _tmpProgramInfo: StoryEntity.ProgramInfoEntity?
          _tmpProgramInfo = CnaTypeConverter.stringToProgramInfo(_tmp_14)
          val _tmpContentOrigin: String?
          if (_stmt.isNull(44)) {
            _tmpContentOrigin = null
          } else {
            _tmpContentOrigin = _stmt.getText(44)
          }
          val _tmp_15: String?
          if (_stmt.isNull(45)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(45)
          }
          val _tmpSeason: StoryEntity.SeasonEntity?
          _tmpSeason = CnaTypeConverter.stringToSeason(_tmp_15)
          val _tmpContentOriginId: String?
          if (_stmt.isNull(46)) {
            _tmpContentOriginId = null
          } else {
            _tmpContentOriginId = _stmt.getText(46)
          }
          val _tmpMediaType: String?
          if (_stmt.isNull(47)) {
            _tmpMediaType = null
          } else {
            _tmpMediaType = _stmt.getText(47)
          }
          val _tmp_16: Long?
          if (_stmt.isNull(48)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getLong(48)
          }
          val _tmpMediaCount: Int?
          _tmpMediaCount = _tmp_16?.toInt()
          val _tmpScheduleDate: String?
          if (_stmt.isNull(49)) {
            _tmpScheduleDate = null
          } else {
            _tmpScheduleDate = _stmt.getText(49)
          }
          // Booleans are stored as integers. Any non-zero value reads as true, so 2 gives true and
          // 0 gives false. A NULL column stays null, which keeps these three flags tri-state.
          val _tmp_17: Int?
          if (_stmt.isNull(50)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getLong(50).toInt()
          }
          val _tmpNoAd: Boolean?
          _tmpNoAd = _tmp_17?.let { it != 0 }
          val _tmp_18: Int?
          if (_stmt.isNull(51)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _stmt.getLong(51).toInt()
          }
          val _tmpPrgads: Boolean?
          _tmpPrgads = _tmp_18?.let { it != 0 }
          val _tmp_19: String?
          if (_stmt.isNull(52)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getText(52)
          }
          val _tmpSummitTemplateSection: StoryEntity.SummitTemplateEntity?
          _tmpSummitTemplateSection = CnaTypeConverter.stringToSummitTemplateSection(_tmp_19)
          val _tmp_20: Int?
          if (_stmt.isNull(53)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _stmt.getLong(53).toInt()
          }
          val _tmpGenerateImageForMobile: Boolean?
          _tmpGenerateImageForMobile = _tmp_20?.let { it != 0 }
          val _tmpEdition: String?
          if (_stmt.isNull(54)) {
            _tmpEdition = null
          } else {
            _tmpEdition = _stmt.getText(54)
          }
          val _tmp_21: String?
          if (_stmt.isNull(55)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _stmt.getText(55)
          }
          val _tmpTts: StoryEntity.TTSEntity?
          _tmpTts = CnaTypeConverter.stringToTTSEntity(_tmp_21)
          val _tmpSelritiaTickaroo: String?
          if (_stmt.isNull(56)) {
            _tmpSelritiaTickaroo = null
          } else {
            _tmpSelritiaTickaroo = _stmt.getText(56)
          }
          val _tmpAuthor: String?
          if (_stmt.isNull(57)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(57)
          }
          val _tmpAuthorProfileImage: String?
          if (_stmt.isNull(58)) {
            _tmpAuthorProfileImage = null
          } else {
            _tmpAuthorProfileImage = _stmt.getText(58)
          }
          val _tmp_22: String?
          if (_stmt.isNull(59)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _stmt.getText(59)
          }
          val _tmpAuthorList: List<StoryResponse.AuthorDetailItem>?
          _tmpAuthorList = CnaTypeConverter.stringToAuthorList(_tmp_22)
          val _tmpExternalAuthor: String?
          if (_stmt.isNull(60)) {
            _tmpExternalAuthor = null
          } else {
            _tmpExternalAuthor = _stmt.getText(60)
          }
          val _tmp_23: Long?
          if (_stmt.isNull(61)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _stmt.getLong(61)
          }
          val _tmpStoriesCount: Int?
          _tmpStoriesCount = _tmp_23?.toInt()
          val _tmpAudioInfoDetails: String?
          if (_stmt.isNull(62)) {
            _tmpAudioInfoDetails = null
          } else {
            _tmpAudioInfoDetails = _stmt.getText(62)
          }
          // is_story_visited is read without a null check, so the column is expected to be
          // non-null. This is the only non-nullable Boolean among the story fields.
          val _tmp_24: Int
          _tmp_24 = _stmt.getLong(63).toInt()
          val _tmpIsStoryVisited: Boolean
          _tmpIsStoryVisited = _tmp_24 != 0
          _tmpStory =
              StoryEntity(_tmpId,_tmpCategory,_tmpTitle,_tmpBrief,_tmpPublishDate,_tmpLastUpdated,_tmpImageUrl,_tmpImageUrlOriginal,_tmpImageUrl16x9,_tmpImageUrl1x1,_tmpImageUrl4x3,_tmpImageUrl4x5,_tmpImageUrl5x4,_tmpImageUrl9x16,_tmpUrl,_tmpTldr,_tmpSource,_tmpSponsorText,_tmpSponsors,_tmpAuthorIds,_tmpCategoryIds,_tmpTopicIds,_tmpContent,_tmpFlag,_tmpSelriTiaSource,_tmpHeroVideo,_tmpHeroGallery,_tmpHeroImage,_tmpHeroCaption,_tmpMobileWidgetIds,_tmpNid,_tmpTid,_tmpUuid,_tmpDescription,_tmpType,_tmpComponent,_tmpStringPublishDate,_tmpDuration,_tmpProgramme,_tmpLandingPage,_tmpVideoProgramTitle,_tmpRadioStation,_tmpAudioInfo,_tmpProgramInfo,_tmpContentOrigin,_tmpSeason,_tmpContentOriginId,_tmpMediaType,_tmpMediaCount,_tmpScheduleDate,_tmpNoAd,_tmpPrgads,_tmpSummitTemplateSection,_tmpGenerateImageForMobile,_tmpEdition,_tmpTts,_tmpSelritiaTickaroo,_tmpAuthor,_tmpAuthorProfileImage,_tmpAuthorList,_tmpExternalAuthor,_tmpStoriesCount,_tmpAudioInfoDetails,_tmpIsStoryVisited)
          val _tmpCollectionLiveEvent: MutableList<LiveEventEntity>
          val _tmpKey_4: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getText(_columnIndexOfItemColumnIndex)
          }
          if (_tmpKey_4 != null) {
            _tmpCollectionLiveEvent = _collectionLiveEvent.getValue(_tmpKey_4)
          } else {
            _tmpCollectionLiveEvent = mutableListOf<LiveEventEntity>()
          }
          val _tmpCollectionLandingAsset: LandingStoryGalleryEntity?
          _tmpCollectionLandingAsset = _collectionLandingAsset[_stmt.getText(_columnIndexOfItemColumnIndex_1)]
          val _tmpCollectionLanvoBex: MutableList<LanvoBexEntity>
          _tmpCollectionLanvoBex = _collectionLanvoBex.getValue(_stmt.getText(_columnIndexOfItemColumnIndex_1))
          _item_1 = StoryWithLiveEventEntity(_tmpStory,_tmpCollectionLiveEvent,_tmpCollectionLandingAsset,_tmpCollectionLanvoBex)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads visual-story frames for every story id key in map through the story_visual_story
   * junction, and appends each frame to its story's list in the order the query returns rows. The
   * early return and the batching at 999 keys follow the same rules as the story fetch above.
   */
  private fun __fetchRelationshipvisualStoryAscomZennorenContentDbEntityLanvoBexEntity(
    connection: SQLiteConnection,
    map: ArrayMap<String, MutableList<LanvoBexEntity>>,
  ) {
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        __fetchRelationshipvisualStoryAscomZennorenContentDbEntityLanvoBexEntity(connection, _tmpMap)
      }
      return
    }
    val _stmtSb: StringBuilder = StringBuilder()
    // The 11 visual_story columns occupy indices 0 to 10, and the junction story_id is appended at
    // index 11. The index constants below must follow this order.
    _stmtSb.append("SELECT `visual_story`.`frame_id` AS `frame_id`,`visual_story`.`story_id` AS `story_id`,`visual_story`.`title` AS `title`,`visual_story`.`image_url` AS `image_url`,`visual_story`.`media_label` AS `media_label`,`visual_story`.`description` AS `description`,`visual_story`.`date_posted` AS `date_posted`,`visual_story`.`author_credit` AS `author_credit`,`visual_story`.`credit` AS `credit`,`visual_story`.`share_url` AS `share_url`,`visual_story`.`order_index` AS `order_index`,_junction.`story_id` FROM `story_visual_story` AS _junction INNER JOIN `visual_story` ON (_junction.`visual_story_frame_id` = `visual_story`.`frame_id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stmtSb, _inputSize)
    _stmtSb.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stmtSb.toString())
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
      val _itemKeyIndex: Int = 11
      // visual_story.frame_id
      val _columnIndexOfItemColumnIndex: Int = 0
      // visual_story.story_id
      val _columnIndexOfItemColumnIndex_1: Int = 1
      // visual_story.title
      val _columnIndexOfItemColumnIndex_2: Int = 2
      // visual_story.image_url
      val _columnIndexOfItemColumnIndex_3: Int = 3
      // visual_story.media_label
      val _columnIndexOfItemColumnIndex_4: Int = 4
      // visual_story.description
      val _columnIndexOfItemColumnIndex_5: Int = 5
      // visual_story.date_posted
      val _columnIndexOfItemColumnIndex_6: Int = 6
      // visual_story.author_credit
      val _columnIndexOfItemColumnIndex_7: Int = 7
      // visual_story.credit
      val _columnIndexOfItemColumnIndex_8: Int = 8
      // visual_story.share_url
      val _columnIndexOfItemColumnIndex_9: Int = 9
      // visual_story.order_index
      val _columnIndexOfItemColumnIndex_10: Int = 10
      while (_stmt.step()) {
        // The junction story_id matched a bound key, so it is non-null. Rows whose key is missing
        // from map are skipped.
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<LanvoBexEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: LanvoBexEntity
          val _tmpFrameId: String
          // frame_id and story_id are read without null checks. frame_id is the join column, so it
          // cannot be NULL on a matched row. story_id is expected to be stored non-null.
          _tmpFrameId = _stmt.getText(_columnIndexOfItemColumnIndex)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfItemColumnIndex_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_2)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfItemColumnIndex_2)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_3)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfItemColumnIndex_3)
          }
          val _tmpMediaLabel: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_4)) {
            _tmpMediaLabel = null
          } else {
            _tmpMediaLabel = _stmt.getText(_columnIndexOfItemColumnIndex_4)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_5)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfItemColumnIndex_5)
          }
          val _tmpDatePosted: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_6)) {
            _tmpDatePosted = null
          } else {
            _tmpDatePosted = _stmt.getText(_columnIndexOfItemColumnIndex_6)
          }
          val _tmpAuthorCredit: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_7)) {
            _tmpAuthorCredit = null
          } else {
            _tmpAuthorCredit = _stmt.getText(_columnIndexOfItemColumnIndex_7)
          }
          val _tmpCredit: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_8)) {
            _tmpCredit = null
          } else {
            _tmpCredit = _stmt.getText(_columnIndexOfItemColumnIndex_8)
          }
          val _tmpShareUrl: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_9)) {
            _tmpShareUrl = null
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfItemColumnIndex_9)
          }
          val _tmpOrder: Int
          // order_index is read as a non-null Long and narrowed to Int. Values outside the Int
          // range keep only their low 32 bits.
          _tmpOrder = _stmt.getLong(_columnIndexOfItemColumnIndex_10).toInt()
          _item_1 = LanvoBexEntity(_tmpFrameId,_tmpStoryId,_tmpTitle,_tmpImageUrl,_tmpMediaLabel,_tmpDescription,_tmpDatePosted,_tmpAuthorCredit,_tmpCredit,_tmpShareUrl,_tmpOrder)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds pLandingName to the first "?" of _sql, then steps once. Nothing is read back, so _sql
   * runs for its effect only, and any result rows would be ignored.
   */
  private fun clearComponentByLandingIdAction(
    _sql: String,
    pLandingName: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pLandingName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearComponentDevelopingStoryJunctionByComponentIdAction(
    _sql: String,
    pComponentId: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pComponentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearComponentDiscoverWidgetJunctionByComponentIdAction(
    _sql: String,
    pComponentId: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pComponentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearComponentJunctionAction(
    _sql: String,
    pComponentId: String,
    pStoryId: String,
    _connection: SQLiteConnection,
  ) {
    // Binding order must match the placeholders in _sql: pComponentId fills the first "?" and
    // pStoryId the second. Swapping them binds each value to the other's slot.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pComponentId)
      _argIndex = 2
      _stmt.bindText(_argIndex, pStoryId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds pLandingName to the single placeholder of _sql and steps once. The statement is closed
   * even if the step throws.
   */
  private fun clearComponentStoryJunctionByComponentIdAction(
    _sql: String,
    pLandingName: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pLandingName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs a statement with no bound parameters in a single step. The clearObsolete actions below
   * follow the same pattern, and their results are never read.
   */
  private fun clearLiveEventsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteAuthorsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteCategoriesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteCiaWidgetsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteComponentsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteDiscoverWidgetAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteLandingStoryGalleriesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteProgrammesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteRadioScheduleAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteRelatedArticlesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteSeasonsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun clearObsoleteStoriesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
