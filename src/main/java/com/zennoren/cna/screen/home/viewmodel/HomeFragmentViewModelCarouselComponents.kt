/*
 * Walks the landing layout, loads rails for each Featured dynamic or taxonomy listing in turn,
 * then posts the accumulated carouselComponents as a Success status.
 */
package com.zennoren.cna.screen.home.viewmodel

import androidx.lifecycle.viewModelScope

import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.home.domain.entities.Component
import com.zennoren.cna.screen.home.domain.entities.LandingResponse

import kotlinx.coroutines.launch

// Loads the rails of each featured listing component one after another, then publishes the carousel components.
internal suspend fun HomeFragmentViewModel.loadCarouselComponents(data: LandingResponse) {
    // A null layoutSectionList or componentList throws a NullPointerException here rather than
    // being skipped.
    for (layoutSection in data.result.layoutSectionList!!) {
        for (component: Component in layoutSection.componentList!!) {
            Logger.d(
                this::class.java.simpleName,
                "getCarouselComponentData: component.label = ${component.label}"
            )
            if (component.label == "Featured") {
                // type is asserted non-null only for Featured components, so a null type on any
                // other component never throws.
                if (component.type!! == "dynamic_listing" ||
                    component.type == "taxonomy_listing") {
                    Logger.d(
                        this::class.java.simpleName,
                        "getCarouselComponentData: component.label 2 = ${component.label}"
                    )
                    val job = viewModelScope.launch {
                        loadCarouselRailsInScope(component)
                    }
                    // join suspends until the launched load finishes, so components load one at a
                    // time and the post below sees all of them.
                    job.join()
                }
            }
        }
    }
    homeCarouselComponentMutableLiveData.postValue(ApiResponseStatus.Success(carouselComponents))
}
