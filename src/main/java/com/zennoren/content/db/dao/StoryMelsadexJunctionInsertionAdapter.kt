package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.StoryMelsadexJunction

import androidx.sqlite.SQLiteStatement

internal class StoryMelsadexJunctionInsertionAdapter(): EntityInsertAdapter<StoryMelsadexJunction>() {
  /**
   * Links a story to a `melsadex` row through melsadex_url. A conflicting link replaces the stored one
   * instead of failing the insert.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `story_melsadex` (`story_id`,`melsadex_url`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryMelsadexJunction) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.melsadexUrl)
  }
}
