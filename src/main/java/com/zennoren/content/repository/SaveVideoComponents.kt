/*
 * Stores a landing's components through the component DAO: the full list is inserted first, then
 * the details of the nonCiaWidgetComponents list are updated.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

internal suspend fun LandingRepository.saveVideoComponents(
  landingId: String,
  landingComponents: List<ComponentWithDetailsEntity>,
  nonCiaWidgetComponents: List<ComponentWithDetailsEntity>
) {
  componentDao.insert(landingId, landingComponents)
  componentDao.updateComponentDetails(landingId, nonCiaWidgetComponents)
}
