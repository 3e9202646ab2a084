package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.AuthorEntity

import q9.d_2

class AuthorInsertionAdapter : h_2<AuthorEntity>() {
  protected override fun createQuery(): String {
    // OR REPLACE overwrites a conflicting author row, including its last_updated value.
    return "INSERT OR REPLACE INTO `author` (`id`,`name`,`description`,`short_description`,`position`,`url`,`avatar_url`,`last_updated`) VALUES (?,?,?,?,?,?,?,?)"
  }

  /**
   * Positions 1 to 8 must match the column order in createQuery; id is bound with no null branch.
   */
  protected override fun bind(statement: d_2, entity: AuthorEntity) {
    statement.E0(1, entity.id)
    val name: String? = entity.name
    if (name == null) {
      statement.g(2)
    } else {
      statement.E0(2, name)
    }
    val description: String? = entity.description
    if (description == null) {
      statement.g(3)
    } else {
      statement.E0(3, description)
    }
    val shortDescription: String? = entity.shortDescription
    if (shortDescription == null) {
      statement.g(4)
    } else {
      statement.E0(4, shortDescription)
    }
    val position: String? = entity.position
    if (position == null) {
      statement.g(5)
    } else {
      statement.E0(5, position)
    }
    val url: String? = entity.url
    if (url == null) {
      statement.g(6)
    } else {
      statement.E0(6, url)
    }
    val avatarUrl: String? = entity.avatarUrl
    if (avatarUrl == null) {
      statement.g(7)
    } else {
      statement.E0(7, avatarUrl)
    }
    // lastUpdate is turned into a Long through CnaTypeConverter, and a null result takes the g(8)
    // branch.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.lastUpdate)
    if (_tmp == null) {
      statement.g(8)
    } else {
      statement.b(8, _tmp)
    }
  }
}
