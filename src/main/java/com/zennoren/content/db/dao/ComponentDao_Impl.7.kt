package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity

/**
 * Reads components, their landing junctions and schedule programs from a SQLiteConnection. Each
 * reader prepares the SQL it is given, so that SQL must select every column name looked up here,
 * or getColumnIndexOrThrow fails before any row is read.
 */
class ComponentDao_Impl : ComponentDao {
  /**
   * Returns the junction for one landing and one component, or null when the query yields no row.
   * Only the first row is read; any further rows are ignored.
   */
  private fun getLandingComponentJunction(
    _sql: String,
    landingId: String,
    componentId: String,
    connection: SQLiteConnection,
  ): LandingComponentJunction? {
    // Closing in finally releases the statement on every path, including a missing column or a
    // failed read.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      // Bind indices start at 1 and follow the placeholder order in _sql. The first ? takes
      // landingId and the second takes componentId.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, landingId)
      _argIndex = 2
      _stmt.bindText(_argIndex, componentId)
      // Column positions are resolved once, before stepping, and reused for every row. A renamed
      // column in the query fails here rather than mid-read.
      val _columnIndexOfLandingId: Int = getColumnIndexOrThrow(_stmt, "landing_id")
      val _columnIndexOfComponentId: Int = getColumnIndexOrThrow(_stmt, "component_id")
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "_order")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      val _result: LandingComponentJunction? = if (_stmt.step()) {
        val _tmpLandingId: String
        // Read without a NULL check because the target type is non-null. The query must never
        // yield NULL in landing_id or component_id.
        _tmpLandingId = _stmt.getText(_columnIndexOfLandingId)
        val _tmpComponentId: String
        _tmpComponentId = _stmt.getText(_columnIndexOfComponentId)
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          // toInt keeps only the low 32 bits of the stored long. For example, 4294967297 becomes 1
          // and 2147483648 becomes -2147483648.
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        val _tmpOrder: Int
        _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
        val _tmpExcludeDedupe: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt()
        // Any nonzero stored value counts as true, so 1, 2 and -1 all give true. A NULL read
        // through getLong comes back as 0 and gives false.
        _tmpExcludeDedupe = _tmp != 0
        val _tmpBackground: String?
        if (_stmt.isNull(_columnIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        }
        LandingComponentJunction(_tmpLandingId,_tmpComponentId,_tmpFieldCount,_tmpFieldOffset,_tmpOrder,_tmpExcludeDedupe,_tmpBackground)
      } else {
        null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds one ComponentWithDetailsEntity per row, with every relation attached. It makes two
   * passes over the same statement: the first gathers keys and the second builds results. An empty
   * result gives an empty list, with every relation load run on empty maps.
   */
  private fun getRadioScheduleComponent(
    _sql: String,
    key: String,
    connection: SQLiteConnection,
  ): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Only one placeholder is bound, so _sql must take exactly one argument, key.
      _stmt.bindText(_argIndex, key)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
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
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      // One map per relation, all filled during the first pass. Every map except the radio
      // schedule one is keyed by component id and maps to a list, so a component with no related
      // rows keeps an empty list rather than null.
      val _collectionStory: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap()
      val _collectionDiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap()
      val _collectionRelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap()
      val _collectionProgram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap()
      val _collectionComponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap()
      val _collectionComponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap()
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap()
      val _collectionSeason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap()
      val _collectionDevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap()
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_columnIndexOfId)
        // The containsKey check keeps one shared list per id. If the query returns the same
        // component id on several rows, a later row must not replace the list that earlier rows
        // already point at.
        if (!_collectionStory.containsKey(_key)) {
          _collectionStory.put(_key, mutableListOf())
        }
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_key_1)) {
          _collectionDiscoverWidget.put(_key_1, mutableListOf())
        }
        val _key_2: String
        _key_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_key_2)) {
          _collectionRelatedArticle.put(_key_2, mutableListOf())
        }
        val _key_3: String
        _key_3 = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_key_3)) {
          _collectionProgram.put(_key_3, mutableListOf())
        }
        val _key_4: String
        _key_4 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_key_4)) {
          _collectionComponentProgram.put(_key_4, mutableListOf())
        }
        val _key_5: String
        _key_5 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_key_5)) {
          _collectionComponentRelatedArticle.put(_key_5, mutableListOf())
        }
        val _key_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_6 = null
        } else {
          _key_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_key_6 != null) {
          // This radio schedule is keyed by program_file, not by id, and holds at most one entity
          // per key. The null is a placeholder. Rows sharing a program_file share one entry, and
          // repeated puts of null do no harm. Rows whose program_file is NULL add no key at all.
          _collectionRadioSchedule.put(_key_6, null)
        }
        val _key_7: String
        _key_7 = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_key_7)) {
          _collectionSeason.put(_key_7, mutableListOf())
        }
        val _key_8: String
        _key_8 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_key_8)) {
          _collectionDevelopingStory.put(_key_8, mutableListOf())
        }
      }
      // Rewinding lets the second pass read the same rows again. The first pass only collected
      // keys, so each relation below is loaded once for the whole key set rather than once per
      // row.
      _stmt.reset()
      // The relation loads run between the two passes, after the key maps are complete and before
      // any ComponentWithDetailsEntity is built. Moving them into either loop would leave the maps
      // partly keyed or read before they are filled.
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(connection, _collectionStory)
      __fetchRelationshipdiscoverWidgetAscomZennorenContentDbEntityDiscoverWidgetEntity(connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(connection, _collectionProgram)
      __fetchRelationshipcomponentProgramAscomZennorenContentDbEntityComponentProgramJunction(connection, _collectionComponentProgram)
      __fetchRelationshipcomponentRelatedArticleAscomZennorenContentDbEntityComponentRelatedArticleJunction(connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(connection, _collectionSeason)
      __fetchRelationshipdevelopingStoryAscomZennorenContentDbEntityDevelopingStoryEntity(connection, _collectionDevelopingStory)
      // Result order follows the row order of _sql. Duplicate ids produce separate result entries
      // that share the same relation lists.
      val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        val _tmpExcludeDedupe: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt()
        _tmpExcludeDedupe = _tmp != 0
        val _tmpBackground: String?
        if (_stmt.isNull(_columnIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        }
        val _tmpComponent: ComponentEntity
        val _tmpId: String
        // id, personalisation_id, original_id and view_mode are read with no NULL check, so the
        // query must never return NULL in those columns.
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
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfLabelDisplay).toInt()
        _tmpLabelDisplay = _tmp_1 != 0
        val _tmpType: Int
        // Like the other integer reads here, toInt truncates to 32 bits. Values outside the Int
        // range wrap rather than fail.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpNids: List<String>
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfNids)
        }
        val _tmp_3: List<String>? = CnaTypeConverter.stringToStringList(_tmp_2)
        // A null from the converter fails the whole read with IllegalStateException instead of
        // building a component without nids. The finally block still closes the statement.
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        } else {
          _tmpNids = _tmp_3
        }
        val _tmpHtml: String?
        if (_stmt.isNull(_columnIndexOfHtml)) {
          _tmpHtml = null
        } else {
          _tmpHtml = _stmt.getText(_columnIndexOfHtml)
        }
        val _tmpPopUpHtml: String?
        if (_stmt.isNull(_columnIndexOfPopUpHtml)) {
          _tmpPopUpHtml = null
        } else {
          _tmpPopUpHtml = _stmt.getText(_columnIndexOfPopUpHtml)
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
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAds)
        }
        // The converter receives null when the column is NULL, and its result is passed on as-is
        // because ads is nullable.
        _tmpAds = CnaTypeConverter.stringToAdsEntity(_tmp_4)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfProgramme)
        }
        // As with ads, a NULL column reaches the converter as null. The nullable programme field
        // accepts whatever it returns.
        _tmpProgramme = CnaTypeConverter.stringToComponentProgramme(_tmp_5)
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
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfStorySeason)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfStorySeason)
        }
        _tmpStorySeason = CnaTypeConverter.stringtoComponentSeason(_tmp_6)
        val _tmpIsSectionNavigationItem: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt()
        _tmpIsSectionNavigationItem = _tmp_7 != 0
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
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfShowReorderButton).toInt()
        _tmpShowReorderButton = _tmp_8 != 0
        // The arguments are positional, so their order must match the ComponentEntity constructor
        // exactly. Swapping two String fields would still compile but would store each value in
        // the wrong field.
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCms,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        val _tmpStory: MutableList<StoryWithLiveEventEntity>
        val _key_9: String
        _key_9 = _stmt.getText(_columnIndexOfId)
        // getValue cannot throw for a key read from this statement. The first pass put a list
        // under every id this same statement returned, and the second pass re-reads those rows.
        _tmpStory = _collectionStory.getValue(_key_9)
        val _tmpDiscoverWidget: MutableList<DiscoverWidgetEntity>
        val _key_10: String
        _key_10 = _stmt.getText(_columnIndexOfId)
        _tmpDiscoverWidget = _collectionDiscoverWidget.getValue(_key_10)
        val _tmpRelatedArticle: MutableList<RelatedArticleEntity>
        val _key_11: String
        _key_11 = _stmt.getText(_columnIndexOfId)
        _tmpRelatedArticle = _collectionRelatedArticle.getValue(_key_11)
        val _tmpProgram_1: MutableList<ProgramEntity>
        val _key_12: String
        _key_12 = _stmt.getText(_columnIndexOfId)
        _tmpProgram_1 = _collectionProgram.getValue(_key_12)
        val _tmpComponentProgram: MutableList<ComponentProgramJunction>
        val _key_13: String
        _key_13 = _stmt.getText(_columnIndexOfId)
        _tmpComponentProgram = _collectionComponentProgram.getValue(_key_13)
        val _tmpComponentRelatedArticle: MutableList<ComponentRelatedArticleJunction>
        val _key_14: String
        _key_14 = _stmt.getText(_columnIndexOfId)
        _tmpComponentRelatedArticle = _collectionComponentRelatedArticle.getValue(_key_14)
        val _tmpRadioSchedule: RadioScheduleEntity?
        val _key_15: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_15 = null
        } else {
          _key_15 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_key_15 != null) {
          // Plain get, not getValue, because the entry may still hold its null placeholder after
          // the fetch. That row then gets a null schedule, the same as a row with no program_file.
          _tmpRadioSchedule = _collectionRadioSchedule.get(_key_15)
        } else {
          _tmpRadioSchedule = null
        }
        val _tmpSeason: MutableList<SeasonEntity>
        val _key_16: String
        _key_16 = _stmt.getText(_columnIndexOfId)
        _tmpSeason = _collectionSeason.getValue(_key_16)
        val _tmpDevelopingStory: MutableList<DevelopingStoryEntity>
        val _key_17: String
        _key_17 = _stmt.getText(_columnIndexOfId)
        _tmpDevelopingStory = _collectionDevelopingStory.getValue(_key_17)
        // fieldCount, fieldOffset, excludeDedupe and background come from this row rather than
        // from ComponentEntity. The same component can therefore appear with different values on
        // different rows.
        _result.add(ComponentWithDetailsEntity(_tmpComponent,_tmpStory,_tmpDiscoverWidget,_tmpRelatedArticle,_tmpProgram_1,_tmpComponentProgram,_tmpComponentRelatedArticle,_tmpRadioSchedule,_tmpSeason,_tmpDevelopingStory,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every program row for one schedule date, in the order _sql gives them. No matching
   * rows gives an empty list.
   */
  private fun getScheduleProgram(
    _sql: String,
    scheduleDate: String,
    connection: SQLiteConnection,
  ): List<ProgramEntity> {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, scheduleDate)
      val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
      val _columnIndexOfScheduleDate: Int = getColumnIndexOrThrow(_stmt, "schedule_date")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfArtistes: Int = getColumnIndexOrThrow(_stmt, "artistes")
      val _columnIndexOfMasterRefKey: Int = getColumnIndexOrThrow(_stmt, "masterRefKey")
      val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "programFile")
      val _result: MutableList<ProgramEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ProgramEntity
        val _tmpGuid: String
        // guid is the only column read without a NULL check. Every other program field maps NULL
        // to null.
        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
        val _tmpScheduleDate: String?
        if (_stmt.isNull(_columnIndexOfScheduleDate)) {
          _tmpScheduleDate = null
        } else {
          _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate)
        }
        val _tmpStartTime: String?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmpStartTime = null
        } else {
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
        }
        val _tmpDuration: String?
        if (_stmt.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpEpisode: String?
        if (_stmt.isNull(_columnIndexOfEpisode)) {
          _tmpEpisode = null
        } else {
          _tmpEpisode = _stmt.getText(_columnIndexOfEpisode)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpArtistes: String?
        if (_stmt.isNull(_columnIndexOfArtistes)) {
          _tmpArtistes = null
        } else {
          _tmpArtistes = _stmt.getText(_columnIndexOfArtistes)
        }
        val _tmpMasterRefKey: String?
        if (_stmt.isNull(_columnIndexOfMasterRefKey)) {
          _tmpMasterRefKey = null
        } else {
          _tmpMasterRefKey = _stmt.getText(_columnIndexOfMasterRefKey)
        }
        val _tmpProgramFile: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpProgramFile = null
        } else {
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
        }
        // The arguments are positional, so their order must match the ProgramEntity constructor.
        _item = ProgramEntity(_tmpGuid,_tmpScheduleDate,_tmpStartTime,_tmpDuration,_tmpType,_tmpTitle,_tmpEpisode,_tmpDescription,_tmpArtistes,_tmpMasterRefKey,_tmpProgramFile)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
