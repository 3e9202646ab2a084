/*
 * Gives Room's insert adapter the statement and bindings for one component-to-related-article
 * link. With INSERT OR REPLACE, a conflicting existing row is deleted and replaced instead of the
 * insert failing.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import androidx.sqlite.SQLiteStatement

public class ComponentRelatedArticleJunctionInsert : EntityInsertAdapter<ComponentRelatedArticleJunction>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `component_related_article` (`component_id`,`related_article_id`,`_order`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ComponentRelatedArticleJunction) {
    statement.bindText(1, entity.componentId)
    statement.bindText(2, entity.relatedArticleId)
    // order is widened to Long because SQLite binds integers as 64-bit.
    statement.bindLong(3, entity.order.toLong())
  }
}
