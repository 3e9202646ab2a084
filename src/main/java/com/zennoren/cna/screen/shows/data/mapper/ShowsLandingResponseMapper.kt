/*
 * Turns the landing-page DTO into the domain ShowsLandingResponse, a two-level tree of layout
 * sections, each holding its components. Entries keep their response order, and every component
 * field is copied one to one without defaults.
 */
package com.zennoren.cna.screen.shows.data.mapper

import com.app.cna.common.utils.Mapper
import com.zennoren.cna.screen.shows.data.dto.ShowsLandingResponseDto
import com.zennoren.cna.screen.shows.domain.entities.Component
import com.zennoren.cna.screen.shows.domain.entities.LayoutSection
import com.zennoren.cna.screen.shows.domain.entities.Result
import com.zennoren.cna.screen.shows.domain.entities.ShowsLandingResponse

/**
 * A stateless singleton, so the landing repository calls it directly with no injection.
 */
object ShowsLandingResponseMapper : Mapper<ShowsLandingResponseDto, ShowsLandingResponse> {

    /**
     * Null lists become empty lists at both levels, so layoutSectionList and every section's
     * components are never null. A missing layout list yields a Result with no sections. Title,
     * url and uuid are copied as they are.
     */
    override fun map(input: ShowsLandingResponseDto): ShowsLandingResponse {
        // Each layout entry wraps its data in layoutSectionDto, and this wrapper is flattened so
        // that LayoutSection takes layoutId and backgroundColor straight from it. For example, two
        // layout entries where the second has a null component list give two sections, and the
        // second one's componentList is empty.
        return ShowsLandingResponse(
            result = Result(
                title = input.result.title,
                url = input.result.url,
                layoutSectionList = input.result.layoutDtoList?.map { layoutDto ->
                    LayoutSection(
                        layoutId = layoutDto.layoutSectionDto.layoutId,
                        backgroundColor = layoutDto.layoutSectionDto.backgroundColor,
                        componentList = layoutDto.layoutSectionDto.componentListDto?.map { componentDto ->
                            Component(
                                label = componentDto.label,
                                labelDisplay = componentDto.labelDisplay,
                                labelView = componentDto.labelView,
                                uuid = componentDto.uuid,
                                viewMode = componentDto.viewMode,
                                type = componentDto.type,
                                region = componentDto.region,
                                weight = componentDto.weight,
                                id = componentDto.id,
                                image = componentDto.image,
                                viewMoreTitle = componentDto.viewMoreTitle,
                                viewMoreUrl = componentDto.viewMoreUrl,
                                viewMoreUrlFieldId = componentDto.viewMoreUrlFieldId,
                                viewMoreUrlFieldType = componentDto.viewMoreUrlFieldType
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                uuid = input.result.uuid
            )
        )
    }
}
