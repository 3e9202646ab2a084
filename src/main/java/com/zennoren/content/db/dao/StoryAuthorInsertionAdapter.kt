/*
 * Writes one story-to-author link into story_author as a (story_id, author_id) pair; with INSERT
 * OR REPLACE, inserting a conflicting pair again replaces the old row rather than failing.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.StoryAuthorJunction

import androidx.sqlite.SQLiteStatement

class StoryAuthorInsertionAdapter : EntityInsertAdapter<StoryAuthorJunction>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `story_author` (`story_id`,`author_id`) VALUES (?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: StoryAuthorJunction) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.authorId)
  }
}
