/*
 * Writes one ComponentDevelopingStoryJunction as a component_developing_story row, binding
 * component id at index 1 and story id at index 2.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.entity.ComponentDevelopingStoryJunction
import androidx.sqlite.SQLiteStatement

class ComponentDevelopingStoryJunctionInsertAdapter() :
    EntityInsertAdapter<ComponentDevelopingStoryJunction>() {
  /**
   * On a conflict, REPLACE deletes the stored link row and writes this one instead of failing.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `component_developing_story` (`component_id`,`story_id`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement,
      entity: ComponentDevelopingStoryJunction) {
    statement.bindText(1, entity.componentId)
    statement.bindText(2, entity.storyId)
  }
}
