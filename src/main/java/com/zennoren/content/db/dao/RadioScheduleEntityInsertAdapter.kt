/*
 * Writes a RadioScheduleEntity as one radio_schedule row, with the required program file first,
 * channel as nullable text, and the three day lists turned into text by CnaTypeConverter.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.RadioScheduleEntity
import androidx.sqlite.SQLiteStatement

class RadioScheduleEntityInsertAdapter() :
    EntityInsertAdapter<RadioScheduleEntity>() {
  /**
   * REPLACE makes a new schedule overwrite a conflicting stored row.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `radio_schedule` (`program_file`,`channel`,`weekdays`,`saturday`,`sunday`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: RadioScheduleEntity) {
    statement.bindText(1, entity.programFile)
    val _tmpChannel: String? = entity.channel
    if (_tmpChannel == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpChannel)
    }
    val _tmpWeekdays: String? =
        CnaTypeConverter.listRadioDayProgrammeToString(entity.weekdays)
    if (_tmpWeekdays == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpWeekdays)
    }
    // Weekdays use listRadioDayProgrammeToString, while saturday and sunday share
    // listRadioProgrammeToString, and any null converter result is stored as NULL.
    val _tmpSaturday: String? =
        CnaTypeConverter.listRadioProgrammeToString(entity.saturday)
    if (_tmpSaturday == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSaturday)
    }
    val _tmpSunday: String? =
        CnaTypeConverter.listRadioProgrammeToString(entity.sunday)
    if (_tmpSunday == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpSunday)
    }
  }
}
