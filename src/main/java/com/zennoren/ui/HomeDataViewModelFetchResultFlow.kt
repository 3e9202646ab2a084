package com.zennoren.ui

import com.zennoren.content.exception.CnaEmptyLandingIdException
import com.zennoren.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Flow orchestrator for [HomeDataViewModel.fetchResult].
 * Emits [Status.LOADING] first, prefetches all shared data, then emits [Status.SUCCESS].
 * Validates [landingId] up-front before any network work begins.
 */
@Suppress("detekt:TooGenericExceptionCaught")
internal fun HomeDataViewModel.fetchResultFlow(
    sectionId: String?,
    landingId: String?,
): Flow<Status> = flow {
    emit(Status.LOADING)
    // LOADING is emitted before this check, so a null or empty landingId yields LOADING then ERROR
    // and starts no fetch.
    if (landingId.isNullOrEmpty()) throw CnaEmptyLandingIdException()
    loadSections(sectionId, landingId)
    emit(Status.SUCCESS)
}.catch { e ->
    onFetchError(e)
    // Reached for any upstream failure, after it has been reported.
    emit(Status.ERROR)
}
