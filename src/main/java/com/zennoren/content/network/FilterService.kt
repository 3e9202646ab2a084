/*
 * Loads two fixed lists, category taxonomy terms and node entity types. Every query value is set
 * in the annotation, so neither call takes arguments.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.FilterCategoryResponse
import com.zennoren.content.network.response.FilterContentTypeResponse
import retrofit2.http.GET

interface FilterService {
    @GET("api/v1/entity-list/taxonomy?_format=json&vid=category")
    suspend fun getFilterCategories(): List<FilterCategoryResponse>

    @GET("api/v1/entity-type-list?_format=json&type=node")
    suspend fun getFilterContentTypes(): List<FilterContentTypeResponse>
}
