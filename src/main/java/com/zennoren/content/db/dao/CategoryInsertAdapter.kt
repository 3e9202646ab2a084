/*
 * Binds one category entity to a three-placeholder insert for Room, turning a null name or link
 * into SQL NULL.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.CategoryEntity

import androidx.sqlite.SQLiteStatement

internal class CategoryInsertAdapter : EntityInsertAdapter<CategoryEntity>() {
    /**
     * With OR REPLACE, SQLite deletes a row that conflicts on a unique constraint and inserts this
     * one in its place.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `category` (`id`,`name`,`link`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindText(1, entity.id)
        if (entity.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.name)
        }
        if (entity.link == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.link)
        }
    }
}
