/*
 * Binds a StoryLanvoBexJunction that links a story id to a visual_story frame id. OR REPLACE
 * overwrites a conflicting row instead of failing.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.StoryLanvoBexJunction

import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl19 : EntityInsertAdapter<StoryLanvoBexJunction>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `story_visual_story` (`story_id`,`visual_story_frame_id`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: StoryLanvoBexJunction) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.lanvoBexFrameId)
  }
}
