package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.StoryMelsadexJunction

import q9.d_2

internal class StoryMelsadexJunctionInsertionAdapter(): h_2<StoryMelsadexJunction>() {
  /**
   * Links a story to a `melsadex` row through melsadex_url. A conflicting link replaces the stored one
   * instead of failing the insert.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `story_melsadex` (`story_id`,`melsadex_url`) VALUES (?,?)"

  protected override fun bind(statement: d_2, entity: StoryMelsadexJunction) {
    statement.E0(1, entity.storyId)
    statement.E0(2, entity.melsadexUrl)
  }
}
