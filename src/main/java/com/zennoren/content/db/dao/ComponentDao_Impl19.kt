package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.StoryLanvoBexJunction

import q9.d_2

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl19 : h_2<StoryLanvoBexJunction>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `story_visual_story` (`story_id`,`visual_story_frame_id`) VALUES (?,?)"

  public override fun bind(statement: d_2, entity: StoryLanvoBexJunction) {
    statement.E0(1, entity.storyId)
    statement.E0(2, entity.lanvoBexFrameId)
  }
}
