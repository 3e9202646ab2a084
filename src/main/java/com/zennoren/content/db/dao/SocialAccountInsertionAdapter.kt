package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.SocialAccountEntity

import q9.d_2

class SocialAccountInsertionAdapter : h_2<SocialAccountEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `social_account` (`link`,`name`,`author_id`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: SocialAccountEntity) {
    // link and authorId are bound with no null branch, and only name has one.
    statement.E0(1, entity.link)
    val name: String? = entity.name
    if (name == null) {
      statement.g(2)
    } else {
      statement.E0(2, name)
    }
    statement.E0(3, entity.authorId)
  }
}
