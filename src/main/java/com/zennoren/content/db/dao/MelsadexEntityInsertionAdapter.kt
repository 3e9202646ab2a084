/*
 * Writes MelsadexEntity rows into `melsadex` as an upsert: bind fills eight placeholders by
 * position, binding six strings directly and storing two Booleans as integers.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.MelsadexEntity

import androidx.sqlite.SQLiteStatement

internal class MelsadexEntityInsertionAdapter(): EntityInsertAdapter<MelsadexEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `melsadex` (`title`,`source_name`,`image_url`,`image_5x4_url`,`author`,`url`,`is_paid`,`is_video`) VALUES (?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: MelsadexEntity) {
    // The six text properties are bound with no NULL branch, so each must hold a value.
    statement.bindText(1, entity.title)
    statement.bindText(2, entity.sourceName)
    statement.bindText(3, entity.imageUrl)
    statement.bindText(4, entity.image5x4Url)
    statement.bindText(5, entity.author)
    statement.bindText(6, entity.url)
    // SQLite has no Boolean type, so true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.isPaid) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    val _tmp_1: Int = if (entity.isVideo) 1 else 0
    statement.bindLong(8, _tmp_1.toLong())
  }
}
