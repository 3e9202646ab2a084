package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.mapper.toProgramEntity
import com.zennoren.content.mapper.toRadioScheduleEntity
import com.zennoren.content.mapper.toSeasonEntity
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.VideoService
import com.zennoren.model.Resource

class LandingRepository(
    private val landingService: LandingService,
    private val videoService: VideoService,
) {

    companion object

    private suspend fun fetchProgramPlaylist(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            val programId = component.programId

            // Components without a program id are returned unchanged as a success, with no network
            // call.
            if (programId.isNullOrEmpty()) {
                return Resource.success(entity)
            }

            val generalDetails = videoService.getGeneralDetails(programId)

            // An empty details list makes [0] throw, and the catch turns that into an error
            // result. A null seasons list yields a successful entity with no seasons.
            val seasons = generalDetails[0].seasons ?: listOf()

            val seasonIds = seasons.mapNotNull { it.id }

            // Playlists are fetched one season at a time
            val seasonEntities = seasons
                .filter { it.id != null }
                .map { season ->
                    val playlist = videoService.getProgramPlaylist(programId, season.id!!)
                    playlist.toSeasonEntity(entity.componentEntity.id, programId, season)
                }

            // A fresh entity replaces the input, so fieldCount and fieldOffset become null and
            // excludeDedupe becomes false. Only backgroundColor is carried over.
            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = component.copy(seasonIds = seasonIds),
                    seasons = seasonEntities,
                    fieldCount = null,
                    fieldOffset = null,
                    excludeDedupe = false,
                    backgroundColor = entity.backgroundColor,
                )
            )
        } catch (e: Throwable) {
            // Any failure, including a failed season playlist, discards the partial result and
            // yields an error with no data.
            Resource.error(e, null)
        }
    }

    private suspend fun fetchRadioSchedule(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            if (component.programFile.isNullOrEmpty()) {
                return Resource.success(entity)
            }
            val programFile = standardizeProgramFile(component.programFile.trim())

            val playlist = landingService.getLandingRadioPrograms(programFile)

            val scheduleResponse = when {
                playlist.radioListings != null -> {
                    playlist.radioListings.firstOrNull()
                }
                else -> null
            }

            // The schedule entity is keyed by the trimmed program file as stored on the component,
            // not by the standardized value used for the request.
            val scheduleEntity = scheduleResponse?.toRadioScheduleEntity(component.programFile.trim())

            Resource.success(
                entity.copy(scheduleEntity = scheduleEntity)
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    private suspend fun fetchScheduleProgram(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            val programFile = component.programFile
            // Unlike the radio fetch, a missing program file here is an error rather than a
            // pass-through of the entity.
            if (programFile.isNullOrEmpty()) {
                return Resource.error(IllegalArgumentException("Invalid program file"), null)
            }

            val playlist = landingService.getScheduleProgramDetails(programFile.trim())
            val programmeEntity = playlist.tvListings.flatMap { listing ->
                listing.programmes.map { it.toProgramEntity(programFile.trim()) }
            }
            // Programme guids go into seasonIds, so this list follows the order of the listings
            // and their programmes.
            val programsGuids = programmeEntity.map { it.guid }
            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = component.copy(seasonIds = programsGuids),
                    programs = programmeEntity,
                    fieldCount = null,
                    fieldOffset = null,
                    excludeDedupe = false,
                    backgroundColor = entity.backgroundColor,
                )
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    private suspend fun fetchSpotlightDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            val spotlightDetails = landingService.getComponentDetails(component.originalId, component.viewMode)

            // excludeDedupe arrives as a number, and only 1 counts as true. Null or any other
            // value gives false.
            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = component.copy(
                        viewMoreTitle = spotlightDetails.result.viewMoreTitle,
                        viewMoreUrl = spotlightDetails.result.viewMoreUrl,
                        viewMoreUrlFieldType = spotlightDetails.result.viewMoreUrlFieldType,
                        viewMoreUrlFieldId = spotlightDetails.result.viewMoreUrlFieldId,
                        imageUrl = spotlightDetails.result.imageUrl,
                        image = spotlightDetails.result.image,
                    ),
                    fieldCount = spotlightDetails.result.fieldCount,
                    fieldOffset = spotlightDetails.result.fieldOffset,
                    excludeDedupe = spotlightDetails.result.excludeDedupe == 1,
                    backgroundColor = entity.backgroundColor,
                )
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

}
