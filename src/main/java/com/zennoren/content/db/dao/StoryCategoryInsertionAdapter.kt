/*
 * Writes one story-to-category link into story_category, binding storyId and then categoryId as
 * text; INSERT OR REPLACE means a conflicting pair replaces the existing row instead of raising an
 * error.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.StoryCategoryJunction

import androidx.sqlite.SQLiteStatement

class StoryCategoryInsertionAdapter : EntityInsertAdapter<StoryCategoryJunction>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `story_category` (`story_id`,`category_id`) VALUES (?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: StoryCategoryJunction) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.categoryId)
  }
}
