package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.MelsadexEntity

import q9.d_2

internal class MelsadexEntityInsertionAdapter(): h_2<MelsadexEntity>() {
  /**
   * Every text column is bound without a null check, so all six must be present. OR REPLACE makes
   * a conflicting row be replaced rather than rejected.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `melsadex` (`title`,`source_name`,`image_url`,`image_5x4_url`,`author`,`url`,`is_paid`,`is_video`) VALUES (?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: d_2, entity: MelsadexEntity) {
    statement.E0(1, entity.title)
    statement.E0(2, entity.sourceName)
    statement.E0(3, entity.imageUrl)
    statement.E0(4, entity.image5x4Url)
    statement.E0(5, entity.author)
    statement.E0(6, entity.url)
    // isPaid and isVideo are stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.isPaid) 1 else 0
    statement.b(7, _tmp.toLong())
    val _tmp_1: Int = if (entity.isVideo) 1 else 0
    statement.b(8, _tmp_1.toLong())
  }
}
