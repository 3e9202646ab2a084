package com.zennoren.content.db.dao

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentWithRadioScheduleEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import y.DatabaseManager

/**
 * Each private helper prepares its own statement on the connection it is given, runs it, and
 * closes it in a finally block. A statement therefore never outlives a single call, even when
 * step() throws.
 */
public class ComponentDao_Impl : ComponentDao {
  /**
   * Binds componentId to the first placeholder, so _sql must take exactly one parameter. The
   * result of step() is ignored, so a componentId that matches no row is not reported.
   */
  private fun clearProgrammesByComponentIdLambda(_sql: String, componentId: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same single-parameter contract as clearProgrammesByComponentIdLambda.
   */
  private fun clearSeasonsByComponentIdLambda(
    _sql: String,
    componentId: String,
    connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same single-parameter contract as clearProgrammesByComponentIdLambda.
   */
  private fun clearRelatedArticleByComponentIdLambda(
    _sql: String,
    componentId: String,
    connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Nothing is bound here, so _sql must take no parameters. It runs exactly once per call.
   */
  private fun clearStoryAuthorJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs _sql with no bound values, so it must take no parameters.
   */
  private fun clearStoryCategoriesJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs _sql with no bound values, so it must take no parameters.
   */
  private fun clearStoryTopicsJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs _sql with no bound values, so it must take no parameters.
   */
  private fun clearObsoleteMelsadexLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs _sql with no bound values, so it must take no parameters.
   */
  private fun clearObsoleteTopicsLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs _sql with no bound values, so it must take no parameters.
   */
  private fun clearObsoleteVisualStoriesLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs _sql with no bound values, so it must take no parameters.
   */
  private fun clearStoryCiaWidgetJunctionsLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs _sql with no bound values, so it must take no parameters.
   */
  private fun clearStoryMelsadexJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun getComponentLambda(_sql: String, componentId: String, connection: SQLiteConnection):
      ComponentEntity {
    // Unlike getComponentWithRadioScheduleLambda, this path does not fetch any radio schedule.
    // Only the component columns are read.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      // The indices are resolved once by column name, before any row is read, and then reused for
      // every row. The order of columns in the query therefore does not have to match this list.
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndex(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndex(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndex(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndex(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndex(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndex(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndex(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndex(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndex(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndex(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndex(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndex(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndex(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndex(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndex(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndex(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndex(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndex(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndex(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndex(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndex(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndex(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndex(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndex(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndex(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndex(_stmt, "classes")
      val _columnIndexOfStorySeason: Int = getColumnIndex(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndex(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndex(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCms: Int = getColumnIndex(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndex(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndex(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndex(_stmt, "show_reorder_button")
      val _result: ComponentEntity
      // A single step() is taken, so only the first matching row is turned into an entity.
      if (_stmt.step()) {
        val _tmpId: String
        // These columns are read without an isNull check, unlike the nullable ones below. The row
        // is therefore expected to hold a value for id, personalisation_id, original_id and
        // view_mode.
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
        // The flag is stored as an integer and any non-zero value reads as true, so 2 counts the
        // same as 1. The Long is narrowed to Int first, so 4294967296 (2^32) truncates to 0 and
        // reads as false.
        _tmpLabelDisplay = _stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0
        val _tmpType: Int
        // The stored Long is narrowed to Int. A value outside the Int range wraps, so 2147483648
        // becomes -2147483648.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfNids)
        }
        // A NULL nids column is passed to the converter as null. If the converter also returns
        // null, the next check throws an IllegalStateException (Kotlin's error()), so one bad row
        // fails the whole read.
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp)
        if (_tmpNids == null) {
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
          // The same narrowing applies here, but a NULL column stays null rather than becoming 0.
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
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfAds)
        }
        // A NULL ads column reaches the converter as null. Its result is kept nullable, unlike
        // nids, so a null list here does not stop the read.
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_1)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfProgramme)
        }
        // The programme column is stored as text and rebuilt by the converter. A NULL column
        // passes null through rather than being checked.
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? =
            CnaTypeConverter.stringToComponentProgramme(_tmp_2)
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
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfStorySeason)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfStorySeason)
        }
        // The story_season column is rebuilt from text in the same way. A null result is accepted
        // here.
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_3)
        val _tmpIsSectionNavigationItem: Boolean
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
        _tmpShowReorderButton = _stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0
        // The arguments are positional, so their order must match the ComponentEntity constructor.
        // Swapping two neighbouring String values, such as _tmpHtml and _tmpPopUpHtml, would still
        // compile and would silently store one column in the other field.
        _result = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCms,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
      } else {
        // An absent componentId fails here with an exception instead of returning null. Callers
        // that may ask for a missing id need to use a nullable lookup or catch this.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zennoren.content.db.entity.ComponentEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns null when no row matches componentId. The radio schedule is null when program_file is
   * NULL or when no schedule was found for that key.
   */
  private fun getComponentWithRadioScheduleLambda(_sql: String, componentId: String,
      _connection: SQLiteConnection): ComponentWithRadioScheduleEntity? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndex(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndex(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndex(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndex(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndex(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndex(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndex(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndex(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndex(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndex(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndex(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndex(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndex(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndex(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndex(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndex(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndex(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndex(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndex(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndex(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndex(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndex(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndex(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndex(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndex(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndex(_stmt, "classes")
      val _columnIndexOfStorySeason: Int = getColumnIndex(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndex(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndex(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCms: Int = getColumnIndex(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndex(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndex(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndex(_stmt, "show_reorder_button")
      // Keys start mapped to null and hold their schedule only after the fetch below. A lookup
      // made before that fetch always sees null.
      val _collectionRadioSchedule: DatabaseManager<String, RadioScheduleEntity?> =
          DatabaseManager<String, RadioScheduleEntity?>()
      // First pass gathers the program_file keys so the radio schedules are loaded in one batch.
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProgramFile)
        }
        // A row with a NULL program_file adds no key, so it can never be matched to a schedule.
        if (_tmpKey != null) {
          _collectionRadioSchedule.put(_tmpKey, null)
        }
      }
      // Rewinds the statement so the next step() reads the first row again. Nothing is bound after
      // this point, so the componentId bound above must still apply after the reset. Without the
      // rewind, the second read would start past the rows already consumed by the key-gathering
      // loop.
      _stmt.reset()
      // This must run after every key has been collected and before any row is turned into a
      // result, because the second pass only looks schedules up in _collectionRadioSchedule. A key
      // whose entry is still null after this call yields a null schedule.
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection,
          _collectionRadioSchedule)
      val _result: ComponentWithRadioScheduleEntity?
      if (_stmt.step()) {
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
        _tmpLabelDisplay = _stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfNids)
        }
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp)
        if (_tmpNids == null) {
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
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfAds)
        }
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_1)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfProgramme)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? =
            CnaTypeConverter.stringToComponentProgramme(_tmp_2)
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
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfStorySeason)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfStorySeason)
        }
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_3)
        val _tmpIsSectionNavigationItem: Boolean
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
        _tmpShowReorderButton = _stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0
        // The arguments are positional and follow the same order as in getComponentLambda. Any
        // change to the ComponentEntity constructor must be mirrored in both places.
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCms,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        val _tmpRadioSchedule_1: RadioScheduleEntity?
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfProgramFile)
        }
        // A NULL program_file skips the lookup and gives a null schedule. Otherwise the value
        // comes from the map filled before this pass.
        _tmpRadioSchedule_1 = if (_tmpKey_1 != null) {
          _collectionRadioSchedule.get(_tmpKey_1)
        } else {
          null
        }
        _result = ComponentWithRadioScheduleEntity(_tmpComponent,_tmpRadioSchedule_1)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds storyId as the only parameter. A storyId with no matching rows completes without any
   * signal.
   */
  private fun deleteVisualStoriesByStoryIdLambda(_sql: String, storyId: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each id is bound in list order, starting at index 1. For example, ["a", "b", "c"] binds
   * indices 1, 2 and 3, so _sql must contain exactly componentIds.size placeholders. An empty list
   * binds nothing and runs _sql as it is, and a repeated id is bound once for each occurrence.
   */
  private fun deleteLambda(_sql: String, componentIds: List<String>, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in componentIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // The statement is stepped once only, after all the values are bound.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds storyId as the only parameter, as in deleteVisualStoriesByStoryIdLambda.
   */
  private fun deleteStoryLanvoBexJunctionsByStoryIdLambda(_sql: String, storyId: String,
      connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
