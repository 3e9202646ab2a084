/*
 * Turns a ProgramEntity into the eleven parameters of an insert-or-replace statement on the
 * program table. The statement comes from createQuery, and bind fills it for each entity to be
 * saved. bind puts each field at the position of its column in the query, so the two must be kept
 * in the same order. Every field except guid is written as SQL NULL when it is null.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.entity.ProgramEntity

class ProgramEntityInsertionAdapter : EntityInsertAdapter<ProgramEntity>() {
    /**
     * OR REPLACE means a row that clashes on a primary or unique key is deleted and written again.
     * Saving the same program twice therefore leaves one row, holding the newer values.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `program` (`guid`,`schedule_date`,`startTime`,`duration`,`type`,`title`,`episode`,`description`,`artistes`,`masterRefKey`,`programFile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ProgramEntity) {
        // guid is bound without a null check, so it is the one column here that is never written
        // as NULL.
        statement.bindText(1, entity.guid)
        // Each nullable field below follows this pattern. A null value becomes SQL NULL, not an
        // empty string, so a missing value stays apart from a blank one.
        if (entity.scheduleDate == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.scheduleDate)
        }
        if (entity.startTime == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.startTime)
        }
        if (entity.duration == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.duration)
        }
        if (entity.type == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.type)
        }
        if (entity.title == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.title)
        }
        if (entity.episode == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.episode)
        }
        if (entity.description == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, entity.description)
        }
        if (entity.artistes == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, entity.artistes)
        }
        if (entity.masterRefKey == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, entity.masterRefKey)
        }
        if (entity.programFile == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, entity.programFile)
        }
    }
}
