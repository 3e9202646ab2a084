/*
 * Turns a DiscoverWidgetEntity into one discover_widget row. createQuery gives the 13-column
 * insert and bind fills each placeholder, where index n is the nth column listed. Only id is
 * required, and the other twelve fields are nullable text that becomes SQL NULL when absent.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import androidx.sqlite.SQLiteStatement

class DiscoverWidgetEntityInsertAdapter() :
    EntityInsertAdapter<DiscoverWidgetEntity>() {
  /**
   * With OR IGNORE, a widget whose row conflicts with a stored one is skipped, so its stored
   * title, links and images stay unchanged rather than being updated.
   */
  public override fun createQuery(): String = "INSERT OR IGNORE INTO `discover_widget` (`id`,`title`,`subhead`,`link_title`,`link_url`,`media_image`,`media_alt`,`media_title`,`sponsor_link_title`,`sponsor_link_url`,`sponsor_logo_image`,`sponsor_logo_alt`,`sponsor_logo_title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DiscoverWidgetEntity) {
    // id is bound without a null check because the property is non-null.
    statement.bindText(1, entity.id)
    // Every remaining field repeats one pattern: it is copied to a local, then bindNull or
    // bindText runs at that field's index; for example, a null subhead stores NULL at index 3.
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpTitle)
    }
    val _tmpSubhead: String? = entity.subhead
    if (_tmpSubhead == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpSubhead)
    }
    val _tmpLinkTitle: String? = entity.linkTitle
    if (_tmpLinkTitle == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLinkTitle)
    }
    val _tmpLinkUrl: String? = entity.linkUrl
    if (_tmpLinkUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpLinkUrl)
    }
    val _tmpMediaImage: String? = entity.mediaImage
    if (_tmpMediaImage == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpMediaImage)
    }
    val _tmpMediaAlt: String? = entity.mediaAlt
    if (_tmpMediaAlt == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpMediaAlt)
    }
    val _tmpMediaTitle: String? = entity.mediaTitle
    if (_tmpMediaTitle == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpMediaTitle)
    }
    // The sponsor fields fill indices 9 to 13 in the same order as the sponsor columns in the
    // query.
    val _tmpSponsorLinkTitle: String? = entity.sponsorLinkTitle
    if (_tmpSponsorLinkTitle == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpSponsorLinkTitle)
    }
    val _tmpSponsorLinkUrl: String? = entity.sponsorLinkUrl
    if (_tmpSponsorLinkUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpSponsorLinkUrl)
    }
    val _tmpSponsorLogoImage: String? = entity.sponsorLogoImage
    if (_tmpSponsorLogoImage == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpSponsorLogoImage)
    }
    val _tmpSponsorLogoAlt: String? = entity.sponsorLogoAlt
    if (_tmpSponsorLogoAlt == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpSponsorLogoAlt)
    }
    val _tmpSponsorLogoTitle: String? = entity.sponsorLogoTitle
    if (_tmpSponsorLogoTitle == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpSponsorLogoTitle)
    }
  }
}
