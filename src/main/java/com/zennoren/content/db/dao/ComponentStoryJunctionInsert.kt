/*
 * Supplies Room's insert adapter with the statement for one component-to-story link and binds both
 * ids in column order. On a constraint conflict the old row is replaced rather than the insert
 * failing.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.entity.ComponentStoryJunction
import androidx.sqlite.SQLiteStatement

public class ComponentStoryJunctionInsert : EntityInsertAdapter<ComponentStoryJunction>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `component_story` (`component_id`,`story_id`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ComponentStoryJunction) {
    statement.bindText(1, entity.componentId)
    statement.bindText(2, entity.storyId)
  }
}
