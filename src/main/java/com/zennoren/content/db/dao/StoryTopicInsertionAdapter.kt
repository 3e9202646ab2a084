/*
 * Writes one story-to-topic link into story_topic; unlike the other junction adapters it uses
 * INSERT OR IGNORE, so a conflicting row stays as it was and the new one is dropped.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.StoryTopicJunction

import androidx.sqlite.SQLiteStatement

class StoryTopicInsertionAdapter : EntityInsertAdapter<StoryTopicJunction>() {
  protected override fun createQuery(): String {
    return "INSERT OR IGNORE INTO `story_topic` (`story_id`,`topic_id`) VALUES (?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: StoryTopicJunction) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.categoryId)
  }
}
