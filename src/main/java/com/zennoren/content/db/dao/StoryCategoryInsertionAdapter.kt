package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.StoryCategoryJunction

import q9.d_2

class StoryCategoryInsertionAdapter : h_2<StoryCategoryJunction>() {
  protected override fun createQuery(): String {
    // OR REPLACE overwrites a conflicting row; bind positions follow this column order.
    return "INSERT OR REPLACE INTO `story_category` (`story_id`,`category_id`) VALUES (?,?)"
  }

  protected override fun bind(statement: d_2, entity: StoryCategoryJunction) {
    statement.E0(1, entity.storyId)
    statement.E0(2, entity.categoryId)
  }
}
