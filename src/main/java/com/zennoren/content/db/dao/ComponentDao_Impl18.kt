package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.LanvoBexEntity

import q9.d_2

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl18 : h_2<LanvoBexEntity>() {
  /**
   * The 11 placeholders line up with the column list, so bind index N must hold the Nth column
   * named here.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `visual_story` (`frame_id`,`story_id`,`title`,`image_url`,`media_label`,`description`,`date_posted`,`author_credit`,`credit`,`share_url`,`order_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: d_2, entity: LanvoBexEntity) {
    statement.E0(1, entity.frameId)
    statement.E0(2, entity.storyId)
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.g(3)
    } else {
      statement.E0(3, _tmpTitle)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.g(4)
    } else {
      statement.E0(4, _tmpImageUrl)
    }
    val _tmpMediaLabel: String? = entity.mediaLabel
    if (_tmpMediaLabel == null) {
      statement.g(5)
    } else {
      statement.E0(5, _tmpMediaLabel)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.g(6)
    } else {
      statement.E0(6, _tmpDescription)
    }
    val _tmpDatePosted: String? = entity.datePosted
    if (_tmpDatePosted == null) {
      statement.g(7)
    } else {
      statement.E0(7, _tmpDatePosted)
    }
    val _tmpAuthorCredit: String? = entity.authorCredit
    if (_tmpAuthorCredit == null) {
      statement.g(8)
    } else {
      statement.E0(8, _tmpAuthorCredit)
    }
    val _tmpCredit: String? = entity.credit
    if (_tmpCredit == null) {
      statement.g(9)
    } else {
      statement.E0(9, _tmpCredit)
    }
    val _tmpShareUrl: String? = entity.shareUrl
    if (_tmpShareUrl == null) {
      statement.g(10)
    } else {
      statement.E0(10, _tmpShareUrl)
    }
    // order is an Int widened to Long, so every value fits. Unlike the text fields it is always
    // bound and never null.
    statement.b(11, entity.order.toLong())
  }
}
