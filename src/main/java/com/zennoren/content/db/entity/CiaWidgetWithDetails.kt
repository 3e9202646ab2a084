/*
 * Query result that pairs a widget row with its related articles. Room loads them by matching the
 * widget id to junction rows, then the junction article ids to RelatedArticleEntity.
 */
package com.zennoren.content.db.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CiaWidgetWithDetails(
    @Embedded
    val ciaWidget: CiaWidgetEntity,
    @Relation(
        entity = RelatedArticleEntity::class,
        parentColumn = CiaWidgetEntity.COLUMN_ID,
        entityColumn = RelatedArticleEntity.COL_ID,
        associateBy = Junction(
            value = CiaWidgetRelatedArticleJunction::class,
            parentColumn = CiaWidgetRelatedArticleJunction.COL_WIDGET_ID,
            entityColumn = CiaWidgetRelatedArticleJunction.COL_RELATED_ARTICLE_ID,
        )
    )
    val relatedArticles: List<RelatedArticleEntity> = listOf(),
)
