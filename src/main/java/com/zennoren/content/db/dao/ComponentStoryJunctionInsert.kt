package com.zennoren.content.db.dao

import androidx.room.h_2
import com.zennoren.content.db.entity.ComponentStoryJunction
import q9.d_2

/**
 * Links a component to a story. With OR REPLACE, inserting a pair that clashes on a unique
 * constraint replaces the row instead of failing.
 */
public class ComponentStoryJunctionInsert : h_2<ComponentStoryJunction>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `component_story` (`component_id`,`story_id`) VALUES (?,?)"

  public override fun bind(statement: d_2, entity: ComponentStoryJunction) {
    statement.E0(1, entity.componentId)
    statement.E0(2, entity.storyId)
  }
}
