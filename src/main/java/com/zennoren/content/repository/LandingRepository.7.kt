package com.zennoren.content.repository

import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toProgramEntity
import com.zennoren.content.network.LandingService
import com.zennoren.model.Status
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import util.reportMessage

class LandingRepository @Inject constructor(
    private val landingService: LandingService,
    private val transactionExecutor: RoomTransactionExecutor
) {
    /** Fetch all components of a landing page from network and save all to the database. */
    suspend fun fetchComponents(landingId: String) {
        coroutineScope {
            try {
                val landingResource = fetchLandingComponents(landingId)
                if (landingResource.status == Status.ERROR) {
                    throw landingResource.error.toCnaNetworkException()
                }

                val allComponents = landingResource.data.orEmpty()
                val remoteComponents = allComponents
                    // Infinite scroll listings are kept once per view mode, other components by position
                    .distinctBy {
                        if (it.componentEntity.viewMode != "infinite_scroll_listing" &&
                            it.componentEntity.viewMode != "infinite_scroll_listing_ss"
                        ) {
                            // indexOf returns the first equal element's index, so a component
                            // equal to an earlier one gets the same key and is dropped.
                            allComponents.indexOf(it)
                        } else {
                            it.componentEntity.viewMode
                        }
                    }
                    .filterNot { it.isCiaWidgetComponent() }
                    .filter(::isSDKConfigEnabled)

                // All detail fetches start at once and are awaited in the original order.
                val componentResults = remoteComponents.map { componentEntity ->
                    async { componentEntity.componentWithDetailsResource() }
                }.map { it.await() }

                // Components whose details came back without data are left out of the save.
                val compWithDetailsList = componentResults.mapNotNull { it.data }
                // The saved list is taken from allComponents rather than remoteComponents, so it
                // keeps duplicates and CIA widgets, which have no details in compWithDetailsList.
                val componentsWithSdkConfig = allComponents.filter(::isSDKConfigEnabled)

                transactionExecutor.execute {
                    saveComponents(landingId, componentsWithSdkConfig, compWithDetailsList)
                }

                // CIA widget details are fetched only after the transaction above has run.
                fetchCiaWidgetComponentsDetails(
                    landingId,
                    componentsWithSdkConfig.filter { it.isCiaWidgetComponent() }
                )
            } catch (e: Exception) {
                // Swallow coroutine cancellation exceptions
                if (!e.isCoroutineCancellationException()) {
                    // A cancellation ends the call normally; any other failure, including an ERROR
                    // status, is rethrown as a CNA network exception.
                    throw e.toCnaNetworkException()
                }
            }
        }
    }

    suspend fun fetchFullScheduleProgram1(landingId: String, programFile: String) {
        coroutineScope {
            try {
                val tvScheduleResponse = landingService.getScheduleProgramDetails(programFile)
                val programsEntities = tvScheduleResponse.tvListings
                    .flatMap { it.programmes }
                    .map { it.toProgramEntity(programFile) }
                transactionExecutor.execute {
                    saveFullSchedule(landingId, programsEntities)
                    true
                }
            } catch (t: Throwable) {
                // Failures, even cancellation, are only reported, never rethrown.
                reportMessage(t.message)
            }
        }
    }

    suspend fun fetchFullScheduleProgramByProgramFiles(landingId: String, programFiles: String) {
        coroutineScope {
            try {
                val tvScheduleResponse = landingService.getScheduleProgramDetails(programFiles)
                // An empty response skips the save, whereas fetchFullScheduleProgram1 still saves
                // an empty list.
                if (tvScheduleResponse.tvListings.isNotEmpty()) {
                    transactionExecutor.execute {
                        saveFullSchedule(landingId,
                            tvScheduleResponse.tvListings.flatMap { it.programmes }
                                .map { it.toProgramEntity(programFiles) })
                    }
                }
            } catch (t: Throwable) {
                reportMessage(t.message)
            }
        }
    }

    private fun ComponentWithDetailsEntity.isCiaWidgetComponent(): Boolean {
        return ComponentType.CIA_WIDGET_TYPES.contains(componentEntity.type)
    }
}
