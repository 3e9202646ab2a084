package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.StoryTopicJunction

import q9.d_2

class StoryTopicInsertionAdapter : h_2<StoryTopicJunction>() {
  protected override fun createQuery(): String {
    // OR IGNORE skips a conflicting story and topic pair instead of failing the insert.
    return "INSERT OR IGNORE INTO `story_topic` (`story_id`,`topic_id`) VALUES (?,?)"
  }

  protected override fun bind(statement: d_2, entity: StoryTopicJunction) {
    statement.E0(1, entity.storyId)
    statement.E0(2, entity.categoryId)
  }
}
