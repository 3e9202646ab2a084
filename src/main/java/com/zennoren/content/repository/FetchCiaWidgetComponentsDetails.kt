/*
 * Fetches details for every given component concurrently, then in one transaction saves the
 * components whose result carries data and deletes the rest for the landing.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.fetchCiaWidgetComponentsDetails(
    repository: LandingRepository,
    landingId: String,
    ciaWidgetComponents: List<ComponentWithDetailsEntity>,
) {
    // All fetches are started before any is awaited, so awaitAll returns the results in input
    // order once every request finishes.
    val updatedComponents =
        ciaWidgetComponents.map {
            async { repository.fetchComponentDetail(it) }
        }.awaitAll()
    repository.transactionExecutor.execute {
        val success = updatedComponents.mapNotNull { it.data }
        // A component fails when its id matches no successful result; for example, three inputs
        // with two non-null results update two and delete one.
        val fail = ciaWidgetComponents.filter { it.componentEntity.id !in success.map { i -> i.componentEntity.id } }
        repository.componentDao.updateComponentDetails(landingId, success)
        repository.componentDao.deleteErrorComponents(landingId, fail)
    }
}
