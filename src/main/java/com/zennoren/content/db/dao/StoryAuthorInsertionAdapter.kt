package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.StoryAuthorJunction

import q9.d_2

class StoryAuthorInsertionAdapter : h_2<StoryAuthorJunction>() {
  protected override fun createQuery(): String {
    // OR REPLACE overwrites a conflicting story and author pair.
    return "INSERT OR REPLACE INTO `story_author` (`story_id`,`author_id`) VALUES (?,?)"
  }

  protected override fun bind(statement: d_2, entity: StoryAuthorJunction) {
    statement.E0(1, entity.storyId)
    statement.E0(2, entity.authorId)
  }
}
