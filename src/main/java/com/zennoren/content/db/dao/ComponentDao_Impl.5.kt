package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentWithRadioScheduleEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/**
 * Room DAO that maps SQLite rows onto component and story entities. Every query prepares its own
 * statement and closes it before returning. Column positions are looked up by name, so a renamed
 * or dropped column fails with an exception instead of reading the wrong value.
 */
class ComponentDao_Impl(
  protected val __db: RoomDatabase,
) : ComponentDao {

  /**
   * Emits the component with the given id, paired with its radio schedule, or null when no
   * component row matches. The flow re-runs the query whenever any of the listed tables is
   * invalidated, not only component and radioschedule. A change in any of those tables therefore
   * produces a new emission, even if this component is unchanged.
   */
  override fun getComponentWithRadioScheduleSingleValue(id: String): Flow<ComponentWithRadioScheduleEntity?> {
    // LIMIT 1 means at most one row is mapped, so the second step() below yields either that row
    // or nothing.
    val _sql: String = "SELECT *  FROM component WHERE id == ? LIMIT 1 "
    // The second argument asks for the read to run in a transaction. This keeps the first pass,
    // the relation fetch and the second pass reading the same data.
    return createFlow(__db, true, arrayOf("component", "radioschedule", "film", "season", "storystandalonecomponent", "live_blog_section", "component_selritia_grouped_stories", "component_video_specific", "write_your_antigen_story_embedded_entity", "story_embedded_entity", "video_embedded_entity", "video_quotes_embedded_entity", "immersive_standalone_component", "related_stories_component_selritia", "children_vod_component")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Indexes are resolved once, before any row is read. getColumnIndexOrThrow throws if the
        // result set has no column with that name.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
        val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
        val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
        val _columnIndexOfPopUpHTML: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
        val _columnIndexOfViewMoreTitle: Int = getColumnIndexOrThrow(_stmt, "view_more_title")
        val _columnIndexOfViewMoreUrl: Int = getColumnIndexOrThrow(_stmt, "view_more_url")
        val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_id")
        val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_type")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfImageUrlTablet: Int = getColumnIndexOrThrow(_stmt, "image_url_Tablet")
        val _columnIndexOfViewMode: Int = getColumnIndexOrThrow(_stmt, "view_mode")
        val _columnIndexOfProgram: Int = getColumnIndexOrThrow(_stmt, "program")
        val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
        val _columnIndexOfEdition: Int = getColumnIndexOrThrow(_stmt, "edition")
        val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
        val _columnIndexOfSpotlight: Int = getColumnIndexOrThrow(_stmt, "spotlight")
        val _columnIndexOfAdsDiscover: Int = getColumnIndexOrThrow(_stmt, "ads_discover")
        val _columnIndexOfAds: Int = getColumnIndexOrThrow(_stmt, "ads")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
        val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
        val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
        val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_image")
        val _columnIndexOfClasses: Int = getColumnIndexOrThrow(_stmt, "classes")
        val _columnIndexOfStorySeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
        val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
        val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
        val _columnIndexOfLayoutSelectedAtCms: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
        val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
        val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
        // The keys are program_file values. The values start as null placeholders and are filled
        // in by the relation fetch below.
        val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap()
        // First pass: only collects the radio schedule keys, and builds no entities. With LIMIT 1
        // this runs at most once.
        while (_stmt.step()) {
          val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
          // Rows with a NULL program_file add no key, so they never trigger a lookup and end up
          // with a null radioSchedule. Repeated keys collapse into a single map entry.
          if (_tmpKey != null) {
            _collectionRadioSchedule.put(_tmpKey, null)
          }
        }
        // Rewinds the statement so the same query can be stepped again from its first row. The
        // bound id is kept, so it is not bound a second time.
        _stmt.reset()
        // Must run after the first pass has gathered every key and before the row is built,
        // because the row's radioSchedule is read from this map. Keys with no matching schedule
        // keep their null value.
        __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _collectionRadioSchedule)
        // Second pass: the same single row, now mapped in full. No row means the flow emits null.
        val _result: ComponentWithRadioScheduleEntity? = if (_stmt.step()) {
          val _tmpComponent: ComponentEntity
          val _tmpId: String
          // id, personalisation_id, original_id and view_mode are read without a NULL check
          // because the entity declares them non-null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPersonalisationId: String
          _tmpPersonalisationId = _stmt.getText(_columnIndexOfPersonalisationId)
          val _tmpOriginalId: String
          _tmpOriginalId = _stmt.getText(_columnIndexOfOriginalId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLabelDisplay: Boolean
          // A stored integer is treated as true when it is non-zero, so 2 or -1 also read as true.
          // Long.toInt keeps only the low 32 bits; for example 4294967296 becomes 0, which reads
          // as false.
          _tmpLabelDisplay = _stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0
          val _tmpType: Int
          // Truncated to Int by keeping the low 32 bits, so a stored 4294967297 reads as 1.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpNids: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfNids)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfNids)
          }
          // The converter's null result is turned into an IllegalStateException, because nids is
          // non-null on the entity. Whether a NULL column reaches that point depends on what
          // stringToStringList returns for a null input.
          _tmpNids = CnaTypeConverter.stringToStringList(_tmp)
              ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          val _tmpHtml: String?
          if (_stmt.isNull(_columnIndexOfHtml)) {
            _tmpHtml = null
          } else {
            _tmpHtml = _stmt.getText(_columnIndexOfHtml)
          }
          val _tmpPopUpHTML: String?
          if (_stmt.isNull(_columnIndexOfPopUpHTML)) {
            _tmpPopUpHTML = null
          } else {
            _tmpPopUpHTML = _stmt.getText(_columnIndexOfPopUpHTML)
          }
          val _tmpViewMoreTitle: String?
          if (_stmt.isNull(_columnIndexOfViewMoreTitle)) {
            _tmpViewMoreTitle = null
          } else {
            _tmpViewMoreTitle = _stmt.getText(_columnIndexOfViewMoreTitle)
          }
          val _tmpViewMoreUrl: String?
          if (_stmt.isNull(_columnIndexOfViewMoreUrl)) {
            _tmpViewMoreUrl = null
          } else {
            _tmpViewMoreUrl = _stmt.getText(_columnIndexOfViewMoreUrl)
          }
          val _tmpViewMoreUrlFieldId: String?
          if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) {
            _tmpViewMoreUrlFieldId = null
          } else {
            _tmpViewMoreUrlFieldId = _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
          }
          val _tmpViewMoreUrlFieldType: String?
          if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) {
            _tmpViewMoreUrlFieldType = null
          } else {
            _tmpViewMoreUrlFieldType = _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImageUrlTablet: String?
          if (_stmt.isNull(_columnIndexOfImageUrlTablet)) {
            _tmpImageUrlTablet = null
          } else {
            _tmpImageUrlTablet = _stmt.getText(_columnIndexOfImageUrlTablet)
          }
          val _tmpViewMode: String
          _tmpViewMode = _stmt.getText(_columnIndexOfViewMode)
          val _tmpProgram: String?
          if (_stmt.isNull(_columnIndexOfProgram)) {
            _tmpProgram = null
          } else {
            _tmpProgram = _stmt.getText(_columnIndexOfProgram)
          }
          val _tmpProgramFile: String?
          if (_stmt.isNull(_columnIndexOfProgramFile)) {
            _tmpProgramFile = null
          } else {
            _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
          }
          val _tmpEdition: String?
          if (_stmt.isNull(_columnIndexOfEdition)) {
            _tmpEdition = null
          } else {
            _tmpEdition = _stmt.getText(_columnIndexOfEdition)
          }
          val _tmpLandingPageType: Int?
          if (_stmt.isNull(_columnIndexOfLandingPageType)) {
            _tmpLandingPageType = null
          } else {
            _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
          }
          val _tmpSpotlight: String?
          if (_stmt.isNull(_columnIndexOfSpotlight)) {
            _tmpSpotlight = null
          } else {
            _tmpSpotlight = _stmt.getText(_columnIndexOfSpotlight)
          }
          val _tmpAdsDiscover: String?
          if (_stmt.isNull(_columnIndexOfAdsDiscover)) {
            _tmpAdsDiscover = null
          } else {
            _tmpAdsDiscover = _stmt.getText(_columnIndexOfAdsDiscover)
          }
          val _tmpAds: List<ComponentEntity.AdEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAds)
          }
          // Here a null from the converter is passed through as is, because ads is nullable,
          // unlike nids above.
          _tmpAds = CnaTypeConverter.stringToAdsEntity(_tmp_1)
          val _tmpProgramId: String?
          if (_stmt.isNull(_columnIndexOfProgramId)) {
            _tmpProgramId = null
          } else {
            _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
          }
          val _tmpProgramme: ComponentEntity.ProgrammeEntity?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfProgramme)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfProgramme)
          }
          _tmpProgramme = CnaTypeConverter.stringToComponentProgramme(_tmp_2)
          val _tmpBackgroundColor: String?
          if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null
          } else {
            _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
          }
          val _tmpBackgroundImage: String?
          if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
            _tmpBackgroundImage = null
          } else {
            _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
          }
          val _tmpClasses: String?
          if (_stmt.isNull(_columnIndexOfClasses)) {
            _tmpClasses = null
          } else {
            _tmpClasses = _stmt.getText(_columnIndexOfClasses)
          }
          val _tmpStorySeason: ComponentEntity.SeasonEntity?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfStorySeason)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStorySeason)
          }
          _tmpStorySeason = CnaTypeConverter.stringtoComponentSeason(_tmp_3)
          val _tmpIsSectionNavigationItem: Boolean
          // Not checked for NULL first. SQLite returns 0 when an integer is read from a NULL
          // column, so NULL reads as false.
          _tmpIsSectionNavigationItem = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt() != 0
          val _tmpSummitThemeColor: String?
          if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
            _tmpSummitThemeColor = null
          } else {
            _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
          }
          val _tmpLayoutSelectedAtCms: String?
          if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCms)) {
            _tmpLayoutSelectedAtCms = null
          } else {
            _tmpLayoutSelectedAtCms = _stmt.getText(_columnIndexOfLayoutSelectedAtCms)
          }
          val _tmpComponentTypeString: String?
          if (_stmt.isNull(_columnIndexOfComponentTypeString)) {
            _tmpComponentTypeString = null
          } else {
            _tmpComponentTypeString = _stmt.getText(_columnIndexOfComponentTypeString)
          }
          val _tmpTopicId: String?
          if (_stmt.isNull(_columnIndexOfTopicId)) {
            _tmpTopicId = null
          } else {
            _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          }
          val _tmpShowReorderButton: Boolean
          // Same rule as above: a NULL or 0 value gives false.
          _tmpShowReorderButton = _stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0
          _tmpComponent = ComponentEntity(id = _tmpId, personalisationId = _tmpPersonalisationId,
              originalId = _tmpOriginalId, label = _tmpLabel, labelDisplay = _tmpLabelDisplay,
              type = _tmpType, nids = _tmpNids, html = _tmpHtml, popUpHtml = _tmpPopUpHTML,
              viewMoreTitle = _tmpViewMoreTitle, viewMoreUrl = _tmpViewMoreUrl,
              viewMoreUrlFieldId = _tmpViewMoreUrlFieldId, viewMoreUrlFieldType =
              _tmpViewMoreUrlFieldType, imageUrl = _tmpImageUrl, imageUrlTablet =
              _tmpImageUrlTablet, viewMode = _tmpViewMode, program = _tmpProgram, programFile =
              _tmpProgramFile, edition = _tmpEdition, landingPageType = _tmpLandingPageType,
              spotlight = _tmpSpotlight, adsDiscover = _tmpAdsDiscover, ads = _tmpAds, programId
              = _tmpProgramId, programme = _tmpProgramme, backgroundColor = _tmpBackgroundColor,
              backgroundImage = _tmpBackgroundImage, classes = _tmpClasses, story_season =
              _tmpStorySeason, is_section_navigation_item = _tmpIsSectionNavigationItem,
              summitThemeColor = _tmpSummitThemeColor, layoutSelectedAtCms =
              _tmpLayoutSelectedAtCms, componentTypeString = _tmpComponentTypeString, topicId =
              _tmpTopicId, showReorderButton = _tmpShowReorderButton)
          // Reads program_file again to pick this row's schedule out of the map filled during the
          // first pass. This is the same value passed to the entity as programFile.
          val _tmpRadioScheduleKey: String?
          if (_stmt.isNull(_columnIndexOfProgramFile)) {
            _tmpRadioScheduleKey = null
          } else {
            _tmpRadioScheduleKey = _stmt.getText(_columnIndexOfProgramFile)
          }
          val _tmpRadioScheduleEntity: RadioScheduleEntity?
          if (_tmpRadioScheduleKey != null) {
            // ArrayMap.get returns null both for a key with no fetched schedule and for a missing
            // key. The result is nullable either way.
            _tmpRadioScheduleEntity = _collectionRadioSchedule.get(_tmpRadioScheduleKey)
          } else {
            _tmpRadioScheduleEntity = null
          }
          ComponentWithRadioScheduleEntity(component = _tmpComponent, radioSchedule =
              _tmpRadioScheduleEntity)
        } else {
          null
        }
        // The lambda's last expression is the flow's emitted value.
        _result
      } finally {
        // Runs even when mapping throws, so the prepared statement is never left open between
        // emissions.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the stored story rows whose id is in ids. Only the columns of
   * StoryAdditionalDetailsEntity are read from the SELECT *. Results come back in whatever order
   * SQLite returns them, not in the order of ids. Ids with no stored story are simply absent from
   * the result. A duplicate id still matches its row only once.
   */
  override fun getCurrentStoryDetails(ids: List<String>): List<StoryAdditionalDetailsEntity> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM");
    _stringBuilder.append(" `story` ")
    _stringBuilder.append("WHERE")
    _stringBuilder.append(" `story`.`id` IN (")
    val _inputSize: Int = ids.size
    // Appends one "?" per id, separated by commas. For example, 3 ids give "IN (?,?,?)". The
    // number of placeholders must equal the number of values bound in the loop below. Each id
    // takes one bound parameter, so the list size is also limited by SQLite's cap on parameters
    // per statement.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs as a blocking, read-only call inside a transaction. It must not be called on a thread
    // that cannot block.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 and advances once per id, in the same order the placeholders were
        // appended.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Indexes are looked up once and reused for every row. A column missing from the story
        // table makes the call throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBrief: Int = getColumnIndexOrThrow(_stmt, "brief")
        val _columnIndexOfPublishDate: Int = getColumnIndexOrThrow(_stmt, "publish_date")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfImageUrlOriginal: Int = getColumnIndexOrThrow(_stmt,
            "image_url_original")
        val _columnIndexOfImageUrl16x9: Int = getColumnIndexOrThrow(_stmt, "image_url_16x9")
        val _columnIndexOfImageUrl1x1: Int = getColumnIndexOrThrow(_stmt, "image_url_1x1")
        val _columnIndexOfImageUrl4x3: Int = getColumnIndexOrThrow(_stmt, "image_url_4x3")
        val _columnIndexOfImageUrl4x5: Int = getColumnIndexOrThrow(_stmt, "image_url_4x5")
        val _columnIndexOfImageUrl5x4: Int = getColumnIndexOrThrow(_stmt, "image_url_5x4")
        val _columnIndexOfImageUrl9x16: Int = getColumnIndexOrThrow(_stmt, "image_url_9x16")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTldr: Int = getColumnIndexOrThrow(_stmt, "tldr")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfSponsorText: Int = getColumnIndexOrThrow(_stmt, "sponsor_text")
        val _columnIndexOfSponsors: Int = getColumnIndexOrThrow(_stmt, "sponsors")
        val _columnIndexOfAuthorIds: Int = getColumnIndexOrThrow(_stmt, "author_ids")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "category_ids")
        val _columnIndexOfTopicIds: Int = getColumnIndexOrThrow(_stmt, "topic_ids")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFlag: Int = getColumnIndexOrThrow(_stmt, "flag")
        val _columnIndexOfSelriTiaSource: Int = getColumnIndexOrThrow(_stmt, "live_blog_source")
        val _columnIndexOfHeroVideo: Int = getColumnIndexOrThrow(_stmt, "hero_video")
        val _columnIndexOfHeroGallery: Int = getColumnIndexOrThrow(_stmt, "hero_gallery")
        val _columnIndexOfHeroImage: Int = getColumnIndexOrThrow(_stmt, "hero_image")
        val _columnIndexOfHeroCaption: Int = getColumnIndexOrThrow(_stmt, "hero_caption")
        val _columnIndexOfMobileWidgetIds: Int = getColumnIndexOrThrow(_stmt, "mobile_widget_ids")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfComponent: Int = getColumnIndexOrThrow(_stmt, "component")
        val _columnIndexOfStringPublishDate: Int = getColumnIndexOrThrow(_stmt, "string_publish_date")
        val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
        val _columnIndexOfRadioStation: Int = getColumnIndexOrThrow(_stmt, "radio_station")
        val _columnIndexOfAudioInfo: Int = getColumnIndexOrThrow(_stmt, "audio_info")
        val _columnIndexOfProgramInfo: Int = getColumnIndexOrThrow(_stmt, "program_info")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
        val _columnIndexOfMediaCount: Int = getColumnIndexOrThrow(_stmt, "media_count")
        val _columnIndexOfScheduleDate: Int = getColumnIndexOrThrow(_stmt, "schedule_date")
        val _columnIndexOfNoAd: Int = getColumnIndexOrThrow(_stmt, "no_ad")
        val _columnIndexOfPrgAds: Int = getColumnIndexOrThrow(_stmt, "prgads")
        val _columnIndexOfGenerateImageForMobile: Int = getColumnIndexOrThrow(_stmt,
            "generate_image_for_mobile")
        val _columnIndexOfTts: Int = getColumnIndexOrThrow(_stmt, "tts")
        val _columnIndexOfSelriTiaTickaroo: Int = getColumnIndexOrThrow(_stmt, "selritia_tickaroo")
        val _columnIndexOfAudioInfoDetails: Int = getColumnIndexOrThrow(_stmt, "audio_info_details")
        val _columnIndexOfIsStoryVisited: Int = getColumnIndexOrThrow(_stmt, "is_story_visited")
        // An empty ids list or no matching rows gives an empty list, never null.
        val _result: MutableList<StoryAdditionalDetailsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_2: StoryAdditionalDetailsEntity
          val _tmpId: String
          // id is the only text column read without a NULL check, because the entity declares it
          // non-null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpBrief: String?
          if (_stmt.isNull(_columnIndexOfBrief)) {
            _tmpBrief = null
          } else {
            _tmpBrief = _stmt.getText(_columnIndexOfBrief)
          }
          // publish_date is stored as an integer. NULL stays null here and goes through the
          // converter as null, so the converter decides what a null input produces.
          val _tmpPublishDate: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPublishDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPublishDate)
          }
          _tmpPublishDate = CnaTypeConverter.longToInstant(_tmp)
          val _tmpLastUpdated: Instant?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUpdated)
          }
          _tmpLastUpdated = CnaTypeConverter.longToInstant(_tmp_1)
          val _tmpImageUrlOriginal: String?
          if (_stmt.isNull(_columnIndexOfImageUrlOriginal)) {
            _tmpImageUrlOriginal = null
          } else {
            _tmpImageUrlOriginal = _stmt.getText(_columnIndexOfImageUrlOriginal)
          }
          val _tmpImageUrl16x9: String?
          if (_stmt.isNull(_columnIndexOfImageUrl16x9)) {
            _tmpImageUrl16x9 = null
          } else {
            _tmpImageUrl16x9 = _stmt.getText(_columnIndexOfImageUrl16x9)
          }
          val _tmpImageUrl1x1: String?
          if (_stmt.isNull(_columnIndexOfImageUrl1x1)) {
            _tmpImageUrl1x1 = null
          } else {
            _tmpImageUrl1x1 = _stmt.getText(_columnIndexOfImageUrl1x1)
          }
          val _tmpImageUrl4x3: String?
          if (_stmt.isNull(_columnIndexOfImageUrl4x3)) {
            _tmpImageUrl4x3 = null
          } else {
            _tmpImageUrl4x3 = _stmt.getText(_columnIndexOfImageUrl4x3)
          }
          val _tmpImageUrl4x5: String?
          if (_stmt.isNull(_columnIndexOfImageUrl4x5)) {
            _tmpImageUrl4x5 = null
          } else {
            _tmpImageUrl4x5 = _stmt.getText(_columnIndexOfImageUrl4x5)
          }
          val _tmpImageUrl5x4: String?
          if (_stmt.isNull(_columnIndexOfImageUrl5x4)) {
            _tmpImageUrl5x4 = null
          } else {
            _tmpImageUrl5x4 = _stmt.getText(_columnIndexOfImageUrl5x4)
          }
          val _tmpImageUrl9x16: String?
          if (_stmt.isNull(_columnIndexOfImageUrl9x16)) {
            _tmpImageUrl9x16 = null
          } else {
            _tmpImageUrl9x16 = _stmt.getText(_columnIndexOfImageUrl9x16)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpTldr: String?
          if (_stmt.isNull(_columnIndexOfTldr)) {
            _tmpTldr = null
          } else {
            _tmpTldr = _stmt.getText(_columnIndexOfTldr)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpSponsorText: String?
          if (_stmt.isNull(_columnIndexOfSponsorText)) {
            _tmpSponsorText = null
          } else {
            _tmpSponsorText = _stmt.getText(_columnIndexOfSponsorText)
          }
          val _tmpSponsors: String?
          if (_stmt.isNull(_columnIndexOfSponsors)) {
            _tmpSponsors = null
          } else {
            _tmpSponsors = _stmt.getText(_columnIndexOfSponsors)
          }
          // A NULL list column reaches the converter as null. Its nullable result is kept as is,
          // unlike the component's nids, where a null result throws.
          val _tmpAuthorIds: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfAuthorIds)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthorIds)
          }
          _tmpAuthorIds = CnaTypeConverter.stringToStringList(_tmp_2)
          val _tmpCategoryIds: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCategoryIds)
          }
          _tmpCategoryIds = CnaTypeConverter.stringToStringList(_tmp_3)
          val _tmpTopicIds: List<String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfTopicIds)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTopicIds)
          }
          _tmpTopicIds = CnaTypeConverter.stringToStringList(_tmp_4)
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpFlag: String?
          if (_stmt.isNull(_columnIndexOfFlag)) {
            _tmpFlag = null
          } else {
            _tmpFlag = _stmt.getText(_columnIndexOfFlag)
          }
          val _tmpSelriTiaSource: String?
          if (_stmt.isNull(_columnIndexOfSelriTiaSource)) {
            _tmpSelriTiaSource = null
          } else {
            _tmpSelriTiaSource = _stmt.getText(_columnIndexOfSelriTiaSource)
          }
          val _tmpHeroVideo: StoryEntity.HeroVideoEntity?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfHeroVideo)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfHeroVideo)
          }
          _tmpHeroVideo = CnaTypeConverter.stringToHeroVideoEntity(_tmp_5)
          val _tmpHeroGallery: StoryEntity.HeroGalleryEntity?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfHeroGallery)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfHeroGallery)
          }
          _tmpHeroGallery = CnaTypeConverter.stringToHeroGalleryEntity(_tmp_6)
          val _tmpHeroImage: StoryEntity.HeroImageEntity?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfHeroImage)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHeroImage)
          }
          _tmpHeroImage = CnaTypeConverter.stringToHeroImageEntity(_tmp_7)
          val _tmpHeroCaption: String?
          if (_stmt.isNull(_columnIndexOfHeroCaption)) {
            _tmpHeroCaption = null
          } else {
            _tmpHeroCaption = _stmt.getText(_columnIndexOfHeroCaption)
          }
          val _tmpMobileWidgetIds: List<String>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfMobileWidgetIds)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMobileWidgetIds)
          }
          _tmpMobileWidgetIds = CnaTypeConverter.stringToStringList(_tmp_8)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          // In this table type is read as text, while the component table stores its type as an
          // integer.
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpComponent: String?
          if (_stmt.isNull(_columnIndexOfComponent)) {
            _tmpComponent = null
          } else {
            _tmpComponent = _stmt.getText(_columnIndexOfComponent)
          }
          val _tmpStringPublishDate: String?
          if (_stmt.isNull(_columnIndexOfStringPublishDate)) {
            _tmpStringPublishDate = null
          } else {
            _tmpStringPublishDate = _stmt.getText(_columnIndexOfStringPublishDate)
          }
          val _tmpProgramme: StoryEntity.ProgrammeEntity?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfProgramme)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfProgramme)
          }
          _tmpProgramme = CnaTypeConverter.stringToProgrammeEntity(_tmp_9)
          val _tmpRadioStation: List<String>?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfRadioStation)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfRadioStation)
          }
          _tmpRadioStation = CnaTypeConverter.stringToStringList(_tmp_10)
          val _tmpAudioInfo: StoryEntity.AudioInfoEntity?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfAudioInfo)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfAudioInfo)
          }
          _tmpAudioInfo = CnaTypeConverter.stringToAudioInfo(_tmp_11)
          val _tmpProgramInfo: StoryEntity.ProgramInfoEntity?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfProgramInfo)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfProgramInfo)
          }
          _tmpProgramInfo = CnaTypeConverter.stringToProgramInfo(_tmp_12)
          val _tmpSeason: StoryEntity.SeasonEntity?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfSeason)
          }
          _tmpSeason = CnaTypeConverter.stringToSeason(_tmp_13)
          val _tmpMediaType: String?
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
          }
          // Narrowed with toInt, which keeps only the low 32 bits. NULL stays null instead of
          // becoming 0.
          val _tmpMediaCount: Int?
          if (_stmt.isNull(_columnIndexOfMediaCount)) {
            _tmpMediaCount = null
          } else {
            _tmpMediaCount = _stmt.getLong(_columnIndexOfMediaCount).toInt()
          }
          val _tmpScheduleDate: String?
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate)
          }
          // Nullable flag with three states: NULL stays null, 0 is false, and any other integer is
          // true. This is unlike the non-null booleans, where NULL collapses to false.
          val _tmpNoAd: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfNoAd)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfNoAd).toInt()
          }
          // let runs only when a value was read, so the null state survives the conversion.
          _tmpNoAd = _tmp_14?.let { it != 0 }
          val _tmpPrgAds: Boolean?
          val _tmp_15: Int?
          if (_stmt.isNull(_columnIndexOfPrgAds)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getLong(_columnIndexOfPrgAds).toInt()
          }
          _tmpPrgAds = _tmp_15?.let { it != 0 }
          val _tmpGenerateImageForMobile: Boolean?
          val _tmp_16: Int?
          if (_stmt.isNull(_columnIndexOfGenerateImageForMobile)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getLong(_columnIndexOfGenerateImageForMobile).toInt()
          }
          _tmpGenerateImageForMobile = _tmp_16?.let { it != 0 }
          val _tmpTts: StoryEntity.TTSEntity?
          val _tmp_17: String?
          if (_stmt.isNull(_columnIndexOfTts)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfTts)
          }
          _tmpTts = CnaTypeConverter.stringToTTSEntity(_tmp_17)
          val _tmpSelriTiaTickaroo: String?
          if (_stmt.isNull(_columnIndexOfSelriTiaTickaroo)) {
            _tmpSelriTiaTickaroo = null
          } else {
            _tmpSelriTiaTickaroo = _stmt.getText(_columnIndexOfSelriTiaTickaroo)
          }
          val _tmpAudioInfoDetails: String?
          if (_stmt.isNull(_columnIndexOfAudioInfoDetails)) {
            _tmpAudioInfoDetails = null
          } else {
            _tmpAudioInfoDetails = _stmt.getText(_columnIndexOfAudioInfoDetails)
          }
          val _tmpIsStoryVisited: Boolean
          // Non-null flag read without a NULL check. A NULL column yields 0 and so reads as false.
          _tmpIsStoryVisited = _stmt.getLong(_columnIndexOfIsStoryVisited).toInt() != 0
          _item_2 = StoryAdditionalDetailsEntity(id = _tmpId, type = _tmpType, title = _tmpTitle,
              publishDate = _tmpPublishDate, lastUpdated = _tmpLastUpdated, url = _tmpUrl, brief
              = _tmpBrief, tldr = _tmpTldr, source = _tmpSource, sponsorText = _tmpSponsorText,
              sponsors = _tmpSponsors, authorIds = _tmpAuthorIds, categoryIds = _tmpCategoryIds,
              topicIds = _tmpTopicIds, content = _tmpContent, flag = _tmpFlag, selriTiaSource =
              _tmpSelriTiaSource, heroVideo = _tmpHeroVideo, heroGallery = _tmpHeroGallery,
              heroImage = _tmpHeroImage, heroCaption = _tmpHeroCaption, mobileWidgetIds =
              _tmpMobileWidgetIds, component = _tmpComponent, stringPublishDate =
              _tmpStringPublishDate, uuid = _tmpUuid, programme = _tmpProgramme, radioStation =
              _tmpRadioStation, audioInfo = _tmpAudioInfo, programInfo = _tmpProgramInfo, season
              = _tmpSeason, mediaType = _tmpMediaType, mediaCount = _tmpMediaCount, scheduleDate
              = _tmpScheduleDate, noAd = _tmpNoAd, prgAds = _tmpPrgAds, generateImageForMobile =
              _tmpGenerateImageForMobile, tts = _tmpTts, audioInfoDetails = _tmpAudioInfoDetails,
              isStoryVisited = _tmpIsStoryVisited, imageUrlOriginal = _tmpImageUrlOriginal,
              imageUrl16x9 = _tmpImageUrl16x9, imageUrl1x1 = _tmpImageUrl1x1, imageUrl4x3 =
              _tmpImageUrl4x3, imageUrl4x5 = _tmpImageUrl4x5, imageUrl5x4 = _tmpImageUrl5x4,
              imageUrl9x16 = _tmpImageUrl9x16, selriTiaTickaroo = _tmpSelriTiaTickaroo)
          // One entity is added per row, in the order SQLite steps through them.
          _result.add(_item_2)
        }
        _result
      } finally {
        // Closes the statement whether mapping finished or threw. The list is returned only after
        // the try block completes.
        _stmt.close()
      }
    }
  }
}
