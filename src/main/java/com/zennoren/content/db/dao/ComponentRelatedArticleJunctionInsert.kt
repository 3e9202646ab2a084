package com.zennoren.content.db.dao

import androidx.room.h_2
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import q9.d_2

/**
 * Links a component to a related article with its _order. With OR REPLACE, a row clashing on a
 * unique constraint is deleted first, so inserting it again replaces it instead of failing.
 */
public class ComponentRelatedArticleJunctionInsert : h_2<ComponentRelatedArticleJunction>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `component_related_article` (`component_id`,`related_article_id`,`_order`) VALUES (?,?,?)"

  public override fun bind(statement: d_2, entity: ComponentRelatedArticleJunction) {
    statement.E0(1, entity.componentId)
    statement.E0(2, entity.relatedArticleId)
    statement.b(3, entity.order.toLong())
  }
}
