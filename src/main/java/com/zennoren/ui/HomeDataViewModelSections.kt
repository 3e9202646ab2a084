package com.zennoren.ui

import app.util.reportMessage
import com.zennoren.content.model.LandingPageType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fires all section fetches concurrently and suspends until all complete.
 * Breaking news, main landing, main menu, and section component fetches run in parallel.
 */
internal suspend fun HomeDataViewModel.loadSections(
    sectionId: String?,
    landingId: String,
) = coroutineScope {
    val breakingNewsJob = async { breakingNewsRepository.fetchBreakingNews() }
    val landingJob = async { landingRepository.fetchComponents(landingId) }
    val mainMenuJob = async {
        // Menu failures are reported and swallowed so they cannot cancel the sibling fetches.
        // Failures in the other jobs cancel the whole scope.
        try {
            menuRepository.fetchMainMenuItems(LandingPageType.CNAHOME)
        } catch (e: Throwable) {
            reportMessage(e.message)
        }
    }
    // Skipped for a null or blank sectionId. listOfNotNull then drops it.
    val sectionMenuJob = if (!sectionId.isNullOrBlank()) {
        async { landingRepository.fetchComponents(sectionId) }
    } else {
        null
    }
    listOfNotNull(breakingNewsJob, landingJob, mainMenuJob, sectionMenuJob).awaitAll()
}
