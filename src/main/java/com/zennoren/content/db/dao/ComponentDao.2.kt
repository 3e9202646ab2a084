package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

@Dao
interface ComponentDao : BaseDao<ComponentEntity> {
    // For each component, removes its junction and related rows, then prunes rows left orphaned.
    @Transaction
    suspend fun deleteErrorComponents(tag: String, entries: List<ComponentWithDetailsEntity>) {
        // Runs in one transaction, so a failure midway rolls back every deletion; an empty list
        // deletes nothing.
        for (component in entries) {
            val componentId = component.componentEntity.id
            // The junction row goes first, so the obsolete sweep no longer sees the component as
            // referenced.
            clearComponentJunction(tag, componentId)
            clearObsoleteComponents()

            clearRelatedArticleByComponentId(componentId)
            clearObsoleteRelatedArticles()

            clearProgrammesByComponentId(componentId)
            clearObsoleteProgrammes()
            clearObsoleteRadioSchedule()

            clearSeasonsByComponentId(componentId)
            clearObsoleteSeasons()

            // Cleared before the sweeps below so these stories and widgets can become orphaned.
            clearComponentStoryJunctionByComponentId(componentId)
            clearComponentDiscoverWidgetJunctionByComponentId(componentId)

            clearObsoleteStories()

            clearObsoleteDiscoverWidget()
            clearObsoleteLandingStoryGalleries()

            clearAuthors()
            clearCategories()
            clearTopics()
            clearLiveEvents()

            clearCiaWidgets()
            clearMelsadex()
        }
    }
}
