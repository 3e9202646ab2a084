/*
 * Category data access: the inherited base operations plus a suspend read of all categories.
 */
package com.zennoren.content.db.dao

import com.zennoren.content.db.entity.CategoryEntity

interface CategoryDao : BaseDao<CategoryEntity> {
    suspend fun getAll(): List<CategoryEntity>
}
