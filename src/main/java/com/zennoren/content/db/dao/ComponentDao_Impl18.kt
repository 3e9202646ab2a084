/*
 * Binds a LanvoBexEntity to an eleven-column insert into visual_story. frameId and storyId are
 * bound directly with no null branch. Eight nullable text fields go to indices 3 to 10, each
 * becoming SQL NULL when absent. The integer order goes last. Each index follows the column's
 * position in the createQuery list.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.LanvoBexEntity

import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl18 : EntityInsertAdapter<LanvoBexEntity>() {
  /**
   * OR REPLACE deletes any row that conflicts on a unique or primary key and then inserts this
   * one, so re-inserting a frame overwrites all of its columns.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `visual_story` (`frame_id`,`story_id`,`title`,`image_url`,`media_label`,`description`,`date_posted`,`author_credit`,`credit`,`share_url`,`order_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: LanvoBexEntity) {
    // Indices are 1-based: frameId fills `frame_id` at 1 and storyId fills `story_id` at 2.
    statement.bindText(1, entity.frameId)
    statement.bindText(2, entity.storyId)
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitle)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpImageUrl)
    }
    val _tmpMediaLabel: String? = entity.mediaLabel
    if (_tmpMediaLabel == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpMediaLabel)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpDescription)
    }
    val _tmpDatePosted: String? = entity.datePosted
    if (_tmpDatePosted == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpDatePosted)
    }
    val _tmpAuthorCredit: String? = entity.authorCredit
    if (_tmpAuthorCredit == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpAuthorCredit)
    }
    val _tmpCredit: String? = entity.credit
    if (_tmpCredit == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpCredit)
    }
    val _tmpShareUrl: String? = entity.shareUrl
    if (_tmpShareUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpShareUrl)
    }
    // The property is named order but is written to `order_index`, widened from Int to Long
    // because SQLite integers are bound as Long.
    statement.bindLong(11, entity.order.toLong())
  }
}
