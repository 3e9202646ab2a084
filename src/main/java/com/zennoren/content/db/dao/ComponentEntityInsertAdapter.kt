/*
 * Turns a ComponentEntity into one row of the component table for Room's insert path. createQuery
 * supplies the SQL with 35 placeholders, and bind fills them for each entity, where placeholder n
 * matches the nth column named in the query. Absent nullable text and numbers become SQL NULL,
 * booleans become the integers 1 or 0, and list or object fields pass through CnaTypeConverter
 * into text first. The query and bind must stay in step, so adding or moving a column means
 * changing both the column list and every index after it.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentEntity
import androidx.sqlite.SQLiteStatement

class ComponentEntityInsertAdapter() : EntityInsertAdapter<ComponentEntity>() {
  /**
   * With OR IGNORE, a row that conflicts with one already stored is skipped silently and the
   * stored row keeps its old values, so this adapter adds new components but does not refresh
   * existing ones.
   */
  public override fun createQuery(): String = "INSERT OR IGNORE INTO `component` (`id`,`personalisation_id`,`original_id`,`label`,`label_display`,`type`,`nids`,`html`,`pop_up_html`,`view_more_title`,`view_more_url`,`view_more_url_field_id`,`view_more_url_field_type`,`image_url`,`image_url_Tablet`,`view_mode`,`program`,`program_file`,`edition`,`landing_page_type`,`spotlight`,`ads_discover`,`ads`,`program_id`,`programme`,`background_color`,`background_image`,`classes`,`story_season`,`is_section_navigation_item`,`summit_theme_color`,`layout_selected_at_cms`,`component_type_string`,`topic_id`,`show_reorder_button`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ComponentEntity) {
    // The first three values are non-null properties, so they are bound directly with no null
    // check.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.personalisationId)
    statement.bindText(3, entity.originalId)
    val _tmpLabel: String? = entity.label
    // Each nullable field follows the same pattern: it is read once into a local, NULL is bound if
    // it is absent, and otherwise the value is bound at its fixed index.
    if (_tmpLabel == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLabel)
    }
    // The boolean is stored as an integer; for example, labelDisplay true binds 1 at index 5 and
    // false binds 0.
    val _tmpLabelDisplay: Int = if (entity.labelDisplay) 1 else 0
    statement.bindLong(5, _tmpLabelDisplay.toLong())
    statement.bindLong(6, entity.type.toLong())
    // The converter turns the list into one text value, and a null result from it is stored as
    // NULL.
    val _tmpNids: String? = CnaTypeConverter.stringListToString(entity.nids)
    if (_tmpNids == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpNids)
    }
    val _tmpHtml: String? = entity.html
    if (_tmpHtml == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpHtml)
    }
    val _tmpPopUpHtml: String? = entity.popUpHtml
    if (_tmpPopUpHtml == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpPopUpHtml)
    }
    val _tmpViewMoreTitle: String? = entity.viewMoreTitle
    if (_tmpViewMoreTitle == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpViewMoreTitle)
    }
    val _tmpViewMoreUrl: String? = entity.viewMoreUrl
    if (_tmpViewMoreUrl == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpViewMoreUrl)
    }
    val _tmpViewMoreUrlFieldId: String? = entity.viewMoreUrlFieldId
    if (_tmpViewMoreUrlFieldId == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpViewMoreUrlFieldId)
    }
    val _tmpViewMoreUrlFieldType: String? = entity.viewMoreUrlFieldType
    if (_tmpViewMoreUrlFieldType == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpViewMoreUrlFieldType)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpImageUrl)
    }
    val _tmpImageUrlTablet: String? = entity.imageUrlTablet
    if (_tmpImageUrlTablet == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpImageUrlTablet)
    }
    // viewMode is non-null, so index 16 always gets text.
    statement.bindText(16, entity.viewMode)
    val _tmpProgram: String? = entity.program
    if (_tmpProgram == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpProgram)
    }
    val _tmpProgramFile: String? = entity.programFile
    if (_tmpProgramFile == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpProgramFile)
    }
    val _tmpEdition: String? = entity.edition
    if (_tmpEdition == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpEdition)
    }
    // A nullable Int is widened to Long for bindLong; for example, landingPageType 3 binds 3 at
    // index 20 and null binds NULL.
    val _tmpLandingPageType: Int? = entity.landingPageType
    if (_tmpLandingPageType == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpLandingPageType.toLong())
    }
    // spotlightJson and adsDiscoverJson are already text, so they are stored as given without a
    // converter.
    val _tmpSpotlightJson: String? = entity.spotlightJson
    if (_tmpSpotlightJson == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpSpotlightJson)
    }
    val _tmpAdsDiscoverJson: String? = entity.adsDiscoverJson
    if (_tmpAdsDiscoverJson == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpAdsDiscoverJson)
    }
    // ads, programme and storySeason are objects that CnaTypeConverter serialises to text before
    // they are bound at indices 23, 25 and 29.
    val _tmpAds: String? = CnaTypeConverter.adsEntityToString(entity.ads)
    if (_tmpAds == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpAds)
    }
    val _tmpProgramId: String? = entity.programId
    if (_tmpProgramId == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpProgramId)
    }
    val _tmpProgramme: String? = CnaTypeConverter.componentProgrammeToString(entity.programme)
    if (_tmpProgramme == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpProgramme)
    }
    val _tmpBackgroundColor: String? = entity.backgroundColor
    if (_tmpBackgroundColor == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpBackgroundColor)
    }
    val _tmpBackgroundImage: String? = entity.backgroundImage
    if (_tmpBackgroundImage == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpBackgroundImage)
    }
    val _tmpClasses: String? = entity.classes
    if (_tmpClasses == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpClasses)
    }
    val _tmpStorySeason: String? = CnaTypeConverter.componentSeasonToString(entity.storySeason)
    if (_tmpStorySeason == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpStorySeason)
    }
    val _tmpSectionNavigationItem: Int = if (entity.isSectionNavigationItem) 1 else 0
    statement.bindLong(30, _tmpSectionNavigationItem.toLong())
    // Some property and column names differ here (themeColor goes to summit_theme_color and
    // selectedLayout to layout_selected_at_cms), so each match depends only on index position.
    val _tmpThemeColor: String? = entity.themeColor
    if (_tmpThemeColor == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpThemeColor)
    }
    val _tmpSelectedLayout: String? = entity.selectedLayout
    if (_tmpSelectedLayout == null) {
      statement.bindNull(32)
    } else {
      statement.bindText(32, _tmpSelectedLayout)
    }
    val _tmpComponentTypeString: String? = entity.componentTypeString
    if (_tmpComponentTypeString == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpComponentTypeString)
    }
    val _tmpTopicId: String? = entity.topicId
    if (_tmpTopicId == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpTopicId)
    }
    // The last placeholder, index 35, matches the 35th column, show_reorder_button, so any extra
    // column must be appended to both the query and bind.
    val _tmpShowReorderButton: Int = if (entity.showReorderButton) 1 else 0
    statement.bindLong(35, _tmpShowReorderButton.toLong())
  }
}
