/*
 * Lets a collector of Resource-wrapped component lists receive plain lists, passing each one
 * through in order.
 */
package com.zennoren.content.repository

import com.zennoren.content.model.Component
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

// Wraps each upstream list in a successful Resource
class LifeStyleComponentsCollector(
    private val downstream: FlowCollector<Resource<List<Component>>>
) : FlowCollector<List<Component>> {
    override suspend fun emit(value: List<Component>) {
        // Every list, even an empty one, is sent on as a success.
        downstream.emit(Resource.success(value))
    }
}
