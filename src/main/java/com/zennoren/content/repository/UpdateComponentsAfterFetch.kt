/*
 * Stores components after a fetch by inserting the SDK-config-enabled ones, then updating details
 * for the non-widget ones once the mapper has limited their stories.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

private suspend fun updateComponentsAfterFetch(
    repository: LandingRepository,
    landingId: String,
    sdkConfigEnabledComponents: List<ComponentWithDetailsEntity>,
    nonCiaWidgetComponents: List<ComponentWithDetailsEntity>,
) {
    repository.componentDao.insert(landingId, sdkConfigEnabledComponents)
    // The DAO receives the list returned by limitInfinityComponentStories, not the caller's list.
    val limitNonCiaWidgetComponents =
        repository.componentMapper.limitInfinityComponentStories(nonCiaWidgetComponents)
    repository.componentDao.updateComponentDetails(landingId, limitNonCiaWidgetComponents)
}
