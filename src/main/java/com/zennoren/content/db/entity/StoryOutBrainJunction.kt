/*
 * Room join table for a many-to-many link between stories and cached recommendation items. Each
 * row pairs a story id with an item URL, and the composite key allows each pair at most once. Rows
 * must point at existing parents.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.zennoren.content.db.entity.StoryOutBrainJunction.Companion.COL_OUT_BRAIN_URL
import com.zennoren.content.db.entity.StoryOutBrainJunction.Companion.COL_STORY_ID
import com.zennoren.content.db.entity.StoryOutBrainJunction.Companion.TABLE_NAME

/**
 * Deleting a story or a recommendation item removes its links through cascade. Separate indices on
 * both columns support lookups from either side and the foreign key checks.
 */
@Entity(
    tableName = TABLE_NAME,
    primaryKeys = [
        COL_STORY_ID,
        COL_OUT_BRAIN_URL
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COL_ID],
            childColumns = [COL_STORY_ID],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = OutBrainEntity::class,
            parentColumns = [OutBrainEntity.COL_URL],
            childColumns = [COL_OUT_BRAIN_URL],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [COL_STORY_ID]),
        Index(value = [COL_OUT_BRAIN_URL])
    ]
)

data class StoryOutBrainJunction(
    @ColumnInfo(name = COL_STORY_ID)
    val storyId: String,
    @ColumnInfo(name = COL_OUT_BRAIN_URL)
    val outBrainUrl: String,
) {
    companion object {
        const val TABLE_NAME = "story_out_brain"
        const val COL_STORY_ID = "story_id"
        const val COL_OUT_BRAIN_URL = "out_brain_url"
    }
}
