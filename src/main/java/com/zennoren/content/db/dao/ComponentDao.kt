package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.zennoren.content.db.entity.ComponentEntity

// Clear-and-sweep helpers: each one first removes the story junction rows and then deletes
// the rows that are no longer referenced.
@Dao
interface ComponentDao: BaseDao<ComponentEntity> {

    /**
     * Both deletes share one Room transaction, so a failed sweep also rolls back the junction
     * clear.
     */
    @Transaction
    suspend fun clearAuthors() {
        clearStoryAuthorJunction()
        // This must run after the junction clear, or rows still referenced at that moment survive
        // the sweep.
        clearObsoleteAuthors()
    }

    @Transaction
    suspend fun clearCategories() {
        clearStoryCategoriesJunction()
        clearObsoleteCategories()
    }

    @Transaction
    suspend fun clearTopics() {
        clearStoryTopicsJunction()
        clearObsoleteTopics()
    }

    @Transaction
    suspend fun clearCiaWidgets() {
        clearStoryCiaWidgetJunctions()
        clearObsoleteCiaWidgets()
    }

    @Transaction
    suspend fun clearMelsadex() {
        clearStoryMelsadexJunction()
        clearObsoleteMelsadex()
    }
}
