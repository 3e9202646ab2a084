package com.zennoren.content.repository

import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.mapper.getSortedComponentList
import com.zennoren.content.mapper.toComponentEntity
import com.zennoren.content.network.LandingService
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.error
import com.zennoren.model.Resource.Companion.success
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

class LandingRepository(
    private val landingService: LandingService,
    private val gson: Gson,
    private val appConfig: AppConfig
) {
    companion object {
        private const val APPEARANCE_WHITE = "white"
        private const val APPEARANCE_GREY = "grey"
    }

    private suspend fun fetchLandingComponents(nodeId: String): Resource<List<ComponentWithDetailsEntity>> {
        try {
            // A missing landing response becomes PageNotFoundException, which the catch below
            // turns into an error result.
            val response = landingService.getLanding(nodeId) ?: throw PageNotFoundException()
            val watchDescriptionComponent = getWatchDescription(nodeId, response)

            // Layout is null when the result has no url. Otherwise the url prefix picks the
            // landing id, and any other prefix falls back to the selected edition.
            val layout = response.result.url
                ?.let {
                    if (it.startsWith("cnalifestyle")){
                        appConfig.lifeStyleLandingId.first()
                    } else if (it.startsWith("cnaluxury")){
                        appConfig.luxuryLandingId.first()
                    } else if (it.startsWith("today")){
                        appConfig.todayLandingId.first()
                    }else {
                        appConfig.selectedEdition.first()
                    }
                }

            // The edition is read once and shared by every component instead of being collected
            // per item.
            val selectedEdition = appConfig.selectedEdition.first()
            val componentList = response.result.layout.map { layoutItem ->
                layoutItem.layoutSection.getSortedComponentList()
                    .mapIndexedNotNull { cIndex, component ->
                        component.toComponentEntity(
                            nodeId,
                            response.result,
                            layoutItem.layoutSection,
                            gson,
                            cIndex,
                            selectedEdition,
                            layout = layout
                        )
                    }
                    .filter {
                        // Drop components of type 0
                        it.type != 0
                    }.map { component ->
                        ComponentWithDetailsEntity(
                            componentEntity = component,
                            appearance = when (component.type) {
                                // Only types 1 and 71 get the grey appearance; every other kept
                                // type is white.
                                1,
                                71,
                                    -> APPEARANCE_GREY
                                else -> APPEARANCE_WHITE
                            }
                        )
                    }
            }.flatten()

            // Add watch description component to the final list
            return success(watchDescriptionComponent + componentList)
        } catch (exception: Exception) {
            // Any failure, including a missing page, yields an error that carries an empty list
            // rather than null.
            return error(exception, emptyList())
        }
    }

    private suspend fun fetchParagraphContent(component: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        val componentEntity = component.componentEntity
        val paragraphResponse = kotlin.runCatching {
            componentEntity.run {
                landingService.getParagraphContentResponse(
                    originalId = originalId, viewMode = viewMode
                )
            }
        }.getOrElse {
            // Returns from fetchParagraphContent itself, so a failed request never reaches the
            // mapping step.
            return error(it, null)
        }
        return kotlin.runCatching {
            val firstEmbed = paragraphResponse.result?.data?.firstOrNull()
            val embedCount = paragraphResponse.result?.data?.size ?: 0
            // The size check keeps get(1) from throwing when there is only one entry.
            val secondContent = if (embedCount > 1) paragraphResponse.result?.data?.get(1)?.content else null
            // With no data, both content fields and the type become null.
            componentEntity.copy(
                fieldPrimaryContentCta = firstEmbed?.content,
                fieldSecondaryContentCta = secondContent,
                type = firstEmbed?.type,
            ).run {
                // Paragraph components carry no appearance.
                ComponentWithDetailsEntity(componentEntity = this, appearance = null)
            }
        }.fold(
            onSuccess = { success(it) },
            onFailure = { error(it, null) }
        )
    }
}
