/*
 * Converts the landing page DTO into the domain LandingResponse: a title, url and uuid plus layout
 * sections. Each section holds a background colour and components copied field by field. Null
 * section or component lists become empty lists, so consumers can iterate without null handling.
 * LandingApiRepositoryImpl applies it to both the landing and carousel responses.
 */
package com.zennoren.cna.screen.home.data.mapper

import com.app.cna.common.utils.Mapper
import com.zennoren.cna.screen.home.data.dto.LandingResponseDto
import com.zennoren.cna.screen.home.domain.entities.Component
import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import com.zennoren.cna.screen.home.domain.entities.LayoutSection
import com.zennoren.cna.screen.home.domain.entities.Result

object LandingResponseMapper : Mapper<LandingResponseDto, LandingResponse> {
    /**
     * Each element of layoutDtoList wraps its data in layoutSectionDto. The mapping reads through
     * that wrapper, and the domain LayoutSection drops it.
     */
    override fun map(input: LandingResponseDto): LandingResponse {
        // Example: two layouts where the second has a null componentListDto map to two
        // LayoutSection entries, and the second has an empty componentList.
        return LandingResponse(
            result = Result(
                title = input.result.title,
                url = input.result.url,
                layoutSectionList = input.result.layoutDtoList?.map { layout ->
                    LayoutSection(
                        layoutId = layout.layoutSectionDto.layoutId,
                        backgroundColor = layout.layoutSectionDto.backgroundColor,
                        componentList = layout.layoutSectionDto.componentListDto?.map { component ->
                            Component(
                                label = component.label,
                                labelDisplay = component.labelDisplay,
                                labelView = component.labelView,
                                uuid = component.uuid,
                                full = component.full,
                                type = component.type,
                                region = component.region,
                                weight = component.weight,
                                id = component.id,
                                image = component.image,
                                viewMoreTitle = component.viewMoreTitle,
                                viewMoreUrl = component.viewMoreUrl,
                                viewMoreUrlFieldId = component.viewMoreUrlFieldId,
                                viewMoreUrlFieldType = component.viewMoreUrlFieldType
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                uuid = input.result.uuid
            )
        )
    }
}
