/*
 * Marks Int values as related-article kinds, checked only in source.
 */
package com.zennoren.content.db.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Kinds of related article stored in [RelatedArticleEntity.type].
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class RelatedArticleType {
    companion object {
        /**
         * Rows persist these numbers, so existing values must never change.
         */
        const val UNSPECIFIED = 0
        const val ARTICLE = 1
        const val AUDIO = 2
        const val VIDEO = 3
    }
}
