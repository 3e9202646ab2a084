package com.zennoren.content.repository

import com.zennoren.content.mapper.toFilter
import com.zennoren.content.model.Filter
import com.zennoren.content.network.FilterService
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Filters repository is used to fetch filters data (categories, content types).
 * @param apiService API service object.
 */
class FiltersRepository constructor(
    private val apiService: FilterService
) {

    /**
     * Function used to fetch filter categories data.
     * @return flow of the resource object with result data or error exception.
     */
    fun getFilterCategories(): Flow<Resource<List<Filter>>> = flow {
        // Loading is always emitted first. A failure in the call or in mapping emits an error with
        // null data instead of throwing to the collector.
        try {
            emit(Resource.loading(null))
            val data = apiService.getFilterCategories().map { it.toFilter() }
            emit(Resource.success(data))
        } catch (e: Throwable) {
            emit(Resource.error(e, null))
        }
    }

    /**
     * Same loading, success and error sequence as getFilterCategories, for content types.
     */
    fun getFilterContentTypes(): Flow<Resource<List<Filter>>> = flow {
        try {
            emit(Resource.loading(null))
            val data = apiService.getFilterContentTypes().map { it.toFilter() }
            emit(Resource.success(data))
        } catch (e: Throwable) {
            emit(Resource.error(e, null))
        }
    }
}
