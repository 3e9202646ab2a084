package com.zennoren.content.db.dao

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class ComponentDao_Impl : ComponentDao {

  /**
   * Runs _sql with path bound to parameter 1 and returns one ComponentWithDetailsEntity per result
   * row, in row order. An empty result gives an empty list. The statement is read twice: once to
   * gather relation keys, once to build entities.
   */
  private fun getScheduleProgramComponent(_sql: String, path: String, _connection: SQLiteConnection): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _result: MutableList<ComponentWithDetailsEntity>
    try {
      _stmt.bindText(1, path)
      // Every column named below must be in the query's result set. getColumnIndexOrThrow throws
      // on a missing one before any row is read.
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
      val _collectionStory: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap<String, MutableList<StoryWithLiveEventEntity>>()
      val _collectionDiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap<String, MutableList<DiscoverWidgetEntity>>()
      val _collectionRelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap<String, MutableList<RelatedArticleEntity>>()
      val _collectionProgram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap<String, MutableList<ProgramEntity>>()
      val _collectionComponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap<String, MutableList<ComponentProgramJunction>>()
      val _collectionComponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap<String, MutableList<ComponentRelatedArticleJunction>>()
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap<String, RadioScheduleEntity?>()
      val _collectionSeason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap<String, MutableList<SeasonEntity>>()
      val _collectionDevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap<String, MutableList<DevelopingStoryEntity>>()
      // First pass: collect the relation keys of every row
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        // The containsKey check keeps the first list for an id, so rows that repeat an id share
        // one list instead of replacing it.
        if (!_collectionStory.containsKey(_tmpKey)) {
          _collectionStory.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_tmpKey_1)) {
          _collectionDiscoverWidget.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_tmpKey_2)) {
          _collectionRelatedArticle.put(_tmpKey_2, ArrayList())
        }
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_tmpKey_3)) {
          _collectionProgram.put(_tmpKey_3, ArrayList())
        }
        val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_tmpKey_4)) {
          _collectionComponentProgram.put(_tmpKey_4, ArrayList())
        }
        val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_tmpKey_5)) {
          _collectionComponentRelatedArticle.put(_tmpKey_5, ArrayList())
        }
        val _tmpKey_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey_6 = null
        } else {
          _tmpKey_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_tmpKey_6 != null) {
          // The radio schedule is a single nullable entity keyed by program_file rather than by
          // id. Rows with a null program_file add no key and later get a null schedule. A repeated
          // program_file only puts null again over the same placeholder.
          _collectionRadioSchedule.put(_tmpKey_6, null)
        }
        val _tmpKey_7: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_tmpKey_7)) {
          _collectionSeason.put(_tmpKey_7, ArrayList())
        }
        val _tmpKey_8: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_tmpKey_8)) {
          _collectionDevelopingStory.put(_tmpKey_8, ArrayList())
        }
      }
      // Rewinds the statement so the second loop reads the same rows again from the start. Without
      // it the second step() would return false and the result would be empty.
      _stmt.reset()
      // The relation lookups run between the two passes so every key map is complete before any
      // row is turned into an entity. The second loop reads the related rows back from these maps.
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection, _collectionStory)
      __fetchRelationshipdiscoverWidgetAscomZennorenContentDbEntityDiscoverWidgetEntity(_connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _collectionProgram)
      __fetchRelationshipcomponentProgramAscomZennorenContentDbEntityComponentProgramJunction(_connection, _collectionComponentProgram)
      __fetchRelationshipcomponentRelatedArticleAscomZennorenContentDbEntityComponentRelatedArticleJunction(_connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection, _collectionSeason)
      __fetchRelationshipdevelopingStoryAscomZennorenContentDbEntityDevelopingStoryEntity(_connection, _collectionDevelopingStory)
      // Assigned only after all relation fetches have returned. If any of them throws, no list is
      // returned.
      _result = ArrayList()
      // Second pass: build each component together with its fetched relations
      while (_stmt.step()) {
        // field_count, field_offset, exclude_dedupe and background go onto the
        // ComponentWithDetailsEntity wrapper, not into ComponentEntity.
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          // Integer columns are read as Long and narrowed with toInt(), so a stored value outside
          // the Int range wraps; for example, 2147483648 becomes -2147483648.
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        // SQLite has no boolean type, so any non-zero integer reads as true and 0 reads as false.
        val _tmpExcludeDedupe: Boolean = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt() != 0
        val _tmpBackground: String? = if (_stmt.isNull(_columnIndexOfBackground)) null else _stmt.getText(_columnIndexOfBackground)
        // id, personalisation_id and original_id are read with no null check, as is view_mode
        // below, so these columns are expected to hold a value in every row.
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpPersonalisationId: String = _stmt.getText(_columnIndexOfPersonalisationId)
        val _tmpOriginalId: String = _stmt.getText(_columnIndexOfOriginalId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabelDisplay: Boolean = _stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0
        val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
        // A NULL nids column is handed to the converter as null. If the converter returns null,
        // the whole call fails with IllegalStateException instead of yielding an entity.
        val _tmpNids: List<String> = CnaTypeConverter.stringToStringList(if (_stmt.isNull(_columnIndexOfNids)) null else _stmt.getText(_columnIndexOfNids))
          ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        val _tmpHtml: String? = if (_stmt.isNull(_columnIndexOfHtml)) null else _stmt.getText(_columnIndexOfHtml)
        val _tmpPopUpHtml: String? = if (_stmt.isNull(_columnIndexOfPopUpHtml)) null else _stmt.getText(_columnIndexOfPopUpHtml)
        val _tmpViewMoreTitle: String? = if (_stmt.isNull(_columnIndexOfViewMoreTitle)) null else _stmt.getText(_columnIndexOfViewMoreTitle)
        val _tmpViewMoreUrl: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrl)) null else _stmt.getText(_columnIndexOfViewMoreUrl)
        val _tmpViewMoreUrlFieldId: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
        val _tmpViewMoreUrlFieldType: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
        val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
        val _tmpImageUrlTablet: String? = if (_stmt.isNull(_columnIndexOfImageUrlTablet)) null else _stmt.getText(_columnIndexOfImageUrlTablet)
        val _tmpViewMode: String = _stmt.getText(_columnIndexOfViewMode)
        val _tmpProgram: String? = if (_stmt.isNull(_columnIndexOfProgram)) null else _stmt.getText(_columnIndexOfProgram)
        val _tmpProgramFile: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
        val _tmpEdition: String? = if (_stmt.isNull(_columnIndexOfEdition)) null else _stmt.getText(_columnIndexOfEdition)
        val _tmpLandingPageType: Int?
        if (_stmt.isNull(_columnIndexOfLandingPageType)) {
          _tmpLandingPageType = null
        } else {
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
        }
        val _tmpSpotlight: String? = if (_stmt.isNull(_columnIndexOfSpotlight)) null else _stmt.getText(_columnIndexOfSpotlight)
        val _tmpAdsDiscover: String? = if (_stmt.isNull(_columnIndexOfAdsDiscover)) null else _stmt.getText(_columnIndexOfAdsDiscover)
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(if (_stmt.isNull(_columnIndexOfAds)) null
          else _stmt.getText(_columnIndexOfAds))
        val _tmpProgramId: String? = if (_stmt.isNull(_columnIndexOfProgramId)) null else _stmt.getText(_columnIndexOfProgramId)
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(if (_stmt.isNull(_columnIndexOfProgramme))
          null else _stmt.getText(_columnIndexOfProgramme))
        val _tmpBackgroundColor: String? = if (_stmt.isNull(_columnIndexOfBackgroundColor)) null else _stmt.getText(_columnIndexOfBackgroundColor)
        val _tmpBackgroundImage: String? = if (_stmt.isNull(_columnIndexOfBackgroundImage)) null else _stmt.getText(_columnIndexOfBackgroundImage)
        val _tmpClasses: String? = if (_stmt.isNull(_columnIndexOfClasses)) null else _stmt.getText(_columnIndexOfClasses)
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(if (_stmt.isNull(_columnIndexOfStorySeason)) null
          else _stmt.getText(_columnIndexOfStorySeason))
        val _tmpIsSectionNavigationItem: Boolean = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt() != 0
        val _tmpSummitThemeColor: String? = if (_stmt.isNull(_columnIndexOfSummitThemeColor)) null else _stmt.getText(_columnIndexOfSummitThemeColor)
        val _tmpLayoutSelectedAtCms: String? = if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCms)) null else _stmt.getText(_columnIndexOfLayoutSelectedAtCms)
        val _tmpComponentTypeString: String? = if (_stmt.isNull(_columnIndexOfComponentTypeString)) null else _stmt.getText(_columnIndexOfComponentTypeString)
        val _tmpTopicId: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
        }
        val _tmpShowReorderButton: Boolean = _stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0
        val _tmpComponent: ComponentEntity = ComponentEntity(_tmpId, _tmpPersonalisationId, _tmpOriginalId, _tmpLabel, _tmpLabelDisplay, _tmpType, _tmpNids, _tmpHtml, _tmpPopUpHtml, _tmpViewMoreTitle, _tmpViewMoreUrl, _tmpViewMoreUrlFieldId, _tmpViewMoreUrlFieldType,
          _tmpImageUrl, _tmpImageUrlTablet, _tmpViewMode, _tmpProgram, _tmpProgramFile, _tmpEdition, _tmpLandingPageType, _tmpSpotlight, _tmpAdsDiscover, _tmpAds, _tmpProgramId, _tmpProgramme, _tmpBackgroundColor, _tmpBackgroundImage, _tmpClasses, _tmpStorySeason,
          _tmpIsSectionNavigationItem, _tmpSummitThemeColor, _tmpLayoutSelectedAtCms, _tmpComponentTypeString, _tmpTopicId, _tmpShowReorderButton)
        // getValue throws if the id is absent. The first pass added every row's id to each list
        // map, so each lookup finds at least an empty list.
        val _tmpStoryCollection: List<StoryWithLiveEventEntity> = _collectionStory.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpDiscoverWidgetCollection: List<DiscoverWidgetEntity> = _collectionDiscoverWidget.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpRelatedArticleCollection: List<RelatedArticleEntity> = _collectionRelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpProgramCollection: List<ProgramEntity> = _collectionProgram.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpComponentProgramCollection: List<ComponentProgramJunction> = _collectionComponentProgram.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpComponentRelatedArticleCollection: List<ComponentRelatedArticleJunction> = _collectionComponentRelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpKey_9: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey_9 = null
        } else {
          _tmpKey_9 = _stmt.getText(_columnIndexOfProgramFile)
        }
        // Uses get rather than getValue because this relation is keyed by program_file, which may
        // be null. The stored value stays null when no schedule matched.
        val _tmpRadioSchedule: RadioScheduleEntity? = if (_tmpKey_9 != null) _collectionRadioSchedule.get(_tmpKey_9) else null
        val _tmpSeasonCollection: List<SeasonEntity> = _collectionSeason.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpDevelopingStoryCollection: List<DevelopingStoryEntity> = _collectionDevelopingStory.getValue(_stmt.getText(_columnIndexOfId))
        _result.add(ComponentWithDetailsEntity(_tmpComponent, _tmpStoryCollection, _tmpDiscoverWidgetCollection, _tmpRelatedArticleCollection, _tmpProgramCollection, _tmpComponentProgramCollection, _tmpComponentRelatedArticleCollection, _tmpRadioSchedule,
          _tmpSeasonCollection, _tmpDevelopingStoryCollection, _tmpFieldCount, _tmpFieldOffset, _tmpExcludeDedupe, _tmpBackground))
      }
    } finally {
      // Closes the statement on every exit path, including when a column lookup, a converter or a
      // relation fetch throws.
      _stmt.close()
    }
    return _result
  }
}
