/*
 * Writes a SeasonEntity as one season row and replaces a conflicting stored row. id, programId,
 * seasonId and masterId are required text, while name, the episode count and the two serialised
 * objects may be NULL.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.SeasonEntity
import androidx.sqlite.SQLiteStatement

class SeasonEntityInsertAdapter() : EntityInsertAdapter<SeasonEntity>() {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `season` (`id`,`program_id`,`season_id`,`name`,`episode_count`,`results`,`pager`,`master_id`) VALUES (?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: SeasonEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.programId)
    statement.bindText(3, entity.seasonId)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpName)
    }
    // A null episode count stores NULL; otherwise the Int is widened to Long, so 12 binds 12 at
    // index 5.
    val _tmpEpisodeCount: Int? = entity.episodeCount
    if (_tmpEpisodeCount == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpEpisodeCount.toLong())
    }
    // episodeList goes into the results column after conversion to text.
    val _tmpEpisodeList: String? = CnaTypeConverter.resultEntityToString(entity.episodeList)
    if (_tmpEpisodeList == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpEpisodeList)
    }
    val _tmpPager: String? = CnaTypeConverter.pagerEntityToString(entity.pager)
    if (_tmpPager == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpPager)
    }
    statement.bindText(8, entity.masterId)
  }
}
