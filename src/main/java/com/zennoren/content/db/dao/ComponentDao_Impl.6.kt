package com.zennoren.content.db.dao

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity

import java.util.ArrayList
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Implementation of ComponentDao.
// The two query helpers read a component together with its related rows:
// each one runs the query, collects the keys for every relation, loads those relations, and then
// builds the ComponentWithDetailsEntity list.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
        "REMOVAL")
public class ComponentDao_Impl(
  __db: RoomDatabase,
) : ComponentDao {
  /**
   * Runs _sql with landingId bound as its only parameter. It returns every matching component
   * together with its related rows. With no matching rows, the relation loads get empty maps and
   * the result is an empty list.
   */
  private fun getLandingComponentQuery(
    _connection: SQLiteConnection,
    _sql: String,
    landingId: String,
  ): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // The finally block closes the statement on every exit path. That covers a normal return, a
    // missing column, a failing relation load and the nids error.
    try {
      var _argIndex: Int = 1
      // SQLite parameter indexes start at 1, so landingId fills the first placeholder in _sql.
      _stmt.bindText(_argIndex, landingId)
      // Every column index is looked up once, before any row is read. A column missing from the
      // query result throws here, so no partial result is built.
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
      val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCMS: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      // Each map goes from a parent key to the rows that will be attached to it. All of them
      // except the radio schedule map use the component id as key. ArrayMap is used as a compact
      // map for the usually small number of components on one page.
      val _collectionStoryWithLiveEvent: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap()
      val _collectionDiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap()
      val _collectionRelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap()
      val _collectionProgram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap()
      val _collectionComponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap()
      val _collectionComponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap()
      // The radio schedule map holds a single nullable schedule per key, not a list, so each
      // component gets at most one schedule.
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap()
      val _collectionSeason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap()
      val _collectionDevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap()
      // First pass. It only collects keys, one map entry per distinct id in each list-valued
      // relation, so that each relation can be loaded with one batch per map instead of one query
      // per component.
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_columnIndexOfId)
        // The containsKey check means rows that share an id share one list. For example, two rows
        // with id "a" both get the same list object from getValue in the second loop, and the
        // first list is never replaced by a fresh one.
        if (!_collectionStoryWithLiveEvent.containsKey(_key)) {
          val _item: ArrayList<StoryWithLiveEventEntity> = arrayListOf()
          _collectionStoryWithLiveEvent.put(_key, _item)
        }
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_key_1)) {
          val _item_1: ArrayList<DiscoverWidgetEntity> = arrayListOf()
          _collectionDiscoverWidget.put(_key_1, _item_1)
        }
        val _key_2: String
        _key_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_key_2)) {
          val _item_2: ArrayList<RelatedArticleEntity> = arrayListOf()
          _collectionRelatedArticle.put(_key_2, _item_2)
        }
        val _key_3: String
        _key_3 = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_key_3)) {
          val _item_3: ArrayList<ProgramEntity> = arrayListOf()
          _collectionProgram.put(_key_3, _item_3)
        }
        val _key_4: String
        _key_4 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_key_4)) {
          val _item_4: ArrayList<ComponentProgramJunction> = arrayListOf()
          _collectionComponentProgram.put(_key_4, _item_4)
        }
        val _key_5: String
        _key_5 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_key_5)) {
          val _item_5: ArrayList<ComponentRelatedArticleJunction> = arrayListOf()
          _collectionComponentRelatedArticle.put(_key_5, _item_5)
        }
        // Radio schedules are keyed by program_file, not by id. A row with a NULL program_file
        // adds no key, so that component later gets no schedule.
        val _key_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_6 = null
        } else {
          _key_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_key_6 != null) {
          // The value is a null placeholder. A repeated program_file just writes null over null,
          // so duplicate keys do no harm here.
          _collectionRadioSchedule.put(_key_6, null)
        }
        val _key_7: String
        _key_7 = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_key_7)) {
          val _item_6: ArrayList<SeasonEntity> = arrayListOf()
          _collectionSeason.put(_key_7, _item_6)
        }
        val _key_8: String
        _key_8 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_key_8)) {
          val _item_7: ArrayList<DevelopingStoryEntity> = arrayListOf()
          _collectionDevelopingStory.put(_key_8, _item_7)
        }
      }
      // Rewinds the statement so the second loop reads the same rows again from the start. The
      // bound landingId stays in place across a reset, so it is not bound again. Without this call
      // the second loop would start past the last row and return an empty list.
      _stmt.reset()
      // These loads must run after the first loop has gathered every key and before the second
      // loop reads the maps. The second loop only looks up what is already stored, so moving them
      // after it would leave every relation list as created in the first loop.
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection, _collectionStoryWithLiveEvent)
      __fetchRelationshipdiscoverWidgetAscomZennorenContentDbEntityDiscoverWidgetEntity(_connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _collectionProgram)
      __fetchRelationshipcomponentProgramAscomZennorenContentDbEntityComponentProgramJunction(_connection, _collectionComponentProgram)
      __fetchRelationshipcomponentRelatedArticleAscomZennorenContentDbEntityComponentRelatedArticleJunction(_connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection, _collectionSeason)
      __fetchRelationshipdevelopingStoryAscomZennorenContentDbEntityDevelopingStoryEntity(_connection,
          _collectionDevelopingStory)
      // Second pass. It builds one ComponentWithDetailsEntity per row, in the order the query
      // returns them. Rows with a duplicate id are not merged, so each one yields its own entry.
      val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_8: ComponentWithDetailsEntity
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          // toInt keeps only the low 32 bits of the stored 64-bit value. For example, 4294967297
          // (2^32 + 1) becomes 1. Values within the Int range pass through unchanged.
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
        // Booleans are stored as integers, and any non-zero value counts as true. For example, 0
        // gives false, while 1 and 2 both give true.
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
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfNids)
        }
        // The nids column may be NULL, but the component needs a non-null list. A null from the
        // converter stops the whole call at the next check.
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp_2)
        if (_tmpNids == null) {
          // Throws IllegalStateException. This discards every row already built, and the finally
          // block still closes the statement.
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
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
        val _tmpViewMode: String?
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
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfAds)
        }
        // The ads, programme and story_season columns hold serialized text that CnaTypeConverter
        // turns back into objects. Unlike nids, a null result from these converters is accepted
        // and stored as null.
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_3)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfProgramme)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(_tmp_4)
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
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfSeason)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfSeason)
        }
        // The story_season column is read into the storySeason field of ComponentEntity. The
        // column index name does not follow the column name.
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_5)
        val _tmpIsSectionNavigationItem: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt()
        _tmpIsSectionNavigationItem = _tmp_6 != 0
        val _tmpSummitThemeColor: String?
        if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
          _tmpSummitThemeColor = null
        } else {
          _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
        }
        val _tmpLayoutSelectedAtCMS: String?
        if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCMS)) {
          _tmpLayoutSelectedAtCMS = null
        } else {
          _tmpLayoutSelectedAtCMS = _stmt.getText(_columnIndexOfLayoutSelectedAtCMS)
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
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfShowReorderButton).toInt()
        _tmpShowReorderButton = _tmp_7 != 0
        // The arguments are positional, so their order must match the ComponentEntity constructor
        // parameter order exactly. Two swapped String fields would still compile.
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCMS,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        val _tmpStoryWithLiveEventCollection: MutableList<StoryWithLiveEventEntity>
        val _key_9: String
        _key_9 = _stmt.getText(_columnIndexOfId)
        // getValue throws NoSuchElementException when the key is absent. Every id read here was
        // added as a key in the first loop over the same rows, so the lookup finds it as long as
        // both passes see the same rows.
        _tmpStoryWithLiveEventCollection = _collectionStoryWithLiveEvent.getValue(_key_9)
        val _tmpDiscoverWidgetCollection: MutableList<DiscoverWidgetEntity>
        val _key_10: String
        _key_10 = _stmt.getText(_columnIndexOfId)
        _tmpDiscoverWidgetCollection = _collectionDiscoverWidget.getValue(_key_10)
        val _tmpRelatedArticleCollection: MutableList<RelatedArticleEntity>
        val _key_11: String
        _key_11 = _stmt.getText(_columnIndexOfId)
        _tmpRelatedArticleCollection = _collectionRelatedArticle.getValue(_key_11)
        val _tmpProgramCollection: MutableList<ProgramEntity>
        val _key_12: String
        _key_12 = _stmt.getText(_columnIndexOfId)
        _tmpProgramCollection = _collectionProgram.getValue(_key_12)
        val _tmpComponentProgramCollection: MutableList<ComponentProgramJunction>
        val _key_13: String
        _key_13 = _stmt.getText(_columnIndexOfId)
        _tmpComponentProgramCollection = _collectionComponentProgram.getValue(_key_13)
        val _tmpComponentRelatedArticleCollection: MutableList<ComponentRelatedArticleJunction>
        val _key_14: String
        _key_14 = _stmt.getText(_columnIndexOfId)
        _tmpComponentRelatedArticleCollection = _collectionComponentRelatedArticle.getValue(_key_14)
        val _tmpRadioScheduleCollection: RadioScheduleEntity?
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProgramFile)
        }
        // Null has two meanings here: program_file was NULL, or the map holds no schedule for that
        // key. Code reading the result cannot tell the two cases apart.
        _tmpRadioScheduleCollection = if (_tmpKey != null) _collectionRadioSchedule.get(_tmpKey) else null
        val _tmpSeasonCollection: MutableList<SeasonEntity>
        val _key_15: String
        _key_15 = _stmt.getText(_columnIndexOfId)
        _tmpSeasonCollection = _collectionSeason.getValue(_key_15)
        val _tmpDevelopingStoryCollection: MutableList<DevelopingStoryEntity>
        val _key_16: String
        _key_16 = _stmt.getText(_columnIndexOfId)
        _tmpDevelopingStoryCollection = _collectionDevelopingStory.getValue(_key_16)
        // Positional like the call above. field_count, field_offset, exclude_dedupe and background
        // belong to this outer object, not to ComponentEntity, which is why they were read first
        // in the loop.
        _item_8 = ComponentWithDetailsEntity(_tmpComponent,_tmpStoryWithLiveEventCollection,_tmpDiscoverWidgetCollection,_tmpRelatedArticleCollection,_tmpProgramCollection,_tmpComponentProgramCollection,_tmpComponentRelatedArticleCollection,_tmpRadioScheduleCollection,_tmpSeasonCollection,_tmpDevelopingStoryCollection,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground)
        _result.add(_item_8)
      }
      // Each relation list in the result is the same list object that was stored in the map during
      // the first pass.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Follows the same steps as getLandingComponentQuery: bind landingId, collect keys, load
   * relations, rewind and build. The same rules apply to duplicate ids, NULL program_file and a
   * null nids value.
   */
  private fun getLandingComponentAwaitQuery(
    _connection: SQLiteConnection,
    _sql: String,
    landingId: String,
  ): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, landingId)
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
      val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCMS: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      val _collectionStoryWithLiveEvent: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap()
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
        if (!_collectionStoryWithLiveEvent.containsKey(_key)) {
          val _item: ArrayList<StoryWithLiveEventEntity> = arrayListOf()
          _collectionStoryWithLiveEvent.put(_key, _item)
        }
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_key_1)) {
          val _item_1: ArrayList<DiscoverWidgetEntity> = arrayListOf()
          _collectionDiscoverWidget.put(_key_1, _item_1)
        }
        val _key_2: String
        _key_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_key_2)) {
          val _item_2: ArrayList<RelatedArticleEntity> = arrayListOf()
          _collectionRelatedArticle.put(_key_2, _item_2)
        }
        val _key_3: String
        _key_3 = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_key_3)) {
          val _item_3: ArrayList<ProgramEntity> = arrayListOf()
          _collectionProgram.put(_key_3, _item_3)
        }
        val _key_4: String
        _key_4 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_key_4)) {
          val _item_4: ArrayList<ComponentProgramJunction> = arrayListOf()
          _collectionComponentProgram.put(_key_4, _item_4)
        }
        val _key_5: String
        _key_5 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_key_5)) {
          val _item_5: ArrayList<ComponentRelatedArticleJunction> = arrayListOf()
          _collectionComponentRelatedArticle.put(_key_5, _item_5)
        }
        val _key_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_6 = null
        } else {
          _key_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_key_6 != null) {
          _collectionRadioSchedule.put(_key_6, null)
        }
        val _key_7: String
        _key_7 = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_key_7)) {
          val _item_6: ArrayList<SeasonEntity> = arrayListOf()
          _collectionSeason.put(_key_7, _item_6)
        }
        val _key_8: String
        _key_8 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_key_8)) {
          val _item_7: ArrayList<DevelopingStoryEntity> = arrayListOf()
          _collectionDevelopingStory.put(_key_8, _item_7)
        }
      }
      // The rewind is needed here too. The second loop must see the rows again after the relation
      // loads have filled the maps.
      _stmt.reset()
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection, _collectionStoryWithLiveEvent)
      __fetchRelationshipdiscoverWidgetAscomZennorenContentDbEntityDiscoverWidgetEntity(_connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _collectionProgram)
      __fetchRelationshipcomponentProgramAscomZennorenContentDbEntityComponentProgramJunction(_connection, _collectionComponentProgram)
      __fetchRelationshipcomponentRelatedArticleAscomZennorenContentDbEntityComponentRelatedArticleJunction(_connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection, _collectionSeason)
      __fetchRelationshipdevelopingStoryAscomZennorenContentDbEntityDevelopingStoryEntity(_connection,
          _collectionDevelopingStory)
      val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
      // Builds one result per row, in query order, with the maps already loaded by the calls
      // above.
      while (_stmt.step()) {
        val _item_8: ComponentWithDetailsEntity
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
        // Same integer-to-Boolean rule as above: any non-zero value is true.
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
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfNids)
        }
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp_2)
        if (_tmpNids == null) {
          // A null nids list ends the whole call with IllegalStateException, and no partial list
          // is returned.
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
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
        val _tmpViewMode: String?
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
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfAds)
        }
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_3)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfProgramme)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(_tmp_4)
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
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfSeason)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfSeason)
        }
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_5)
        val _tmpIsSectionNavigationItem: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt()
        _tmpIsSectionNavigationItem = _tmp_6 != 0
        val _tmpSummitThemeColor: String?
        if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
          _tmpSummitThemeColor = null
        } else {
          _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
        }
        val _tmpLayoutSelectedAtCMS: String?
        if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCMS)) {
          _tmpLayoutSelectedAtCMS = null
        } else {
          _tmpLayoutSelectedAtCMS = _stmt.getText(_columnIndexOfLayoutSelectedAtCMS)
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
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfShowReorderButton).toInt()
        _tmpShowReorderButton = _tmp_7 != 0
        // The argument order must follow the ComponentEntity constructor, as in the other helper.
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCMS,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        val _tmpStoryWithLiveEventCollection: MutableList<StoryWithLiveEventEntity>
        val _key_9: String
        _key_9 = _stmt.getText(_columnIndexOfId)
        // Relies on the first loop having added an entry for this id. getValue throws if the key
        // is absent.
        _tmpStoryWithLiveEventCollection = _collectionStoryWithLiveEvent.getValue(_key_9)
        val _tmpDiscoverWidgetCollection: MutableList<DiscoverWidgetEntity>
        val _key_10: String
        _key_10 = _stmt.getText(_columnIndexOfId)
        _tmpDiscoverWidgetCollection = _collectionDiscoverWidget.getValue(_key_10)
        val _tmpRelatedArticleCollection: MutableList<RelatedArticleEntity>
        val _key_11: String
        _key_11 = _stmt.getText(_columnIndexOfId)
        _tmpRelatedArticleCollection = _collectionRelatedArticle.getValue(_key_11)
        val _tmpProgramCollection: MutableList<ProgramEntity>
        val _key_12: String
        _key_12 = _stmt.getText(_columnIndexOfId)
        _tmpProgramCollection = _collectionProgram.getValue(_key_12)
        val _tmpComponentProgramCollection: MutableList<ComponentProgramJunction>
        val _key_13: String
        _key_13 = _stmt.getText(_columnIndexOfId)
        _tmpComponentProgramCollection = _collectionComponentProgram.getValue(_key_13)
        val _tmpComponentRelatedArticleCollection: MutableList<ComponentRelatedArticleJunction>
        val _key_14: String
        _key_14 = _stmt.getText(_columnIndexOfId)
        _tmpComponentRelatedArticleCollection = _collectionComponentRelatedArticle.getValue(_key_14)
        val _tmpRadioScheduleCollection: RadioScheduleEntity?
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProgramFile)
        }
        // Null when program_file is NULL or when no schedule is stored for that key.
        _tmpRadioScheduleCollection = if (_tmpKey != null) _collectionRadioSchedule.get(_tmpKey) else null
        val _tmpSeasonCollection: MutableList<SeasonEntity>
        val _key_15: String
        _key_15 = _stmt.getText(_columnIndexOfId)
        _tmpSeasonCollection = _collectionSeason.getValue(_key_15)
        val _tmpDevelopingStoryCollection: MutableList<DevelopingStoryEntity>
        val _key_16: String
        _key_16 = _stmt.getText(_columnIndexOfId)
        _tmpDevelopingStoryCollection = _collectionDevelopingStory.getValue(_key_16)
        _item_8 = ComponentWithDetailsEntity(_tmpComponent,_tmpStoryWithLiveEventCollection,_tmpDiscoverWidgetCollection,_tmpRelatedArticleCollection,_tmpProgramCollection,_tmpComponentProgramCollection,_tmpComponentRelatedArticleCollection,_tmpRadioScheduleCollection,_tmpSeasonCollection,_tmpDevelopingStoryCollection,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground)
        _result.add(_item_8)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
