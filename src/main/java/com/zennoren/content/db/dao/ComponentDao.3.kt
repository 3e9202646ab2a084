package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity

@Dao
interface ComponentDao :
    BaseDao<ComponentEntity> {

    @Transaction
    suspend fun insert(landingId: String, componentsEntities: List<ComponentWithDetailsEntity>) {
        // Clearing first keeps junctions from an earlier list for this landing from mixing with
        // the new ones.
        clearComponentByLandingId(landingId)
        // Position is the list index, so the third component gets 2. Types 10, 49, 51 and 55 all
        // get Int.MAX_VALUE and so tie with each other.
        insertJunction(
            componentsEntities.mapIndexed { index, it ->
                LandingComponentJunction(
                    landingId,
                    it.componentEntity.id,
                    it.fieldCount,
                    it.fieldOffset,
                    // These component types are always ordered last
                    if (
                        it.componentEntity.type == 10 ||
                        it.componentEntity.type == 49 ||
                        it.componentEntity.type == 51 ||
                        it.componentEntity.type == 55
                    ) Int.MAX_VALUE else index,
                    it.excludeDedupe,
                    it.backgroundColor
                )
            }
        )
        insertOrUpdate(componentsEntities.map(ComponentWithDetailsEntity::componentEntity))
        clearObsoleteComponents()
    }

    @Transaction
    suspend fun insertOrUpdateDevelopingStories(entities: List<DevelopingStoryEntity>) {
        // Each returned id lines up with the entity at the same index; an id of -1 marks an entity
        // that was not inserted, so only those are passed on to be updated.
        val ids = insertDevelopingStories(entities)
        updateDevelopingStories(
            ids.mapIndexedNotNull { index, l ->
                entities[index].takeIf { l == -1L }
            }
        )
    }

    @Transaction
    suspend fun insertOrUpdateDiscoverWidget(entities: List<DiscoverWidgetEntity>) {
        val ids = insertDiscoverWidgetEntity(entities)
        updateDiscoverWidgetEntity(
            ids.mapIndexedNotNull { index, l ->
                entities[index].takeIf { l == -1L }
            }
        )
    }

    @Transaction
    suspend fun insertOrUpdateLandingStories(landingStoryEntity: List<StoryLandingInfoEntity>) {
        val ids = insertLandingStories(landingStoryEntity)
        updateLandingStories(
            ids.mapIndexedNotNull { index, l ->
                landingStoryEntity[index].takeIf { l == -1L }
            }
        )
    }

    @Transaction
    suspend fun insertOrUpdateLandingStoryGalleries(galleryEntities: List<LandingStoryGalleryEntity>) {
        val ids = insertGalleries(galleryEntities)
        // A gallery that was not inserted is updated only when its shouldUpdateGallery flag is
        // set; otherwise the stored row is left as is.
        updateGallery(
            ids.mapIndexedNotNull { index, l ->
                galleryEntities[index].takeIf { l == -1L && it.shouldUpdateGallery }
            }
        )
    }

    @Transaction
    suspend fun insertScheduleProgram(componentId: String, programs: List<ProgramEntity>) {
        val junctions = programs.mapIndexed { index, it ->
            ComponentProgramJunction(
                componentId,
                it.guid,
                index,
            )
        }
        // Old links for this component are removed before the new ones, whose positions start at
        // 0, are inserted.
        clearProgrammesByComponentId(componentId)
        insertProgrammes(
            junctions,
            programs
        )
        clearObsoleteProgrammes()
    }

}
