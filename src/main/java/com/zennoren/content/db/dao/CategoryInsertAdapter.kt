package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.CategoryEntity

import q9.d_2

/**
 * OR REPLACE deletes a conflicting row and inserts this one, so a null name or link overwrites
 * stored values.
 */
internal class CategoryInsertAdapter : h_2<CategoryEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `category` (`id`,`name`,`link`) VALUES (?,?,?)"

    override fun bind(statement: d_2, entity: CategoryEntity) {
        statement.E0(1, entity.id)
        if (entity.name == null) {
            statement.g(2)
        } else {
            statement.E0(2, entity.name)
        }
        if (entity.link == null) {
            statement.g(3)
        } else {
            statement.E0(3, entity.link)
        }
    }
}
