package com.zennoren.content.db.dao

import androidx.room.f_2
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import q9.d_2

/**
 * Updates a discover_widget row matched by id. OR IGNORE skips the change on a constraint
 * violation. If no row has that id, nothing is written.
 */
public class DiscoverWidgetUpdate : f_2<DiscoverWidgetEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `discover_widget` SET `id` = ?,`title` = ?,`subhead` = ?,`link_title` = ?,`link_url` = ?,`media_image` = ?,`media_alt` = ?,`media_title` = ?,`sponsor_link_title` = ?,`sponsor_link_url` = ?,`sponsor_logo_image` = ?,`sponsor_logo_alt` = ?,`sponsor_logo_title` = ? WHERE `id` = ?"

  /**
   * Thirteen SET placeholders come first, then the WHERE id, for 14 positions. Every field except
   * id is nullable and is checked on its own, so each column's position is bound in one branch or
   * the other.
   */
  public override fun bind(statement: d_2, entity: DiscoverWidgetEntity) {
    statement.E0(1, entity.id)
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.g(2)
    } else {
      statement.E0(2, _tmpTitle)
    }
    val _tmpSubhead: String? = entity.subhead
    if (_tmpSubhead == null) {
      statement.g(3)
    } else {
      statement.E0(3, _tmpSubhead)
    }
    val _tmpLinkTitle: String? = entity.linkTitle
    if (_tmpLinkTitle == null) {
      statement.g(4)
    } else {
      statement.E0(4, _tmpLinkTitle)
    }
    val _tmpLinkUrl: String? = entity.linkUrl
    if (_tmpLinkUrl == null) {
      statement.g(5)
    } else {
      statement.E0(5, _tmpLinkUrl)
    }
    val _tmpMediaImage: String? = entity.mediaImage
    if (_tmpMediaImage == null) {
      statement.g(6)
    } else {
      statement.E0(6, _tmpMediaImage)
    }
    val _tmpMediaAlt: String? = entity.mediaAlt
    if (_tmpMediaAlt == null) {
      statement.g(7)
    } else {
      statement.E0(7, _tmpMediaAlt)
    }
    val _tmpMediaTitle: String? = entity.mediaTitle
    if (_tmpMediaTitle == null) {
      statement.g(8)
    } else {
      statement.E0(8, _tmpMediaTitle)
    }
    val _tmpSponsorLinkTitle: String? = entity.sponsorLinkTitle
    if (_tmpSponsorLinkTitle == null) {
      statement.g(9)
    } else {
      statement.E0(9, _tmpSponsorLinkTitle)
    }
    val _tmpSponsorLinkUrl: String? = entity.sponsorLinkUrl
    if (_tmpSponsorLinkUrl == null) {
      statement.g(10)
    } else {
      statement.E0(10, _tmpSponsorLinkUrl)
    }
    val _tmpSponsorLogoImage: String? = entity.sponsorLogoImage
    if (_tmpSponsorLogoImage == null) {
      statement.g(11)
    } else {
      statement.E0(11, _tmpSponsorLogoImage)
    }
    val _tmpSponsorLogoAlt: String? = entity.sponsorLogoAlt
    if (_tmpSponsorLogoAlt == null) {
      statement.g(12)
    } else {
      statement.E0(12, _tmpSponsorLogoAlt)
    }
    val _tmpSponsorLogoTitle: String? = entity.sponsorLogoTitle
    if (_tmpSponsorLogoTitle == null) {
      statement.g(13)
    } else {
      statement.E0(13, _tmpSponsorLogoTitle)
    }
    // Repeats the id bound at position 1, so the key column is set to its current value.
    statement.E0(14, entity.id)
  }
}
