/*
 * Extends BaseDao for RelatedArticleEntity with a suspending read of all rows.
 */
package com.zennoren.content.db.dao

import com.zennoren.content.db.entity.RelatedArticleEntity

interface RelatedArticleDao: BaseDao<RelatedArticleEntity> {
    suspend fun getAll(): List<RelatedArticleEntity>
}
