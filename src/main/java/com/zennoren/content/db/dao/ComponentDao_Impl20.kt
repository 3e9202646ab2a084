package com.zennoren.content.db.dao

import androidx.room.f_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentEntity

import q9.d_2

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl20 : f_2<ComponentEntity>() {
  /**
   * 35 SET columns plus the WHERE key give 36 placeholders. Adding a column needs a new bind at
   * its position and moves the key index to the end.
   */
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `component` SET `id` = ?,`personalisation_id` = ?,`original_id` = ?,`label` = ?,`label_display` = ?,`type` = ?,`nids` = ?,`html` = ?,`pop_up_html` = ?,`view_more_title` = ?,`view_more_url` = ?,`view_more_url_field_id` = ?,`view_more_url_field_type` = ?,`image_url` = ?,`image_url_Tablet` = ?,`view_mode` = ?,`program` = ?,`program_file` = ?,`edition` = ?,`landing_page_type` = ?,`spotlight` = ?,`ads_discover` = ?,`ads` = ?,`program_id` = ?,`programme` = ?,`background_color` = ?,`background_image` = ?,`classes` = ?,`story_season` = ?,`is_section_navigation_item` = ?,`summit_theme_color` = ?,`layout_selected_at_cms` = ?,`component_type_string` = ?,`topic_id` = ?,`show_reorder_button` = ? WHERE `id` = ?"

  public override fun bind(statement: d_2, entity: ComponentEntity) {
    // id is bound twice: here as the new value of the id column, and at index 36 as the WHERE key.
    // The key itself is therefore never changed by this update.
    statement.E0(1, entity.id)
    statement.E0(2, entity.personalisationId)
    statement.E0(3, entity.originalId)
    val _tmpLabel: String? = entity.label
    if (_tmpLabel == null) {
      statement.g(4)
    } else {
      statement.E0(4, _tmpLabel)
    }
    // labelDisplay, isSectionNavigationItem and showReorderButton are non-null Booleans, always
    // written as 1 or 0.
    val _tmp: Int = if (entity.labelDisplay) 1 else 0
    statement.b(5, _tmp.toLong())
    // type is a non-null Int and is always bound. Widening it to Long cannot overflow.
    statement.b(6, entity.type.toLong())
    // List and object fields pass through CnaTypeConverter to text. When a converter returns null,
    // the column takes the null branch like any absent field.
    val _tmpNids: String? = CnaTypeConverter.stringListToString(entity.nids)
    if (_tmpNids == null) {
      statement.g(7)
    } else {
      statement.E0(7, _tmpNids)
    }
    val _tmpHtml: String? = entity.html
    if (_tmpHtml == null) {
      statement.g(8)
    } else {
      statement.E0(8, _tmpHtml)
    }
    val _tmpPopUpHtml: String? = entity.popUpHtml
    if (_tmpPopUpHtml == null) {
      statement.g(9)
    } else {
      statement.E0(9, _tmpPopUpHtml)
    }
    val _tmpViewMoreTitle: String? = entity.viewMoreTitle
    if (_tmpViewMoreTitle == null) {
      statement.g(10)
    } else {
      statement.E0(10, _tmpViewMoreTitle)
    }
    val _tmpViewMoreUrl: String? = entity.viewMoreUrl
    if (_tmpViewMoreUrl == null) {
      statement.g(11)
    } else {
      statement.E0(11, _tmpViewMoreUrl)
    }
    val _tmpViewMoreUrlFieldId: String? = entity.viewMoreUrlFieldId
    if (_tmpViewMoreUrlFieldId == null) {
      statement.g(12)
    } else {
      statement.E0(12, _tmpViewMoreUrlFieldId)
    }
    val _tmpViewMoreUrlFieldType: String? = entity.viewMoreUrlFieldType
    if (_tmpViewMoreUrlFieldType == null) {
      statement.g(13)
    } else {
      statement.E0(13, _tmpViewMoreUrlFieldType)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.g(14)
    } else {
      statement.E0(14, _tmpImageUrl)
    }
    val _tmpImageUrlTablet: String? = entity.imageUrlTablet
    if (_tmpImageUrlTablet == null) {
      statement.g(15)
    } else {
      statement.E0(15, _tmpImageUrlTablet)
    }
    statement.E0(16, entity.viewMode)
    val _tmpProgram: String? = entity.program
    if (_tmpProgram == null) {
      statement.g(17)
    } else {
      statement.E0(17, _tmpProgram)
    }
    val _tmpProgramFile: String? = entity.programFile
    if (_tmpProgramFile == null) {
      statement.g(18)
    } else {
      statement.E0(18, _tmpProgramFile)
    }
    val _tmpEdition: String? = entity.edition
    if (_tmpEdition == null) {
      statement.g(19)
    } else {
      statement.E0(19, _tmpEdition)
    }
    // landingPageType is a nullable Int, so an absent value stays distinct from 0.
    val _tmpLandingPageType: Int? = entity.landingPageType
    if (_tmpLandingPageType == null) {
      statement.g(20)
    } else {
      statement.b(20, _tmpLandingPageType.toLong())
    }
    val _tmpSpotlightJson: String? = entity.spotlightJson
    if (_tmpSpotlightJson == null) {
      statement.g(21)
    } else {
      statement.E0(21, _tmpSpotlightJson)
    }
    val _tmpAdsDiscoverJson: String? = entity.adsDiscoverJson
    if (_tmpAdsDiscoverJson == null) {
      statement.g(22)
    } else {
      statement.E0(22, _tmpAdsDiscoverJson)
    }
    val _tmpAds: String? = CnaTypeConverter.adsEntityToString(entity.ads)
    if (_tmpAds == null) {
      statement.g(23)
    } else {
      statement.E0(23, _tmpAds)
    }
    val _tmpProgramId: String? = entity.programId
    if (_tmpProgramId == null) {
      statement.g(24)
    } else {
      statement.E0(24, _tmpProgramId)
    }
    val _tmpProgramme: String? =
        CnaTypeConverter.componentProgrammeToString(entity.programme)
    if (_tmpProgramme == null) {
      statement.g(25)
    } else {
      statement.E0(25, _tmpProgramme)
    }
    val _tmpBackgroundColor: String? = entity.backgroundColor
    if (_tmpBackgroundColor == null) {
      statement.g(26)
    } else {
      statement.E0(26, _tmpBackgroundColor)
    }
    val _tmpBackgroundImage: String? = entity.backgroundImage
    if (_tmpBackgroundImage == null) {
      statement.g(27)
    } else {
      statement.E0(27, _tmpBackgroundImage)
    }
    val _tmpClasses: String? = entity.classes
    if (_tmpClasses == null) {
      statement.g(28)
    } else {
      statement.E0(28, _tmpClasses)
    }
    val _tmpStorySeason: String? =
        CnaTypeConverter.componentSeasonToString(entity.storySeason)
    if (_tmpStorySeason == null) {
      statement.g(29)
    } else {
      statement.E0(29, _tmpStorySeason)
    }
    val _tmp_1: Int = if (entity.isSectionNavigationItem) 1 else 0
    statement.b(30, _tmp_1.toLong())
    val _tmpThemeColor: String? = entity.themeColor
    if (_tmpThemeColor == null) {
      statement.g(31)
    } else {
      statement.E0(31, _tmpThemeColor)
    }
    val _tmpSelectedLayout: String? = entity.selectedLayout
    if (_tmpSelectedLayout == null) {
      statement.g(32)
    } else {
      statement.E0(32, _tmpSelectedLayout)
    }
    val _tmpComponentTypeString: String? = entity.componentTypeString
    if (_tmpComponentTypeString == null) {
      statement.g(33)
    } else {
      statement.E0(33, _tmpComponentTypeString)
    }
    val _tmpTopicId: String? = entity.topicId
    if (_tmpTopicId == null) {
      statement.g(34)
    } else {
      statement.E0(34, _tmpTopicId)
    }
    val _tmp_2: Int = if (entity.showReorderButton) 1 else 0
    statement.b(35, _tmp_2.toLong())
    // This must match the value at index 1, because it selects the row for WHERE id = ?.
    statement.E0(36, entity.id)
  }
}
