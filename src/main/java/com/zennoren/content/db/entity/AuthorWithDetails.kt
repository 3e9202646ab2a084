/*
 * Pairs an author with the social accounts whose author_id equals the author's id; Room loads
 * these through the relation.
 */
package com.zennoren.content.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class AuthorWithDetails constructor(
    @Embedded val author: AuthorEntity,
    @Relation(
        parentColumn = AuthorEntity.COLUMN_ID,
        entityColumn = SocialAccountEntity.COLUMN_AUTHOR_ID
    )
    val socialAccounts: List<SocialAccountEntity> = emptyList()
)
