/*
 * Binds a SocialAccountEntity to an INSERT OR REPLACE on social_account, so a row that conflicts
 * with an existing one overwrites it; link and author_id are bound as non-null text, and name may
 * be NULL.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.SocialAccountEntity

import androidx.sqlite.SQLiteStatement

class SocialAccountInsertionAdapter : EntityInsertAdapter<SocialAccountEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `social_account` (`link`,`name`,`author_id`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: SocialAccountEntity) {
    statement.bindText(1, entity.link)
    val name: String? = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, name)
    }
    statement.bindText(3, entity.authorId)
  }
}
